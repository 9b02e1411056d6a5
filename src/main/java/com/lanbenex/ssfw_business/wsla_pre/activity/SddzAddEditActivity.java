/*
 * Creates or edits a delivery address record through a form. initData picks the mode from the
 * "data" extra. Without it, the form is prefilled from UserInfo and saveAddress posts a new
 * record. With it, the record's lsh becomes recordId, its fields are copied in, and saveAddress
 * posts to the edit endpoint with that lsh. Province, city and district views hold the display
 * name as text and the region code as tag: loadRegionNodes fetches child regions for a parent
 * code, saveAddress sends the codes, and submitConfirmation sends the joined names as JSON. The
 * two check icons keep their state as a Boolean tag, which saveAddress turns into request flags.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.common.net.HttpClient;
import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;
import base.common.res.R;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wsla_pre.bean.ScdzqrsRequest;
import com.lanbenex.ssfw_business.wsla_pre.bean.SddzcxResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SddzAddEditActivity extends BaseActivity {

    private TextView titleView;
    private TextView nameView;
    private TextView idNumberView;
    TextView provinceView;
    TextView cityView;
    TextView districtView;
    private TextView saveButton;
    private EditText phoneEdit;
    private EditText addressEdit;
    private EditText postcodeEdit;
    /**
     * Check icons whose Boolean tag holds the checked state; the image only shows that state.
     */
    ImageView dzsdCheck;
    ImageView mrCheck;
    private UserInfo sessionHelper;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sddz_add_edit;
    }

    @Override
    protected void initData() {
        sessionHelper=new UserInfo(context);
        if(getIntent().getSerializableExtra("data")==null){
            titleView.setText("新增送达地址");
            fillDefaultForm();
        }else{
            SddzcxResponse.DataBean dataBean=(SddzcxResponse.DataBean)getIntent().getSerializableExtra("data");
            recordId=dataBean.getLsh();
            // finish() does not return from this method, so with an empty lsh the title and form
            // are still filled before the activity closes.
            if(TextUtils.isEmpty(recordId)){
                ToastUtils.show("无法编辑");
                finish();
            }
            titleView.setText("编辑送达地址");
            fillForm(dataBean);
        }
    }
    private void fillForm(SddzcxResponse.DataBean dataBean) {
        // Name and id number fall back to the UserInfo values when the record leaves them empty.
        nameView.setText(TextUtils.isEmpty(dataBean.getSdrxm())?sessionHelper.getUserName():dataBean.getSdrxm());
        idNumberView.setText(TextUtils.isEmpty(dataBean.getSdrzjhm())?sessionHelper.getIdNumber():dataBean.getSdrzjhm());
        phoneEdit.setText(dataBean.getSdrsjhm());
        provinceView.setText(dataBean.getSdsheng());
        // Region codes go into the tags because saveAddress sends the tags, not the visible names.
        provinceView.setTag(dataBean.getSdshengdm());
        cityView.setText(dataBean.getSdshi());
        cityView.setTag(dataBean.getSdshidm());
        districtView.setText(dataBean.getSdqu());
        districtView.setTag(dataBean.getSdqudm());
        addressEdit.setText(dataBean.getSdjd());
        postcodeEdit.setText(dataBean.getSdyb());
        // Only the exact string "1" counts as checked; null or any other value gives unchecked.
        // The tag is set on both branches, so later reads always find a Boolean.
        if ("1".equals(dataBean.getDzsd())){
            this.dzsdCheck.setImageResource(R.mipmap.ic_jsgj_check_true);
            this.dzsdCheck.setTag(true);
        }else{
            this.dzsdCheck.setImageResource(R.mipmap.ic_jsgj_check_false);
            this.dzsdCheck.setTag(false);
        }
        // The default flag uses "Y" rather than "1"; any other value, including null, is treated
        // as not default.
        if ("Y".equals(dataBean.getSfmr())){
            this.mrCheck.setImageResource(R.mipmap.ic_jsgj_check_true);
            this.mrCheck.setTag(true);
        }else{
            this.mrCheck.setImageResource(R.mipmap.ic_jsgj_check_false);
            this.mrCheck.setTag(false);
        }
    }
    List<TsdmResponse.DataBean> provinces;
    List<TsdmResponse.DataBean> cities;
    List<TsdmResponse.DataBean> districts;
    SelectDialog provinceDialog;
    SelectDialog cityDialog;
    SelectDialog districtDialog;
    /**
     * parentCode is sent as qhdm to ask for the child regions of that code. target is passed
     * unchanged to LoadRegionNodesCallback along with loadingDialog.
     */
    void loadRegionNodes(String parentCode, String target) {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        params.put("type", "1");
        params.put("qhdm", parentCode);
        loadingDialog.setMessage("正在加载...");
        HttpClient.post(AppConfig.baseUrl + "/ssfw_app/app/getXzqhNodes", params,
                new LoadRegionNodesCallback(this, loadingDialog, target));
    }
    @Override
    protected void initListener() {
        dzsdCheck.setOnClickListener(new DzsdClickListener(this));
        mrCheck.setOnClickListener(new MrClickListener(this));
        provinceView.setOnClickListener(new ProvinceClickListener(this));
        cityView.setOnClickListener(new CityClickListener(this));
        districtView.setOnClickListener(new DistrictClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
    }

    @Override
    protected void initView() {
        ImageView pageBack = findViewById(R.id.back);
        pageBack.setOnClickListener(new SddzBackClickListener(this));
        titleView = findViewById(R.id.title);
        nameView = findViewById(R.id.tv_sdrxm);
        idNumberView = findViewById(R.id.tv_sfzhm);
        provinceView=findViewById(R.id.tv_sddz_sheng);
        cityView=findViewById(R.id.tv_sddz_shi);
        districtView=findViewById(R.id.tv_sddz_qu);
        saveButton=findViewById(R.id.btn_save);
        phoneEdit=findViewById(R.id.et_sjhm);
        addressEdit=findViewById(R.id.et_sddzxx);
        postcodeEdit=findViewById(R.id.et_yzbm);
        dzsdCheck=findViewById(R.id.iv_sfjsdzsd);
        mrCheck=findViewById(R.id.iv_sfszmrdz);
    }
    /**
     * Empty or null when adding. When editing, it holds the lsh of the record being edited, which
     * selects the edit endpoint in saveAddress and is sent by submitConfirmation.
     */
    String recordId;

    private void fillDefaultForm() {
        nameView.setText(sessionHelper.getUserName());
        idNumberView.setText(sessionHelper.getIdNumber());
        phoneEdit.setText(sessionHelper.getPhone());
        // Places the cursor after the prefilled number.
        phoneEdit.setSelection(phoneEdit.getText().length());
        dzsdCheck.setImageResource(R.mipmap.ic_jsgj_check_false);
        dzsdCheck.setTag(false);
        // New addresses start with dzsdCheck unchecked and mrCheck checked, each with a matching
        // Boolean tag.
        mrCheck.setImageResource(R.mipmap.ic_jsgj_check_true);
        mrCheck.setTag(true);
    }
    /**
     * Checks fields in a fixed order and stops at the first failure, showing its toast and
     * returning false; it returns true only when every check passes.
     */
    final boolean validateInput(){
        if(TextUtils.isEmpty(phoneEdit.getText())){
            ToastUtils.show("请输入手机号码");
            return false;
        }else if(!PhoneUtils.isMobile(phoneEdit.getText().toString())){
            ToastUtils.show("手机号码格式不对");
            return false;
        }else if(TextUtils.isEmpty(provinceView.getText())){
            ToastUtils.show("请选择送达省");
            return false;
        }else if(TextUtils.isEmpty(cityView.getText())){
            ToastUtils.show("请选择送达市");
            return false;
        }else if(TextUtils.isEmpty(districtView.getText())){
            ToastUtils.show("请选择送达区");
            return false;
        }else if(TextUtils.isEmpty(addressEdit.getText())){
            ToastUtils.show("请输入详细地址");
            return false;
        }else if(TextUtils.isEmpty(postcodeEdit.getText())){
            ToastUtils.show("请输入邮政编码");
            return false;
        }else if(postcodeEdit.getText().length()>6){
            ToastUtils.show("邮政编码格式不对");
            return false;
        }

        return true;
    }
    final void saveAddress(){
        Map<String, Object> params=new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        String url;
        // An empty recordId means add: the add URL is used and no lsh is sent. Otherwise the edit
        // URL is used and the lsh identifies the record.
        if(TextUtils.isEmpty(recordId)){
            url=AppConfig.baseUrl + "/sddzgl/sddzdj";
        }else{
            url=AppConfig.baseUrl + "/sddzgl/sddzbj";
            params.put("lsh", recordId);
        }

        params.put("sdrxm", nameView.getText());
        params.put("zjhm", idNumberView.getText());
        // The region fields send the codes stored as tags, so each is null if that level's tag was
        // never set.
        params.put("sdsheng", provinceView.getTag());
        params.put("sdshi", cityView.getTag());
        params.put("sdqu", districtView.getTag());
        params.put("sdjd", addressEdit.getText());
        params.put("sjhm", phoneEdit.getText());
        params.put("sdyb", postcodeEdit.getText());
        // The value sent follows dzsdCheck's tag: "1" when checked, "0" otherwise.
        params.put("dzsd", Boolean.TRUE.equals(dzsdCheck.getTag())?"1":"0");
        // The tag is unboxed directly; both initData paths set it to a Boolean before the form can
        // be saved.
        params.put("sfmr", (Boolean)mrCheck.getTag()?"Y":"N");
        loadingDialog.setMessage("保存中...");
        loadingDialog.show();
        HttpClient.post(url, params, new SaveCallback(this));
    }
    final void submitConfirmation(){
        ScdzqrsRequest request = new ScdzqrsRequest();
        // recordId is sent as lsh, so it carries a record id only in edit mode.
        request.setLsh(recordId);
        request.setFydm(AppConfig.fydm);
        ScdzqrsRequest.ParamsBean paramsBean = new ScdzqrsRequest.ParamsBean();
        paramsBean.setSdrxm(nameView.getText().toString());
        // Joins the visible names and the street text with no separator: province "A", city "B",
        // district "C" and street "D" give "ABCD".
        paramsBean.setSddz(provinceView.getText() + "" + cityView.getText() + "" + districtView.getText() + "" + addressEdit.getText());
        paramsBean.setSdrsjhm(phoneEdit.getText().toString());
        paramsBean.setSdyb(postcodeEdit.getText().toString());
        request.setParams(paramsBean);
        loadingDialog.setMessage("正在生成送达地址确认书...");
        // The request object is serialized with fastjson and posted as a JSON body rather than as
        // a parameter map.
        HttpClient.postJson(AppConfig.baseUrl + "/user/sddzQrs",
                JSON.toJSONString(request), new SubmitCallback(this));
    }

}
