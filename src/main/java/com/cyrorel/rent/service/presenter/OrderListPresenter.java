/*
 * Loads one page of a user's orders filtered by order state and passes either the result or the
 * error message to the view.
 */
package com.cyrorel.rent.service.presenter;

import android.content.Context;

import com.cyrorel.rent.base.BaseCommenPresenter;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.contract.OrderListContract;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.service.entity.OrderSwitchBean;

import rx.Observable;

public class OrderListPresenter extends BaseCommenPresenter<OrderListContract.View> implements OrderListContract.Presenter {
    public OrderListPresenter(OrderListContract.View view, Context context) {
        super(view, context);
    }

    /**
     * Arguments go to the wrapper in the same order. Neither outcome calls hideLoading, so the
     * view clears any indicator in its own success and failure handlers.
     */
    @Override
    public void getData(String username, int orderState, int pageNumber) {
        Observable<OrderSwitchBean> observable =
                mApiWrapper.getOrderListData(username, orderState, pageNumber);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<OrderSwitchBean>() {
            // Declaring onError before onNext has no effect; the subscriber calls whichever one
            // matches the outcome.
            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.getDataFailure(mHttpExceptionBean.getMessage());
            }

            @Override
            public void onNext(OrderSwitchBean orderSwitchBean) {
                view.getDataSuccess(orderSwitchBean);
            }
        }));

    }
}
