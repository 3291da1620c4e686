/*
 * Callback that receives the view and position of a long-pressed item.
 */
package com.cyrorel.rent.adapter;

import android.view.View;

public interface ItemLongClickListener {
    void longClick(View view, int position);
}
