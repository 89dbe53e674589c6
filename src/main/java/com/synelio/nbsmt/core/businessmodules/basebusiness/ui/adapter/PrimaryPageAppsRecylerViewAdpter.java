/*
 * Feeds a horizontal RecyclerView with InnerApp entries. Each row shows an image loaded by Glide
 * from picUrl (or a placeholder), an optional label badge from labelUrl, and the title text. The
 * list is held by reference and replaced as a whole through updateDatas, which redraws every row.
 * Taps are passed, with the bound position, to the OnItemClickListener given to the constructor.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.InnerApp;
import com.synelio.repository.base.utils.NullStringVerifyUtil;

import java.util.List;

public class PrimaryPageAppsRecylerViewAdpter extends RecyclerView.Adapter<PrimaryPageAppsRecylerViewHolder> {
    private Context context;
    private OnItemClickListener mOnItemClickListener = null;
    private List<InnerApp> mDatas;

    private PrimaryPageAppsRecylerViewHolder primaryPageAppsRecylerViewHolder;

    public PrimaryPageAppsRecylerViewAdpter(Context context, List<InnerApp> entitys, OnItemClickListener onItemClickListener) {
        this.mDatas = entitys;
        this.context = context;
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the held list and redraws all rows. Passing null shows an empty list, because
     * getItemCount treats a null list as zero items.
     */
    public void updateDatas(List<InnerApp> mDatas) {
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public PrimaryPageAppsRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PrimaryPageAppsRecylerViewHolder viewHolder = new PrimaryPageAppsRecylerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horirecyler, parent, false));
        primaryPageAppsRecylerViewHolder = viewHolder;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PrimaryPageAppsRecylerViewHolder holder, int position) {
        InnerApp app = mDatas.get(position);
        if (!NullStringVerifyUtil.isNullString(app.picUrl)) {
            Glide.with(context).load(app.picUrl).dontAnimate().into(holder.img_recyler);
        } else {
            // Clearing cancels any Glide load still pending on a recycled holder, so that load
            // cannot later overwrite the placeholder.
            Glide.clear(holder.img_recyler);
            holder.img_recyler.setImageResource(R.mipmap.no_image_icon);
        }
        if (!NullStringVerifyUtil.isNullString(app.labelUrl)) {
            Glide.with(context).load(app.labelUrl).dontAnimate().into(holder.img_tip);
            holder.img_tip.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the badge's space in the layout, so the row layout does not shift
            // when an app has no label.
            holder.img_tip.setVisibility(View.INVISIBLE);
        }
        holder.tv_recyler.setText(app.title);
        if (null != mOnItemClickListener) {
            // The handler reports the position captured at bind time. Rows bound while no listener
            // is set get no click handler.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
