/*
 * Collects an organization user's registration details, fills its select boxes with organization
 * types and administrative regions from the network, uploads a chosen photo, and submits a
 * real-name status change. createBinding must find every view before the holder exists;
 * onViewsReady and initViews then attach numbered action and click handlers, and initViewModel
 * observes the presenter's three result streams. Region lists come from loadRegionList, whose
 * level argument chooses which select box gets the data and opens its picker. onActivityResult
 * routes the photo picker result (request 201) to an upload and the identity result (request 101)
 * to changeSmStatus.
 */
package com.lanbenex.ssfw.root.activity.user;

import app.signature.BaseActivity;
import app.viewmodel.BaseViewModel;
import app.presenter.RegisterPresenter;
import app.ui.holder2.PhotoFormHolder;
import app.net.ApiService;
import app.repository.NetRepository;
import repository.Repository;
import app.util.FormatUtils;
import app.util.UiUtils;
import app.binding2.TopBarBinding;

import callback.ChainedCallback;
import callback.StatusCallback;

import account.FrUserInfoActions;
import account.OrgTypeListCallback;
import account.OrgTypeSelectCallback;
import account.FrUserInfoSubmitCallback;
import account.SmRzUploadCallback;
import account.PhotoUploadCallback;
import account.RegisterFrUserInfoClickListener;

import app.callback.ListCallback;
import app.callback.RequestCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.common.ui.view.ChoosePicView;
import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.fast_ui.item_view.select.SingleSelectView;
import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean;
import com.lanbenex.ssfw.root.net.request.ChangeSmRzZtRequest;
import com.lanbenex.ssfw.root.net.request.TsXzQhListRequest;
import com.lanbenex.ssfw.root.net.request.YhZxUploadRequest;
import com.lanbenex.ssfw.root.net.response.GetOrgTypeListResponse;
import com.lanbenex.ssfw.root.net.response.TsXzQhListResponse;
import com.lanbenex.susong.sz.R;

import selectdialog.SingleSelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 注册时填写单位用户信息的页面。
 *
 * <p>主要功能包括：
 * <ul>
 *   <li>加载和显示可选的机构类型及行政区划，并允许用户选择。</li>
 *   <li>支持用户选择图片，并进行文件上传操作。</li>
 *   <li>处理用户实名认证状态的更改请求。</li>
 * </ul>
 *
 * @see BaseActivity
 */

public class RegisterFrUserInfoActivity extends BaseActivity<RegisterPresenter, PhotoFormHolder> {

    public static final int defaultFlag = 0;

    /**
     * Sent as the record id in the real-name status change; the request takes whatever value is
     * here when result 101 arrives, null if it was never assigned.
     */
    public String userId;
    public List<GetOrgTypeListResponse.DataBean> orgTypeList;

