/*
 * Feeds the "my orders" RecyclerView, one row per OrderSwitchBean.OrderListBean. Each row shows
 * the order's picture, title, date range, lease type, unit count and paid amount, plus a status
 * label, a cancel button and an operation button. The text, style, visibility and click action of
 * those buttons depend on the order state and on a refund window computed from the start time.
 * String arrays loaded once from resources supply every label, and ViewHolder.setData indexes them
 * while binding a row. Button taps go to the OnClickListener set through setOnClickListener with
 * an action code, and row taps go to the inherited onItemClickListener.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.cyrorel.rent.service.entity.OrderSwitchBean;
import com.cyrorel.rent.utils.DeviceUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.utils.Utils;

import java.text.ParseException;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Descripction: 订单Adapter,适配"我的订单"页面的数据
 */
public class OrderListAdapter extends BaseRecyclerAdapter {

    private final Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * These resource arrays are indexed directly in setData, so each must hold enough entries:
     * orderUnderways at least 5, orderState 10, orderFinish 2, leaseTypes 5 and refundAruguments
     * 8.
     */
    private String[] orderUnderways;
    private final String[] orderState;
    private final String[] orderFinish;
    private String[] refundAruguments;
    /**
     * Starts as the caller's list reference, the same one handed to super. refreshData and addData
     * change this list in place whenever it is non-null.
     */
    private List<OrderSwitchBean.OrderListBean> data;
    private final String[] leaseTypes;

    /**
     * All label arrays are read here once, so later resource changes are not picked up by an
     * existing adapter.
     */
    public OrderListAdapter(List<OrderSwitchBean.OrderListBean> orderList, Context context) {
        super(orderList, context);
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        orderUnderways = UIUtils.getArrayResource(context, R.array.order_underway);
        orderState = UIUtils.getArrayResource(context, R.array.order_state);
        orderFinish = UIUtils.getArrayResource(context, R.array.order_finish);
        leaseTypes = UIUtils.getArrayResource(context, R.array.popular_house_lease_type);
        refundAruguments = UIUtils.getArrayResource(context, R.array.refund_protocals);
        data = orderList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the parent's layout params are applied but
        // RecyclerView itself adds the row to the parent.
        View view = mLayoutInflater.inflate(R.layout.item_orderlist, parent, false);
        OrderListAdapter.ViewHolder viewHolder = new OrderListAdapter.ViewHolder(view);
        // Fills the holder's @Bind fields from the inflated row; setData depends on every one of
        // them being non-null.
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // All per-row work happens in the holder, which reads the row from data by this position.
        viewHolder.setData(position);
    }

    /**
     * A null argument leaves the rows unchanged but still redraws. Otherwise the held list's
     * contents are replaced in place by clear then addAll, so anything else holding that list sees
     * the new rows. The argument list is adopted directly only when no list was held yet.
     */
    public void refreshData(List<OrderSwitchBean.OrderListBean> data) {

        if (data != null) {
            if (this.data != null) {
                this.data.clear();
                this.data.addAll(data);
            } else {
                this.data = data;
            }
        }

        notifyDataSetChanged();

    }

    public void addData(List<OrderSwitchBean.OrderListBean> data) {
        if (data != null) {
            // The new rows start at the old size. With 10 rows and 5 added, the size becomes 15
            // and the range reported is start 10, count 5. A null argument changes nothing and
            // sends no notification.
            this.data.addAll(data);
            //只刷新新添加的部分
            notifyItemRangeInserted(this.data.size() - data.size(), data.size());
        }
    }

    public OrderSwitchBean.OrderListBean getItem(int position) {
        // No bounds check here: a position outside 0 to getItemCount()-1 throws from List.get.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the slot rather than the order after
        // refreshData replaces the rows.
        return position;
    }

    @Override
    public int getItemCount() {
        // Reports 0 both for a null list and for an empty one.
        return (data != null && data.size() > 0) ? data.size() : 0;
    }


    /**
     * These two flags are shared by every holder of this adapter. setData writes them in the state
     * switch and reads them right after to pick the operation button's colours, so they only carry
     * meaning within one bind. For a state outside 0 to 13, both keep whatever the previous bind
     * of any row left.
     */
    private boolean isPay = false;
    private boolean isNot;

