/*
 * Turns a button into a resend timer: startCountDown saves the label, disables the button and
 * starts a 60-second CountDownTimer whose ticks write the seconds left. Finishing, or leaving the
 * window, runs stopCountDown, which restores the label and enables the button again.
 */
package com.gardavia.module_base.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button for sending a verification code: startCountDown disables it for 60 seconds, showing the
 * seconds left, then gives back its text and enables it again.
 */
public class CountDownTimerButton extends AppCompatButton {

    private static final long COUNT_DOWN_MILLIS = 60_000L;
    private CountDownTimer timer;
    private CharSequence normalText;

    public CountDownTimerButton(Context context) {
        super(context);
    }

    public CountDownTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountDown() {
        // A running timer is cancelled but the saved label is kept, because the current text is
        // already a count such as "42s" and saving it would lose the real label.
        if (timer != null) {
            timer.cancel();
        } else {
            normalText = getText();
        }
        setEnabled(false);
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds, so 59,400 ms left shows "60s" and 400 ms shows "1s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                stopCountDown();
            }
        };
        timer.start();
    }

    private void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(normalText);
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the count so the timer stops writing to a view that has left its window.
        if (timer != null) {
            stopCountDown();
        }
        super.onDetachedFromWindow();
    }
}
