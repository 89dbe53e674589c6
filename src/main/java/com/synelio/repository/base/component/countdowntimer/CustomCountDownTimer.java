package com.synelio.repository.base.component.countdowntimer;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a TextView (or Button): while ticking the view is not clickable and shows the
 * seconds left between a prefix and a suffix; at the end it is clickable again and shows the
 * finish text (by default the text it had when the countdown started).
 */
public class CustomCountDownTimer extends CountDownTimer {

    private final TextView textView;
    private String textPrefixDuringTick = "";
    private String textSuffixDuringTick = "s";
    private String textColorDuringTick;
    private String textOnFinish;
    private String textColorOnFinish;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    public void setTextPrefixDuringTick(String textPrefixDuringTick) {
        this.textPrefixDuringTick = textPrefixDuringTick;
    }

    public void setTextSuffixDuringTick(String textSuffixDuringTick) {
        this.textSuffixDuringTick = textSuffixDuringTick;
    }

    /**
     * @param textColorDuringTick a color string such as "#ff999999"
     */
    public void setTextColorDuringTick(String textColorDuringTick) {
        this.textColorDuringTick = textColorDuringTick;
    }

    public void setTextOnFinish(String textOnFinish) {
        this.textOnFinish = textOnFinish;
    }

    /**
     * @param textColorOnFinish a color string such as "#ff29a5f7"
     */
    public void setTextColorOnFinish(String textColorOnFinish) {
        this.textColorOnFinish = textColorOnFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textOnFinish == null) {
            textOnFinish = textView.getText().toString();
        }
        textView.setClickable(false);
        textView.setEnabled(false);
        if (textColorDuringTick != null) {
            textView.setTextColor(Color.parseColor(textColorDuringTick));
        }
        // Rounded up, so a 60 s countdown first shows 60 rather than 59.
        long secondsLeft = (millisUntilFinished + 999) / 1000;
        textView.setText(textPrefixDuringTick + secondsLeft + textSuffixDuringTick);
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setEnabled(true);
        if (textColorOnFinish != null) {
            textView.setTextColor(Color.parseColor(textColorOnFinish));
        }
        if (textOnFinish != null) {
            textView.setText(textOnFinish);
        }
    }
}
