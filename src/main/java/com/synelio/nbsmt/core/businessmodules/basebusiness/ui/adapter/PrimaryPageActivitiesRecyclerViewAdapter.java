/*
 * Feeds a list of PrimaryPlayListCell into RecyclerView rows, each inflated from
 * item_primarypage_activities, with the image loaded through Glide and the title set as text. The
 * list may be null, which shows no rows, and updateDatas replaces it wholesale. When a listener is
 * given, a row tap reports its bound position, view and cell.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.PrimaryPlayListCell;
import com.synelio.nbsmt.core.businessmodules.basebusiness.publicinterfaces.UniformItemClickListener;
import com.synelio.repository.base.utils.NullStringVerifyUtil;

import java.util.List;

/**
 * Binds the home page's play list (activities) to item_primarypage_activities cells: an image and
 * its title. A click reports the bound position.
 */
public class PrimaryPageActivitiesRecyclerViewAdapter extends RecyclerView.Adapter<PrimaryPageActivitiesRecyclerViewAdapter.ActivityViewHolder> {
    private Context context;
    private List<PrimaryPlayListCell> mDatas;
    /**
     * Fixed at construction; when null, rows get no click listener at all.
     */
    private UniformItemClickListener uniformItemClickListener;

    public PrimaryPageActivitiesRecyclerViewAdapter(Context context, List<PrimaryPlayListCell> datas, UniformItemClickListener uniformItemClickListener) {
        this.context = context;
        this.mDatas = datas;
        this.uniformItemClickListener = uniformItemClickListener;
    }

    /**
     * Keeps the given list by reference and redraws every cell.
     */
    public void updateDatas(List<PrimaryPlayListCell> datas) {
        this.mDatas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows nothing until updateDatas supplies data.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the row layout's params without
        // adding the row to the parent here.
        return new ActivityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_primarypage_activities, parent, false));
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, int position) {
        PrimaryPlayListCell cell = mDatas.get(position);
        // Both branches start a Glide load into the same ImageView, so a recycled row never keeps
        // the previous row's image; dontAnimate skips the fade.
        if (!NullStringVerifyUtil.isNullString(cell.imageUrl)) {
            Glide.with(context).load(cell.imageUrl).dontAnimate().into(holder.activityImage);
        } else {
            Glide.with(context).load(R.mipmap.no_image_icon).dontAnimate().into(holder.activityImage);
        }
        holder.activityTitle.setText(cell.title);
        if (null != uniformItemClickListener) {
            // The position and cell are those of this bind; updateDatas rebinds every row, which
            // refreshes them.
            holder.itemView.setOnClickListener(view -> uniformItemClickListener.onItemClick(position, view, cell));
        }
    }

    public class ActivityViewHolder extends RecyclerView.ViewHolder {
        public ImageView activityImage;
        public TextView activityTitle;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            // If the row layout lacks either id, the field is null and onBindViewHolder fails on
            // it.
            activityImage = (ImageView) itemView.findViewById(R.id.activityImage);
            activityTitle = (TextView) itemView.findViewById(R.id.activityTitle);
        }
    }
}