    @Override
    public PhotoFormHolder createBinding(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root is returned detached and
        // later cast to LinearLayout for the holder.
        View view = inflater.inflate(R.layout.activity_register_fr_user_info, null, false);
        // id is updated before each lookup so that, on failure, it names the first view not found;
        // for example, if input_xm is absent, the exception message carries that resource name.
        int id = R.id.choose_pic;
        ChoosePicView choosePic = (ChoosePicView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.choose_pic);
        if (choosePic != null) {
            id = R.id.input_dw_mc;
            SingleInputView inputDwMc = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_dw_mc);
            if (inputDwMc != null) {
                id = R.id.input_ty_sh_xy_dm;
                SingleInputView inputTyShXyDm = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_ty_sh_xy_dm);
                if (inputTyShXyDm != null) {
                    id = R.id.input_xm;
                    SingleInputView inputXm = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_xm);
                    if (inputXm != null) {
                        id = R.id.input_zj_hm;
                        SingleInputView inputZjHm = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_zj_hm);
                        if (inputZjHm != null) {
                            id = R.id.ll_root;
                            LinearLayout llRoot = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_root);
                            if (llRoot != null) {
                                id = R.id.select_dw_dq;
                                SingleSelectView selectDwDq = (SingleSelectView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                        R.id.select_dw_dq);
                                if (selectDwDq != null) {
                                    id = R.id.select_dw_fl;
                                    SingleSelectView selectDwFl = (SingleSelectView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                            R.id.select_dw_fl);
                                    if (selectDwFl != null) {
                                        id = R.id.select_dw_s;
                                        SingleSelectView selectDwS = (SingleSelectView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                R.id.select_dw_s);
                                        if (selectDwS != null) {
                                            id = R.id.select_dw_shi;
                                            SingleSelectView selectDwShi = (SingleSelectView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                    R.id.select_dw_shi);
                                            if (selectDwShi != null) {
                                                id = R.id.tv_register;
                                                TextView tvRegister = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                        R.id.tv_register);
                                                if (tvRegister != null) {
                                                    // Reached only when all eleven child views were
                                                    // found.
                                                    return new PhotoFormHolder((LinearLayout) view, choosePic, inputDwMc,
                                                            inputTyShXyDm, inputXm, inputZjHm, llRoot, selectDwDq,
                                                            selectDwFl, selectDwS, selectDwShi, tvRegister);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Any missing view ends here with the resource name resolved from the id recorded last.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each FrUserInfoActions gets a distinct code (0 to 6) telling it which box and which event it
     * serves; secondSelect gets only a click interceptor and no select-finish handler.
     */
    @Override
    public void onViewsReady() {
        // 注册控件对应的回调
        binding.firstSelect.setOnClickInterceptor(new FrUserInfoActions(RegisterFrUserInfoActivity.this, 0));
        binding.firstSelect.setOnSelectFinish(new FrUserInfoActions(RegisterFrUserInfoActivity.this, 1));
        binding.thirdSelect.setOnClickInterceptor(new FrUserInfoActions(RegisterFrUserInfoActivity.this, 2));
        binding.thirdSelect.setOnSelectFinish(new FrUserInfoActions(RegisterFrUserInfoActivity.this, 3));
        binding.fourthSelect.setOnClickInterceptor(new FrUserInfoActions(RegisterFrUserInfoActivity.this, 4));
        binding.fourthSelect.setOnSelectFinish(new FrUserInfoActions(RegisterFrUserInfoActivity.this, 5));
        binding.secondSelect.setOnClickInterceptor(new FrUserInfoActions(RegisterFrUserInfoActivity.this, 6));
        // Code 1 here differs from code 0 on the back button in initViews, so one listener class
        // can tell the two clicks apart.
        binding.titleText.setOnClickListener(new RegisterFrUserInfoClickListener(RegisterFrUserInfoActivity.this, 1));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        UiUtils.setStatusBarDark(activity, true);
        TopBarBinding topBar = TopBarBinding.bind(binding.getRoot());
        topBar.backButton.setOnClickListener(new RegisterFrUserInfoClickListener(RegisterFrUserInfoActivity.this, 0));
        topBar.titleText.setText(getString(R.string.register_yh_sf_xx));

        // Must match case 201 in onActivityResult, or the chosen picture is never uploaded.
        binding.picChooser.setRequestCode(201);
    }

    @Override
    public void initViewModel(RegisterPresenter viewModel) {
        RegisterPresenter presenter = viewModel;
        // Organization types, the submit result and the status-change result each go to their own
        // callback, and all are bound to this activity's lifecycle.
        presenter.orgTypeList.observe(RegisterFrUserInfoActivity.this, new OrgTypeListCallback(RegisterFrUserInfoActivity.this, RegisterFrUserInfoActivity.this, Integer.valueOf(0)));
        presenter.frUserInfoResult.observe(this, new FrUserInfoSubmitCallback(this, this, R.string.register_user_info_loading));
        presenter.changeStatusResult.observe(this, new SmRzUploadCallback(this, this, Integer.valueOf(0)));
    }

    /**
     * 获取行政区划信息
     * @param fDm 上级行政区划代码
     * @param level 层级，决定将结果填充到哪个选择框
     */
    public final void loadRegionList(String fDm, int level) {
        // The observer is attached before the request is executed, so the response cannot arrive
        // with no handler.
        RequestCallback callback = new RequestCallback<>();
        callback.observe(this, new ChainedCallback(this, Integer.valueOf(0)) {
            @Override
            public void handle(Object o) {
                TsXzQhListResponse response = (TsXzQhListResponse) o;
                // A null or unsuccessful response shows an error tip with the generic
                // loading-failed text and leaves every select box unchanged.
                if (response == null || !response.isSuccessful()) {
                    CommonResponse.dealErrTip(response, RegisterFrUserInfoActivity.this.getString(R.string.loading_fail));
                    return;
                }
                // An empty region list returns silently: no data is set and no picker opens.
                if (response.getData() == null || response.getData().isEmpty()) {
                    return;
                }
                ArrayList<SelectItemBean> list = new ArrayList<>();
                for (TsXzQhListResponse.DataBean item : response.getData()) {
                    // Each region becomes an item with its name (mc) as the label and its code
                    // (dm) as the value.
                    list.add(new SelectItemBean(item.getMc(), item.getDm()));
                }
                // Level 0 fills thirdSelect, 1 fills fourthSelect and 2 fills secondSelect; any
                // other level builds the list but shows nothing.
                switch (level) {
                    case 0:
                        binding.thirdSelect.setMSelectListData(list);
                        binding.thirdSelect.showPicker();
                        break;
                    case 2:
                        binding.secondSelect.setMSelectListData(list);
                        binding.secondSelect.showPicker();
                        break;
                    case 1:
                        binding.fourthSelect.setMSelectListData(list);
                        binding.fourthSelect.showPicker();
                        break;
                    default:
                }
            }
        });
        TsXzQhListRequest request = new TsXzQhListRequest();
        // The region's own code is left empty and only the parent code fDm is sent, so the query
        // asks for the children of fDm.
        request.setDm("");
        request.setFdm(fDm);
        Repository repository = viewModel.repository;
        // With no repository, no request is sent and the callback above never fires.
        if (repository != null) {
            NetRepository netRepository = (NetRepository) repository;
            netRepository.execute(((ApiService) netRepository.service).listTsXzQh(request), callback);
        }
    }

    /**
     *
     * 显示机构类型（或其他列表）选择器。
     * 如果传入的列表为空，则直接设置选择框的值
     *
     */
    public final void showOrgTypePicker(List<GetOrgTypeListResponse.DataBean> list, String title, String emptyValue) {
        // A null or empty list skips the dialog entirely.
        if (list != null && !list.isEmpty()) {
            // 有数据，提供选择器
            ArrayList<SelectItemBean> selectData = new ArrayList<>();
            for (GetOrgTypeListResponse.DataBean dataBean : list) {
                // Organization items use dwmc as the label and dwdm as the value.
                SelectItemBean itemBean = new SelectItemBean(dataBean.getDwmc(), dataBean.getDwdm());
                selectData.add(itemBean);
            }
            // The dialog title is the please-select prompt followed by the caller's title.
            SingleSelectDialog dialog = new SingleSelectDialog(activity, selectData, true, false, getString(R.string.tip_please_select) + title);
            // The callback receives the original list and the dialog so it can act on the chosen
            // entry and dismiss the dialog.
            dialog.setOnItemClickListener(new OrgTypeSelectCallback(this, list, dialog));
            dialog.show();
        } else {
            // 没有数据，直接设置选择框的值
            binding.firstSelect.setSelectValue(title, emptyValue);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 201 is handled only on RESULT_OK, while request 101 sits in the other branch
        // because it succeeds with the custom result code 100, which is not RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 201:
                    if (data != null) {
                        ArrayList<String> result = data.getStringArrayListExtra("select_result");
                        // Only the first selected path is uploaded; any further selections are
                        // ignored.
                        if (result != null && !result.isEmpty()) {
                            // 选择了图片
                            String picPath = result.get(0);
                            // 上传图片
                            ListCallback callback = new ListCallback<>(new File(picPath), null);
                            // The same PhotoUploadCallback observes both the upload's liveData
                            // stream (through its callback member) and the ListCallback itself, so
                            // it gets both kinds of notification for this one upload.
                            StatusCallback applicable = new PhotoUploadCallback(this, RegisterFrUserInfoActivity.this, picPath);
                            callback.liveData.observe(this, applicable.callback);
                            callback.observe(this, applicable);
                            YhZxUploadRequest request = new YhZxUploadRequest();
                            request.setAppID("yhzx");
                            // A random UUID with its hyphens removed gives a 32-character upload
                            // id.
                            request.setUploadID(UUID.randomUUID().toString().replace("-", ""));
                            // Uploads are grouped under /yhzx/ plus the current time as a 14-digit
                            // yyyyMMddHHmmss stamp.
                            request.setFtpDirPath("/yhzx/" + FormatUtils.formatCurrentTime("yyyyMMddHHmmss"));
                            HashMap<String, String> arg = new HashMap<>();
                            // The request is serialized to JSON with Gson, passed through d_2.c,
                            // and sent under the single form key "data".
                            arg.put("data", androidx.savedstate.d_2.c(new Gson().toJson(request)));
                            viewModel.uploadFiles(arg, callback);
                        }
                    }
                    break;
            }
        } else {
            switch (requestCode) {
                case 101:
                        // Both the name (xm) and the ID number (sfzHm) are read from the returned
                        // intent and sent together with userId.
                        if (resultCode == 100 && data != null) {
                            String xm = data.getStringExtra("xm");
                            String sfzHm = data.getStringExtra("sfzHm");
                            ChangeSmRzZtRequest request = new ChangeSmRzZtRequest();
                            request.setName(xm);
                            request.setZjNum(sfzHm);
                            request.setId(userId);
                            viewModel.changeSmStatus(request);
                        }
                    break;
            }
        }
    }
}
