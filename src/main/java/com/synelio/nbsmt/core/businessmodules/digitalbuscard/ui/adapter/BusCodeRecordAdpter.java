/*
 * Adapts a list of BusCodeRecordBean records to ListView rows. Each row view is inflated once,
 * given a ViewHolder stored in its tag, and refilled with name, time, cost and discount text on
 * every getView. Every field is set on both branches, so a recycled row never keeps the previous
 * record's text. setRecords swaps in a new list and asks the list view to redraw.
 */
package com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.digitalbuscard.entity.BusCodeRecordBean;
import com.synelio.repository.base.utils.NullStringVerifyUtil;

import java.util.List;

public class BusCodeRecordAdpter extends BaseAdapter {
     private Context mContext;
    private List<BusCodeRecordBean>  buscodelist;
    /**
     * Leaves the context and list null, so getCount reports 0 until setRecords supplies a list.
     */
    public BusCodeRecordAdpter() {
        super();
    }

    public  BusCodeRecordAdpter(Context c, List<BusCodeRecordBean> buscodelist) {
        this.mContext = c;
        this.buscodelist = buscodelist;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show only after another
     * notifyDataSetChanged.
     */
    public void setRecords(List<BusCodeRecordBean> buscodelist){
        this.buscodelist = buscodelist;
        notifyDataSetChanged() ;
    }

    @Override
    public int getCount() {
        return buscodelist == null? 0 : buscodelist.size(); // 默认返回个数
    }
    @Override
    public Object getItem(int position) {
        return buscodelist.get(position); // 默认返回单个元素
    }

    @Override
    public long getItemId(int position) {
        return position; // 默认返回id
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BusCodeRecordBean record = buscodelist.get(position);
        // Inflation and view lookup happen only for new rows, and recycled rows reuse the holder
        // kept in the tag.
        if (convertView == null) {
            //step1:将xml布局转成View
            convertView = View.inflate(mContext, R.layout.item_buscoderecord, null);
            //step2:初始化viewholder
            ViewHolder holder = new ViewHolder(convertView);
            //step3:将viewholder设置给convertview的tag
            convertView.setTag(holder);
        }
        //step4:取出viewholder
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if(!NullStringVerifyUtil.isNullString(record.busline)){
            // The line name is shown only when busline is non-empty, for example industrycode "A"
            // and busline "12" display as "A 12路"; industrycode itself is not checked.
            holder.tv_buscode_itemname.setText(record.industrycode +" "+record.busline+"路");
        } else {
            holder.tv_buscode_itemname.setText("");
        }
        if(!NullStringVerifyUtil.isNullString(record.dealtime)){
            String time =   ClutteredUtil.formatTimeStr(record.dealtime);
            holder.tv_buscode_itemtime.setText(time);
        } else {
            holder.tv_buscode_itemtime.setText("");
        }
        if(!NullStringVerifyUtil.isNullString(record.price)){
            // The price string is parsed and divided by 100 to two decimals, so "250" shows as
            // "2.50元". A non-numeric string makes parseFloat throw a NumberFormatException.
            Float price =   Float.parseFloat(record.price);
            Float price1 =    price/100;
            holder.tv_buscode_itemcost.setText(String.format("%.2f",price1)+"元");
        } else {
            holder.tv_buscode_itemcost.setText("");
        }
        if(!NullStringVerifyUtil.isNullString(record.preferenceContent)){
            holder.tv_buscode_itemdiscounts.setText(record.preferenceContent);
        } else {
            holder.tv_buscode_itemdiscounts.setText("");
        }
        return convertView;
    }

    /**
     * Holds the row's four text views, bound by ButterKnife from the row view given to the
     * constructor.
     */
    static class ViewHolder {
        TextView tv_buscode_itemname;
        TextView tv_buscode_itemcost;
        TextView tv_buscode_itemtime;
        TextView tv_buscode_itemdiscounts;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
