/*
 * Lists first-level trade areas by name and marks one row as selected. The selected index comes
 * from the constructor and setSelectItem, and getView compares it with each position to choose the
 * row background. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.service.entity.FirstListBean;
import com.cyrorel.rent.utils.UIUtils;

import java.util.List;

public class FirstListAdapter extends BaseAdapter {

    private List<FirstListBean.TradeareaOneListBean> firstListBean;
    private Context context;
    /**
     * Index of the highlighted row; no row matches if it is outside 0 to size-1.
     */
    private int selectPos=0;

    public FirstListAdapter(Context nearbyHouseActivity, List<FirstListBean.TradeareaOneListBean> oneListBeen, int firstPos) {
        this.context=nearbyHouseActivity;
        this.firstListBean=oneListBeen;
        this.selectPos=firstPos;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return firstListBean!=null?firstListBean.size():0;
    }

    @Override
    public Object getItem(int i) {
        return firstListBean.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;

        if (view == null) {

            view = View.inflate(context, R.layout.list_item, null);

            viewHolder = new ViewHolder();

            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.correct = (TextView) view.findViewById(R.id.tv_select);
            viewHolder.arraw = (ImageView) view.findViewById(R.id. iv_arraw);
            viewHolder.llBg= (RelativeLayout) view.findViewById(R.id.ll_bg);

            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tvName.setText(firstListBean.get(position).getTradeareaOne());

        // The selected row's background ends as white_ffffff and every other row's as gray_f2f2f2.
        if (selectPos==position) {
            viewHolder.llBg.setBackgroundColor(UIUtils.getColorResource(context,R.color.orange_fd9800));
            viewHolder.llBg.setBackgroundColor(UIUtils.getColorResource(context,R.color.white_ffffff));
        }else{
            viewHolder.llBg.setBackgroundColor(UIUtils.getColorResource(context,R.color.gray_333333));
            viewHolder.llBg.setBackgroundColor(UIUtils.getColorResource(context,R.color.gray_f2f2f2));
        }

        return view;
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged to redraw the highlight.
     */
    public void setSelectItem(int pos) {
        this.selectPos=pos;
    }

    /**
     * Holds the looked-up views so a recycled row skips findViewById.
     */
    class ViewHolder {

        TextView tvName;
        TextView correct;
        ImageView arraw;
        RelativeLayout llBg;

    }
}
