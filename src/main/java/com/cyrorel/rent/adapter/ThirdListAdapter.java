/*
 * Drives a plain list of third-level trade-area names in which one row, given by selectPos, is
 * highlighted. getView reuses rows through a ViewHolder tag and resets every visual property on
 * each bind, so a recycled row never keeps another row's highlight. The constructor, setSelectItem
 * and refreshThirdData change the state but do not redraw the list.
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
import com.cyrorel.rent.service.entity.ThirdListBean;
import com.cyrorel.rent.utils.UIUtils;

import java.util.List;

public class ThirdListAdapter extends BaseAdapter {
    private Context context;
    private List<ThirdListBean.TradeareaThreeListBean> threeListBeen;
    /**
     * Index of the highlighted row. If it matches no position, no row is highlighted.
     */
    private int selectPos = 0;

    public ThirdListAdapter(Context activityContext, List<ThirdListBean.TradeareaThreeListBean> threeListBeen, int thirdPos) {
        this.context = activityContext;
        this.threeListBeen = threeListBeen;
        this.selectPos = thirdPos;
    }

    @Override
    public int getCount() {
        return threeListBeen != null ? threeListBeen.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return threeListBeen.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (null == view) {
            view = View.inflate(context, R.layout.list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.correct = (TextView) view.findViewById(R.id.tv_select);
            viewHolder.arraw = (ImageView) view.findViewById(R.id.iv_arraw);
            viewHolder.llBg = (RelativeLayout) view.findViewById(R.id.ll_bg);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        // The background and the arrow are reset on every bind because recycled rows may have been
        // changed elsewhere, and this list always shows them white and without the arrow.
        viewHolder.llBg.setBackgroundColor(UIUtils.getColorResource(context, R.color.white_ffffff));

        viewHolder.arraw.setVisibility(View.GONE);
        viewHolder.tvName.setText(threeListBeen.get(i).getTradeareaThree());

        // The selected row gets orange text and a visible check mark. Other rows use INVISIBLE
        // rather than GONE, so the check mark's space is kept and the text does not shift.
        if (selectPos == i) {
            viewHolder.tvName.setTextColor(UIUtils.getColorResource(context, R.color.orange_fd9800));
            viewHolder.correct.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvName.setTextColor(UIUtils.getColorResource(context, R.color.gray_333333));
            viewHolder.correct.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    public void refreshThirdData(List<ThirdListBean.TradeareaThreeListBean> thirdListBean) {
        // Copies into the existing list instead of replacing the reference, and does nothing if
        // either list is null. The caller must still notify the adapter.
        if(thirdListBean!=null&&threeListBeen!=null){
            threeListBeen.clear();
            threeListBeen.addAll(thirdListBean);
        }
    }

    /**
     * Only stores the index; the highlight moves on the next redraw.
     */
    public void setSelectItem(int pos){
        selectPos = pos;
    }

    class ViewHolder {
        TextView tvName, correct;
        ImageView arraw;
        RelativeLayout llBg;
    }

}
