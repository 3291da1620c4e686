/*
 * Checks the service layer's request path under Robolectric. Each test sends a request through
 * DataManager or a presenter, then runs the main looper with phone.until until the callback has
 * run. Replies and errors both land in the shared results list through the collect() callback, and
 * onFinish counts finished requests, so a test waits on finished == 1 before reading
 * results.get(0). JUnit makes a new instance for each test, so results and finished start empty
 * every time.
 */
package com.cyrorel.rent.service;

import com.cyrorel.rent.launch.Phone;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.contract.BotiqueRecommendContract;
import com.cyrorel.rent.service.entity.FirstBean;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.service.manager.DataManager;
import com.cyrorel.rent.service.presenter.BotiqueRecommendPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The service layer's own rules, through DataManager against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    private Phone phone;
    private DataManager dataManager;
    /**
     * Filled in arrival order by the collect() callbacks, with parsed beans from onNext and
     * HttpExceptionBean from onError; tests read index 0 as the first outcome.
     */
    private final List<Object> results = new ArrayList<>();
    /**
     * Bumped by onFinish; this is what each request test waits on.
     */
    private int finished;

    @Before
    public void setUp() {
        // The failure test calls Phone.stopBackend() and then this again in its finally block, so
        // every test starts with a backend.
        Phone.backend();
        phone = new Phone();
        dataManager = new DataManager(phone.app);
    }

    /**
     * One callback for both outcomes: onError runs SimpleMyCallback's own handling through super
     * first, then records the error in results just like a reply.
     */
    private <T> SimpleMyCallback<T> collect() {
        return new SimpleMyCallback<T>() {
            @Override
            public void onNext(T t) {
                results.add(t);
            }

            @Override
            public void onError(HttpExceptionBean e) {
                super.onError(e);
                results.add(e);
            }
        };
    }

    private final Action0 onFinish = new Action0() {
        @Override
        public void call() {
            finished++;
        }
    };

    @Test
    public void replyIsParsedIntoItsBeanOnTheMainThread() {
        dataManager.getFirstPageInfo("杭州", 1).subscribe(
                SimpleMyCallback.newSubscriber(this.<FirstBean>collect(), onFinish));
        // Runs the looper until the subscriber's finish action fires, so the reply has been
        // delivered before anything is read.
        phone.until(() -> finished == 1);
        FirstBean bean = (FirstBean) results.get(0);
        assertEquals("001", bean.getMessageCode());
        assertFalse(bean.getRoomInfoRwsult().getRoomListDtoList().isEmpty());
        assertFalse(bean.getRoomInfoRwsult().getHotcityInfo().isEmpty());
    }

    @Test
    public void failedRequestReachesTheCallbackAsHttpExceptionBean() {
        // With the backend stopped the request cannot connect; the finally block restarts it even
        // if the wait fails, so later tests are unaffected.
        Phone.stopBackend();
        try {
            dataManager.getFirstPageInfo("杭州", 1).subscribe(
                    SimpleMyCallback.newSubscriber(this.<FirstBean>collect(), onFinish));
            phone.until(() -> finished == 1);
        } finally {
            Phone.backend();
        }
        HttpExceptionBean error = (HttpExceptionBean) results.get(0);
        // The failure reaches onError already turned into the app's network-failure message, not a
        // raw exception.
        assertEquals("网络连接失败,请检查网络", error.getMessage());
    }

    @Test
    public void presenterHidesTheLoadingWhenTheRequestEnds() {
        // queryBotique's own callback hides nothing: the base presenter's subscriber does it
        final List<String> calls = new ArrayList<>();
        // A dynamic proxy stands in for the view and records every method the presenter calls, in
        // order; each call returns null, which is enough for void view methods.
        BotiqueRecommendContract.View view = (BotiqueRecommendContract.View) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{BotiqueRecommendContract.View.class},
                (proxy, method, args) -> calls.add(method.getName()) ? null : null);
        new BotiqueRecommendPresenter(view, phone.app).queryBotique();
        phone.until(() -> calls.contains("hideLoading"));
        // Exactly these two calls in this order: the success callback first, then hideLoading; any
        // other view call, such as a loading indicator, would make the list differ.
        assertEquals(Arrays.asList("querryBotiqueSuccess", "hideLoading"), calls);
    }
}
