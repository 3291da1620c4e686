/*
 * Exposes the app's remote calls as one public method per request. The constructor gets an
 * ApiRequest from ApiRequest.getInstance and takes the service from it, and most methods forward
 * their arguments in order to a single retrofitService method. Nearly every method then passes the
 * resulting Observable through apiRequest.applySchedulers; getCollectionInfo returns it as is, and
 * uploadFiles returns a Retrofit Call instead. The two upload methods build a multipart file part
 * plus a plain-text token part before calling the service. No state is kept between calls beyond
 * the two references set in the constructor.
 */
package com.cyrorel.rent.service.manager;

import android.content.Context;

import com.cyrorel.rent.service.ApiRequest;
import com.cyrorel.rent.service.RetrofitService;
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

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import rx.Observable;

public class DataManager {

    /**
     * Supplies both the service instance and the applySchedulers wrapper used by nearly every
     * method.
     */
    private ApiRequest apiRequest;
    /**
     * Obtained once from apiRequest in the constructor; every request method calls exactly one of
     * its methods.
     */
    private RetrofitService retrofitService;

    /**
     * The Context is handed only to ApiRequest.getInstance; both fields are set here and no
     * request method checks them for null, so they rely on this having completed.
     */
    public DataManager(Context context) {
        this.apiRequest = ApiRequest.getInstance(context);
        this.retrofitService = apiRequest.getService();
    }

    /**
     * 首页数据
     */
    public Observable<FirstBean> getFirstPageInfo(String cityname, int verCode){
        // Shape shared by the Observable methods: build the request Observable from
        // retrofitService, then return it wrapped by apiRequest.applySchedulers, so callers
        // receive the wrapped stream rather than the raw one.
        return apiRequest.applySchedulers(
                retrofitService.getFirstPageService(cityname, verCode)
        );
    }
    /**
     * 获取订单记录数据
     * **/
    public Observable<OrderSwitchBean> getOrderListData(String userName, int type, int bingPage){
        return apiRequest.applySchedulers(
                retrofitService.getOrderList(userName, type, bingPage)
        );
    }
    /**
     * 获取消息通知数据
     * **/
    public Observable<MessageBean> getMessageData(String loginParams){
        return apiRequest.applySchedulers(
                retrofitService.getMessageData(loginParams)
        );
    }

    /**
     * 验证码登录
     * **/
    public Observable<LoginBean> getLoginInfo(String username, String sendcode, String platform, String alias){
        // Takes sendcode where getLoginCommenInfo below takes password; both also pass platform
        // and alias and yield a LoginBean.
        return apiRequest.applySchedulers(
                retrofitService.getLogin(username, sendcode, platform, alias)
        );
    }
    /**
     * 普通登录
     * **/
    public Observable<LoginBean> getLoginCommenInfo(String username, String password, String platform, String alias){
        return apiRequest.applySchedulers(
                retrofitService.getLoginCommen(username, password, platform, alias)
        );
    }
    /**
     * 验证码登录:第一步
     * **/
    public Observable<VertifyBean> getVertifyInfo(String username){
        return apiRequest.applySchedulers(
                retrofitService.getVertify(username)
        );
    }
    /**
     * 发送注册信息:第一步
     * **/
    public Observable<LoginBean> getRegisterData(String phoneNumber, String pwd, String password){
        // getRegisterData, getSubmitInfo and vertifyRegister are separate requests, each returning
        // LoginBean; nothing here enforces the step order their comments give, so the caller must
        // issue them in sequence.
        return apiRequest.applySchedulers(
                retrofitService.getRegister(phoneNumber, pwd, password)
        );
    }
    /**
     * 登录信息:第二步
     * **/
    public Observable<LoginBean> getSubmitInfo(String phoneNumber, String password, String sendcode){
        return apiRequest.applySchedulers(
                retrofitService.getSubmit(phoneNumber, password, sendcode)
        );
    }
    /**
     * 验证码:第三步
     * **/
    public Observable<LoginBean> vertifyRegister(String phone){
        return apiRequest.applySchedulers(
                retrofitService.getRegisterVertify(phone)
        );
    }

    /**
     *  个人中心
     * **/
    public Observable<SelfBean> getSelfData(String username){
        return apiRequest.applySchedulers(
                retrofitService.getSelfInfo(username)
        );
    }

    /**
     *  个人信息
     * **/
    public Observable<SelfMsgBean> getSelfMsgData(int userId){
        // Calls the getSelfInfo overload taking an int; getSelfData above passes a String and so
        // reaches the other overload, which yields SelfBean instead of SelfMsgBean.
        return apiRequest.applySchedulers(
                retrofitService.getSelfInfo(userId)
        );
    }

