/*
 * Wraps a bottom-aligned Dialog built from an inflated layout. builder() creates the dialog and
 * its views, addSheetItem appends one styled TextView per choice, and show() displays it. Every
 * other method uses the dialog or layout that builder() creates, so builder() must be called
 * first. Item and cancel clicks close the dialog and then run the listener.
 */
package com.fenvator.citylib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvator.citylib.R;

/**
 * A list of choices at the bottom of the screen, with a cancel button under it. Call builder()
 * first, then add items and show.
 */
public class ActionSheetDialog {

    /**
     * Used to inflate the views, create the dialog and build each item.
     */
    private Context context;
    private Dialog dialog;
    private LinearLayout itemsLayout;
    private TextView cancelView;
    /**
     * Read only when cancel is pressed, so it can be set before or after builder().
     */
    private View.OnClickListener onCancelClickListener;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.citylib_action_sheet, null);
        itemsLayout = (LinearLayout) view.findViewById(R.id.sheet_items);
        cancelView = (TextView) view.findViewById(R.id.sheet_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(v);
                }
            }
        });
        dialog = new Dialog(context, R.style.CustomerAlertDialogStyle);
        dialog.setContentView(view);
        // Widening the window to full width and anchoring it to the bottom makes the sheet span
        // the bottom edge of the screen.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        return this;
    }

    /**
     * Adds a choice; which is its 1-based position. The sheet closes before the listener runs.
     */
    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The position follows the number of items already added, e.g. the third call gives 3.
        final int which = itemsLayout.getChildCount() + 1;
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // A null colour falls back to Blue.
        item.setTextColor(Color.parseColor((color == null ? SheetItemColor.Blue : color).getName()));
        item.setGravity(Gravity.CENTER);
        item.setBackgroundColor(Color.WHITE);
        // Converts 48 dp to pixels for this screen, e.g. 96 on a screen of density 2.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Every item after the first gets a 1-pixel gap above it.
        params.topMargin = which > 1 ? 1 : 0;
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    // which is captured when the item is added, so it stays fixed for that item.
                    listener.onClick(which);
                }
            }
        });
        itemsLayout.addView(item, params);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Runs when the cancel button is pressed.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        this.onCancelClickListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        /**
         * The text is parsed by Color.parseColor, so it must be a colour string in this form.
         */
        Blue("#037BFF");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