    /**
     * It is an inner class rather than a static one, so it reads the adapter's context, label
     * arrays, data list and listeners directly.
     */
    class ViewHolder extends BaseRecyclerAdapter.MyViewHolder {

        @Bind(R.id.tv_order_name)
        TextView tvOrderName;
        @Bind(R.id.tv_order_state)
        TextView tvOrderState;
        @Bind(R.id.view_order1)
        View viewOrder1;
        @Bind(R.id.riv_order_img)
        ImageView rivOrderImg;
        @Bind(R.id.tv_order_date)
        TextView tvOrderDate;
        @Bind(R.id.tv_order_time)
        TextView tvOrderTime;
        @Bind(R.id.tv_order_type)
        TextView tvOrderType;
        @Bind(R.id.tv_order_count)
        TextView tvOrderCount;
        @Bind(R.id.tv_order_pay)
        TextView tvOrderPay;
        @Bind(R.id.iv_order_into_details)
        ImageView ivOrderIntoDetails;
        @Bind(R.id.rl_order_item)
        RelativeLayout rlOrderItem;
        @Bind(R.id.view_order2)
        View viewOrder2;
        @Bind(R.id.tv_dismiss_order)
        TextView tvDismissOrder;
        @Bind(R.id.tv_order_operation)
        TextView tvOrderOperation;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;
        @Bind(R.id.ll_dismiss)
        LinearLayout llDismiss;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        /**
         * Set only by the refund-window check in setData. When the agreement matches none of the
         * refundAruguments entries, or the check throws, the value from this holder's previous
         * bind stays; a new holder starts with false.
         */
        private boolean isRefund;

