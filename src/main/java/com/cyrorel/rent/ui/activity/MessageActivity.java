/*
 * Shows the signed-in user's pushed messages in a list. initView reads the stored user_name into
 * loginParams, hides tv, sets the title and creates a MessagePresenter around mView. bindEvent
 * shows the loading dialog and asks the presenter for data with loginParams. The presenter's
 * outcome reaches mView: a success fills the list through setListView, and otherwise shows a
 * toast.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.MessageAdapter;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.contract.MessageContract;
import com.cyrorel.rent.service.entity.MessageBean;
import com.cyrorel.rent.service.presenter.MessagePresenter;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.utils.net.NetworkUtils;

import java.util.List;

public class MessageActivity extends BaseActivity<MessageContract.Presenter> implements MessageContract.View {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.lv_message)
    ListView lvMessage;
    @Bind(R.id.tv)
    TextView tv;

    /**
     * Stored user_name, sent as the request parameter in bindEvent.
     */
    private String loginParams;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void bindEvent() {
        showLoadingDialog();
        presenter.getData(loginParams);

    }

    @Override
    protected void initView() {
        loginParams = GlobalApplication.spUtils.getString("user_name");
        tv.setVisibility(View.GONE);
        tvTitle.setText("我的消息");
        initApiService();
        createPresenter(new MessagePresenter(mView, this));
    }

    @OnClick({R.id.ll_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                AppManager.getInstance().remove(this);
                break;
        }
    }


    /**
     * 检查网络状态
     */
    private void getData() {

        // If there is no connection, a toast is shown and the method returns before doing anything
        // else.
        Boolean isNetConnect = NetworkUtils.isConnected();
        if (!isNetConnect) {
            ToastUtils.showShort(R.string.net_disconnect);
            return;
        }
    }

    /**
     * 设置适配器
     */
    private void setListView(List<MessageBean.NewsPushListBean> newsPushList) {
        // A new MessageAdapter replaces any previous one on each successful load.
        MessageAdapter adapter = new MessageAdapter(this, newsPushList);
        lvMessage.setAdapter(adapter);

    }

    /**
     * Callbacks given to MessagePresenter, as opposed to this activity's own View methods.
     * showLoadingDialog is empty, and hideLoading closes the dialog that bindEvent opened.
     */
    private MessageContract.View mView = new MessageContract.View() {
        @Override
        public void showLoadingDialog() {

        }

        @Override
        public void hideLoading() {
           hideLoadingDialog();

        }


        @Override
        public void getDataSuccess(MessageBean messageBean) {
          // Only the exact code "001" fills the list. Any other code shows the server's message
          // text as a toast.
          if (messageBean.getMesscode().equals("001")) {
              setListView(messageBean.getNewsPushList());
          }else {
              ToastUtils.showShort(messageBean.getMessage());
          }
        }

        @Override
        public void getDataFailure() {
            ToastUtils.showShort(UIUtils.getStringResource(MessageActivity.this, R.string.system_abnormal));
        }

    };

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(MessageBean messageBean) {

    }

    @Override
    public void getDataFailure() {

    }

}
