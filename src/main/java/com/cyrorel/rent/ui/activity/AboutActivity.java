/*
 * Shows an about screen whose layout is named by getLayoutId. initView sets the fixed title,
 * bindEvent writes the installed version name into the gradient text, and tapping the back row
 * closes the screen.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrorel.rent.R;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.utils.Version;
import com.cyrorel.rent.widget.GradientTextView;

/**
 * Describe : 关于
 */

public class AboutActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.gt_version_code)
    GradientTextView gtVersionCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void bindEvent() {

        String verName = Version.getVerName(this);
        // Prefixes the version name, so a name of 1.2.0 displays as V1.2.0.
        gtVersionCode.setText("V" + verName);
    }

    @Override
    protected void initView() {

        tvTitle.setText("关于山海边");
    }

    @OnClick({R.id.ll_back})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.ll_back:

                finish();
                // After finishing, the activity is also removed from the AppManager instance, not
                // just closed.
                AppManager.getInstance().remove(this);
                break;
        }
    }
}
