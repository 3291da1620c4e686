/*
 * Feeds a looping banner of a room's pictures, one page per entry in the list. Each page loads its
 * image with Glide and shows the address last given to setData, along with an "n/total" counter.
 * Tapping the address opens MapActivity with the coordinates stored at construction. getRealCount
 * gives the LoopPagerAdapter base the number of pictures.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.geocode.GeoCoder;
import com.bumptech.glide.Glide;
import com.cyrorel.rent.R;
import com.cyrorel.rent.service.entity.RoomDetailBean;
import com.cyrorel.rent.ui.activity.MapActivity;
import com.cyrorel.rent.widget.banner.BannerViewPager;
import com.cyrorel.rent.widget.banner.LoopPagerAdapter;

import java.util.List;

public class RoomBannerAdapter extends LoopPagerAdapter {
	private final Context context;
	private List<RoomDetailBean.RoomDtosBean.RoomPictureListBean> list;
	/**
	 * Null until setData runs; getView copies the value only when a page is built, so pages
	 * created earlier keep their old text.
	 */
	private String bannerAddress;
	private final double latitude;
	private final double longtitude;
	private GeoCoder mSearch;

	public RoomBannerAdapter(BannerViewPager viewPager, Context context, List<RoomDetailBean.RoomDtosBean.RoomPictureListBean> roomPictureListBeanList, double latitude, double longtitude, GeoCoder mSearch) {
		super(viewPager);
		this.context = context;
		this.list = roomPictureListBeanList;
		this.latitude = latitude;
		this.longtitude = longtitude;
	}

	@Override
	public View getView(ViewGroup container, int position) {

		View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner);
		TextView tvLocation = (TextView) view.findViewById(R.id.tv_banner_loaction);
		TextView pageIndex = (TextView) view.findViewById(R.id.tv_page_scroll_index);

		// The default drawable covers both the loading state and a failed load.
		Glide.with(context)
				.load(list.get(position).getPicSrc())
				.placeholder(R.drawable.abc_default)
				.error(R.drawable.abc_default)
				.into(imageView);
		tvLocation.setText(bannerAddress);
		//详情地址点击
		tvLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every page opens the same fixed coordinates; fromWhere carries this class's
				// simple name so the map screen can tell where it was opened from.
				Intent intent = new Intent(context, MapActivity.class);
				Bundle mapBundle = new Bundle();
				mapBundle.putDouble("latitude", latitude);
				mapBundle.putDouble("longtitude", longtitude);
				intent.putExtras(mapBundle);
				intent.putExtra("fromWhere", RoomBannerAdapter.class.getSimpleName());
				context.startActivity(intent);
			}
		});
		// The counter is 1-based: position 0 of 5 pictures reads "1/5".
		pageIndex.setText((position+1) + "/" + list.size());
		return view;
	}


	@Override
	public int getRealCount() {
		// An empty list gives 0; a null list throws a NullPointerException here.
		return  list.size() ;
	}

	public void setData(String address) {
		bannerAddress = address;
	}
}
