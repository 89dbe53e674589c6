/*
 * Shows news items in a RecyclerView using three row layouts, chosen by each item's type string:
 * three images, one big image or one small image. getItemViewType maps the item to a view type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills in the
 * title, images, labels, author and time. Image URLs ending in ".gif" go to GifDownloadTask and
 * are shown inside a card; other URLs are loaded with Glide. A tap on any row is passed to the
 * shared UniformItemClickListener with the row's adapter position at the time of the tap.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.FindFragmentNewsBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.FindFragmentNewsBeanLabel;
import com.synelio.nbsmt.core.businessmodules.basebusiness.publicinterfaces.UniformItemClickListener;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.GifDownloadTask;
import com.synelio.repository.base.component.imageview.RoundAngleImageView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 发现资讯
 */
public class FindRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Held by reference, not copied, and may be null. getItemCount then reports 0 rows.
     */
    private List<FindFragmentNewsBean>  datas;
    /**
     * Used to inflate row layouts, as the Glide context, and to start GIF downloads.
     */
    private Context                     context;
    /**
     * May be null, in which case taps are ignored.
     */
    private UniformItemClickListener     uniformItemClickListener;

    /**
     * Three-image rows use 0, which is also the value RecyclerView.Adapter's default
     * getItemViewType returns.
     */
    private final int NewsBeanThreeImageViewType = 0;
    private final int NewsBeanOneBigImageViewType = 1;
    private final int NewsBeanOneSmallImageViewType = 2;

    public FindRecyclerViewAdapter(List<FindFragmentNewsBean> datas, UniformItemClickListener uniformItemClickListener, Context context)
    {
        this.datas = datas;
        this.context = context;
        this.uniformItemClickListener = uniformItemClickListener;
    }

    @Override
    public int getItemViewType(int position)
    {
        FindFragmentNewsBean bean = datas.get(position);
        // equalsIgnoreCase is false for a null type, so items without a type fall through to the
        // default at the end.
        if ("threeImage".equalsIgnoreCase(bean.type)) //三图
        {
            return NewsBeanThreeImageViewType;
        }

        if ("oneBig".equalsIgnoreCase(bean.type))//大图
        {
            return NewsBeanOneBigImageViewType;
        }

        if ("oneSmall".equalsIgnoreCase(bean.type))//小图
        {
            return NewsBeanOneSmallImageViewType;
        }

        // Unmatched or null types get the default value 0. For example, a type of "video" returns
        // 0 and is rendered with the three-image layout.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        // Each case inflates with attachToRoot false, so RecyclerView adds the row itself while
        // the parent's layout params still apply.
        switch (viewType)
        {
            case NewsBeanThreeImageViewType:
            {
                View view = LayoutInflater.from(context).inflate(R.layout.item_findnews1, parent, false);
                return new NewsBeanThreeImageViewHolder(view);
            }

            case NewsBeanOneBigImageViewType:
            {
                View view = LayoutInflater.from(context).inflate(R.layout.item_findnews2, parent, false);
                return new NewsBeanOneBigImageViewHolder(view);
            }

            case NewsBeanOneSmallImageViewType:
            {
                View view = LayoutInflater.from(context).inflate(R.layout.item_findnews3, parent, false);
                return new NewsBeanOneSmallImageViewHolder(view);
            }
        }

        // Reached only for a type other than 0, 1 or 2. getItemViewType returns only these three
        // values, so this line is not reached for types this adapter produces.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The holder class, not the bean's type, picks the branch. Both come from the same
        // position, so they agree.
        FindFragmentNewsBean bean = datas.get(position);

        if (holder instanceof NewsBeanThreeImageViewHolder)
        {
            NewsBeanThreeImageViewHolder threeHolder = (NewsBeanThreeImageViewHolder) holder;
            threeHolder.title.setText(bean.title);

            // This layout needs at least three URLs. With two URLs the whole image row is hidden,
            // and URLs after index 2 are ignored.
            if (bean.imgUrls != null && bean.imgUrls.size() >= 3)
            {
                threeHolder.threeImageContainer.setVisibility(View.VISIBLE);

                String url1 = bean.imgUrls.get(0);
                String url2 = bean.imgUrls.get(1);
                String url3 = bean.imgUrls.get(2);

                // Each slot gets its own image view, card, GIF view and tag view, in the same
                // order as the URLs.
                processImgs(threeHolder.image1, threeHolder.gifImage1CardView, threeHolder.gifImage1,threeHolder.gifUrl1TagView, url1);
                processImgs(threeHolder.image2, threeHolder.gifImage2CardView, threeHolder.gifImage2,threeHolder.gifUr12TagView, url2);
                processImgs(threeHolder.image3, threeHolder.gifImage3CardView, threeHolder.gifImage3,threeHolder.gifUr13TagView, url3);

            } else
            {
                threeHolder.threeImageContainer.setVisibility(View.GONE);
            }

            // Labels are set in both directions on every bind, so a recycled row never keeps
            // labels from an earlier item.
            processLabelsContainer(bean.label1, bean.label2, threeHolder.labelsContainer);
            processLabels(bean.label1, threeHolder.label1);
            processLabels(bean.label2, threeHolder.label2);
            threeHolder.author.setText(bean.author);
            threeHolder.time.setText(bean.time);

        } else if (holder instanceof NewsBeanOneBigImageViewHolder)
        {
            NewsBeanOneBigImageViewHolder bigHolder = (NewsBeanOneBigImageViewHolder) holder;
            bigHolder.title.setText(bean.title);

            // The big and small layouts need only one URL and show the first one. An empty or null
            // list hides the image container.
            if (bean.imgUrls != null && bean.imgUrls.size() > 0)
            {
                bigHolder.oneBigImageContainer.setVisibility(View.VISIBLE);
                processImgs(bigHolder.image, bigHolder.gifImageCardView, bigHolder.gifImage, bigHolder.gifUrlTagView, bean.imgUrls.get(0));
            } else
            {
                bigHolder.oneBigImageContainer.setVisibility(View.GONE);
            }

            processLabelsContainer(bean.label1, bean.label2, bigHolder.labelsContainer);
            processLabels(bean.label1, bigHolder.label1);
            processLabels(bean.label2, bigHolder.label2);
            bigHolder.author.setText(bean.author);
            bigHolder.time.setText(bean.time);

        } else if (holder instanceof NewsBeanOneSmallImageViewHolder)
        {
            NewsBeanOneSmallImageViewHolder smallHolder = (NewsBeanOneSmallImageViewHolder) holder;
            smallHolder.title.setText(bean.title);

            if (bean.imgUrls != null && bean.imgUrls.size() > 0)
            {
                smallHolder.oneSmallImageContainer.setVisibility(View.VISIBLE);
                processImgs(smallHolder.image, smallHolder.gifImageCardView, smallHolder.gifImage, smallHolder.gifUrlTagView,bean.imgUrls.get(0));
            } else
            {
                smallHolder.oneSmallImageContainer.setVisibility(View.GONE);
            }

            processLabelsContainer(bean.label1, bean.label2, smallHolder.labelsContainer);
            processLabels(bean.label1, smallHolder.label1);
            processLabels(bean.label2, smallHolder.label2);
            smallHolder.author.setText(bean.author);
            smallHolder.time.setText(bean.time);
        }
    }

    /**
     * Shows exactly one of the two image views for the URL: the GIF card for a ".gif" URL, or the
     * still image otherwise. Both visibilities are set each time, so a recycled row switches
     * cleanly between the two kinds. imgUrl must not be null.
     */
    private void processImgs(RoundAngleImageView imageView,CardView cardView,GifImageView gifImageView,View gifUrlTagView,String imgUrl)
    {
        // The check is case-sensitive, so "a.GIF" takes the Glide branch.
        if (imgUrl.endsWith(".gif"))
        {
            imageView.setVisibility(View.GONE);
            // The URL is stored on the tag view before the download starts. The task is given that
            // same view along with the GIF view.
            gifUrlTagView.setTag(imgUrl);
            GifDownloadTask gifDownloadTask = new GifDownloadTask(imgUrl, gifImageView,gifUrlTagView);
            // The download starts on every bind, including rebinds of a recycled row.
            gifDownloadTask.start(context, null);

            cardView.setVisibility(View.VISIBLE);

        } else
        {
            cardView.setVisibility(View.GONE);
            // dontAnimate turns off Glide's transition when the image is set.
            Glide.with(context).load(imgUrl).dontAnimate().into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public void processLabelsContainer(FindFragmentNewsBeanLabel label1, FindFragmentNewsBeanLabel label2
            , LinearLayout container)
    {
        // The container is hidden only when neither label has text. For example, label1 is null
        // and label2 has text "hot", so the container is shown.
        if ((label1 == null || TextUtils.isEmpty(label1.text)) &&
           (label2 == null || TextUtils.isEmpty(label2.text)))
        {
            container.setVisibility(View.GONE);
        }else {container.setVisibility(View.VISIBLE);}
    }

    public void processLabels(FindFragmentNewsBeanLabel label, TextView labelTv)
    {
        // A label with null or empty text hides its TextView. Otherwise its text and color are
        // applied.
        if (label == null || TextUtils.isEmpty(label.text))
        {
            labelTv.setVisibility(View.GONE);
        } else
        {
            labelTv.setVisibility(View.VISIBLE);
            labelTv.setText(label.text);
            // The color must be a string Color.parseColor accepts, such as "#FF3300"; otherwise it
            // throws IllegalArgumentException during binding.
            labelTv.setTextColor(Color.parseColor(label.color));
        }
    }

    public void updateDatas(List<FindFragmentNewsBean> datas)
    {
        // Replaces the list reference, so later changes to the caller's list show up after the
        // next notify. null is allowed.
        this.datas = datas;
        // Redraws every row, because no finer change information is available.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty.
        return null == datas ? 0 : datas.size();
    }

    /**
     * 带GIF的三图
     */
    class NewsBeanThreeImageViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.image1)
        RoundAngleImageView image1;
        @BindView(R.id.image2)
        RoundAngleImageView image2;
        @BindView(R.id.image3)
        RoundAngleImageView image3;
        @BindView(R.id.labelsContainer)
        LinearLayout labelsContainer;
        @BindView(R.id.label1)
        TextView label1;
        @BindView(R.id.label2)
        TextView label2;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.threeImageContainer)
        LinearLayout threeImageContainer;

        @BindView(R.id.gifImage1CardView)
        CardView gifImage1CardView;
        @BindView(R.id.gifImage1)
        GifImageView gifImage1;
        @BindView(R.id.gifImage2CardView)
        CardView gifImage2CardView;
        @BindView(R.id.gifImage2)
        GifImageView gifImage2;
        @BindView(R.id.gifImage3CardView)
        CardView gifImage3CardView;
        @BindView(R.id.gifImage3)
        GifImageView gifImage3;
        @BindView(R.id.gifUrl1TagView)
        View gifUrl1TagView;
        @BindView(R.id.gifUr12TagView)
        View gifUr12TagView;
        @BindView(R.id.gifUr13TagView)
        View gifUr13TagView;

        public NewsBeanThreeImageViewHolder(View itemView)
        {
            super(itemView);
            // Fills the annotated fields through the matching _ViewBinding class, and must run
            // before any field is used.
            ButterKnife.bind(this, itemView);
            // The lambda passes the holder rather than a position, so onClick reads the position
            // when the tap happens. Positions captured at creation would go stale after the holder
            // is reused.
            itemView.setOnClickListener((view) -> onClick(this));
        }
    }

    /**
     * 带GIF的一大图
     */
    class NewsBeanOneBigImageViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.image)
        RoundAngleImageView image;
        @BindView(R.id.labelsContainer)
        LinearLayout labelsContainer;
        @BindView(R.id.oneBigImageContainer)
        LinearLayout oneBigImageContainer;
        @BindView(R.id.label1)
        TextView label1;
        @BindView(R.id.label2)
        TextView label2;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.gifImageCardView)
        CardView gifImageCardView;
        @BindView(R.id.gifImage)
        GifImageView gifImage;
        @BindView(R.id.gifUrlTagView)
        View gifUrlTagView;


        public NewsBeanOneBigImageViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Same tap routing as the three-image holder.
            itemView.setOnClickListener((view) -> onClick(this));
        }
    }

    /**
     * GIF 小图
     */
    class NewsBeanOneSmallImageViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.image)
        RoundAngleImageView image;
        @BindView(R.id.labelsContainer)
        LinearLayout labelsContainer;
        @BindView(R.id.label1)
        TextView label1;
        @BindView(R.id.label2)
        TextView label2;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.oneSmallImageContainer)
        LinearLayout oneSmallImageContainer;
        @BindView(R.id.gifImageCardView)
        CardView gifImageCardView;
        @BindView(R.id.gifImage)
        GifImageView gifImage;
        @BindView(R.id.gifUrlTagView)
        View gifUrlTagView;


        public NewsBeanOneSmallImageViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Same tap routing as the other holders.
            itemView.setOnClickListener((view) -> onClick(this));
        }
    }

    /**
     * Shared by all three holders, so every row reports taps through one listener.
     */
    private void onClick(RecyclerView.ViewHolder viewHolder)
    {
        if (uniformItemClickListener != null)
        {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is pending,
            // and the listener receives that value unchanged. The second and third arguments are
            // always null here.
            uniformItemClickListener.onItemClick(viewHolder.getAdapterPosition(), null, null);
        }
    }

}
