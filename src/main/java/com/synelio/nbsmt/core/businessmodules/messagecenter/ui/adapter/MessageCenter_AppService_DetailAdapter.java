/*
 * Feeds a RecyclerView with app-service messages. It keeps the list it is given, inflates one item
 * layout per row, and copies each bean's time and content into that row's two TextViews. The list
 * is stored as a reference, so entries the caller adds or removes appear only after the caller
 * notifies the adapter.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.MessageDetailBean_AppService;
import com.synelio.repository.base.page.activity.PageBaseActivity;

import java.util.List;

/**
 * Each row shows one app-service message: its time and its content, whose category name the
 * page has already highlighted.
 */
public class MessageCenter_AppService_DetailAdapter extends RecyclerView.Adapter<MessageCenter_AppService_DetailAdapter.AppServiceDetailViewHolder> {

    private List<MessageDetailBean_AppService> datas;

    public MessageCenter_AppService_DetailAdapter(PageBaseActivity activity, List<MessageDetailBean_AppService> datas) {
        this.datas = datas;
    }

    @Override
    public AppServiceDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the item layout's own layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messagecenter_appservicedetail, parent, false);
        return new AppServiceDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppServiceDetailViewHolder holder, int position) {
        // content is a SpannableString, so setText keeps its highlight. A null time or content
        // leaves that TextView showing nothing.
        MessageDetailBean_AppService bean = datas.get(position);
        holder.time.setText(bean.time);
        holder.content.setText(bean.content);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if (datas != null && datas.size() > 0) return datas.size();
        return 0;
    }

    /**
     * The holder is a non-static inner class, so each holder also references its adapter.
     */
    public class AppServiceDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public TextView content;

        public AppServiceDetailViewHolder(View view) {
            super(view);
            // findViewById runs once per holder, so rebinding a recycled row needs no lookups.
            time = (TextView) view.findViewById(R.id.time);
            content = (TextView) view.findViewById(R.id.content);
        }
    }
}
