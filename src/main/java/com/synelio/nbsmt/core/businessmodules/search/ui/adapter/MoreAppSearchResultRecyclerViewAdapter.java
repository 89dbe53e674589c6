/*
 * Shows app search results as a list whose position 0 is a fixed header row and whose later
 * positions are one row per SearchResultAppBean. getItemViewType picks header or cell by position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder maps position p to datas
 * index p-1, loading the icon with Glide and highlighting searcKeyWord in the title. updateDatas
 * swaps the list and keyword together and redraws everything. Row clicks reach the
 * UniformItemClickListener with the data index, not the adapter position.
 */
package com.synelio.nbsmt.core.businessmodules.search.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.publicinterfaces.UniformItemClickListener;
import com.synelio.nbsmt.core.businessmodules.search.entity.SearchResultAppBean;
import com.synelio.repository.base.utils.TextHighlightUtil;

import java.util.List;

public class MoreAppSearchResultRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SearchResultAppBean> datas;
    private Context context;
    private String searcKeyWord;
    private UniformItemClickListener uniformItemClickListener;
    /**
     * Both view types are constants, which lets them serve as switch case labels in
     * onCreateViewHolder.
     */
    private final int categoryViewType = 0, cellViewType = 1;

    public MoreAppSearchResultRecyclerViewAdapter(List<SearchResultAppBean> datas,String searcKeyWord,UniformItemClickListener uniformItemClickListener,Context context) {
        this.datas = datas;
        this.context=context;
        this.searcKeyWord=searcKeyWord;
        this.uniformItemClickListener=uniformItemClickListener;
    }

    /**
     * The keyword is replaced along with the list so highlights match the new results;
     * notifyDataSetChanged rebinds all rows, the header included.
     */
    public void updateDatas(List<SearchResultAppBean> datas,String searcKeyWord){
        this.datas=datas;
        this.searcKeyWord=searcKeyWord;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only returns these two values, so one case always matches.
        switch (viewType){
            case categoryViewType:
                holder = new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_searchtype_container, parent, false));
                break;
            case cellViewType:
                holder =new CellViewHolder(LayoutInflater.from(context).inflate(R.layout.item_searchtype_app, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder){
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            categoryViewHolder.moreClickArea.setVisibility(View.GONE);
            categoryViewHolder.typeName.setText("应用服务");
        }else if (holder instanceof CellViewHolder){
            // Position 1 is the first bean, since position 0 is the header.
            SearchResultAppBean bean =datas.get(position-1);
            CellViewHolder cellViewHolder = (CellViewHolder) holder;
            // Hides the separator under the last row: with 3 beans there are 4 positions, and
            // position 3 equals datas.size(), so only that row's line becomes invisible.
            if(datas.size() == position) {
                cellViewHolder.speratorLine.setVisibility(View.INVISIBLE);
            } else {
                cellViewHolder.speratorLine.setVisibility(View.VISIBLE);
            }
            //应用服务
            Glide.with(context).load(bean.picUrl).dontAnimate().into(cellViewHolder.item_icon);
            // An empty or null title sets empty text, so a recycled row does not keep an earlier
            // title.
            if (!TextUtils.isEmpty(bean.title)) {
                cellViewHolder.item_name.setText(TextHighlightUtil.matcherSearchTitle(context, Color.parseColor("#31baf7"), bean.title, searcKeyWord));
            } else {
                cellViewHolder.item_name.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header; a null list shows nothing, not even the header, while an
        // empty list shows the header alone.
        return (datas == null ? 0 : datas.size()+1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position==0){
            return categoryViewType;
        }else{
            return cellViewType;
        }
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView typeName;
        LinearLayout moreClickArea;

        public CategoryViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class CellViewHolder extends RecyclerView.ViewHolder {
        ImageView item_icon;
        TextView item_name;
        View speratorLine;

        public CellViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Subtracts one to turn the adapter position into a datas index, e.g. a click on
            // position 2 reports index 1; the two other arguments are null.
            view.setOnClickListener(v -> {
                if (uniformItemClickListener!=null&&getAdapterPosition()!=0) {
                    uniformItemClickListener.onItemClick(getAdapterPosition() - 1,null, null);
                }
            });
        }
    }

}
