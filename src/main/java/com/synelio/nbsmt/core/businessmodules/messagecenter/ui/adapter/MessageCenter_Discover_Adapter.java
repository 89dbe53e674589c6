/*
 * RecyclerView adapter for discovery entries owned by a fragment; each row shows title, time,
 * content, author and an image loaded with Glide. Tapping a row looks up its bean by adapter
 * position and asks InnerAppForwardHelper to open that bean's innerAppId, passing h5Info parsed as
 * JSON when present. The list is shared by reference with its owner, which must notify the adapter
 * after changing it.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.DiscoveryBean;
import com.synelio.repository.base.component.imageview.RoundAngleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCenter_Discover_Adapter extends RecyclerView.Adapter<MessageCenter_Discover_Adapter.DiscoverViewHolder> {

    private List<DiscoveryBean> datas;
    private Fragment fragment;

    public MessageCenter_Discover_Adapter(Fragment fragment, List<DiscoveryBean> datas){
        this.fragment = fragment;
        this.datas = datas;
    }

    /**
     * Only swaps the reference and makes no notify call, so the caller must notify afterwards.
     */
    public void setDatas(List<DiscoveryBean> datas) {
        this.datas = datas;
    }

    @Override
    public DiscoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messagecenter_discover, parent, false);
        return new DiscoverViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DiscoverViewHolder holder, int position) {

        DiscoveryBean bean = datas.get(position);
        holder.title.setText(bean.title);
        holder.time.setText(bean.updateTime);
        holder.content.setText(bean.content);
        holder.author.setText(bean.author);
        // Glide.with(fragment) ties the load to the fragment's lifecycle, so a pending load is
        // dropped when the fragment is destroyed; dontAnimate sets the image without a transition.
        Glide.with(fragment).load(bean.imgUrls).dontAnimate().into(holder.img);
    }

    @Override
    public int getItemCount() {

        // A null or empty list gives zero rows.
        if (datas != null && datas.size() > 0) return datas.size();
        return 0;
    }




    public class DiscoverViewHolder extends RecyclerView.ViewHolder{

        public TextView time;
        public TextView title;
        public TextView author;
        public RoundAngleImageView img;
        public TextView content;
        public TextView clickView;


        public DiscoverViewHolder(View view){
            super(view);
            time = (TextView)view.findViewById(R.id.time);
            title = (TextView)view.findViewById(R.id.title);
            author = (TextView)view.findViewById(R.id.author);
            img = (RoundAngleImageView) view.findViewById(R.id.img);
            content = (TextView)view.findViewById(R.id.content);
            clickView = (TextView)view.findViewById(R.id.clickView);

            // The whole row is clickable; the position is read at click time instead of bind time,
            // so it reflects where the row is now after items move.
            view.setOnClickListener(view1 -> {
                int pos = getAdapterPosition();
                DiscoveryBean dataBean = datas.get(pos);
                try {
                    JSONObject extInfo = null;
                    // An empty or null h5Info passes a null extInfo. Malformed JSON throws
                    // JSONException, which is caught below, so no forward happens.
                    if(!TextUtils.isEmpty(dataBean.h5Info)) extInfo = new JSONObject(dataBean.h5Info);
                    InnerAppForwardHelper.getInstance().requestForwardApp(dataBean.innerAppId, extInfo, fragment.getActivity());
                } catch (JSONException e) { e.printStackTrace(); }

            });
        }
    }

}
