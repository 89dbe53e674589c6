/*
 * Shows card check entries read-only: each row has a card image picked by type, the formatted card
 * number, the formatted creation time and the detail text. setInfos replaces the backing list and
 * refreshes the view. Rows reuse a ViewHolder kept in each inflated view's tag.
 */
package com.synelio.nbsmt.usercenter.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.usercenter.bean.CheckCardInfo;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CardCheckInfoAdapter extends BaseAdapter {
    private Context context;
    private List<CheckCardInfo> infos;

    public CardCheckInfoAdapter(Context mContext, List<CheckCardInfo> infos) {
        this.context = mContext;
        this.infos = infos;
    }

    public void setInfos(List<CheckCardInfo> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView, which indexes infos directly, is not reached.
        return infos == null ? 0 : infos.size();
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
        CheckCardInfo info = infos.get(position);
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_cardcheckinfo, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Scaling runs only on a fresh inflation; recycled rows are already scaled.
            AutoUtils.autoSize(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Here type "02" gets the sample card and every other type, null included, gets yongcheng,
        // the opposite default to BindCardAdapter's "03" test.
        if("02".equals(info.getCardType())){
            holder.ivCardImage.setImageResource(R.drawable.card_sample);
        }else{
            holder.ivCardImage.setImageResource(R.drawable.yongcheng);
        }
        holder.tvCardNum.setText(ClutteredUtil.cardBagNum(info.getCardNo()));
        // All three texts are set on every bind so a recycled row shows none of its previous
        // card's values.
        holder.tvApplyTime.setText(ClutteredUtil.formatTimeStr(info.getCreateTime()));
        holder.tvCheckDetail.setText(info.getDetail());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_card_image) ImageView ivCardImage;
        @BindView(R.id.tv_card_num) TextView tvCardNum;
        @BindView(R.id.tv_apply_time) TextView tvApplyTime;
        @BindView(R.id.al_type) AutoLinearLayout alType;
        @BindView(R.id.tv_check_detail) TextView tvCheckDetail;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
