/*
 * Builds a fresh ListView and pop-up on every showDropWindow call and forwards the tapped item to
 * the listener.
 */
package com.synelio.nbsmt.base.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * A pop-up list at the bottom of the screen; the item the user taps goes to the listener.
 */
public class MapAppSelectWindow<T> {

    private final Context context;
    private final WindowItemClickListener listener;
    /**
     * Replaced on each showDropWindow call; the item click handler reads it at tap time to dismiss
     * the pop-up.
     */
    private PopupWindow window;

    public MapAppSelectWindow(Context context, WindowItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showDropWindow(View parent, final ArrayList<T> data) {
        ListView listView = new ListView(context);
        // ArrayAdapter shows each item's toString in a single-line row.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The pop-up closes before the listener runs, and the listener receives the item
                // at the tapped position as a plain Object.
                window.dismiss();
                listener.windowItemClickListener(data.get(position));
            }
        });
        window = DialogUtils.createPopWindow(context, listView);
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
