/*
 * Renders the second level of a trade-area filter list and marks one row as selected. Whether a
 * third level exists depends on threeListBean being non-empty, and that choice drives the arrow,
 * the check mark and the background colours for every row. setSelectItem and refreshSecondData
 * only change state, so the caller must call notifyDataSetChanged for the list to redraw. Rows
 * reuse convertView through a ViewHolder stored as the view's tag.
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
import com.cyrorel.rent.service.entity.ThirdListBean;
import com.cyrorel.rent.utils.UIUtils;

import java.util.List;

public class SecondListAdapter extends BaseAdapter {
    private Context context;
    private List<FirstListBean.TradeareaOneListBean> firstListBean;
    private List<FirstListBean.TradeareaTwoListBean> secondBean;
    private List<ThirdListBean.TradeareaThreeListBean> threeListBean;
    /**
     * Index of the selected row; a value outside 0..count-1 leaves every row unselected.
     */
    private int selectPos = 0;
    /**
     * True when there is no third level to drill into; recomputed at the start of each getView.
     */
    private boolean isEnd = false;

    public SecondListAdapter(Context nearbyHouseActivity, List<FirstListBean.TradeareaTwoListBean> twoListBeen, List<ThirdListBean.TradeareaThreeListBean> threeListBeen, int secondPos) {
        this.context = nearbyHouseActivity;
        this.secondBean = twoListBeen;
        this.threeListBean = threeListBeen;
        this.selectPos = secondPos;
    }

    @Override
    public int getCount() {
        return secondBean != null ? secondBean.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return secondBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The four child views are looked up once per inflated row and then reused through the
        // tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.correct = (TextView) convertView.findViewById(R.id.tv_select);
            viewHolder.arraw = (ImageView) convertView.findViewById(R.id.iv_arraw);
            viewHolder.llBg = (RelativeLayout) convertView.findViewById(R.id.ll_bg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(secondBean.get(position).getTradeareaTwo());

            // Depends only on threeListBean, so every row in one pass gets the same value.
            if ( threeListBean != null && threeListBean.size() > 0){
                isEnd = false;
            }else {
                isEnd = true;
            }

        if (!isEnd) {
            viewHolder.arraw.setVisibility(View.VISIBLE);
        } else {
            viewHolder.arraw.setVisibility(View.GONE);
        }


        if (selectPos == position) {//选中

            // With a third level, the selected row stands out only by its white background against
            // the gray unselected rows; without one, it gets orange text and the check mark.
            if (!isEnd) {
                viewHolder.correct.setVisibility(View.INVISIBLE);
                viewHolder.llBg.setBackgroundColor(UIUtils.getColorResource(context, R.color.white_ffffff));
                viewHolder.tvName.setTextColor(UIUtils.getColorResource(context, R.color.gray_333333));
            } else {
                viewHolder.tvName.setTextColor(UIUtils.getColorResource(context, R.color.orange_fd9800));
                viewHolder.correct.setVisibility(View.VISIBLE);
                viewHolder.llBg.setBackgroundColor(UIUtils.getColorResource(context, R.color.white_ffffff));
            }


        } else {//非选中
            // Without a third level all rows share a white background, so only the text colour and
            // the check mark tell the selected row apart.
            viewHolder.correct.setVisibility(View.INVISIBLE);
            if (!isEnd) {
                viewHolder.llBg.setBackgroundColor(UIUtils.getColorResource(context, R.color.gray_f2f2f2));
            } else {
                viewHolder.llBg.setBackgroundColor(UIUtils.getColorResource(context, R.color.white_ffffff));
            }
            viewHolder.tvName.setTextColor(UIUtils.getColorResource(context, R.color.gray_333333));
        }

        return convertView;
    }

    /**
     * 改变listview的选中项
     */
    public void setSelectItem(int pos) {
        // Does not refresh the list; call notifyDataSetChanged afterwards.
        selectPos = pos;
    }

    class ViewHolder {
        TextView tvName;
        TextView correct;
        ImageView arraw;
        RelativeLayout llBg;
    }

    /**
     * 刷新二级列表数据
     */
    public void refreshSecondData(List<FirstListBean.TradeareaTwoListBean> tradeareaTwoList, List<ThirdListBean.TradeareaThreeListBean> threeListBeen, int secondPos) {
        // Copies into the existing list instead of replacing it; if either list is null, the old
        // rows stay. The selection and the third-level list are updated in every case, and nothing
        // is redrawn until notifyDataSetChanged is called.
        if (tradeareaTwoList != null && secondBean != null) {
            secondBean.clear();
            secondBean.addAll(tradeareaTwoList);
        }
        this.selectPos = secondPos;
        this.threeListBean = threeListBeen;

    }

}
