/*
 * Lists bike service sites in a RecyclerView, filling each row with station name and address.
 * Every holder gets one click listener when it is created. A click passes the holder's current
 * adapter position to the UniformItemClickListener, with both other arguments null. updateDatas
 * swaps in a new list and redraws every row.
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
import com.synelio.nbsmt.core.businessmodules.basebusiness.publicinterfaces.UniformItemClickListener;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeSiteBean;

import java.util.List;

/***
 * 服务网点收藏的适配器
 */
public class BikeCollectionRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BikeSiteBean> datas;
    private Context context;
    private UniformItemClickListener uniformItemClickListener;

    public BikeCollectionRecyclerViewAdapter(List<BikeSiteBean> datas, UniformItemClickListener uniformItemClickListener, Context context) {
        this.datas = datas;
        this.context = context;
        this.uniformItemClickListener =uniformItemClickListener;
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with parent but not attached, so the row root's layout attributes apply and
        // RecyclerView adds the view itself.
        View viewBikeCollection = LayoutInflater.from(context).inflate(R.layout.item_bikecollection, parent, false);
        return new BikeCollectionViewHolder(viewBikeCollection);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BikeSiteBean bikeSiteBean = datas.get(position);
        // The cast holds because onCreateViewHolder only ever creates BikeCollectionViewHolder.
        BikeCollectionViewHolder viewHolder = (BikeCollectionViewHolder) holder;
        viewHolder.tv_site_name.setText(bikeSiteBean.getStationName());
        viewHolder.tv_site_address.setText(bikeSiteBean.getSiteAddr());
    }

    public void updateDatas(List<BikeSiteBean> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    class BikeCollectionViewHolder extends RecyclerView.ViewHolder{
        TextView tv_site_name;
        TextView tv_site_address;
        ImageView iv_guide;

        public BikeCollectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read at click time, so a row that moved since binding still reports
            // where it is now; it is RecyclerView.NO_POSITION (-1) if the holder has no current
            // adapter position.
            itemView.setOnClickListener(v -> onClick(this));
        }
    }

    private void onClick(RecyclerView.ViewHolder holder) {
        if (uniformItemClickListener != null) {
            uniformItemClickListener.onItemClick(holder.getAdapterPosition(), null, null);
        }
    }
}
