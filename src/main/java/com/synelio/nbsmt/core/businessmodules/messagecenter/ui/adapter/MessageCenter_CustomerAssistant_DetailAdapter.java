/*
 * RecyclerView adapter for customer assistant entries; each row shows the update time, question
 * time, question text and reply. It reads from a list supplied by its owner and keeps it by
 * reference, so the owner changes that list and then notifies the adapter. Each row's clickView
 * logs an analytics event and opens FeedbackActivity from the stored activity.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal.FeedbackActivity;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.CustomerAssistantBean;
import com.synelio.repository.base.page.activity.PageBaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MessageCenter_CustomerAssistant_DetailAdapter extends RecyclerView.Adapter<MessageCenter_CustomerAssistant_DetailAdapter.CustomerAssistantDetailViewHolder> {

    private List<CustomerAssistantBean> datas;
    private PageBaseActivity activity;

    public MessageCenter_CustomerAssistant_DetailAdapter(PageBaseActivity activity, List<CustomerAssistantBean> datas){
        this.activity = activity;
        this.datas = datas;
    }

    /**
     * Only swaps the reference and makes no notify call, so the caller must notify afterwards for
     * the rows to change.
     */
    public void setDatas(List<CustomerAssistantBean> datas) {
        this.datas = datas;
    }

    @Override
    public CustomerAssistantDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messagecenter_customerassistantdetail, parent, false);
        return new CustomerAssistantDetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomerAssistantDetailViewHolder holder, int position) {
        // The position comes from RecyclerView and is valid only while datas still matches the
        // count last reported.
        CustomerAssistantBean bean = datas.get(position);
        holder.time.setText(bean.updateTime);
        holder.questionTime.setText(bean.questionTime);
        holder.question.setText(bean.questionContent);
        holder.response.setText(bean.replyContent);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so the adapter can exist before any data has
        // arrived.
        if(datas != null && datas.size() > 0) return datas.size();
        return 0;
    }




    public class CustomerAssistantDetailViewHolder extends RecyclerView.ViewHolder{

        public TextView time;
        public TextView questionTime;
        public TextView question;
        public TextView response;
        public TextView clickView;

        public CustomerAssistantDetailViewHolder(View view){
            super(view);
            time = (TextView)view.findViewById(R.id.time);
            questionTime = (TextView)view.findViewById(R.id.questionTime);
            question = (TextView)view.findViewById(R.id.question);
            response = (TextView)view.findViewById(R.id.response);
            clickView = (TextView)view.findViewById(R.id.clickView);


            // Set once per holder when it is created and never reads the position, so every row's
            // button opens the same feedback screen.
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(activity, "ServiceAssistantContinueFeedback");
                    Intent intent = new Intent(activity, FeedbackActivity.class);
                    activity.startActivity(intent);
                }
            });
        }


    }

}
