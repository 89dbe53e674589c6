package com.synelio.repository.pickerview.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the picked time when the confirm button of a TimePickerView is clicked.
 */
public interface OnTimeSelectListener {

    /**
     * @param date the picked time
     * @param v    the clicked confirm button
     */
    void onTimeSelect(Date date, View v);
}
