/*
 * A button that counts down between requests for a verification code. The constructor reads the
 * total time, the tick interval and two colors from styled attributes, then builds one
 * CountDownTimer from them. start() runs that timer, which relabels and recolors the button on
 * each tick and restores the idle label and color when it finishes. isFinish() reports whether a
 * countdown is in progress.
 */
package com.android.hellolive.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import com.android.hellolive.R;

public class CountDownButtonTwo extends AppCompatButton {

    private long millisinfuture;

    private long countdowninterva;

    private int normalColor;

    private int countDownColor;

    private CountDownTimer countDownTimer;

    private boolean isFinish;

    public CountDownButtonTwo(Context context) {
        this(context, null);
    }

    public CountDownButtonTwo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownButtonTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CountDownButton, defStyleAttr, 0);
        // Without the attribute, the countdown lasts 60000 ms and ticks every 1000 ms.
        this.millisinfuture = typedArray.getInt(R.styleable.CountDownButton_millisInFuture, 60000);
        this.countdowninterva = typedArray.getInt(R.styleable.CountDownButton_countDownInterval, 1000);
        this.normalColor = typedArray.getColor(R.styleable.CountDownButton_normalColor, context.getResources().getColor(R.color.fa));
        this.countDownColor = typedArray.getColor(R.styleable.CountDownButton_countDownColor, context.getResources().getColor(R.color.fa));
        typedArray.recycle();
        // The button starts idle, so isFinish() is true before start() is first called.
        this.isFinish = true;
        setGravity(Gravity.CENTER);
        normalBackground();
        // The timer is built once from the values read above, so changing those fields later would
        // not change its timing.
        this.countDownTimer = new CountDownTimer(this.millisinfuture, this.countdowninterva) {
            public void onFinish() {
                CountDownButtonTwo.this.isFinish = true;
                CountDownButtonTwo.this.normalBackground();
            }

            public void onTick(long millisUntilFinished) {
                CountDownButtonTwo.this.isFinish = false;
                // The seconds left are rounded and then reduced by one; for example, 59990 ms
                // becomes 59.99, rounds to 60 and shows 59.
                CountDownButtonTwo.this.setText(Math.round(millisUntilFinished / 1000.0D) - 1L + "秒重新获取");
                CountDownButtonTwo.this.setBackgroundColor(CountDownButtonTwo.this.countDownColor);
            }
        };
    }

    private void normalBackground() {
        setText("获取验证码");
        setBackgroundColor(this.normalColor);
    }

    public boolean isFinish() {
        return this.isFinish;
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so after a cancel the last countdown label
     * stays and isFinish stays false.
     */
    public void cancel() {
        this.countDownTimer.cancel();
    }

    public void start() {
        this.countDownTimer.start();
    }
}
