/*
 * Drives order placement through two ways to fetch order details for a room and two ways to
 * reserve one. Both fetches report to getMakOutDataSuccess and both reservations report to
 * reserveRoomSuccess, so the view cannot tell which call produced a result. No method overrides
 * onError, so on failure the view receives no callback from this class.
 */
package com.cyrorel.rent.service.presenter;

import android.content.Context;

import com.cyrorel.rent.base.BaseCommenPresenter;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.contract.OrderMakeOutContract;
import com.cyrorel.rent.service.entity.OrderMakOutBean;
import com.cyrorel.rent.service.entity.ReserveBean;

import rx.Observable;

public class OrderMakeOutPresenter extends BaseCommenPresenter<OrderMakeOutContract.View> implements OrderMakeOutContract.Presenter {
    public OrderMakeOutPresenter(OrderMakeOutContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getMakOutData(long sriID, String username, String bdate, String edate, long soiid, long num) {
        // Room id, user name, date range, soiid and num go to makeOutOrder in their declared
        // order.
        Observable<OrderMakOutBean> observable = mApiWrapper.makeOutOrder(sriID, username, bdate, edate, soiid, num);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<OrderMakOutBean>() {

            @Override
            public void onNext(OrderMakOutBean orderMakOutBean) {
                view.getMakOutDataSuccess(orderMakOutBean);
            }
        }));

    }

    /**
     * This is a shorter request with only the room id and user name. Its OrderMakOutBean lands in
     * the same view callback as getMakOutData's.
     */
    @Override
    public void getMakOut(long sriRid, String userName) {
        Observable<OrderMakOutBean> observable = mApiWrapper.makeOut(sriRid, userName);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<OrderMakOutBean>() {
            @Override
            public void onNext(OrderMakOutBean orderMakOutBean) {
                view.getMakOutDataSuccess(orderMakOutBean);
            }
        }));

    }

    @Override
    public void reserveRoom(String username, long sriRid, long soiId, String checkName, String checkPhone, String bdate, String edate, int defaultNums, int number, Double price, Long scId, Double coupon, double actualPrice) {
        // soiId + "" turns the long into text, so 42 becomes "42"; the other values are passed as
        // given.
        Observable<ReserveBean> observable = mApiWrapper.reserveRooms(username, sriRid, soiId + "", checkName, checkPhone, bdate, edate, defaultNums, number, price, actualPrice);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<ReserveBean>() {
            @Override
            public void onNext(ReserveBean reserveBean) {
                view.reserveRoomSuccess(reserveBean);
            }
        }));
    }

    /**
     * Unlike reserveRoom, this method takes boxed ids, counts and amounts and passes soiId on as a
     * Long rather than as text.
     */
    @Override
    public void reserveRoomOrder(String username, Long sriRid, Long soiId, String checkName, String checkPhone, String bdate, String edate, Integer reserveCounts, Integer quantity, Double totalFare, Double coupon, Long scId, Double actualPrice) {
        // The wrapper's order differs from this method's: scId comes before actualPrice, and
        // coupon is last. A swap of two Doubles here would still compile.
        Observable<ReserveBean> observable = mApiWrapper.reserveRoom(username, sriRid, soiId, checkName, checkPhone, bdate, edate, reserveCounts, quantity, totalFare, scId, actualPrice,coupon);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<ReserveBean>() {
            @Override
            public void onNext(ReserveBean reserveBean) {
                view.reserveRoomSuccess(reserveBean);
            }
        }));


    }
}
