/*
 * Callback for a tapped item by position, with a variant that also passes an sriId value.
 */
package com.cyrorel.rent.adapter;

import android.view.View;

public interface ItemClickListener {
    void click(View view, int position);

    void clickDetail(View view, int position, long sriId);
}
