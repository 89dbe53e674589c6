package com.synelio.nbsmt.usercenter.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.usercenter.bean.CollectionObj;

import java.util.List;

/**
 * Rows of the saved service points: name and address. In edit mode each row shows a check box
 * that marks the point for deletion (its isSelect flag).
 */
public class CollectionAdapter extends BaseAdapter {

    private Context context;
    private List<CollectionObj.DataGridDataBean.CollectionBean> collections;
    private boolean editMode;

    public CollectionAdapter(Context context, List<CollectionObj.DataGridDataBean.CollectionBean> collections) {
        this.context = context;
        this.collections = collections;
    }

    /**
     * Shows the given list; the screen passes its own list again after changing it.
     */
    public void onRefreshChange(List<CollectionObj.DataGridDataBean.CollectionBean> collections) {
        this.collections = collections;
        notifyDataSetChanged();
    }

    /**
     * true shows the check boxes, false hides them.
     */
    public void setModeStatus(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public int getCount() {
        return collections == null ? 0 : collections.size();
    }

    @Override
    public Object getItem(int position) {
        return collections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CollectionObj.DataGridDataBean.CollectionBean collection = collections.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_collection, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.nameText.setText(collection.getServPosName());
        holder.addressText.setText(collection.getAddress());
        holder.selectBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.selectBox.setChecked(collection.isSelect());
        // A click listener rather than a change listener, so filling a recycled row does not mark
        // its new point.
        holder.selectBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collection.setSelect(holder.selectBox.isChecked());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView nameText;
        TextView addressText;
        CheckBox selectBox;

        ViewHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.tv_collection_name);
            addressText = (TextView) view.findViewById(R.id.tv_collection_address);
            selectBox = (CheckBox) view.findViewById(R.id.cb_collection_select);
        }
    }
}
