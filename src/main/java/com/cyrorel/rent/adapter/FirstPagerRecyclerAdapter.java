/*
 * Fills a home-page list whose positions 0 to 3 are fixed sections (banner, function shortcuts,
 * topic pager, popular cities) and whose positions from 4 on show one popular house each, so
 * position n reads popularHouseLists entry n - 4. getItemViewType chooses the section from the
 * position alone, onCreateViewHolder inflates its layout and makes the adapter the row's click
 * listener, and onBindViewHolder gives each holder its list. Row clicks and shortcut clicks all
 * reach onClick, which separates them by view id. The topic pager's page lives in adapter fields
 * so it outlasts rebinding, and collection clicks go to the DismissCollection from
 * setDismissCollection.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrorel.rent.R;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.service.entity.FirstBean;
import com.cyrorel.rent.ui.activity.BoutiqueRecommendActivity;
import com.cyrorel.rent.ui.activity.DestinationActivity;
import com.cyrorel.rent.ui.activity.NearbyHouseActivity;
import com.cyrorel.rent.ui.activity.QuickSearchActivity;
import com.cyrorel.rent.ui.activity.TourismFingerpostActivity;
import com.cyrorel.rent.utils.DeviceUtils;
import com.cyrorel.rent.utils.LogUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.utils.Utils;
import com.cyrorel.rent.widget.ReboundScrollView;
import com.cyrorel.rent.widget.TopicViePager;
import com.cyrorel.rent.widget.banner.BannerViewPager;
import com.cyrorel.rent.widget.banner.DotsView;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Serves as the OnClickListener for every row root and for the four shortcut layouts, so a single
 * onClick handles both kinds of click.
 */
public class FirstPagerRecyclerAdapter extends BaseRecyclerAdapter implements View.OnClickListener {

    private LayoutInflater mLayoutInflater;
    /**
     * View-type codes returned by getItemViewType; each equals the first position that uses it,
     * and every position from 4 upward is POPULAR_HOUSE.
     */
    private final int BANNER_TYPE = 0;
    private final int FUCTION_TYPE = 1;
    private final int TOPIC_TYPE = 2;
    private final int POPULAR_CITY = 3;
    private final int POPULAR_HOUSE = 4;
    /**
     * Overwritten by each getItemViewType call, so it only reflects the position asked about most
     * recently.
     */
    private int currentType = 0;
    private Context context;

    /**
     * Section data as passed to the constructor; the references are kept as given, so later
     * changes to these lists show up on the next bind.
     */
    private List<FirstBean.RoomInfoRwsultBean.RoomBannerInfoBean> roomBannerLists;
    private List<FirstBean.RoomInfoRwsultBean.SpecialInfoBean> topicLists;
    private List<FirstBean.RoomInfoRwsultBean.HotcityInfoBean> hotCityLists;
    private List<FirstBean.RoomInfoRwsultBean.RoomListDtoListBean> popularHouseLists;

    private int topicCurrentPosition = 0;//当前vieapger的位置
    /**
     * Page highlighted before the latest selection; onPageSelected resets this dot before
     * highlighting the new one.
     */
    private int topicPrePosition = 0;
    /**
     * Receiver for collection-icon clicks; stays null until setDismissCollection is called, and
     * while it is null those clicks do nothing.
     */
    private DismissCollection dismissCollection;
    /**
     * Lease-type labels loaded once from an array resource; setData reads leaseTypes[leaseType -
     * 1], so leaseType 5 needs at least five entries.
     */
    private String[] leaseTypes;

