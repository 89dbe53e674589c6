/*
 * Binds a list of AccountDepositRecordBean rows to row views, showing each record's trade type,
 * status, formatted trade time and signed amount. getView inflates a row only when no recycled
 * view is offered, and otherwise reuses the ViewHolder kept in the view's tag. setList swaps the
 * backing list and triggers a redraw.
 */
package com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.entity.AccountDepositRecordBean;

import java.util.List;

public class AccountDepositRecordAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied. It may be null, in which case getCount reports zero rows.
     */
    private List<AccountDepositRecordBean> list;
    public void setList(List<AccountDepositRecordBean> list) {
        this.list = list;
        // Without this call the attached list would keep showing rows from the old list.
        notifyDataSetChanged();
    }
    public AccountDepositRecordAdapter(Context mContext, List<AccountDepositRecordBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_garecord, null);
            holder = new ViewHolder();
            holder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.tradetimeTv);
            holder.amountTv = (TextView) convertView.findViewById(R.id.amterTv);
            holder.statusTv = (TextView) convertView.findViewById(R.id.statusTv);
            holder.view_diliver = convertView.findViewById(R.id.view_diliver);
            // The tag lets the else branch below recover the holder from a recycled view without
            // repeating the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each bind calls list.get(position) again, so the list must not shrink between getCount
        // and getView.
        String timeStr = ClutteredUtil.formatTimeStr(list.get(position).tradeTime);
        holder.timeTv.setText(timeStr);
        holder.statusTv.setText(list.get(position).transStatus);
        holder.nameTv.setText(list.get(position).tradeType);
        String tradeAmout = list.get(position).tradeAmout;
        // amount is given in cents
        double total = TextUtils.isEmpty(tradeAmout) ? 0 : Double.parseDouble(tradeAmout) / 100;
        // Only a literal leading plus selects the first color and the added prefix. "300" and
        // "-300" both fall to the else branch, and the latter prints as -3.00元 because %.2f keeps
        // a minus sign but never adds a plus.
        if (!TextUtils.isEmpty(tradeAmout) && tradeAmout.startsWith("+")) {
            holder.amountTv.setTextColor(Color.parseColor("#55BA1C"));
            holder.amountTv.setText("+" + String.format("%.2f", total) + "元");
        } else {
            holder.amountTv.setTextColor(Color.parseColor("#F84948"));
            holder.amountTv.setText(String.format("%.2f", total) + "元");
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView nameTv;
        public TextView amountTv;
        public TextView timeTv;
        public TextView statusTv;
        public View view_diliver;
    }
}
