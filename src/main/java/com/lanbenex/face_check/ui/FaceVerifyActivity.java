/*
 * Screen that collects a name and an ID number and starts a face check. createBinding builds the
 * layout by hand, and initViews fills the two inputs from Intent extras, locking them when both
 * are present. initViewModel hands the view model's faceIdResult to a FaceIdCallback, and
 * onViewsReady wires the check trigger and clicks it at once. faceType and userId are public
 * fields set from extras, and the listener and callback objects are given this activity.
 */
package com.lanbenex.face_check.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.binding2.TopBarBinding;
import app.binding.InputFormBinding;
import app.signature.BaseActivity;
import app.util.UiUtils;
import app.viewmodel.BaseViewModel;
import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.susong.sz.R;
import faceverify.FaceIdCallback;
import faceverify.FaceVerifyClickListener;
import faceviewmodel.FaceVerifyViewModel;

public class FaceVerifyActivity extends BaseActivity<FaceVerifyViewModel, ViewBinding> {

    public static final int NO_FACE_TYPE = 0;
    /**
     * Replaced in initViews by the "getFaceType" extra; 2 is also the default used when that extra
     * is absent.
     */
    public int faceType = 2;

    public String userId;
    public String userName;
    public String idCardNumber;
    public String idCardNumberInput;

    @Override
    public ViewBinding createBinding(final LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_face_check_verify, null, false);
        // i tracks the ID currently being looked up, so the exception below names the first
        // required view that was not found.
        int i = R.id.input_xm;
        SingleInputView nameInput = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_xm);
        if (nameInput != null) {
            i = R.id.input_zj_hm;
            SingleInputView idNumberInput = (SingleInputView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.input_zj_hm);
            if (idNumberInput != null) {
                i = R.id.ll_root;
                LinearLayout rootLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_root);
                if (rootLayout != null) {
                    i = R.id.tv_rz;
                    TextView faceCheckText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_rz);
                    if (faceCheckText != null) {
                        // The root cast requires the inflated layout's top view to be a
                        // RelativeLayout.
                        return new InputFormBinding((RelativeLayout) view, nameInput, idNumberInput, rootLayout, faceCheckText);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; e.g. a layout lacking tv_rz
        // reports that ID's resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
        UiUtils.setStatusBarDark(activity, true);

        TopBarBinding topBarBinding = TopBarBinding.bind(((InputFormBinding) binding).root);
        topBarBinding.backButton.setOnClickListener(new FaceVerifyClickListener(this, 1));
        topBarBinding.titleText.setText(getString(R.string.face_check));

        faceType = getIntent().getIntExtra("getFaceType", 2);
        userId = getIntent().getStringExtra("userId");

        String xm = getIntent().getStringExtra("xm");
        String sfzHm = getIntent().getStringExtra("sfzHm");
        boolean canEdit = getIntent().getBooleanExtra("canEdit", false);
        ((InputFormBinding) binding).firstInput.setInputText(xm);
        ((InputFormBinding) binding).secondInput.setInputText(sfzHm);
        // The inputs stay editable when either value is missing or editing was requested; only a
        // caller passing both values with canEdit false gets read-only fields.
        if (TextUtils.isEmpty(xm) || TextUtils.isEmpty(sfzHm) || canEdit) {
            ((InputFormBinding) binding).firstInput.setIsCanEdit(true);
            ((InputFormBinding) binding).secondInput.setIsCanEdit(true);
        } else {
            ((InputFormBinding) binding).firstInput.setIsCanEdit(false);
            ((InputFormBinding) binding).secondInput.setIsCanEdit(false);
        }
    }

    @Override
    public void initViewModel(final FaceVerifyViewModel viewModel) {
        FaceVerifyViewModel tVM = viewModel;

        // Results posted to faceIdResult are handled by FaceIdCallback, which receives this
        // activity in two of its arguments.
        tVM.faceIdResult.observe(this, new FaceIdCallback(this, this, 0));
    }

    @Override
    public void onViewsReady() {
        //设置点击人脸识别
        ((InputFormBinding) binding).titleView.setOnClickListener(new FaceVerifyClickListener(this, 0));
        ((InputFormBinding) binding).titleView.performClick();

    }
}
