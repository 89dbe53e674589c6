/*
 * Lists app-service message categories taken from the MessageCenterActivity's MessagePushGroup. On
 * every page show it rebuilds the row data from each category's first message, then either creates
 * the adapter or notifies it, and shows a no-message tip when there are no categories. The click
 * listener handed to the adapter matches the tapped view's tag against category names, marks the
 * matching category as read and asks the activity to write the group to file. The view fields are
 * not assigned in this class, so initView relies on them being set by the time onFinishBindView
 * runs.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.AppServiceBean;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.recordmessage.AppMessageCategory;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.recordmessage.MessagePushGroup;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.activity.MessageCenterActivity;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.adapter.MessageCenter_AppService_Adapter;
import com.synelio.nbsmt.core.pagebase.fragment.NBSMTPageBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AppServiceFragment extends NBSMTPageBaseFragment {

    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private MessageCenter_AppService_Adapter messageCenter_appService_adapter;
    private List<AppServiceBean> datas = new ArrayList<>();
    LinearLayout nomessageTipContainer;
    /**
     * The group from the latest page show, which the click listener searches when marking a
     * category as read.
     */
    private MessagePushGroup oldMessagePushGroup;

    ImageView noMessageIcon;
    @Override
    protected ViewGroup onInitContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflateViewGroup(inflater, R.layout.fragment_appservice_systemmessage);
    }

    @Override
    protected void onFinishBindView() {
        initView();
    }

    public void initView() {
        // A new LinearLayoutManager is built here and also kept in the linearLayoutManager field.
        recyclerView.setLayoutManager(generateLayoutManager());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onPageShow() {
        super.onPageShow();
        // The group is fetched again on every show, so changes made to it elsewhere appear when
        // the page returns.
        oldMessagePushGroup = ((MessageCenterActivity) getActivity()).getOldMessagePushGroup();
        // A null group, a null category list or an empty one shows the tip instead, and the
        // existing rows are only hidden, not cleared.
        if(oldMessagePushGroup != null && oldMessagePushGroup.group != null && !oldMessagePushGroup.group.isEmpty()){
            datas.clear();
            for(AppMessageCategory category:oldMessagePushGroup.group){
                AppServiceBean appServiceBean = new AppServiceBean();
                appServiceBean.title = category.name;
                // Only the first message of each category is used, so every category needs at
                // least one message or get(0) throws.
                appServiceBean.content = category.message.get(0).content;
                appServiceBean.imageUrl = category.message.get(0).iconUrl;
                appServiceBean.time = category.message.get(0).time;
                appServiceBean.isReaded = category.isReaded;
                datas.add(appServiceBean);
            }
            showHideNoMessagesTip(false);
            if (messageCenter_appService_adapter == null) {
                // The adapter receives the same datas list, which is why the clear-and-refill
                // above followed by notifyDataSetChanged is enough on later shows.
                messageCenter_appService_adapter = new MessageCenter_AppService_Adapter(this, datas, clickListener,oldMessagePushGroup);
                recyclerView.setAdapter(messageCenter_appService_adapter);
            } else {
                messageCenter_appService_adapter.notifyDataSetChanged();
            }
        }else{
            showHideNoMessagesTip(true);
        }
    }

    public void showHideNoMessagesTip(boolean isShow) {
        if (isShow) {
            // The icon background is set each time the tip is shown.
            noMessageIcon.setBackgroundResource(R.drawable.messagecenter_nomessage);
            nomessageTipContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            nomessageTipContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    private View.OnClickListener clickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // The view's tag is compared with the category names. Only the first category with an
            // equal name is marked, so later categories with the same name are left unread.
            String tag = (String)v.getTag();
            if(!TextUtils.isEmpty(tag) && oldMessagePushGroup != null && oldMessagePushGroup.group != null){
                for(AppMessageCategory entry:oldMessagePushGroup.group){
                    if(tag.equals(entry.name)){
                        entry.isReaded = true;
                        ((MessageCenterActivity) getActivity()).updateMessageGroupToFile();
                        return;
                    }
                }
            }
        }
    };


    /**
     * Each call builds a new vertical manager and overwrites the linearLayoutManager field.
     */
    public LinearLayoutManager generateLayoutManager() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        return linearLayoutManager;
    }
}
