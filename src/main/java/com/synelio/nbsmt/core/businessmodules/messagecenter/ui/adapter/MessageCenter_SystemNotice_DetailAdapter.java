/*
 * Renders system notice detail rows with time, title and content, where each '#' in the content
 * becomes a line break. A type of "U" shows the row's action area and a type of "N" hides it.
 * setDatas replaces the list reference without notifying, so the caller must refresh the adapter
 * after calling it. Only the row's clickView reports a tap, and it passes the row's adapter
 * position to the ClickListener.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.SystemNoticeBean;
import com.synelio.repository.base.page.activity.PageBaseActivity;

import java.util.List;

public class MessageCenter_SystemNotice_DetailAdapter extends RecyclerView.Adapter<MessageCenter_SystemNotice_DetailAdapter.SystemNoticeDetailViewHolder> {
    private List<SystemNoticeBean> datas;
    private PageBaseActivity activity;
    private ClickListener clickListener;

    public MessageCenter_SystemNotice_DetailAdapter(PageBaseActivity activity,List<SystemNoticeBean> datas, ClickListener clickListener) {
        this.activity = activity;
        this.datas = datas;
        this.clickListener = clickListener;
    }

    /**
     * Swaps the list reference only, so call notifyDataSetChanged afterwards or the rows keep
     * showing the old data.
     */
    public void setDatas(List<SystemNoticeBean> datas) {
        this.datas = datas;
    }

    @Override
    public SystemNoticeDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messagecenter_systemnoticedetail, parent, false);
        SystemNoticeDetailViewHolder viewHolder = new SystemNoticeDetailViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SystemNoticeDetailViewHolder holder, int position) {
        SystemNoticeBean SystemNoticeDetailBean = datas.get(position);
        holder.time.setText(SystemNoticeDetailBean.updateTime);
        // Example: "a#b#c" becomes "a\nb\nc". String.split drops trailing empty pieces, so "a#b#"
        // gives ["a","b"] and ends as "a\nb" with no final newline.
        StringBuffer buffer = new StringBuffer();
        // When the content is null or empty, the content view's existing text is left as it is.
        if(!TextUtils.isEmpty(SystemNoticeDetailBean.content)){
            String[] contents = SystemNoticeDetailBean.content.split("#");
            for(int i = 0;i<contents.length;i++){
                if(i == contents.length-1){
                    buffer.append(contents[i]);
                }else{
                    buffer.append(contents[i]+"\n");
                }
            }
            holder.content.setText(buffer.toString());
        }
        holder.title.setText(SystemNoticeDetailBean.title);
        // Matching ignores case. Any other type, including null, leaves the action area's
        // visibility unchanged from the last row this holder showed.
        if("U".equalsIgnoreCase(SystemNoticeDetailBean.type)){
            holder.actionArea.setVisibility(View.VISIBLE);
        }else if("N".equalsIgnoreCase(SystemNoticeDetailBean.type)){
            holder.actionArea.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows.
        if (datas != null && datas.size() > 0) {
            return datas.size();
        }
        return 0;
    }

    public class SystemNoticeDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public TextView title;
        public TextView content;
        public LinearLayout actionArea;
        public TextView clickView;

        public SystemNoticeDetailViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.time);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
            actionArea = (LinearLayout) itemView.findViewById(R.id.actionArea);
            clickView = (TextView) itemView.findViewById(R.id.clickView);
            // Taps on the rest of the row do nothing here, and only this view forwards the
            // position.
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (clickListener != null) {
                        clickListener.onClick(position);
                    }
                }
            });
        }
    }

    public interface ClickListener {
        void onClick(int position);
    }
}
