/*
 * Feeds a ViewPager with up to five topic images loaded by Glide. Each page is a new ImageView
 * that is added to the container in instantiateItem and removed in destroyItem, and the view
 * itself serves as the page's key. Tapping a page opens TourismFingerpostActivity with that
 * topic's title, page URL and share URL. A null list gives a single page with the default image
 * and no click action.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyrorel.rent.R;
import com.cyrorel.rent.app.KeyConfig;
import com.cyrorel.rent.service.entity.FirstBean;
import com.cyrorel.rent.ui.activity.TourismFingerpostActivity;

import java.util.List;

public class TopicRecommendAdapter extends PagerAdapter {
    private List<FirstBean.RoomInfoRwsultBean.SpecialInfoBean> imgs;
    private Context context;

    public TopicRecommendAdapter(List<FirstBean.RoomInfoRwsultBean.SpecialInfoBean> imgs, Context context) {
        this.context = context;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        // For example, 8 topics show 5 pages and 3 show 3. A null list still yields one page so
        // the pager is never empty.
        return imgs != null ? (imgs.size() > 5 ? 5 : imgs.size()) : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself, so a page matches its key only by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // FIT_XY stretches each image to fill the page without keeping its aspect ratio.
        ImageView iv = new ImageView(container.getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_XY);

        if (imgs == null) {
            // Only reached when imgs is null, with position 0 because getCount returns 1 then.
            Glide.with(context).load(R.drawable.abc_default).placeholder(R.drawable.abc_default).into(iv);
        } else {
            Glide.with(context).load(imgs.get(position).getPicture()).placeholder(R.drawable.abc_default).into(iv);
            // The topic is read again at click time, so the click uses whatever the list holds at
            // that position then.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FirstBean.RoomInfoRwsultBean.SpecialInfoBean specialInfoBean = imgs.get(position);
                    Intent intent = new Intent(context, TourismFingerpostActivity.class);
                    intent.putExtra(KeyConfig.SKIP_PAGE, true);
                    intent.putExtra(KeyConfig.TOPIC, true);
                    intent.putExtra(KeyConfig.HTML_TITLE, specialInfoBean.getTitle());
                    intent.putExtra(KeyConfig.HTML_URL, specialInfoBean.getUrl());
                    intent.putExtra(KeyConfig.SHARE_TOPIC_URL, specialInfoBean.getShareurl());
                    context.startActivity(intent);
                }
            });
        }
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same ImageView that instantiateItem added, since that view was returned as
        // the page's key.
        container.removeView((View) object);
    }
}
