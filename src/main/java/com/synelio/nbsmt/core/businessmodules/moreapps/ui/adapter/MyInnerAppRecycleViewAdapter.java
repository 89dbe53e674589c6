/*
 * Shows the user's selected inner apps in a RecyclerView, where an entry with an empty innerAppId
 * is drawn as an empty placeholder slot. A filled entry stores its id as the view tag, so that a
 * tap reports the id through MyInnerAppItemActionListener.onItemClick. A long press starts a drag
 * on the supplied ItemTouchHelper, and moves arrive through OnItemMoveListener.onItemMove. That
 * method reorders the held list in place, tells RecyclerView, and then reports the move to the
 * listener. The list is kept by reference, so the caller's list object is reordered too.
 */
package com.synelio.nbsmt.core.businessmodules.moreapps.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.InnerApp;
import com.synelio.repository.base.component.recycleviewdrag.interfaces.OnDragVHListener;
import com.synelio.repository.base.component.recycleviewdrag.interfaces.OnItemMoveListener;
import com.synelio.repository.base.utils.ScreenUtil;

import java.util.List;

public class MyInnerAppRecycleViewAdapter
        extends RecyclerView.Adapter<MyInnerAppRecycleViewAdapter.MyInnerAppViewHolder>
        implements View.OnClickListener,
        OnItemMoveListener {

    private List<InnerApp> datas;
    private Context context;
    private MyInnerAppItemActionListener myInnerAppItemActionListener;
    private ItemTouchHelper itemTouchHelper;

    public MyInnerAppRecycleViewAdapter(Context context, List<InnerApp> datas, ItemTouchHelper itemTouchHelper, MyInnerAppItemActionListener myInnerAppItemActionListener){
        this.context = context;
        this.datas = datas;
        this.myInnerAppItemActionListener = myInnerAppItemActionListener;
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public MyInnerAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_app_moreapp, parent, false);
        MyInnerAppViewHolder holder = new MyInnerAppViewHolder(view);
        return holder;
    }

    /**
     * This replaces the whole list reference and redraws every row, unlike onItemMove, which edits
     * the current list.
     */
    public void updateDatas(List<InnerApp> datas){
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyInnerAppViewHolder holder, int position) {
        InnerApp innerApp = datas.get(position);
        holder.innerAppId = innerApp.innerAppId;
        // A placeholder row has an empty id: it shows the placeholder background and hides the app
        // area, so nothing in it can be tapped or long-pressed.
        if(TextUtils.isEmpty(innerApp.innerAppId)){
            holder.container.setBackgroundResource(R.drawable.myapp_placeholder);
            holder.appArea.setVisibility(View.INVISIBLE);
        } else{
            // This restores the background captured when the holder was created, because a
            // recycled holder may still carry the placeholder background.
            holder.container.setBackgroundDrawable(holder.defaultBackground);
            holder.appArea.setVisibility(View.VISIBLE);
            holder.appArea.setBackgroundColor(Color.parseColor("#F8F9FA"));
            holder.appName.setText(innerApp.title);
            Glide.with(context).load(innerApp.picUrl).dontAnimate().into(holder.appIcon);
            holder.appStatus.setVisibility(View.VISIBLE);
            holder.appStatus.setImageResource(R.drawable.app_del);
            // onClick reads the id back from this tag, so the tag must be set for every filled
            // row.
            holder.appArea.setTag(innerApp.innerAppId);
            holder.appArea.setOnClickListener(this);
            holder.appArea.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemTouchHelper.startDrag(holder);
                    // Returning true consumes the long press, so it starts a drag without a click.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of throwing.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public void onClick(View v) {
        String nativeAppID = (String)v.getTag();
        // A view without an id tag is ignored.
        if(TextUtils.isEmpty(nativeAppID)){
            return;
        }
        if(this.myInnerAppItemActionListener != null){
            this.myInnerAppItemActionListener.onItemClick(nativeAppID);
        }
    }

    public interface MyInnerAppItemActionListener {
        void onItemClick(String nativeAppID);
        /**
         * The indices are the ones passed to onItemMove, reported after the adapter's list has
         * been reordered.
         */
        void onItemMove(int fromPosition , int toPosition);
    }
    public class MyInnerAppViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {

        public String innerAppId;
        public RelativeLayout container;
        public RelativeLayout appArea;
        public ImageView appIcon;
        public TextView appName;
        public ImageView appStatus;
        private Drawable defaultBackground;

        public MyInnerAppViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout)itemView.findViewById(R.id.container);
            appArea = (RelativeLayout)itemView.findViewById(R.id.appArea);
            appIcon = (ImageView)itemView.findViewById(R.id.appIcon);
            appName = (TextView)itemView.findViewById(R.id.appName);
            appStatus = (ImageView)itemView.findViewById(R.id.appStatus);
            // The background is read before any binding, so it is the layout's own background and
            // can be restored on filled rows.
            defaultBackground = container.getBackground();
            // The cast needs container to be the root of item_app_moreapp, because inflating with
            // the RecyclerView as parent gives only the root RecyclerView.LayoutParams.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)container.getLayoutParams();
            // Each cell gets 2dp side margins, a 6dp bottom margin and no padding.
            layoutParams.leftMargin = ScreenUtil.dp2px(context, 2);
            layoutParams.rightMargin = ScreenUtil.dp2px(context, 2);
            layoutParams.bottomMargin = ScreenUtil.dp2px(context, 6);
            container.setPadding(0, 0, 0, 0);
            container.setLayoutParams(layoutParams);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemFinish() {
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removing the item and then inserting it at the same index matches notifyItemMoved:
        // [A,B,C] with a move from 0 to 2 becomes [B,C] and then [B,C,A].
        InnerApp prev = datas.get(fromPosition);
        datas.remove(fromPosition);
        datas.add(toPosition, prev);
        notifyItemMoved(fromPosition, toPosition);
        if(this.myInnerAppItemActionListener != null){
            this.myInnerAppItemActionListener.onItemMove(fromPosition, toPosition);
        }
    }
}
