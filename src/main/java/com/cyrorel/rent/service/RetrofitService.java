package com.cyrorel.rent.service;

import com.cyrorel.rent.service.entity.AlipayBean;
import com.cyrorel.rent.service.entity.BotiqueMoreRecommendBean;
import com.cyrorel.rent.service.entity.BotiqueRecommendBean;
import com.cyrorel.rent.service.entity.BotiqueRecommendNewBean;
import com.cyrorel.rent.service.entity.CalendarBean;
import com.cyrorel.rent.service.entity.CityBean;
import com.cyrorel.rent.service.entity.CollectionBean;
import com.cyrorel.rent.service.entity.CouponBean;
import com.cyrorel.rent.service.entity.CouponUseBean;
import com.cyrorel.rent.service.entity.DetialsBean;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.EvaluateBean;
import com.cyrorel.rent.service.entity.FirstBean;
import com.cyrorel.rent.service.entity.FirstListBean;
import com.cyrorel.rent.service.entity.HotCityBean;
import com.cyrorel.rent.service.entity.InvitationBean;
import com.cyrorel.rent.service.entity.LandLordBean;
import com.cyrorel.rent.service.entity.LexiangCardBean;
import com.cyrorel.rent.service.entity.LoginBean;
import com.cyrorel.rent.service.entity.MessageBean;
import com.cyrorel.rent.service.entity.NearByBean;
import com.cyrorel.rent.service.entity.OrderDetailBean;
import com.cyrorel.rent.service.entity.OrderListBean;
import com.cyrorel.rent.service.entity.OrderMakOutBean;
import com.cyrorel.rent.service.entity.OrderSwitchBean;
import com.cyrorel.rent.service.entity.PayBean;
import com.cyrorel.rent.service.entity.ReserveBean;
import com.cyrorel.rent.service.entity.RoomDetailBean;
import com.cyrorel.rent.service.entity.SecondListBean;
import com.cyrorel.rent.service.entity.SelfBean;
import com.cyrorel.rent.service.entity.SelfMsgBean;
import com.cyrorel.rent.service.entity.ThirdListBean;
import com.cyrorel.rent.service.entity.UploadBean;
import com.cyrorel.rent.service.entity.VertifyBean;
import com.cyrorel.rent.service.entity.WxPayBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * 接口定义:每个请求都是表单 POST 到 api/方法名,字段名与 DataManager 的参数名一致
 */
public interface RetrofitService {

    // 首页数据
    @FormUrlEncoded
    @POST("api/getFirstPageService")
    Observable<FirstBean> getFirstPageService(@Field("cityname") String cityname, @Field("verCode") int verCode);

    // 订单记录
    @FormUrlEncoded
    @POST("api/getOrderList")
    Observable<OrderSwitchBean> getOrderList(@Field("userName") String userName, @Field("type") int type,
                                             @Field("bingPage") int bingPage);

    // 消息通知
    @FormUrlEncoded
    @POST("api/getMessageData")
    Observable<MessageBean> getMessageData(@Field("loginParams") String loginParams);

    // 验证码登录
    @FormUrlEncoded
    @POST("api/getLogin")
    Observable<LoginBean> getLogin(@Field("username") String username, @Field("sendcode") String sendcode,
                                   @Field("platform") String platform, @Field("alias") String alias);

    // 普通登录
    @FormUrlEncoded
    @POST("api/getLoginCommen")
    Observable<LoginBean> getLoginCommen(@Field("username") String username, @Field("password") String password,
                                         @Field("platform") String platform, @Field("alias") String alias);

    // 获取验证码
    @FormUrlEncoded
    @POST("api/getVertify")
    Observable<VertifyBean> getVertify(@Field("username") String username);

    // 注册
    @FormUrlEncoded
    @POST("api/getRegister")
    Observable<LoginBean> getRegister(@Field("phoneNumber") String phoneNumber, @Field("pwd") String pwd,
                                      @Field("password") String password);

    // 提交(找回密码)
    @FormUrlEncoded
    @POST("api/getSubmit")
    Observable<LoginBean> getSubmit(@Field("phoneNumber") String phoneNumber, @Field("password") String password,
                                    @Field("sendcode") String sendcode);

    // 手机号是否已注册
    @FormUrlEncoded
    @POST("api/getRegisterVertify")
    Observable<LoginBean> getRegisterVertify(@Field("phone") String phone);

    // 个人中心
    @FormUrlEncoded
    @POST("api/getSelfInfo")
    Observable<SelfBean> getSelfInfo(@Field("username") String username);

    // 个人信息
    @FormUrlEncoded
    @POST("api/getSelfMsg")
    Observable<SelfMsgBean> getSelfInfo(@Field("userId") int userId);

