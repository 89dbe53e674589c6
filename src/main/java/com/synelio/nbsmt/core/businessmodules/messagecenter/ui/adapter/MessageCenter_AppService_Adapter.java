package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.AppServiceBean;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.recordmessage.MessagePushGroup;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.activity.MessageCenter_AppServiceDetailActivity;
import com.synelio.repository.base.component.badgeview.Badge;
import com.synelio.repository.base.component.badgeview.QBadgeView;

import java.util.List;

/**
 * One row per app-service message type. Tapping a row clears its badge and opens the detail page
 * for that type.
 */
public class MessageCenter_AppService_Adapter extends RecyclerView.Adapter<MessageCenter_AppService_Adapter.AppService_SystemMessageViewHolder> {

    private List<AppServiceBean> datas;
    private Fragment fragment;
    private View.OnClickListener clickListener;
    private MessagePushGroup oldMessagePushGroup;

    public MessageCenter_AppService_Adapter(Fragment fragment, List<AppServiceBean> datas, View.OnClickListener clickListener, MessagePushGroup oldMessagePushGroup){
        this.fragment = fragment;
        this.datas = datas;
        this.clickListener =clickListener;
        this.oldMessagePushGroup = oldMessagePushGroup;
    }

    /**
     * Replaces only the reference and does no notify, so callers must refresh the view themselves.
     */
    public void setDatas(List<AppServiceBean> datas) {
        this.datas = datas;
    }

    @Override
    public AppService_SystemMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messagecenter_appservcie_systemmessage, parent, false);
        return new AppService_SystemMessageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AppService_SystemMessageViewHolder holder, int position) {
        AppServiceBean bean = datas.get(position);
        holder.title.setText(bean.title);
        holder.daytime.setText(bean.time);
        holder.content.setText(bean.content);
        Glide.with(fragment).load(bean.imageUrl).dontAnimate().into(holder.item_image);
        // Read items set the badge to 0 and unread ones set it to -1.
        if(bean.isReaded) holder.badgeView.setBadgeNumber(0);
        else  holder.badgeView.setBadgeNumber(-1);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if(datas != null && datas.size() > 0)  return datas.size();
        return 0;
    }




    public class AppService_SystemMessageViewHolder extends RecyclerView.ViewHolder{

        public ImageView item_image;
        public TextView title;
        public TextView daytime;
        public TextView content;
        public Badge badgeView;

        public AppService_SystemMessageViewHolder(View itemView) {
            super(itemView);
            item_image = (ImageView)itemView.findViewById(R.id.item_image);
            title = (TextView)itemView.findViewById(R.id.title);
            daytime = (TextView)itemView.findViewById(R.id.daytime);
            content = (TextView)itemView.findViewById(R.id.content);


            // Each holder creates its badge once, bound to the row image. onBindViewHolder only
            // changes its number.
            badgeView = new QBadgeView(fragment.getActivity()).bindTarget(item_image);
            badgeView.setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setShowShadow(false)
                    .setBadgePadding(4, true)
                    .setBadgeBackgroundColor(Color.parseColor("#FF5F5F"));
            badgeView.setBadgeNumber(0);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The badge is cleared right away on click, before isReaded is updated by any
                    // refresh.
                    badgeView.setBadgeNumber(0);
                    int pos = getAdapterPosition();
                    // The row title serves as the category key for the listener tag, the detail
                    // cells and the intent extra.
                    String dataType = datas.get(pos).title;
                    if(clickListener != null){
                        // The tag is set before the listener runs so that the listener can read
                        // the category from the view.
                        v.setTag(dataType);
                        clickListener.onClick(v);
                    }
                    // Without a push group only the listener runs, and no detail page opens.
                    if(oldMessagePushGroup == null) return;
                    // The cells are handed over through a static field, so it must be set before
                    // the activity is started.
                    MessageCenter_AppServiceDetailActivity.cells = oldMessagePushGroup.getCorrespondingCells(dataType);
                    Intent intent = new Intent(fragment.getActivity(), MessageCenter_AppServiceDetailActivity.class);
                    intent.putExtra("category", dataType);
                    fragment.startActivity(intent);
                }
            });

        }
    }

}
