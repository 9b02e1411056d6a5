/*
 * Walks the user through a questionnaire one page at a time and posts the chosen answers. initData
 * turns the serialized "data" extra into questions, each with its own copy of the shared option
 * list, and reads the title, instructions, choice limits and questionnaire number. Page 0 shows
 * the instructions; pages 1 to questions.size() each show one question, built by showQuestion from
 * updateButtons. The next button checks the minimum before moving on and, on the last page, asks
 * for confirmation and calls submitFeedback; back press and the previous button on page 0 go
 * through confirmExit.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import lib.core.common.net.HttpClient;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.root.newmain.bean.LsPjAnswerItemBean;
import com.lanbenex.susong.root.newmain.bean.LsPjFkRequest;
import com.lanbenex.susong.root.newmain.bean.LsPjQuestionItemBean;
import com.lanbenex.susong.root.newmain.bean.LsPjWjDataResponse;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 律师评价
 *
 */
public class LsPjActivity extends BaseActivity {

    private TextView titleView, instructionLabel, contentView, nextButton, hiddenNextButton, prevButton;
    private LinearLayout questionContainer;
    private ScrollView questionScroll;

    private UserInfo userInfo;
    private final List<LsPjQuestionItemBean> questions = new ArrayList<>();
    /**
     * Choice limits per question; 0 means no limit, since the upper bound is only enforced when
     * maxChoices is above 0 and no count is ever below a minimum of 0.
     */
    private int maxChoices = 0, minChoices = 0;
    // 问卷编号
    private String questionnaireId;
    // 0 为填写说明页，从 1 开始对应 questions 的下标+1
    private int currentPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ls_pj;
    }

    @Override
    protected void initData() {

        userInfo = new UserInfo(context);

        LsPjWjDataResponse.DataBean data = (LsPjWjDataResponse.DataBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            if (data.getWjxx() != null) {
                titleView.setText(data.getWjxx().getWjbt());
                instructionLabel.setText("填写说明");
                contentView.setText(data.getWjxx().getTxsm());
                // A missing or non-numeric limit falls into the catch and becomes 0, which
                // switches that bound off.
                try {
                    maxChoices = Integer.parseInt(data.getWjxx().getPjxxfwjs());
                } catch (Exception e) {
                    maxChoices = 0;
                }
                try {
                    minChoices = Integer.parseInt(data.getWjxx().getPjxxfwks());
                } catch (Exception e) {
                    minChoices = 0;
                }
                questionnaireId = data.getWjxx().getWjbh();
            }
        }
        // 刷新按钮
        updateButtons();

        // Questions are built only when both the item list and the option list are non-empty;
        // otherwise questions stays empty and next on the instruction page opens the submit dialog
        // at once, since currentPage 0 equals questions.size() 0.
        if (data != null && data.getPjsx() != null && !data.getPjsx().isEmpty() && data.getPjxx() != null && !data.getPjxx().isEmpty()) {
            for (LsPjWjDataResponse.DataBean.PjsxBean pjsx : data.getPjsx()) {
                LsPjQuestionItemBean question = new LsPjQuestionItemBean();
                question.setPxh(pjsx.getPxh());
                question.setName(pjsx.getPjsxmc());
                question.setCode(pjsx.getPjsxbh());
                question.setContent(pjsx.getKlys());
                // Each question gets new answer objects, so a tick on one page does not mark the
                // same option on another; e.g. 3 items and 5 options give 3 questions with 5
                // separate answers each.
                List<LsPjAnswerItemBean> answers = new ArrayList<>();
                for (LsPjWjDataResponse.DataBean.PjxxBean pjxx : data.getPjxx()) {
                    LsPjAnswerItemBean answer = new LsPjAnswerItemBean();
                    answer.setName(pjxx.getPjxxmc());
                    answer.setCode(pjxx.getPjxxbh());
                    answers.add(answer);
                }
                question.setAnswerList(answers);
                questions.add(question);
            }
        }
    }

    @Override
    protected void initListener() {
        prevButton.setOnClickListener(v -> {
            if (currentPage == 0) {
                // 退出前确认
                confirmExit();
            } else {
                currentPage--;
                updateButtons();
                questionScroll.scrollTo(0, 0);
            }
        });
        nextButton.setOnClickListener(v -> {
            // The minimum is checked only on question pages; with minChoices 2 and one box ticked,
            // the toast appears and the page stays.
            if (currentPage > 0) {
                List<LsPjAnswerItemBean> lsPjAnswerItemBeans = questions.get(currentPage - 1).getAnswerList();
                int selectCount = 0;
                for (LsPjAnswerItemBean answerItemBean : lsPjAnswerItemBeans) {
                    if (answerItemBean.isSelect()) {
                        selectCount++;
                    }
                }
                if (selectCount < minChoices) {
                    ToastUtils.show("最少选择" + minChoices + "项");
                    return;
                }
            }
            // On the last question page, e.g. page 3 of 3, next opens the submit confirmation
            // instead of advancing; submitFeedback runs only after the positive button.
            if (currentPage == questions.size()) {
                // 提交
                ConfirmDialog dialog = new ConfirmDialog(context, "提示", "确认提交律师评价？");
                dialog.setPositiveButton("确认", v1 -> {
                    dialog.dismiss();
                    submitFeedback();
                });
                dialog.setNegativeButton("取消", v1 -> dialog.dismiss());
                dialog.show();
            } else {
                currentPage++;
                updateButtons();
                questionScroll.scrollTo(0, 0);
            }
        });
        // The page-0 button only forwards to nextButton, so both share the same paging and submit
        // logic.
        hiddenNextButton.setOnClickListener(v -> nextButton.performClick());

    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.title);

        instructionLabel = findViewById(R.id.tv_bt);
        contentView = findViewById(R.id.tv_content);

        nextButton = findViewById(R.id.tv_next);
        hiddenNextButton = findViewById(R.id.tv_next_0);
        prevButton = findViewById(R.id.tv_pre);

        questionContainer = findViewById(R.id.ll_question);
        questionScroll = findViewById(R.id.sv_question);

    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    private void confirmExit() {
        // Any selected answer in any question counts as unsaved input; with none, the activity
        // finishes without asking. The break leaves only the inner loop, which does not change the
        // result.
        boolean hasChange = false;
        for (LsPjQuestionItemBean question : questions) {
            for (LsPjAnswerItemBean answerItemBean : question.getAnswerList()) {
                if (answerItemBean.isSelect()) {
                    hasChange = true;
                    break;
                }
            }
        }
        if (hasChange) {
            ConfirmDialog dialog = new ConfirmDialog(context, "提示", "已填写内容未保存，是否确定取消？");
            dialog.setPositiveButton("确定", v -> {
                dialog.dismiss();
                finish();
            });
            dialog.setNegativeButton("取消", v -> dialog.dismiss());
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * 提交反馈
     */
    private void submitFeedback() {
        // 构建请求数据
        LsPjFkRequest request = new LsPjFkRequest();
        request.setPjr(userInfo.getUserName());
        request.setPjrId(userInfo.getUserId());
        request.setPjrsjhm(userInfo.getPhone());
        request.setPjrzjhm(userInfo.getIdCardNumber());
        request.setWjbh(questionnaireId);

        // Every selected answer becomes one entry pairing the question code and name with the
        // answer code and name, e.g. two boxes ticked on one page and one on another give three
        // entries; questions with nothing ticked add nothing.
        List<LsPjFkRequest.LspjVOBean> lspjList = new ArrayList<>();
        for (LsPjQuestionItemBean question : questions) {
            for (LsPjAnswerItemBean answer : question.getAnswerList()) {
                if (answer.isSelect()) {
                    LsPjFkRequest.LspjVOBean lspjVOBean = new LsPjFkRequest.LspjVOBean();
                    lspjVOBean.setPjsxbh(question.getCode());
                    lspjVOBean.setPjsxmc(question.getName());
                    lspjVOBean.setPjxxbh(answer.getCode());
                    lspjVOBean.setPjxxmc(answer.getName());
                    lspjList.add(lspjVOBean);
                }
            }
        }
        request.setLspjVO(lspjList);

        // The body is the request serialized by fastjson; the response goes to FeedbackCallback,
        // which receives this activity and loadingDialog.
        HttpClient.postJson(Constants.SERVICE_IP + "/qyptnew/v1/dcwj/wjdcFeedback", JSON.toJSONString(request), new FeedbackCallback(this,loadingDialog));
    }

    private void updateButtons() {
        if (currentPage == 0) {
            questionContainer.setVisibility(View.GONE);
            instructionLabel.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);

            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            hiddenNextButton.setVisibility(View.VISIBLE);
        } else {
            questionContainer.setVisibility(View.VISIBLE);
            instructionLabel.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);

            nextButton.setVisibility(View.VISIBLE);
            hiddenNextButton.setVisibility(View.GONE);

            prevButton.setVisibility(View.VISIBLE);
            prevButton.setText("上一页");

            // The last page, where currentPage equals questions.size(), labels the button as
            // submit.
            nextButton.setText(currentPage == questions.size() ? "提交" : "下一页");
            // 显示当前题目
            showQuestion();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showQuestion() {
        // The container is rebuilt on every page change; check marks are drawn from each answer's
        // stored isSelect, so choices survive going back and forth.
        questionContainer.removeAllViews();

        LsPjQuestionItemBean currentItem = questions.get(currentPage - 1);
        View questionView = LayoutInflater.from(context).inflate(R.layout.layout_lspj_item_question, questionContainer, false);
        TextView bt = questionView.findViewById(R.id.tv_bt);
        TextView content = questionView.findViewById(R.id.tv_content);
        TextView tip = questionView.findViewById(R.id.tv_tip);
        LinearLayout answerLayout = questionView.findViewById(R.id.ll_answer);
        bt.setText(currentItem.getPxh() + "、" + currentItem.getName());
        content.setText(currentItem.getContent());
        // The hint shows the limits as read, e.g. "1-3"; with unparsed limits it shows "0-0".
        tip.setText("（请勾选出您认为这方面工作做得比较好的" + minChoices + "-" + maxChoices + "家法院）");
        for (int i = 0; i < currentItem.getAnswerList().size(); i++) {
            LsPjAnswerItemBean answerItem = currentItem.getAnswerList().get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_lspj_item_answer, answerLayout, false);
            TextView name = view.findViewById(R.id.tv_name);
            ImageView check = view.findViewById(R.id.iv_check);
            LinearLayout llClick = view.findViewById(R.id.ll_click);
            View lineBottom = view.findViewById(R.id.line_bottom);
            name.setText(answerItem.getName());
            check.setImageResource(answerItem.isSelect() ? R.mipmap.ic_check_yes : R.mipmap.ic_check_no);
            if (i == currentItem.getAnswerList().size() - 1) {
                lineBottom.setVisibility(View.GONE);
            } else {
                lineBottom.setVisibility(View.VISIBLE);
            }
            // Unchecking is always allowed; checking first counts the current question's selected
            // answers and refuses once the count reaches maxChoices, e.g. a fourth tick with
            // maxChoices 3 only shows a toast.
            llClick.setOnClickListener(v -> {
                if (answerItem.isSelect()) {
                    check.setImageResource(R.mipmap.ic_check_no);
                    answerItem.setSelect(false);
                } else {
                    if (maxChoices > 0) {
                        int checked = 0;
                        for (LsPjAnswerItemBean lsPjAnswerItemBean : currentItem.getAnswerList()) {
                            if (lsPjAnswerItemBean.isSelect()) {
                                checked++;
                            }
                        }
                        if (checked >= maxChoices) {
                            ToastUtils.show("最多选择" + maxChoices + "项");
                            return;
                        }
                    }
                    check.setImageResource(R.mipmap.ic_check_yes);
                    answerItem.setSelect(true);
                }
            });
            answerLayout.addView(view);
        }
        questionContainer.addView(questionView);
    }

}
