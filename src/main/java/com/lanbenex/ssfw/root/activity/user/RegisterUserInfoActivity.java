/*
 * Drives a form where the user enters identity details by hand. The user-type select and the
 * region select decide, through updateFieldVisibility, which inputs, date pickers and picture
 * choosers are shown, how they are labelled and which are cleared. The picture choosers use
 * request codes 201 and 202. onActivityResult takes the chosen file, wraps it in an upload request
 * and hands it to the presenter. Request code 101 with result 100 instead triggers a real-name
 * status change for userId. Presenter results come back through the observers registered in
 * initViewModel.
 */
package com.lanbenex.ssfw.root.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.signature.BaseActivity;
import app.ui.holder2.LargeFormHolder;
import app.util.FormatUtils;
import app.util.UiUtils;
import app.presenter.RegisterPresenter;
import app.binding2.TopBarBinding;
import app.cytaza.LoginUtils;

import app.callback.ListCallback;

import com.google.gson.Gson;
import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean;
import com.lanbenex.ssfw.root.net.request.ChangeSmRzZtRequest;
import com.lanbenex.ssfw.root.net.request.YhZxUploadRequest;
import com.lanbenex.susong.sz.R;

import account.UserInfoClickListener;
import account.UserInfoDateAction;
import account.UserInfoSubmitCallback;
import account.UserInfoUploadCallback;
import account.UserInfoFileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 用户手动填写个人信息
 */
public class RegisterUserInfoActivity extends BaseActivity<RegisterPresenter, LargeFormHolder> {

    /**
     * Sent unchanged as the id of the status-change request in onActivityResult. This class only
     * reads it, so it has to be set from outside before a code 101 result arrives.
     */
    public String userId;

