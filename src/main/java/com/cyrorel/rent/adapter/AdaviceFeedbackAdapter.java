/*
 * Shows a fixed list of feedback options, read from a string array resource, with one checkbox per
 * row, and records which rows are checked in a map from row index to Boolean. The last option
 * works as a free-text choice: when it is checked, its row hides a placeholder view and shows a
 * text box capped at 500 characters with a live counter. getView builds a new row and ViewHolder
 * each call, and setData restores the stored check state and attaches listeners that write back to
 * the map. The field others tracks the last row's current EditText, which getOtherData hands out.
 */
package com.cyrorel.rent.adapter;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrorel.rent.R;
import com.cyrorel.rent.ui.activity.AdviceFeedbackActivity;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.widget.MyScrollView;

import java.util.HashMap;

/**
 * 意见反馈adapter
 */
public class AdaviceFeedbackAdapter extends BaseAdapter {
    private String[] feedbackDatas;
    private final AdviceFeedbackActivity context;
    /**
     * Holds one entry per option index, all set to false by initDate. setData unboxes
     * get(position), so a map without an entry for a shown position throws NullPointerException.
     */
    private HashMap<Integer, Boolean> isSelected;
    /**
     * Stays null until the last option has been checked once.
     */
    public EditText others;

    public AdaviceFeedbackAdapter(AdviceFeedbackActivity context) {
        this.context = context;
        isSelected = new HashMap<>();
        feedbackDatas = UIUtils.getArrayResource(context, R.array.feedback_advice);
        // Must come after feedbackDatas is loaded, because initDate loops over its length.
        initDate();
    }

    /**
     * 给HashMap设置默认值
     */
    private void initDate() {
        for (int i = 0; i < feedbackDatas.length; i++) {
            getIsSelected().put(i, false);
        }
    }

    @Override
    public int getCount() {
        return feedbackDatas.length;
    }

    @Override
    public Object getItem(int i) {
        return feedbackDatas[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view argument is ignored, so each call inflates a fresh row with its own
        // holder, listeners and, for the last row, a new EditText.
        View convertView = View.inflate(context, R.layout.item_advice_feedback_layout, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.setData(i, feedbackDatas);// 设置数据
        return convertView;
    }

    class ViewHolder implements TextWatcher {
        @Bind(R.id.tv_advice_feedback)
        TextView tvAdviceFeedback;
        @Bind(R.id.cb_selected)
        CheckBox cbSelected;
        @Bind(R.id.ll_selected)
        LinearLayout llSelected;
        @Bind(R.id.view_selected)
        View viewSelected;
        @Bind(R.id.et_advice)
        EditText etAdvice;
        @Bind(R.id.my_pro_sv_loving)
        MyScrollView myProSvLoving;
        @Bind(R.id.tv_advice_facebook)
        TextView tvAdviceFacebook;
        @Bind(R.id.ll_advice_others)
        LinearLayout llAdviceOthers;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setData(final int position, final String[] feedbackDatas) {
            // The fresh row's checkbox takes its state first, so the last row's input area follows
            // it; that row's new box takes over the text typed into the box it replaces.
            etAdvice.addTextChangedListener(this);
            // The stored Boolean is unboxed here, so it must be present for this position.
            cbSelected.setChecked(getIsSelected().get(position));
            if (position == feedbackDatas.length - 1) {
                if (cbSelected.isChecked()) {
                    getIsSelected().put(position, cbSelected.isChecked());
                    if (others != null) {
                        etAdvice.setText(others.getText());
                    }
                    // From here getOtherData returns this row's new box.
                    others = etAdvice;

                    viewSelected.setVisibility(View.GONE);
                    llAdviceOthers.setVisibility(View.VISIBLE);
                } else {
                    viewSelected.setVisibility(View.VISIBLE);
                    llAdviceOthers.setVisibility(View.GONE);
                }
            }
            tvAdviceFeedback.setText(feedbackDatas[position]);
            // Clicking the row toggles the checkbox. toggle also fires the OnCheckedChangeListener
            // set below, so the same map write and visibility change run twice with the same
            // values.
            llSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cbSelected.toggle();
                    if (position == feedbackDatas.length - 1) {
                        if (cbSelected.isChecked()) {
                            getIsSelected().put(position, cbSelected.isChecked());
                            others = etAdvice;

                            viewSelected.setVisibility(View.GONE);
                            llAdviceOthers.setVisibility(View.VISIBLE);
                        } else {
                            getIsSelected().put(position, cbSelected.isChecked());
                            viewSelected.setVisibility(View.VISIBLE);
                            llAdviceOthers.setVisibility(View.GONE);
                        }
                    } else {
                        getIsSelected().put(position, cbSelected.isChecked());
                    }
                }
            });
            // Covers taps on the checkbox itself, which do not go through the row click handler.
            cbSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (position == feedbackDatas.length - 1) {
                        if (isChecked) {
                            getIsSelected().put(position, cbSelected.isChecked());
                            others = etAdvice;

                            viewSelected.setVisibility(View.GONE);
                            llAdviceOthers.setVisibility(View.VISIBLE);
                        } else {
                            getIsSelected().put(position, cbSelected.isChecked());
                            viewSelected.setVisibility(View.VISIBLE);
                            llAdviceOthers.setVisibility(View.GONE);
                        }
                    } else {
                        getIsSelected().put(position, cbSelected.isChecked());
                    }
                }
            });
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Editable editable = etAdvice.getText();
            int len = editable.length();
            // Cuts input beyond 500 characters and keeps the cursor in range. Example: pasting
            // makes 520 characters with the cursor at 510; the text becomes the first 500
            // characters and the cursor moves to 500. The setText call re-enters this listener
            // with length 500, which then only updates the counter.
            if (len > 500) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String newStr = editable.toString().substring(0, 500);
                etAdvice.setText(newStr);
                editable = etAdvice.getText();

                // 新字符串的长度
                int newLen = editable.length();
                // 旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                // 设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);
            }
            // Shows the current length against the cap, for example "37/500".
            tvAdviceFacebook.setText(etAdvice.getText().toString().length() + "/500");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Shared selection state; every row's setData and listeners read and write this same map.
     */
    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * A replacement map needs an entry for each position before rows are bound.
     */
    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Returns null until the last option has been checked. Once set, it keeps returning the last
     * such box even after that option is unchecked.
     */
    public EditText getOtherData(){
        return others;
    }
}
