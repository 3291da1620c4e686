/*
 * Callback that a collection row calls when its favourite icon is tapped, passing the ids, the
 * position and the icon.
 */
package com.cyrorel.rent.adapter;

import android.view.View;
import android.widget.ImageView;

/**
 * 点击取消收藏的回调接口
 */
public interface DismissCollection {
    void dismissCollection(View v, long sriId, long srcId, int position, ImageView ivPopularHouseEnshrined);
}
