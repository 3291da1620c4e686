/*
 * Shows the users brought in by an invitation, one row each with the user name, the creation time
 * and the points credited. The constructor keeps the caller's list reference.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.service.entity.InvitationBean;

import java.util.List;

/**
 * 已邀请好友的数据适配器: each invited user, the date and the points earned.
 */
public class InviteAdapter extends BaseAdapter {
    private final Context context;
    private final List<InvitationBean.ActivityUserDtoBean.BeUserListBean> data;

    public InviteAdapter(Context context, List<InvitationBean.ActivityUserDtoBean.BeUserListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only for a fresh row; a recycled row has all three texts overwritten below.
            convertView = View.inflate(context, R.layout.item_invite, null);
        }
        InvitationBean.ActivityUserDtoBean.BeUserListBean bean = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_invite_name)).setText(bean.getBeUsername());
        ((TextView) convertView.findViewById(R.id.tv_invite_date)).setText(bean.getCreateTime());
        ((TextView) convertView.findViewById(R.id.tv_invite_integral)).setText("+" + bean.getUserIntegral());
        return convertView;
    }
}
