/*
 * Backs a grid of popular areas: up to eight picture cells, plus a ninth "more" cell once the list
 * holds more than eight entries. getCount caps the size and getItemViewType turns position 8 into
 * the more cell. getView then inflates the matching layout and sizes it to the square itemWidth
 * passed in. Tapping a picture opens NearbyHouseActivity with that area's code and name; tapping
 * the more cell calls the listener registered through setOnMoreClickListener, if there is one.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.cyrorel.rent.R;
import com.cyrorel.rent.service.entity.FirstBean;
import com.cyrorel.rent.ui.activity.NearbyHouseActivity;
import com.cyrorel.rent.widget.GradientTextView;
import com.cyrorel.rent.widget.RouondImageView;

import java.util.List;

/**
 * 热门区域适配器
 */
public class PopularCityAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Edge length in pixels for every cell, used for both width and height; it is cast to int when
     * applied, so 120.7 becomes 120.
     */
    private final float itemWidth;
    private static final int MORE_POPULAR_CITY = 0;
    private static final int COMMEN_ITEM = 1;
    /**
     * Null until setOnMoreClickListener is called; until then, taps on the more cell do nothing.
     */
    private OnMoreClickListener onMoreClickListener;

    private List<FirstBean.RoomInfoRwsultBean.HotcityInfoBean> imgs;


    public PopularCityAdapter(Context context, List<FirstBean.RoomInfoRwsultBean.HotcityInfoBean> imgs, float itemWidth) {
        this.context = context;
        this.imgs = imgs;
        this.itemWidth = itemWidth;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts: the picture cell and the single more cell.
        return 2;
    }

    /**
     * 返回item类型
     *
     * @param position 第几个item
     * @return 返回 item 所属类型
     */
    @Override
    public int getItemViewType(int position) {
        // Only index 8 can reach the more branch, because getCount never returns more than 9.
        return position > 7 ? MORE_POPULAR_CITY : COMMEN_ITEM;
    }

    @Override
    public int getCount() {
        // A null list gives 0, and more than eight entries gives 9; for example, 12 entries show 8
        // pictures plus the more cell. Otherwise the real size is returned, so with exactly 9
        // entries index 8 shows the more cell instead of the ninth picture.
        return imgs != null ? imgs.size() > 8 ? 9 : imgs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return imgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        int itemViewType = getItemViewType(position);

        switch (itemViewType) {
            case MORE_POPULAR_CITY://更多item
                // A new view is inflated on every call and convertView is not reused, so each
                // cell's listener and size are set from scratch.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_more_city, null);
                GradientTextView morePopular = (GradientTextView) convertView.findViewById(R.id.item_popular_more);
                LinearLayout more = (LinearLayout) convertView.findViewById(R.id.ll_more);

                // Forces the more cell into the same square as the picture cells; the wrap_content
                // values are overwritten on the next two lines.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.height = (int) itemWidth;
                layoutParams.width = (int) itemWidth;
                more.setLayoutParams(layoutParams);

                morePopular.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked at tap time, so a listener set after the cell was built still
                        // receives the tap.
                        if (onMoreClickListener!=null){
                            onMoreClickListener.onMoreListener();
                        }
                    }
                });

                break;
            case COMMEN_ITEM:
                convertView = LayoutInflater.from(context).inflate(R.layout.item_popular_city, null);

                final RouondImageView ivPopular = (RouondImageView) convertView.findViewById(R.id.iv_item_popular_city);
                ivPopular.setScaleType(ImageView.ScaleType.FIT_XY);
                if (imgs != null){
                    //条目点击
                    ivPopular.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the list when tapped, using the position captured when this
                            // cell was built.
                            FirstBean.RoomInfoRwsultBean.HotcityInfoBean hotcityInfoBean = imgs.get(position);
                            Intent intent = new Intent(context, NearbyHouseActivity.class);
                            intent.putExtra("city_area_code",hotcityInfoBean.getAreaCode());
                            intent.putExtra("room_list_state","popular_state");//首页传递过来的跳转标志
                            intent.putExtra("city_name",hotcityInfoBean.getName());
                            context.startActivity(intent);
                        }
                    });
                    // Loads as a Bitmap so that setResource receives the decoded image; the
                    // default drawable shows until it arrives.
                    Glide.with(context).load(imgs.get(position).getPicture()).asBitmap().placeholder(R.drawable.abc_default)
                            .into(new BitmapImageViewTarget(ivPopular){
                                @Override
                                protected void setResource(Bitmap resource) {
                                    // Lets the target place the bitmap first, then resizes the
                                    // ImageView to the itemWidth square. With FIT_XY the picture
                                    // is stretched to fill the square, whatever its aspect ratio.
                                    super.setResource(resource);
                                    int sourceWith = resource.getWidth();
                                    int sourceHeight = resource.getHeight();
                                    float scale = (float) (itemWidth*0.1)/(float) (sourceWith*0.1);
                                    int newHeight = (int) (sourceHeight*scale);
                                    //设置ImageView的宽高
                                    ViewGroup.LayoutParams params = ivPopular.getLayoutParams();
                                    params.height = (int) itemWidth;
                                    params.width = (int) itemWidth;
                                    ivPopular.setLayoutParams(params);
                                }
                            });
                }else {
                    // No list: the cell shows only the default drawable and has no click listener.
                    Glide.with(context).load(R.drawable.abc_default).placeholder(R.drawable.abc_default)
                            .fitCenter()
                            .into(ivPopular);
                }
                break;
        }

        return convertView;
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        // Replaces any earlier listener; passing null makes the more cell ignore taps.
        this.onMoreClickListener = onMoreClickListener;
    }

    public interface OnMoreClickListener{
        void onMoreListener();
    }
}
