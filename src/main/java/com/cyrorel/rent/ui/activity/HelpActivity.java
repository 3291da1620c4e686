/*
 * Shows a fixed list of frequently asked questions. initView sets the screen title, bindEvent
 * attaches a HelpAdapter to the list, and a click on the back container closes the screen.
 * BaseActivity decides when the getLayoutId, initView and bindEvent hooks run.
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
import com.cyrorel.rent.adapter.HelpAdapter;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.base.BaseActivity;

public class HelpActivity extends BaseActivity{


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.lv_help)
    ListView lvHelp;
    LinearLayout llBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void bindEvent() {
        lvHelp.setAdapter(new HelpAdapter(this));
    }

    @Override
    protected void initView() {
        tvTitle.setText("常见问题解答");
    }
    @OnClick({R.id.ll_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                // Finishes first and then calls AppManager.remove for this activity, the same
                // order the other screens here use when closing.
                AppManager.getInstance().remove(this);
            default:
                break;
        }
    }
}