    /**
     * Re-lays out the form from the current codes of both selects, so both must already hold a
     * value when it runs. initViews sets those values first.
     */
    public final void updateFieldVisibility() {
        // The "ZYLS" type (label 执业律师) pins the region to 01 and hides the region select. Any
        // other type shows the region select with the list from regionTypes(true).
        if ("ZYLS".equals(binding.firstSelect.getSelectCode())) {
            // 更新下拉框的数据源
            binding.secondSelect.setMSelectListData(LoginUtils.regionTypes(false));
            // Set before hiding, so the hidden select still reports code 01 if it is read later.
            binding.secondSelect.setSelectValue("内地居民", "01");
            binding.secondSelect.setVisibility(View.GONE);
            ((View) binding.fourthRow.target).setVisibility(View.GONE);
            binding.firstInput.setVisibility(View.VISIBLE);
            ((View) binding.secondRow.target).setVisibility(View.VISIBLE);
            binding.secondInput.setVisibility(View.VISIBLE);
            ((View) binding.thirdRow.target).setVisibility(View.VISIBLE);
            binding.fifthInput.setVisibility(View.VISIBLE);
            ((View) binding.fifthRow.target).setVisibility(View.VISIBLE);
            // In this branch only the first picture chooser stays visible, relabelled with
            // register_zyz_zp.
            binding.fourthInput.setKey(getString(R.string.register_sfz_hm));
            binding.endDate.initKeyAndHint(getString(R.string.register_ls_zyz_fz_rq), getString(R.string.tip_please_select));
            binding.startDate.initKeyAndHint(getString(R.string.register_ls_zyz_yx_rq), getString(R.string.tip_please_select));
            // Here the second date is optional. The other branch marks it required again.
            binding.startDate.updateMustMark(false);
            // 身份证件照片
            binding.thirdContainer.setVisibility(View.VISIBLE);
            binding.secondContainer.setVisibility(View.VISIBLE);
            ((View) binding.firstRow.target).setVisibility(View.VISIBLE);
            binding.firstPicChooser.setVisibility(View.VISIBLE);
            binding.firstPicChooser.setKey(getString(R.string.register_zyz_zp));
            binding.secondPicChooser.setVisibility(View.GONE);
            binding.titleText.setText(getString(R.string.register_zyz_zp));
        } else {
            // 更新下拉框的数据
            binding.secondSelect.setMSelectListData(LoginUtils.regionTypes(true));
            binding.secondSelect.setVisibility(View.VISIBLE);
            ((View) binding.fourthRow.target).setVisibility(View.VISIBLE);
            binding.firstInput.setVisibility(View.GONE);
            ((View) binding.secondRow.target).setVisibility(View.GONE);
            binding.secondInput.setVisibility(View.GONE);
            ((View) binding.thirdRow.target).setVisibility(View.GONE);
            binding.fifthInput.setVisibility(View.GONE);
            ((View) binding.fifthRow.target).setVisibility(View.GONE);
            binding.endDate.initKeyAndHint(getString(R.string.register_zj_yxq_start), getString(R.string.tip_please_select));
            binding.startDate.initKeyAndHint(getString(R.string.register_zj_yxq_end), getString(R.string.tip_please_select));
            binding.startDate.updateMustMark(true);
            // 重置
            binding.firstInput.reset();
            binding.secondInput.reset();
            binding.fifthInput.reset();
            // For region 01, every document photo is hidden and the first chooser is cleared. For
            // 02, 03 and 04, both front and back choosers are shown with a region-specific number
            // label and title, then the method returns early, so the second chooser keeps its
            // picture. An unknown code returns without touching the number label or photos.
            if ("01".equals(binding.secondSelect.getSelectCode())) {
                // 证件号码继续显示
                binding.fourthInput.setKey(getString(R.string.register_sfz_hm));
                // 所有证件相关信息完全隐藏
                binding.thirdContainer.setVisibility(View.GONE);
                binding.firstPicChooser.setVisibility(View.GONE);
                binding.secondPicChooser.setVisibility(View.GONE);
                binding.secondContainer.setVisibility(View.GONE);
                ((View) binding.firstRow.target).setVisibility(View.GONE);
                // The first chooser is cleared here because this region hides it completely. The
                // second chooser is cleared after the branch.
                binding.firstPicChooser.reset();
                binding.firstPicChooser.setTag(null);
            } else if ("02".equals(binding.secondSelect.getSelectCode())) {
                binding.fourthInput.setKey(getString(R.string.register_gat_jm_zj));
                binding.thirdContainer.setVisibility(View.VISIBLE);
                binding.firstPicChooser.setVisibility(View.VISIBLE);
                binding.secondPicChooser.setVisibility(View.VISIBLE);
                // The front and back keys share one prefix, with register_zm or register_fm
                // appended. Codes 03 and 04 reuse this prefix and change only the number label and
                // the title.
                binding.firstPicChooser.setKey(getString(R.string.register_gat_jm_zj_zp) + getString(R.string.register_zm));
                binding.secondPicChooser.setKey(getString(R.string.register_gat_jm_zj_zp) + getString(R.string.register_fm));
                binding.secondContainer.setVisibility(View.VISIBLE);
                ((View) binding.firstRow.target).setVisibility(View.VISIBLE);
                binding.titleText.setText(getString(R.string.register_gat_jm_zj_zp));
                return;
            } else if ("03".equals(binding.secondSelect.getSelectCode())) {
                binding.fourthInput.setKey(getString(R.string.register_zg_gm_hz_bh));
                binding.thirdContainer.setVisibility(View.VISIBLE);
                binding.firstPicChooser.setVisibility(View.VISIBLE);
                binding.secondPicChooser.setVisibility(View.VISIBLE);
                binding.firstPicChooser.setKey(getString(R.string.register_gat_jm_zj_zp) + getString(R.string.register_zm));
                binding.secondPicChooser.setKey(getString(R.string.register_gat_jm_zj_zp) + getString(R.string.register_fm));
                binding.secondContainer.setVisibility(View.VISIBLE);
                ((View) binding.firstRow.target).setVisibility(View.VISIBLE);
                binding.titleText.setText(getString(R.string.register_gm_zj_zp));
                return;
            } else if ("04".equals(binding.secondSelect.getSelectCode())) {
                binding.fourthInput.setKey(getString(R.string.register_wg_gm_hz_bh));
                binding.thirdContainer.setVisibility(View.VISIBLE);
                binding.firstPicChooser.setVisibility(View.VISIBLE);
                binding.secondPicChooser.setVisibility(View.VISIBLE);
                binding.firstPicChooser.setKey(getString(R.string.register_gat_jm_zj_zp) + getString(R.string.register_zm));
                binding.secondPicChooser.setKey(getString(R.string.register_gat_jm_zj_zp) + getString(R.string.register_fm));
                binding.secondContainer.setVisibility(View.VISIBLE);
                ((View) binding.firstRow.target).setVisibility(View.VISIBLE);
                binding.titleText.setText(getString(R.string.register_wj_rs_hz));
                return;
            } else {
                return;
            }
        }
        // 重置
        binding.secondPicChooser.reset();
        binding.secondPicChooser.setTag(null);
    }

