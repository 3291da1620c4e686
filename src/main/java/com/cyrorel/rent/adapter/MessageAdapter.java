/*
 * Shows push messages as list rows. Each row has an icon and type label picked from the message's
 * numeric type, plus the message's time and content text. Rows are recycled through a ViewHolder
 * kept in the view's tag.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.service.entity.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private final Context context;
    private List<MessageBean.NewsPushListBean> newPushList ;

    public MessageAdapter(Context messageActivity, List<MessageBean.NewsPushListBean> newsPushList) {
        this.context = messageActivity;
        this.newPushList = newsPushList;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both yield zero rows, so the list may be null until data
        // arrives; getItem and getView index it directly and are only called for positions below
        // this count.
        return newPushList != null && newPushList.size() > 0 ?  newPushList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return newPushList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot, not the message, when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_message_layout, null);
            holder = new ViewHolder();
            holder.ivIcon = (ImageView) view.findViewById(R.id.iv_message_icon);
            holder.tvMsgType = (TextView) view.findViewById(R.id.tv_message_type);
            holder.tvMsgDate = (TextView) view.findViewById(R.id.tv_message_date);
            holder.tvMsgInfo = (TextView) view.findViewById(R.id.tv_message_info);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        MessageBean.NewsPushListBean data = newPushList.get(position);
        int type = data.getType();
        // Types 3, 1 and 2 pick the system, feedback and push labels respectively. Any other type
        // leaves the reused icon and label as they were, while the date and content are rewritten
        // for every row.
        if (type == 3) {
            holder.ivIcon.setImageResource(R.drawable.no_msg);
            holder.tvMsgType.setText("系统消息");
        } else if (type == 1) {
            holder.ivIcon.setImageResource(R.drawable.feedback_no_msg);
            holder.tvMsgType.setText("反馈消息");
        } else if (type == 2) {
            holder.ivIcon.setImageResource(R.drawable.push_no_msg);
            holder.tvMsgType.setText("推送消息");
        }
        holder.tvMsgDate.setText(data.getTime());
        holder.tvMsgInfo.setText(data.getContent());
        return view;
    }

    class ViewHolder {
        ImageView ivIcon;
        TextView tvMsgType;
        TextView tvMsgDate;
        TextView tvMsgInfo;
    }


}
