/*
 * Builds a popup whose content is a white vertical column of text rows, rebuilt on every
 * showDropWindow call. Each row's click handler first dismisses the popup and then passes that
 * row's own item object to the listener given at construction.
 */
package com.synelio.repository.base.component.dropselection;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A popup list dropped below an anchor view. Picking an item closes the popup and hands the item
 * to the listener.
 */
public class DropSelectionWindow extends PopupWindow {

    private final Context context;
    private final DropWindowItemClickListener listener;
    private final LinearLayout itemContainer;

    public DropSelectionWindow(Context context, DropWindowItemClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        itemContainer.setBackgroundColor(Color.WHITE);
        setContentView(itemContainer);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // A touch outside the popup closes it. Being focusable lets the popup take key events such
        // as back.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Shows items (by their text) below anchor.
     */
    public void showDropWindow(View anchor, List<?> items) {
        // Rows from an earlier call are removed first, so showing the popup again never stacks old
        // items. An empty list shows an empty popup.
        itemContainer.removeAllViews();
        // Converts 12 dp to pixels. For example, at density 2.0 the padding is 24 px above and
        // below and 48 px left and right.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (final Object item : items) {
            TextView itemView = new TextView(context);
            // Each item is shown by its toString, and a null item reads "null".
            itemView.setText(String.valueOf(item));
            itemView.setTextColor(Color.parseColor("#333333"));
            itemView.setTextSize(15);
            itemView.setPadding(padding * 2, padding, padding * 2, padding);
            // The lambda captures this row's item, so the listener receives the original object
            // rather than its text.
            itemView.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.windowItemClickListener(item);
                }
            });
            itemContainer.addView(itemView);
        }
        showAsDropDown(anchor);
    }
}
