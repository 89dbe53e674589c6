/*
 * Renders a card's trade records: the formatted card number, the trade date and time, an amount
 * colored by the record's flag, and an industry label. For flag "1" the label is the record's jyqd
 * value as is. Otherwise the label comes from a fixed table, keyed by deptno when cflag is "0" and
 * by biz_id for any other cflag, with a default for null or unknown codes. setRecords swaps the
 * list and refreshes, and rows reuse a ViewHolder kept in the view's tag.
 */
package com.synelio.nbsmt.usercenter.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.usercenter.bean.CardTradeRecord;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class CardRecordAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CardTradeRecord> records;

    /**
     * Leaves context and records null, so getCount returns 0 until setRecords supplies a list.
     */
    public CardRecordAdapter() {

    }
    public CardRecordAdapter(Context mContext, ArrayList<CardTradeRecord> records) {
        this.context = mContext;
        this.records = records;
    }

    public void setRecords(ArrayList<CardTradeRecord> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardTradeRecord record = records.get(position);
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_cardrecord, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        String tradeFlag = record.getFlag();
        String cardType = record.getCflag();
        holder.tvCardNo.setText(ClutteredUtil.cardBagNum(record.getKh()));
        // The time shows only when both date and time exist, as the formatted date, two spaces,
        // then jysj; otherwise it is cleared so a recycled row drops the old value.
        if(record.getJysj() != null && record.getJyrq() != null){
            holder.tvTradeTime.setText(ClutteredUtil.formatDate(record.getJyrq())+ "  " +record.getJysj());
        }else{
            holder.tvTradeTime.setText("");
        }
        // A null amount is cleared, for the same recycling reason.
        if(record.getJyje() != null){
            holder.tvAmt.setText(record.getJyje());
        }else{
            holder.tvAmt.setText("");
        }

        // Flag "2" colors the amount red_failed; any other flag, null included, colors it
        // green_success.
        if("2".equals(tradeFlag)){
            holder.tvAmt.setTextColor(context.getResources().getColor(R.color.red_failed));
        }else{
            holder.tvAmt.setTextColor(context.getResources().getColor(R.color.green_success));
        }
        if ("1".equals(tradeFlag)){
            holder.tvIndustry.setText(record.getJyqd());
        }else {
            String jyqd = record.getJyqd();
            String biz_id = record.getBiz_id();
            String deptno = record.getDeptno();
            String str = "";
            // The null checks come first because a switch on a null String throws
            // NullPointerException. Example: cflag "0" with deptno "60010003" gives 地铁, and cflag
            // "0" with a null or unlisted deptno gives 金融消费.
            if ("0".equals(cardType)){
                if (deptno == null){
                    str = "金融消费";
                }else {
                    switch (deptno){
                        case "60010001":
                            str = "公交";
                            break;
                        case "60010002":
                            str = "出租车";
                            break;
                        case "60010003":
                            str = "地铁";
                            break;
                        case "60010004":
                            str = "自行车";
                            break;
                        case "60010005":
                            str = "咪表";
                            break;
                        case "60010007":
                            str = "停车场";
                            break;
                        default:
                            str = "金融消费";
                            break;
                    }
                }
            }else {
                // Any cflag other than "0", null included, keys on biz_id: "9100" gives 地铁, while
                // a null or unlisted biz_id gives 公交.
                if (biz_id == null){
                    str = "公交";
                }else {
                    switch (biz_id){
                        case "0110":
                            str = "自行车";
                            break;
                        case "9100":
                            str = "地铁";
                            break;
                        case "9200":
                            str = "咪表";
                            break;
                        case "5000":
                            str = "出租车";
                            break;
                        default:
                            str = "公交";
                            break;
                    }
                }
            }
            // str starts empty, but every branch above assigns it, so a label is always set.
            holder.tvIndustry.setText(str);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_cardNo) TextView tvCardNo;
        @BindView(R.id.tv_tradeTime) TextView tvTradeTime;
        @BindView(R.id.tv_amt) TextView tvAmt;
        @BindView(R.id.tv_industry) TextView tvIndustry;
        @BindView(R.id.view_diliver) View viewDiliver;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