        public void setData(final int position) {
            tvOrderPay.setVisibility(View.VISIBLE);
            OrderSwitchBean.OrderListBean orderListBean = data.get(position);

            // For state 2, a value of 0 hides the refund operation whatever the refund window
            // says.
            int whertherRefund = orderListBean.getWhertherRefund();

            //图片加载
            Glide.with(context).
                    load(orderListBean.getPicSrc()).
                    bitmapTransform(new RoundedCornersTransformation(context, DeviceUtils.dip2px(context, 6), 0, RoundedCornersTransformation.CornerType.ALL)).
                    placeholder(R.drawable.abc_default).error(R.drawable.abc_default).
                    into(rivOrderImg);

            tvOrderName.setText(orderListBean.getRoomTitle());
            String startTime = orderListBean.getStartTime();
            // startTime is kept in a local because the refund-window check below parses the same
            // string.
            tvOrderDate.setText(startTime + "至" + orderListBean.getEndTime());
            tvOrderTime.setText("共" + orderListBean.getChechDays() + "天");
            int leaseType = orderListBean.getLeaseType();

            // Values 1 to 5 map to leaseTypes[leaseType - 1]; for example, 3 shows leaseTypes[2].
            // Any other value sets no text, so a recycled holder keeps the lease type shown for
            // its previous row.
            if (leaseType == 1) {
                tvOrderType.setText(leaseTypes[0]);
            } else if (leaseType == 2) {
                tvOrderType.setText(leaseTypes[1]);
            } else if (leaseType == 3) {
                tvOrderType.setText(leaseTypes[2]);
            } else if (leaseType == 4) {
                tvOrderType.setText(leaseTypes[3]);
            } else if (leaseType == 5) {
                tvOrderType.setText(leaseTypes[4]);
            }

            tvOrderCount.setText(orderListBean.getReserveNumber() + "套");
            tvOrderPay.setText("订单实付款：¥" + orderListBean.getActualPrice());
            // The cancel label is the same for every row; only its visibility changes with the
            // state below.
            tvDismissOrder.setText(orderUnderways[0]);


            int state = orderListBean.getState();
            //退款协议
            String refundAgreement = orderListBean.getRefundAgreement();


            // The matched agreement's index i in refundAruguments sets the deadline. Index 0
            // compares the current time with Utils.converToTimes(startTime), and index i from 1 to
            // 7 compares it with Utils.addDayForTime(startTime, -i). Both results are compared
            // with System.currentTimeMillis, so they are epoch milliseconds. A null agreement
            // throws NullPointerException, which the catch below only prints, leaving isRefund
            // unchanged.
            try {
                //按退款协议决定入住前多少天内仍可退款
                if (refundAgreement.equals(refundAruguments[0])) {
                    // The comparison uses <=, so the row is still refundable at exactly the
                    // deadline instant.
                    if (System.currentTimeMillis() <= Utils.converToTimes(startTime)) {
                        isRefund = true;

                    } else {
                        isRefund = false;
                    }
                } else if (refundAgreement.equals(refundAruguments[1])) {
                    // For example, when the agreement equals refundAruguments[3], the row is
                    // refundable only while now is at or before the value returned for startTime
                    // with -3.
                    if (System.currentTimeMillis() <= Utils.addDayForTime(startTime, -1)) {
                        isRefund = true;

                    } else {
                        isRefund = false;
                    }
                } else if (refundAgreement.equals(refundAruguments[2])) {
                    if (System.currentTimeMillis() <= Utils.addDayForTime(startTime, -2)) {
                        isRefund = true;

                    } else {
                        isRefund = false;
                    }
                } else if (refundAgreement.equals(refundAruguments[3])) {
                    if (System.currentTimeMillis() <= Utils.addDayForTime(startTime, -3)) {
                        isRefund = true;

                    } else {
                        isRefund = false;
                    }
                } else if (refundAgreement.equals(refundAruguments[4])) {
                    if (System.currentTimeMillis() <= Utils.addDayForTime(startTime, -4)) {
                        isRefund = true;

                    } else {
                        isRefund = false;
                    }
                } else if (refundAgreement.equals(refundAruguments[5])) {
                    if (System.currentTimeMillis() <= Utils.addDayForTime(startTime, -5)) {
                        isRefund = true;

                    } else {
                        isRefund = false;
                    }
                } else if (refundAgreement.equals(refundAruguments[6])) {
                    if (System.currentTimeMillis() <= Utils.addDayForTime(startTime, -6)) {
                        isRefund = true;

                    } else {
                        isRefund = false;
                    }
                } else if (refundAgreement.equals(refundAruguments[7])) {
                    if (System.currentTimeMillis() <= Utils.addDayForTime(startTime, -7)) {
                        isRefund = true;

                    } else {
                        isRefund = false;
                    }
                }


            } catch (ParseException e) {
                // ParseException is checked, so the Utils time helpers declare it; both catches
                // only print the trace, and binding carries on.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Only states 0 to 13 are handled. States 2 and 13 share the orderState[2] label, 4
            // and 5 share orderState[4], 7, 10 and 12 share orderState[6], and 8 and 9 share
            // orderState[8]. Cases that hide the operation button without setting its text keep
            // the text from this holder's previous bind.
            switch (state) {
                case 0:
                    isPay = false;
                    isNot = false;
                    tvOrderOperation.setVisibility(View.GONE);
                    tvDismissOrder.setVisibility(View.VISIBLE);
                    tvOrderState.setText(orderState[0]);
                    llDismiss.setVisibility(View.VISIBLE);
                    // The text is set even though the button is hidden, so operation() still
                    // attaches action 1 to it.
                    tvOrderOperation.setText(orderUnderways[1]);
                    break;
                case 1:
                    // State 1 is the only state that sets isPay, which gives the operation button
                    // the red filled style below.
                    isPay = true;
                    isNot = false;
                    tvOrderOperation.setVisibility(View.VISIBLE);
                    tvDismissOrder.setVisibility(View.VISIBLE);
                    llDismiss.setVisibility(View.VISIBLE);
                    tvOrderState.setText(orderState[1]);
                    tvOrderOperation.setText(orderUnderways[2]);

                    break;
                case 2:

                    // The refund operation and its container are shown only when whertherRefund is
                    // non-zero and isRefund is true. The cancel button is hidden in every case of
                    // this state.
                    isPay = false;
                    isNot = false;
                    tvOrderState.setText(orderState[2]);
                    tvOrderOperation.setText(orderUnderways[3]);
                    //判断是否可以在规定时间内可以退款
                    if (whertherRefund == 0) {
                        llDismiss.setVisibility(View.GONE);
                        tvOrderOperation.setVisibility(View.GONE);
                    } else {
                        if (isRefund) {
                            llDismiss.setVisibility(View.VISIBLE);
                            tvOrderOperation.setVisibility(View.VISIBLE);
                        } else {
                            llDismiss.setVisibility(View.GONE);
                            tvOrderOperation.setVisibility(View.GONE);
                        }
                    }
                    //此状态下不可以取消订单
                    tvDismissOrder.setVisibility(View.GONE);
                    break;
                case 3:
                    // State 3 hides both buttons and their container.
                    isPay = false;
                    isNot = false;
                    tvOrderState.setText(orderState[3]);
                    tvOrderOperation.setVisibility(View.GONE);
                    tvDismissOrder.setVisibility(View.GONE);
                    llDismiss.setVisibility(View.GONE);
                    break;
                case 4:
                    isPay = false;
                    isNot = false;
                    tvOrderState.setText(orderState[4]);
                    tvOrderOperation.setText(orderUnderways[4]);
                    tvDismissOrder.setVisibility(View.GONE);
                    tvOrderOperation.setVisibility(View.VISIBLE);
                    llDismiss.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    // State 5 uses state 4's label but shows orderFinish[0]. Setting isNot gives
                    // the button the grey outline style below.
                    isPay = false;
                    tvOrderState.setText(orderState[4]);
                    tvOrderOperation.setText(orderFinish[0]);
                    tvDismissOrder.setVisibility(View.GONE);
                    tvOrderOperation.setVisibility(View.VISIBLE);
                    isNot = true;
                    llDismiss.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    isPay = false;
                    isNot = false;
                    tvOrderState.setText(orderState[5]);
                    tvOrderOperation.setVisibility(View.GONE);
                    tvDismissOrder.setVisibility(View.GONE);
                    llDismiss.setVisibility(View.GONE);
                    break;
                case 7:
                    isPay = false;
                    isNot = false;
                    tvOrderState.setText(orderState[6]);
                    tvOrderOperation.setVisibility(View.GONE);
                    tvDismissOrder.setVisibility(View.GONE);
                    llDismiss.setVisibility(View.GONE);
                    break;
                case 8:
                    isPay = false;
                    isNot = false;
                    tvOrderState.setText(orderState[8]);
                    tvOrderOperation.setVisibility(View.GONE);
                    tvDismissOrder.setVisibility(View.GONE);
                    llDismiss.setVisibility(View.GONE);
                    break;
                case 9:
                    isPay = false;
                    isNot = false;
                    tvOrderState.setText(orderState[8]);
                    tvOrderOperation.setVisibility(View.GONE);
                    tvDismissOrder.setVisibility(View.GONE);
                    llDismiss.setVisibility(View.GONE);
                    break;
                case 10:
                    // isNot is set here, but the operation button is hidden anyway.
                    isPay = false;
                    isNot = true;
                    tvOrderState.setText(orderState[6]);
                    tvOrderOperation.setVisibility(View.GONE);
                    tvDismissOrder.setVisibility(View.GONE);
                    llDismiss.setVisibility(View.GONE);
                    break;
                case 11:
                    // State 11 shows orderFinish[1] with the grey outline, since isNot is true and
                    // isPay is false.
                    isPay = false;
                    isNot = true;
                    tvOrderState.setText(orderState[9]);
                    tvOrderOperation.setText(orderFinish[1]);
                    tvDismissOrder.setVisibility(View.GONE);
                    tvOrderOperation.setVisibility(View.VISIBLE);
                    llDismiss.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    isPay = false;
                    isNot = false;
                    tvOrderState.setText(orderState[6]);
                    tvOrderOperation.setVisibility(View.GONE);
                    tvDismissOrder.setVisibility(View.GONE);
                    llDismiss.setVisibility(View.GONE);
                    break;
                case 13:
                    // This shows the same label and operation text as state 2, but always shows
                    // the button without checking whertherRefund or isRefund.
                    isPay = false;
                    isNot = false;
                    tvOrderState.setText(orderState[2]);
                    tvDismissOrder.setVisibility(View.GONE);
                    tvOrderOperation.setText(orderUnderways[3]);
                    tvOrderOperation.setVisibility(View.VISIBLE);
                    llDismiss.setVisibility(View.VISIBLE);

                    break;
            }

            // Style follows the flags from the switch: grey outline for states 5, 10 and 11, red
            // fill for state 1, and red outline for every other handled state.
            if (isNot && !isPay) {
                //灰色边框
                tvOrderOperation.setTextColor(UIUtils.getColorResource(context, R.color.gray_666666));
                tvOrderOperation.setBackgroundResource(R.drawable.radius_stroke_gray_bg);

            } else if (isPay && !isNot) {
                //红色填充
                tvOrderOperation.setBackgroundResource(R.drawable.radius_stroke_red_match_bg);
                tvOrderOperation.setTextColor(UIUtils.getColorResource(context, R.color.white_ffffff));

            } else {
                //默认是红色边框
                tvOrderOperation.setTextColor(UIUtils.getColorResource(context, R.color.red_ff6b6b));
                tvOrderOperation.setBackgroundResource(R.drawable.radius_stroke_red_bg);
            }

            //取消订单id
            final long soiId = orderListBean.getSoiId();
            // The cancel listener below passes soiId in both the soiId slot and the last slot,
            // whereas operation() passes sriRid last.
            final long sriRid = orderListBean.getSriRid();

            // The listener is replaced on every bind and captures the position and ids as they
            // were at bind time.
            tvDismissOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null)
                        onClickListener.click(v, 0, soiId, position, soiId);
                }
            });

            //继续支付或者退款
            String orperation = tvOrderOperation.getText().toString();
            // The action is chosen from the button's current text, so it must come after the
            // switch has set that text.
            operation(orperation, position, soiId, sriRid);

            //监听事件
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With no listener set, row taps do nothing. Otherwise click and then
                    // clickDetail are called, both with the bound position.
                    if (onItemClickListener != null) {
                        onItemClickListener.click(itemView, position);
                        onItemClickListener.clickDetail(itemView, position, soiId);
                    }
                }
            });
        }

        /**
         * 操作事件
         */
        private void operation(String orperation, final int position, final long soiId, final long sriRid) {
            // The text is matched against orderUnderways[1] to [4], giving action codes 1 to 4.
            // For example, state 1 shows orderUnderways[2], so a tap reports action 2. orderFinish
            // texts in states 5 and 11 fall to the last branch unless they equal one of those
            // entries.
            if (orperation.equals(orderUnderways[1])) {
                tvOrderOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null)
                            onClickListener.click(v, 1, soiId, position, sriRid);
                    }
                });

            } else if (orperation.equals(orderUnderways[2])) {
                tvOrderOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null)
                            onClickListener.click(v, 2, soiId, position, sriRid);
                    }
                });
            } else if (orperation.equals(orderUnderways[3])) {
                tvOrderOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null)

                            onClickListener.click(v, 3, soiId, position, sriRid);
                    }
                });
            } else if (orperation.equals(orderUnderways[4])) {
                tvOrderOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null)
                            onClickListener.click(v, 4, soiId, position, sriRid);
                    }
                });
            } else {

                // An earlier listener stays attached but the view no longer takes clicks. A later
                // bind that reaches setOnClickListener makes it clickable again, since Android's
                // setOnClickListener does that.
                tvOrderOperation.setClickable(false);

            }
        }
    }

    /**
     * Passing null is allowed; the buttons then ignore taps, because every listener checks for
     * null before calling.
     */
    public void setOnClickListener(OnClickListener onClickListener) {

        this.onClickListener = onClickListener;

    }

    public interface OnClickListener {
        /**
         * action is the action code (0 cancel, 1 to 4 from operation()), and position is the
         * adapter position of the row.
         */
        void click(View view, int action, long soiId, int position, long sriRid);
    }


    /**
     * Read at click time rather than at bind time, so a listener set after rows are bound still
     * receives their taps.
     */
    private OnClickListener onClickListener;

}
