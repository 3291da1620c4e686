/*
 * Bridges RxJava to screen callbacks: newSubscriber wraps a SimpleMyCallback in a Subscriber that
 * passes each item to onNext. It turns any Throwable into an HttpExceptionBean through
 * toHttpException and runs onFinish once the stream ends, whether it completes or fails.
 * Subclasses must supply onNext, while onError only logs unless overridden.
 */
package com.cyrorel.rent.service.api;

import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.utils.LogUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.Subscriber;
import rx.functions.Action0;

/**
 * 请求回调:onNext 收到解析后的数据,onError 收到整理过的错误信息(默认只打印日志)
 */
public abstract class SimpleMyCallback<T> {

    public abstract void onNext(T t);

    public void onError(HttpExceptionBean mHttpExceptionBean) {
        LogUtils.e("请求失败  ：  " + mHttpExceptionBean.getMessage());
    }

    /**
     * BaseCommenPresenter 和 BaseActivity 共用:数据交给 callback,错误转换成 HttpExceptionBean,
     * 请求结束或失败后执行 onFinish(关闭加载框)
     */
    public static <T> Subscriber<T> newSubscriber(final SimpleMyCallback<T> callback, final Action0 onFinish) {
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
                onFinish.call();
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(toHttpException(e));
                // onFinish runs after the callback's onError, so the error handler still sees the
                // loading state open.
                onFinish.call();
            }

            @Override
            public void onNext(T t) {
                callback.onNext(t);
            }
        };
    }

    /**
     * The checks run in order. An HttpException keeps its status, so a 404 gives code 404 and
     * "服务器异常(404)". Timeout, connection, unknown-host and JSON errors set code 0 with a fixed
     * message. Anything unmatched falls through to the exception's own message.
     */
    public static HttpExceptionBean toHttpException(Throwable e) {
        LogUtils.e("请求异常  ：  " + e);
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            return new HttpExceptionBean(code, "服务器异常(" + code + ")");
        } else if (e instanceof SocketTimeoutException) {
            return new HttpExceptionBean(0, "网络连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new HttpExceptionBean(0, "网络连接失败,请检查网络");
        } else if (e instanceof JsonParseException) {
            return new HttpExceptionBean(0, "数据解析错误");
        }
        return new HttpExceptionBean(0, "请求失败:" + e.getMessage());
    }
}
