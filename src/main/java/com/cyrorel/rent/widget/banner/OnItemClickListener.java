package com.cyrorel.rent.widget.banner;

/**
 * Receives only the position, not the view that was clicked.
 */
public interface OnItemClickListener {

    /**
     * 条目点击事件
     *
     * @param position 位置
     */
    void onItemClick(int position);
}
