/*
 * Builds the rows of the card bag screen, one per bound card: a card image picked by type, the
 * formatted card number, a bike-service state, and buttons to unbind, to query trade records and
 * to open bike rental. The bike state comes from the UserSession rent status combined with the
 * card's binding or allowed industry strings. Button clicks go back to the hosting CardBagActivity
 * or start another activity. setBindCardInfos swaps the list and redraws.
 */
package com.synelio.nbsmt.usercenter.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity.RentOpenActivity;
import com.synelio.nbsmt.usercenter.bean.BindCardInfo;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.usercenter.ui.CardBagActivity;
import com.synelio.nbsmt.usercenter.ui.CardTradeRecordActivity;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class BindCardAdapter extends BaseAdapter {
    BindCardInfo currentCardInfo;
    private Context context;
    private ArrayList<BindCardInfo> cardInfos;
    private CardBagActivity cardBagActivity;

    private UserSession rentStatusManager;

    public BindCardAdapter(Context mContext, ArrayList<BindCardInfo> bindCardInfos) {
        this.context = mContext;
        // The cast throws ClassCastException unless the adapter is built with a CardBagActivity,
        // whose unbind method the rows call.
        cardBagActivity = (CardBagActivity) mContext;
        this.cardInfos = bindCardInfos;

        // One session is kept, and its rent status is read again on each getView, so a refresh
        // picks up a changed status.
        rentStatusManager = new UserSession(mContext);

    }

    /**
     * Swaps the list reference and asks the list view to redraw; passing null yields an empty list
     * because getCount returns 0.
     */
    public void setBindCardInfos(ArrayList<BindCardInfo> bindCardInfos) {
        this.cardInfos = bindCardInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cardInfos == null ? 0 : cardInfos.size();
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
        final BindCardInfo bindCardInfo = cardInfos.get(position);
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_bindcardinfo_2, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Scaling runs only when a row is freshly inflated, since a recycled row keeps its
            // already-scaled sizes.
            AutoUtils.autoSize(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Card type "03" gets the yongcheng image; every other type, null included, gets the
        // sample card, and calling equals on the literal keeps a null type from throwing.
        if("03".equals(bindCardInfo.getCardType())){
            holder.ivCardImage.setImageResource(R.drawable.yongcheng);
        }else{
            holder.ivCardImage.setImageResource(R.drawable.card_sample);
        }

        //自行车开通
        String string = "已绑定开通自行车";
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.a_black_light)),0,string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.ivBikeopen.setText(spannableString);

        //自行车的绑卡状态
        if ("00".equals(rentStatusManager.getRentStatus())) {
            if (bindCardInfo.getBindingIndustry() != null && bindCardInfo.getBindingIndustry().contains("0004")) {
                holder.arOpenbike.setVisibility(View.GONE);
                holder.ivBikeopen.setVisibility(View.VISIBLE);
            } else {
                holder.arOpenbike.setVisibility(View.GONE);
                holder.ivBikeopen.setVisibility(View.INVISIBLE);
            }

        } else {
            if (bindCardInfo.getAllowIndustry() != null && bindCardInfo.getAllowIndustry().contains("0004")) {
                holder.ivBikeopen.setVisibility(View.GONE);

                holder.arOpenbike.setVisibility(View.VISIBLE);
            } else {
                holder.arOpenbike.setVisibility(View.GONE);
                holder.ivBikeopen.setVisibility(View.INVISIBLE);
            }
        }
        holder.tvCardNum.setText(ClutteredUtil.cardBagNum(bindCardInfo.getCardNo()));
        // Listeners are set again on every bind so a recycled row acts on its current card,
        // captured through the final local.
        holder.btUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardBagActivity.unbind(bindCardInfo.getCardNo());
            }
        });
        holder.btQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the card number and type as extras named cardNo and cardType.
                Intent i = new Intent(cardBagActivity, CardTradeRecordActivity.class);
                i.putExtra("cardNo", bindCardInfo.getCardNo());
                i.putExtra("cardType", bindCardInfo.getCardType());
                context.startActivity(i);

            }
        });
        // Opens RentOpenActivity for this card's number; the listener is attached on every row
        // whatever the bike state.
        holder.tvIndustry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RentOpenActivity.class);
                intent.putExtra("cardNo", bindCardInfo.getCardNo());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_card_image)
        ImageView ivCardImage;
        @BindView(R.id.tvIndustry)
        TextView tvIndustry;
        @BindView(R.id.ar_openbike)
        AutoRelativeLayout arOpenbike;
        @BindView(R.id.iv_bikeopen)
        TextView ivBikeopen;
        @BindView(R.id.bt_unbind)
        Button btUnbind;
        @BindView(R.id.bt_query)
        Button btQuery;
        @BindView(R.id.tv_cardNum)
        TextView tvCardNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
