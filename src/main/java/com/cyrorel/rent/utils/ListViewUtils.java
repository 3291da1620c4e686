/*
 * Sets a ListView's or GridView's layout height to the sum of its measured items, spacing and
 * padding, so every item shows at once inside an outer scrolling layout. Each adapter item is
 * built with getView and measured without constraints.
 */
package com.cyrorel.rent.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 嵌在滚动布局里的 ListView/GridView 按内容算出高度
 */
public class ListViewUtils {

    /**
     * 每行取该行最高的一项,行间加上竖直间距
     */
    public static void fixGridViewHeight(GridView gridView, int numColumns) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        int rows = 0;
        // Steps one row at a time; the inner bound stops at the adapter's end, so a last partial
        // row is still measured. Example: 7 items in 3 columns give rows of 3, 3 and 1, and 2
        // spacings. numColumns must be positive, or the loop never advances.
        for (int i = 0; i < adapter.getCount(); i += numColumns) {
            int rowHeight = 0;
            for (int j = i; j < i + numColumns && j < adapter.getCount(); j++) {
                View item = adapter.getView(j, null, gridView);
                // measure(0, 0) passes UNSPECIFIED for both sides, so each item reports its
                // natural height with no width limit.
                item.measure(0, 0);
                rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            }
            totalHeight += rowHeight;
            rows++;
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Math.max keeps an empty adapter from adding a negative spacing.
        params.height = totalHeight + gridView.getVerticalSpacing() * Math.max(rows - 1, 0)
                + gridView.getPaddingTop() + gridView.getPaddingBottom();
        gridView.setLayoutParams(params);
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers fall only between items, so there are count - 1 of them.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }
}
