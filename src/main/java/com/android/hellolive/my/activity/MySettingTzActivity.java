/*
 * Settings screen with three SwitchButtons, each mirroring one string preference stored through
 * SPUtilsT under "tz_order", "tz_chat" or "tz_system". intView first sets every switch from its
 * stored value. It then attaches listeners that write "true" or "false" back whenever the user
 * toggles a switch. The switch fields are filled by ButterKnife.bind in onCreate via
 * MySettingTzActivity_ViewBinding.
 */
package com.android.hellolive.my.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.base.BasePresenter;
import com.android.hellolive.utils.SPUtilsT;
import com.suke.widget.SwitchButton;

public class MySettingTzActivity extends BaseActivity {

    /**
     * These are package-private so MySettingTzActivity_ViewBinding can assign and later null them.
     */
    SwitchButton sbLj;
    SwitchButton sbSx;
    SwitchButton sbXt;

    @Override
    protected int getResLayout() {
        return R.layout.activity_setting_tz;
    }

    @Override
    public BasePresenter initPresenter() {
        // An empty anonymous presenter is enough because this screen sends no requests and only
        // touches preferences.
        return new BasePresenter() {
        };
    }

    @Override
    protected void intView() {
        // Only the exact string "false" turns a switch off; a missing key reads as the default ""
        // and any other value turns it on, so all three switches start on for a fresh install.
        if (SPUtilsT.get(this, "tz_order", "").equals("false")) {
            sbLj.setChecked(false);
        } else {
            sbLj.setChecked(true);
        }

        if (SPUtilsT.get(this, "tz_chat", "").equals("false")) {
            sbSx.setChecked(false);
        } else {
            sbSx.setChecked(true);
        }

        if (SPUtilsT.get(this, "tz_system", "").equals("false")) {
            sbXt.setChecked(false);
        } else {
            sbXt.setChecked(true);
        }


        // No listener is attached yet when the setChecked calls above run, so setting the initial
        // state writes nothing back to preferences.
        sbLj.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {

                    // Values are stored as the strings "true" and "false" so that the
                    // equals("false") check in intView reads them back.
                    SPUtilsT.put(MySettingTzActivity.this, "tz_order", "true");
                } else {
                    SPUtilsT.put(MySettingTzActivity.this, "tz_order", "false");
                }
            }
        });

        sbSx.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    SPUtilsT.put(MySettingTzActivity.this, "tz_chat", "true");

                } else {
                    SPUtilsT.put(MySettingTzActivity.this, "tz_chat", "false");

                }
            }
        });

        sbXt.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    SPUtilsT.put(MySettingTzActivity.this, "tz_system", "true");

                } else {
                    SPUtilsT.put(MySettingTzActivity.this, "tz_system", "false");

                }
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Populates sbLj, sbSx and sbXt; intView dereferences them, so they must be bound before
        // it uses them.
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }
}
