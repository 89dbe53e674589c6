package com.synelio.repository.pickerview.pickerview.listener;

import java.util.Date;

/**
 * Told the time shown by a TimePickerView each time one of its wheels moves.
 */
public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
