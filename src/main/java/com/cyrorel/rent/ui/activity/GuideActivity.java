/*
 * Shows a four-page swipeable intro with a row of indicator dots, then sends the user on to
 * MainActivity. initView reads the "first_data" extra and builds the pages and dots through
 * viewPager and then initDots. Swiping calls onPageSelected, which moves the highlighted dot and
 * shows the start button only on the last page. Tapping a dot goes through onClick and setCurView
 * to change the page. Both the start button and the skip image store "is_first_login" as true,
 * pass the extra on to MainActivity, and close this screen.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrorel.rent.MainActivity;
import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.GuidePagerAdapter;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseSimpleActivity;
import com.cyrorel.rent.service.entity.FirstBean;

import java.util.ArrayList;

public class GuideActivity extends BaseSimpleActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @Bind(R.id.vp_guide)
    ViewPager vpGuide;
    @Bind(R.id.ll_guide_point)
    LinearLayout llGuidePoint;
    private int[] imageIdArray;//图片资源的数组
    private ArrayList<View> viewList;//放图片的view的list
    private ImageView[] dots;//放置点点的数组
    private int currentIndex;//当前页的小标
    @Bind(R.id.btn_guide_start)
    Button btnGuideStart;
    private FirstBean serializableExtra;
    @Bind(R.id.iv_skip)
    ImageView ivSkip;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // The extra is only held so it can be handed unchanged to MainActivity on leaving;
        // getSerializableExtra gives null when the launching intent did not set it.
        serializableExtra = (FirstBean) getIntent()
                .getSerializableExtra("first_data");
        //初始化view
        viewPager();
        btnGuideStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录登录成功
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                intent.putExtra("first_data",serializableExtra);
                // Same steps as the skip case in click: store the flag, launch MainActivity,
                // finish, then call AppManager.remove for this activity.
                GlobalApplication.spUtils.put("is_first_login", true);
                startActivity(intent);
                finish();
                AppManager.getInstance().remove(GuideActivity.this);
            }
        });
    }

    private void viewPager() {
        //载入图片资源ID
        imageIdArray = new int[]{R.drawable.guide_first, R.drawable.guide_second,
                R.drawable.guide_third, R.drawable.guide_forth};
        viewList = new ArrayList<View>();
        //将图片装载到数组中
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // One full-size ImageView per drawable, with the image set as its background so it fills
        // the page; the page count therefore equals imageIdArray.length, which is 4.
        for (int i = 0, len = imageIdArray.length; i < len; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setBackgroundResource(imageIdArray[i]);
            viewList.add(iv);
        }
        vpGuide.setAdapter(new GuidePagerAdapter(this, viewList));
        //添加滑动监听
        vpGuide.addOnPageChangeListener(this);
        // Must run after viewList is filled, because initDots sizes the dot array from viewList.
        initDots();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_guide;
    }

    private void initDots() {
        dots = new ImageView[viewList.size()];

        //循环取得小点图片
        for (int i = 0; i < viewList.size(); i++) {
            // The layout must already hold at least one ImageView child per page (4 here);
            // getChildAt gives null for a missing index, and the cast fails on a child of another
            // type.
            dots[i] = (ImageView) llGuidePoint.getChildAt(i);
            dots[i].setEnabled(false);//默认都是灰色的
            // The page index is stored as an Integer tag, which onClick reads back to know which
            // page to show.
            dots[i].setTag(i);//设置位置tag，方便取出与当前位置对应
            dots[i].setOnClickListener(this);//给小点绑定点击监听器
        }
        // Starts at page 0, matching the pager's first page, so the first dot is lit before any
        // onPageSelected call.
        currentIndex = 0;

        //设置高亮
        dots[currentIndex].setEnabled(true);//设置为白色，即选中状态
    }

    /**
     * 设置当前的引导页
     */
    private void setCurView(int position) {
        // Out-of-range requests are ignored; with four images the valid range is 0 to 3.
        if (position < 0 || position >= imageIdArray.length) {
            return;
        }
        vpGuide.setCurrentItem(position);
    }

    //当前的位置点
    private void setCurDot(int positon) {
        // Also returns when the position is already current. For example, moving from 1 to 2
        // enables dots[2], disables dots[1], and sets currentIndex to 2.
        if (positon < 0 || positon > imageIdArray.length - 1
                || currentIndex == positon) {
            return;
        }
        dots[positon].setEnabled(true);
        dots[currentIndex].setEnabled(false);

        currentIndex = positon;
    }
    @OnClick({R.id.iv_skip})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_skip:
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                intent.putExtra("first_data",serializableExtra);
                GlobalApplication.spUtils.put("is_first_login", true);
                startActivity(intent);
                finish();
                AppManager.getInstance().remove(GuideActivity.this);
            default:
                break;
        }
    }

    //最后一页时显示开始按钮
    @Override
    public void onPageSelected(int position) {
        setCurDot(position);
        // With 4 pages the button appears only at position 3, and swiping back hides it again.
        if (position == viewList.size() - 1) {
            btnGuideStart.setVisibility(View.VISIBLE);
        } else {
            btnGuideStart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        // The tag was set in initDots; in this class this listener is attached only to the dots.
        int position = (Integer) v.getTag();
        // Changing the pager page fires onPageSelected, which updates the dots and the start
        // button, so this method does not touch them itself.
        setCurView(position);
    }
}
