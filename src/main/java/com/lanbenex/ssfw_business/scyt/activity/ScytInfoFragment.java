/*
 * Collects the basic case details on the first page of the multi-step flow hosted by
 * ScytInitActivity: year, case-type character, serial number, court abbreviation and applicant
 * contact data. initData fills in defaults (current year, the court abbreviation from ScytData,
 * and the user's name and phone from SharedPreferencesService). It then fetches the character list
 * in the background so that "执" can be preselected. The year, character and court fields open pick
 * lists. Their data is built locally or loaded from two separate services, then cached in fields
 * with the dialogs reused. next() checks the three required fields, writes every input into the
 * activity's shared ScytSaveRequest, builds the composed case number and asks the activity to show
 * its first question page.
 */
package com.lanbenex.ssfw_business.scyt.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_business.scyt.bean.ScytDzResponse;
import com.lanbenex.ssfw_business.scyt.bean.ScytSaveRequest;
import com.lanbenex.ssfw_business.scyt.data.ScytData;
import com.lanbenex.ssfw_business.wsla.bean.Fylb2Response;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;
import com.lanbenex.ssfw_commonlib.ui.DialogList;
import base.core.util.common.EncodeUtil;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ScytInfoFragment extends BaseFragment implements View.OnClickListener{
    private EditText mNdEt;
    private EditText mDzEt;
    private EditText mXhEt;
    private EditText mFyjcEt;
    private EditText mSqrEt;
    private EditText mSfEt;
    private EditText mDhEt;
    private EditText mZsdEt;
    private EditText mQxEt;
    private CustomProgressDialog mDialog;
    private DialogList mNdDialog;
    private DialogList mDzDialog;
    private DialogList mFyDialog;
    /**
     * Null until the first successful character fetch; selectDz treats null or empty as "fetch
     * again and then show the picker".
     */
    private List<ScytDzResponse.Dz> mDzList;
    /**
     * Null until loadFyjc succeeds; onClick uses null here to decide between loading the list and
     * showing the court picker.
     */
    private List<TsdmResponse.DataBean> mFyList;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_scyt_info;
    }

    @Override
    protected void initView() {
        mNdEt=rootView.findViewById(R.id.ndEt);
        mDzEt=rootView.findViewById(R.id.dzEt);
        mXhEt=rootView.findViewById(R.id.xhEt);
        mFyjcEt=rootView.findViewById(R.id.fyjcEt);
        mSqrEt=rootView.findViewById(R.id.sqrEt);
        mSfEt=rootView.findViewById(R.id.sfEt);
        mDhEt=rootView.findViewById(R.id.dhEt);
        mZsdEt=rootView.findViewById(R.id.zsdEt);
        mQxEt=rootView.findViewById(R.id.qxEt);
        mDialog=new CustomProgressDialog(mInflater.getContext(), "加载中...");
    }

    @Override
    protected void initData() {
        SharedPreferencesService service=new SharedPreferencesService(mContext);
        Calendar instance=Calendar.getInstance();
        instance.setTime(new Date());
        mNdEt.setText(String.valueOf(instance.get(Calendar.YEAR)));
        mFyjcEt.setText(ScytData.SCYT_FYJC);
        // The tag starts with the same value as the text; choosing from the court picker later
        // replaces it with the selected court's code while the text gets its name.
        mFyjcEt.setTag(ScytData.SCYT_FYJC);
        mSqrEt.setText(service.getYhxm());
        mDhEt.setText(service.getYhsjh());
        // false means no picker pops up after loading; the only visible effect is the preselected
        // character.
        getDzAndFyData(false);
    }

    @Override
    protected void initThing() {
        rootView.findViewById(R.id.nextTv).setOnClickListener(this);
        mNdEt.setOnClickListener(this);
        mDzEt.setOnClickListener(this);
        mFyjcEt.setOnClickListener(this);
    }

    private void getDzAndFyData(boolean showDialog){
        // The request and later steps need the hosting ScytInitActivity; when the fragment is
        // detached or hosted elsewhere, nothing is fetched.
        if(getActivity()!=null&&getActivity() instanceof ScytInitActivity){
            Map<String,String> params=new HashMap<>();
            params.put("username", ScytData.SCYT_USERNAME);
            params.put("password",ScytData.SCYT_PASSWORD);
            params.put("fydm",ScytData.SCYT_BASE64_FYDM);
            // The body comes back as an encoded string, not JSON, so it is decoded with EncodeUtil
            // before fastjson parses it into ScytDzResponse.
            CommonHttp.call(BusinessInit.B_ZX_URL + "/ytj/query/getAllDzAndFyjc.do", "", params,
                    new CommonHttpRequestCallback<String>(mDialog) {
                        @Override
                        public void onHttpSuccess(String s) {
                            if(!TextUtils.isEmpty(s)){
                                String data=EncodeUtil.decode(s);
                                ScytDzResponse scytDzResponse=JSON.parseObject(data,ScytDzResponse.class);
                                if(scytDzResponse!=null){
                                    if(scytDzResponse.isSuccess()){
                                        mDzList=scytDzResponse.getData().getAjdzList();
                                        if(mDzList!=null&&!mDzList.isEmpty()){
                                            // DialogList only shows TsdmResponse.DataBean items,
                                            // so each character entry is copied across with ajmc
                                            // as the display name and ajbm as the code.
                                            List<TsdmResponse.DataBean> dzList=new ArrayList<>();
                                            for(ScytDzResponse.Dz dz:mDzList){
                                                TsdmResponse.DataBean dataBean=new TsdmResponse.DataBean();
                                                dataBean.setMc(dz.getAjmc());
                                                dataBean.setCode(dz.getAjbm());
                                                dzList.add(dataBean);
                                                if(!showDialog&&"执".equals(dz.getAjmc())){
                                                    //如果直接加载代字，那么默认选中执
                                                    mDzEt.setText(dz.getAjmc());
                                                }
                                            }
                                            //初始化代字选择弹窗
                                            mDzDialog=new DialogList(mContext,"选择代字",dzList,false,new DialogList.ItemSelectCallback(){
                                                @Override
                                                public void itemSelect(List<TsdmResponse.DataBean> result) {
                                                    mDzEt.setText(result.get(0).getMc());
                                                }
                                            });
                                            // showDialog is true only when the user tapped the
                                            // character field while no list was cached, so the
                                            // picker opens as soon as the data arrives.
                                            if(showDialog){
                                                mDzDialog.show();
                                            }
                                        }else{
                                            UiUtils.showToastShort("暂无代字数据");
                                        }
                                    }else{
                                        // Prefers the server's own message and falls back to a
                                        // generic failure toast when the message is empty.
                                        if(TextUtils.isEmpty(scytDzResponse.getMsg())){
                                            UiUtils.showToastShort("获取代字失败");
                                        }else{
                                            UiUtils.showToastShort(scytDzResponse.getMsg());
                                        }
                                    }
                                }else{
                                    UiUtils.showToastShort("获取代字失败");
                                }
                            }else{
                                UiUtils.showToastShort("获取代字失败");
                            }
                        }

                        @Override
                        public void onHttpFail(int i, String s) {
                            UiUtils.showToastShort("获取代字失败");
                        }
                    });
        }
    }

    /**
     * Checks run in order year, court abbreviation, character; only the first empty one is
     * reported, and nothing is written until all three are filled.
     */
    private void next(){
        if(TextUtils.isEmpty(mNdEt.getText().toString())){
            UiUtils.showToastShort("请选择年度");
        }else if(TextUtils.isEmpty(mFyjcEt.getText().toString())){
            UiUtils.showToastShort("请选择法院简称");
        }else if(TextUtils.isEmpty(mDzEt.getText().toString())){
            UiUtils.showToastShort("请选择代字");
        }else{
            //录入基本信息
            if(getActivity()!=null&&getActivity() instanceof ScytInitActivity) {
                // The request object belongs to the activity and is filled in place, so these
                // values survive into the later pages that share it.
                ScytSaveRequest request=((ScytInitActivity) getActivity()).getSaveRequest();
                request.setNd(mNdEt.getText().toString());
                request.setDz(mDzEt.getText().toString());
                request.setXh(mXhEt.getText().toString());
                request.setSqrxm(mSqrEt.getText().toString());
                request.setSqrsf(mSfEt.getText().toString());
                // The court code sent is always the ScytData constant, not the code stored in the
                // court field's tag.
                request.setFydm(ScytData.SCYT_FYDM);
                request.setLxdh(mDhEt.getText().toString());
                request.setZsd(mZsdEt.getText().toString());
                request.setDlqx(mQxEt.getText().toString());
                // The pattern gives an eight-digit date, a space and a 24-hour time with seconds.
                request.setSqsj(new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.CHINESE).format(new Date()));
                if(!TextUtils.isEmpty(mFyjcEt.getText())){
                    request.setFyjc(mFyjcEt.getText().toString());
                    // Composed case number: year 2023, abbreviation A, character 执 and serial 15
                    // give "(2023)A执15"; the serial and its trailing "号" are added only when a
                    // serial was entered.
                    StringBuilder sb=new StringBuilder();
                    sb.append("(");
                    sb.append(mNdEt.getText().toString());
                    sb.append(")");
                    sb.append(mFyjcEt.getText());
                    sb.append(mDzEt.getText().toString());
                    if(!TextUtils.isEmpty(mXhEt.getText().toString())){
                        sb.append(mXhEt.getText().toString());
                        sb.append("号");
                    }
                    request.setYsah(sb.toString());
                }
                ((ScytInitActivity) getActivity()).showFirstItem();
            }
        }
    }

    /**
     * The year list is built once on first open and then reused, so it does not move forward if
     * the year changes while the fragment lives.
     */
    private void selectNd(){
        if(mNdDialog==null){
            List<TsdmResponse.DataBean> ndList=new ArrayList<>();
            Calendar instance=Calendar.getInstance();
            instance.setTime(new Date());
            // Starts one year ahead; with current year Y the 17 loop passes yield Y+1 down to
            // Y-15, newest first.
            instance.add(Calendar.YEAR,1);
            for(int i=0;i<17;i++){
                TsdmResponse.DataBean dataBean=new TsdmResponse.DataBean();
                dataBean.setMc(String.valueOf(instance.get(Calendar.YEAR)));
                instance.add(Calendar.YEAR,-1);
                ndList.add(dataBean);
            }
            mNdDialog=new DialogList(mContext,"选择年度",ndList,false,new DialogList.ItemSelectCallback(){
                @Override
                public void itemSelect(List<TsdmResponse.DataBean> list) {
                    mNdEt.setText(list.get(0).getMc());
                }
            });
            mNdDialog.show();
        }else{
            if(!mNdDialog.isShowing()){
                mNdDialog.show();
            }
        }
    }

    private void selectDz(){
        // With no cached list the data is fetched again and the picker opens from the callback.
        if(mDzList==null||mDzList.isEmpty()){
            getDzAndFyData(true);
        }else{
            if(mDzDialog!=null&&!mDzDialog.isShowing()){
                mDzDialog.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==R.id.nextTv){
            next();
        }else if(id==R.id.ndEt){
            selectNd();
        }else if(id==R.id.dzEt){
            selectDz();
        }else if(id==R.id.fyjcEt){
            // First tap only starts loading; loadFyjc calls performClick on success, which comes
            // back here with the list set and opens the picker.
            if(mFyList==null){
                loadFyjc();
            }else{
                if(mFyDialog==null){
                    mFyDialog=new DialogList(mInflater.getContext(), "选择法院简称", mFyList, false, new DialogList.ItemSelectCallback() {
                        @Override
                        public void itemSelect(List<TsdmResponse.DataBean> select) {
                            mFyjcEt.setText(select.get(0).getMc());
                            mFyjcEt.setTag(select.get(0).getCode());
                        }
                    });
                    // The court picker is created once and shows a court icon at its top.
                    mFyDialog.setTopImage(R.mipmap.icon_fy);
                }
                mFyDialog.show();
            }
        }
    }

    /**
     * Asks the service for the courts at level "2" for the configured client and court code.
     */
    private void loadFyjc(){
        Map<String,Object> params = new HashMap<>();
        params.put("cid", BusinessInit.B_CID);
        params.put("fydm",BusinessInit.B_FYDM);
        params.put("jb","2");
        CommonHttp.call(BusinessInit.B_SERVICE_URL + "/ssfw_app/app/fydm", params, new CommonHttpRequestCallback<Fylb2Response>(mDialog) {
            @Override
            public void onHttpSuccess(Fylb2Response fylb2Response) {
                // Only code "0" counts as success; any other code shows the server message.
                if("0".equals(fylb2Response.getCode())){
                    List<TsdmResponse.DataBean> dataBeans=new ArrayList<>();
                    TsdmResponse.DataBean selfBean=new TsdmResponse.DataBean();
                    // The user's own court goes first, followed by the courts listed under it in
                    // jcfy.
                    selfBean.setMc(fylb2Response.getData().getZy().getFyjc());
                    selfBean.setCode(fylb2Response.getData().getZy().getFydm());
                    dataBeans.add(selfBean);
                    for(Fylb2Response.DataBean.ZyBean.JcfyBean bean:fylb2Response.getData().getZy().getJcfy()){
                        TsdmResponse.DataBean dataBean=new TsdmResponse.DataBean();
                        dataBean.setMc(bean.getFyjc());
                        dataBean.setCode(bean.getFydm());
                        dataBeans.add(dataBean);
                    }
                    mFyList=dataBeans;
                    // Re-enters onClick for the court field so the freshly loaded list is shown
                    // immediately.
                    mFyjcEt.performClick();
                }else{
                    UiUtils.showToastShort(fylb2Response.getMsg());
                }
            }

            // This handler shows nothing on failure, so the field just stays as it was.
            @Override
            public void onHttpFail(int i, String s) {

            }
        });
    }
}