    /**
     * 保存个人信息
     * **/
    public Observable<SelfMsgBean> saveSelfInfo(String nickName, int userId, String name,
                                                int sex, String dateBirth, String education, String headIcon){
        // Forwards the seven profile values in declared order; sex goes as an int and the birth
        // date as a string, with no formatting or checking done here.
        return apiRequest.applySchedulers(
               retrofitService.saveSelfInfo(nickName,userId,
                       name,sex,dateBirth,education,
                       headIcon)
        );
    }

    /**
     * 我的收藏
     * **/
    public Observable<CollectionBean> getCollectionInfo(String username, Integer pageIndex){
        // Returns the service Observable as is, without the apiRequest.applySchedulers step the
        // other Observable methods apply; pageIndex is boxed, so a null can be passed on to the
        // service.
        return retrofitService.getCollection(username, pageIndex);
    }
    /**
     * 取消收藏
     * **/
    public Observable<DismissBean> dismissCollection(long srcId){
        // Removes a collection entry by its long id alone, while editCollection below also sends
        // loginParams; both yield DismissBean.
        return apiRequest.applySchedulers(
                retrofitService.dismissCollection(srcId)
        );
    }
    /**
     * 我的优惠券
     * **/
    public Observable<CouponBean> getCouponInfo(String username){
        return apiRequest.applySchedulers(
                retrofitService.getCouponData(username)
        );
    }

    /**
     * 图片上传
     */
    public Call<UploadBean> uploadFiles(final File file) {
        // Sends the fixed token string as a text/plain part alongside the file.
        RequestBody accessToken = RequestBody.create(MediaType.parse("text/plain"), "YOUR_UPLOAD_TOKEN");
        // The file body is read from disk when the request is written, so the file must still
        // exist and be readable at that moment, not only when this method runs.
        RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Wraps the file as the form field named files, using the file's own name as the filename
        // in the part header.
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("files", file.getName(), imgFile);
        // Returns an unexecuted Retrofit Call with no scheduler wrapping; nothing is sent until
        // the caller invokes execute or enqueue, and a Call can run only once.
        return retrofitService.uploadImgscall(fileBody, accessToken);
    }

