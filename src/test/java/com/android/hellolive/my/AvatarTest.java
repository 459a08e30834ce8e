/*
 * Robolectric tests of changing the avatar on UserInFoActivity, run with native graphics so
 * bitmaps hold real pixels. choose grants permissions, taps a row in the avatar sheet and returns
 * the request the profile started. The test writes a solid-colour JPEG where that request expects
 * it and hands back the result. cropUploadAndShow then runs the crop screen the profile opened
 * next and passes its result back. It waits for the "修改成功" toast and checks the centre of the
 * avatar bitmap against the colour. The tests cover the album route, the camera route including a
 * recreated screen, and a refused upload.
 */
package com.android.hellolive.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.base.ClipImageActivity;
import com.android.hellolive.my.activity.UserInFoActivity;
import com.android.hellolive.utils.SPUtilsT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarTest {
    private static void picture(OutputStream out, int color) throws Exception {
        // A 300 by 200 picture filled with one colour, saved as JPEG at quality 95; the stream is
        // closed here, so each call needs a fresh one.
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
    }

    /** Taps 头像 and the sheet's row, returns what the screen asked for with its result. */
    private static ShadowActivity.IntentForResult choose(UserInFoActivity profile, int rowId, String... granted) {
        // The listed permissions are granted before the tap.
        shadowOf(profile.getApplication()).grantPermissions(granted);
        ProfileTest.dialog(profile.findViewById(R.id.image)).findViewById(rowId).performClick();
        return shadowOf(profile).getNextStartedActivityForResult();
    }

    /** Confirms the crop screen the profile opened, hands its result back and checks the avatar now shows the colour. */
    private static void cropUploadAndShow(UserInFoActivity profile, int color) {
        // The crop request is the next started-for-result after the picture result was handed
        // back.
        ShadowActivity.IntentForResult clip = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(ClipImageActivity.class.getName(), clip.intent.getComponent().getClassName());
        Activity crop = Robolectric.buildActivity(ClipImageActivity.class, clip.intent).setup().get();
        crop.findViewById(R.id.tv_ok).performClick();
        // The crop's result code and intent are returned against the crop request's intent, so the
        // profile matches them to that request.
        shadowOf(profile).receiveResult(clip.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(StandIn.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ImageView avatar = profile.findViewById(R.id.image);
        assertTrue(StandIn.until(() -> avatar.getDrawable() instanceof BitmapDrawable
                && near(((BitmapDrawable) avatar.getDrawable()).getBitmap(), color), 5000));
    }

    private static boolean near(Bitmap b, int color) {
        // JPEG is lossy, so only the centre pixel is checked, and the summed red, green and blue
        // difference must stay under 40; e.g. expected pure red against a pixel of (250, 5, 5)
        // gives 5+5+5 = 15 and passes.
        int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                + Math.abs(Color.blue(p) - Color.blue(color)) < 40;
    }

    @Test
    public void albumPictureBecomesTheAvatar() throws Exception {
        UserInFoActivity profile = ProfileTest.openProfile();
        ShadowActivity.IntentForResult pick = choose(profile, R.id.rl_photograph, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The album request is a chooser whose EXTRA_INTENT carries the ACTION_PICK intent.
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File file = new File(profile.getCacheDir(), "album.jpg");
        picture(new FileOutputStream(file), Color.RED);
        // The picked file comes back as the data Uri of the result.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        cropUploadAndShow(profile, Color.RED);
        StandIn.screenshot(profile, "avatar");
    }

    @Test
    public void cameraPictureBecomesTheAvatar() throws Exception {
        UserInFoActivity profile = ProfileTest.openProfile();
        ShadowActivity.IntentForResult shot = choose(profile, R.id.rl_camera, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The test itself writes the photo to the EXTRA_OUTPUT Uri, so the result below carries no
        // data.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(profile.getContentResolver().openOutputStream(output), Color.BLUE);
        shadowOf(profile).receiveResult(shot.intent, Activity.RESULT_OK, null);
        cropUploadAndShow(profile, Color.BLUE);

        // the screen is recreated (its process killed) while the camera is in front: the photo still gets through
        shot = choose(profile, R.id.rl_camera, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picture(profile.getContentResolver().openOutputStream((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), Color.YELLOW);
        // Saving state, building a new screen from it and delivering the result by request code
        // only succeeds if the new screen still knows where the photo was written, since the
        // result has no data.
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(profile, state);
        UserInFoActivity again = Robolectric.buildActivity(UserInFoActivity.class).setup(state).get();
        shadowOf(again).callOnActivityResult(shot.requestCode, Activity.RESULT_OK, null);
        cropUploadAndShow(again, Color.YELLOW);
    }

    @Test
    public void refusedUploadShowsTheServersMessage() throws Exception {
        UserInFoActivity profile = ProfileTest.openProfile();
        // An invalid user key makes the server refuse the upload, and its "请先登录" message is
        // expected as the toast.
        SPUtilsT.put(profile, "user_key", "expired");
        File file = new File(profile.getCacheDir(), "any.jpg");
        picture(new FileOutputStream(file), Color.GREEN);
        // editImage is called directly with the file, skipping the sheet and the crop.
        profile.editImage(file);
        assertTrue(StandIn.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
