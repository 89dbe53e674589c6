/*
 * Binds a list of system messages to RecyclerView rows. Each row shows the name, update time and
 * content, plus an icon loaded with Glide that carries a red badge while the message is unread.
 * The adapter keeps the list it was given, so the caller's later changes appear only after it
 * notifies the adapter. Tapping a row clears that row's badge and passes the row's name and
 * position to the ClickListener supplied at construction. The holder is an inner class because it
 * reads the adapter's fragment, list and listener.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.adapter;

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
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.SystemMessageBean;
import com.synelio.repository.base.component.badgeview.Badge;
import com.synelio.repository.base.component.badgeview.QBadgeView;

import java.util.List;

public class MessageCenter_SystemMessage_Adapter extends RecyclerView.Adapter<MessageCenter_SystemMessage_Adapter.AppService_SystemMessageViewHolder> {
    private List<SystemMessageBean> datas;
    private Fragment fragment;
    private ClickListener clickListener;

    public MessageCenter_SystemMessage_Adapter(Fragment fragment, List<SystemMessageBean> datas, ClickListener clickListener) {
        this.fragment = fragment;
        this.datas = datas;
        this.clickListener = clickListener;
    }

    @Override
    public AppService_SystemMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messagecenter_appservcie_systemmessage, parent, false);
        AppService_SystemMessageViewHolder viewHolder = new AppService_SystemMessageViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AppService_SystemMessageViewHolder holder, int position) {
        SystemMessageBean systemMessageBean = datas.get(position);
        holder.title.setText(systemMessageBean.name);
        holder.daytime.setText(systemMessageBean.updateTime);
        holder.content.setText(systemMessageBean.content);
        // Glide.with(fragment) ties the image request to the fragment's lifecycle, and dontAnimate
        // skips the transition when the image arrives.
        Glide.with(fragment).load(systemMessageBean.icon).dontAnimate().into(holder.item_image);

        // The badge is set on every bind, with 0 for read rows and -1 for unread ones, because
        // holders are recycled and would otherwise keep an earlier row's badge.
        if(systemMessageBean.isReaded){
            holder.badgeView.setBadgeNumber(0);
        }else{
            holder.badgeView.setBadgeNumber(-1);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows, so onBindViewHolder is never
        // reached with a null list.
        if (datas != null && datas.size() > 0) {
            return datas.size();
        }
        return 0;
    }


    public class AppService_SystemMessageViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView daytime;
        public TextView content;
        public ImageView item_image;
        public Badge badgeView;

        public AppService_SystemMessageViewHolder(View itemView) {
            super(itemView);
            item_image = (ImageView) itemView.findViewById(R.id.item_image);
            title = (TextView) itemView.findViewById(R.id.title);
            daytime = (TextView) itemView.findViewById(R.id.daytime);
            content = (TextView) itemView.findViewById(R.id.content);

            // The badge is attached to the row's icon and uses the fragment's activity as its
            // context.
            badgeView = new QBadgeView(fragment.getActivity()).bindTarget(item_image);
            badgeView.setBadgeGravity(Gravity.END | Gravity.TOP).setShowShadow(false).setBadgePadding(4, true).setBadgeBackgroundColor(Color.parseColor("#FF5F5F"));
            badgeView.setBadgeNumber(0);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the view is updated here and the bean's isReaded stays as it was, so
                    // rebinding this row brings the badge back unless the listener marks the data
                    // as read.
                    badgeView.setBadgeNumber(0);
                    // The position is read at click time, so it reflects any moves since the row
                    // was bound.
                    int position = getAdapterPosition();
                    String textValue = datas.get(position).name;
                    if (clickListener != null) {
                        clickListener.onClick(textValue, position);
                    }
                }
            });
        }
    }

    /**
     * Receives the tapped row's message name and adapter position.
     */
    public interface ClickListener {
        void onClick(String textValue, int position);
    }
}
