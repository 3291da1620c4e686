/*
 * Base RecyclerView adapter that holds a list of T, a Context, click and long-click listeners, the
 * parent view and a scrolling flag for subclasses. Subclasses supply views by extending
 * MyViewHolder and implementing the binding methods. setData and addList refresh the whole list;
 * clearData does not.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView 的适配器基类
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.MyViewHolder> {
    /**
     * Holds the caller's list by reference, so changes made here also appear in the caller's list.
     */
    protected List<T> tList;
    /**
     * 父布局
     */
    public ViewGroup parent;
    /**
     * 是否滚动
     */
    public boolean isScrolled;
    protected Context context;

    /**
     * 构造方法
     *
     * @param tList
     */
    public BaseRecyclerAdapter(List<T> tList, Context context) {
        this.tList = tList;
        this.context = context;
    }

    /**
     * 设置条目的点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ItemLongClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(ItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public ItemClickListener onItemClickListener;

    /**
     * 设置数据源
     *
     * @param list
     */
    public void setData(List<T> list) {
        this.tList = list;
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearData(){
        // Empties the list in place without notifying, so the RecyclerView shows old rows until
        // notified.
        tList.clear();
    }

    public void addList(List<T> list, int position) {
        // The position must be between 0 and the list size, or addAll throws
        // IndexOutOfBoundsException. The whole data set is refreshed, not just the inserted range.
        this.tList.addAll(position, list);
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class, so each holder belongs to one adapter instance.
     */
    public abstract class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only stores the flag; subclasses read isScrolled.
     */
    public void setScrolling(boolean isScrolled) {
        this.isScrolled = isScrolled;
    }
}
