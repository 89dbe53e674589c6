/*
 * Feeds a list of account menu rows, each showing an AccountMenuObj's title with its image
 * resource drawn to the left of the text. Each row is inflated from myaccount_list_itme once and
 * then recycled, with a ViewHolder kept in the row's tag so later binds skip the view lookup.
 */
package com.synelio.nbsmt.usercenter.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.usercenter.bean.AccountMenuObj;

import java.util.ArrayList;

public class AccountMenuAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<AccountMenuObj> items;

	public AccountMenuAdapter(Context context, ArrayList<AccountMenuObj> data) {
		this.context = context;
		this.items = data;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list never asks getView for a row and getView's cast
		// of getItem never sees the null.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = View.inflate(context, R.layout.myaccount_list_itme, null);
			ViewHolder holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		AccountMenuObj data = (AccountMenuObj) getItem(position);
		holder.titleView.setText(data.getTitle());
		// Only the left drawable is set; the zeros leave the top, right and bottom sides without a
		// drawable.
		holder.titleView.setCompoundDrawablesWithIntrinsicBounds(
				data.getImgId(), 0, 0, 0);
		return convertView;
	}
	
	
	static class ViewHolder {
		@BindView(R.id.account_manage_title) TextView titleView;

        ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
	

}
