/*
 * Holds the views of one R.layout.item_horirecyler row. They are looked up by id once, when the
 * holder is created, so the adapter's onBindViewHolder can fill them directly on every rebind. A
 * field stays null if the inflated layout lacks that id.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synelio.nbsmt.R;

public class PrimaryPageAppsRecylerViewHolder extends RecyclerView.ViewHolder {
    public ImageView img_recyler;
    public TextView tv_recyler;
    public LinearLayout ll_recyler;
    public ImageView img_tip;

    public PrimaryPageAppsRecylerViewHolder(View itemView) {
        super(itemView);
        img_recyler = (ImageView) itemView.findViewById(R.id.img_recyler);
        tv_recyler = (TextView) itemView.findViewById(R.id.tv_recyler);
        ll_recyler = (LinearLayout) itemView.findViewById(R.id.ll_recyler);
        img_tip = (ImageView) itemView.findViewById(R.id.img_tip);
    }
}
