/*
 * Shows one page of the survey as a RecyclerView. Position 0 is the title, the last position is
 * the button, and each position between holds one question with its options as radio buttons.
 * Chosen options are kept in answers, keyed by question. The button passes a copy to
 * callback.onNext when every question has an entry, and calls onNotFinish otherwise.
 */
package com.lanbenex.ssfw_business.scyt.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanbenex.ssfw_business.scyt.bean.ScytInitResponse;
import com.lanbenex.ssfw_business.scyt.callback.ActionCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A page of questions: its title, each question with its answers to choose from, and the button
 * that goes on ("下一步", or "提交" on the last page) once every question has its answer.
 */
public class ScytInitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view types. The row count is the number of questions plus 2, so 3 questions
     * give 5 rows: 0 is the title, 1 to 3 are questions and 4 is the button.
     */
    private static final int TITLE = 0, QUESTION = 1, BUTTON = 2;
    private final String title;
    private final List<ScytInitResponse.Question> questions;
    private final boolean isLast;
    private final ActionCallback callback;
    /**
     * Iteration order follows the order in which questions were first answered, not their order on
     * the page. A changed choice replaces the value in place.
     */
    private final Map<ScytInitResponse.Question, String> answers = new LinkedHashMap<>();

    public ScytInitAdapter(String title, List<ScytInitResponse.Question> questions, boolean isLast, ActionCallback callback) {
        this.title = title;
        this.questions = questions;
        this.isLast = isLast;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // A null question list still yields the title and the button.
        return (questions == null ? 0 : questions.size()) + 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TITLE : position == getItemCount() - 1 ? BUTTON : QUESTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == BUTTON) {
            Button button = new Button(parent.getContext());
            button.setText(isLast ? "提交" : "下一步");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only answered questions are in the map, so equal sizes mean each one has a
                    // choice. A copy is passed so that later taps don't change what the callback
                    // received.
                    if (questions != null && answers.size() == questions.size()) {
                        callback.onNext(new LinkedHashMap<>(answers));
                    } else {
                        callback.onNotFinish();
                    }
                }
            });
            view = button;
        } else if (viewType == TITLE) {
            view = new TextView(parent.getContext());
        } else {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.addView(new TextView(parent.getContext()));
            RadioGroup group = new RadioGroup(parent.getContext());
            row.addView(group);
            view = row;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The views are built in code and the holder keeps no fields, so binding finds the title
        // and the radio group by child index.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TITLE) {
            ((TextView) holder.itemView).setText(title);
        } else if (getItemViewType(position) == QUESTION) {
            final ScytInitResponse.Question question = questions.get(position - 1);
            LinearLayout row = (LinearLayout) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(question.getWtnr());
            RadioGroup group = (RadioGroup) row.getChildAt(1);
            // A recycled row still carries the listener of the question it showed before. Removing
            // it first stops removeAllViews and setChecked from writing into that other question's
            // entry.
            group.setOnCheckedChangeListener(null);
            group.removeAllViews();
            List<ScytInitResponse.Answer> options = question.getCyhdnr();
            for (int i = 0; options != null && i < options.size(); i++) {
                RadioButton option = new RadioButton(row.getContext());
                // Ids start at 1, and the listener maps checkedId back with checkedId - 1; for
                // example, the third option has id 3 and index 2.
                option.setId(i + 1);
                option.setText(options.get(i).getNr());
                // Comparing option texts restores the saved choice when a row is bound again after
                // scrolling.
                option.setChecked(options.get(i).getNr().equals(answers.get(question)));
                group.addView(option);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    answers.put(question, question.getCyhdnr().get(checkedId - 1).getNr());
                }
            });
        }
    }
}
