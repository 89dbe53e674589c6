/*
 * Turns each RentRecord into a recycled row. The row view is inflated once, its text views are
 * cached in a ViewHolder kept as the view's tag, and every field is rewritten on each bind, with
 * placeholders for null values.
 */
package com.synelio.nbsmt.rent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.rent.entity.RentRecord;

import java.util.List;

/**
 * Rows of finished rentals: date, trade and bike number, rental and return time and station, riding
 * time and rent. The list is the caller's, so notifyDataSetChanged shows what it appends.
 */
public class RentRecordAdapter extends BaseAdapter {
    /**
     * Used only to inflate the row layout.
     */
    private Context context;
    /**
     * The list is not copied. getCount reads its current size.
     */
    private List<RentRecord> records;

    public RentRecordAdapter(Context context, List<RentRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never asks for a row.
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when records shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_rentfinishdetai, null);
            // The holder goes into the tag so a recycled view skips the findViewById lookups.
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        RentRecord record = records.get(position);

        // Times are yyyyMMddkkmmss: the row shows MM.dd and kk:mm.
        String startTime = record.getStartTime();
        // Substrings 4–6 and 6–8 give the date part, and 8–10 and 10–12 the clock part, so a
        // non-null time shorter than 12 characters throws.
        holder.tvRentDate.setText(startTime == null ? "--.--" : startTime.substring(4, 6) + "." + startTime.substring(6, 8));
        holder.tvStart.setText(startTime == null ? "--:--" : startTime.substring(8, 10) + ":" + startTime.substring(10, 12));
        String endTime = record.getEndTime();
        holder.tvEndTime.setText(endTime == null ? "--:--" : endTime.substring(8, 10) + ":" + endTime.substring(10, 12));
        // Visibility is set in both branches because a recycled row may still carry the previous
        // record's state.
        holder.tvOfflineRent.setVisibility(record.getCardNo() == null ? View.GONE : View.VISIBLE);
        // A null id becomes empty text instead of the word null, and it still overwrites a
        // recycled row's old value.
        holder.tvTradeId.setText(record.getTradeId() == null ? "" : record.getTradeId());
        holder.tvBikeId.setText(record.getBikeId() == null ? "" : record.getBikeId());
        holder.tvStartStation.setText(record.getStartStation() == null ? "----" : record.getStartStation());
        holder.tvEndStation.setText(record.getEndStation() == null ? "----" : record.getEndStation());
        holder.tvUsingTime.setText(ClutteredUtil.getTimeBySec(record.getRentTime()));
        // The rent is in fen: "1250" shows " ￥12.5".
        holder.tvAmount.setText(record.getTradeSum() == null ? " ￥--" : " ￥" + Float.parseFloat(record.getTradeSum()) / 100);
        return convertView;
    }

    static class ViewHolder {
        TextView tvRentDate;
        TextView tvOfflineRent;
        TextView tvTradeId;
        TextView tvBikeId;
        TextView tvStart;
        TextView tvStartStation;
        TextView tvEndTime;
        TextView tvEndStation;
        TextView tvUsingTime;
        TextView tvAmount;

        /**
         * Looks each id up once per inflated row. The casts assume every id is a TextView in
         * item_rentfinishdetai.
         */
        ViewHolder(View view) {
            tvRentDate = (TextView) view.findViewById(R.id.tv_rent_date);
            tvOfflineRent = (TextView) view.findViewById(R.id.tv_offlinerent);
            tvTradeId = (TextView) view.findViewById(R.id.tv_tradeId);
            tvBikeId = (TextView) view.findViewById(R.id.tv_bikeId);
            tvStart = (TextView) view.findViewById(R.id.tv_start);
            tvStartStation = (TextView) view.findViewById(R.id.tv_startStation);
            tvEndTime = (TextView) view.findViewById(R.id.tv_endtime);
            tvEndStation = (TextView) view.findViewById(R.id.tv_endstation);
            tvUsingTime = (TextView) view.findViewById(R.id.tv_using_time);
            tvAmount = (TextView) view.findViewById(R.id.tv_using_amt_right);
        }
    }
}
