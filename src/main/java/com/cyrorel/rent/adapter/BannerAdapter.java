/*
 * Supplies pages to a looping BannerViewPager: each page is an ImageView loaded with Glide from a
 * banner's picture source. Tapping a page opens a screen chosen by the banner's jump type. With a
 * null banner list, one page showing the default drawable is produced and has no click action.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyrorel.rent.R;
import com.cyrorel.rent.service.entity.FirstBean;
import com.cyrorel.rent.ui.activity.MoreBotiqueRecommendActivity;
import com.cyrorel.rent.ui.activity.RoomDetailActivity;
import com.cyrorel.rent.ui.activity.TourismFingerpostActivity;
import com.cyrorel.rent.widget.banner.BannerViewPager;
import com.cyrorel.rent.widget.banner.LoopPagerAdapter;

import java.util.List;

public class BannerAdapter extends LoopPagerAdapter {
    private List<FirstBean.RoomInfoRwsultBean.RoomBannerInfoBean> banners;
    private final Context context;

    public BannerAdapter(BannerViewPager viewPager, List<FirstBean.RoomInfoRwsultBean.RoomBannerInfoBean> roomBannerInfo, Context context) {
        super(viewPager);
        this.banners = roomBannerInfo;
        this.context = context;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        if (banners != null) {
            Glide.with(context)
                    .load(banners.get(position).getPictureSrc())
                    .asBitmap()
                    .placeholder(R.drawable.abc_default)
                    .error(R.drawable.abc_default)
                    .fitCenter()
                    .into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The banner is looked up again at tap time from the captured position.
                    FirstBean.RoomInfoRwsultBean.RoomBannerInfoBean roomBannerInfoBean = banners.get(position);
                    int jumpType = roomBannerInfoBean.getJumpType();
                    // Jump type 1 opens a web page with title and URL, 2 opens room details using
                    // the jump address parsed as a long room id, and 3 opens a room list by city
                    // and room type. Any other value does nothing. A non-numeric address for type
                    // 2 makes Long.parseLong throw NumberFormatException.
                    if (jumpType == 1) {
                        Intent intent = new Intent(context, TourismFingerpostActivity.class);
                        intent.putExtra("skip_page", true);
                        intent.putExtra("html_title", roomBannerInfoBean.getTitle());
                        intent.putExtra("html_url", roomBannerInfoBean.getJumpAddress());
                        intent.putExtra("banner_url", true);
                        context.startActivity(intent);
                    } else if (jumpType == 2) {
                        Intent intent = new Intent(context, RoomDetailActivity.class);
                        Bundle bundle = new Bundle();
                        long sriId = Long.parseLong(roomBannerInfoBean.getJumpAddress());
                        bundle.putLong("sriid", sriId);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else if (jumpType == 3) {
                        Intent intent = new Intent(context, MoreBotiqueRecommendActivity.class);
                        intent.putExtra("room_state", true);
                        String jumpAddress = roomBannerInfoBean.getJumpAddress();
                        // Keeps only the text before the first "市", for example "杭州市西湖区" becomes
                        // "杭州".
                        if (jumpAddress.indexOf("市") != -1) {
                            jumpAddress = jumpAddress.split("市")[0];
                        }
                        intent.putExtra("city_name", jumpAddress);
                        intent.putExtra("room_type", roomBannerInfoBean.getRoomType());
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            // Without banner data the page only shows the default drawable and gets no click
            // listener.
            Glide.with(context).load(R.drawable.abc_default).asBitmap().placeholder(R.drawable.abc_default).into(iv);
        }
        return iv;
    }

    @Override
    public int getRealCount() {
        // Reports 1 for a null list so the single default page is still shown.
        return (banners != null) ? banners.size() : 1;
    }
}
