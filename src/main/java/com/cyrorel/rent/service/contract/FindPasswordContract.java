/*
 * Models password recovery in three requests: sending a code to the phone, checking whether the
 * username is registered, and submitting the new password with that code.
 */
package com.cyrorel.rent.service.contract;

import com.cyrorel.rent.base.BasePresenter;
import com.cyrorel.rent.base.BaseView;
import com.cyrorel.rent.service.entity.LoginBean;
import com.cyrorel.rent.service.entity.VertifyBean;

/**
 * 找回密码契约
 */
public interface FindPasswordContract {

    interface View extends BaseView {
        // 获取验证码
        public void vertifySuccess(VertifyBean data);

        public void vertifyFailure(String message);
        // 是否已注册
        public void vertifyIsRegister(LoginBean data);
        // 提交新密码
        public void submitSuccess(LoginBean data);

        public void submitFailure(String message);
    }

    interface Presenter extends BasePresenter {
        public void vertifys(String phoneNumber);

        public void vertifyIsRegister(String username);

        public void submit(String phoneNumber, String password, String sendcode);
    }
}
