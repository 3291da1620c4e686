/*
 * Shows the logged-in user's pushed messages in a list. The user name stored under user_name, or
 * an empty string if absent, is read into loginParams and passed to the presenter. Results return
 * through getDataSuccess or getDataFailure. Data is fetched in bindEvent and again each time the
 * fragment is shown after being hidden.
 */
package com.cyrorel.rent.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.MessageAdapter;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseFragment;
import com.cyrorel.rent.service.contract.MessageContract;
import com.cyrorel.rent.service.entity.MessageBean;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;

import java.util.List;

public class MessageFragment extends BaseFragment<MessageContract.Presenter> implements MessageContract.View {

    ImageView ivBack;
    TextView tvTitle;
    ListView lvMessage;
    private String loginParams;
    private boolean toLogin;

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        // Fills loginParams, which bindEvent and onHiddenChanged pass to the presenter.
        isLogin();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        lvMessage = (ListView) view.findViewById(R.id.lv_message);

        ivBack.setVisibility(View.GONE);
        tvTitle.setText("我的消息");
    }

    @Override
    public void bindEvent() {
        showLoadingDialog();
        presenter.getData(loginParams);
    }

    private void setListView(List<MessageBean.NewsPushListBean> newsPushList) {
        // A new adapter replaces the old one on every successful load.
        final MessageAdapter adapter = new MessageAdapter(mContext, newsPushList);
        lvMessage.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getDataSuccess(MessageBean messageBean) {

        // messcode must be non-null. Only code 001 fills the list; any other code shows the
        // server's message and leaves the previous list in place.
        if (messageBean.getMesscode().equals("001")) {

            setListView(messageBean.getNewsPushList());
        } else {
            ToastUtils.showShort(messageBean.getMessage());
        }
    }

    @Override
    public void getDataFailure() {
        ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.system_abnormal));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Rereads the user name before reloading, so a name stored while this fragment was
            // hidden is used.
            toLogin = false;
            isLogin();
            showLoadingDialog();
            presenter.getData(loginParams);
        } else {
            // Hiding the fragment also closes any loading dialog left open by a pending request.
            hideLoading();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void isLogin() {
        loginParams = GlobalApplication.spUtils.getString("user_name", "");
    }

}
