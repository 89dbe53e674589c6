/*
 * Builds the rows of a user's recharge history and lets the user act on unfinished recharges.
 * getView formats date, time, amount and card number. It picks the card badge from the card type
 * and derives a status label from the step, recharge and order state codes. Rows in the two
 * pending states get click listeners that open dialogs. Those dialogs either report success or ask
 * for a refund through RechargeApi, or start SwipingToRechargeActivity with the record's data so
 * the recharge can go on. The hosting context must be an NFCHistoryRecordActivity, which is also
 * handed to every RechargeApi call.
 */
package com.synelio.nbsmt.nfc_recharge.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.nfc_recharge.api.RechargeApi;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.UserHistoryRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.utils.NFCCardDataProcessUtil;
import com.synelio.nbsmt.nfc_recharge.global.LoginState;
import com.synelio.nbsmt.nfc_recharge.ui.activity.NFCHistoryRecordActivity;
import com.synelio.nbsmt.nfc_recharge.ui.activity.SwipingToRechargeActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HistoryRecordAdapter extends BaseAdapter {

    private Context context;
    private List<UserHistoryRecord> records;
    /**
     * Same object as context, cast once in the constructor so it can be passed to RechargeApi.
     */
    private NFCHistoryRecordActivity activity;
    /**
     * Read once when the adapter is created and sent only on the cash path, where the card type
     * equals "01".
     */
    private String fTo100Key = NFCCardDataProcessUtil.getFTo100();

    /**
     * Sent as fixed values on the non-cash path of both dialogs, where the serial is upper-cased
     * before it is sent.
     */
    private String defaultSerial = "FFFFFFFF";
    private String defaultPin = "0000";

    public HistoryRecordAdapter(Context context, List<UserHistoryRecord> records) {
        this.context = context;
        this.records = records;
        // Precondition: any other kind of context makes this cast throw ClassCastException.
        activity = (NFCHistoryRecordActivity) context;
    }

    /**
     * Swaps the whole list and redraws; passing null empties the view because getCount treats null
     * as zero.
     */
    public void setRecords(List<UserHistoryRecord> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
    public View getView(final int i, View convertView, ViewGroup parent) {

        final UserHistoryRecord record = records.get(i);

        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_history_record, null);
            final ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Runs only on inflation, so each row view is scaled once and recycled rows keep that
            // scaling.
            AutoUtils.autoSize(convertView);
        }

        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // The trade time is split into a date part and a time part; a date whose formatted text
        // ends with 年 shows month and day instead of the time.
        String date = ClutteredUtil.formatRecordDate(ClutteredUtil.getRecordDate(record.getTradeTime()));
        holder.tvData.setText(date);
        if (!date.endsWith("年")) {
            holder.tvTime.setText(ClutteredUtil.formatRecordTime(ClutteredUtil.getRecordTime(record.getTradeTime())));
        } else {
            holder.tvTime.setText(ClutteredUtil.formatMonAndDay(ClutteredUtil.getRecordDate(record.getTradeTime())));
        }
        holder.tvAmt.setText(ClutteredUtil.parseRecordAmt(record.getAmt()));
        holder.tvCardNum.setText(ClutteredUtil.getRecordCardNum(record.getCardNo()));

        //1  市民卡
        //2  钱包
        if (record.getCardType() != null) {
            // parseInt accepts leading zeros, so "01" selects case 1 and "02" selects case 2; a
            // non-numeric code throws NumberFormatException, and any other number leaves the badge
            // and card type unchanged.
            switch (Integer.parseInt(record.getCardType())) {
                case 1:
                    holder.ivImage.setImageResource(R.drawable.history_record_bg_1);

                    holder.tvImageText.setText("市");
                    String cardType = record.getMainCardType();
                    String childCardType = record.getChildCardType();
                    holder.tvCardType.setText(NFCCardDataProcessUtil.getCardTypeText(cardType, childCardType));
                    break;
                case 2:
                    holder.ivImage.setImageResource(R.drawable.history_record_bg_2);
                    holder.tvImageText.setText("甬");
                    String cardType2 = record.getMainCardType();
                    String childCardType2 = record.getChildCardType();
                    holder.tvCardType.setText(NFCCardDataProcessUtil.getCardTypeText_wallet(cardType2, childCardType2));
                    break;
                default:
                    break;
            }
        }

        // The branches are tried in order and the first match wins. Step "02" with recharge "S"
        // means payment went through but the card was not yet loaded, so a click offers to resume
        // or refund.
        if ("02".equals(record.getStepState()) && "S".equals(record.getRechState())) {//待充值
            holder.tvRechargeState.setText("待充值");
            holder.tvRechargeState.setTextColor(context.getResources().getColor(R.color.red_failed));
            convertView.setClickable(true);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialogToRecharge(record);
                }
            });
        } else if ("03".equals(record.getStepState()) && "S".equals(record.getRechState())) {//请确认
            holder.tvRechargeState.setText("请确认");
            holder.tvRechargeState.setTextColor(context.getResources().getColor(R.color.blue_on));
            convertView.setClickable(true);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog("此次充值是否成功？", record);
                }
            });
        } else if ("05".equals(record.getStepState()) && "YS".equals(record.getRechState())) {//成功
            holder.tvRechargeState.setText("成功");
            holder.tvRechargeState.setTextColor(context.getResources().getColor(R.color.green_success));
            convertView.setClickable(false);
        } else if ("05".equals(record.getStepState()) && "YF".equals(record.getRechState())) {//失败
            holder.tvRechargeState.setText("失败");
            holder.tvRechargeState.setTextColor(context.getResources().getColor(R.color.green_success));
            convertView.setClickable(false);
        } else if ("04".equals(record.getStepState()) && "S".equals(record.getRechState())) {//用户确认
            holder.tvRechargeState.setText("用户确认");
            holder.tvRechargeState.setTextColor(context.getResources().getColor(R.color.green_success));
            convertView.setClickable(false);
        } else if ("04".equals(record.getStepState()) && "F".equals(record.getRechState())) {//退款申请
            holder.tvRechargeState.setText("退款申请");
            holder.tvRechargeState.setTextColor(context.getResources().getColor(R.color.green_success));
            convertView.setClickable(false);
        } else if ("200000".equals(record.getOrderState())) {//成功
            holder.tvRechargeState.setText("成功");
            holder.tvRechargeState.setTextColor(context.getResources().getColor(R.color.green_success));
            convertView.setClickable(false);
        } else if ("100000".equals(record.getOrderState()) || "07".equals(record.getStepState()) || "06".equals(record.getStepState())
                || ("03".equals(record.getStepState()) && "F".equals(record.getRechState()))
                ) {//失败
            // Covers order state "100000", which the refund buttons send, step "06" or "07", and
            // step "03" with recharge "F", which the "S" check earlier did not catch.
            holder.tvRechargeState.setText("失败");
            holder.tvRechargeState.setTextColor(context.getResources().getColor(R.color.green_success));
            convertView.setClickable(false);
        } else {
            // Unmatched rows clear the text and the listener, so a recycled row does not keep the
            // label or click action of a pending record.
            holder.tvRechargeState.setText("");
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        }
        return convertView;
    }

    /**
     * Shows the confirm dialog for a step "03" record. The refund button sends "100000" with "00",
     * and the success button sends "200000" with "01". Card type "01" uses the cash call with the
     * key from NFCCardDataProcessUtil; every other type uses the call with the fixed serial and
     * PIN.
     */
    public void showDialog(String msg, final UserHistoryRecord record) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("提示");
        builder.setNegativeButton("申请退款", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                if ("01".equals(record.getCardType())) {
                    RechargeApi.nfcRechargeResult_cash("100000", "00", LoginState.userName, record.getCardNo(), record.getRechargeRecordId(), record.getAmt(), record.getAfterRechAmt(), fTo100Key, record.getCardType(), activity, activity);
                } else {
                    RechargeApi.nfcRechargeResult("100000", "00", LoginState.userName, record.getCardNo(), record.getRechargeRecordId(), record.getAmt(), record.getAfterRechAmt(), record.getCardType(), defaultSerial.toUpperCase(), defaultPin, activity, activity);
                }
                dialogInterface.dismiss();
            }
        });
        // Same routing by card type as the refund button; only the two result codes differ.
        builder.setPositiveButton("成功", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if ("01".equals(record.getCardType())) {
                    RechargeApi.nfcRechargeResult_cash("200000", "01", LoginState.userName, record.getCardNo(), record.getRechargeRecordId(), record.getAmt(), record.getAfterRechAmt(), fTo100Key, record.getCardType(), activity, activity);
                } else {
                    RechargeApi.nfcRechargeResult("200000", "01", LoginState.userName, record.getCardNo(), record.getRechargeRecordId(), record.getAmt(), record.getAfterRechAmt(), record.getCardType(), defaultSerial.toUpperCase(), defaultPin, activity, activity);
                }
                dialogInterface.dismiss();
            }
        });
        builder.setMessage(msg);
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Shows the dialog for a step "02" record. The refund button makes the same RechargeApi calls
     * as in showDialog, and the other button opens the recharge screen for this record.
     */
    public void showDialogToRecharge(final UserHistoryRecord record) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("提示");
        builder.setNegativeButton("申请退款", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if ("01".equals(record.getCardType())) {
                    RechargeApi.nfcRechargeResult_cash("100000", "00", LoginState.userName, record.getCardNo(), record.getRechargeRecordId(), record.getAmt(), record.getAfterRechAmt(), fTo100Key, record.getCardType(), activity, activity);
                } else {
                    RechargeApi.nfcRechargeResult("100000", "00", LoginState.userName, record.getCardNo(), record.getRechargeRecordId(), record.getAmt(), record.getAfterRechAmt(), record.getCardType(), defaultSerial.toUpperCase(), defaultPin, activity, activity);
                }
                dialogInterface.dismiss();
            }
        });
        // Passes card number, amount in whole units, record id and card type as string extras,
        // which SwipingToRechargeActivity reads from the bundle.
        builder.setPositiveButton("去充值", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                Intent intent = new Intent(context, SwipingToRechargeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cardNum", record.getCardNo());
                // The amount is parsed as an int and integer-divided by 100, so "2000" becomes
                // "20" and "1050" becomes "10"; a non-numeric amount throws NumberFormatException.
                bundle.putString("amt", Integer.parseInt(record.getAmt()) / 100 + "");
                bundle.putString("rechargeRecordId", record.getRechargeRecordId());
                bundle.putString("cardType", record.getCardType());
                intent.putExtras(bundle);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setMessage("支付成功，是否继续充值流程？");
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Bound once per inflated row by ButterKnife; viewDiliver is bound but getView never changes
     * its visibility.
     */
    static class ViewHolder {
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_image_text)
        TextView tvImageText;
        @BindView(R.id.tv_card_type)
        TextView tvCardType;
        @BindView(R.id.tv_card_num)
        TextView tvCardNum;
        @BindView(R.id.tv_amt)
        TextView tvAmt;
        @BindView(R.id.view_diliver)
        View viewDiliver;
        @BindView(R.id.tv_rechargeState)
        TextView tvRechargeState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
