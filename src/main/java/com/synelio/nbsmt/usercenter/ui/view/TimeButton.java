package com.synelio.nbsmt.usercenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.synelio.repository.base.component.countdowntimer.CustomCountDownTimer;

/**
 * Button that asks for a verification code. Its click listener runs first; when that listener
 * allowed it (setCanStart(true), e.g. once the request was sent), the button counts the seconds
 * down and cannot be clicked until the time is up or stopTimer is called.
 */
public class TimeButton extends Button implements View.OnClickListener {

    private long length = 60 * 1000L;
    private boolean canStart;
    private View.OnClickListener clickListener;
    private CustomCountDownTimer timer;

    public TimeButton(Context context) {
        super(context);
        super.setOnClickListener(this);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(this);
    }

    /**
     * The listener gets the clicks; the button keeps its own to start the countdown afterwards.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        canStart = false;
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        if (canStart) {
            startTimer();
        }
    }

    /**
     * Countdown length in milliseconds, 60 s unless set.
     */
    public void setLenght(long length) {
        this.length = length;
    }

    /**
     * Called by the click listener: true starts the countdown once the listener returns.
     */
    public void setCanStart(boolean canStart) {
        this.canStart = canStart;
    }

    public void startTimer() {
        stopTimer();
        timer = new CustomCountDownTimer(length, 1000L, this);
        timer.start();
    }

    /**
     * Ends a running countdown at once: the button is clickable again with its text restored.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }
}
