/*
 * Drives a suggestion list that shows at most six suggestion keys followed by one closing row, and
 * filters suggestions by case-insensitive substring. getCount adds the closing row only when there
 * is at least one suggestion, getItemViewType picks the row kind by position, and getView binds
 * each kind and sends clicks to two optional listeners. setData copies new suggestions into data
 * and renews the filter's snapshot mBaiduData. The filter always searches that snapshot, then
 * publishResults makes the result list the new data, so the rows shown afterwards come from the
 * filter's output until setData is called again.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.service.entity.SuggestionInfo;

import java.util.ArrayList;

public class SuggestPoiAdapter extends BaseAdapter implements Filterable {
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private static final int ITEM_BAIDU = 0;
    private static final int CLOSE_ITEM = 1;
    private ArrayList<SuggestionInfo> data;
    private ArrayList<SuggestionInfo> mBaiduData;
    public SuggestPoiAdapter(Context context, ArrayList<SuggestionInfo> data) {
        this.mContext = context;
        this.data = data;
    }

    private OnCloseListener onCloseListener;
    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // Six or more suggestions are capped at six rows plus the closing row, so 10 suggestions
        // give 7 rows and 3 give 4. An empty or null list gives 0 rows, so the closing row is
        // hidden too.
        return data!=null ? (data.size()>6?7:(data.size()>0?(data.size()+1):0)) : 0;
    }

    @Override
    public Object getItem(int i) {
        // Rows are not exposed through getItem; the item-click listener receives the position
        // together with the whole list instead.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same cap of six as getCount, so rows 0 to len-1 are suggestions and row len is
        // the closing row. With 3 suggestions, positions 0 to 2 are suggestions and position 3
        // closes.
        int len = data.size()>=6?6:data.size();
        if(position<len){
            return ITEM_BAIDU;
        }else{
            return CLOSE_ITEM;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Declaring two types makes ListView recycle each kind separately, so a reused view's tag
        // always holds the holder class that the casts below expect.
        return 2;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        BaiDuViewHolder baiDuViewHolder = null;
        CloseViewHolder closeViewHolder = null;
        // A new view stores its holder in its tag, and a recycled view gets its holder back from
        // that tag, which avoids repeated findViewById lookups.
        if(view == null){
            switch (type){
                case ITEM_BAIDU:
                    view = View.inflate(mContext,R.layout.item_baidu,null);
                    baiDuViewHolder = new BaiDuViewHolder();
                    baiDuViewHolder.baiduAdrr = (TextView) view.findViewById(R.id.tv_address);
                    view.setTag(baiDuViewHolder);
                    break;
                case CLOSE_ITEM:
                    view = View.inflate(mContext,R.layout.item_close,null);
                    closeViewHolder = new CloseViewHolder();
                    closeViewHolder.close = (TextView) view.findViewById(R.id.tv_close);
                    view.setTag(closeViewHolder);
                    break;
            }
        }else{
            switch (type){
                case ITEM_BAIDU:
                    baiDuViewHolder = (BaiDuViewHolder) view.getTag();
                    break;
                case CLOSE_ITEM:
                    closeViewHolder = (CloseViewHolder) view.getTag();
                    break;
            }
        }
        switch (type){
            case ITEM_BAIDU:
                String name = data.get(i).getKey();
                baiDuViewHolder.baiduAdrr.setText(name);

                // The listener is set again on every bind because a recycled row still carries the
                // listener of its previous position. It captures the current position.
                baiDuViewHolder.baiduAdrr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onItemClickListener != null){
                            // The listener gets the list that data points to at click time, which
                            // may be a filtered list, and looks up the clicked suggestion by its
                            // index.
                            onItemClickListener.onClickListener(i,data);
                        }
                    }
                });
                break;
            case CLOSE_ITEM:
                // The closing row shows no suggestion text; a click on it only reaches
                // onCloseListener, if one is set.
                closeViewHolder.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onCloseListener != null)
                            onCloseListener.close();
                    }
                });
                break;
        }
        return view;
    }

    public interface OnItemClickListener{
        void onClickListener(int i,ArrayList<SuggestionInfo> data);
    }

    public interface OnCloseListener{
        void close();
    }

    /**
     * Replaces the contents of the current list in place rather than swapping the reference, and
     * does not notify the adapter. A null argument is ignored. The filter's snapshot is renewed
     * from the new list.
     */
    public void setData(ArrayList<SuggestionInfo> allPoi) {
        if(allPoi != null){
            if(data != null){
                data.clear();
            } else {
                data = new ArrayList<>();
            }
            data.addAll(allPoi);
            // The snapshot is a separate copy, so later changes to data do not change what the
            // filter searches.
            mBaiduData = new ArrayList<>(data);
        }
    }

    private ArrayFilter mFilter;
    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    private class ArrayFilter extends Filter {
        /**
         * Filter runs this method on a worker thread and publishResults on the UI thread.
         */
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // Takes a snapshot of data on the first filter, unless setData has renewed it. Later
            // filters search this snapshot, not whatever data holds then.
            if (mBaiduData == null) {
                mBaiduData = new ArrayList<>(data);
            }

            if (prefix == null || prefix.length() == 0) {
                results.values = mBaiduData;
                results.count = mBaiduData.size();
            } else {
                // The query and the keys are compared lowercased, and any substring matches, not
                // just a prefix.
                String prefixString = prefix.toString().toLowerCase();

                final ArrayList<SuggestionInfo> unfilteredValues = mBaiduData;
                int count = unfilteredValues.size();

                final ArrayList<SuggestionInfo> newValues = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    final SuggestionInfo pc = unfilteredValues.get(i);
                    if (pc != null) {
                        // For example, the query "Park" lowercases to "park" and matches the key
                        // "Central park road". Null entries in the snapshot are skipped.
                        if(pc.getKey().toLowerCase().contains(prefixString)){
                            newValues.add(pc);
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            // For an empty query the result is the snapshot list itself, so data and mBaiduData
            // share one list until setData renews the snapshot.
            data = (ArrayList<SuggestionInfo>) results.values;
            // With no matches, getCount returns 0, so the closing row disappears along with the
            // suggestions.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    /**
     * Holds the suggestion row's text view, stored in the row view's tag.
     */
    class BaiDuViewHolder{
        TextView baiduAdrr;
    }
    class CloseViewHolder{
        TextView close;
    }
}
