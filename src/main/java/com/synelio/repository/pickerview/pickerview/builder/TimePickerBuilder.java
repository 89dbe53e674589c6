package com.synelio.repository.pickerview.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.synelio.repository.pickerview.pickerview.listener.OnTimeSelectChangeListener;
import com.synelio.repository.pickerview.pickerview.listener.OnTimeSelectListener;
import com.synelio.repository.pickerview.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Collects the options of a {@link TimePickerView}; build() makes the picker.
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    public String titleText = "";
    public int titleColor = Color.BLACK;
    /** The time shown first; now if not set. */
    public Calendar date;
    /** The earliest and latest time that can be picked; 1900 to 2100 if not set. */
    public Calendar startDate;
    public Calendar endDate;
    /** Which wheels are shown: year, month, day, hours, minutes, seconds. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public boolean isDialog;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public TimePickerBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * @param type six flags: year, month, day, hours, minutes, seconds
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * @param isDialog true to show the picker in a dialog, false to lay it over the activity
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
