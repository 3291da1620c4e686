/*
 * Feeds a RecyclerView from two lists: houses near the searched place, and interested houses.
 * getItemCount and getItemViewType lay out the nearby rows, or one placeholder row when there are
 * none. A header row and the interested rows follow when the interested list is non-empty.
 * onCreateViewHolder inflates a layout per type, and onBindViewHolder maps each position back to
 * an index in the right list. CollectionViewHolder fills a house row and passes its taps to
 * listeners set from outside. addData appends pages, addNewData replaces contents, and both rebind
 * every row.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrorel.rent.R;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.service.entity.CollectionBean;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.utils.Utils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class NearByAdapter extends BaseRecyclerAdapter {
    /**
     * View-type codes used by getItemViewType, onCreateViewHolder and onBindViewHolder: 0
     * placeholder, 1 nearby house, 2 interested house, 3 header above the interested rows.
     */
    private static final int NO_NEAR_BY_TYPE = 0;
    private static final int NEAR_BY_TYPE = 1;
    private static final int INTRESTED_TYPE = 2;
    private static final int INTRESTED_TYPES = 3;
    //判断是否是第一次加载数据
    private boolean isFirst = false;
    /**
     * This is the list object handed to the base class in the constructor. addData appends to it,
     * and addNewData refills it in place when it exists.
     */
    private List<CollectionBean.PageListBean> nearByData;
    private List<CollectionBean.PageListBean> intrestedData;
    private Context context;
    /**
     * Stored on every data update and handed back unchanged to SearchAgain.searAgain when the
     * placeholder's search-again area is tapped.
     */
    private String types;
    private LayoutInflater mLayoutInflater;
    private final String[] leaseTypes;
    private DismissCollection dismissCollection;
    private SearchAgain searchAgain;

    public NearByAdapter(List<CollectionBean.PageListBean> nearByData, List<CollectionBean.PageListBean> intrestedData,
                         String types, Context context) {
        super(nearByData, context);
        this.mLayoutInflater = LayoutInflater.from(context);
        this.types=types;
        this.context = context;
        this.nearByData = nearByData;
        this.intrestedData = intrestedData;
        this.leaseTypes = UIUtils.getArrayResource(context, R.array.popular_house_lease_type);
    }

    /**
     * With nearby rows, positions 0 to size-1 stay type 1, position size is the header, and later
     * positions are interested rows. For example, 3 nearby and 2 interested rows give types
     * 1,1,1,3,2,2. Without nearby rows, position 0 is the placeholder, 1 the header, and 2 onward
     * interested rows.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = NEAR_BY_TYPE;
        if (nearByData == null || nearByData.size() == 0) {
            if (position == 0) {
                viewType = NO_NEAR_BY_TYPE;
            } else {
                // With no interested rows either, every position past 0 also reports the
                // placeholder type.
                if (intrestedData == null || intrestedData.size() == 0) {
                    viewType = NO_NEAR_BY_TYPE;
                } else {
                    if (position == 1) {
                        viewType = INTRESTED_TYPES;
                    } else {
                        viewType = INTRESTED_TYPE;
                    }
                }
            }
        } else {
            if (position >= nearByData.size()) {
                // With nearby rows but no interested rows, positions past the end keep the default
                // type. getItemCount then returns just the nearby size, so those positions are not
                // requested.
                if (intrestedData != null && intrestedData.size() != 0) {
                    if (position == nearByData.size()) {
                        viewType = INTRESTED_TYPES;
                    } else {
                        viewType = INTRESTED_TYPE;
                    }
                }
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = null;
        if (viewType == NO_NEAR_BY_TYPE) {
            View view = mLayoutInflater.inflate(R.layout.no_nearby_room_list, parent, false);
            viewHolder = new NoNearByViewHolder(view);
            ButterKnife.bind(viewHolder, view);
        } else if (viewType == NEAR_BY_TYPE) {
            View view = mLayoutInflater.inflate(R.layout.first_popular_house_layout, parent, false);
            viewHolder = new CollectionViewHolder(view);
            ButterKnife.bind(viewHolder, view);
        } else if (viewType == INTRESTED_TYPE) {
            View view = mLayoutInflater.inflate(R.layout.first_popular_house_layout, null);
            viewHolder = new CollectionViewHolder(view);
            ButterKnife.bind(viewHolder, view);
        } else if (viewType == INTRESTED_TYPES) {
            // The header row only shows its static layout, and onBindViewHolder does nothing for
            // this type.
            View view = mLayoutInflater.inflate(R.layout.popular_layout, null);
            viewHolder = new PopularViewHolder(view);
            ButterKnife.bind(viewHolder, view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position instead of read from the holder, so it must
        // agree with what getItemViewType returned when the holder was created.
        int viewType=getItemViewType(position);
        if(viewType==NO_NEAR_BY_TYPE){
            NoNearByViewHolder noNearByViewHolder= (NoNearByViewHolder) holder;
            noNearByViewHolder.setData(position);
        }else if(viewType==NEAR_BY_TYPE){
            CollectionViewHolder collectionViewHolder= (CollectionViewHolder) holder;
            collectionViewHolder.setData(position, nearByData);
        }else if(viewType==INTRESTED_TYPE){
            CollectionViewHolder intrestedViewHolder = (CollectionViewHolder) holder;
            // Skips the nearby rows (or the placeholder standing for them) and the header. With 3
            // nearby rows, position 4 maps to interested index 0; with none, position 2 does.
            intrestedViewHolder.setData(position - ((nearByData == null ? 1 : Math.max(nearByData.size(), 1)) + 1), intrestedData);
        }
    }

    /**
     * Ids are just positions, so a row's id changes whenever rows before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        int itemCount=0;
        if(nearByData==null&&intrestedData==null){
            itemCount=0;
        }else if(nearByData!=null&intrestedData!=null){
            // The header row comes only with interested rows, and the placeholder stands in for
            // missing nearby rows. With 3 nearby and 2 interested rows this gives 6.
            itemCount=Math.max(nearByData.size(), 1)+intrestedData.size()+(intrestedData.size()==0?0:1);
        }else if(nearByData==null&intrestedData!=null){
            //没有周边推荐房源，添加一个无房源提示文件，添加一个热门房源的类型标签
            itemCount=intrestedData.size()+2;
        }else if(nearByData!=null&intrestedData==null){
            // Without an interested list only nearby rows are counted, so an empty nearby list
            // here shows nothing, not even the placeholder.
            itemCount=nearByData.size();
        }
        return itemCount;
    }
    //添加数据
    public void addData(List<CollectionBean.PageListBean> newNeaByData, List<CollectionBean.PageListBean> newIntrestedData,String types) {
        isFirst=false;
        // Both lists arrived: this branch expects the current nearby list to exist. An interested
        // list that was null is replaced by the caller's list object itself, so later changes the
        // caller makes to that list show up here.
        if (newNeaByData != null && newIntrestedData != null) {
            this.nearByData.addAll(newNeaByData);
            this.types=types;
            if (intrestedData != null) {
                intrestedData.addAll(newIntrestedData);
            } else {
                intrestedData = newIntrestedData;
            }
        } else if (newNeaByData == null && newIntrestedData != null) {
            // Only interested rows arrived, and the nearby list is left as it was.
            this.types=types;
            if (intrestedData != null) {
                intrestedData.addAll(newIntrestedData);
            } else {
                intrestedData = newIntrestedData;
            }
        } else {
            // Remaining case: the new nearby rows are appended and the interested list is kept.
            this.nearByData.addAll(newNeaByData);
            this.types=types;
        }
        // New nearby rows go in before the header and move every row behind them, so the whole
        // list is rebound.
        notifyDataSetChanged();
    }
    //添加新的数据
    public void addNewData(List<CollectionBean.PageListBean> newNeaByData, List<CollectionBean.PageListBean> newIntrestedData,String types) {
        isFirst=false;
        // Replaces instead of appending. A null argument keeps that list's current contents. An
        // existing list is cleared and refilled in place, so the object passed to the base class
        // in the constructor stays the same.
        if (newNeaByData != null) {
            if (nearByData != null) {
                nearByData.clear();
                nearByData.addAll(newNeaByData);
            } else {
                nearByData = newNeaByData;
            }
        }
        if (newIntrestedData != null) {
            if (intrestedData != null) {
                intrestedData.clear();
                intrestedData.addAll(newIntrestedData);
            } else {
                intrestedData = newIntrestedData;
            }
        }
        this.types=types;
        notifyDataSetChanged();
    }

    /**
     * Holder for both nearby and interested house rows; ButterKnife.bind fills its fields in
     * onCreateViewHolder.
     */
    class CollectionViewHolder extends MyViewHolder {
        @Bind(R.id.iv_first_popular_house_icon)
        ImageView ivFirstPopularHouseIcon;
        @Bind(R.id.iv_first_popular_house_img)
        ImageView ivFirstPopularHouseImg;
        @Bind(R.id.iv_popular_house_enshrined)
        ImageView ivPopularHouseEnshrined;
        @Bind(R.id.ll_first_popular_house_icon)
        LinearLayout llFirstPopularHouseIcon;
        @Bind(R.id.ll_first_popular_house_price_label)
        LinearLayout llFirstPopularHousePriceLabel;
        @Bind(R.id.ll_first_popular_house_type)
        LinearLayout llFirstPopularHouseType;
        @Bind(R.id.rl_first_popular_house)
        RelativeLayout rlFirstPopularHouse;
        @Bind(R.id.rl_first_popular_house_img)
        RelativeLayout rlFirstPopularHouseImg;
        @Bind(R.id.tv_first_popular_discount)
        TextView tvFirstPopularDiscount;
        @Bind(R.id.tv_first_popular_house_img_title)
        TextView tvFirstPopularHouseImgTitle;
        @Bind(R.id.tv_first_popular_house_begs)
        TextView tvFirstPopularHouseBegs;
        @Bind(R.id.tv_first_popular_house_person_num)
        TextView tvFirstPopularHousePersonNum;
        @Bind(R.id.tv_first_popular_house_five_star)
        TextView tvFirstPopularHouseFiveStar;
        @Bind(R.id.tv_first_popular_house_location)
        TextView tvFirstPopularHouseLocation;
        @Bind(R.id.tv_first_popular_house_no_cash_pledge)
        TextView tvFirstPopularHouseNoCashPledge;
        @Bind(R.id.tv_first_popular_house_price)
        TextView tvFirstPopularHousePrice;
        @Bind(R.id.tv_first_popular_house_price_unit)
        TextView tvFirstPopularHousePriceUnit;
        @Bind(R.id.tv_first_popular_house_shot_on_location)
        TextView tvFirstPopularHouseShotOnLocation;
        @Bind(R.id.tv_first_popular_house_type)
        TextView tvFirstPopularHouseType;
        @Bind(R.id.tv_first_popular_house_verification_true)
        TextView tvFirstPopularHouseVerificationTrue;
        @Bind(R.id.tv_original_price)
        TextView tvOriginalPrice;

        public CollectionViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * position indexes the list passed in, so for interested rows it is the mapped interested
         * index, not the adapter position. The click callbacks receive that same index. An empty
         * list leaves every view untouched.
         */
        public void setData(final int position, List<CollectionBean.PageListBean> nearByData) {
            if (nearByData.size() > 0) {
                final CollectionBean.PageListBean pageListBean = nearByData.get(position);
                // A value of 1 shows the enshrined icon, any other the unenshrined one.
                if (pageListBean.getFalg() == 1) {
                    ivPopularHouseEnshrined.setImageResource(R.drawable.enshrined);
                } else {
                    ivPopularHouseEnshrined.setImageResource(R.drawable.unenshrined);
                }
                double price = pageListBean.getPrice();
                int priceType = pageListBean.getPriceType();
                double discount = pageListBean.getDiscount();
                // Price type 1 shows the discount label, followed by the 折 character, and works
                // the original price back as price / (discount / 10). A price of 80 with discount
                // 8.0 gives 80 / 0.8 = 100 before formatting.
                if (priceType == 1) {
                    llFirstPopularHousePriceLabel.setVisibility(View.VISIBLE);
                    tvFirstPopularDiscount.setText(discount + "折");
                    double originalPrice = price / (discount / 10.0);
                    String number = Utils.doubleToString(originalPrice);
                    tvOriginalPrice.setText("\u00a5" + number);
                } else {
                    llFirstPopularHousePriceLabel.setVisibility(View.GONE);
                }
                //距离
                String distance = pageListBean.getDistance();
                // A null or empty distance hides the location text instead of showing the prefix
                // alone.
                if (distance == null || TextUtils.isEmpty(distance)) {
                    tvFirstPopularHouseLocation.setVisibility(View.GONE);
                } else {
                    tvFirstPopularHouseLocation.setVisibility(View.VISIBLE);
                    tvFirstPopularHouseLocation.setText("距搜索位置" + distance + "/");
                }
                // The current price is the raw double, so 80.0 shows as "¥80.0", unlike the
                // formatted original price.
                tvFirstPopularHousePrice.setText("\u00a5" + price);
                //标题
                tvFirstPopularHouseImgTitle.setText(pageListBean.getRoomTitle());
                //租赁方式
                int leaseType = pageListBean.getLeaseType();
                // Lease types 1 to 5 map to array indexes 0 to 4. Any other value leaves the text
                // this holder showed for its previous row.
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
                //床位
                tvFirstPopularHouseBegs.setText(pageListBean.getBadNums() + "床/");
                //入住人数
                tvFirstPopularHousePersonNum.setText("宜住" + pageListBean.getCheckNumber() + "人");
                // Only 0 and 1 change the two labels: 1 shows both and 0 hides both. Other values
                // leave them as they were.
                int whetherCheckTrue = pageListBean.getWhetherCheckTrue();
                //是否拍过房源照片
                if (whetherCheckTrue == 0) {
                    tvFirstPopularHouseShotOnLocation.setVisibility(View.GONE);
                    tvFirstPopularHouseVerificationTrue.setVisibility(View.GONE);
                } else if (whetherCheckTrue == 1) {
                    tvFirstPopularHouseShotOnLocation.setVisibility(View.VISIBLE);
                    tvFirstPopularHouseVerificationTrue.setVisibility(View.VISIBLE);
                }
                if (pageListBean.getScore() >= 5.0) {
                    tvFirstPopularHouseFiveStar.setVisibility(View.VISIBLE);
                } else {
                    tvFirstPopularHouseFiveStar.setVisibility(View.GONE);
                }
                // Glide is started with the application context, so these loads follow the
                // application's lifecycle instead of a screen's. The placeholder shows until the
                // image arrives.
                Glide.with(GlobalApplication.getContext()).load(pageListBean.getPicSrc())
                        .placeholder(R.drawable.abc_default)
                        .into(ivFirstPopularHouseImg);
                //用户的头像
                Glide.with(GlobalApplication.getContext()).load(pageListBean.getPortraitSrc())
                        .bitmapTransform(new CropCircleTransformation(context))
                        .placeholder(R.drawable.user_icon_normal)
                        .into(ivFirstPopularHouseIcon);
                // Kept in finals so the click listeners below capture this row's ids and index as
                // they were at bind time.
                final long sriId = pageListBean.getSriId();
                final long srcId = pageListBean.getSrcId();
                //取消收藏
                ivPopularHouseEnshrined.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored until setDismissCollection has been called. The
                        // callback also receives the icon view itself.
                        if (dismissCollection != null) {
                            dismissCollection.dismissCollection(v, sriId, srcId, position, ivPopularHouseEnshrined);
                        }
                    }
                });
                //点击条目查看详情
                rlFirstPopularHouse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onItemClickListener comes from the base class, and the detail callback
                        // gets the list index and sriId.
                        if (onItemClickListener != null) {
                            onItemClickListener.clickDetail(v, position, sriId);
                        }
                    }
                });
            }
        }
    }

    class PopularViewHolder extends MyViewHolder {
        public PopularViewHolder(View itemView) {
            super(itemView);
        }
    }

    class NoNearByViewHolder extends MyViewHolder {
        @Bind(R.id.iv_no_room)
        ImageView ivNoRoom;
        @Bind(R.id.tv_no_room_content)
        TextView tvText;
        @Bind(R.id.tv_text_advice)
        TextView tvTextAdvice;
        @Bind(R.id.ll_search_again)
        LinearLayout llSearchAgain;
        @Bind(R.id.rl_no_room)
        RelativeLayout rlNoRoom;
        public NoNearByViewHolder(View view) {
            super(view);
        }

        public void setData(int position) {
            // The message is chosen from the adapter's current lists each time the row is bound.
            selectNoRoom(nearByData,intrestedData);
            llSearchAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes back the types value stored at the last data update; taps do nothing
                    // until setSerchAgain has been called.
                    if(searchAgain!=null){
                        searchAgain.searAgain(types);
                    }
                }
            });
        }
        /**
         * Both lists null, or both empty, show no_search_room. A null nearby list with any
         * interested list, or an empty nearby list with interested rows, shows
         * no_nearby_search_room. Nearby data with no interested list hides rlNoRoom, and a
         * non-empty nearby list with an interested list changes nothing.
         */
        private void selectNoRoom(List<CollectionBean.PageListBean> nearByData, List<CollectionBean.PageListBean> intrestedData) {
            if (nearByData == null && intrestedData == null) {
                tvText.setText(UIUtils.getStringResource(context, R.string.no_search_room));
                rlNoRoom.setVisibility(View.VISIBLE);
            } else if (nearByData == null && intrestedData != null) {
                tvText.setText(UIUtils.getStringResource(context, R.string.no_nearby_search_room));
                rlNoRoom.setVisibility(View.VISIBLE);
            } else if (nearByData != null && intrestedData == null) {
                rlNoRoom.setVisibility(View.GONE);
            } else {
                if (nearByData.size() == 0 && intrestedData.size() == 0) {
                    tvText.setText(UIUtils.getStringResource(context, R.string.no_search_room));
                    rlNoRoom.setVisibility(View.VISIBLE);
                } else if (nearByData.size() == 0 && intrestedData.size() != 0) {
                    tvText.setText(UIUtils.getStringResource(context, R.string.no_nearby_search_room));
                    rlNoRoom.setVisibility(View.VISIBLE);
                }
            }
        }

    }
    /**
     * Registers the callback for taps on the ivPopularHouseEnshrined icon; null makes those taps
     * do nothing.
     */
    public void setDismissCollection(DismissCollection dismissCollection) {
        this.dismissCollection = dismissCollection;
    }
    //没有房源时再次搜索的接口
    public interface SearchAgain{
        void searAgain(String types);
    }
    /**
     * Registers the callback for the placeholder's search-again area; null makes those taps do
     * nothing.
     */
    public void setSerchAgain(SearchAgain serchAgain){
        this.searchAgain=serchAgain;
    }
}
