/*
 * Shows a list of bike locks with the last two characters of each lock id, the bike id and an
 * on/off image, and lets at most one row be selected at a time. Selection lives in isClicks, a
 * Boolean list kept index-aligned with bikeList. A row click clears every other flag, toggles its
 * own, reports the new state through MyItemClickListener, then redraws all rows.
 * setMyItemClickListener must be called before any row is clicked, as the click handler calls the
 * listener without a check.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeLocksBean;

import java.util.ArrayList;
import java.util.List;

public class AvailableRentAdapter extends RecyclerView.Adapter<AvailableRentAdapter.ViewHolder> {
    private List<BikeLocksBean> bikeList;
    /**
     * One flag per row, all false at start; true marks the selected row and picks the rent_on
     * image.
     */
    private List<Boolean> isClicks;
    private Context mContext;
    private MyItemClickListener mListener;

    public AvailableRentAdapter(List<BikeLocksBean> bikeList, Context mContext) {
        this.mContext = mContext;
        this.bikeList = bikeList;
        isClicks = new ArrayList<>();
        for (int i = 0; i < bikeList.size(); i++) {
            isClicks.add(false);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position, boolean isClicked);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rentitem, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        String s = bikeList.get(position).getLockId();
        // Needs a lock id of at least two characters: "L1234" shows "34", while a shorter or null
        // id throws.
        holder.lockIdTv.setText(s.substring(s.length()-2, s.length()));
        String bikeId = bikeList.get(position).getBikeId();
        // INVISIBLE rather than GONE keeps the row's layout unchanged when a lock has no bike id.
        if (bikeId == null){
            holder.tv_bikeId.setVisibility(View.INVISIBLE);
        }else {
            holder.tv_bikeId.setVisibility(View.VISIBLE);
            holder.tv_bikeId.setText(bikeId);
        }
        // 锁定状态改变图片
        if (isClicks.get(position)) {
            holder.rentStatusImg.setImageResource(R.drawable.rent_on);
        } else {
            holder.rentStatusImg.setImageResource(R.drawable.rent_off);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the others first keeps a single selection: with row 1 selected,
                // clicking row 2 leaves only row 2 true, and clicking row 1 again leaves none
                // true.
                for (int i = 0; i < isClicks.size(); i++) {
                    if (i != position) {
                        isClicks.set(i, false);
                    }
                }
                if (!isClicks.get(position)) {
                    isClicks.set(position, true);
                    mListener.onItemClick(holder.itemView, position, true);
                } else {
                    isClicks.set(position, false);
                    mListener.onItemClick(holder.itemView, position, false);
                }
                // 刷新RecyclerView的显示
                notifyDataSetChanged();
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return bikeList.size();
    }

    public void setMyItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows shift.
        return position;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView rentStatusImg;
        TextView lockIdTv;
        TextView tv_bikeId;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(ViewHolder.this, view);
        }
    }

}
