/*
 * Lists up to six Baidu map PoiInfo results by name, followed by one close row, and can narrow the
 * results with a text filter. getCount caps the rows at six results plus one, getItemViewType
 * marks the row after the shown results as the close row, and getView reuses convert views per
 * type through their tags. Taps are forwarded to OnItemClickListener with the position and current
 * list, or to OnCloseListener. ArrayFilter copies the list on its first run and then replaces data
 * with each filtered result, so every later filter starts from that first copy.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.cyrorel.rent.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduAdapter extends BaseAdapter implements Filterable {
    private static final int ITEM_BAIDU = 0;
    private static final int CLOSE_ITEM = 1;
    private Context mContext;
    private List<PoiInfo> data;
    /**
     * Copy of data taken on the first filter run; every later filter searches this copy, not the
     * current data.
     */
    private ArrayList<PoiInfo> mBaiduData;
    private ArrayFilter mFilter;

    public BaiduAdapter(Context context, List<PoiInfo> allPoi) {
        this.mContext = context;
        this.data = allPoi;
    }

    private OnCloseListener onCloseListener;

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // Examples: 10 results give 7 rows (six names plus close), 3 give 4, and an empty or null
        // list gives 0, so no close row is shown either.
        int count = 0;
        if (data != null) {
            if (data.size() > 6) {
                count = 6 + 1;
            } else if (data.size() > 0) {
                count = data.size() + 1;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int count;
        // Matches getCount: with 6 or more results, positions 0 to 5 are names and 6 is the close
        // row; with 3, positions 0 to 2 are names and 3 is the close row.
        if (data.size() >= 6) {
            count = 6;
        } else {
            count = data.size();
        }
        return position < count ? ITEM_BAIDU : CLOSE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        //1.得到item的类型
        int itemType = getItemViewType(position);
        //2.ViewHolder的复用
        BaiDuViewHolder baiDuViewHolder = null;
        CloseViewHolder closeViewHolder = null;
        // getViewTypeCount returns 2, so a ListView hands back convert views only of the same
        // type, which keeps the tag casts below consistent.
        if (convertView == null) {
            switch (itemType) {
                case ITEM_BAIDU:
                    convertView = View.inflate(mContext, R.layout.item_baidu, null);
                    baiDuViewHolder = new BaiDuViewHolder();
                    baiDuViewHolder.baiduAdrr = (TextView) convertView.findViewById(R.id.tv_address);
                    convertView.setTag(baiDuViewHolder);
                    break;
                case CLOSE_ITEM:
                    convertView = View.inflate(mContext, R.layout.item_close, null);
                    closeViewHolder = new CloseViewHolder();
                    closeViewHolder.close = (TextView) convertView.findViewById(R.id.tv_close);
                    convertView.setTag(closeViewHolder);
                    break;
            }
        } else {
            switch (itemType) {
                case ITEM_BAIDU:
                    baiDuViewHolder = (BaiDuViewHolder) convertView.getTag();
                    break;
                case CLOSE_ITEM:
                    closeViewHolder = (CloseViewHolder) convertView.getTag();
                    break;
            }
        }
        //3.根据类型绑定数据
        switch (itemType) {
            case ITEM_BAIDU:
                // Safe to index because this type only occurs for positions below both six and the
                // list size.
                String name = data.get(position).name;
                baiDuViewHolder.baiduAdrr.setText(name);
                // The listener is set again on every bind so the captured position matches the row
                // now shown.
                baiDuViewHolder.baiduAdrr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null){
                            onItemClickListener.onClickListener(position,data);
                        }
                    }
                });
                break;
            case CLOSE_ITEM:
                closeViewHolder.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onCloseListener != null) {
                            onCloseListener.close();
                        }
                    }
                });
                break;
        }
        return convertView;
    }

    /**
     * A null argument is ignored; otherwise the contents are replaced in place in the existing
     * list object. No notifyDataSetChanged is called here.
     */
    public void setData(List<PoiInfo> allPoi) {
        if (allPoi != null){
            if (data != null){
                data.clear();
            } else {
                data = new ArrayList<>();
            }
            data.addAll(allPoi);
        }
    }

    class BaiDuViewHolder {
        /**
         * 百度地址
         */
        private TextView baiduAdrr;
    }

    class CloseViewHolder {
        /**
         * 关闭布局
         */
        private TextView close;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            if (mBaiduData == null) {
                // Only the first run copies; later runs reuse this list.
                mBaiduData = new ArrayList<>(data);
            }
            // An empty or null prefix restores the whole copied list.
            if (prefix == null || prefix.length() == 0) {
                results.values = mBaiduData;
                results.count = mBaiduData.size();
            } else {
                // Case-insensitive match: both sides are lower-cased with the default locale.
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<PoiInfo> unfilteredValues = mBaiduData;
                int count = unfilteredValues.size();
                ArrayList<PoiInfo> newValues = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    PoiInfo pc = unfilteredValues.get(i);
                    if (pc != null) {
                        // Lower-cased substring match against the lower-cased prefix. Null
                        // entries and names are skipped.
                        if (pc.name != null && pc.name.toLowerCase().contains(prefixString)) {
                            newValues.add(pc);
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // data now points at the filter's result list; for an empty prefix that is the copy
            // itself.
            data = (List<PoiInfo>) results.values;
            // With no matches the list is invalidated rather than just refreshed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    public interface OnItemClickListener {
        void onClickListener(int position, List<PoiInfo> data);
    }

    public interface OnCloseListener {
        void close();
    }
}
