/*
 * Builds the rows of a list of NFC trade records as consumption entries. Each row shows a
 * formatted date, a time or month-and-day column, the amount with a minus sign in front and a
 * fixed label. Rows reuse a view holder kept in the view's tag, and the divider under the last row
 * is hidden.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.NFCTradeInfo;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;

import java.util.List;

public class NFCConsumRecordAdapter extends BaseAdapter {

    private Context context;
    private List<NFCTradeInfo> records;

    public NFCConsumRecordAdapter(Context context, List<NFCTradeInfo> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never asks for a row and the unchecked
        // records.get in getView is not reached.
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        NFCTradeInfo tradeInfo = records.get(i);

        // Only a newly inflated row gets a new holder; a recycled convertView already carries one
        // in its tag, which is read back just below.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_nfc_trade_record, null);
            final ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final ViewHolder holder = (ViewHolder) convertView.getTag();

        String date = ClutteredUtil.formatRecordDate(tradeInfo.getTradeDate());
        holder.tvData.setText(date);

        // If the formatted date ends with 年, the time column shows month and day from the trade
        // date instead of the trade time.
        if (!date.endsWith("年")) {
            holder.tvTime.setText(ClutteredUtil.formatRecordTime(tradeInfo.getTradeTime()));
        } else {
            holder.tvTime.setText(ClutteredUtil.formatMonAndDay(tradeInfo.getTradeDate()));
        }
        holder.tvAmt.setText("-" + tradeInfo.getTradeSum());
        holder.tvRecordType.setText("账户消费");

        // Checked against the current size, so with three records only row 2 hides its divider;
        // every other row sets VISIBLE again because a recycled view may still be GONE.
        if (i == records.size() - 1) {
            holder.viewDiliver.setVisibility(View.GONE);
        } else {
            holder.viewDiliver.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_amt)
        TextView tvAmt;
        @BindView(R.id.view_diliver)
        View viewDiliver;
        @BindView(R.id.tv_record_type)
        TextView tvRecordType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
