/*
 * Contract for the order form: getMakOut and getMakOutData both answer with an OrderMakOutBean,
 * and the two reserve calls both answer with a ReserveBean. None of these has a failure callback.
 */
package com.cyrorel.rent.service.contract;

import com.cyrorel.rent.base.BasePresenter;
import com.cyrorel.rent.base.BaseView;
import com.cyrorel.rent.service.entity.OrderMakOutBean;
import com.cyrorel.rent.service.entity.ReserveBean;

/**
 * 填写订单契约
 */
public interface OrderMakeOutContract {

    interface View extends BaseView {
        public void getMakOutDataSuccess(OrderMakOutBean data);

        public void getMakeOutSuccess(OrderMakOutBean data);
        // 预定
        public void reserveRoomSuccess(ReserveBean data);
        // 拼房预定
        public void reserveRoomOrderSuccess(ReserveBean data);
    }

    interface Presenter extends BasePresenter {
        public void getMakOut(long sriRid, String userName);

        public void getMakOutData(long sriID, String username, String bdate, String edate, long soiid, long num);

        /**
         * This method mixes primitives and wrappers. price, scId and coupon are boxed and may be
         * null, while actualPrice is a primitive double and can never be passed as null.
         */
        public void reserveRoom(String username, long sriRid, long soiId, String checkName, String checkPhone,
                                String bdate, String edate, int defaultNums, int number, Double price, Long scId,
                                Double coupon, double actualPrice);

        /**
         * Unlike reserveRoom, every argument after username is boxed, so any of them may be null.
         */
        public void reserveRoomOrder(String username, Long sriRid, Long soiId, String checkName, String checkPhone,
                                     String bdate, String edate, Integer reserveCounts, Integer quantity,
                                     Double totalFare, Double coupon, Long scId, Double actualPrice);
    }
}
