/*
 * Fills finished bike-rental order rows. Rent date and start time come from fixed character
 * positions of getRentTime, and end time likewise from getReturnTime. The amount is getTradeSum
 * divided by 100, and usage time is formatted by ClutteredUtil.getTimeBySec from getDurationTime.
 * Missing stations, times and amounts show dashed placeholders, while empty bike and trade ids
 * show nothing. A row click reports its current adapter position to the UniformItemClickListener,
 * and updateDatas swaps the list and redraws.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.publicinterfaces.UniformItemClickListener;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeOrderBean;
import com.synelio.repository.base.utils.NullStringVerifyUtil;

import java.util.List;

public class RentOrderFinishedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must not be null: getItemCount reads its size without a check.
     */
    private List<BikeOrderBean> datas;
    private Context context;
    private UniformItemClickListener uniformItemClickListener;

    public RentOrderFinishedRecyclerViewAdapter(List<BikeOrderBean> datas, UniformItemClickListener uniformItemClickListener, Context context) {
        this.datas = datas;
        this.context = context;
        this.uniformItemClickListener =uniformItemClickListener;
    }

    //更新适配器里面的数据
    public void updateDatas(List<BikeOrderBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewBikeCollection = LayoutInflater.from(context).inflate(R.layout.item_rentfinishdetai, parent, false);
        return new RentOrderViewHolder(viewBikeCollection);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BikeOrderBean bean = datas.get(position);
        RentOrderViewHolder viewHolder = (RentOrderViewHolder) holder;

        // The offline-rent tag appears only when the order carries a card number.
        if (NullStringVerifyUtil.isNullString(bean.getCardNo())) {
            viewHolder.tv_offlinerent.setVisibility(View.GONE);
        } else {
            viewHolder.tv_offlinerent.setVisibility(View.VISIBLE);
        }

        // Placeholders kept when the matching timestamp is null.
        String startTime = "--:--";
        String startDate = "--.--";
        String endTime = "--:--";

        String rentTime = bean.getRentTime();
        if (rentTime != null) {
            //yyyy MM dd HH mm 0 2 4 6 8 10 12
            startTime = rentTime.substring(8, 10) + ":" + rentTime.substring(10, 12);
            // Characters 4 to 7 become month and day, joined by a dot.
            startDate = bean.getRentTime().substring(4, 6) + "." + bean.getRentTime().substring(6, 8);
        }
        String returnTime = bean.getReturnTime();
        if (returnTime != null) {
            // Only the time is taken from the return timestamp; the row shows a single date, the
            // rent date.
            endTime = returnTime.substring(8, 10) + ":" + returnTime.substring(10, 12);
        }
        viewHolder.tv_start.setText(startTime);
        viewHolder.tv_endtime.setText(endTime);
        viewHolder.tv_rent_date.setText(startDate);
        viewHolder.tv_bikeId.setText(NullStringVerifyUtil.isNullString(bean.getBikeId()) ? "" : bean.getBikeId());
        viewHolder.tv_tradeId.setText(NullStringVerifyUtil.isNullString(bean.getTradeId()) ? "" : bean.getTradeId());
        viewHolder.tv_startStation.setText(NullStringVerifyUtil.isNullString(bean.getRentSite()) ? "----" : bean.getRentSite());
        viewHolder.tv_endstation.setText(NullStringVerifyUtil.isNullString(bean.getReturnSite()) ? "----" : bean.getReturnSite());
        // The sum string is parsed as a float and divided by 100: "1250" shows " ￥12.5" and "100"
        // shows " ￥1.0", while a non-numeric string throws NumberFormatException.
        viewHolder.tv_using_amt_right.setText(NullStringVerifyUtil.isNullString(bean.getTradeSum()) ? " ￥--" : " ￥" + Float.parseFloat(bean.getTradeSum()) / 100);
        viewHolder.tv_using_time.setText(ClutteredUtil.getTimeBySec(bean.getDurationTime()));

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    class RentOrderViewHolder extends RecyclerView.ViewHolder  {
      TextView tv_start;
      TextView tv_startStation;
      TextView tv_tradeId;
      TextView tv_rent_date;
      TextView tv_endtime;
        TextView tv_endstation;
        TextView tv_using_time;
        TextView tv_bikeId;
        TextView tv_offlinerent;
        TextView tv_using_amt_right;
        public RentOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (uniformItemClickListener != null) {
                    // Position is looked up on click, not captured at bind, so it stays correct
                    // after rows move.
                    uniformItemClickListener.onItemClick(getAdapterPosition(), null, null);
                }
            });
        }

    }
}
