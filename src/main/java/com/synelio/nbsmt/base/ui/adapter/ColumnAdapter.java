package com.synelio.nbsmt.base.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.ColumnDto;

import java.util.List;

/**
 * Grid of service columns: each item (layout item_column) shows the column's picture and name
 * and carries its ColumnDto as tag, which the click listener reads. The list can grow and shrink
 * in place, as the city page's "更多" button does.
 */
public class ColumnAdapter extends RecyclerView.Adapter<ColumnAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    protected final Context context;
    protected List<ColumnDto> data;
    private ItemClickListener itemClickListener;

    public ColumnAdapter(Context context, List<ColumnDto> data) {
        this.context = context;
        this.data = data;
    }

    public void setmOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Shows list, whose items from position start (inclusive) to end (exclusive) are new.
     */
    public void inserted(List<ColumnDto> list, int start, int end) {
        data = list;
        notifyItemRangeInserted(start, end - start);
    }

    /**
     * Shows list, the items from position start to end (both inclusive) having been removed.
     */
    public void rangeRemoved(List<ColumnDto> list, int start, int end) {
        data = list;
        notifyItemRangeRemoved(start, end - start + 1);
    }

    public void refreshData(List<ColumnDto> list) {
        data = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_column, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ColumnDto dto = data.get(position);
        holder.itemView.setTag(dto);
        holder.name.setText(dto.getFolderName());
        // A column without a picture (the "更多" tile) shows the plain column icon.
        holder.icon.setImageResource(R.drawable.column_default);
        if (dto.getPicUrl() != null && !"".equals(dto.getPicUrl())) {
            ImageLoader.getInstance().displayImage(ApiConfig.BASE_URL + dto.getPicUrl(), holder.icon);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    protected void onItemClick(View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final ImageView modeIcon;

        ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.column_icon);
            name = (TextView) itemView.findViewById(R.id.column_name);
            modeIcon = (ImageView) itemView.findViewById(R.id.column_mode_icon);
        }
    }
}
