/*
 * Builds the material-upload step of an online filing form. It shows one row per material
 * category, uploads the files the user picks and records each uploaded file in shared static state
 * held by WslaCache. initData seeds three required categories, whose main document depends on
 * WslaCache.wslaType (51, 24 or any other value), then either restores a saved application through
 * setSaveData or draws the rows directly. initPicView rebuilds every row from
 * WslaCache.getPicTitle() and getPicMap(), and the add and identity buttons fetch their code lists
 * from the tsdm service on the first tap. Uploads append ClxxBean records to
 * WslaCache.getFileIdList(), and checkAndSave checks the identity and required categories before
 * the caller moves on.
 */
package com.lanbenex.ssfw_business.wsla.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbenex.api.common.callback.CommonCallback;
import com.lanbenex.app.api.ssfw.SsfwApi;
import com.lanbenex.app.api.ssfw.request.WjscNewRequest;
import com.lanbenex.app.api.ssfw.response.WjscNewResponse;
import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_business.wsla.bean.WslaXqResponse;
import com.lanbenex.ssfw_business.wsla.bean.WslasqRequest;
import com.lanbenex.ssfw_business.wsla.data.WslaCache;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.bean.UploadResponse;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;
import com.lanbenex.ssfw_commonlib.ui.DialogList;
import com.lanbenex.ssfw_commonlib.ui.ItemSsclLayout;
import support.FileUtils;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WslaSsclFragment extends BaseFragment {

    private static final String TAG = WslaSsclFragment.class.getSimpleName();

    /**
     * Category codes for the add dialog. The field stays null until loadLx succeeds, and the click
     * handler uses that null to decide whether to fetch first.
     */
    private List<TsdmResponse.DataBean> mLxList;
    /**
     * Identity codes for the identity picker. The field stays null until loadLasf succeeds, the
     * same way as mLxList.
     */
    private List<TsdmResponse.DataBean> mSfList;
    private CustomProgressDialog mDialog;
    private DialogList mLxDialog;
    private DialogList mSfDialog;
    /**
     * Created when the fragment is constructed, so it posts to that thread's looper. doFileUpload2
     * uses it to come back from its worker thread before starting the upload call.
     */
    private Handler mUIHandler = new Handler();
    private TextView mTvAdd;
    private TextView mTvLasf;
    private TextView tvTitleCl;
    private TextView mTvTopText;
    private TextView mTvLasfKey;
    private LinearLayout mLlPicList;
    private RelativeLayout mRlLasf;
    private WslaXqResponse mWslaXqResponse;

    /**
     * Display names of the fixed categories. They also serve as keys in WslaCache.getPicMap() and
     * are matched against server names in loadLx.
     */
    private static final String LB_QSZ = "起诉状";
    private static final String LB_SQZXS = "申请执行书";
    private static final String LB_SFQRSQS = "司法确认申请书";

    private static final String LB_DSRSFZM = "当事人身份证明";
    private static final String LB_ZJCL = "证据材料";

    /**
     * Sequence number given to the next uploaded file as clxh. It starts at 1, and setSaveData
     * moves it past the highest saved number.
     */
    private int fileXh = 1;

    public WslaSsclFragment() {

    }

    /**
     * Used to restore a saved application. If the system recreates the fragment, it calls the
     * no-argument constructor, so mWslaXqResponse is then null and initData takes the fresh path.
     */
    @SuppressLint("ValidFragment")
    public WslaSsclFragment(WslaXqResponse xqResponse) {
        this.mWslaXqResponse = xqResponse;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_wsla_sscl;
    }

    @Override
    protected void initView() {
        mTvTopText = rootView.findViewById(R.id.tv_top_text);
        mTvAdd = rootView.findViewById(R.id.tv_add_sscl);
        tvTitleCl = rootView.findViewById(R.id.tv_cl_title);
        mTvLasf = rootView.findViewById(R.id.tv_lasf);
        mTvLasfKey = rootView.findViewById(R.id.tv_lasf_key);
        mLlPicList = rootView.findViewById(R.id.ll_pic_list);
        mRlLasf = rootView.findViewById(R.id.rl_lasf);
        // The identity row shows only when WslaCache.isCanOCR is set. Its default comes from the
        // login kind, and the code is written both to the view's tag and to the cached applicant
        // bean, so later steps see it without a user tap.
        if (WslaCache.isCanOCR) {
            mRlLasf.setVisibility(View.VISIBLE);
            boolean isLs = new SharedPreferencesService(mContext).isLsLogin();
            if (isLs) {
                mTvLasf.setText("律师");
                mTvLasf.setTag("FLGZZ");
                WslaCache.getSqrxxBean().setLasf("FLGZZ");
            } else {
                mTvLasf.setText("案件当事人");
                mTvLasf.setTag("DSR");
                WslaCache.getSqrxxBean().setLasf("DSR");
            }
        } else {
            mRlLasf.setVisibility(View.GONE);
        }
        mDialog = new CustomProgressDialog(mInflater.getContext(), "加载中...");
    }

    @Override
    protected void initData() {
        // Step number and labels vary. With the identity row the materials are step 1, otherwise
        // step 3, and the wording follows wslaType (51, 24 or any other).
        if (WslaCache.isCanOCR) {
            if (WslaCache.wslaType == 51) {
                mTvLasfKey.setText("您本次申请执行的身份");
                mTvTopText.setText("1.执行材料");
                tvTitleCl.setText("执行材料");
            } else if(WslaCache.wslaType == 24){
                mTvLasfKey.setText("您本次司法确认的身份");
                mTvTopText.setText("1.申请材料");
                tvTitleCl.setText("申请材料");
            }else {
                mTvLasfKey.setText("您本次申请诉讼的身份");
                mTvTopText.setText("1.诉讼材料");
                tvTitleCl.setText("诉讼材料");
            }
        } else {
            if (WslaCache.wslaType == 51) {
                mTvTopText.setText("3.执行材料");
                tvTitleCl.setText("执行材料");
            } else if (WslaCache.wslaType == 24) {
                mTvTopText.setText("3.申请材料");
                tvTitleCl.setText("申请材料");
            } else {
                mTvTopText.setText("3.诉讼材料");
                tvTitleCl.setText("诉讼材料");
            }
        }


        // Each category lives in two shared places: a title map with "name" and "value" (the
        // category code) in getPicTitle(), and a path list under the same name in getPicMap()
        // whose first entry is an empty placeholder.
        Map<String, List<String>> mMap = WslaCache.getPicMap();
        List<HashMap<String, String>> mList = WslaCache.getPicTitle();

        // Seeds the main document for the current wslaType: code 09 for type 51, 31 for type 24
        // and 01 otherwise.
        if (WslaCache.wslaType == 51) {
            List<String> mQsList = new ArrayList<>();
            mQsList.add("");
            mMap.put(LB_SQZXS, mQsList);
            HashMap<String, String> mQsMap = new HashMap<>();
            mQsMap.put("name", LB_SQZXS);
            mQsMap.put("value", "09");
            mList.add(mQsMap);
        } else if (WslaCache.wslaType == 24) {
            List<String> mQsList = new ArrayList<>();
            mQsList.add("");
            mMap.put(LB_SFQRSQS, mQsList);
            HashMap<String, String> mQsMap = new HashMap<>();
            mQsMap.put("name", LB_SFQRSQS);
            mQsMap.put("value", "31");
            mList.add(mQsMap);
        } else {
            List<String> mQsList = new ArrayList<>();
            mQsList.add("");
            mMap.put(LB_QSZ, mQsList);
            HashMap<String, String> mQsMap = new HashMap<>();
            mQsMap.put("name", LB_QSZ);
            mQsMap.put("value", "01");
            mList.add(mQsMap);
        }


        // Identity proof (02) and evidence (06) are seeded for every type.
        List<String> mZjList = new ArrayList<>();
        mZjList.add("");
        mMap.put(LB_DSRSFZM, mZjList);
        HashMap<String, String> mSfMap = new HashMap<>();
        mSfMap.put("name", LB_DSRSFZM);
        mSfMap.put("value", "02");
        mList.add(mSfMap);

        List<String> mSfList = new ArrayList<>();
        mSfList.add("");
        mMap.put(LB_ZJCL, mSfList);
        HashMap<String, String> mZjMap = new HashMap<>();
        mZjMap.put("name", LB_ZJCL);
        mZjMap.put("value", "06");
        mList.add(mZjMap);

        // A saved application fills the rows from its stored files. setSaveData ends by drawing
        // the rows, so both branches call initPicView once.
        if (mWslaXqResponse!=null){
            setSaveData(mWslaXqResponse);
        }else{
            initPicView();
        }
    }

    /**
     * Restores a saved application on top of the categories seeded by initData. Each stored file
     * becomes a ClxxBean in getFileIdList() whose path is a download URL built from lsh, clxh,
     * fydm and clid. Its category also gets a title unless it is one of the three fixed codes for
     * the current type.
     */
    public void setSaveData(WslaXqResponse response){
        this.mWslaXqResponse = response;
        if (WslaCache.isCanOCR){
            mTvLasf.setText(response.getSqxx().getLasfmc());
            mTvLasf.setTag(response.getSqxx().getLasf());
            WslaCache.getSqrxxBean().setLasf(response.getSqxx().getLasf());
        }

        Map<String, List<String>> mMap = WslaCache.getPicMap();
        List<HashMap<String, String>> mList = WslaCache.getPicTitle();
        List<WslasqRequest.ClxxBean> fileIdList = WslaCache.getFileIdList();

        int maxXh = 0;
        for (WslaXqResponse.ClxxBean clxxBean:response.getClxx()){
            WslasqRequest.ClxxBean clxxBean1 = new WslasqRequest.ClxxBean();
            clxxBean1.setClid(clxxBean.getClid());
            clxxBean1.setClmc(clxxBean.getClmc());
            clxxBean1.setClgs(clxxBean.getClgs());
            // clxh must be a decimal integer string. Otherwise Integer.parseInt throws
            // NumberFormatException, and the restore stops after the files already added.
            int xh = Integer.parseInt(clxxBean.getClxh());
            if (xh>maxXh){
                maxXh = xh;
            }
            clxxBean1.setClxh(clxxBean.getClxh());
            clxxBean1.setCllx(clxxBean.getCllx());
            clxxBean1.setPath(BusinessInit.B_SERVICE_URL+"/ssfw_app/app/getJzFjXz?lsh="+response.getLsh()+"&xh="+clxxBean.getClxh()+"&fydm="+BusinessInit.B_FYDM+"&wsxh="+clxxBean.getClid());
            fileIdList.add(clxxBean1);

            boolean flag = true;
            if (WslaCache.wslaType == 51) {
                flag = !("09".equals(clxxBean.getCllx()) || "02".equals(clxxBean.getCllx()) || "06".equals(clxxBean.getCllx()));
            } else if (WslaCache.wslaType == 24) {
                flag = !("31".equals(clxxBean.getCllx()) || "02".equals(clxxBean.getCllx()) || "06".equals(clxxBean.getCllx()));
            } else {
                flag = !("01".equals(clxxBean.getCllx()) || "02".equals(clxxBean.getCllx()) || "06".equals(clxxBean.getCllx()));
            }

            if (flag) {
                HashMap<String, String> csx = new HashMap<>();
                csx.put("name", clxxBean.getCllxmc());
                csx.put("value", clxxBean.getCllx());
                mList.add(csx);
            }
        }
        // Continues numbering after the saved files: saved clxh values 1, 2 and 5 give fileXh 6,
        // and with no saved files it becomes 1.
        fileXh = maxXh+1;

        // HashMap equality compares all entries, so titles with the same name and code collapse
        // into the first one while their order is kept. Two saved files of category 03 add two
        // equal titles, and only one row results. The cached list is then refilled in place, so
        // every holder of it sees the result.
        List<HashMap<String, String>> mHsList = new ArrayList<>();
        for (HashMap<String, String> mHashMap:mList){
            if (!mHsList.contains(mHashMap)){
                mHsList.add(mHashMap);
            }
        }

        WslaCache.getPicTitle().clear();
        WslaCache.getPicTitle().addAll(mHsList);

        // Non-fixed categories get a fresh placeholder list, which replaces any list already
        // stored under that name. Fixed ones keep the list initData created.
        for (HashMap<String, String> title:WslaCache.getPicTitle()){
            boolean haveInit = true;
            if (WslaCache.wslaType==51){
                haveInit = !("09".equals(title.get("value"))||"02".equals(title.get("value"))||"06".equals(title.get("value")));
            }else if (WslaCache.wslaType==24) {
                haveInit = !("31".equals(title.get("value"))||"02".equals(title.get("value"))||"06".equals(title.get("value")));
            }else{
                haveInit = !("01".equals(title.get("value"))||"02".equals(title.get("value"))||"06".equals(title.get("value")));
            }
            if (haveInit){
                List<String> mQsList = new ArrayList<>();
                mQsList.add("");
                mMap.put(title.get("name"), mQsList);
            }
        }

        // Each saved file's URL is appended, after the placeholder, to every category whose code
        // equals its cllx, so the row shows it as an existing file.
        for (WslaXqResponse.ClxxBean clxxBean:response.getClxx()) {
            for (HashMap<String, String> title:WslaCache.getPicTitle()){
                if (clxxBean.getCllx().equals(title.get("value"))){
                    String value = BusinessInit.B_SERVICE_URL+"/ssfw_app/app/getJzFjXz?lsh="+response.getLsh()+"&xh="+clxxBean.getClxh()+"&fydm="+BusinessInit.B_FYDM+"&wsxh="+clxxBean.getClid();
                    mMap.get(title.get("name")).add(value);
                }
            }
        }

        initPicView();
    }

    @Override
    protected void initThing() {
        // A first tap with no list loaded only starts loadLx, which clicks this view again on
        // success. The dialog is built once and reused afterwards.
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLxList == null) {
                    loadLx();
                } else {
                    if (mLxDialog == null) {
                        mLxDialog = new DialogList(mInflater.getContext(), "选择类型", mLxList, false, new DialogList.ItemSelectCallback() {
                            @Override
                            public void itemSelect(List<TsdmResponse.DataBean> itemList) {
                                // Choosing a category adds it with an empty placeholder list.
                                // Putting a name that already exists replaces its list, and a
                                // second title with that name is still appended.
                                Map<String, List<String>> mMap = WslaCache.getPicMap();
                                List<String> mList = new ArrayList<>();
                                mList.add("");
                                mMap.put(itemList.get(0).getMc(), mList);

                                List<HashMap<String, String>> mAddList = WslaCache.getPicTitle();
                                HashMap<String, String> mAddMap = new HashMap<>();
                                mAddMap.put("name", itemList.get(0).getMc());
                                mAddMap.put("value", itemList.get(0).getCode());
                                mAddList.add(mAddMap);

                                initPicView();
                            }
                        });
                    }

                    mLxDialog.show();
                }
            }
        });

        // Works like the add button: the first tap fetches through loadLasf, and later taps open
        // one reused dialog.
        mTvLasf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSfList == null) {
                    loadLasf();
                } else {
                    if (mSfDialog == null) {
                        mSfDialog = new DialogList(mInflater.getContext(), "选择立案身份", mSfList, false, new DialogList.ItemSelectCallback() {
                            @Override
                            public void itemSelect(List<TsdmResponse.DataBean> itemList) {
                                // The picked name is shown, while its code goes to the tag and the
                                // cached applicant bean, matching what initView sets by default.
                                mTvLasf.setText(itemList.get(0).getMc());
                                mTvLasf.setTag(itemList.get(0).getCode());
                                WslaCache.getSqrxxBean().setLasf(itemList.get(0).getCode());
                            }
                        });
                    }

                    mSfDialog.show();
                }
            }
        });
    }


    /**
     * Fetches the identity codes (kind WSLASQRSF) for this court. Only a "0" code with a non-empty
     * list stores mSfList and clicks the identity view again to open the picker. An empty list or
     * a failed call leaves mSfList null, so the next tap asks again, and a non-zero code shows the
     * server message.
     */
    private void loadLasf() {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", BusinessInit.B_CID);
        map.put("fydm", BusinessInit.B_FYDM);
        map.put("kind", "WSLASQRSF");

        mDialog.setTip("加载中...");

        CommonHttp.call(BusinessInit.B_SERVICE_URL + "/ssfw_app/app/tsdm", map, new CommonHttpRequestCallback<TsdmResponse>(mDialog) {
            @Override
            public void onHttpSuccess(TsdmResponse bean) {
                if ("0".equals(bean.getCode())) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mSfList = bean.getData();
                        mTvLasf.performClick();
                    }
                } else {
                    UiUtils.showToastShort(bean.getMsg());
                }
            }

            @Override
            public void onHttpFail(int code, String msg) {

            }
        });
    }


    /**
     * Fetches the material category codes (kind CLLB) and keeps only those the user may add. Names
     * equal to the three fixed categories for the current type are dropped, since initData already
     * seeds them. If every entry is dropped, mLxList is empty but not null, so the picker opens
     * with no choices.
     */
    private void loadLx() {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", BusinessInit.B_CID);
        map.put("fydm", BusinessInit.B_FYDM);
        map.put("kind", "CLLB");

        mDialog.setTip("加载中...");

        CommonHttp.call(BusinessInit.B_SERVICE_URL + "/ssfw_app/app/tsdm", map, new CommonHttpRequestCallback<TsdmResponse>(mDialog) {
            @Override
            public void onHttpSuccess(TsdmResponse bean) {
                if ("0".equals(bean.getCode())) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mLxList = new ArrayList<>();
                        for (TsdmResponse.DataBean dataBean : bean.getData()) {
                            boolean flag = true;
                            if (WslaCache.wslaType == 51) {
                                flag = !(LB_SQZXS.equals(dataBean.getMc()) || LB_DSRSFZM.equals(dataBean.getMc()) || LB_ZJCL.equals(dataBean.getMc()));
                            } else if (WslaCache.wslaType == 24) {
                                flag = !(LB_SFQRSQS.equals(dataBean.getMc()) || LB_DSRSFZM.equals(dataBean.getMc()) || LB_ZJCL.equals(dataBean.getMc()));
                            } else {
                                flag = !(LB_QSZ.equals(dataBean.getMc()) || LB_DSRSFZM.equals(dataBean.getMc()) || LB_ZJCL.equals(dataBean.getMc()));
                            }
                            if (flag) {
                                mLxList.add(dataBean);
                            }
                        }
                        mTvAdd.performClick();
                    }
                } else {
                    UiUtils.showToastShort(bean.getMsg());
                }
            }

            @Override
            public void onHttpFail(int code, String msg) {

            }
        });
    }


    /**
     * Rebuilds every category row from the shared cache, in title order. Callers run it after any
     * change to the titles or path lists, and removeAllViews runs first so rows are never doubled.
     */
    private void initPicView() {
        Map<String, List<String>> mMap = WslaCache.getPicMap();
        List<HashMap<String, String>> mList = WslaCache.getPicTitle();
        List<WslasqRequest.ClxxBean> fileIdList = WslaCache.getFileIdList();

        mLlPicList.removeAllViews();

        for (HashMap<String, String> map : mList) {
            ItemSsclLayout layout = new ItemSsclLayout(mInflater.getContext(), map.get("name"), WslaCache.getPicMap(), true);
            layout.setPicList(mMap.get(map.get("name")));
            layout.setIsCanDuoxuan(false);
            layout.setOnSelectItemCallBack(new ItemSsclLayout.OnSelectItemCallBack() {
                @Override
                public void onSelectItem(String title, String oldPath) {
                    // The row reports the chosen file's local path, and the upload is tagged with
                    // this row's category code.
                    doFileUpload2(layout, title, map.get("value"), oldPath);
                }
            });
            layout.setOnDelItemCallBack(new ItemSsclLayout.OnDelItemCallBack() {
                @Override
                public void onDelItem(String path) {
                    // Drops the first record whose path equals the removed one: saved files match
                    // by their download URL, and new uploads by their local path. The break is
                    // needed because removing inside a for-each would make the next iteration
                    // throw ConcurrentModificationException.
                    for (WslasqRequest.ClxxBean clxxBean : fileIdList) {
                        if (path.equals(clxxBean.getPath())) {
                            fileIdList.remove(clxxBean);
                            break;
                        }
                    }
                }
            });

            // Only categories outside the three fixed ones get a whole-row delete, so the required
            // rows cannot be removed.
            boolean haveDel = true;
            if (WslaCache.wslaType == 51) {
                haveDel = !(map.get("name").equals(LB_SQZXS) || map.get("name").equals(LB_DSRSFZM) || map.get("name").equals(LB_ZJCL));
            } else if (WslaCache.wslaType == 24) {
                haveDel = !(map.get("name").equals(LB_SFQRSQS) || map.get("name").equals(LB_DSRSFZM) || map.get("name").equals(LB_ZJCL));
            } else {
                haveDel = !(map.get("name").equals(LB_QSZ) || map.get("name").equals(LB_DSRSFZM) || map.get("name").equals(LB_ZJCL));
            }

            if (haveDel) {
                layout.setOnDelCallBack(new ItemSsclLayout.OnDelCallBack() {
                    @Override
                    public void onDel() {
                        WslaCache.getPicMap().remove(map);
                        WslaCache.getPicTitle().remove(map);

                        // Removes every record with this category's code. Walking backwards lets
                        // remove(i) run without skipping the element that shifts into slot i.
                        for(int i=fileIdList.size()-1;i>=0;i--){
                            if (map.get("value").equals(fileIdList.get(i).getCllx())){
                                fileIdList.remove(i);
                            }
                        }

                        initPicView();
                    }
                });
            }

            mLlPicList.addView(layout);
        }
    }

    /**
     * Uploads one picked file. The file copy runs on a new thread, and the result is posted back
     * to the handler's thread to start the API call. The loading dialog stays up until a callback
     * dismisses it.
     */
    private void doFileUpload2(ItemSsclLayout layout, String title, String value, String oldPath) {
        mDialog.show();
        mDialog.setTip("上传中...");

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The path from FileUtils.copyTemp is the one uploaded, while oldPath is the one
                // recorded, so the record matches the path the row shows.
                String path = FileUtils.copyTemp(oldPath);
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        WjscNewRequest request = new WjscNewRequest();
                        request.setCid(BusinessInit.B_CID);
                        request.setFydm(BusinessInit.B_FYDM);
                        SsfwApi.getInstance().wjscNew(request, path, new CommonCallback.ReqCallback<WjscNewResponse>() {
                            @Override
                            public void onSuccess(WjscNewResponse bean) {
                                Log.i(TAG, bean.getMsg());
                                mDialog.dismiss();
                                // Success records a ClxxBean with the server's clid, the file
                                // name, its extension as clgs, the next fileXh and the category
                                // code. Any other code removes the file from the row.
                                if ("0".equals(bean.getCode())) {
                                    List<WslasqRequest.ClxxBean> fileIdList = WslaCache.getFileIdList();
                                    WslasqRequest.ClxxBean clxxBean = new WslasqRequest.ClxxBean();
                                    clxxBean.setClid(bean.getData().getClid());
                                    String fileName2 = new File(oldPath).getName();
                                    // The extension is the text after the last dot:
                                    // "scan.page.jpg" gives "jpg", and a name without a dot gives
                                    // the whole name.
                                    String[] names = fileName2.split("\\.");
                                    String clgs = names[names.length - 1];
                                    clxxBean.setClmc(fileName2);
                                    clxxBean.setClgs(clgs);
                                    // Post-increment: the record takes the current number and the
                                    // next upload gets one more, for example 6 and then 7.
                                    clxxBean.setClxh(String.valueOf(fileXh++));
                                    clxxBean.setCllx(value);
                                    clxxBean.setPath(oldPath);
                                    fileIdList.add(clxxBean);
                                } else {
                                    layout.delItemAndShow(title, oldPath);
                                }
                            }

                            @Override
                            public void onFail(Throwable e) {
                                mDialog.dismiss();
                                layout.delItemAndShow(title, oldPath);
                                UiUtils.showToastShort("服务异常");
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Uploads through CommonHttp.upload to wjsc_new, with the path in the wjnr field, and keeps
     * the same records as doFileUpload2 on success. A failed call removes the file from the row
     * without a toast.
     */
    private void doFileUpload(ItemSsclLayout layout, String title, String value, String path) {
        Log.i(TAG, "path = " + path);
        Map<String, String> map = new HashMap<>();
        map.put("cid", BusinessInit.B_CID);
        map.put("fydm", BusinessInit.B_FYDM);
        map.put("wjnr", path);

        mDialog.setTip("上传中...");

        CommonHttp.upload(BusinessInit.B_SERVICE_URL + "/ssfw_app/app/wjsc_new", map, new CommonHttpRequestCallback<UploadResponse>(mDialog) {
            @Override
            public void onHttpSuccess(UploadResponse bean) {
                Log.i(TAG, bean.getMsg());
                mDialog.dismiss();
                if ("0".equals(bean.getCode())) {
                    List<WslasqRequest.ClxxBean> fileIdList = WslaCache.getFileIdList();
                    WslasqRequest.ClxxBean clxxBean = new WslasqRequest.ClxxBean();
                    clxxBean.setClid(bean.getData().getClid());
                    String fileName2 = new File(path).getName();
                    String[] names = fileName2.split("\\.");
                    String clgs = names[names.length - 1];
                    clxxBean.setClmc(fileName2);
                    clxxBean.setClgs(clgs);
                    clxxBean.setClxh(String.valueOf(fileXh++));
                    clxxBean.setCllx(value);
                    clxxBean.setPath(path);
                    fileIdList.add(clxxBean);
                } else {
                    layout.delItemAndShow(title, path);
                }
            }

            @Override
            public void onHttpFail(int code, String msg) {
                mDialog.dismiss();
                layout.delItemAndShow(title, path);
            }
        });

    }

    /**
     * Validates the step and returns false at the first problem, after showing a toast. It stores
     * nothing, since the uploaded files are already in WslaCache.
     */
    public boolean checkAndSave() {
        if(WslaCache.isCanOCR){
            // Empty text and the "请选择" prompt both count as no identity chosen.
            if(TextUtils.isEmpty(mTvLasf.getText().toString())||mTvLasf.getText().toString().equals("请选择")){
                Toast.makeText(mInflater.getContext(),"请选择立案身份",Toast.LENGTH_SHORT).show();
                return false;
            }
        }


        Map<String, List<String>> mMap = WslaCache.getPicMap();

        // Each list starts with an empty placeholder entry, so fewer than two means no file was added
        if (WslaCache.wslaType == 51) {
            if (mMap.get(LB_SQZXS).size() < 2) {
                Toast.makeText(mInflater.getContext(), LB_SQZXS + "不能为空", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (WslaCache.wslaType == 24) {
            if (mMap.get(LB_SFQRSQS).size() < 2) {
                Toast.makeText(mInflater.getContext(), LB_SFQRSQS + "不能为空", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            if (mMap.get(LB_QSZ).size() < 2) {
                Toast.makeText(mInflater.getContext(), LB_QSZ + "不能为空", Toast.LENGTH_SHORT).show();
                return false;
            }
        }


        // Identity proof and evidence are required for every type.
        if (mMap.get(LB_DSRSFZM).size() < 2) {
            Toast.makeText(mInflater.getContext(), LB_DSRSFZM + "不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (mMap.get(LB_ZJCL).size() < 2) {
            Toast.makeText(mInflater.getContext(), LB_ZJCL + "不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
