/*
 * A fragment that runs the applicant step of a filing form: it fills the fields, lets the user
 * pick values from server-loaded lists, and checks and saves the input into the SqrxxBean shared
 * through WslaCache. Fields are filled in layers in initData: first from SharedPreferencesService,
 * then from a WslaXqResponse given to the constructor, then from the cached bean while
 * WslaCache.isDoOCRING is set. Each later layer overwrites the one before. WslaCache.wslaType and
 * WslaCache.isCanOCR decide which rows are shown, which labels are used and which checks
 * checkAndSave runs. Each picker stores the chosen name as its text and the chosen code as its
 * tag, and checkAndSave later reads both.
 */
package com.lanbenex.ssfw_business.wsla.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_business.wsla.activity.SelectAyActivity;
import com.lanbenex.ssfw_business.wsla.bean.Fylb2Response;
import com.lanbenex.ssfw_business.wsla.bean.SqrxxBean;
import com.lanbenex.ssfw_business.wsla.bean.WslaXqResponse;
import com.lanbenex.ssfw_business.wsla.data.WslaCache;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;
import com.lanbenex.ssfw_commonlib.ui.DialogList;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.StringUtil;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WslaSqrxxFragment extends BaseFragment {

    /**
     * Picker text views (mTvLasf, mTvLafy, mTvAy, mTvZxyj) hold the display name as text and the
     * code as the view tag; checkAndSave copies both into the bean.
     */
    private TextView mTvLafy, mTvAy, mTvBdjeTip, mTvLasf, mTvTopText, mTvZxyj;
    private EditText mEtXm, mEtZj, mEtSjhm, mEtBdje, mEtSsqq, mEtSsyly, mEtZxyjwh, mEtZxyjdw;

    /**
     * Each dialog is built on the first tap after its list has loaded and is then reused, so later
     * changes to the list field do not reach a dialog that already exists.
     */
    private DialogList mSfDialog,mLafyDialog,mZxyjDialog;

    private SharedPreferencesService sps;

    /**
     * A null list means "not loaded yet": tapping the matching picker starts a request instead of
     * opening a dialog. A failed or empty response leaves it null, so the next tap tries again.
     */
    private List<TsdmResponse.DataBean> mSfList,mLafyList,mZxyjList;

    private CustomProgressDialog mDialog;

    /**
     * Stays null when the no-argument constructor is used; initData then skips setSaveData and
     * only the preference and OCR layers apply.
     */
    private WslaXqResponse wslaXqResponse;

    /**
     * The argument constructor is flagged by lint because the framework recreates fragments
     * through the no-argument constructor; a recreated instance has no wslaXqResponse.
     */
    @SuppressLint("ValidFragment")
    public WslaSqrxxFragment(WslaXqResponse wslaXqResponse1) {
        this.wslaXqResponse = wslaXqResponse1;
    }

    public WslaSqrxxFragment() {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_wsla_sqrxx;
    }

    @Override
    protected void initView() {
        // This progress dialog is handed to every CommonHttpRequestCallback in the load methods,
        // and each load sets its tip text before calling.
        mDialog = new CustomProgressDialog(mInflater.getContext(), "加载中...");

        // For types 21 and 24 the three execution-basis rows are hidden; checkAndSave and
        // setSaveData touch those fields only for type 51.
        if(WslaCache.wslaType == 21||WslaCache.wslaType == 24){
            RelativeLayout rlZxyj = (RelativeLayout) rootView.findViewById(R.id.rl_zxyj);
            RelativeLayout rlZxyjwh = (RelativeLayout) rootView.findViewById(R.id.rl_zxyjwh);
            RelativeLayout rlZxyjmc = (RelativeLayout) rootView.findViewById(R.id.rl_zxyjdw);

            rlZxyj.setVisibility(View.GONE);
            rlZxyjwh.setVisibility(View.GONE);
            rlZxyjmc.setVisibility(View.GONE);
        }

        mTvLasf = (TextView) rootView.findViewById(R.id.tv_lasf);

        // When isCanOCR is set, the identity row is hidden and mTvLasf gets no text or tag here.
        // For that reason setSaveData and checkAndSave skip mTvLasf in that mode. Otherwise a
        // default is chosen from the lawyer-login flag, and the tag holds the code ("FLGZZ" or
        // "DSR") that is saved later.
        if(WslaCache.isCanOCR){
            RelativeLayout rlLasf = (RelativeLayout) rootView.findViewById(R.id.rl_lasf);
            rlLasf.setVisibility(View.GONE);
        }else {
            if(new SharedPreferencesService(mContext).isLsLogin()){
                mTvLasf.setText("律师");
                mTvLasf.setTag("FLGZZ");
            }else {
                mTvLasf.setText("案件当事人");
                mTvLasf.setTag("DSR");
            }
        }

        mTvTopText = (TextView) rootView.findViewById(R.id.tv_top_text);
        mTvLafy = (TextView) rootView.findViewById(R.id.tv_lafy);
        mTvAy = (TextView) rootView.findViewById(R.id.tv_tjjigou);
        mTvZxyj = (TextView)rootView.findViewById(R.id.tv_sqrq);
        mEtXm = (EditText) rootView.findViewById(R.id.et_ah);
        mEtZj = (EditText) rootView.findViewById(R.id.et_xh);
        mEtSjhm = (EditText) rootView.findViewById(R.id.et_sjhm);

        mEtBdje = (EditText) rootView.findViewById(R.id.et_bdje);
        mTvBdjeTip = (TextView) rootView.findViewById(R.id.tv_bdje_tip);
        mEtSsqq = (EditText) rootView.findViewById(R.id.et_ssqq);
        // Turning off state saving stops Android from restoring old text into this field when view
        // state is restored, so its content comes only from what the code sets.
        mEtSsqq.setSaveEnabled(false);//禁止EditText记忆功能
        mEtSsyly = (EditText) rootView.findViewById(R.id.et_ssyly);
        mEtZxyjwh = (EditText) rootView.findViewById(R.id.et_tjjigou);
        mEtZxyjwh.setSaveEnabled(false);
        mEtZxyjdw = (EditText) rootView.findViewById(R.id.et_ayms);
        mEtZxyjdw.setSaveEnabled(false);

        TextView tvSqqt = (TextView) rootView.findViewById(R.id.tv_ssqq_key);
        // Label and hint follow wslaType: 51 and 24 get their own wording and every other type
        // uses the default. checkAndSave repeats the same three-way split for its empty-field
        // message.
        if(WslaCache.wslaType == 51){
            tvSqqt.setText("执行请求");
            mEtSsqq.setHint("请输入执行请求");
        }else if(WslaCache.wslaType == 24){
            tvSqqt.setText("申请请求");
            mEtSsqq.setHint("请输入申请请求");
        }else {
            tvSqqt.setText("诉讼请求");
            mEtSsqq.setHint("请输入诉讼请求");
        }
    }

    @Override
    protected void initData() {
        sps = new SharedPreferencesService(mInflater.getContext());
        // The heading number moves to 2 when isCanOCR is set, which matches the identity row being
        // hidden in initView.
        if(WslaCache.isCanOCR) {
            mTvTopText.setText("2.申请人信息");
        }else {
            mTvTopText.setText("1.申请人信息");
        }

        // These values come from the logged-in user's preferences and are only defaults:
        // setSaveData and then setOCRData may replace them, so the order of these calls decides
        // which value wins.
        mEtXm.setText(sps.getYhxm());
        mEtZj.setText(sps.getZjhm());
        mEtSjhm.setText(sps.getYhsjh());

        if(wslaXqResponse!=null) {
            setSaveData(wslaXqResponse);
        }
        if(WslaCache.isDoOCRING) {
            setOCRData();
        }
    }

    /**
     * Copies only non-empty values from the cached bean, so a blank OCR result never clears text
     * the user or earlier layers already supplied. The execution-basis fields are copied only for
     * type 51, the only type that shows those rows.
     */
    public void setOCRData() {
        if(WslaCache.wslaType == 51){
            if(!TextUtils.isEmpty(WslaCache.getSqrxxBean().getZxyjwh())){
                mEtZxyjwh.setText(WslaCache.getSqrxxBean().getZxyjwh());
            }
            if(!TextUtils.isEmpty(WslaCache.getSqrxxBean().getZxyjdw())){
                mEtZxyjdw.setText(WslaCache.getSqrxxBean().getZxyjdw());
            }
        }

        if(!TextUtils.isEmpty(WslaCache.getSqrxxBean().getSsqq())){
            mEtSsqq.setText(WslaCache.getSqrxxBean().getSsqq());
        }

        if(!TextUtils.isEmpty(WslaCache.getSqrxxBean().getSsyly())){
            mEtSsyly.setText(WslaCache.getSqrxxBean().getSsyly());
        }
    }

    /**
     * Fills the form from a saved application. Unlike setOCRData, it sets every field without an
     * empty check, so blank saved values clear the defaults. The identity row is restored only
     * when it is visible (not isCanOCR), and execution-basis data only for type 51.
     */
    public void setSaveData(WslaXqResponse wslaXqResponse) {
        mEtXm.setText(wslaXqResponse.getSqxx().getXm());
        mEtZj.setText(wslaXqResponse.getSqxx().getSfz());
        mEtSjhm.setText(wslaXqResponse.getSqxx().getSjhm());

        if(!WslaCache.isCanOCR) {
            mTvLasf.setText(wslaXqResponse.getSqxx().getLasfmc());
            mTvLasf.setTag(wslaXqResponse.getSqxx().getLasf());
        }

        mTvLafy.setText(wslaXqResponse.getSqxx().getSlfymc());
        mTvLafy.setTag(wslaXqResponse.getSqxx().getSlfy());
        mTvAy.setText(wslaXqResponse.getSqxx().getAymc());
        mTvAy.setTag(wslaXqResponse.getSqxx().getAy());


        mEtBdje.setText(wslaXqResponse.getSqxx().getSsbd());

        mEtSsqq.setText(wslaXqResponse.getSqxx().getSsqq());
        mEtSsyly.setText(wslaXqResponse.getSqxx().getSsly());

        if(WslaCache.wslaType == 51) {
            mTvZxyj.setText(wslaXqResponse.getSqxx().getZxyjmc());
            mTvZxyj.setTag(wslaXqResponse.getSqxx().getZxyj());
            mEtZxyjwh.setText(wslaXqResponse.getSqxx().getZxyjwh());
            mEtZxyjdw.setText(wslaXqResponse.getSqxx().getZxyjdw());
        }
    }

    @Override
    protected void initThing() {

        // All three list pickers share one pattern. The first tap calls a load method, whose
        // success callback stores the list and calls performClick(). That second click now finds
        // the list and opens the dialog, so one tap ends with the dialog showing once the data
        // arrives.
        mTvLasf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSfList == null) {
                    loadLasf();
                } else {
                    if (mSfDialog == null) {
                        // The selection callback reads only the first element of the list it
                        // receives and writes its name to the text and its code to the tag.
                        mSfDialog = new DialogList(mInflater.getContext(), "选择立案身份", mSfList, false, new DialogList.ItemSelectCallback() {
                            @Override
                            public void itemSelect(List<TsdmResponse.DataBean> list) {
                                mTvLasf.setText(list.get(0).getMc());
                                mTvLasf.setTag(list.get(0).getCode());
                            }
                        });
                    }
                    mSfDialog.show();
                }
            }
        });

        mTvZxyj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mZxyjList == null){
                    loadZxyj();
                }else {
                    if(mZxyjDialog == null){
                        mZxyjDialog = new DialogList(mInflater.getContext(), "选择执行依据", mZxyjList, false, new DialogList.ItemSelectCallback() {
                            @Override
                            public void itemSelect(List<TsdmResponse.DataBean> list) {
                                mTvZxyj.setText(list.get(0).getMc());
                                mTvZxyj.setTag(list.get(0).getCode());
                            }
                        });
                    }
                    mZxyjDialog.show();
                }
            }
        });


        mTvLafy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLafyList == null) {
                    loadLafy();
                } else {
                    if (mLafyDialog == null) {
                        mLafyDialog = new DialogList(mInflater.getContext(), "选择受理法院", mLafyList, false, new DialogList.ItemSelectCallback() {
                            @Override
                            public void itemSelect(List<TsdmResponse.DataBean> list) {
                                mTvLafy.setText(list.get(0).getMc());
                                mTvLafy.setTag(list.get(0).getCode());
                            }
                        });
                        // The court dialog also gets a top icon, set only when the dialog is first
                        // built.
                        mLafyDialog.setTopImage(R.mipmap.icon_fy);
                    }
                    mLafyDialog.show();
                }
            }
        });

        // The activity is started from the host activity with request code 201, so the result goes
        // to the activity's onActivityResult rather than this fragment; the host has to pass the
        // chosen name and code to setAyData.
        mTvAy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelectAyActivity.class);
                getActivity().startActivityForResult(intent, 201);
            }
        });
        // Only for type 21, the amount field toggles a tip. The tip is shown when the text is
        // non-empty and at most 50000, and hidden when the text is empty or larger. For example,
        // "30000" shows it, "50000" shows it, and "50001" hides it.
        if(WslaCache.wslaType == 21) {
            // 赔偿金额监听器
            mEtBdje.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (TextUtils.isEmpty(charSequence) || Long.parseLong(charSequence.toString()) > 50000) {
                        mTvBdjeTip.setVisibility(View.GONE);
                    } else {
                        mTvBdjeTip.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

    }

    /**
     * Called from outside after SelectAyActivity returns; it follows the same text-plus-tag
     * convention as the dialog pickers, so checkAndSave can read the tag.
     */
    public void setAyData(String ayName, String ayCode) {
        mTvAy.setText(ayName);
        mTvAy.setTag(ayCode);
    }

    /**
     * Requests the court list with "jb" set to "2". The list is built with the primary court from
     * getZy() first, followed by each entry of its getJcfy() list in order. For example, a primary
     * court with two entries yields three items, with the primary court at index 0.
     */
    private void loadLafy() {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", BusinessInit.B_CID);
        map.put("fydm", BusinessInit.B_FYDM);
        map.put("jb", "2");

        mDialog.setTip("加载中...");
        CommonHttp.call(BusinessInit.B_SERVICE_URL + "/ssfw_app/app/fydm", map, new CommonHttpRequestCallback<Fylb2Response>(mDialog) {
            @Override
            public void onHttpSuccess(Fylb2Response response) {
                if ("0".equals(response.getCode())) {

                    List<TsdmResponse.DataBean> lfList = new ArrayList<TsdmResponse.DataBean>();
                    TsdmResponse.DataBean lfBean1 = new TsdmResponse.DataBean();
                    lfBean1.setMc(response.getData().getZy().getFymc());
                    lfBean1.setCode(response.getData().getZy().getFydm());
                    lfList.add(lfBean1);
                    List<Fylb2Response.DataBean.ZyBean.JcfyBean> jcfyList = response.getData().getZy().getJcfy();
                    for(Fylb2Response.DataBean.ZyBean.JcfyBean bean:jcfyList){
                        TsdmResponse.DataBean lf2Bean = new TsdmResponse.DataBean();
                        lf2Bean.setMc(bean.getFymc());
                        lf2Bean.setCode(bean.getFydm());
                        lfList.add(lf2Bean);
                    }
                    mLafyList = lfList;
                    // The list field is set before performClick so the re-entered listener takes
                    // the dialog branch instead of loading again.
                    mTvLafy.performClick();
                } else {
                    // Any code other than "0" only shows the server message; mLafyList stays null
                    // and the next tap reloads.
                    UiUtils.showToastShort(response.getMsg());
                }
            }

            @Override
            public void onHttpFail(int errorNo, String strMsg) {

            }
        });
    }
    /**
     * Loads the execution-basis options from the bzdm endpoint with the kind value shown. An empty
     * or missing data list is ignored without a message and leaves mZxyjList null.
     */
    private void loadZxyj() {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", BusinessInit.B_CID);
        map.put("fydm", BusinessInit.B_FYDM);
        map.put("kind","05007");

        mDialog.setTip("加载中...");
        CommonHttp.call(BusinessInit.B_SERVICE_URL + "/ssfw_app/app/bzdm", map, new CommonHttpRequestCallback<TsdmResponse>(mDialog) {
            @Override
            public void onHttpSuccess(TsdmResponse response) {
                if ("0".equals(response.getCode())) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        mZxyjList = response.getData();
                        mTvZxyj.performClick();
                    }
                } else {
                    UiUtils.showToastShort(response.getMsg());
                }
            }

            @Override
            public void onHttpFail(int errorNo, String strMsg) {

            }
        });
    }

    /**
     * Loads the identity options from the tsdm endpoint with kind "WSLASQRSF". Like loadZxyj, it
     * stores and shows the list only when it has at least one item.
     */
    private void loadLasf() {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", BusinessInit.B_CID);
        map.put("fydm", BusinessInit.B_FYDM);
        map.put("kind", "WSLASQRSF");
        mDialog.setTip("加载中...");
        CommonHttp.call(BusinessInit.B_SERVICE_URL + "/ssfw_app/app/tsdm", map, new CommonHttpRequestCallback<TsdmResponse>(mDialog) {
            @Override
            public void onHttpSuccess(TsdmResponse response) {
                if ("0".equals(response.getCode())) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        mSfList = response.getData();
                        mTvLasf.performClick();
                    }
                } else {
                    UiUtils.showToastShort(response.getMsg());
                }
            }

            @Override
            public void onHttpFail(int errorNo, String strMsg) {

            }
        });
    }
    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast, returning
     * false. Nothing is written to the bean unless every check passes, so a failed call leaves the
     * cached data unchanged. On success it writes all visible fields to WslaCache's bean and
     * returns true.
     */
    public boolean checkAndSave() {
        if(TextUtils.isEmpty(mEtXm.getText().toString())){
            Toast.makeText(mInflater.getContext(),"姓名不能为空",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(mEtZj.getText().toString())){
            Toast.makeText(mInflater.getContext(),"身份证号码不能为空",Toast.LENGTH_SHORT).show();
            return false;
        }
        // isChinaIDCard returns a message string rather than a boolean; an empty string means
        // valid, and any other text is treated as a format error.
        if(StringUtil.isChinaIDCard(mEtZj.getText().toString()).length()!=0){
            UiUtils.showToastShort("身份证号格式不对");
            return false;
        }
        if(TextUtils.isEmpty(mEtSjhm.getText().toString())){
            Toast.makeText(mInflater.getContext(),"手机号码不能为空",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(!StringUtil.isMobileNO(mEtSjhm.getText().toString())){
            UiUtils.showToastShort("手机号码格式不对");
            return false;
        }

        if(!WslaCache.isCanOCR) {
            // The placeholder text "请选择" counts as no selection, just like empty text; the same
            // rule is used for the court, cause and execution-basis pickers.
            if (TextUtils.isEmpty(mTvLasf.getText().toString()) || mTvLasf.getText().toString().equals("请选择")) {
                Toast.makeText(mInflater.getContext(), "请选择立案身份", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        if(TextUtils.isEmpty(mTvLafy.getText().toString())||mTvLafy.getText().toString().equals("请选择")){
            Toast.makeText(mInflater.getContext(),"请选择受理法院",Toast.LENGTH_SHORT).show();
            return  false;
        }

        if(TextUtils.isEmpty(mTvAy.getText().toString())||mTvAy.getText().toString().equals("请选择")){
            Toast.makeText(mInflater.getContext(),"请选择案由",Toast.LENGTH_SHORT).show();
            return false;
        }

        // The amount is required for every type, not only type 21 where the tip is shown.
        if(TextUtils.isEmpty(mEtBdje.getText().toString())){
            Toast.makeText(mInflater.getContext(),"标的金额不能为空",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(mEtSsqq.getText().toString())){
            if(WslaCache.wslaType == 51){
                Toast.makeText(mInflater.getContext(),"执行请求不能为空",Toast.LENGTH_SHORT).show();
            }else if(WslaCache.wslaType == 24){
                Toast.makeText(mInflater.getContext(),"申请请求不能为空",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(mInflater.getContext(),"诉讼请求不能为空",Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if(TextUtils.isEmpty(mEtSsyly.getText().toString())){
            Toast.makeText(mInflater.getContext(),"事实与理由不能为空",Toast.LENGTH_SHORT).show();
            return false;
        }

        if(WslaCache.wslaType == 51){
            if(TextUtils.isEmpty(mTvZxyj.getText().toString())||mTvZxyj.getText().toString().equals("请选择")){
                Toast.makeText(mInflater.getContext(),"请选择执行依据",Toast.LENGTH_SHORT).show();
                return false;
            }

            if(TextUtils.isEmpty(mEtZxyjwh.getText().toString())){
                Toast.makeText(mInflater.getContext(),"执行依据文号不能为空",Toast.LENGTH_SHORT).show();
                return false;
            }

            if(TextUtils.isEmpty(mEtZxyjdw.getText().toString())){
                Toast.makeText(mInflater.getContext(),"执行依据单位不能为空",Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // Writes into the same cached bean that setOCRData reads, so the values the user confirms
        // here replace any OCR values kept there.
        SqrxxBean sqrxxBean = WslaCache.getSqrxxBean();

        sqrxxBean.setBdje(mEtBdje.getText().toString());
        sqrxxBean.setXm(mEtXm.getText().toString());
        sqrxxBean.setZjhm(mEtZj.getText().toString());
        sqrxxBean.setSjhm(mEtSjhm.getText().toString());
        if(!WslaCache.isCanOCR){
            // The tags read here are the codes set by initView, setSaveData or a dialog selection;
            // the identity tag is read only when its row is visible.
            sqrxxBean.setLasf(mTvLasf.getTag().toString());
        }
        sqrxxBean.setLafy(mTvLafy.getTag().toString());
        sqrxxBean.setLafymc(mTvLafy.getText().toString());
        sqrxxBean.setAy(mTvAy.getTag().toString());
        sqrxxBean.setAymc(mTvAy.getText().toString());
        // The amount text is stored twice, as bdje and as qsje, so both bean fields always hold
        // the same value.
        sqrxxBean.setQsje(mEtBdje.getText().toString());
        sqrxxBean.setSsqq(mEtSsqq.getText().toString());
        sqrxxBean.setSsyly(mEtSsyly.getText().toString());

        // Execution-basis values are saved only for type 51, matching the checks above; for other
        // types these bean fields keep whatever they held before.
        if(WslaCache.wslaType == 51){
            sqrxxBean.setZxyj(mTvZxyj.getTag().toString());
            sqrxxBean.setZxyjmc(mTvZxyj.getText().toString());
            sqrxxBean.setZxyjwh(mEtZxyjwh.getText().toString());
            sqrxxBean.setZxyjdw(mEtZxyjdw.getText().toString());
        }

        return true;
    }

}