    // 保存个人信息
    @FormUrlEncoded
    @POST("api/saveSelfInfo")
    Observable<SelfMsgBean> saveSelfInfo(@Field("nickName") String nickName, @Field("userId") int userId,
                                         @Field("name") String name, @Field("sex") int sex,
                                         @Field("dateBirth") String dateBirth, @Field("education") String education,
                                         @Field("headIcon") String headIcon);

    // 我的收藏
    @FormUrlEncoded
    @POST("api/getCollection")
    Observable<CollectionBean> getCollection(@Field("username") String username, @Field("pageIndex") Integer pageIndex);

    // 取消收藏
    @FormUrlEncoded
    @POST("api/dismissCollection")
    Observable<DismissBean> dismissCollection(@Field("srcId") long srcId);

    // 我的优惠券
    @FormUrlEncoded
    @POST("api/getCouponData")
    Observable<CouponBean> getCouponData(@Field("username") String username);

    // 图片上传
    @Multipart
    @POST("api/uploadFile")
    Call<UploadBean> uploadImgscall(@Part MultipartBody.Part file, @Part("access_token") RequestBody token);

    // 图片上传
    @Multipart
    @POST("api/uploadFile")
    Observable<UploadBean> uploadFile(@Part MultipartBody.Part file, @Part("access_token") RequestBody token);

    // 编辑收藏
    @FormUrlEncoded
    @POST("api/editCollection")
    Observable<DismissBean> editCollection(@Field("loginParams") String loginParams, @Field("sriId") long sriId);

    // 微精品推荐
    @FormUrlEncoded
    @POST("api/getBotiqueRecommend")
    Observable<BotiqueRecommendBean> getBotiqueRecommend(@Field("areaCode") String areaCode);

    // 微精品更多
    @FormUrlEncoded
    @POST("api/getBotiqueRecommendMore")
    Observable<BotiqueMoreRecommendBean> getBotiqueRecommendMore(@Field("bingPage") int bingPage,
                                                                 @Field("areaCode") String areaCode,
                                                                 @Field("sort") int sort);

    // 意见反馈
    @FormUrlEncoded
    @POST("api/submitFeedback")
    Observable<DismissBean> submitFeedback(@Field("submitData") String submitData, @Field("userName") String userName,
                                           @Field("brand") String brand, @Field("verCode") String verCode);

    // 附近房源
    @FormUrlEncoded
    @POST("api/getNearBy")
    Observable<NearByBean> getNearBy(@Field("latitude") String latitude, @Field("longtitude") String longtitude,
                                     @Field("cityName") String cityName, @Field("types") String types,
                                     @Field("pageIndex") int pageIndex);

    // 城市房源
    @FormUrlEncoded
    @POST("api/getCityRoomList")
    Observable<OrderListBean> getCityRoomList(@Field("areaCode") String areaCode, @Field("types") String types,
                                              @Field("pageIndex") int pageIndex, @Field("latitude") String latitude,
                                              @Field("lontitude") String lontitude);

    // 城市搜索
    @FormUrlEncoded
    @POST("api/queryCityList")
    Observable<CityBean> queryCityList(@Field("cityName") String cityName, @Field("bingPage") int bingPage,
                                       @Field("sort") int sort);

    // 目的地
    @GET("api/getDestination")
    Observable<HotCityBean> getDestination();

    // 快速搜索
    @FormUrlEncoded
    @POST("api/quickSearchRoomList")
    Observable<NearByBean> quickSearchRoomList(@Field("startTime") String startTime, @Field("endTime") String endTime,
                                               @Field("roomTitle") String roomTitle, @Field("cityName") String cityName,
                                               @Field("latitude") String latitude, @Field("lontitude") String lontitude,
                                               @Field("pageIndex") int pageIndex);

    // 评论列表
    @FormUrlEncoded
    @POST("api/getEvaluate")
    Observable<EvaluateBean> getEvaluate(@Field("sriId") long sriId, @Field("bingPage") int bingPage);

    // 房东信息
    @FormUrlEncoded
    @POST("api/getLandLord")
    Observable<LandLordBean> getLandLord(@Field("sliId") long sliId);

    // 房源详情
    @FormUrlEncoded
    @POST("api/getRoomDetails")
    Observable<RoomDetailBean> getRoomDetails(@Field("sriRid") long sriRid);

    // 房源日历
    @FormUrlEncoded
    @POST("api/getCalendarData")
    Observable<CalendarBean> getCalendarData(@Field("sriId") long sriId);

    // 取消订单
    @FormUrlEncoded
    @POST("api/dismissOrder")
    Observable<DismissBean> dismissOrder(@Field("submitId") int submitId, @Field("orderId") long orderId,
                                         @Field("calcelReasons") int calcelReasons,
                                         @Field("otherReasons") String otherReasons);

