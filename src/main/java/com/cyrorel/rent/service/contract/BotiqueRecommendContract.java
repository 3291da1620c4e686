/*
 * Pairs the boutique-recommendation screen's View callbacks with its Presenter requests. Each
 * Presenter method starts one request, and the matching View success or failure method receives
 * the result or a message string.
 */
package com.cyrorel.rent.service.contract;

import android.widget.ImageView;

import com.cyrorel.rent.base.BasePresenter;
import com.cyrorel.rent.base.BaseView;
import com.cyrorel.rent.service.entity.BotiqueMoreRecommendBean;
import com.cyrorel.rent.service.entity.BotiqueRecommendBean;
import com.cyrorel.rent.service.entity.BotiqueRecommendNewBean;
import com.cyrorel.rent.service.entity.CityBean;
import com.cyrorel.rent.service.entity.DismissBean;

/**
 * 微精品推荐契约
 */
public interface BotiqueRecommendContract {

    interface View extends BaseView {
        // 微精品推荐
        public void loadCitySuccess(BotiqueRecommendBean data);

        public void loadCityFailure(String message);
        // 微精品更多
        public void loadMoreCitySuccess(BotiqueMoreRecommendBean data);

        public void loadMoreCityFailure(String message);
        // 城市搜索
        public void queryCityListSuccess(CityBean data);

        public void queryCityListFailure(String message);
        // 微精品列表
        public void querryBotiqueSuccess(BotiqueRecommendNewBean data);

        public void querryBotiqueFailure(String message);
        // 编辑收藏
        public void editCollectionSuccess(DismissBean data, int postion, ImageView imageView);

        public void editCollectionFailure(String message);
    }

    interface Presenter extends BasePresenter {
        public void loadCity(String areaCode);

        /**
         * bingPage and sort are plain ints, and the contract sets no range for them.
         */
        public void loadMoreCity(int bingPage, String areaCode, int sort);

        public void queryCityList(String cityName, int bingPage, int sort);

        public void queryBotique();

        public void editCollection(String loginParams, long sriId, int postion, ImageView imageView);
    }
}