    @Override
    public LargeFormHolder createBinding(LayoutInflater inflater) {
        return LargeFormHolder.inflate(inflater);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 and 202 are the codes given to the two picture choosers in initViews. The code is
        // forwarded to UserInfoFileCallback together with the path.
        if (resultCode == RESULT_OK && (requestCode == 201 || requestCode == 202)) {
            if (data == null) return;
            ArrayList<String> reds = data.getStringArrayListExtra("select_result");
            // Only the first selected path is used. A null intent or an empty list ends handling
            // with no feedback.
            if (reds == null || reds.isEmpty()) return;
            // 选取图片或者文件
            String path = reds.get(0);
            File file = new File(path);
            ListCallback liveData = new ListCallback<>(file, null);
            UserInfoFileCallback fileCallback = new UserInfoFileCallback(this, this, requestCode, path);
            // Both observers are attached, with this activity as owner, before uploadFiles starts
            // the upload.
            liveData.liveData.observe(this, fileCallback.callback);
            liveData.observe(this, fileCallback);
            // 上传选取的文件
            YhZxUploadRequest request = new YhZxUploadRequest();
            request.setAppID("yhzx");
            // A random UUID with its four dashes removed leaves 32 hex characters.
            request.setUploadID(UUID.randomUUID().toString().replace("-", ""));
            // 文件的上传路径
            String curTime = FormatUtils.formatCurrentTime("yyyyMMddHHmmss");
            request.setFtpDirPath("/yhzx/" + curTime);
            HashMap<String, String> dataMap = new HashMap<>();
            // The request is serialized to JSON with Gson, passed through d_2.c, and sent as the
            // single "data" entry of the map.
            dataMap.put("data", androidx.savedstate.d_2.c(new Gson().toJson(request)));
            viewModel.uploadFiles(dataMap, liveData);
        } else if (requestCode == 101 && resultCode == 100 && data != null) {
            String name = data.getStringExtra("xm");
            String zjHm = data.getStringExtra("sfzHm");
            // 请求服务器实名认证
            ChangeSmRzZtRequest request = new ChangeSmRzZtRequest();
            request.setName(name);
            request.setZjNum(zjHm);
            request.setId(userId);
            viewModel.changeSmStatus(request);
        }
    }

    @Override
    public void onViewsReady() {
        // 选择完成后的回调
        binding.endDate.setOnSelectFinish(new UserInfoDateAction(this, 0));
        binding.startDate.setOnSelectFinish(new UserInfoDateAction(this, 1));
        binding.firstSelect.setOnSelectFinish(new UserInfoDateAction(this, 2));
        binding.secondSelect.setOnSelectFinish(new UserInfoDateAction(this, 3));
        binding.noticeText.setOnClickListener(new UserInfoClickListener(this, 0));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        UiUtils.setStatusBarDark(activity, true);
        TopBarBinding topBar = TopBarBinding.bind(binding.root);
        // The back button shares UserInfoClickListener with the notice text, told apart by index 1
        // versus 0.
        topBar.backButton.setOnClickListener(new UserInfoClickListener(this, 1));
        topBar.titleText.setText(getString(R.string.register_yh_sf_xx));
        // 用户类型下拉数据
        List<SelectItemBean> items = new ArrayList<>();
        items.add(new SelectItemBean("案件当事人", "AJDSR"));
        items.add(new SelectItemBean("执业律师", "ZYLS"));
        binding.firstSelect.setMSelectListData(items);
        binding.firstSelect.setSelectValue("案件当事人", "AJDSR");
        binding.secondSelect.setMSelectListData(LoginUtils.regionTypes(true));
        binding.secondSelect.setSelectValue("内地居民", "01");
        // onActivityResult matches exactly these request codes.
        binding.firstPicChooser.setRequestCode(201);
        binding.secondPicChooser.setRequestCode(202);
        // This call comes last because it reads the select codes set just above.
        updateFieldVisibility();
    }

    @Override
    public void initViewModel(RegisterPresenter viewModel) {
        // 更新用户信息结果的回调
        viewModel.userInfoResult.observe(this, new UserInfoSubmitCallback(this, this, R.string.register_user_info_loading));
        // 实名认证结果回调
        viewModel.changeStatusResult.observe(this, new UserInfoUploadCallback(this, this, 0));
    }
}
