/*
 * Turns a list of NFC recharge history records into rows. onBindViewHolder formats date, time,
 * amount and card with ClutteredUtil, then maps the step, recharge and order state codes to a
 * label, a color and a click listener, which it stores on the holder. Each holder registers one
 * click handler when it is created. That handler forwards to whichever listener the latest bind
 * left, passing the adapter position. updateDatas swaps the list and redraws every row.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.publicinterfaces.UniformItemClickListener;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.UserHistoryRecord;

import java.util.List;

/**
 * Adapter for the NFC recharge history. Each row shows trade time, card, amount and the state of
 * the recharge. Only unfinished recharges can be tapped: a paid one still waiting for the card write
 * (待充值) goes to the recharge listener, one whose result is unknown (请确认) to the confirm
 * listener.
 */
public class NFCHistoryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as passed in, not copied; a null list shows no rows.
     */
    private List<UserHistoryRecord> datas;
    private Context context;
    private UniformItemClickListener rechargeItemClickListener;
    private UniformItemClickListener confirmItemClickListener;

    /**
     * context inflates rows and resolves state colors, so it must not be null.
     */
    public NFCHistoryRecyclerViewAdapter(List<UserHistoryRecord> datas, UniformItemClickListener rechargeItemClickListener,
                                         UniformItemClickListener confirmItemClickListener, Context context) {
        this.datas = datas;
        this.context = context;
        this.rechargeItemClickListener = rechargeItemClickListener;
        this.confirmItemClickListener = confirmItemClickListener;
    }

    //更新适配器里面的数据
    public void updateDatas(List<UserHistoryRecord> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for layout params but not attached; RecyclerView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_nfchistory, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserHistoryRecord record = datas.get(position);
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;

        // tradeTime is yyyyMMddHHmmss. getRecordDate gives "000000" for a missing or short one,
        // which both formatters show as a placeholder.
        String recordDate = ClutteredUtil.getRecordDate(record.getTradeTime());
        viewHolder.tvData.setText(ClutteredUtil.formatRecordDate(recordDate));
        // The ternary keeps substring off a missing or short tradeTime. Otherwise characters 8 to
        // 13 of the 14-character string, the HHmmss part, are formatted.
        viewHolder.tvTime.setText(ClutteredUtil.formatRecordTime("000000".equals(recordDate) ? recordDate : record.getTradeTime().substring(8, 14)));
        // amt is in fen, shown in yuan: "2050" gives "20.50".
        viewHolder.tvAmt.setText(ClutteredUtil.parseRecordAmt(record.getAmt()));
        // The card number comes out of ClutteredUtil.getRecordCardNum, not straight from the
        // record.
        viewHolder.tvCardNum.setText(ClutteredUtil.getRecordCardNum(record.getCardNo()));

        // 01 市民卡（电子现金）, 02 钱包, 03 交通卡
        if ("01".equals(record.getCardType())) {
            viewHolder.tvImageText.setText("市");
            viewHolder.tvCardType.setText(ClutteredUtil.getCardTypeText(record.getMainCardType(), record.getChildCardType()));
        } else {
            viewHolder.tvImageText.setText("甬");
            viewHolder.tvCardType.setText(ClutteredUtil.getCardTypeText_wallet(record.getMainCardType(), record.getChildCardType()));
        }

        // The first matching state wins. Only 待充值 and 请确认 get a listener; every other state
        // clears it, because holders are reused.
        UniformItemClickListener listener = null;
        String state = "";
        // Codes that match no branch leave an empty label, gray text and no listener.
        int color = R.color.gray_text;
        if ("02".equals(record.getStepState()) && "S".equals(record.getRechState())) {
            state = "待充值";
            color = R.color.red_failed;
            listener = rechargeItemClickListener;
        } else if ("03".equals(record.getStepState()) && "S".equals(record.getRechState())) {
            state = "请确认";
            color = R.color.blue_text;
            listener = confirmItemClickListener;
        } else if ("05".equals(record.getStepState()) && "YS".equals(record.getRechState())) {
            state = "成功";
        } else if ("05".equals(record.getStepState()) && "YF".equals(record.getRechState())) {
            state = "失败";
        } else if ("04".equals(record.getStepState()) && "S".equals(record.getRechState())) {
            state = "用户确认";
        } else if ("04".equals(record.getStepState()) && "F".equals(record.getRechState())) {
            state = "退款申请";
        } else if ("200000".equals(record.getOrderState())) {
            state = "成功";
        } else if ("100000".equals(record.getOrderState()) || "07".equals(record.getStepState()) || "06".equals(record.getStepState())
                || ("03".equals(record.getStepState()) && "F".equals(record.getRechState()))) {
            state = "失败";
        }
        viewHolder.tvRechargeState.setText(state);
        viewHolder.tvRechargeState.setTextColor(context.getResources().getColor(color));
        viewHolder.listener = listener;
        // Rows without a listener are made non-clickable, so taps on finished records do nothing.
        viewHolder.itemView.setClickable(listener != null);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }


    class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvData;
        TextView tvTime;
        TextView tvImageText;
        TextView tvCardType;
        TextView tvCardNum;
        TextView tvAmt;
        TextView tvRechargeState;
        UniformItemClickListener listener;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            tvData = itemView.findViewById(R.id.tv_data);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvImageText = itemView.findViewById(R.id.tv_image_text);
            tvCardType = itemView.findViewById(R.id.tv_card_type);
            tvCardNum = itemView.findViewById(R.id.tv_card_num);
            tvAmt = itemView.findViewById(R.id.tv_amt);
            tvRechargeState = itemView.findViewById(R.id.tv_rechargeState);
            // The listener is read at click time, so a rebind changes the target without
            // registering again. getAdapterPosition gives -1 when the row no longer has a
            // position.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(getAdapterPosition(), v, null);
                }
            });
        }
    }
}
