/*
 * Contract for order reviews: uploadImg sends one image file, and uploadImgSuccess takes a File
 * next to the UploadBean. evaluate posts the review text, the score and saicUrl for one order.
 */
package com.cyrorel.rent.service.contract;

import com.cyrorel.rent.base.BasePresenter;
import com.cyrorel.rent.base.BaseView;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.UploadBean;

import java.io.File;

/**
 * 订单评价契约
 */
public interface OrderEvaluateContract {

    interface View extends BaseView {
        public void uploadImgSuccess(File file, UploadBean data);

        public void evaluateSuccess(DismissBean data);
    }

    interface Presenter extends BasePresenter {
        public void uploadImg(File file);

        public void evaluate(String userName, long sriRid, long soiRid, String content, int score, String saicUrl);
    }
}
