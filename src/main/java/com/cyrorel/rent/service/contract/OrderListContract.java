/*
 * Contract for the order list: getData asks for one page of a user's orders for an orderState. The
 * reply is an OrderSwitchBean or a failure message.
 */
package com.cyrorel.rent.service.contract;

import com.cyrorel.rent.base.BasePresenter;
import com.cyrorel.rent.base.BaseView;
import com.cyrorel.rent.service.entity.OrderSwitchBean;

/**
 * 订单列表契约
 */
public interface OrderListContract {

    interface View extends BaseView {
        public void getDataSuccess(OrderSwitchBean data);

        public void getDataFailure(String message);
    }

    interface Presenter extends BasePresenter {
        public void getData(String username, int orderState, int pageNumber);
    }
}
