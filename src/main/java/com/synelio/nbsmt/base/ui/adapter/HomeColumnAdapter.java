package com.synelio.nbsmt.base.ui.adapter;

import android.content.Context;
import android.view.View;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.entity.ColumnDto;

import java.util.List;

/**
 * The home page's columns. In edit mode (modeStatus) each item shows its mode icon, here the
 * delete mark, and a click also goes to the mode listener.
 */
public class HomeColumnAdapter extends ColumnAdapter {

    protected boolean modeStatus;
    private ItemClickListener modeItemClickListener;

    public HomeColumnAdapter(Context context, List<ColumnDto> data) {
        this(context, data, false);
    }

    public HomeColumnAdapter(Context context, List<ColumnDto> data, boolean modeStatus) {
        super(context, data);
        this.modeStatus = modeStatus;
    }

    public void setModeOnItemClickListener(ItemClickListener listener) {
        modeItemClickListener = listener;
    }

    /**
     * Shows or hides the mode icons of all items.
     */
    public void setModeStataus(boolean modeStatus) {
        this.modeStatus = modeStatus;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.modeIcon.setBackgroundResource(modeIcon(data.get(position)));
        holder.modeIcon.setVisibility(modeStatus ? View.VISIBLE : View.GONE);
    }

    protected int modeIcon(ColumnDto dto) {
        return R.drawable.column_delete;
    }

    @Override
    protected void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        if (modeItemClickListener != null) {
            modeItemClickListener.onItemClick(view, position);
        }
    }
}