    // 申请退款
    @FormUrlEncoded
    @POST("api/refundOrder")
    Observable<DismissBean> refundOrder(@Field("userName") String userName, @Field("orderId") long orderId,
                                        @Field("applyRefundInfo") int applyRefundInfo,
                                        @Field("otherRefund") String otherRefund);

    // 评价房源
    @FormUrlEncoded
    @POST("api/evaluateRoom")
    Observable<DismissBean> evaluateRoom(@Field("username") String username, @Field("sriRid") long sriRid,
                                         @Field("soiRid") long soiRid, @Field("content") String content,
                                         @Field("score") int score, @Field("src") String src);

    // 生成订单
    @FormUrlEncoded
    @POST("api/makeOutOrder")
    Observable<OrderMakOutBean> makeOutOrder(@Field("sriId") long sriId, @Field("username") String username,
                                             @Field("startTime") String startTime, @Field("endTime") String endTime,
                                             @Field("soiId") long soiId, @Field("defaultNums") long defaultNums);

    // 生成订单(房源与用户)
    @FormUrlEncoded
    @POST("api/makeOut")
    Observable<OrderMakOutBean> makeOut(@Field("sriRid") long sriRid, @Field("userName") String userName);

    // 可用优惠券
    @FormUrlEncoded
    @POST("api/usedCoupon")
    Observable<CouponUseBean> usedCoupon(@Field("userName") String userName, @Field("priceTotal") double priceTotal);

    // 立即预定详情
    @FormUrlEncoded
    @POST("api/getDetials")
    Observable<DetialsBean> getDetials(@Field("sriRid") long sriRid, @Field("startTime") String startTime,
                                       @Field("endTime") String endTime, @Field("nums") int nums);

    // 订单详情
    @FormUrlEncoded
    @POST("api/getOrderDetails")
    Observable<OrderDetailBean> getOrderDetails(@Field("soiId") long soiId, @Field("userName") String userName);

    // 撤销退款
    @FormUrlEncoded
    @POST("api/dismissRefund")
    Observable<DismissBean> dismissRefund(@Field("soiId") long soiId, @Field("state") int state);

    // 预定房间
    @FormUrlEncoded
    @POST("api/reserveRoom")
    Observable<ReserveBean> reserveRoom(@Field("userName") String userName, @Field("sriRid") Long sriRid,
                                        @Field("soiId") Long soiId, @Field("checkName") String checkName,
                                        @Field("phone") String phone, @Field("startDate") String startDate,
                                        @Field("endDate") String endDate, @Field("defaultNums") Integer defaultNums,
                                        @Field("checkNumber") Integer checkNumber,
                                        @Field("totalPrice") Double totalPrice, @Field("scId") Long scId,
                                        @Field("actualPrice") Double actualPrice);

    // 拼房预定
    @FormUrlEncoded
    @POST("api/reserveRooms")
    Observable<ReserveBean> reserveRooms(@Field("userName") String userName, @Field("sriRid") Long sriRid,
                                         @Field("soiId") String soiId, @Field("checkName") String checkName,
                                         @Field("phone") String phone, @Field("startDate") String startDate,
                                         @Field("endDate") String endDate, @Field("defaultNums") Integer defaultNums,
                                         @Field("checkNumber") Integer checkNumber,
                                         @Field("totalPrice") Double totalPrice,
                                         @Field("actualPrice") Double actualPrice);

    // 支付信息
    @FormUrlEncoded
    @POST("api/payInfo")
    Observable<PayBean> payInfo(@Field("soiId") long soiId);

    // 支付宝支付
    @FormUrlEncoded
    @POST("api/alipayOrder")
    Observable<AlipayBean> alipayOrder(@Field("soiId") long soiId);

    // 微信支付
    @FormUrlEncoded
    @POST("api/wxPay")
    Observable<WxPayBean> wxPay(@Field("soiId") long soiId);

    // 一级列表
    @FormUrlEncoded
    @POST("api/getFirstListData")
    Observable<FirstListBean> getFirstListData(@Field("cityName") String cityName);

    // 二级列表
    @FormUrlEncoded
    @POST("api/getSecondListData")
    Observable<SecondListBean> getSecondListData(@Field("stoId") long stoId);

    // 三级列表
    @FormUrlEncoded
    @POST("api/getThirdListData")
    Observable<ThirdListBean> getThirdListData(@Field("sttRid") long sttRid);

    // 微精品列表
    @GET("api/querryBotique")
    Observable<BotiqueRecommendNewBean> querryBotique();

    // 邀请好友
    @FormUrlEncoded
    @POST("api/getInvitation")
    Observable<InvitationBean> getInvitation(@Field("userName") String userName);

    // 乐享卡支付
    @FormUrlEncoded
    @POST("api/lexiangCard")
    Observable<LexiangCardBean> lexiangCard(@Field("soiId") long soiId);
}
