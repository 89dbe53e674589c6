/*
 * Renders each withdrawal record into a recycled row through a ButterKnife holder, formats its
 * date, amount and account through ClutteredUtil, and picks the status text and color from the
 * record's status and flag codes. The hosting context must be a WithdrawRecordActivity, because
 * its resources supply the colors and it is closed after a row opens the refund screen. setRecords
 * swaps the list and triggers a redraw.
 */
package com.synelio.nbsmt.usercenter.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.utils.LogUtil;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountRefundMainActivity;
import com.synelio.nbsmt.usercenter.bean.WithdrawRecord;
import com.synelio.nbsmt.usercenter.ui.WithdrawRecordActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Lists withdrawal records with date, amount, account and a status label; failed records with flag
 * "1" and a bank name open a follow-up screen.
 */
public class WithdrawRecordAdapter extends BaseAdapter {

    private Context context;
    private List<WithdrawRecord> records;
    private WithdrawRecordActivity activity;

    public WithdrawRecordAdapter(Context context, List<WithdrawRecord> records) {
        this.context = context;
        this.records = records;
        // The cast throws ClassCastException unless the context is a WithdrawRecordActivity, so
        // the adapter can only be built from that screen.
        this.activity = (WithdrawRecordActivity) context;
    }

    public void setRecords(List<WithdrawRecord> records) {
        this.records = records;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids equal positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final WithdrawRecord record = records.get(position);
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_withdraw_record, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
            AutoUtils.autoSize(convertView);
        }
        vh = (ViewHolder) convertView.getTag();
        //判断月与月之间和一个月内时间格式
        String date = ClutteredUtil.formatRecordDate(ClutteredUtil.getRecordDate(record.getTradeTime()));
        vh.tvData.setText(date);
        if (date.endsWith("年")) {
            vh.tvTime.setText(ClutteredUtil.formatMonAndDay(ClutteredUtil.getRecordDate(record.getTradeTime())));
        } else {
            vh.tvTime.setText(ClutteredUtil.formatRecordTime(ClutteredUtil.getRecordTime(record.getTradeTime())));
        }
        // Every amount is shown with a leading "- " before the parsed value.
        vh.tvAmt.setText("- " + ClutteredUtil.parseRecordAmt(record.getWithdrawAmout()));
        vh.tvUserName.setText(record.getPayName());
        vh.tvAccountNum.setText(ClutteredUtil.cardBagNum(record.getPayAccount()));
        //判断提现处理状态
        if ("F".equalsIgnoreCase(record.getWithdrawStatus()) && "0".equals(record.getWithdrawFlag())) {
            vh.tvWithdrawState.setText("已处理");
            vh.tvWithdrawState.setTextColor(activity.getResources().getColor(R.color.green_success));
        } else if ("S".equalsIgnoreCase(record.getWithdrawStatus())) {
            vh.tvWithdrawState.setText("成功");
            vh.tvWithdrawState.setTextColor(activity.getResources().getColor(R.color.green_success));
        } else if ("N".equalsIgnoreCase(record.getWithdrawStatus())) {
            vh.tvWithdrawState.setText("退款中");
            vh.tvWithdrawState.setTextColor(activity.getResources().getColor(R.color.blue_on));
        }

        // A non-null bank name marks a bank account: it hides the account icon here and decides
        // whether the row is clickable below.
        if(record.getPayBankName()!=null){
            vh.account_img.setVisibility(View.INVISIBLE);
        }else
            vh.account_img.setVisibility(View.VISIBLE);

        // Failed records with flag "1" fall through the chain above, so here they get their trade
        // info text in red plus a click handler.
        if ("1".equals(record.getWithdrawFlag()) && "F".equalsIgnoreCase(record.getWithdrawStatus())) {
            vh.tvWithdrawState.setText(record.getTradeInfo());
            vh.tvWithdrawState.setTextColor(activity.getResources().getColor(R.color.red_failed));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The refund screen receives the record's merchant sequence under
                    // "merchantSeq", and the hosting activity is finished right after starting it,
                    // so going back does not return to this list.
                    Intent intent = new Intent(context, AccountRefundMainActivity.class);
                    //交易流水号
                    LogUtil.e("WithdrawRecordAdapter","merchantSeq:"+record.getMerchantSeq());
                    intent.putExtra("merchantSeq", record.getMerchantSeq());
                    context.startActivity(intent);
                    activity.finish();
                }
            });
            // After setOnClickListener, which makes the row clickable: only a bank account row
            // stays so.
            if(record.getPayBankName()!=null){//判断是否是银行账号
                convertView.setClickable(true);
            }else{
                convertView.setClickable(false);
            }
        }else{
            // Rows outside that case are set unclickable, so a recycled row that earlier received
            // the listener does not react to taps.
            convertView.setClickable(false);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.al_time)
        AutoLinearLayout alTime;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.al_image)
        AutoRelativeLayout alImage;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_account_num)
        TextView tvAccountNum;
        @BindView(R.id.tv_amt)
        TextView tvAmt;
        @BindView(R.id.tv_withdrawState)
        TextView tvWithdrawState;
        @BindView(R.id.view_diliver)
        View viewDiliver;
        @BindView(R.id.account_img)
        ImageView account_img;

        /**
         * Binds each annotated field to the child view with its id in the inflated row, once per
         * new row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