    /**
     * @param roomBannerInfo 轮播条的数据
     * @param specialInfo    专题推荐的数据
     * @param hotcityInfo    热门城市的数据
     */
    public FirstPagerRecyclerAdapter(List<FirstBean.RoomInfoRwsultBean.RoomBannerInfoBean> roomBannerInfo,
                                     List<FirstBean.RoomInfoRwsultBean.SpecialInfoBean> specialInfo,
                                     List<FirstBean.RoomInfoRwsultBean.HotcityInfoBean> hotcityInfo,
                                     List<FirstBean.RoomInfoRwsultBean.RoomListDtoListBean> roomListDtoListBeen,
                                     Context context) {
        // The house list also goes to the base adapter, and popularHouseLists keeps the same
        // reference for getItemCount and binding.
        super(roomListDtoListBeen, context);
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.roomBannerLists = roomBannerInfo;
        this.topicLists = specialInfo;
        this.hotCityLists = hotcityInfo;
        this.popularHouseLists = roomListDtoListBeen;
        leaseTypes = UIUtils.getArrayResource(context, R.array.popular_house_lease_type);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept in the parent field so TopicViewHolder.setData can hand the list to the topic pager
        // for nested touch handling.
        this.parent = parent;
        View view = null;
        MyViewHolder viewHolder = null;
        // Every value getItemViewType can return has a branch below, so view is set before setId
        // is called.
        if (viewType == BANNER_TYPE) {
            view = mLayoutInflater.inflate(R.layout.first_banner_layout, parent, false);
            // The tag first holds the view type; onBindViewHolder later replaces it with the
            // position, which is what onClick reads.
            view.setTag(BANNER_TYPE);
            viewHolder = new BannerViewHolder(view);
        } else if (viewType == FUCTION_TYPE) {
            view = mLayoutInflater.inflate(R.layout.first_fuction_layout, parent, false);
            view.setTag(FUCTION_TYPE);
            viewHolder = new FuctionViewHolder(view);
        } else if (viewType == TOPIC_TYPE) {
            view = mLayoutInflater.inflate(R.layout.first_topic_layout, parent, false);
            view.setTag(TOPIC_TYPE);
            viewHolder = new TopicViewHolder(view);
        } else if (viewType == POPULAR_CITY) {
            view = mLayoutInflater.inflate(R.layout.first_popular_city_layout, parent, false);
            view.setTag(POPULAR_CITY);
            viewHolder = new PopuarCityViewHolder(view);
        } else if (viewType == POPULAR_HOUSE) {
            view = mLayoutInflater.inflate(R.layout.first_popular_house_layout, parent, false);
            view.setTag(POPULAR_HOUSE);
            viewHolder = new PopularHouseViewHolder(view);
        }
        // All row roots share recycler_id, which is how onClick tells a whole-row click from a
        // shortcut click.
        view.setId(R.id.recycler_id);
        view.setOnClickListener(this);
        // Fills the @Bind fields of the function and popular-house holders; the other three
        // holders find their views in their own constructors.
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so each branch's cast matches the holder
        // onCreateViewHolder built for that type.
        int type = getItemViewType(position);
        if (type == BANNER_TYPE) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            bannerViewHolder.setData(position, roomBannerLists);

        } else if (type == FUCTION_TYPE) {
            FuctionViewHolder fuctionViewHolder = (FuctionViewHolder) holder;
            // The four shortcuts share this adapter as listener; onClick tells them apart by their
            // layout ids.
            fuctionViewHolder.llFirstQuickSerchHouse.setOnClickListener(this);
            fuctionViewHolder.llFirstNearHouse.setOnClickListener(this);
            fuctionViewHolder.llFirstBoutiqueRecommend.setOnClickListener(this);
            fuctionViewHolder.llFirstTourismFingerpost.setOnClickListener(this);
        } else if (type == TOPIC_TYPE) {
            TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
            topicViewHolder.setData(position, topicLists);
        } else if (type == POPULAR_CITY) {
            PopuarCityViewHolder popuarCityViewHolder = (PopuarCityViewHolder) holder;
            popuarCityViewHolder.setData(position, hotCityLists);
        } else if (type == POPULAR_HOUSE) {
            PopularHouseViewHolder popularHouseViewHolder = (PopularHouseViewHolder) holder;
            if (popularHouseLists != null) {
                popularHouseViewHolder.setData(position, popularHouseLists);
            }
        }
        // Runs after every branch and replaces the view-type tag with the position, so a later row
        // click can report which row it was.
        holder.itemView.setTag(position);

    }


    /**
     * Rebuilds the topic dots as one numbered TextView per topic, then highlights the dot for
     * topicCurrentPosition modulo the topic count. For example, with 3 topics and
     * topicCurrentPosition 4 it makes dots 1 to 3 and highlights index 4 % 3 = 1, the dot labelled
     * 2.
     */
    private void initLabels(LinearLayout llFirstTopicRecommendDots, int imgs) {
        // Caps the dots at five even when there are more topics.
        int size = imgs > 5 ? 5 : imgs;
        if (llFirstTopicRecommendDots != null) {
            // Clearing first keeps repeated binds from adding a second set of dots.
            llFirstTopicRecommendDots.removeAllViews();
        }
        for (int i = 0; i < size; i++) {
            TextView tv = new TextView(context, null);
            tv.setText("" + (i + 1));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
            tv.setGravity(Gravity.CENTER);
            int dimens = UIUtils.getDimensResource(context, R.dimen.label_height);
            tv.setBackgroundResource(R.drawable.topic_recommend_unseledted);
            tv.setTextColor(UIUtils.getColorResource(context, R.color.white_ffffff));
            // The MATCH_PARENT sizes are replaced just below by the square label_height dimension,
            // with 3dp margins on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = DeviceUtils.dip2px(context, 3);
            params.rightMargin = DeviceUtils.dip2px(context, 3);
            params.width = dimens;
            params.height = dimens;
            params.gravity = Gravity.CENTER;
            tv.setLayoutParams(params);
            llFirstTopicRecommendDots.setOrientation(LinearLayout.HORIZONTAL);
            llFirstTopicRecommendDots.addView(tv);
        }

        // With zero topics no dots exist and the modulo would divide by zero, so highlighting is
        // skipped.
        if (imgs > 0) {
            TextView childAt = (TextView) llFirstTopicRecommendDots.getChildAt(topicCurrentPosition % (imgs));
            childAt.setTextColor(UIUtils.getColorResource(context, R.color.blue_29d7dc));
            childAt.setBackgroundResource(R.drawable.topic_recommend_selected);
        }

    }


    @Override
    public int getItemViewType(int position) {
        // Only the position decides the type: 0 to 3 are the four sections and any larger position
        // is a house row.
        if (position == 0) {
            currentType = BANNER_TYPE;
        } else if (position == 1) {
            currentType = FUCTION_TYPE;
        } else if (position == 2) {
            currentType = TOPIC_TYPE;
        } else if (position == 3) {
            currentType = POPULAR_CITY;
        } else {
            currentType = POPULAR_HOUSE;
        }
        return currentType;
    }

    @Override
    public int getItemCount() {
        // The four section rows are always counted and house rows are added on top, e.g. 6 houses
        // give 10 items and a null list gives 4.
        return popularHouseLists != null? popularHouseLists.size() + 4 : 4;
    }

    @Override
    public void onClick(View v) {
        // Whole rows and the four shortcut layouts all arrive here; the switch uses recycler_id
        // set in onCreateViewHolder or the layout's own id.
        switch (v.getId()) {
            case R.id.recycler_id://item被点击
                if (onItemClickListener != null) {
                    // The tag is the position stored in onBindViewHolder, so for a house row the
                    // list index is this value minus 4.
                    onItemClickListener.click(v, (int) v.getTag());
                }
                break;
            case R.id.ll_first_quick_serch_house://快速搜索找房

                skipPage(QuickSearchActivity.class);

                break;
            case R.id.ll_first_near_house://附近房源

                // Location values come from shared preferences with an empty-string default, so
                // the nearby page still opens when no location has been saved.
                String cityName = GlobalApplication.spUtils.getString("location_city", "");
                String latitude = GlobalApplication.spUtils.getString("latitude", "");
                String longtitude = GlobalApplication.spUtils.getString("longtitude", "");
                Intent intent = new Intent(context, NearbyHouseActivity.class);
                // The saved city name is sent under the key city_area_code, and room_list_state
                // marks the list as a nearby search.
                intent.putExtra("city_area_code", cityName);
                intent.putExtra("room_list_state", "nearby_state");
                intent.putExtra("latitude", latitude);
                intent.putExtra("longtitude", longtitude);
                context.startActivity(intent);

                break;
            case R.id.ll_first_boutique_recommend://精品推荐
                skipPage(BoutiqueRecommendActivity.class);
                break;
            case R.id.ll_first_tourism_fingerpost://旅游指南
                skipPage(TourismFingerpostActivity.class);

                break;

            default:
                break;
        }
    }


    /**
     * 页面跳转
     */
    public void skipPage(Class activity) {
        // Starts the given activity from the adapter's context, with no extras.
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
    }

    /**
     * Popular-city row: a GridView sized from the screen width so about 4.2 cities fit across,
     * inside a ReboundScrollView.
     */
    private class PopuarCityViewHolder extends MyViewHolder {

        GridView gvPopularCity;//热门城市的控件
        ReboundScrollView hsView;//滚动开头

        public PopuarCityViewHolder(View view) {
            super(view);
            gvPopularCity = (GridView) view.findViewById(R.id.gv_first_popular_city);
            hsView = (ReboundScrollView) view.findViewById(R.id.hs_view);

        }


        /**
         * Sizes the grid from the city count capped at nine and installs a PopularCityAdapter
         * whose more-link opens DestinationActivity; with no cities the grid collapses to zero
         * height.
         */
        private void setData(int position, List<FirstBean.RoomInfoRwsultBean.HotcityInfoBean> hotCityLists) {
            //设置热门城市的适配器
            int size = 0;
            if (hotCityLists != null) {
                size = hotCityLists.size();
            }
            if (size > 0) {
                int large = 9;//最多显示9个热门城市
                float length = 4.2f;//一屏显示的列数
                float itemWidth;
                int num;
                int gridviewWidth;

                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                float density = dm.density;
                // Usable width is the screen width minus 30dp, and dp holds the 10dp column gap in
                // pixels.
                int widthPixels = dm.widthPixels - DeviceUtils.dip2px(context, 30);
                int dp = DeviceUtils.dip2px(context, 10);
                // Worked example, taking dip2px as 90 for 30 and 30 for 10 on a 1080px screen:
                // width 990, itemWidth = (990 - 90) / 4.2 ≈ 214.3.
                itemWidth = (widthPixels - 3 * dp) / length;//item的宽度
                // Continuing the example, 12 cities give gridviewWidth (int)(9 × 244.3) = 2198 and
                // 9 columns, while 5 cities give (int)(5 × 244.3) = 1221 and 5 columns.
                if (size > large) {
                    gridviewWidth = (int) (large * (dp + itemWidth));//重新计算gridview宽度
                    num = large;//GridView列表的格子数量
                } else {
                    gridviewWidth = (int) (size * (dp + itemWidth));
                    num = size;
                }

                // The height passed here is replaced by itemWidth, so the grid is one item tall,
                // with one column per city up to nine.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, gridviewWidth);
                params.height = (int) itemWidth;
                gvPopularCity.setLayoutParams(params);
                gvPopularCity.setColumnWidth((int) itemWidth);
                gvPopularCity.setHorizontalSpacing(dp);//设置列间距
                // NO_STRETCH keeps each column at exactly itemWidth instead of spreading the
                // columns over gridviewWidth.
                gvPopularCity.setStretchMode(GridView.NO_STRETCH);
                gvPopularCity.setNumColumns(num);
                // The adapter gets the whole list and the same itemWidth, so its cells match the
                // column width.
                PopularCityAdapter popularAdapter = new PopularCityAdapter(context, hotCityLists, itemWidth);
                gvPopularCity.setAdapter(popularAdapter);
                popularAdapter.setOnMoreClickListener(new PopularCityAdapter.OnMoreClickListener() {
                    @Override
                    public void onMoreListener() {

                        skipPage(DestinationActivity.class);

                    }
                });
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Zero height hides the grid when there are no hot cities.
                params.height = 0;
                gvPopularCity.setLayoutParams(params);
            }
        }
    }

    /**
     * 热门房源的数据填充
     */
    protected class PopularHouseViewHolder extends MyViewHolder {
        /**
         * These fields are filled by ButterKnife.bind in onCreateViewHolder, so each id has to
         * exist in first_popular_house_layout.
         */
        @Bind(R.id.iv_first_popular_house_img)
        ImageView ivFirstPopularHouseImg;
        @Bind(R.id.ll_first_popular_house_price_label)
        LinearLayout llFirstPopularHousePriceLabel;
        @Bind(R.id.tv_first_popular_house_price)
        TextView tvFirstPopularHousePrice;
        @Bind(R.id.tv_first_popular_house_price_unit)
        TextView tvFirstPopularHousePriceUnit;
        @Bind(R.id.rl_first_popular_house_img)
        RelativeLayout rlFirstPopularHouseImg;
        @Bind(R.id.iv_first_popular_house_icon)
        ImageView ivFirstPopularHouseIcon;
        @Bind(R.id.ll_first_popular_house_icon)
        LinearLayout llFirstPopularHouseIcon;
        @Bind(R.id.tv_first_popular_house_img_title)
        TextView tvFirstPopularHouseImgTitle;
        @Bind(R.id.tv_first_popular_house_location)
        TextView tvFirstPopularHouseLocation;
        @Bind(R.id.tv_first_popular_house_type)
        TextView tvFirstPopularHouseType;
        @Bind(R.id.tv_first_popular_house_begs)
        TextView tvFirstPopularHouseBegs;
        @Bind(R.id.tv_first_popular_house_person_num)
        TextView tvFirstPopularHousePersonNum;
        @Bind(R.id.ll_first_popular_house_type)
        LinearLayout llFirstPopularHouseType;
        @Bind(R.id.tv_first_popular_house_no_cash_pledge)
        TextView tvFirstPopularHouseNoCashPledge;
        @Bind(R.id.tv_first_popular_house_shot_on_location)
        TextView tvFirstPopularHouseShotOnLocation;
        @Bind(R.id.tv_first_popular_house_verification_true)
        TextView tvFirstPopularHouseVerificationTrue;
        @Bind(R.id.tv_first_popular_house_five_star)
        TextView tvFirstPopularHouseFiveStar;
        @Bind(R.id.rl_first_popular_house)
        RelativeLayout rlFirstPopularHouse;
        @Bind(R.id.tv_first_popular_discount)
        TextView tvFirstPopularDiscount;
        @Bind(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @Bind(R.id.iv_popular_house_enshrined)
        ImageView ivPopularHouseEnshrined;


        public PopularHouseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * position is the adapter position: the entry read is position - 4, while the unshifted
         * position goes on to DismissCollection.
         */
        public void setData(final int position, List<FirstBean.RoomInfoRwsultBean.RoomListDtoListBean> popularHouseLists) {

            // Position 4, the first house row, reads index 0.
            FirstBean.RoomInfoRwsultBean.RoomListDtoListBean roomListDtoListBean = popularHouseLists.get(position-4);
            double price = roomListDtoListBean.getPrice();//当前价格值
            int priceType = roomListDtoListBean.getPriceType();//打折类型数据 1:打折类型
            double discount = roomListDtoListBean.getDiscount();//打几折

            // For a discounted house the discount text is the double plus 折, e.g. 8.0折, and the
            // original price is worked back from it.
            if (priceType == 1) {//标识有打折的现象
                llFirstPopularHousePriceLabel.setVisibility(View.VISIBLE);
                tvFirstPopularDiscount.setText(discount + "折");
                //打折前的价格原价
                double originalPrice = price / (discount / 10);
                // For price 240 and discount 8.0 this gives 240 / 0.8 = 300; a discount of 0 makes
                // the double division give Infinity rather than throwing.
                String number = Utils.doubleToString(originalPrice);
                tvOriginalPrice.setText("¥" + number);
            } else {
                llFirstPopularHousePriceLabel.setVisibility(View.GONE);
            }
            // The current price is shown as the raw double, e.g. ¥240.0.
            tvFirstPopularHousePrice.setText("¥" + price);
            tvFirstPopularHouseImgTitle.setText(roomListDtoListBean.getRoomTitle());
            int leaseType = roomListDtoListBean.getLeaseType();//出租类型
            // leaseType 1 to 5 maps to leaseTypes[leaseType - 1]; any other value leaves the text
            // untouched.
            if (leaseType == 1) {
                tvFirstPopularHouseType.setText(leaseTypes[0]);
            } else if (leaseType == 2) {
                tvFirstPopularHouseType.setText(leaseTypes[1]);
            } else if (leaseType == 3) {
                tvFirstPopularHouseType.setText(leaseTypes[2]);
            } else if (leaseType == 4) {
                tvFirstPopularHouseType.setText(leaseTypes[3]);
            } else if (leaseType == 5) {
                tvFirstPopularHouseType.setText(leaseTypes[4]);
            }

            // Beds and guests are split across two views, e.g. 2床/ and 宜住4人.
            tvFirstPopularHouseBegs.setText(roomListDtoListBean.getBadNums() + "床/");
            tvFirstPopularHousePersonNum.setText("宜住" + roomListDtoListBean.getCheckNumber() + "人");

            // Values other than 0 and 1 leave both badges' visibility as it was.
            int whetherCheckTrue = roomListDtoListBean.getWhetherCheckTrue();
            if (whetherCheckTrue == 0) {//非实拍和非实名认证
                tvFirstPopularHouseShotOnLocation.setVisibility(View.GONE);
                tvFirstPopularHouseVerificationTrue.setVisibility(View.GONE);
            } else if (whetherCheckTrue == 1) {//实拍和实名认证
                tvFirstPopularHouseShotOnLocation.setVisibility(View.VISIBLE);
                tvFirstPopularHouseVerificationTrue.setVisibility(View.VISIBLE);
            }
            // The five-star badge shows for any score of 5 or more.
            if (roomListDtoListBean.getScore() >= 5) {
                tvFirstPopularHouseFiveStar.setVisibility(View.VISIBLE);
            } else {
                tvFirstPopularHouseFiveStar.setVisibility(View.GONE);
            }

            int falg = roomListDtoListBean.getFalg(); //1:已收藏
            // A flag of 1 shows the collected icon, any other the uncollected one.
            if (falg == 1) {
                ivPopularHouseEnshrined.setImageResource(R.drawable.enshrined);
            } else {
                ivPopularHouseEnshrined.setImageResource(R.drawable.unenshrined);
            }

            // Glide loads the house picture asynchronously and shows abc_default until it arrives.
            Glide.with(context)
                    .load(roomListDtoListBean.getPicSrc())
                    .placeholder(R.drawable.abc_default)
                    .into(ivFirstPopularHouseImg);

            /**用户头像的处理*/
            Glide.with(context)
                    .load(roomListDtoListBean.getPortraitSrc())
                    .placeholder(R.drawable.user_icon_normal)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(ivFirstPopularHouseIcon);

            // sriId and position are final so the click listener below can still use them after
            // setData returns.
            final int sriId = roomListDtoListBean.getSriId();//房源id
            LogUtils.e(sriId + "             ..............................");
            // A new listener is set on every bind, replacing the one left from the row this holder
            // showed before.
            ivPopularHouseEnshrined.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissCollection != null) {
                        // Passes the clicked view, the house id, a fixed 0L, the adapter position
                        // and the icon view.
                        dismissCollection.dismissCollection(v, sriId, 0L, position,ivPopularHouseEnshrined);
                    }

                }
            });

        }
    }

    /**
     * 功能区的点击事件
     */
    protected class FuctionViewHolder extends MyViewHolder {
        /**
         * Bound by ButterKnife in onCreateViewHolder; onBindViewHolder makes the adapter their
         * click listener.
         */
        @Bind(R.id.ll_first_quick_serch_house)
        LinearLayout llFirstQuickSerchHouse;//快速搜索
        @Bind(R.id.ll_first_near_house)
        LinearLayout llFirstNearHouse;//附近房源
        @Bind(R.id.ll_first_boutique_recommend)
        LinearLayout llFirstBoutiqueRecommend;//精品推荐
        @Bind(R.id.ll_first_tourism_fingerpost)
        LinearLayout llFirstTourismFingerpost;//旅游指南

        public FuctionViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Banner row: a BannerViewPager whose position hint is drawn by the DotsView's mHintView.
     */
    class BannerViewHolder extends MyViewHolder {
        private BannerViewPager bannerViewPager;
        private DotsView llBanner;


        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerViewPager = (BannerViewPager) itemView.findViewById(R.id.banner_viewpager);
            llBanner = (DotsView) itemView.findViewById(R.id.ll_dots);
        }

        public void setData(int postion, List<FirstBean.RoomInfoRwsultBean.RoomBannerInfoBean> roomBannerLists) {
            // The hint view is attached before the adapter, and a new BannerAdapter is built on
            // every bind.
            bannerViewPager.setHintView(llBanner.mHintView);
            BannerAdapter bannerAdapter = new BannerAdapter(bannerViewPager, roomBannerLists, context);
            bannerViewPager.setAdapter(bannerAdapter);
        }
    }

    /**
     * 专题推荐
     */
    protected class TopicViewHolder extends MyViewHolder implements ViewPager.OnPageChangeListener {

        TopicViePager vpFirstTopicRecommendViewpager;
        LinearLayout llFirstTopicRecommendDots;
        RelativeLayout rlTopic;

        public TopicViewHolder(View view) {
            super(view);
            vpFirstTopicRecommendViewpager = (TopicViePager) view.findViewById(R.id.vp_first_topic_recommend_viewpager);
            rlTopic = (RelativeLayout) view.findViewById(R.id.rl_topic);
            llFirstTopicRecommendDots = (LinearLayout) view.findViewById(R.id.ll_first_topic_recommend_dots);

        }

        /**
         * When there are topics, sets a fresh adapter, rebuilds the dots, returns to
         * topicCurrentPosition and listens for page changes; with none it hides the dots and the
         * pager.
         */
        public void setData(int position, List<FirstBean.RoomInfoRwsultBean.SpecialInfoBean> topicLists) {
            if (topicLists != null && topicLists.size() > 0) {
                vpFirstTopicRecommendViewpager.setNestedpParent(parent);//处理事件冲突
                TopicRecommendAdapter topicAdapter = new TopicRecommendAdapter(topicLists, context);
                vpFirstTopicRecommendViewpager.setAdapter(topicAdapter);
                rlTopic.setVisibility(View.VISIBLE);
                int size = topicLists.size();
                initLabels(llFirstTopicRecommendDots, size);
                //滚动到之前的位置
                vpFirstTopicRecommendViewpager.setCurrentItem(topicCurrentPosition);
                // onPageSelected moves the dot highlight and records the new page in the adapter
                // fields.
                vpFirstTopicRecommendViewpager.addOnPageChangeListener(this);
            } else {
                llFirstTopicRecommendDots.setVisibility(View.GONE);
                vpFirstTopicRecommendViewpager.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // Pages map onto dots by position modulo the topic count; with 3 topics, moving from
            // page 2 to page 4 clears dot 2 and highlights dot 1.
            TextView pretv = (TextView) llFirstTopicRecommendDots.getChildAt(topicPrePosition % topicLists.size());
            pretv.setTextColor(UIUtils.getColorResource(context, R.color.white_ffffff));
            pretv.setBackgroundResource(R.drawable.topic_recommend_unseledted);
            TextView tv = (TextView) llFirstTopicRecommendDots.getChildAt(position % topicLists.size());
            tv.setTextColor(UIUtils.getColorResource(context, R.color.blue_29d7dc));
            tv.setBackgroundResource(R.drawable.topic_recommend_selected);
            // Both fields advance together, so the next selection clears this dot and a later
            // rebind returns to this page.
            topicPrePosition = position;
            topicCurrentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    /**
     * The only way to set the collection receiver; passing null turns collection clicks back into
     * no-ops.
     */
    public void setDismissCollection(DismissCollection dismissCollection) {
        this.dismissCollection = dismissCollection;
    }
}
