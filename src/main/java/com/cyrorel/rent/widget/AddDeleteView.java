/*
 * A counter widget inflated from the add_delete_view layout, made of a minus area, a count label
 * and a plus icon. Clicks on the minus area or on the plus controls step the stored amount between
 * 1 and maxRange. Each step swaps the icons between their clickable and unclickable drawables and
 * shuts off a control once its bound is reached. After every click an optional listener gets the
 * amount. Call setMaxRange and setValues before the first click, because a click compares against
 * maxRange and appends the unit text that setValues stores.
 */
package com.cyrorel.rent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorel.rent.R;

/**
 * 描述：● 增减器。
 */
public class AddDeleteView extends LinearLayout implements View.OnClickListener {
    /**
     * Shows the minus icon only; no listener is set on it, so minus clicks arrive through delta.
     */
    private final ImageView delete;
    private final TextView count;
    private final ImageView add;
    private final LinearLayout llAdd;
    /**
     * Clickable container for the minus action; its clickable flag is turned on and off at the
     * lower bound.
     */
    private final LinearLayout delta;
    /**
     * Starts at 1, the lower bound the minus branch never goes below.
     */
    private int ammount = 1; // 当前的数量
    private String value;    // 单位
    /**
     * Defaults to 0, so until setMaxRange is called a plus click takes the else branch and
     * disables the plus icon.
     */
    private int maxRange;

    // 带一个参数的构造函数
    public AddDeleteView(Context context) {
        this(context, null);
    }

    // 带两个参数的构造函数
    public AddDeleteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The text size comes from the tvTextSize attribute; a missing attribute reads as 0 and leaves
     * the layout's own size.
     */
    public AddDeleteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 加载增减器布局
        LayoutInflater.from(context).inflate(R.layout.add_delete_view, this);
        // 获取控件 的引用
        delete = (ImageView) findViewById(R.id.iv_delete);
        count = (TextView) findViewById(R.id.tv_count);
        add = (ImageView) findViewById(R.id.iv_add);
        llAdd = (LinearLayout) findViewById(R.id.ll_add);
        delta = (LinearLayout) findViewById(R.id.ll_delta);
        // 设置点击事件
        delta.setOnClickListener(this);
        add.setOnClickListener(this);
        llAdd.setOnClickListener(this);

        // 读取布局文件里面自定义的文字大小属性
        TypedArray attr = getContext().obtainStyledAttributes(attrs, R.styleable.AddDeleteView);
        // 属性数组的下标从0开始，各个属性依次加一
        int tvTextSize = attr.getDimensionPixelSize(R.styleable.AddDeleteView_tvTextSize, 0);
        // The TypedArray is recycled straight after the one value it needs has been read.
        attr.recycle();
        if (tvTextSize != 0) {
            count.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
    }

    /**
     * 设置最大数量
     */

    public void setMaxRange(int maxRange) {
        this.maxRange = maxRange;
    }

    /**
     * 设置当前显示的数量
     */
    public void setAmmount(int ammount) {
        // Only stores the amount; the label and the icon states stay as they are until the next
        // click.
        this.ammount = ammount;
    }

    public int getAmmount() {
        return this.ammount;
    }

    /**
     * 设置增加和减少的图标
     */
    public void setValues(int resIdAdd, int resIdDelete, String valueText, int num) {
        add.setImageResource(resIdAdd);
        delete.setImageResource(resIdDelete);
        // The shown number is num, but ammount is not changed, so the label and the stored count
        // can differ until a click.
        count.setText(num + valueText);
        this.value = valueText;
    }

    @Override
    public void onClick(View v) {
        // iv_add and ll_add share one branch so that a tap on the icon or on its container counts
        // the same.
        switch (v.getId()) {
            case R.id.iv_add:
            case R.id.ll_add:
                // Example with maxRange 3 and ammount 2: the click raises the amount to 3, the
                // label becomes "3" plus the unit, the plus icon is disabled and the minus area is
                // enabled again.
                if (ammount < maxRange) {
                    ammount++;
                    if (ammount == maxRange) {
                        add.setImageResource(R.drawable.add_unclicked);
                        add.setClickable(false);
                    }
                    count.setText(ammount + value);
                    delete.setImageResource(R.drawable.delete_clicked);
                    delta.setClickable(true);
                } else {
                    add.setImageResource(R.drawable.add_unclicked);
                    add.setClickable(false);
                }
                break;
            case R.id.ll_delta:
                // Example: at 2 a minus click gives 1, which disables the minus area and
                // re-enables plus.
                if (ammount > 1) {
                    ammount--;
                    if (ammount == 1) {
                        delete.setImageResource(R.drawable.delete_unclicked);
                        delta.setClickable(false);
                    }
                    count.setText(ammount + value);
                    add.setImageResource(R.drawable.add_clicked);
                    add.setClickable(true);
                } else {
                    delete.setImageResource(R.drawable.delete_unclicked);
                    delta.setClickable(false);
                }
                break;
            default:
                break;
        }
        // The listener also fires when the click changed nothing, for example at a bound or on an
        // unknown id.
        if (mListener != null) {
            mListener.onAmountChange(this, ammount);
        }
    }

    private OnAmountChangeListener mListener;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }

}
