/*
 * Builds a time picker in code from a TimePickerBuilder. The constructor fixes the range and the
 * starting values, then lays out a bottom panel with a top bar and one NumberPicker per flagged
 * field, and wraps it in a Dialog or an overlay. values holds the state of all six fields, shown
 * or not. Each wheel move writes into values, then updateWheels clamps the fields from year down
 * to seconds and resets the wheels. Confirm reads values through getTime, and show and dismiss
 * either drive the dialog or add and remove the overlay in the activity's content view.
 */
package com.synelio.repository.pickerview.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.synelio.repository.pickerview.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a time on wheels (year, month, day, hours, minutes, seconds; the builder's type says
 * which are shown) held to the builder's range. A bar above the wheels holds cancel, the title
 * and confirm; confirm hands the picked time to the listener. Shown in a dialog or laid over the
 * activity.
 */
public class TimePickerView {

    /**
     * Indexes here line up with LABELS, values, pickers and the builder's type flags, so index 1
     * is always the month and index 2 the day.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder builder;
    private final Calendar startDate;
    private final Calendar endDate;
    /** The shown value of every field; months counted from 0 as in Calendar. */
    private final int[] values = new int[FIELDS.length];
    /**
     * Entries stay null for hidden fields, which updateWheels skips while still clamping their
     * values.
     */
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final FrameLayout rootView;
    private final LinearLayout dialogContainerLayout;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        startDate = builder.startDate != null ? builder.startDate : newCalendar(1900, 0, 1);
        endDate = builder.endDate != null ? builder.endDate : newCalendar(2100, 11, 31);
        // Without a builder date the hours, minutes and seconds also start at the current time,
        // even when those wheels are hidden, and getTime returns them.
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = date.get(FIELDS[i]);
        }

        rootView = new FrameLayout(context);
        dialogContainerLayout = new LinearLayout(context);
        dialogContainerLayout.setOrientation(LinearLayout.VERTICAL);
        dialogContainerLayout.setBackgroundColor(Color.WHITE);
        // Being clickable keeps taps on the panel from reaching the overlay's listener on
        // rootView, which would dismiss the picker.
        dialogContainerLayout.setClickable(true);
        rootView.addView(dialogContainerLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        dialogContainerLayout.addView(createTopBar(context));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            // A type array shorter than six treats the missing fields as hidden.
            if (i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            final int label = i;
            NumberPicker picker = new NumberPicker(context);
            // Blocking descendant focus keeps the wheel's inner text field from taking focus, so
            // values are only scrolled, not typed.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // The formatter appends the field's label to the shown number, so a month wheel at 3
            // shows 3 followed by the month label.
            picker.setFormatter(value -> value + LABELS[label]);
            picker.setOnValueChangedListener((p, oldVal, newVal) -> onWheelChanged(label, newVal));
            pickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        dialogContainerLayout.addView(wheels);
        updateWheels();

        if (builder.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(true);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            // Laid over the activity: a dimmed background that closes the picker when touched.
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(v -> dismiss());
        }
    }

    private View createTopBar(Context context) {
        // Converts 14 dp to pixels, truncating.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> {
            if (builder.cancelListener != null) {
                builder.cancelListener.onClick(v);
            }
            dismiss();
        });
        topBar.addView(cancel);

        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setGravity(Gravity.CENTER);
        topBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#29A5F7"));
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(v -> {
            if (builder.timeSelectListener != null) {
                builder.timeSelectListener.onTimeSelect(getTime(), v);
            }
            dismiss();
        });
        topBar.addView(confirm);
        return topBar;
    }

    private void onWheelChanged(int index, int newValue) {
        // The month wheel shows 1 to 12, so its value is shifted back to Calendar's 0 to 11 before
        // it is stored.
        values[index] = index == 1 ? newValue - 1 : newValue;
        updateWheels();
        if (builder.timeSelectChangeListener != null) {
            builder.timeSelectChangeListener.onTimeSelectChanged(getTime());
        }
    }

    /**
     * Holds every field to the range allowed by the fields above it and the builder's range, and
     * sets the wheels to match.
     */
    private void updateWheels() {
        // These flags record whether every field above the current one sits exactly on the range's
        // start or end; only then does that bound limit the current field.
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int naturalMax;
            if (i == 2) {
                // The day's upper limit depends on the month and year already clamped above it;
                // for example, February 2024 gives 29.
                naturalMax = newCalendar(values[0], values[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                // A fixed calendar is read only for each field's largest legal value: 11 for
                // month, 23 for hour, 59 for minute and second. The year's huge maximum is capped
                // by endDate below.
                naturalMax = newCalendar(2000, 0, 1).getMaximum(FIELDS[i]);
            }
            // Example: with a start of 2020-03-15 and year 2020, month min is 2 (March); if the
            // month is also March, day min is 15. With year 2021, the month min drops to 0.
            int min = atStart || i == 0 ? startDate.get(FIELDS[i]) : (i == 2 ? 1 : 0);
            int max = atEnd || i == 0 ? Math.min(endDate.get(FIELDS[i]), naturalMax) : naturalMax;
            // Clamps the stored value into min to max, so a day of 31 becomes 30 after a move to
            // April.
            values[i] = Math.max(min, Math.min(values[i], max));
            atStart = atStart && values[i] == startDate.get(FIELDS[i]);
            atEnd = atEnd && values[i] == endDate.get(FIELDS[i]);

            NumberPicker picker = pickers[i];
            if (picker != null) {
                // Months are shown from 1 to 12.
                int shift = i == 1 ? 1 : 0;
                // Raising the max before the min when the new range lies wholly above the old one
                // keeps min at or below max between the two calls.
                if (min + shift > picker.getMaxValue()) {
                    picker.setMaxValue(max + shift);
                    picker.setMinValue(min + shift);
                } else {
                    picker.setMinValue(min + shift);
                    picker.setMaxValue(max + shift);
                }
                picker.setValue(values[i] + shift);
            }
        }
    }

    private Date getTime() {
        // newCalendar clears every field first, so the returned time has zero milliseconds.
        Calendar calendar = newCalendar(values[0], values[1], values[2]);
        calendar.set(Calendar.HOUR_OF_DAY, values[3]);
        calendar.set(Calendar.MINUTE, values[4]);
        calendar.set(Calendar.SECOND, values[5]);
        return calendar.getTime();
    }

    private static Calendar newCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /**
     * The dialog showing the picker, or null if it is laid over the activity.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * The panel holding the bar and the wheels; its parent is a FrameLayout.
     */
    public ViewGroup getDialogContainerLayout() {
        return dialogContainerLayout;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else if (rootView.getParent() == null) {
            // Overlay mode casts the builder's context to Activity, so that context must be an
            // Activity.
            ViewGroup content = ((Activity) builder.context).findViewById(android.R.id.content);
            content.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
