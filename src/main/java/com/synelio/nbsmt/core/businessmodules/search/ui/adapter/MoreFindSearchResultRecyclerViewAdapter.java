/*
 * Shows find search results as a list with a fixed header row at position 0 followed by one row
 * per SearchResultFindBean. getItemViewType chooses header or cell by position, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder reads datas at position-1 to fill the image,
 * highlighted title, author and time. processImgs picks the image path per row: a url ending in
 * .gif goes to GifDownloadTask inside the card view, and any other url goes to Glide in the
 * rounded image view. updateDatas replaces list and keyword together and redraws.
 */
package com.synelio.nbsmt.core.businessmodules.search.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.publicinterfaces.UniformItemClickListener;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.GifDownloadTask;
import com.synelio.nbsmt.core.businessmodules.search.entity.SearchResultFindBean;
import com.synelio.repository.base.component.imageview.RoundAngleImageView;
import com.synelio.repository.base.utils.TextHighlightUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MoreFindSearchResultRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SearchResultFindBean> datas;
    private Context context;
    private String searcKeyWord;
    private UniformItemClickListener uniformItemClickListener;
    /**
     * Constant values, so they can label the switch cases in onCreateViewHolder.
     */
    private final int categoryViewType = 0, cellViewType = 1;

    public MoreFindSearchResultRecyclerViewAdapter(List<SearchResultFindBean> datas,String searcKeyWord,UniformItemClickListener uniformItemClickListener,Context context) {
        this.datas = datas;
        this.context=context;
        this.searcKeyWord=searcKeyWord;
        this.uniformItemClickListener=uniformItemClickListener;
    }

    /**
     * List and keyword change together so title highlights follow the new query; all rows, header
     * included, are rebound.
     */
    public void updateDatas(List<SearchResultFindBean> datas,String searcKeyWord){
        this.datas=datas;
        this.searcKeyWord=searcKeyWord;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only 0 and 1 come from getItemViewType, so a holder is created for every position.
        switch (viewType){
            case categoryViewType:
                holder = new CategoryViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_searchtype_container, parent, false));
                break;
            case cellViewType:
                holder =new CellViewHolder(LayoutInflater.from(context).inflate(R.layout.item_searchtype_find, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder){
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            categoryViewHolder.moreClickArea.setVisibility(View.GONE);
            categoryViewHolder.typeName.setText("发现精彩");
        }else if (holder instanceof CellViewHolder){
            CellViewHolder cellViewHolder = (CellViewHolder) holder;
            // Index is position minus one, as position 0 is the header row.
            SearchResultFindBean bean =datas.get(position-1);
            // The last row hides its separator: for 5 beans, position 5 equals datas.size() and
            // gets an invisible line, while positions 1 to 4 get a visible one.
            if(datas.size() == position) {
                cellViewHolder.speratorLine.setVisibility(View.INVISIBLE);
            } else {
                cellViewHolder.speratorLine.setVisibility(View.VISIBLE);
            }
            //发现精彩
            processImgs(cellViewHolder.roundAngleImageView, cellViewHolder.cardView,
                    cellViewHolder.gifImage, cellViewHolder.gifUrlTagView,
                    bean.imgUrl);
            if (!TextUtils.isEmpty(bean.title)) {
                cellViewHolder.title.setText(TextHighlightUtil.matcherSearchTitle(context, Color.parseColor("#31baf7"), bean.title, searcKeyWord));
            } else {
                cellViewHolder.title.setText("");
            }
            // Author and time are set on every bind, like the title, which is cleared when
            // empty.
            cellViewHolder.author.setText(bean.author);
            cellViewHolder.time.setText(bean.time);
        }
    }

    @Override
    public int getItemCount() {
        // Header plus beans: 0 beans gives 1 row, and a null list gives 0.
        return (datas == null ? 0 : datas.size()+1);
    }

    private void processImgs(final RoundAngleImageView roundAngleImageView, final CardView cardView,
                             final GifImageView gifImage, final View gifUrlTagView,
                             final String url) {
        // The check is case sensitive, so a url ending in ".GIF" takes the Glide path. Each branch
        // sets the visibility of both the card and the rounded image, because a recycled row may
        // have been left showing the other kind.
        if (url.endsWith(".gif")) {
            roundAngleImageView.setVisibility(View.GONE);
            // The url is kept as a tag on gifUrlTagView, and that view is passed to the task along
            // with the GIF view.
            gifUrlTagView.setTag(url);
            GifDownloadTask gifDownloadTask = new GifDownloadTask(url, gifImage, gifUrlTagView);
            gifDownloadTask.start(context, null);

            cardView.setVisibility(View.VISIBLE);
        } else {
            cardView.setVisibility(View.GONE);
            // Glide loads into the rounded view without its fade animation.
            Glide.with(context).load(url).dontAnimate().into(roundAngleImageView);
            roundAngleImageView.setVisibility(View.VISIBLE);
        }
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
        RoundAngleImageView roundAngleImageView;
        CardView cardView;
        GifImageView gifImage;
        LinearLayout gifUrlTagView;
        TextView title;
        TextView author;
        TextView time;
        View speratorLine;

        public CellViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                // The header has no listener, so a click here comes from a bean row; subtracting
                // one turns adapter position 3 into data index 2. Both extra arguments are null.
                if (uniformItemClickListener!=null&&getAdapterPosition()!=0) {
                    uniformItemClickListener.onItemClick(getAdapterPosition() - 1,null, null);
                }
            });
        }
    }

}
