/*
 * Runs one form for two jobs: registering a new personal or legal-entity user, and completing the
 * identity details of an existing user when the "isXxbq" extra is true. initView binds the views,
 * initData reads the intent extras into the shared userType and personalType codes and fills the
 * two option lists, and setupFormByUserType together with updateCertificateFields shows, hides and
 * relabels fields to match those codes. The same two codes then decide which checks
 * validateRegisterInput or validateCompleteInput run, and how submitRegister or submitCompleteInfo
 * fill the UserRegisterRequest that is posted as JSON. initView has to run before initData,
 * because initData and everything it calls use the bound view fields. onActivityResult can write a
 * name and ID number back into the form and then start either submit.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import lib.core.common.net.HttpClient;
import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.susong.root.config.AppSession;
import com.lanbenex.susong.root.newmain.bean.UserLoginResponse;
import com.lanbenex.susong.root.newmain.bean.UserRegisterRequest;
import com.lanbenex.susong.root.view.ChoosePicView;
import com.lanbenex.susong.root.view.DxyzmView;
import com.lanbenex.susong.root.view.SingleInputView;
import com.lanbenex.susong.root.view.SingleSelectView;
import com.lanbenex.susong.root.view.SzyzmView;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;
import java.util.List;

public class NewRegisterActivity extends BaseActivity {

    //顶部身份切换radio
    private RadioGroup identityRadioGroup;
    //手机号
    SingleInputView phoneInput;
    //短信验证码
    DxyzmView dxCodeView;
    //图形验证码
    SzyzmView smsCodeView;
    //密码
    private SingleInputView passwordInput;
    //真实姓名
    SingleInputView nameInput;
    //证件号码
    SingleInputView idNumberInput;
    //单位名称
    private SingleInputView orgNameInput;
    //单位地址
    private SingleInputView orgAddressInput;
    //社会信用代码
    SingleInputView creditCodeInput;
    //律所名称
    private SingleInputView lawFirmInput;
    //律师执业证号
    private SingleInputView lawyerNumberInput;
    //身份类型选择
    SingleSelectView identitySelect;
    //证件签发日期
    SingleSelectView idIssueDateSelect;
    //证件有效日期
    SingleSelectView idEffectiveDateSelect;
    //执业证签发日期
    SingleSelectView lawIssueDateSelect;
    //执业证有效日期
    SingleSelectView lawEffectiveDateSelect;
    //证件正反面等上传图片
    private ChoosePicView idFrontPic;
    private ChoosePicView idBackPic;
    private ChoosePicView passportPic;
    private ChoosePicView creditCodePic;
    private ChoosePicView lawyerCertPic;
    //证件正反面 布局
    private LinearLayout idPicLayout;
    //护照的布局
    private LinearLayout passportLayout;
    //社会信用代码证布局
    private LinearLayout creditCodeLayout;
    //律师执业证布局
    private LinearLayout lawyerLayout;
    //当前页面是 法人还是个人
    String userType = "dsr";//当前身份   法人 或个人下的某一类
    /**
     * Holds one of the four codes that initData pairs with labels in the certList options, with
     * "15_000008-1" shown as 内地居民. userType above holds "fr" for legal entities or one of the
     * identity codes "dsr", "dlr", "flgzz" or "qtdlr". Both fields are read by the setup, validate
     * and submit methods, so they have to be updated before any of those run.
     */
    String personalType = "15_000008-1";//当前证件类型   大陆居民、港澳台居民、护照等

    TextView titleView;
    private TextView submitButton;
    private TextView picTitleView;//法人注册时用户类型切换后需要把这个替换成【例如法定代表人身份证照片】
    private TextView lawyerPicTitleView;
    TextView passwordErrorView;//密码强度错误提示
    View passwordLevel1;//密码强度条位置1
    View passwordLevel2;//密码强度条位置2
    View passwordLevel3;//密码强度条位置3
    /**
     * Read from the "isXxbq" intent extra in initData before setupFormByUserType runs. When it is
     * true, setupFormByUserType ends by calling fillFromUserData, and updateCertificateFields
     * labels the button "信息补全" for the three non-mainland certificate codes.
     */
    boolean fromRealNameFlow = false;//是否为信息补全
    /**
     * Read from the "xxbqData" extra; when it is present, its status type replaces the userType
     * taken from "yhsf". submitCompleteInfo reads yhdm from it and writes the submitted values
     * back into it, so it must be non-null on the completion path.
     */
    UserLoginResponse.DataBean userData;//实名认证用户基本信息，用户信息补全页面需要
    /**
     * Cleared on the first fill, so a later call of setupFormByUserType reapplies the completion
     * layout without overwriting values the user has already edited.
     */
    private boolean firstLoad = true;//首次进入信息补全页面时用于填充用户信息

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_register;
    }

    /**
     * Binds every field to its layout id and gives all five picture choosers the same
     * progressDialog. Nothing else is set up here; labels and visibility are left to initData and
     * setupFormByUserType.
     */
    @Override
    protected void initView() {
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new BackClickListener(this));
        titleView = (TextView) findViewById(com.airbnb.lottie.R.id.title);
        // A missing or empty "title" extra falls back to "用户注册". initData then overwrites the
        // title in both of its branches, and fillFromUserData overwrites it again on the
        // completion path.
        String title = getIntent().getStringExtra("title");
        titleView.setText(TextUtils.isEmpty(title) ? "用户注册" : title);
        identityRadioGroup = (RadioGroup) findViewById(R.id.rg_zc_top);
        phoneInput = (SingleInputView) findViewById(R.id.input_sjh);
        passwordInput = (SingleInputView) findViewById(R.id.input_szmm);
        confirmPasswordInput = (SingleInputView) findViewById(R.id.input_qrmm);
        nameInput = (SingleInputView) findViewById(R.id.input_xm);
        idNumberInput = (SingleInputView) findViewById(R.id.input_zjhm);
        orgNameInput = (SingleInputView) findViewById(R.id.input_dwmc);
        orgAddressInput = (SingleInputView) findViewById(R.id.input_dwdjd);
        creditCodeInput = (SingleInputView) findViewById(R.id.input_shxydm);
        lawFirmInput = (SingleInputView) findViewById(R.id.input_lsswsmc);
        lawyerNumberInput = (SingleInputView) findViewById(R.id.input_lszyzh);
        identitySelect = (SingleSelectView) findViewById(R.id.select_sf);
        partyTypeSelect = (SingleSelectView) findViewById(R.id.select_type);
        idIssueDateSelect = (SingleSelectView) findViewById(R.id.select_zjrq_1);
        idEffectiveDateSelect = (SingleSelectView) findViewById(R.id.select_zjrq_2);
        lawIssueDateSelect = (SingleSelectView) findViewById(R.id.select_zysjrq_1);
        lawEffectiveDateSelect = (SingleSelectView) findViewById(R.id.select_zysjrq_2);
        idFrontPic = (ChoosePicView) findViewById(R.id.choose_pic_sfz1);
        idBackPic = (ChoosePicView) findViewById(R.id.choose_pic_sfz2);
        passportPic = (ChoosePicView) findViewById(R.id.choose_pic_hz);
        creditCodePic = (ChoosePicView) findViewById(R.id.choose_pic_shxydmz);
        lawyerCertPic = (ChoosePicView) findViewById(R.id.choose_pic_lszyz);
        smsCodeView = (SzyzmView) findViewById(R.id.input_szyzm);
        dxCodeView = (DxyzmView) findViewById(R.id.input_dxyzm);

        idPicLayout = (LinearLayout) findViewById(R.id.ll_pic_zj);
        passportLayout = (LinearLayout) findViewById(R.id.ll_pic_hz);
        creditCodeLayout = (LinearLayout) findViewById(R.id.ll_pic_shxydmz);
        lawyerLayout = (LinearLayout) findViewById(R.id.ll_pic_lszyz);
        picTitleView = (TextView) findViewById(R.id.tv_title_sfzjtp);
        lawyerPicTitleView = (TextView) findViewById(R.id.tv_title_lszyzjtp);
        passwordErrorView = (TextView) findViewById(R.id.tv_mm_err);
        submitButton = (TextView) findViewById(R.id.tv_zc);

        passwordLevel1 = findViewById(R.id.password_lv_1);
        passwordLevel2 = findViewById(R.id.password_lv_2);
        passwordLevel3 = findViewById(R.id.password_lv_3);

        //设置进度条文字
        progressDialog.setMessage("注册中...");
        idFrontPic.setCustomProgressDialog(progressDialog);
        idBackPic.setCustomProgressDialog(progressDialog);
        passportPic.setCustomProgressDialog(progressDialog);
        creditCodePic.setCustomProgressDialog(progressDialog);
        lawyerCertPic.setCustomProgressDialog(progressDialog);
    }

    @Override
    protected void initData() {

        // Only the exact value "fr" selects legal-entity mode. A missing extra or any other value
        // falls into the individual branch, with 案件当事人 ("dsr") and 内地居民 ("15_000008-1")
        // preselected. Both branches reset personalType to the mainland code.
        String yhsf = getIntent().getStringExtra("yhsf");
        if ("fr".equals(yhsf)) {
            userType = "fr";
            personalType = "15_000008-1";
            identityRadioGroup.check(R.id.rb_fr);
            titleView.setText("法人用户注册");
        } else {
            userType = "dsr";
            personalType = "15_000008-1";
            identitySelect.setSelection("案件当事人", "dsr");
            partyTypeSelect.setSelection("内地居民", "15_000008-1");
            identityRadioGroup.check(R.id.rb_gr);
            titleView.setText("个人用户注册");
        }
        // On the completion path only the status type comes from userData; personalType keeps the
        // mainland default set just above. The radio check and title set above are later hidden or
        // replaced by fillFromUserData.
        fromRealNameFlow = getIntent().getBooleanExtra("isXxbq", false);
        userData = (UserLoginResponse.DataBean) getIntent().getSerializableExtra("xxbqData");
        if (userData != null) {
            userType = userData.getStatusType();
        }


        //初始化输入框 正反面上传部分
        setupFormByUserType();

        //身份下拉选择
        List<TsdmResponse.DataBean> frOrDsrOrDlr = new ArrayList<>();
        TsdmResponse.DataBean dataBean1 = new TsdmResponse.DataBean();
        dataBean1.setMc("案件当事人");
        dataBean1.setCode("dsr");
        frOrDsrOrDlr.add(dataBean1);
        TsdmResponse.DataBean dataBean2 = new TsdmResponse.DataBean();
        dataBean2.setMc("案件代理人");
        dataBean2.setCode("dlr");
        frOrDsrOrDlr.add(dataBean2);
        TsdmResponse.DataBean dataBean5 = new TsdmResponse.DataBean();
        dataBean5.setMc("法律服务工作者");
        dataBean5.setCode("flgzz");
        frOrDsrOrDlr.add(dataBean5);
        TsdmResponse.DataBean dataBean3 = new TsdmResponse.DataBean();
        dataBean3.setMc("其他代理人");
        dataBean3.setCode("qtdlr");
        frOrDsrOrDlr.add(dataBean3);
        identitySelect.setSelectList(frOrDsrOrDlr);

        //证件类型下拉选择
        List<TsdmResponse.DataBean> certList = new ArrayList<>();
        TsdmResponse.DataBean dataBean11 = new TsdmResponse.DataBean();
        dataBean11.setMc("内地居民");
        dataBean11.setCode("15_000008-1");
        certList.add(dataBean11);
        TsdmResponse.DataBean dataBean12 = new TsdmResponse.DataBean();
        dataBean12.setMc("港澳台居民");
        dataBean12.setCode("15_000008-255");
        certList.add(dataBean12);
        TsdmResponse.DataBean dataBean13 = new TsdmResponse.DataBean();
        dataBean13.setMc("海外华侨");
        dataBean13.setCode("15_000008-2");
        certList.add(dataBean13);
        TsdmResponse.DataBean dataBean14 = new TsdmResponse.DataBean();
        dataBean14.setMc("外籍人士");
        dataBean14.setCode("15_000008-5");
        certList.add(dataBean14);

        partyTypeSelect.setSelectList(certList);

    }

    @Override
    protected void initListeners() {

        // Each listener receives this activity. The methods they can use are setupFormByUserType,
        // the validators, the submit methods and clearInputs, which are final and package-visible.
        identityRadioGroup.setOnCheckedChangeListener(new IdentityCheckListener(this));

        dxCodeView.setOnViewClickListener(new DxCodeClickListener(this));

        identitySelect.setOnItemSelectFinishListener(new IdentitySelectListener(this));

        partyTypeSelect.setOnItemSelectFinishListener(new PartyTypeSelectListener(this));

        phoneInput.setTextChangeListener(new PhoneChangeListener(this));

        passwordInput.setTextChangeListener(new PasswordChangeListener(this));

        idIssueDateSelect.setOnItemSelectFinishListener(new IdIssueDateListener(this));

        idEffectiveDateSelect.setOnItemSelectFinishListener(new IdEffectiveDateListener(this));

        lawIssueDateSelect.setOnItemSelectFinishListener(new LawIssueDateListener(this));

        lawEffectiveDateSelect.setOnItemSelectFinishListener(new LawEffectiveDateListener(this));

        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * 根据不同用户身份和证件类型设置相关输入框显示
     */
    final void setupFormByUserType() {
        // Legal-entity layout: the phone, name and ID inputs are relabeled as the legal
        // representative's, the identity and party-type selects and all lawyer fields are hidden,
        // and the organization inputs are shown. The ID front/back and credit-code pictures are
        // shown, and the passport and lawyer pictures are hidden. The button reads "实名认证" only
        // when AppSession.realNameAuthMode is set.
        if ("fr".equals(userType)) {//法人注册
            this.phoneInput.setInputKey("法定代表人手机号");
            nameInput.setInputKey("法定代表人姓名");
            idNumberInput.setInputKey("法定代表人身份证号");
            idIssueDateSelect.setSelectKey("身份证发证日期");
            idEffectiveDateSelect.setSelectKey("身份证有效日期");
            identitySelect.setVisibility(View.GONE);
            partyTypeSelect.setVisibility(View.GONE);
            lawFirmInput.setVisibility(View.GONE);
            lawyerNumberInput.setVisibility(View.GONE);
            lawIssueDateSelect.setVisibility(View.GONE);
            lawEffectiveDateSelect.setVisibility(View.GONE);
            orgNameInput.setVisibility(View.VISIBLE);
            orgAddressInput.setVisibility(View.VISIBLE);
            creditCodeInput.setVisibility(View.VISIBLE);
            //修改证件照片上传相关为法定代表人身份证照片
            picTitleView.setText("上传法定代表人身份证照片");
            idPicLayout.setVisibility(View.VISIBLE);
            idFrontPic.setVisibility(View.VISIBLE);
            idBackPic.setVisibility(View.VISIBLE);
            idFrontPic.setImageResource(R.mipmap.ic_sfz_1);
            idBackPic.setImageResource(R.mipmap.ic_sfz_2);
            creditCodeLayout.setVisibility(View.VISIBLE);
            creditCodePic.setVisibility(View.VISIBLE);
            creditCodePic.setImageResource(R.mipmap.ic_xydmz);
            passportLayout.setVisibility(View.GONE);
            passportPic.setVisibility(View.GONE);
            lawyerLayout.setVisibility(View.GONE);
            lawyerCertPic.setVisibility(View.GONE);
            if (AppSession.realNameAuthMode)//如果是实名认证
                submitButton.setText("实名认证");
            else
                submitButton.setText("注册");
        } else {
            // Individual layout: the labels and hints are set again because the legal-entity
            // branch relabels these same inputs. The organization inputs and the credit-code
            // picture are hidden for every individual identity.
            this.phoneInput.setInputKeyAndHint("手机号", "请输入您的手机号");
            nameInput.setInputKeyAndHint("姓名", "请输入您的姓名");

            identitySelect.setVisibility(View.VISIBLE);
            partyTypeSelect.setVisibility(View.VISIBLE);
            orgNameInput.setVisibility(View.GONE);
            orgAddressInput.setVisibility(View.GONE);
            creditCodeInput.setVisibility(View.GONE);
            creditCodeLayout.setVisibility(View.GONE);
            creditCodePic.setVisibility(View.GONE);

            // Called before the identity block so that the picture title set for dlr or flgzz
            // overrides the one chosen by certificate type. For example, dlr with "15_000008-1"
            // first gets "上传身份证照片" from updateCertificateFields and then "上传代理人身份证照片".
            updateCertificateFields();

            // dsr and qtdlr keep the party-type select and hide all lawyer fields. A userType that
            // matches none of the three branches, for example one taken from userData, leaves the
            // lawyer fields as they were.
            if ("dsr".equals(userType) || "qtdlr".equals(userType)) {
                // 案件当事人/其他代理人 - 无律所等信息
                partyTypeSelect.setVisibility(View.VISIBLE);
                lawFirmInput.setVisibility(View.GONE);
                lawyerNumberInput.setVisibility(View.GONE);
                lawIssueDateSelect.setVisibility(View.GONE);
                lawEffectiveDateSelect.setVisibility(View.GONE);
                lawyerLayout.setVisibility(View.GONE);
                lawyerCertPic.setVisibility(View.GONE);
            } else if ("dlr".equals(userType)) {
                // 案件代理人
                partyTypeSelect.setVisibility(View.GONE);
                // Agent layout: law firm, licence number, both licence dates and the licence
                // picture are shown. The party-type select is hidden, but personalType still
                // decides the ID picture block through updateCertificateFields.
                lawFirmInput.setVisibility(View.VISIBLE);
                lawyerNumberInput.setVisibility(View.VISIBLE);
                lawyerNumberInput.setInputKey("律师执业证号");
                lawIssueDateSelect.setVisibility(View.VISIBLE);
                lawEffectiveDateSelect.setVisibility(View.VISIBLE);
                lawIssueDateSelect.setSelectKey("律师执业证发证日期");
                lawEffectiveDateSelect.setSelectKey("律师执业证有效日期");
                lawyerLayout.setVisibility(View.VISIBLE);
                picTitleView.setText("上传代理人身份证照片");
                lawyerPicTitleView.setText("上传律师执业证照片");
                lawyerCertPic.setVisibility(View.VISIBLE);
                lawyerCertPic.setImageResource(R.mipmap.ic_lsz);
            } else if ("flgzz".equals(userType)) {
                // 法律服务工作者
                partyTypeSelect.setVisibility(View.GONE);
                // Like the agent layout, except that the law firm input stays hidden.
                // validateRegisterInput and validateCompleteInput likewise require the firm only
                // for "dlr".
                lawFirmInput.setVisibility(View.GONE);
                lawyerNumberInput.setVisibility(View.VISIBLE);
                lawyerNumberInput.setInputKey("法律服务工作者执业证");
                lawIssueDateSelect.setVisibility(View.VISIBLE);
                lawEffectiveDateSelect.setVisibility(View.VISIBLE);
                lawIssueDateSelect.setSelectKey("执业证发证日期");
                lawEffectiveDateSelect.setSelectKey("执业证有效日期");
                lawyerLayout.setVisibility(View.VISIBLE);
                picTitleView.setText("上传法律服务工作者身份证照片");
                lawyerPicTitleView.setText("上传法律服务工作者执业证照片");
                lawyerCertPic.setVisibility(View.VISIBLE);
                lawyerCertPic.setImageResource(R.mipmap.ic_flggzzyz);
            }
        }

        //如果是信息补全，填充相关数据信息
        if (fromRealNameFlow)
            fillFromUserData();
    }

    /**
     * Sets the ID label, the date labels and the picture block from personalType; each branch
     * returns once it has matched, and an unknown code changes nothing. The mainland and
     * HK/Macao/Taiwan codes show the front/back pair, and the two passport codes show the single
     * passport picture instead.
     */
    private void updateCertificateFields() {
        if ("15_000008-1".equals(personalType)) {
            idNumberInput.setInputKeyAndHint("身份证号码", "请输入您的身份证号码");
            idIssueDateSelect.setSelectKey("身份证发证日期");
            idEffectiveDateSelect.setSelectKey("身份证有效日期");

            idPicLayout.setVisibility(View.VISIBLE);
            picTitleView.setText("上传身份证照片");
            idFrontPic.setVisibility(View.VISIBLE);
            idBackPic.setVisibility(View.VISIBLE);
            idFrontPic.setImageResource(R.mipmap.ic_sfz_1);
            idBackPic.setImageResource(R.mipmap.ic_sfz_2);
            passportLayout.setVisibility(View.GONE);
            passportPic.setVisibility(View.GONE);

            // For the mainland code the button text depends on AppSession.realNameAuthMode, while
            // the other three codes choose their text from fromRealNameFlow.
            if (AppSession.realNameAuthMode)
                submitButton.setText("实名认证");
            else
                submitButton.setText("注册");
            return;
        }

        // Uses the front/back layout like the mainland code, but with the generic ic_zj images and
        // a hint that accepts a residence permit or travel permit number.
        if ("15_000008-255".equals(personalType)) {
            idNumberInput.setInputKeyAndHint("港澳台居民证件", "请输入您的居住证号或通行证号");
            idIssueDateSelect.setSelectKey("证件发证日期");
            idEffectiveDateSelect.setSelectKey("证件有效日期");
            // 港澳台居民证件也需要上传正反面
            idPicLayout.setVisibility(View.VISIBLE);
            picTitleView.setText("上传证件照片");
            idFrontPic.setVisibility(View.VISIBLE);
            idBackPic.setVisibility(View.VISIBLE);
            idFrontPic.setImageResource(R.mipmap.ic_zj_1);
            idBackPic.setImageResource(R.mipmap.ic_zj_2);
            passportLayout.setVisibility(View.GONE);
            passportPic.setVisibility(View.GONE);

            if (fromRealNameFlow)
                submitButton.setText("信息补全");
            else
                submitButton.setText("注册");
            return;
        }

        // "15_000008-2" is listed as 海外华侨 in initData; here it gets the Chinese-passport label and
        // the passport-only picture layout.
        if ("15_000008-2".equals(personalType)) {
            idNumberInput.setInputKey("中国公民护照编号");
            idIssueDateSelect.setSelectKey("护照签发日期");
            idEffectiveDateSelect.setSelectKey("护照有效日期");
            idPicLayout.setVisibility(View.GONE);
            idFrontPic.setVisibility(View.GONE);
            idBackPic.setVisibility(View.GONE);
            passportLayout.setVisibility(View.VISIBLE);
            passportPic.setVisibility(View.VISIBLE);
            passportPic.setImageResource(R.mipmap.ic_hz);

            if (fromRealNameFlow)
                submitButton.setText("信息补全");
            else
                submitButton.setText("注册");
            return;
        }

        // Foreign passport: the same passport-only layout as the previous branch, with only the ID
        // label different.
        if ("15_000008-5".equals(personalType)) {
            idNumberInput.setInputKey("外国公民护照编号");
            idIssueDateSelect.setSelectKey("护照签发日期");
            idEffectiveDateSelect.setSelectKey("护照有效日期");
            idPicLayout.setVisibility(View.GONE);
            idFrontPic.setVisibility(View.GONE);
            idBackPic.setVisibility(View.GONE);
            passportLayout.setVisibility(View.VISIBLE);
            passportPic.setVisibility(View.VISIBLE);
            passportPic.setImageResource(R.mipmap.ic_hz);

            if (fromRealNameFlow)
                submitButton.setText("信息补全");
            else
                submitButton.setText("注册");
        }
    }

    /**
     * 注册前页面输入校验
     */
    final boolean validateRegisterInput() {
        // Checks run top to bottom, and the first one that fails returns false, so later fields
        // are not checked until earlier ones pass. Only the password rules and the mismatch check
        // below show their own toast here.
        String errMsg = "";
        if (!phoneInput.validate())
            return false;

        if (!smsCodeView.validate())
            return false;

        if (!dxCodeView.validate())
            return false;

        if (!passwordInput.validate())
            return false;
        //密码长度不得小于8位
        if (passwordInput.getInputText().length() < 8) {
            errMsg = "密码长度不得小于8位";
            ToastUtils.show(errMsg);
            return false;
        }
        //密码长度为：8-18位
        if (passwordInput.getInputText().length() > 18) {
            errMsg = "密码长度不得大于18位";
            ToastUtils.show(errMsg);
            return false;
        }
        //密码必须至少包含数字、大写字母、小写字母和特殊符号中的三种。
        if (PhoneUtils.countCharTypes(passwordInput.getInputText()) < 3) {
            errMsg = "密码必须至少包含数字、大写字母、小写字母和特殊符号中的三种";
            ToastUtils.show(errMsg);
            return false;
        }

        // The confirmation is checked only after the password meets the rules. The comparison uses
        // String.equals, so it is exact and case-sensitive.
        if (!confirmPasswordInput.validate())
            return false;

        if (!passwordInput.getInputText().equals(confirmPasswordInput.getInputText())) {
            errMsg = "两次输入密码不一致";
            ToastUtils.show(errMsg);
            return false;
        }

        // The identity and party-type selects are only checked for dsr and qtdlr; dlr and flgzz
        // hide the party-type select in setupFormByUserType.
        if ("dsr".equals(userType) || "qtdlr".equals(userType)) {
            if (!identitySelect.validateWithMessage("请选择您申请的身份"))
                return false;
            //案件当事人和其他代理人需要选择证件类型
            if (!partyTypeSelect.validateWithMessage("请选择您是"))
                return false;
        }

        // Name, ID number and both ID dates are required for every user type, including "fr",
        // where they belong to the legal representative.
        if (!nameInput.validate())
            return false;

        if (!idNumberInput.validate())
            return false;

        if (!idIssueDateSelect.validate())
            return false;

        if (!idEffectiveDateSelect.validate())
            return false;

        // Legal entity: organization name, address and credit code, then the ID front, ID back and
        // credit-code pictures, in that order.
        if ("fr".equals(userType)) {//法人
            if (!orgNameInput.validate())
                return false;

            if (!orgAddressInput.validate()) {
                return false;
            }

            if (!creditCodeInput.validate())
                return false;

            if (!idFrontPic.validateWithMessage("您还未上传身份证正面照片"))
                return false;
            if (!idBackPic.validateWithMessage("您还未上传身份证反面照片"))
                return false;
            if (!creditCodePic.validateWithMessage("您还未上传统一社会信用代码证照片"))
                return false;
        } else if ("dlr".equals(userType) || "flgzz".equals(userType)) {
            //案件代理人和法律服务工作者需要校验执业证等相关信息
            if ("dlr".equals(userType)) {
                if (!lawFirmInput.validate())
                    return false;
            }

            // Licence number and both licence dates are required for dlr and flgzz alike. The
            // picture checks come after all text fields.
            if (!lawyerNumberInput.validate())
                return false;

            if (!lawIssueDateSelect.validate())
                return false;

            if (!lawEffectiveDateSelect.validate())
                return false;

            if (!idFrontPic.validateWithMessage("您还未上传身份证正面照片"))
                return false;
            if (!idBackPic.validateWithMessage("您还未上传身份证反面照片"))
                return false;
            if (!lawyerCertPic.validateWithMessage("dlr".equals(userType) ? "您还未上传律师执业证照片" : "您还未上传法律服务工作者执业证照片"))
                return false;
        } else {
            // Reached by dsr, qtdlr and any other userType that is not "fr", "dlr" or "flgzz". The
            // mainland and HK/Macao/Taiwan codes need front and back pictures and differ only in
            // the wording of the message. Any other personalType, for example "15_000008-5", needs
            // the passport picture.
            if ("15_000008-1".equals(personalType) || "15_000008-255".equals(personalType)) {
                if (!idFrontPic.validateWithMessage("15_000008-1".equals(personalType) ? "您还未上传身份证正面照片" : "您还未上传证件正面照片"))
                    return false;
                if (!idBackPic.validateWithMessage("15_000008-1".equals(personalType) ? "您还未上传身份证反面照片" : "您还未上传证件反面照片"))
                    return false;
            } else {
                if (!passportPic.validateWithMessage("您还未上传护照照片"))
                    return false;
            }
        }
        return true;
    }

    /**
     * 信息补全前页面输入校验
     */
    final boolean validateCompleteInput() {
        // Mirrors validateRegisterInput without the phone, both verification codes, the passwords
        // and the identity select, which fillFromUserData hides or makes optional.
        if ("dsr".equals(userType) || "qtdlr".equals(userType)) {
            if (!partyTypeSelect.validateWithMessage("请选择您是"))
                return false;
        }

        if (!nameInput.validate())
            return false;

        if (!idNumberInput.validate())
            return false;

        if (!idIssueDateSelect.validate())
            return false;

        if (!idEffectiveDateSelect.validate())
            return false;

        if ("fr".equals(userType)) {//法人
            if (!orgNameInput.validate())
                return false;

            if (!orgAddressInput.validate())
                return false;

            if (!creditCodeInput.validate())
                return false;

            if (!idFrontPic.validateWithMessage("您还未上传身份证正面照片"))
                return false;
            if (!idBackPic.validateWithMessage("您还未上传身份证反面照片"))
                return false;
            if (!creditCodePic.validateWithMessage("您还未上传统一社会信用代码证照片"))
                return false;
        } else if ("dlr".equals(userType) || "flgzz".equals(userType)) {
            if ("dlr".equals(userType)) {
                if (!lawFirmInput.validate())
                    return false;
            }

            if (!lawyerNumberInput.validate())
                return false;

            if (!lawIssueDateSelect.validate())
                return false;

            if (!lawEffectiveDateSelect.validate())
                return false;

            if (!idFrontPic.validateWithMessage("您还未上传身份证正面照片"))
                return false;
            if (!idBackPic.validateWithMessage("您还未上传身份证反面照片"))
                return false;
            if (!lawyerCertPic.validateWithMessage("dlr".equals(userType) ? "您还未上传律师执业证照片" : "您还未上传法律服务工作者执业证照片"))
                return false;
        } else {
            if ("15_000008-1".equals(personalType) || "15_000008-255".equals(personalType)) {
                if (!idFrontPic.validateWithMessage("15_000008-1".equals(personalType) ? "您还未上传身份证正面照片" : "您还未上传证件正面照片"))
                    return false;
                if (!idBackPic.validateWithMessage("15_000008-1".equals(personalType) ? "您还未上传身份证反面照片" : "您还未上传证件反面照片"))
                    return false;
            } else {
                if (!passportPic.validateWithMessage("您还未上传护照照片"))
                    return false;
            }
        }
        return true;
    }

    /*
     * 提交信息补全资料
     */
    final void submitCompleteInfo() {
        // Builds the same request shape as submitRegister, but takes yhdm from userData and sends
        // no phone, password or SMS code. Every value sent is also written into userData, so the
        // in-memory user matches the submission.
        UserRegisterRequest request = new UserRegisterRequest();
        request.setCid("C_JRSFW");
        request.setFydm("320500");
        request.setYhdm(userData.getYhdm());

        // The userType and personalType currently chosen on screen are stored into userData before
        // the request is posted.
        userData.setStatusType(userType);
        userData.setPersonalType(personalType);

        // Sets certification from userType, but the personalType block below runs afterwards and
        // overwrites it for each of the four known codes. For example, dlr with "15_000008-2" is
        // set to "2" here and ends as "0".
        if ("fr".equals(userType)) {
            //法人
            request.setCertification("2");

            userData.setCertification("2");
            request.setStatusType("fr");
        } else {
            if ("dsr".equals(userType)) {//案件当事人
                request.setStatusType("dsr");
            } else if ("dlr".equals(userType)) {//案件代理人
                request.setStatusType("dlr");
                request.setCertification("2");
                userData.setCertification("2");
            } else if ("flgzz".equals(userType)) {//法律服务工作者
                request.setStatusType("flgzz");
                request.setCertification("2");
                userData.setCertification("2");
            } else if ("qtdlr".equals(userType)) {
                request.setStatusType("qtdlr");
            }
        }

        // Decides the final certification whenever personalType is a known code. Only when
        // userType is dsr or qtdlr and personalType is unknown are certification in the request
        // and in userData left unset.
        if ("15_000008-1".equals(personalType)) {//内地居民
            request.setPersonalType("15_000008-1");
            request.setCertification("2");

            userData.setCertification("2");
        } else if ("15_000008-255".equals(personalType)) {//港澳台居民
            request.setPersonalType("15_000008-255");
            request.setCertification("0");

            userData.setCertification("0");
        } else if ("15_000008-2".equals(personalType)) {//中国公民护照
            request.setPersonalType("15_000008-2");
            request.setCertification("0");

            userData.setCertification("0");
        } else if ("15_000008-5".equals(personalType)) {//外国公民护照
            request.setPersonalType("15_000008-5");
            request.setCertification("0");

            userData.setCertification("0");
        }

        // All eleven identity, lawyer and organization values are sent whatever the user type, so
        // hidden inputs contribute whatever they currently hold, such as values prefilled from
        // userData.
        request.setUserName(nameInput.getInputText());
        request.setIdNumber(idNumberInput.getInputText());
        request.setIssueDateOfIdCard(idIssueDateSelect.getSelectText());
        request.setEffectiveDateOfIdCard(idEffectiveDateSelect.getSelectText());
        request.setLawFirmName(lawFirmInput.getInputText());
        request.setLawyerNumber(lawyerNumberInput.getInputText());
        request.setIssueDateOfLawCard(lawIssueDateSelect.getSelectText());
        request.setEffectiveDateOfLawCard(lawEffectiveDateSelect.getSelectText());
        request.setOrganizationName(orgNameInput.getInputText());
        request.setOrganizationAddress(orgAddressInput.getInputText());
        request.setOrganizationCode(creditCodeInput.getInputText());

        userData.setUserName(nameInput.getInputText());
        userData.setIdNumber(idNumberInput.getInputText());
        userData.setIssueDateOfIdCard(idIssueDateSelect.getSelectText());
        userData.setEffectiveDateOfIdCard(idEffectiveDateSelect.getSelectText());
        userData.setLawFirmName(lawFirmInput.getInputText());
        userData.setLawyerNumber(lawyerNumberInput.getInputText());
        userData.setIssueDateOfLawCard(lawIssueDateSelect.getSelectText());
        userData.setEffectiveDateOfLawCard(lawEffectiveDateSelect.getSelectText());
        userData.setOrganizationName(orgNameInput.getInputText());
        userData.setOrganizationAddress(orgAddressInput.getInputText());
        userData.setOrganizationCode(creditCodeInput.getInputText());

        // Each of the five picture beans is built from its chooser even when that chooser is
        // hidden for the current type. The file names are fixed labels.
        UserRegisterRequest.FrontOfIdCardBean frontOfIdCardBean = new UserRegisterRequest.FrontOfIdCardBean();
        frontOfIdCardBean.setFileId(idFrontPic.getChooseId());
        frontOfIdCardBean.setFileFormat(idFrontPic.getChooseGs());
        frontOfIdCardBean.setFileName("证件正面照");
        request.setFrontOfIdCard(frontOfIdCardBean);

        UserRegisterRequest.ReverseOfIdCardBean reverseOfIdCardBean = new UserRegisterRequest.ReverseOfIdCardBean();
        reverseOfIdCardBean.setFileId(idBackPic.getChooseId());
        reverseOfIdCardBean.setFileFormat(idBackPic.getChooseGs());
        reverseOfIdCardBean.setFileName("证件反面照");
        request.setReverseOfIdCard(reverseOfIdCardBean);

        UserRegisterRequest.OrganizationCertificateBean organizationCertificateBean = new UserRegisterRequest.OrganizationCertificateBean();
        organizationCertificateBean.setFileId(creditCodePic.getChooseId());
        organizationCertificateBean.setFileFormat(creditCodePic.getChooseGs());
        organizationCertificateBean.setFileName("统一社会信用代码证");
        request.setOrganizationCertificate(organizationCertificateBean);

        UserRegisterRequest.LawyerCertificateBean lawyerCertificateBean = new UserRegisterRequest.LawyerCertificateBean();
        lawyerCertificateBean.setFileId(lawyerCertPic.getChooseId());
        lawyerCertificateBean.setFileFormat(lawyerCertPic.getChooseGs());
        // Only "flgzz" gets the legal-service-worker file name; every other type, including types
        // with no licence picture, gets "律师执业证".
        lawyerCertificateBean.setFileName("flgzz".equals(userType) ? "法律服务工作者执业证" : "律师执业证");
        request.setLawyerCertificate(lawyerCertificateBean);

        UserRegisterRequest.PassportBean passportBean = new UserRegisterRequest.PassportBean();
        passportBean.setFileId(passportPic.getChooseId());
        passportBean.setFileFormat(passportPic.getChooseGs());
        passportBean.setFileName("护照");
        request.setPassport(passportBean);

        progressDialog.setMessage("信息补全中...");
        // Serialises the request with fastjson and posts it to the completeUserInfo path;
        // CompleteInfoCallback receives this activity and the shared progress dialog.
        HttpClient.postJson(Constants.SERVICE_IP + "/ssfw/ssfw_app/app/completeUserInfo", JSON.toJSONString(request),
                new CompleteInfoCallback(this, progressDialog));
    }

    /**
     * Resets the eleven identity, lawyer and organization inputs and all five picture choosers. It
     * leaves the phone, password and code inputs as they are, and it does not change userType or
     * personalType.
     */
    final void clearInputs() {
        nameInput.clearInput();
        idNumberInput.clearInput();
        idIssueDateSelect.clearSelection();
        idEffectiveDateSelect.clearSelection();
        lawFirmInput.clearInput();
        lawyerNumberInput.clearInput();
        lawIssueDateSelect.clearSelection();
        lawEffectiveDateSelect.clearSelection();
        orgNameInput.clearInput();
        orgAddressInput.clearInput();
        creditCodeInput.clearInput();
        idFrontPic.clear();
        idBackPic.clear();
        passportPic.clear();
        lawyerCertPic.clear();
        creditCodePic.clear();
    }

    /**
     * Sets the title from userType, then hides the controls that only registration needs: the
     * radio group, the identity select for individuals, both code views and the password parts.
     * The phone becomes read-only and optional, which is why validateCompleteInput skips these
     * controls.
     */
    private void fillFromUserData() {
        if ("fr".equals(userType)) {
            titleView.setText("法人用户身份补全");
        } else {
            if ("dlr".equals(userType) || "flgzz".equals(userType)) {
                titleView.setText("代理人用户身份补全");
            } else {
                titleView.setText("个人用户身份补全");
            }
            identitySelect.setVisibility(View.GONE);
        }

        identityRadioGroup.setVisibility(View.GONE);
        phoneInput.setIsCanEdit(false);
        phoneInput.setIsMust(false);
        smsCodeView.setVisibility(View.GONE);
        dxCodeView.setVisibility(View.GONE);
        passwordErrorView.setVisibility(View.GONE);
        passwordInput.setVisibility(View.GONE);
        findViewById(R.id.ll_szmm_lv).setVisibility(View.GONE);
        findViewById(R.id.line_szmm).setVisibility(View.GONE);
        confirmPasswordInput.setVisibility(View.GONE);
        //首次进入时用已有的用户信息填充输入框
        if (firstLoad) {
            firstLoad = false;
            // Each userData string is trimmed before it is shown. Dates are passed to setSelection
            // as both label and value, so the select shows and returns the same date text.
            this.phoneInput.setInputText(userData.getPhone().trim());
            nameInput.setInputText(userData.getUserName().trim());
            idNumberInput.setInputText(userData.getIdNumber().trim());
            idIssueDateSelect.setSelection(userData.getIssueDateOfIdCard().trim(), userData.getIssueDateOfIdCard().trim());
            idEffectiveDateSelect.setSelection(userData.getEffectiveDateOfIdCard().trim(), userData.getEffectiveDateOfIdCard().trim());
            lawFirmInput.setInputText(userData.getLawFirmName().trim());
            lawyerNumberInput.setInputText(userData.getLawyerNumber().trim());
            lawIssueDateSelect.setSelection(userData.getIssueDateOfLawCard().trim(), userData.getIssueDateOfLawCard().trim());
            lawEffectiveDateSelect.setSelection(userData.getEffectiveDateOfLawCard().trim(), userData.getEffectiveDateOfLawCard().trim());
            orgNameInput.setInputText(userData.getOrganizationName().trim());
            orgAddressInput.setInputText(userData.getOrganizationAddress().trim());
            creditCodeInput.setInputText(userData.getOrganizationCode().trim());
        }
    }

    /*
     * 注册信息提交
     */
    final void submitRegister() {
        // The request gets the phone, the password and the SMS code from dxCodeView, and the same
        // cid and fydm literals as submitCompleteInfo.
        UserRegisterRequest request = new UserRegisterRequest();
        request.setCid("C_JRSFW");
        request.setFydm("320500");
        request.setPhone(phoneInput.getInputText());
        request.setPassword(passwordInput.getInputText());
        request.setYzm(dxCodeView.getInputYzm());

        if ("fr".equals(userType)) {
            //法人
            request.setCertification("2");
            request.setStatusType("fr");
        } else {
            if ("dsr".equals(userType)) {//案件当事人
                request.setStatusType("dsr");
            } else if ("dlr".equals(userType)) {//案件代理人
                request.setStatusType("dlr");
                request.setCertification("2");
            } else if ("flgzz".equals(userType)) {//法律服务工作者
                request.setStatusType("flgzz");
                request.setCertification("2");
            } else if ("qtdlr".equals(userType)) {
                request.setStatusType("qtdlr");
            }
        }

        // Same precedence as in submitCompleteInfo: a known personalType decides certification
        // last. For example, fr with "15_000008-255" is first set to "2" and ends as "0".
        if ("15_000008-1".equals(personalType)) {//内地居民
            request.setPersonalType("15_000008-1");
            request.setCertification("2");
        } else if ("15_000008-255".equals(personalType)) {//港澳台居民
            request.setPersonalType("15_000008-255");
            request.setCertification("0");
        } else if ("15_000008-2".equals(personalType)) {//中国公民护照
            request.setPersonalType("15_000008-2");
            request.setCertification("0");
        } else if ("15_000008-5".equals(personalType)) {//外国公民护照
            request.setPersonalType("15_000008-5");
            request.setCertification("0");
        }

        request.setUserName(nameInput.getInputText());
        request.setIdNumber(idNumberInput.getInputText());
        request.setIssueDateOfIdCard(idIssueDateSelect.getSelectText());
        request.setEffectiveDateOfIdCard(idEffectiveDateSelect.getSelectText());
        request.setLawFirmName(lawFirmInput.getInputText());
        request.setLawyerNumber(lawyerNumberInput.getInputText());
        request.setIssueDateOfLawCard(lawIssueDateSelect.getSelectText());
        request.setEffectiveDateOfLawCard(lawEffectiveDateSelect.getSelectText());
        request.setOrganizationName(orgNameInput.getInputText());
        request.setOrganizationAddress(orgAddressInput.getInputText());
        request.setOrganizationCode(creditCodeInput.getInputText());

        UserRegisterRequest.FrontOfIdCardBean frontOfIdCardBean = new UserRegisterRequest.FrontOfIdCardBean();
        frontOfIdCardBean.setFileId(idFrontPic.getChooseId());
        frontOfIdCardBean.setFileFormat(idFrontPic.getChooseGs());
        frontOfIdCardBean.setFileName("证件正面照");
        request.setFrontOfIdCard(frontOfIdCardBean);

        UserRegisterRequest.ReverseOfIdCardBean reverseOfIdCardBean = new UserRegisterRequest.ReverseOfIdCardBean();
        reverseOfIdCardBean.setFileId(idBackPic.getChooseId());
        reverseOfIdCardBean.setFileFormat(idBackPic.getChooseGs());
        reverseOfIdCardBean.setFileName("证件反面照");
        request.setReverseOfIdCard(reverseOfIdCardBean);

        UserRegisterRequest.OrganizationCertificateBean organizationCertificateBean = new UserRegisterRequest.OrganizationCertificateBean();
        organizationCertificateBean.setFileId(creditCodePic.getChooseId());
        organizationCertificateBean.setFileFormat(creditCodePic.getChooseGs());
        organizationCertificateBean.setFileName("统一社会信用代码证");
        request.setOrganizationCertificate(organizationCertificateBean);

        UserRegisterRequest.LawyerCertificateBean lawyerCertificateBean = new UserRegisterRequest.LawyerCertificateBean();
        lawyerCertificateBean.setFileId(lawyerCertPic.getChooseId());
        lawyerCertificateBean.setFileFormat(lawyerCertPic.getChooseGs());
        lawyerCertificateBean.setFileName("flgzz".equals(userType) ? "法律服务工作者执业证" : "律师执业证");
        request.setLawyerCertificate(lawyerCertificateBean);

        UserRegisterRequest.PassportBean passportBean = new UserRegisterRequest.PassportBean();
        passportBean.setFileId(passportPic.getChooseId());
        passportBean.setFileFormat(passportPic.getChooseGs());
        passportBean.setFileName("护照");
        request.setPassport(passportBean);

        progressDialog.setMessage("注册中...");
        // Posts to the appUserRegister path; RegisterCallback receives this activity and the
        // progress dialog, which now reads "注册中...".
        HttpClient.postJson(Constants.SERVICE_IP + "/ssfw/ssfw_app/app/appUserRegister", JSON.toJSONString(request),
                new RegisterCallback(this, progressDialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 100 is treated as success, and it reads the "sfzHm" and "xm" extras, so
        // data must be non-null then. They overwrite the ID number and the name, and request code
        // 101 then submits a registration while 102 submits a completion. Other request codes only
        // update the two fields, and any other result code, including a cancel, shows the failure
        // toast.
        if (resultCode == 100) {
            String sfzh = data.getStringExtra("sfzHm");
            String xm = data.getStringExtra("xm");
            idNumberInput.setInputText(sfzh);
            nameInput.setInputText(xm);
            if (requestCode == 101)
                submitRegister();
            else if (requestCode == 102)
                submitCompleteInfo();
        } else {
            ToastUtils.show("实名认证失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SMS code view after the base class has finished its own teardown.
        dxCodeView.release();
    }

    /**
     * Bound in initView like the other fields. It is only checked by validateRegisterInput and is
     * hidden on the completion path.
     */
    private SingleInputView confirmPasswordInput;
    /**
     * Holds the certificate-type options built in initData; it is shown only for dsr and qtdlr and
     * is checked before personalType is used by the picture checks.
     */
    SingleSelectView partyTypeSelect;
}
