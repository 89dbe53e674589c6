/*
 * Shows an AlertDialog holding a NumberPicker whose wheel shows the given list of texts. On
 * confirm, the chosen text is written into the given TextView and then passed to the listener, if
 * there is one. Cancel only closes the dialog.
 */
package com.synelio.nbsmt.setting.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A wheel of texts in a dialog: the chosen text is written into the given TextView and handed to
 * the listener.
 */
public class DatePickerDialog2 {

    /**
     * Called with the chosen text after it has been put into the TextView.
     */
    public interface DataSelectListener {
        void getTvData(String data);
    }

    private final Activity activity;
    private final TextView textView;
    private final ArrayList<String> data;
    private final String initData;
    private final DataSelectListener listener;

    public DatePickerDialog2(Activity activity, TextView textView, ArrayList<String> data) {
        // Starts the wheel at the first entry and notifies no listener.
        this(activity, textView, data, null, null);
    }

    /**
     * initData is the text the wheel starts at; null starts at the first one.
     */
    public DatePickerDialog2(Activity activity, TextView textView, ArrayList<String> data, String initData,
                             DataSelectListener listener) {
        this.activity = activity;
        this.textView = textView;
        this.data = data;
        this.initData = initData;
        this.listener = listener;
    }

    public void createDatePopupDialog() {
        // A null or empty list shows no dialog at all, since the wheel would have no valid range.
        if (data == null || data.isEmpty()) {
            return;
        }
        final NumberPicker picker = new NumberPicker(activity);
        picker.setDisplayedValues(data.toArray(new String[0]));
        picker.setMinValue(0);
        picker.setMaxValue(data.size() - 1);
        // indexOf gives -1 when initData is absent, and max lifts that to 0. For ["a","b","c"],
        // "b" starts at 1 and "x" starts at 0.
        picker.setValue(Math.max(0, data.indexOf(initData)));
        // Keeps the picker's inner text field from taking focus, so the wheel is scrolled rather
        // than typed into.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        new AlertDialog.Builder(activity)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The wheel value indexes data directly, because the range runs from 0 to
                        // size minus 1.
                        String chosen = data.get(picker.getValue());
                        textView.setText(chosen);
                        if (listener != null) {
                            listener.getTvData(chosen);
                        }
                    }
                })
                .show();
    }
}
