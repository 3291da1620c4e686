/*
 * Contract for message notices: getData takes the loginParams string, and the View gets either a
 * MessageBean or a failure call that carries no message text.
 */
package com.cyrorel.rent.service.contract;

import com.cyrorel.rent.base.BasePresenter;
import com.cyrorel.rent.base.BaseView;
import com.cyrorel.rent.service.entity.MessageBean;

/**
 * 消息通知契约
 */
public interface MessageContract {

    interface View extends BaseView {
        public void getDataSuccess(MessageBean data);

        public void getDataFailure();
    }

    interface Presenter extends BasePresenter {
        public void getData(String loginParams);
    }
}
