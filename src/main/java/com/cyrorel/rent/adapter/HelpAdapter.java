/*
 * Lists help questions, each with its answer, both read once from string-array resources when the
 * adapter is built. Row i pairs the i-th question with the i-th answer, so the two arrays must be
 * kept in the same order.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.utils.UIUtils;

/**
 * 常见问题的数据适配器: each question with its answer, from the help arrays.
 */
public class HelpAdapter extends BaseAdapter {
    private final Context context;
    private final String[] questions;
    private final String[] answers;

    public HelpAdapter(Context context) {
        this.context = context;
        this.questions = UIUtils.getArrayResource(context, R.array.help_questions);
        this.answers = UIUtils.getArrayResource(context, R.array.help_answers);
    }

    @Override
    public int getCount() {
        // The row count comes from the questions array alone, so the answers array needs at least
        // as many entries, or getView throws an index error for the extra rows.
        return questions.length;
    }

    @Override
    public Object getItem(int position) {
        // Only the question text is returned, not the answer.
        return questions[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_help, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_help_question)).setText(questions[position]);
        ((TextView) convertView.findViewById(R.id.tv_help_answer)).setText(answers[position]);
        return convertView;
    }
}
