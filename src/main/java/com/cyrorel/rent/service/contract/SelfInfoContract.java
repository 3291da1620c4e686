package com.cyrorel.rent.service.contract;

import com.cyrorel.rent.base.BasePresenter;
import com.cyrorel.rent.base.BaseView;
import com.cyrorel.rent.service.entity.SelfBean;
import com.cyrorel.rent.service.entity.SelfMsgBean;
import com.cyrorel.rent.service.entity.UploadBean;

import java.io.File;

/**
 * 个人信息契约
 */

public interface SelfInfoContract {
    /**
     * Callbacks the presenter reports to. Every request has a success method that gets its bean
     * and a failure method that gets only a String.
     */
    interface View extends BaseView {
        // 获取用户信息
        public void getSelfDataSucceess(SelfBean data);

        public void getSelfDataFailure(String message);

        // 上传头像
        public void uploadPictureSuccess(UploadBean data);

        public void uploadPictureFailure(String message);
        // 获取详细信息
        public void getSelfMsgDataSuccess(SelfMsgBean data);

        public void getSelfMsgDataFailure(String message);
        // 保存信息
        public void saveSuccess(SelfMsgBean data);

        public void saveFailure(String message);

    }

    /**
     * Requests started by the view. save sends userId and sex as int and the rest as text, and its
     * success carries a SelfMsgBean, the same type getSelfMsgData returns.
     */
    interface Presenter extends BasePresenter {
        // 获取用户信息
        public void getSelfData(String userName);
        // 上传头像
        public void uploadPicture(String data,File file);
        // 获取详细信息
        public void getSelfMsgData(int userId);
        // 保存信息
        public void save(String nickName, int userId, String name, int sex, String dateBirth, String education, String headIcon);
    }
}
