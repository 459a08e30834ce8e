/*
 * Hosts the four bottom tabs and their fragments. A tap on a tab container reaches onViewClicked
 * through the generated binding. That calls showFragment to hide every created fragment and add or
 * show the chosen one, then ischeck to check that tab's icon and text buttons, then shakes the
 * icon. A new intent with jumpType message follows the same path to tab 3. Each resume shows the
 * IM total unread count on the message tab and the launcher badge, and leaving by the back key
 * needs two presses within two seconds.
 */
package com.android.hellolive;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.android.hellolive.Home.fragment.HomeFragment;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.MainCallBack;
import com.android.hellolive.find.Fragment.FindFragment;
import com.android.hellolive.message.fragment.MessageFragment;
import com.android.hellolive.my.fragment.MyFragment;
import com.android.hellolive.prsenter.MainPrsenter;
import com.android.hellolive.utils.DesktopCornerUtil;

import io.rong.imlib.RongIMClient;

public class MainActivity extends BaseActivity<MainCallBack, MainPrsenter> implements MainCallBack {

    /**
     * View fields are set by MainActivity_ViewBinding when bind runs and reset to null by unbind.
     */
    FrameLayout idContent;
    RadioButton mainRb1I;
    RadioButton mainRb1T;
    LinearLayout liOne;
    RadioButton mainRb2I;
    RadioButton mainRb2T;
    LinearLayout liTwo;
    RadioButton mainRb3I;
    RadioButton mainRb3T;
    TextView xiaoxiNum;
    LinearLayout liThree;
    RadioButton mainRb4I;
    RadioButton mainRb4T;
    LinearLayout liFour;
    private FragmentManager fragmentManager;
    /**
     * One fragment per tab, created on first visit or taken from the manager after recreation;
     * null means the tab was never added.
     */
    HomeFragment homeFragment;
    FindFragment findFragment;
    MyFragment myFragment;
    MessageFragment messageFragment;
    String jumpType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and the four tab click listeners; anything using those fields must
        // run after this.
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            jumpType = intent.getExtras().getString("jumpType", "");
            // Tab 3 holds MessageFragment, so jumpType message acts like a tap on the third tab.
            if (!TextUtils.isEmpty(jumpType) && jumpType.equals("message")) {
                showFragment(3);
                ischeck(3);
                mainRb3I.startAnimation(shakeAnimation(2));
            }
        }
    }

    /**
     * The label reappears on the next resume if the unread count is still above 0.
     */
    public void deltnum() {
        xiaoxiNum.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        // Each resume refreshes the unread count asynchronously; the label and badge change only
        // when the callback runs.
        super.onResume();
        // 融云获取消息数量
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                Log.d("Asd_s", count + "==");
                setnum(count);
                // Null or 0 hides the label, and counts above 10 are capped. For example, 7 shows
                // 7, 10 shows 10 and 12 shows 10+, while the badge above always gets the raw
                // count.
                if (count != null && count > 0) {
                    xiaoxiNum.setVisibility(View.VISIBLE);
                    if (count > 10) {
                        xiaoxiNum.setText("10+");
                    } else {
                        xiaoxiNum.setText(count + "");
                    }
                } else {
                    xiaoxiNum.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("Asd_s", errorCode.toString() + "==");

                xiaoxiNum.setVisibility(View.GONE);
                setnum(0);
            }
        });
    }

    private void setnum(Integer count) {
        DesktopCornerUtil.setBadgeNumber(count);
    }

    @Override
    protected int getResLayout() {
        // Every id that MainActivity_ViewBinding looks up must exist in this layout, or binding
        // throws.
        return R.layout.activity_main;
    }

    @Override
    public MainPrsenter initPresenter() {
        return new MainPrsenter();
    }

    @Override
    protected void intView() {
        // setAnimation attaches a one-cycle shake to the first icon instead of starting it the way
        // the tap handlers do.
        mainRb1I.setAnimation(shakeAnimation(1));
        fragmentManager = getSupportFragmentManager();
        // After a recreation the manager has already restored the tabs, with the one that was
        // shown (its buttons come back checked with the views), so the fields take those over
        // instead of adding new ones.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof HomeFragment) homeFragment = (HomeFragment) fragment;
            if (fragment instanceof FindFragment) findFragment = (FindFragment) fragment;
            if (fragment instanceof MessageFragment) messageFragment = (MessageFragment) fragment;
            if (fragment instanceof MyFragment) myFragment = (MyFragment) fragment;
        }
        // Fresh start: nothing was restored, so tab 1 is added. ischeck is not called, so the
        // buttons keep the checked state the layout gives them.
        if (homeFragment == null) {
            showFragment(1);
        }
    }

    @Override
    public void Success(String msg) {

    }

    @Override
    public void Fail(String msg) {

    }

    @Override
    public void doNext(long number) {

    }

    /**
     * Each case switches the fragment, moves the checked pair and plays a two-cycle shake on that
     * tab's icon; ids other than the four containers do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.li_one: {
                showFragment(1);
                ischeck(1);
                mainRb1I.startAnimation(shakeAnimation(2));
            }
            break;
            case R.id.li_two: {
                showFragment(2);
                ischeck(2);
                mainRb2I.startAnimation(shakeAnimation(2));
            }
            break;
            case R.id.li_three: {
                showFragment(3);
                ischeck(3);
                mainRb3I.startAnimation(shakeAnimation(2));
            }
            break;
            case R.id.li_four: {
                showFragment(4);
                ischeck(4);
                mainRb4I.startAnimation(shakeAnimation(2));
            }
            break;
        }
    }

    private void ischeck(int p) {
        // All eight are cleared first so exactly one icon and text pair ends checked for p from 1
        // to 4; any other p leaves all unchecked.
        mainRb1I.setChecked(false);
        mainRb1T.setChecked(false);
        mainRb2I.setChecked(false);
        mainRb2T.setChecked(false);
        mainRb3I.setChecked(false);
        mainRb3T.setChecked(false);
        mainRb4I.setChecked(false);
        mainRb4T.setChecked(false);

        switch (p) {
            case 1:
                mainRb1I.setChecked(true);
                mainRb1T.setChecked(true);
                break;
            case 2:
                mainRb2I.setChecked(true);
                mainRb2T.setChecked(true);
                break;
            case 3:
                mainRb3I.setChecked(true);
                mainRb3T.setChecked(true);
                break;
            case 4:
                mainRb4I.setChecked(true);
                mainRb4T.setChecked(true);
                break;
        }
    }

    /**
     * 切换底部标签对应的 Fragment
     *
     * @param pararm 标签序号 1-4
     */
    public void showFragment(int pararm) {
        // Every created fragment is hidden in the same transaction before the chosen one is added
        // or shown, so at most one is visible. For example, the first tap on tab 2 hides home and
        // adds a new FindFragment, and later taps show that same instance. A value outside 1 to 4
        // leaves all hidden.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (pararm) {
            case 1:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.id_content, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 2:
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    transaction.add(R.id.id_content, findFragment);
                } else {
                    transaction.show(findFragment);
                }
                break;
            case 3:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    transaction.add(R.id.id_content, messageFragment);
                } else {
                    transaction.show(messageFragment);
                }
                break;

            case 4:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.id_content, myFragment);
                } else {
                    transaction.show(myFragment);
                }
                break;
        }
        // The switch is applied later on the main thread, not during this call.
        transaction.commit();
    }

    //隐藏Fragment
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (findFragment != null) {
            transaction.hide(findFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    public Animation shakeAnimation(int counts) {
        // Rotates about the view's centre; CycleInterpolator maps time t to sin(2π·counts·t), so
        // the angle swings between +20 and −20 degrees. With counts 2 over 1000 ms that is two
        // full swings of 500 ms each, ending back at 0.
        Animation rotateAnimation = new RotateAnimation(0,20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new CycleInterpolator(counts));
        rotateAnimation.setDuration(1000);
        return rotateAnimation;
    }

    /**
     * Static, so the armed state is shared by all MainActivity instances; it is true only in the
     * two seconds after a first back press.
     */
    private static boolean isExit = false;

    /**
     * Built on the main thread as a field initializer, so it runs there; any message it receives
     * disarms the exit flag.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    private void exit() {
        // A first press arms the flag, shows the toast and schedules the reset 2000 ms later; a
        // second press before then goes to the home screen and ends the process. For example,
        // presses at 0 s and 1.5 s leave, while presses at 0 s and 2.5 s only show the toast
        // twice.
        if (!isExit) {
            isExit = true;
            showToast("再按一次退出程序");
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            // Back is handed to exit() instead of the base class; other keys pass through.
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
