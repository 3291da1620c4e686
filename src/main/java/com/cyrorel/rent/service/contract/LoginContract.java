/*
 * Contract for login and registration with four requests, each answered by its own success or
 * failure View method: code login, fetching a code, password login and a registration check.
 */
package com.cyrorel.rent.service.contract;

import com.cyrorel.rent.base.BasePresenter;
import com.cyrorel.rent.base.BaseView;
import com.cyrorel.rent.service.entity.LoginBean;
import com.cyrorel.rent.service.entity.VertifyBean;

/**
 * 登录注册契约
 */
public interface LoginContract {

    interface View extends BaseView {
        // 验证码登录
        public void loginSuccess(LoginBean data);

        public void loginFailure(String message);
        // 获取验证码
        public void vertifySuccess(VertifyBean data);

        public void vertifyFailure(String message);
        // 普通登录
        public void loginCommenSuccess(LoginBean data);

        public void loginCommenFailure(String message);
        // 是否已注册
        public void vertifyIsRegisterSuccess(LoginBean data);

        public void vertifyIsRegisterFailure(String message);
    }

    interface Presenter extends BasePresenter {
        /**
         * Both login variants send platform and alias strings along with the credentials, and the
         * contract does not constrain their content.
         */
        public void login(String phoneNumber, String sendcode, String platform, String alias);

        public void vertify(String phoneNumber);

        public void loginCommen(String phone, String password, String platform, String alias);

        public void vertifyIsRegister(String username);
    }
}
