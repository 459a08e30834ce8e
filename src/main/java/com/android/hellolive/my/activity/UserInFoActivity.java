/*
 * Shows the current user's profile (avatar, nickname, sex, birthday, signature) and sends
 * single-field edits through the presenter. Every resume calls presenter.GetUserInFo; LSuccess
 * stores the result in AppContent.userInfo and redraws the views, and EDSuccess refetches after
 * each successful edit. Text fields are edited in an input dialog, sex through three toggle
 * labels, and the birthday through a date dialog, each ending in presenter.EditUserInfo with one
 * key and value. An avatar change goes camera or gallery, then ClipImageActivity for cropping,
 * then a multipart upload on this activity's own OkHttpClient; the returned URL is saved as
 * "headimage" and isimage is set. tempFile carries the camera output path across recreation
 * through the saved instance state.
 */
package com.android.hellolive.my.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.android.hellolive.AppContent;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.base.ClipImageActivity;
import com.android.hellolive.callback.UserInFoCallBack;
import com.android.hellolive.login.bean.UserInFo;
import com.android.hellolive.prsenter.UserInFoPrsenter;
import com.android.hellolive.utils.FileUtil;
import com.android.hellolive.utils.SPUtilsT;
import com.android.hellolive.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.hjq.base.BaseDialog;
import com.hjq.base.dialog.DateDialog;
import com.hjq.base.dialog.InputDialog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The view fields below are filled by UserInFoActivity_ViewBinding, which also routes clicks on
 * the clickable ones to onViewClicked.
 */
public class UserInFoActivity extends BaseActivity<UserInFoCallBack, UserInFoPrsenter> implements UserInFoCallBack {

    CircleImageView image;
    TextView edName;
    TextView tvNan;
    TextView tvNv;
    TextView tvBm;
    TextView tvBirthday;
    TextView tvSetting;
    TextView edSignature;
    TextView tvNum;
    /**
     * Created once on first use and reused; headPortraitDialog inflates a fresh content view into
     * it each time it is shown.
     */
    private Dialog headPortraitDialog;
    /**
     * Output file for the camera. It is set in gotoCamera, written to the saved state in
     * onSaveInstanceState, restored in onCreate and read when REQUEST_CAPTURE returns.
     */
    private File tempFile;
    /**
     * The three request codes tell onActivityResult which flow returned: camera capture, gallery
     * pick or crop.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    /**
     * Holds the display text built in LSuccess, but the date dialog overwrites it with the
     * "year|month|day" form that is sent to the server.
     */
    String birth;
    /**
     * Nothing in this class sets it back to false, so once an upload succeeds every later LSuccess
     * takes the host-rewriting branch.
     */
    public boolean isimage = false;//上传头像成功后置为true
    /**
     * Built in intView and used only by editImage for the avatar upload.
     */
    public OkHttpClient mOkHttpClient;


