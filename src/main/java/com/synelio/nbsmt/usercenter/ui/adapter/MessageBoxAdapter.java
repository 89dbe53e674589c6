package com.synelio.nbsmt.usercenter.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.usercenter.bean.MessageBoxObj;

import java.util.List;

/**
 * Rows of one message category: title, time and content. In edit mode each row shows a check box
 * that marks the message for deletion (its isSelect flag).
 */
public class MessageBoxAdapter extends BaseAdapter {

    private Context context;
    private List<MessageBoxObj.MSGLISTBean> messages;
    private boolean editMode;

    public MessageBoxAdapter(Context context, List<MessageBoxObj.MSGLISTBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    /**
     * Shows the given list; the screen passes its own list again after changing it.
     */
    public void onRefreshChange(List<MessageBoxObj.MSGLISTBean> messages) {
        this.messages = messages;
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
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MessageBoxObj.MSGLISTBean message = messages.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_message_box, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.titleText.setText(message.getTitle());
        holder.timeText.setText(message.getCreateDate());
        holder.contentText.setText(message.getContent());
        holder.selectBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.selectBox.setChecked(message.isSelect());
        // A click listener rather than a change listener, so filling a recycled row does not mark
        // its new message.
        holder.selectBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message.setSelect(holder.selectBox.isChecked());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView titleText;
        TextView timeText;
        TextView contentText;
        CheckBox selectBox;

        ViewHolder(View view) {
            titleText = (TextView) view.findViewById(R.id.tv_message_title);
            timeText = (TextView) view.findViewById(R.id.tv_message_time);
            contentText = (TextView) view.findViewById(R.id.tv_message_content);
            selectBox = (CheckBox) view.findViewById(R.id.cb_message_select);
        }
    }
}