    /**
     * 图片上传
     */
    public Observable<UploadBean> uploadFile(final File file) {
        // Same parts as uploadFiles, but here the token part declares a UTF-8 charset and the
        // result is an Observable passed through applySchedulers.
        RequestBody accessToken = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), "YOUR_UPLOAD_TOKEN");
        RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("files", file.getName(), imgFile);
        return apiRequest.applySchedulers(
                retrofitService.uploadFile(fileBody, accessToken)
        );
    }

    /**
     * 编辑收藏
     */
    public Observable<DismissBean> editCollection(String loginParams, long sriId) {
        return apiRequest.applySchedulers(
                retrofitService.editCollection(loginParams, sriId)
        );
    }

    /**
     * 微精品推荐
     */
    public Observable<BotiqueRecommendBean> getBotiqueRecommendData(String areaCode) {
        return apiRequest.applySchedulers(
                retrofitService.getBotiqueRecommend(areaCode)
        );
    }

    /**
     * 微精品数据
     */
    public Observable<BotiqueMoreRecommendBean> getBotiqueMoreData(int bingPage, String areaCode, int sort) {
        // getBotiqueRecommendData fetches by area code only; this paged variant adds bingPage and
        // a sort int and yields a different bean, BotiqueMoreRecommendBean.
        return apiRequest.applySchedulers(
                retrofitService.getBotiqueRecommendMore(bingPage, areaCode, sort)
        );
    }

    /**
     * 意见反馈
     */
    public Observable<DismissBean> submitFeedback(String submitData, String userName, String brand, String verCode) {
        // verCode is a String here, whereas getFirstPageInfo takes verCode as an int.
        return apiRequest.applySchedulers(
                retrofitService.submitFeedback(submitData, userName, brand, verCode)
        );
    }

    /**
     * 附近列表数据
     */
    public Observable<NearByBean> getNearByData(String latitude, String longtitude, String cityName, String types,
                                                int pageIndex) {
        // Coordinates travel as strings, not numbers, so their format is whatever the caller
        // passes; pageIndex selects the page.
        return apiRequest.applySchedulers(
                retrofitService.getNearBy(latitude, longtitude, cityName, types, pageIndex)
        );
    }
    /**
     * 城市列表数据
     */
    public Observable<OrderListBean> getCityRoomListData(String areaCode, String types, int pageIndex,
                                                         String latitude, String lontitude) {
        // Takes area code, types and page before the coordinates, the reverse of getNearByData's
        // order, and yields an OrderListBean.
        return apiRequest.applySchedulers(
                retrofitService.getCityRoomList(areaCode, types, pageIndex, latitude, lontitude)
        );
    }

    /**
     * 城市搜索
     */
    public Observable<CityBean> queryCityList(String cityName, int bingPage, int sort) {
        return apiRequest.applySchedulers(
                retrofitService.queryCityList(cityName, bingPage, sort)
        );
    }

    /**
     * 获取目的地
     */
    public Observable<HotCityBean> getDestination() {
        return apiRequest.applySchedulers(
                retrofitService.getDestination()
        );
    }

    /**
     * 快速搜索房源
     */
    public Observable<NearByBean> quickSearchRoom(String startTime, String endTime, String roomTitle, String cityName,
                                                  String latitude, String lontitude, int pageIndex) {
        // Yields the same NearByBean type as getNearByData; start and end times are strings sent
        // in whatever form the caller holds them.
        return apiRequest.applySchedulers(
                retrofitService.quickSearchRoomList(startTime, endTime, roomTitle, cityName, latitude, lontitude,
                        pageIndex)
        );
    }

    /**
     * 获取评论列表数据
     */
    public Observable<EvaluateBean> getEvalateData(long sriId, int bingPage) {
        return apiRequest.applySchedulers(
                retrofitService.getEvaluate(sriId, bingPage)
        );
    }

    /**
     * 查询房东信息
     */
    public Observable<LandLordBean> queryLandLord(long sliId) {
        return apiRequest.applySchedulers(
                retrofitService.getLandLord(sliId)
        );
    }

    /**
     * 获取房源详情
     */
    public Observable<RoomDetailBean> getRoomDetails(long sriRid) {
        return apiRequest.applySchedulers(
                retrofitService.getRoomDetails(sriRid)
        );
    }

    /**
     * 获取房源日历
     */
    public Observable<CalendarBean> getCalendarData(long sriId) {
        return apiRequest.applySchedulers(
                retrofitService.getCalendarData(sriId)
        );
    }

    /**
     * 取消订单
     */
    public Observable<DismissBean> dismissOrder(int submitId, long orderId, int calcelReasons, String otherReasons) {
        // Cancelling identifies the requester by an int submitId, while refundOrder below uses
        // userName; both also take a reason code and a free-text reason.
        return apiRequest.applySchedulers(
                retrofitService.dismissOrder(submitId, orderId, calcelReasons, otherReasons)
        );
    }

    /**
     * 申请退款
     */
    public Observable<DismissBean> refundOrder(String userName, long orderId, int applyRefundInfo, String otherRefund) {
        return apiRequest.applySchedulers(
                retrofitService.refundOrder(userName, orderId, applyRefundInfo, otherRefund)
        );
    }
    /**
     * 评价房源
     */
    public Observable<DismissBean> evaluateRoomUser(String username, long sriRid, long soiRid, String content, int score,
                                                   String src) {
        return apiRequest.applySchedulers(
                retrofitService.evaluateRoom(username, sriRid, soiRid, content, score, src)
        );
    }
    /**
     * 生成订单
     */
    public Observable<OrderMakOutBean> makeOutOrder(long sriId, String username, String startTime, String endTime,
                                                    long soiId, long defaultNums) {
        // defaultNums is a long here, while getDetials and reserveRoom take the count as int or
        // Integer.
        return apiRequest.applySchedulers(
                retrofitService.makeOutOrder(sriId,username,startTime,endTime,soiId,defaultNums)
        );
    }
    /**
     * Shorter order-creation request carrying only the room id and user name; it yields the same
     * OrderMakOutBean as makeOutOrder.
     */
    public Observable<OrderMakOutBean> makeOut(long sriRid, String userName) {
        return apiRequest.applySchedulers(
                retrofitService.makeOut(sriRid,userName)
        );
    }

    /**
     * 从我的优惠券中获取使用的优惠券
     */
    public Observable<CouponUseBean> getUsedCoupon(String userName, double priceTotal) {
        // priceTotal is a double, so the value sent carries any binary rounding of the caller's
        // sum, e.g. 0.1 + 0.2 goes out as 0.30000000000000004.
        return apiRequest.applySchedulers(
                retrofitService.usedCoupon(userName,priceTotal)
        );
    }

    /**
     * 立即预定详情页面
     */
    public Observable<DetialsBean> getDetials(long sriRid, String startTime, String endTime, int nums) {
        return apiRequest.applySchedulers(
                retrofitService.getDetials(sriRid,startTime,endTime,nums)
        );
    }

    /**
     * 订单详情
     */
    public Observable<OrderDetailBean> getOrderDetails(long soiId, String userName) {
        return apiRequest.applySchedulers(
                retrofitService.getOrderDetails(soiId,userName)
        );
    }

    /**
     * 撤销退款
     */
    public Observable<DismissBean> dismissRefund(long soiId) {
        // The service's second argument is fixed at 8 on every call; callers supply only the order
        // id.
        return apiRequest.applySchedulers(
                retrofitService.dismissRefund(soiId,8)
        );
    }

    /**
     * 预定房间
     */
    public Observable<ReserveBean> reserveRoom(String userName, Long sriRid, Long soiId, String checkName, String phone,
                                               String startDate, String endDate, Integer defaultNums,
                                               Integer checkNumber, Double totalPrice, Long scId, Double actualPrice,
                                               Double coupon) {
        // Boxed Long, Integer and Double parameters let callers pass null; whether the service
        // accepts null depends on its own declaration.
        return apiRequest.applySchedulers(
                retrofitService.reserveRoom(userName, sriRid, soiId, checkName, phone,
                        startDate, endDate, defaultNums, checkNumber, totalPrice, scId, actualPrice)
        );
    }
    /**
     * 拼房预定房间
     */
    public Observable<ReserveBean> reserveRooms(String userName, Long sriRid, String soiId, String checkName,
                                               String phone, String startDate, String endDate, Integer defaultNums,
                                               Integer checkNumber, Double totalPrice, Double actualPrice) {
        // Shared-room variant: soiId is a String rather than a Long and there is no scId, while
        // the remaining values go through in the same order as in reserveRoom.
        return apiRequest.applySchedulers(
                retrofitService.reserveRooms(userName, sriRid, soiId, checkName,
                        phone, startDate, endDate, defaultNums, checkNumber, totalPrice, actualPrice)
        );
    }

    /**
     * 获取支付信息
     */
    public Observable<PayBean> payInfo(long soiId) {
        // payInfo, alipayOrder, wxPayInfo and lexiangInfo each take only the order id and differ
        // only in the service method called and the result bean.
        return apiRequest.applySchedulers(
                retrofitService.payInfo(soiId)
        );
    }

    /**
     * 支付宝支付
     */
    public Observable<AlipayBean> alipayOrder(long soiId) {
        return apiRequest.applySchedulers(
                retrofitService.alipayOrder(soiId)
        );
    }

    /**
     * 微信支付
     */
    public Observable<WxPayBean> wxPayInfo(long soiId) {
        return apiRequest.applySchedulers(
                retrofitService.wxPay(soiId)
        );
    }

    /**
     * 一级列表获取
     */
    public Observable<FirstListBean> getListFirstData(String cityName) {
        // First of three list levels: this one is keyed by city name, getSecondListData by a long
        // stoId and getThirdListData by a long sttRid, each yielding its own bean.
        return apiRequest.applySchedulers(
                retrofitService.getFirstListData(cityName)
        );
    }

    /**
     * 二级列表获取
     */
    public Observable<SecondListBean> getSecondListData(long stoId) {
        return apiRequest.applySchedulers(
                retrofitService.getSecondListData(stoId)
        );
    }

    /**
     * 三级列表获取
     */
    public Observable<ThirdListBean> getThirdListData(long sttRid) {
        return apiRequest.applySchedulers(
                retrofitService.getThirdListData(sttRid)
        );
    }

    /**
     * 微精品列表获取
     */
    public Observable<BotiqueRecommendNewBean> querryNewBotique() {
        // Takes no arguments, unlike getBotiqueRecommendData, which needs an area code.
        return apiRequest.applySchedulers(
                retrofitService.querryBotique()
        );
    }

    /**
     * 查看邀请好友页面
     */
    public Observable<InvitationBean> getInvitation(String userName) {
        return apiRequest.applySchedulers(
                retrofitService.getInvitation(userName)
        );
    }

    /**
     * 乐享卡支付
     */
    public Observable<LexiangCardBean> lexiangInfo(long soiId) {
        return apiRequest.applySchedulers(
                retrofitService.lexiangCard(soiId)
        );
    }

}
