/*
 * Form screen that adds a new plaintiff/applicant, defendant/respondent or agent record, or edits
 * an existing one, and stores the result in the shared WslaCache lists. initData reads the intent
 * extras, picks a title and a label layout from the type, fills the form from any passed bean and
 * then shows or hides rows by person kind. Each selector TextView keeps a display name as its text
 * and a code as its tag; the two travel together through fillFormFromBean and submitForm.
 * validateForm is meant to pass before submitForm builds a fresh DsrDlrBean and either appends it
 * or replaces the entry at the given position. The loadDictionary methods fetch option lists from
 * the bzdm endpoint for the selector listeners.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import com.lanbenex.ssfw_business.wsla.data.WslaCache;
import lib.core.common.net.HttpClient;
import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wsla.bean.DsrDlrBean;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddDsrDlrActivity extends BaseActivity {

    private RelativeLayout dwmcLayout;
    private RelativeLayout agentLayout;
    private RelativeLayout birthLayout;
    private RelativeLayout sexLayout;
    private RelativeLayout countryLayout;
    private RelativeLayout politicalLayout;
    private RelativeLayout nationLayout;
    private RelativeLayout postcodeLayout;
    private RelativeLayout legalRepLayout;
    private RelativeLayout orgCodeLayout;
    private EditText nameInput;
    private EditText phoneInput;
    private EditText idNumberInput;
    private EditText addressInput;
    private EditText postcodeInput;
    private EditText unitNameInput;
    private EditText legalRepInput;
    private EditText orgCodeInput;
    private TextView nameKeyLabel;
    private TextView titleView;
    private TextView idKeyLabel;
    private TextView typeKeyLabel;
    /**
     * Holds the chosen type's display name; only the exact value "自然人" counts as a natural person
     * in validateForm and submitForm, and it stays empty when no bean is passed.
     */
    String personKind = "";
    /**
     * Comes from the "isBj" extra and decides in submitForm whether the list entry at position is
     * replaced or a new entry is appended.
     */
    private boolean isEditMode = false;
    /**
     * Index of the entry to replace in edit mode; defaults to 0 when the "pos" extra is absent.
     */
    private int position = 0;
    private DsrDlrBean bean;
    private String type;  //yg-原告 ，dlr-代理人 bg-被告
    private TextView saveButton;
    /**
     * Selector fields are package-private, unlike the inputs; submitForm reads a selector's code
     * only when its tag is non-null, so a selector never filled or chosen leaves both code and
     * name unset on the bean.
     */
    TextView typeView;
    TextView nationView;
    TextView politicalView;
    TextView countryView;
    TextView sexView;
    TextView birthView;
    TextView idTypeView;
    TextView agentView;
    /**
     * Required-field markers: the label methods write "*" to show the star and " " to hide it.
     */
    private TextView typeRequiredMark;
    private TextView addressRequiredMark;
    private TextView idNumRequiredMark;
    private TextView caseNoRequiredMark;
    private TextView birthRequiredMark;
    private TextView sexRequiredMark;
    private TextView nationRequiredMark;
    private TextView legalRepRequiredMark;
    private TextView orgCodeRequiredMark;

    /**
     * Respondent layout hides the unit-name and represented-party rows and blanks the stars on the
     * id number, case number, birth, sex, nation, legal-representative and org-code fields,
     * matching the "bg" branch of validateForm, which only requires a type and a valid ID-card
     * number.
     */
    private void applyRespondentLabels() {
        dwmcLayout.setVisibility(View.GONE);
        agentLayout.setVisibility(View.GONE);
        nameKeyLabel.setText("姓名");
        idKeyLabel.setText("证件号码");
        idNumRequiredMark.setText(" ");
        caseNoRequiredMark.setText(" ");
        birthRequiredMark.setText(" ");
        sexRequiredMark.setText(" ");
        nationRequiredMark.setText(" ");
        legalRepRequiredMark.setText(" ");
        orgCodeRequiredMark.setText(" ");
        nameInput.setHint("请输入姓名");
        typeKeyLabel.setText("类型");
    }

    /**
     * 初始化输入框的展示
     */
    private void applyDefaultLabels() {
        // Only the address star is set here; every other star keeps whatever the layout file gives
        // it.
        idKeyLabel.setText("证件号码");
        nameKeyLabel.setText("姓名");
        typeKeyLabel.setText("类型");

        nameInput.setHint("请输入姓名");
        addressRequiredMark.setText("*");

        dwmcLayout.setVisibility(View.GONE);
        agentLayout.setVisibility(View.GONE);
    }

    /**
     * Agent layout shows the unit-name and represented-party rows and hides the personal rows;
     * they stay hidden because updateFieldsByPersonKind returns at once for "dlr".
     */
    private void applyAgentLabels()
    {
        dwmcLayout.setVisibility(View.VISIBLE);
        agentLayout.setVisibility(View.VISIBLE);
        birthLayout.setVisibility(View.GONE);
        sexLayout.setVisibility(View.GONE);
        countryLayout.setVisibility(View.GONE);
        politicalLayout.setVisibility(View.GONE);
        nationLayout.setVisibility(View.GONE);
        postcodeLayout.setVisibility(View.GONE);
        nameKeyLabel.setText("代理人姓名");
        idKeyLabel.setText("代理人证件");
        idNumberInput.setHint("请输入证件号码");
        idNumRequiredMark.setText(" ");
        caseNoRequiredMark.setText(" ");
        typeRequiredMark.setText(" ");
        nameInput.setHint("请输入代理人姓名");
        typeKeyLabel.setText("辩护类型");
    }

    /**
     * 根据参数代入表单
     */
    private void fillFormFromBean() {
        // Requires bean and type to be set, as initData does first; each selector is filled only
        // when its code is non-empty, so an empty code leaves the selector's existing text and tag
        // unchanged.
        if (!TextUtils.isEmpty(bean.getLx())) {
            typeView.setText(bean.getLxmc());
            typeView.setTag(bean.getLx());
        }
        nameInput.setText(bean.getXm());
        phoneInput.setText(bean.getLxdh());
        // Natural persons and agents show their own id type and number; any other kind shows the
        // representative's id fields, which submitForm writes from the same two views.
        if ("自然人".equals(bean.getLxmc()) || type.equals("dlr")) {
            if (!TextUtils.isEmpty(bean.getZjlx())) {
                idTypeView.setTag(bean.getZjlx());
                idTypeView.setText(bean.getZjlxmc());
            }
            idNumberInput.setText(bean.getZjhm());
        } else {
            if (!TextUtils.isEmpty(bean.getDbrzjzl())) {
                idTypeView.setTag(bean.getDbrzjzl());
                idTypeView.setText(bean.getDbrzjzlmc());
            }
            idNumberInput.setText(bean.getDbrzjhm());
        }
        // Birth date is copied straight in, so it shows the stored digits without dashes.
        birthView.setText(bean.getCsrq());
        if (!TextUtils.isEmpty(bean.getXb())) {
            sexView.setText(bean.getXbmc());
            sexView.setTag(bean.getXb());
        }
        if (!TextUtils.isEmpty(bean.getGj())) {
            countryView.setTag(bean.getGj());
            countryView.setText(bean.getGjmc());
        }
        if (!TextUtils.isEmpty(bean.getZzmm())) {
            politicalView.setText(bean.getZzmmmc());
            politicalView.setTag(bean.getZzmm());
        }
        if (!TextUtils.isEmpty(bean.getMz())) {
            nationView.setText(bean.getMzmc());
            nationView.setTag(bean.getMz());
        }
        addressInput.setText(bean.getDz());
        postcodeInput.setText(bean.getYzbm());
        if (!TextUtils.isEmpty(bean.getDldsr())) {
            agentView.setText(bean.getDldsrmc());
            agentView.setTag(bean.getDldsr());
        }
        unitNameInput.setText(bean.getDwmc());
        orgCodeInput.setText(bean.getZzjgdm());
        legalRepInput.setText(bean.getFddbr());
    }

    /**
     * 监听输入框相关内容和按钮
     */
    @Override
    protected void initListeners() {
        // Each listener receives this activity so it can reach the views and the package-private
        // methods and fields.
        saveButton.setOnClickListener(new SaveClickListener(this));
        typeView.setOnClickListener(new TypeClickListener(this));
        idTypeView.setOnClickListener(new IdTypeClickListener(this));
        birthView.setOnClickListener(new BirthDateClickListener(this));
        sexView.setOnClickListener(new SexClickListener(this));
        countryView.setOnClickListener(new CountryClickListener(this));
        politicalView.setOnClickListener(new PoliticalClickListener(this));
        nationView.setOnClickListener(new NationClickListener(this));
        agentView.setOnClickListener(new AgentClickListener(this));
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new BackClickListener(this));
        // Every view field is null until this method runs, and initData, initListeners and the
        // label methods all dereference them.
        titleView = (TextView) findViewById(ViewIds.title);
        typeView = findViewById(ViewIds.tv_lx);
        idTypeView = findViewById(ViewIds.tv_ah_nd);
        birthView = findViewById(ViewIds.tv_csrq);
        sexView = findViewById(ViewIds.tv_xb);
        countryView = findViewById(ViewIds.tv_gj);
        politicalView = findViewById(ViewIds.tv_zzmm);
        nationView = findViewById(ViewIds.tv_mz);
        agentView = findViewById(ViewIds.tv_dldsr);
        typeRequiredMark = findViewById(ViewIds.tv_lx_xing);
        addressRequiredMark = findViewById(ViewIds.tv_dz_xing);
        idNumRequiredMark = findViewById(ViewIds.tv_tjrsfzh_xing);
        caseNoRequiredMark = findViewById(ViewIds.tv_tjah_xing);
        birthRequiredMark = findViewById(ViewIds.tv_csrq_xing);
        sexRequiredMark = findViewById(ViewIds.tv_xb_xing);
        nationRequiredMark = findViewById(ViewIds.tv_mz_xing);
        legalRepRequiredMark = findViewById(ViewIds.tv_fr_xing);
        orgCodeRequiredMark = findViewById(ViewIds.tv_zzjgdm_xing);
        nameInput = findViewById(ViewIds.et_ah);
        phoneInput = findViewById(ViewIds.et_tjrsfzh);
        idNumberInput = findViewById(ViewIds.et_xh);
        addressInput = findViewById(ViewIds.et_dz);
        postcodeInput = findViewById(ViewIds.et_yzbm);
        unitNameInput = findViewById(ViewIds.et_tjrxm);
        legalRepInput = findViewById(ViewIds.et_fr);
        orgCodeInput = findViewById(ViewIds.et_zzjgdm);
        dwmcLayout = findViewById(ViewIds.rl_add_dwmc);
        agentLayout = findViewById(ViewIds.rl_add_dldsr);
        birthLayout = findViewById(ViewIds.rl_add_csrq);
        sexLayout = findViewById(ViewIds.rl_add_xb);
        countryLayout = findViewById(ViewIds.rl_add_gj);
        politicalLayout = findViewById(ViewIds.rl_add_zzmm);
        nationLayout = findViewById(ViewIds.rl_add_mz);
        postcodeLayout = findViewById(ViewIds.rl_add_yzbm);
        legalRepLayout = findViewById(ViewIds.rl_add_fr);
        orgCodeLayout = findViewById(ViewIds.rl_add_zzjgdm);
        nameKeyLabel = findViewById(ViewIds.tv_ah_key);
        idKeyLabel = findViewById(ViewIds.tv_zj_key);
        typeKeyLabel = findViewById(ViewIds.tv_lx_key);
        saveButton = findViewById(ViewIds.tv_add_save);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_add_dsrdlr;
    }

    @Override
    protected void initData() {
        // Extras: "isBj" edit flag, "data" existing bean, "pos" list index, "type" record kind.
        isEditMode = getIntent().getBooleanExtra("isBj",false);
        bean = (DsrDlrBean) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("pos", 0);
        type = getIntent().getStringExtra("type");
        // A missing type falls back to "yg", so later type.equals calls never see null.
        if (TextUtils.isEmpty(type)) {
            type = "yg";//默认原告
        }
        String edit = "编辑";
        if(!isEditMode)
        {
            edit = "添加";
        }
        // The title prefix is 编辑 in edit mode and 添加 otherwise; wslaType 21 yields 原告 for "yg" and
        // 被告 for "bg", 51 yields 申请人 and 被执行人, and any other value yields 申请人 and 被申请人; a type
        // outside the three known values gets no title and no label layout.
        if (type.equals("yg")) {
            if(WslaCache.wslaType==21)
            {
                titleView.setText(edit+"原告");
            }
            else if(WslaCache.wslaType==51)
            {
                titleView.setText(edit+"申请人");
            }
            else
            {
                titleView.setText(edit+"申请人");
            }
            applyDefaultLabels();
        } else if (type.equals("bg"))
        {
            if(WslaCache.wslaType==21)
            {
                titleView.setText(edit+"被告");
            }
            else if(WslaCache.wslaType==51)
            {
                titleView.setText(edit+"被执行人");
            }
            else
            {
                titleView.setText(edit+"被申请人");
            }
            applyRespondentLabels();
        } else if (type.equals("dlr")) {
            titleView.setText(edit+"代理人");
            applyAgentLabels();
        }
        // Without a bean, personKind stays empty and the form keeps its layout defaults.
        if (bean != null) {
            personKind = bean.getLxmc();
            fillFormFromBean();
        }
        // Must come after the label methods, because it overwrites the name label, the name hint
        // and the row visibility they set.
        updateFieldsByPersonKind();
    }

    /**
     * 按照当事人身份类型选出可供填写的字段
     */
    final void updateFieldsByPersonKind() {
        // Agents keep the layout from applyAgentLabels.
        if ("dlr".equals(type)) {
            return;
        }
        // An empty kind is shown like a natural person, with personal rows visible and
        // legal-representative and org-code rows hidden; any other kind shows the unit-name label
        // instead.
        if ("自然人".equals(personKind) || TextUtils.isEmpty(personKind)) {
            sexLayout.setVisibility(View.VISIBLE);
            nationLayout.setVisibility(View.VISIBLE);
            politicalLayout.setVisibility(View.VISIBLE);
            countryLayout.setVisibility(View.VISIBLE);
            birthLayout.setVisibility(View.VISIBLE);
            postcodeLayout.setVisibility(View.VISIBLE);
            legalRepLayout.setVisibility(View.GONE);
            orgCodeLayout.setVisibility(View.GONE);
            nameKeyLabel.setText("姓名");
            nameInput.setHint("请输入姓名");
        } else {
            sexLayout.setVisibility(View.GONE);
            nationLayout.setVisibility(View.GONE);
            politicalLayout.setVisibility(View.GONE);
            countryLayout.setVisibility(View.GONE);
            birthLayout.setVisibility(View.GONE);
            postcodeLayout.setVisibility(View.GONE);
            legalRepLayout.setVisibility(View.VISIBLE);
            orgCodeLayout.setVisibility(View.VISIBLE);
            nameKeyLabel.setText("单位名称");
            nameInput.setHint("请输入单位名称");
        }
    }

    /**
     * 表单校验，在提交之前调用
     *
     * @return 成功返回true，失败返回false
     */
    final boolean validateForm() {
        String warningText;
        // An empty name fails for every type, and the message reuses the current label, e.g.
        // "单位名称不能为空" when the label shows 单位名称.
        if (TextUtils.isEmpty(nameInput.getText().toString())) {
            warningText = nameKeyLabel.getText().toString() + "不能为空";
        } else {
            // Plaintiff checks run in order and stop at the first failure with its own toast:
            // type, phone, id type, id number, ID-card format, then the kind-specific fields, then
            // the address.
            if (type.equals("yg")) {
                if (TextUtils.isEmpty(typeView.getText()) || typeView.getText().equals("请选择")) {
                    ToastUtils.show("请选择类型");
                    return false;
                }
                if (TextUtils.isEmpty(phoneInput.getText().toString())) {
                    ToastUtils.show("联系电话不能为空");
                    return false;
                }
                if (TextUtils.isEmpty(idTypeView.getText()) || idTypeView.getText().equals("请选择")) {
                    ToastUtils.show("请选择证件类型");
                    return false;
                } else if (TextUtils.isEmpty(idNumberInput.getText().toString())) {
                    ToastUtils.show("证件号码不能为空");
                    return false;
                } else if (idTypeView.getText().toString().contains("身份证") && PhoneUtils.checkIdCard(idNumberInput.getText().toString()).length() != 0) {
                    ToastUtils.show("身份证号格式不对");
                    return false;
                }
                // Natural persons must choose birth date, sex and nation; for any other kind the
                // legal representative and org code are required instead.
                if ("自然人".equals(personKind)) {
                    if (TextUtils.isEmpty(birthView.getText()) || birthView.getText().equals("请选择")) {
                        ToastUtils.show("请选择出生日期");
                        return false;
                    }
                    if (TextUtils.isEmpty(sexView.getText()) || sexView.getText().equals("请选择")) {
                        ToastUtils.show("请选择性别");
                        return false;
                    }
                    if (TextUtils.isEmpty(nationView.getText()) || nationView.getText().equals("请选择")) {
                        ToastUtils.show("请选择民族");
                        return false;
                    }
                }
                else {
                    if (TextUtils.isEmpty(legalRepInput.getText().toString())) {
                        ToastUtils.show("法定代表人不能为空");
                        return false;
                    }
                    if (TextUtils.isEmpty(orgCodeInput.getText().toString())) {
                        ToastUtils.show("组织机构代码不能为空");
                        return false;
                    }
                }
                // The address is checked last, and this branch is the only way the plaintiff path
                // returns true.
                if(TextUtils.isEmpty(addressInput.getText().toString())){

                    warningText = "地址不能为空";
                }

                else
                {
                    return true;
                }

            } else if (type.equals("bg")) {
                // For a respondent, the id number is checked only when the id type is an ID card;
                // without one, a chosen type is enough.
                if (TextUtils.isEmpty(typeView.getText()) || typeView.getText().equals("请选择")) {
                    ToastUtils.show("请选择类型");
                    return false;
                }
                if (idTypeView.getText().toString().contains("身份证")) {
                    if (TextUtils.isEmpty(idNumberInput.getText().toString())) {
                        ToastUtils.show("身份证号不能为空");
                        return false;
                    }
                    if (PhoneUtils.checkIdCard(idNumberInput.getText().toString()).length() != 0) {
                        ToastUtils.show("身份证号格式不对");
                        return false;
                    }
                }
                return true;

            } else if (type.equals("dlr")) {
                // For an agent, a represented party must be chosen, and the ID-card checks mirror
                // the respondent branch.
                if (TextUtils.isEmpty(agentView.getText()) || agentView.getText().equals("请选择")) {
                    ToastUtils.show("请选择代理当事人");
                    return false;
                }
                if (idTypeView.getText().toString().contains("身份证")) {
                    if (TextUtils.isEmpty(idNumberInput.getText().toString())) {
                        ToastUtils.show("身份证号不能为空");
                        return false;
                    }
                    if (PhoneUtils.checkIdCard(idNumberInput.getText().toString()).length() != 0) {
                        ToastUtils.show("身份证号格式不对");
                        return false;
                    }
                }
                return true;
            } else {
                // Unknown types pass once the name is filled.
                return true;
            }
        }
        // Reached only from the empty-name and empty-address cases, which set warningText instead
        // of showing a toast at once.
        ToastUtils.show(warningText);
        return false;
    }

    /**
     * 根据表单内容生成当事人信息，新增或替换到对应列表
     */
    final void submitForm() {

        // A fresh bean is built instead of updating the passed one, so any value the form does not
        // hold is absent from the stored record.
        DsrDlrBean bean = new DsrDlrBean();
        if (typeView.getTag() != null) {
            bean.setLx(typeView.getTag().toString());
            bean.setLxmc(typeView.getText().toString());
        }
        bean.setXm(nameInput.getText().toString());
        bean.setLxdh(phoneInput.getText().toString());
        if (idTypeView.getTag() != null) {
            bean.setZjlx(idTypeView.getTag().toString());
            bean.setZjlxmc(idTypeView.getText().toString());
        }
        bean.setZjhm(idNumberInput.getText().toString());
        // For a non-natural person the id type and number are also stored as the representative's
        // id fields, which fillFormFromBean reads back for that kind.
        if (!"自然人".equals(personKind)) {
            bean.setFddbr(legalRepInput.getText().toString());
            if (idTypeView.getTag() != null) {
                bean.setDbrzjzl(idTypeView.getTag().toString());
                bean.setDbrzjzlmc(idTypeView.getText().toString());
            }
            bean.setDbrzjhm(idNumberInput.getText().toString());
            bean.setZzjgdm(orgCodeInput.getText().toString());
        }
        // The "请选择" placeholder is stored as an empty string; a picked date such as "1990-01-02"
        // is stored as "19900102".
        if(birthView.getText().toString().equals("请选择"))
        {
            bean.setCsrq("");
        }
        else {
            bean.setCsrq(birthView.getText().toString().replace("-", ""));
        }

        if (sexView.getTag() != null) {
            bean.setXb(sexView.getTag().toString());
            bean.setXbmc(sexView.getText().toString());
        }
        if (countryView.getTag() != null) {
            bean.setGj(countryView.getTag().toString());
            bean.setGjmc(countryView.getText().toString());
        }
        if (politicalView.getTag() != null) {
            bean.setZzmm(politicalView.getTag().toString());
            bean.setZzmmmc(politicalView.getText().toString());
        }
        if (nationView.getTag() != null) {
            bean.setMz(nationView.getTag().toString());
            bean.setMzmc(nationView.getText().toString());
        }
        bean.setDz(addressInput.getText().toString());
        bean.setYzbm(postcodeInput.getText().toString());
        bean.setDwmc(unitNameInput.getText().toString());
        if (agentView.getTag() != null) {
            bean.setDldsrmc(agentView.getText().toString());
            bean.setDldsr(agentView.getTag().toString());
        }

        // Edit mode replaces the entry at position, which must be a valid index in that list; add
        // mode appends; an unknown type stores nothing.
        if (type.equals("yg")) {
            if (isEditMode) {
                WslaCache.getYgList().set(position, bean);
            } else {
                WslaCache.getYgList().add(bean);
            }
        } else if (type.equals("bg")) {
            if (isEditMode) {
                WslaCache.getBgList().set(position, bean);
            } else {
                WslaCache.getBgList().add(bean);
            }
        } else if (type.equals("dlr")) {
            if (isEditMode) {
                WslaCache.getDlrList().set(position, bean);
            } else {
                WslaCache.getDlrList().add(bean);
            }
        }
    }

    /**
     * 在前缀后把数字补零到三位
     */
    String padNumber(int value, String padBy) {
        // Returns padBy plus the number padded to three digits, e.g. 7 with "A" gives "A007" and
        // 42 gives "A042"; four or more digits come back without padBy, e.g. 1234 gives "1234".
        String str = String.valueOf(value);
        if (str.length() == 1) {
            return padBy + "00" + str;
        } else if (str.length() == 2) {
            return padBy + "0" + str;
        } else if (str.length() == 3) {
            return padBy + str;
        } else {
            return str;
        }
    }

    List<TsdmResponse.DataBean> optionList1;
    SelectDialog optionPicker1;
    List<TsdmResponse.DataBean> optionList2;
    SelectDialog optionPicker2;
    List<TsdmResponse.DataBean> optionList3;
    SelectDialog optionPicker3;
    List<TsdmResponse.DataBean> optionList4;
    SelectDialog optionPicker4;
    List<TsdmResponse.DataBean> optionList5;
    SelectDialog optionPicker5;
    List<TsdmResponse.DataBean> optionList6;
    SelectDialog optionPicker6;
    List<TsdmResponse.DataBean> optionList7;
    SelectDialog optionPicker7;


    final void loadDictionaryKind00004() {
        // Each loader sends cid, fydm and a kind code to the bzdm endpoint, shows the loading
        // dialog first and hands the same dialog and this activity to its callback.
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        params.put("kind", "00004");
        loadingDialog.show("加载中...");
        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/bzdm", params, new Kind00004Callback(this, loadingDialog));
    }

    /**
     * 字典列表：代理人取01010，其余取01001
     */
    final void loadDictionaryAgentKind(){
        Map<String,String> params = new HashMap<>();
        params.put("cid",AppConfig.cid);
        params.put("fydm",AppConfig.fydm);
        String kind = "01001";
        // Agents ask for kind "01010" and every other type asks for "01001", so the option list
        // depends on the type read in initData.
        params.put("kind",type.equals("dlr")?"01010":kind);
        loadingDialog.show("加载中...");
        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/bzdm",params,new AgentKindCallback(this,loadingDialog));
    }

    final void loadDictionaryKind00005() {
        // Same request as loadDictionaryKind00004, with kind "00005" and its own callback.
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        params.put("kind", "00005");
        loadingDialog.show("加载中...");
        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/bzdm", params, new Kind00005Callback(this, loadingDialog));
    }

    final void loadDictionaryKind00015() {
        // Same request, with kind "00015" and its own callback.
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        params.put("kind", "00015");
        loadingDialog.show("加载中...");
        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/bzdm", params, new Kind00015Callback(this, loadingDialog));
    }

    final void loadDictionaryKind00008() {
        // Same request, with kind "00008" and its own callback.
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        params.put("kind", "00008");
        loadingDialog.show("加载中...");
        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/bzdm", params, new Kind00008Callback(this, loadingDialog));
    }
}
