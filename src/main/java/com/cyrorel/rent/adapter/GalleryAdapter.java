/*
 * Supplies pages of room cards for a ViewPager, showing at most the first ten rooms.
 * instantiateItem inflates a page and fills it from one RoomInfoBean: picture, discount, price,
 * title, lease type, bed and guest counts, and owner portrait. It adds the page to the container
 * and returns the view as its key. isViewFromObject matches by identity and destroyItem removes
 * that same view. Taps on the collection icon go to the DismissCollection callback and taps on the
 * card go to OnItemClickListener; with no callback set, taps are ignored.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrorel.rent.R;
import com.cyrorel.rent.service.entity.RoomDetailBean;
import com.cyrorel.rent.utils.DeviceUtils;
import com.cyrorel.rent.utils.NumberUtils;
import com.cyrorel.rent.utils.UIUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GalleryAdapter extends PagerAdapter {

    private final Context context;
    private DismissCollection dismissCollection;
    private List<RoomDetailBean.RoomDtosBean.RoomInfoBean> data;
    private OnItemClickListener onItemClickListener;
    /**
     * Labels for lease types 1 to 5, read once from the popular_house_lease_type array resource.
     */
    private final String[] leaseTypes;

    public GalleryAdapter(Context context, List<RoomDetailBean.RoomDtosBean.RoomInfoBean> roomInfoDtoList) {
        this.context = context;
        this.data = roomInfoDtoList;
        leaseTypes = UIUtils.getArrayResource(context, R.array.popular_house_lease_type);
    }

    public void setDismissCollection(DismissCollection dismissCollection) {
        this.dismissCollection = dismissCollection;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // Caps the pages at ten: 14 rooms give 10 pages, 4 rooms give 4.
        return data.size() <= 10 ? data.size() : 10;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(container.getContext(), R.layout.item_gallery, null);
        final ImageView galleryImg = (ImageView) view.findViewById(R.id.iv_first_popular_house_img);
        final ImageView collection = (ImageView) view.findViewById(R.id.iv_popular_house_enshrined);
        LinearLayout discountLabel = (LinearLayout) view.findViewById(R.id.ll_first_popular_house_price_label);
        TextView tvDiscount = (TextView) view.findViewById(R.id.tv_first_popular_discount);
        TextView tvOriginalPrice = (TextView) view.findViewById(R.id.tv_original_price);
        TextView tvDiscountPrice = (TextView) view.findViewById(R.id.tv_first_popular_house_price);
        final ImageView userIcon = (ImageView) view.findViewById(R.id.iv_first_popular_house_icon);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_first_popular_house_img_title);
        TextView tvType = (TextView) view.findViewById(R.id.tv_first_popular_house_type);
        TextView begs = (TextView) view.findViewById(R.id.tv_first_popular_house_begs);
        TextView personNums = (TextView) view.findViewById(R.id.tv_first_popular_house_person_num);
        RelativeLayout tips = (RelativeLayout) view.findViewById(R.id.rl_first_popular_house);

        RoomDetailBean.RoomDtosBean.RoomInfoBean pageListBean = data.get(position);

        // The photo gets corners rounded by 6dp, converted to pixels, and shows abc_default until
        // it loads.
        Glide.with(context).load(data.get(position).getPicSrc())
                .bitmapTransform(new RoundedCornersTransformation(context, DeviceUtils.dip2px(context, 6), 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.drawable.abc_default)
                .into(galleryImg);

        // Only a falg of 1 changes the icon; other values keep the layout's icon.
        if (data.get(position).getFalg() == 1) {
            collection.setImageResource(R.drawable.enshrined);
        }
        // Copied into finals so the click handlers below can capture them.
        final long sriId = pageListBean.getSriId();
        final long srcId = pageListBean.getSrcId();

        double price = pageListBean.getPrice();
        int priceType = pageListBean.getPriceType();
        double discount = pageListBean.getDiscount();

        if (priceType == 1) {
            //有折
            discountLabel.setVisibility(View.VISIBLE);
            tvDiscount.setText(discount + "折");
            // discount is in tenths, as the 折 label shows: a price of 80 with a discount of 8.0
            // gives 80 / 0.8 = 100.
            double originalPrice = price / (discount / 10);
            double number = NumberUtils.getTwoNumber(originalPrice);
            String nums = number + "";
            // A double's string form always contains a dot, so split yields a second part. "100.0"
            // prints as "¥100", while "85.5" prints unchanged.
            String[] split = nums.split("\\.");
            //去除double型数据后面无意义的0和小数点
            if (split[1].equals("0") || split[1].equals("00")) {
                tvOriginalPrice.setText("¥" + split[0]);
            } else {
                tvOriginalPrice.setText("¥" + number);
            }
        } else {
            //无折
            discountLabel.setVisibility(View.GONE);
        }
        tvDiscountPrice.setText("¥" + price);
        tvTitle.setText(pageListBean.getRoomTitle());
        int leaseType = pageListBean.getLeaseType();
        // Maps leaseType 1 to 5 onto leaseTypes[0] to [4]; any other value leaves the type text
        // from the layout.
        if (leaseType == 1) {
            tvType.setText(leaseTypes[0]);
        } else if (leaseType == 2) {
            tvType.setText(leaseTypes[1]);
        } else if (leaseType == 3) {
            tvType.setText(leaseTypes[2]);
        } else if (leaseType == 4) {
            tvType.setText(leaseTypes[3]);
        } else if (leaseType == 5) {
            tvType.setText(leaseTypes[4]);
        }

        begs.setText(pageListBean.getBadNums() + "床/");
        personNums.setText("宜住" + pageListBean.getCheckNumber() + "人");
        // The portrait is cropped to a circle, with user_icon_normal shown until it loads.
        Glide.with(context).load(pageListBean.getPortraitSrc())
                .bitmapTransform(new CropCircleTransformation(context))
                .placeholder(R.drawable.user_icon_normal)
                .into(userIcon);

        collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissCollection != null) {
                    // The icon view is passed so the callback can change it after handling the
                    // tap.
                    dismissCollection.dismissCollection(v, sriId, srcId, position, collection);
                }
            }
        });

        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(v, position, sriId);
                }
            }
        });
        // The page must be added to the container here, and the returned view is the key that
        // isViewFromObject and destroyItem use.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Receives the tapped card view, its page position and the room's sriId.
     */
    public interface OnItemClickListener {
        void onItemClickListener(View view, int position, long sriId);
    }
}