    @Override
    public UserInFoPrsenter initPresenter() {
        return new UserInFoPrsenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the picker, camera or crop screens also
        // refreshes the page.
        presenter.GetUserInFo();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void intView() {
        File cacheDir = this.getExternalCacheDir();
        // Connect timeout is 15 s and read and write timeouts are 20 s; the HTTP cache in the
        // external cache dir is capped at 10 * 1024 * 1024 = 10,485,760 bytes.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(cacheDir.getAbsoluteFile(), 10 * 1024 * 1024))
                .build();

    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public void Fail(String message) {
        // Errors reported back to this callback are only shown as a toast, and the views keep
        // their current state.
        showToast(message);
    }

    @Override
    public void LSuccess(UserInFo data) {
        // A null result is ignored, so every view keeps what it showed before.
        if (data != null) {
            // Stores the fetched profile in the app-wide static so other screens read the same
            // data.
            AppContent.userInfo = data;
            if (isimage) {//上传图库头像成功后手动显示头像
                if (data.head_log != null) {
                    Glide.with(this)
                            .load(data.head_log.replace("http://papp.example", "http://imgserver.example"))
                            .placeholder(R.mipmap.app_logo)
                            .error(R.mipmap.app_logo)
                            .dontAnimate()
                            .into(image);
                }
            } else {//主动获取用户信息显示头像
                if (data.head_log != null) {
                    // Both placeholder and error fall back to the app logo; dontAnimate loads
                    // straight into the CircleImageView without a transition.
                    Glide.with(this)
                            .load(data.head_log)
                            .placeholder(R.mipmap.app_logo)
                            .error(R.mipmap.app_logo)
                            .dontAnimate()
                            .into(image);
                }
            }

            if (data.nickname != null) {
                edName.setText(data.nickname);
            }
            // Sex codes map 0 to tvNv, 1 to tvNan and 2 to tvBm. The chosen label gets the filled
            // background with white text and the other two the outline with black text. Any other
            // value, or null, leaves the labels as they were. onViewClicked uses the same mapping.
            if (data.sex != null) {
                if (data.sex == 0) {
                    tvNv.setBackgroundResource(R.drawable.tv_hei_20_shape);
                    tvNv.setTextColor(getResources().getColor(R.color.white));
                    tvNan.setBackgroundResource(R.drawable.tv_hei_kong_20_shape);
                    tvNan.setTextColor(getResources().getColor(R.color.black));
                    tvBm.setBackgroundResource(R.drawable.tv_hei_kong_20_shape);
                    tvBm.setTextColor(getResources().getColor(R.color.black));
                } else if (data.sex == 1) {
                    tvNan.setBackgroundResource(R.drawable.tv_hei_20_shape);
                    tvNan.setTextColor(getResources().getColor(R.color.white));
                    tvNv.setBackgroundResource(R.drawable.tv_hei_kong_20_shape);
                    tvNv.setTextColor(getResources().getColor(R.color.black));
                    tvBm.setBackgroundResource(R.drawable.tv_hei_kong_20_shape);
                    tvBm.setTextColor(getResources().getColor(R.color.black));
                } else if (data.sex == 2) {
                    tvBm.setBackgroundResource(R.drawable.tv_hei_20_shape);
                    tvBm.setTextColor(getResources().getColor(R.color.white));
                    tvNv.setBackgroundResource(R.drawable.tv_hei_kong_20_shape);
                    tvNv.setTextColor(getResources().getColor(R.color.black));
                    tvNan.setBackgroundResource(R.drawable.tv_hei_kong_20_shape);
                    tvNan.setTextColor(getResources().getColor(R.color.black));
                }
            }
            // Only the parts that are present are joined. For example, year 1995, month 6 and no
            // day gives "1995年6月". If all three are null, birth stays empty and tvBirthday keeps
            // its previous text.
            birth = "";
            if (data.birth_year != null) {
                birth += data.birth_year + "年";
            }
            if (data.birth_month != null) {
                birth += data.birth_month + "月";
            }
            if (data.birth_day != null) {
                birth += data.birth_day + "日";
            }
            if (!TextUtils.isEmpty(birth)) {
                tvBirthday.setText(birth);
            }
            if (data.sign != null) {
                edSignature.setText(data.sign);
            }
            // Counts the trimmed text now in edSignature, which may be the earlier text when sign
            // is null. A 7-character signature renders as "7/15", with the number coloured by the
            // font tag through Html.fromHtml.
            String counter = "<font color=\"#000\">" + edSignature.getText().toString().trim().length() + "</font>" + "/15";
            tvNum.setText(Html.fromHtml(counter));
        }
    }

    @Override
    public void EDSuccess(String message) {
        showToast(message);
        // Any successful edit reloads the whole profile, which also redraws the avatar after an
        // upload.
        presenter.GetUserInFo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click handlers; LSuccess and onViewClicked touch these fields,
        // so they must be bound first.
        ButterKnife.bind(this);
        // The camera may outlive this screen: its file comes back from the saved state.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only written once a capture has started; the "tempFile" key must match the one read in
        // onCreate.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    /**
     * content pre-fills the field, hit is used both as the hint and as the rejection toast, and
     * modify_key is the server field name passed to EditUserInfo.
     */
    private void eddialog(String title, String content, String hit, String modify_key) {
        new InputDialog.Builder(this)
                .setTitle(title)
                .setContent(content)
                .setHint(hit)
                // 确定按钮文本
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new InputDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        // Rejects empty input or input over 15 characters and shows the hint as a
                        // toast. The dialog's field key (modify_key) is sent with the value.
                        if (TextUtils.isEmpty(content) || content.length() > 15) {
                            showToast(hit);
                            return;
                        }
                        // For example, a 15-character value is sent, while a 16-character one only
                        // shows the hint.
                        presenter.EditUserInfo(modify_key, content);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Dispatches on the view id. The sex cases restyle the labels at once, before the server
     * answers, and send "0", "1" or "2" with the same mapping LSuccess uses. If the edit fails,
     * Fail only toasts, so the labels keep their new look until a later LSuccess.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ed_name:
                eddialog("修改昵称", edName.getText().toString().trim(), "请输入昵称", "nickname");
                break;
            case R.id.ed_signature:
                eddialog("修改签名", edSignature.getText().toString().trim(), "请输入小于15个字符的签名", "sign");
                break;
            case R.id.image:
                headPortraitDialog();
                break;
            case R.id.tv_bm:
                tvBm.setBackgroundResource(R.drawable.tv_hei_20_shape);
                tvBm.setTextColor(getResources().getColor(R.color.white));
                tvNv.setBackgroundResource(R.drawable.tv_hei_kong_20_shape);
                tvNv.setTextColor(getResources().getColor(R.color.black));
                tvNan.setBackgroundResource(R.drawable.tv_hei_kong_20_shape);
                tvNan.setTextColor(getResources().getColor(R.color.black));
                presenter.EditUserInfo("sex", "2");
                break;
            case R.id.tv_nan:
                tvNan.setBackgroundResource(R.drawable.tv_hei_20_shape);
                tvNan.setTextColor(getResources().getColor(R.color.white));
                tvNv.setBackgroundResource(R.drawable.tv_hei_kong_20_shape);
                tvNv.setTextColor(getResources().getColor(R.color.black));
                tvBm.setBackgroundResource(R.drawable.tv_hei_kong_20_shape);
                tvBm.setTextColor(getResources().getColor(R.color.black));
                presenter.EditUserInfo("sex", "1");
                break;
            case R.id.tv_nv:
                tvNv.setBackgroundResource(R.drawable.tv_hei_20_shape);
                tvNv.setTextColor(getResources().getColor(R.color.white));
                tvNan.setBackgroundResource(R.drawable.tv_hei_kong_20_shape);
                tvNan.setTextColor(getResources().getColor(R.color.black));
                tvBm.setBackgroundResource(R.drawable.tv_hei_kong_20_shape);
                tvBm.setTextColor(getResources().getColor(R.color.black));
                presenter.EditUserInfo("sex", "0");
                break;
            case R.id.tv_setting:
                //选择日期
                new DateDialog.Builder(this)
                        .setTitle("请选择时间")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new DateDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                // The server gets the date with pipes while the label shows
                                // dashes. For example, 1995, 6, 18 gives "1995|6|18" sent and
                                // "1995-6-18" displayed, with month passed exactly as DateDialog
                                // reports it.
                                birth = year + "|" + month + "|" + day;
                                tvBirthday.setText(year + "-" + month + "-" + day);
                                presenter.EditUserInfo("birth", birth);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    /*弹窗*/
    private void headPortraitDialog() {
        if (headPortraitDialog == null) {
            headPortraitDialog = new Dialog(this, R.style.time_dialog);
        }
        // The layout is inflated again on every call, so the listeners below attach to the views
        // actually shown.
        View view = LayoutInflater.from(this).inflate(R.layout.head_portrait_dialog, null);
        headPortraitDialog.setContentView(view);
        Window dialogWindow = headPortraitDialog.getWindow();
        // The dialog window is anchored to the bottom, full width and as tall as its content, and
        // layoutParams.y shifts it from that edge.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.alpha = 1f;//透明度，范围是0-1.0f
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 和y轴的差值 用于控制出现位置
        layoutParams.y = -200;
        layoutParams.x = 0;
        dialogWindow.setAttributes(layoutParams);

        TextView tv_esc = view.findViewById(R.id.tv_esc);
        RelativeLayout rl_photograph = view.findViewById(R.id.rl_photograph);
        RelativeLayout rl_camera = view.findViewById(R.id.rl_camera);
        tv_esc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headPortraitDialog.dismiss();
            }
        });
        rl_photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // gotoPhoto runs only after READ_EXTERNAL_STORAGE is granted, and a denial only
                // shows a toast. The dialog is dismissed right after the request, without waiting
                // for the answer.
                PermissionsUtil.requestPermission(UserInFoActivity.this, new PermissionListener() {

                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        gotoPhoto();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        Toast.makeText(UserInFoActivity.this, "拒绝权限将无法打开相册", Toast.LENGTH_LONG).show();
                    }
                }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, false, null);
                headPortraitDialog.dismiss();
            }
        });
        rl_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both CAMERA and WRITE_EXTERNAL_STORAGE are requested because the photo is
                // written to a file on external storage.
                PermissionsUtil.requestPermission(UserInFoActivity.this, new PermissionListener() {

                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        gotoCamera();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        Toast.makeText(UserInFoActivity.this, "拒绝权限将无法打开相机", Toast.LENGTH_LONG).show();
                    }
                }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, false, null);
                headPortraitDialog.dismiss();
            }
        });
        headPortraitDialog.show();
    }

    private void gotoPhoto() {
        Log.d("devlog", "*****************打开图库********************");
        // 激活系统图库，选择一张图片
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        //取得相片后返回本画面
        startActivityForResult(Intent.createChooser(i, "请选择图片"), REQUEST_PICK);
    }

    private void gotoCamera() {
        Log.d("devlog", "*****************打开相机********************");
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri pictureUri = FileProvider.getUriForFile(this, "com.android.hellolive", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code fall through untouched.
        switch (requestCode) {
            case REQUEST_CAPTURE:
                //调用相机后返回
                if (resultCode == RESULT_OK) {
                    // The photo is read from tempFile, not from the result intent, because
                    // EXTRA_OUTPUT makes the camera write to that file. tempFile is set by
                    // gotoCamera, or restored in onCreate if this screen was recreated meanwhile.
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_PICK:
                //调用图库后返回
                if (resultCode == RESULT_OK) {
                    // The picked URI goes straight to cropping; gotoClipActivity returns early if
                    // it is null.
                    Uri uri = data.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO:
                //剪切图片返回
                if (resultCode == RESULT_OK) {
                    // Cropping returns a URI, which is resolved to a file path through FileUtil
                    // because editImage uploads a File.
                    final Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    String cropImagePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    File file = new File(cropImagePath);
                    editImage(file);
                }
                break;
        }
    }

    // 打开截图界面
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", 1);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    //上传服务器图片
    public void editImage(final File file) {
        Map<String, Object> params = new HashMap<>();
        // Each stored value falls back to the given default when SPUtilsT has nothing saved, for
        // example "zh" for the language and "" for the user id and key.
        params.put("Lan", SPUtilsT.get(context, "language", "zh"));
        params.put("appname", "live");
        params.put("deviceId", SPUtilsT.get(context, "Device_ID", "Android"));
        params.put("device_type", 1);
        params.put("id", SPUtilsT.get(context, "user_id", ""));
        params.put("os", "android");
        params.put("user_key", SPUtilsT.get(context, "user_key", ""));


        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //MediaType为文件MIME类型
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        multipartBodyBuilder.addFormDataPart("file", file.getName(), fileRequestBody);
        // Each value is sent as String.valueOf, so device_type goes out as "1". HashMap iteration
        // means the field order is not fixed.
        for (String key : params.keySet()) {
            multipartBodyBuilder.addFormDataPart(key, String.valueOf(params.get(key)));
        }
        RequestBody requestBody = multipartBodyBuilder.build();
        Request request = new Request.Builder()
                .url(System.getProperty("hellolive.upload", "https://v5api.example/Common/UploadImage"))
                .post(requestBody)
                .build();
        // OkHttp calls these callbacks on a background thread, so anything that touches views or
        // the presenter is posted with runOnUiThread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged, and the user sees no message.
                Log.d("asd_lo71", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a string here, off the UI thread, because it can be read
                // only once.
                final String body = response.body().string();
                Log.d("asd_lo7", body);
                UserInFoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject json = new JSONObject(body);
                            // optInt yields 0 when "code" is absent, so only a non-zero code shows
                            // the server's message. isimage is set before EditUserInfo so that the
                            // refetch from EDSuccess takes the host-rewriting branch. A missing
                            // "result" throws into the catch below.
                            int code = json.optInt("code");
                            if (code == 0) {
                                String url = json.getString("result");
                                isimage = true;
                                presenter.EditUserInfo("headimage", url);
                            } else
                                showToast(json.optString("message"));
                        } catch (Exception e) {
                            // Malformed JSON is only printed; the user sees nothing.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }
}
