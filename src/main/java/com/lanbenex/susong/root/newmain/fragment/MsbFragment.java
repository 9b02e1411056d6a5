/*
 * Scan tab of the home screen. Four of its six entries start a QR scan once the camera and storage
 * permissions are granted, and the other two open MsdActivity for a personal or document code
 * after a login check. Scans are launched through the host activity with request codes 101 to 104,
 * and the public handleScanResult methods with the same numbers take a status code and the scanned
 * text. Method 101 asks the server about the case and then opens its details, 103 opens a
 * materials web page, and 102 and 104 open the scanned URL in a web view only when its scheme and
 * host match a fixed list. scrollTop only sets a flag, and the actual scroll happens at the next
 * onResume.
 */
package com.lanbenex.susong.root.newmain.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_business.wdaj.activity.WdajDetailsActivity;
import com.lanbenex.ssfw_business.wdaj.bean.WdajDetailsResponse;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_commonlib.activity.CommonWebViewActivity;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.lanbenex.susong.R;
import com.lanbenex.susong.root.activity.MsdActivity;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.root.newmain.activity.NewLoginActivity;
import com.lanbenex.susong.root.newmain.activity.WebSmcclActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页-扫码
 */
public class MsbFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout ll_smcaj;
    private LinearLayout ll_smccl;
    private LinearLayout ll_smjf;
    private LinearLayout ll_smhk;
    private LinearLayout ll_grxxm;
    private LinearLayout ll_dzxxm;
    private ScrollView slRoot;

    /**
     * Set by scrollTop and cleared in onResume, so a request made while the tab is hidden is
     * applied when the tab is shown again.
     */
    private boolean isScrollTop = false;

    /**
     * Each request code's number also names the handleScanResult method that handles that scan.
     */
    public static final int REQUEST_CODE_SCAN_AJ = 101;
    public static final int REQUEST_CODE_PAY_JF = 102;
    public static final int REQUEST_CODE_SCAN_CL = 103;
    public static final int REQUEST_CODE_PAY_HK = 104;

    /**
     * Created in initView and passed to the HTTP callback in checkHasAj.
     */
    private CustomProgressDialog mDialog;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_msb;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before scrolling, so each scrollTop call causes exactly one scroll
        // to the top.
        if (isScrollTop) {
            isScrollTop = false;
            slRoot.scrollTo(0, 0);
        }
    }

    public void scrollTop() {
        isScrollTop = true;
    }

    @Override
    protected void initView() {
        ll_smcaj = (LinearLayout) rootView.findViewById(R.id.ll_smcaj);
        ll_smccl = (LinearLayout) rootView.findViewById(R.id.ll_smccl);
        ll_smjf = (LinearLayout) rootView.findViewById(R.id.ll_smjf);
        ll_smhk = (LinearLayout) rootView.findViewById(R.id.ll_smhk);
        ll_grxxm = (LinearLayout) rootView.findViewById(R.id.ll_grxxm);
        ll_dzxxm = (LinearLayout) rootView.findViewById(R.id.ll_dzxxm);
        slRoot = (ScrollView) rootView.findViewById(R.id.sl_root);

        mDialog = new CustomProgressDialog(mContext, "加载中...");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initThing() {
        ll_smcaj.setOnClickListener(this);
        ll_smccl.setOnClickListener(this);
        ll_smjf.setOnClickListener(this);
        ll_smhk.setOnClickListener(this);
        ll_grxxm.setOnClickListener(this);
        ll_dzxxm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_smcaj://案件信息
                startScan(REQUEST_CODE_SCAN_AJ);
                break;
            case R.id.ll_smccl://材料信息
                startScan(REQUEST_CODE_SCAN_CL);
                break;
            case R.id.ll_smjf://二维码缴费
                startScan(REQUEST_CODE_PAY_JF);
                break;
            case R.id.ll_smhk://二维码还款
                startScan(REQUEST_CODE_PAY_HK);
                break;
            case R.id.ll_grxxm://个人信息码
                // Returning here skips MsdActivity, because checkLogin has already shown a toast
                // and opened the login screen.
                if (!checkLogin()) {
                    return;
                }
                Intent intent1 = new Intent(mContext, MsdActivity.class);
                // Type "1" is the personal code, and the document code below uses "2" and also
                // sets isNeedFinish.
                intent1.putExtra("type", "1");
                mContext.startActivity(intent1);
                break;
            case R.id.ll_dzxxm://单证信息码
                if (!checkLogin()) {
                    return;
                }
                Intent intent = new Intent(mContext, MsdActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("isNeedFinish", true);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * 检查是否登录，未登录时跳转到登录页面
     */
    private boolean checkLogin() {
        // The login state is read fresh on each click, so a login made in between takes effect at
        // once.
        SharedPreferencesService sps = new SharedPreferencesService(mContext);
        if (!sps.isLogin()) {
            UiUtils.showToastShort("请先登录");
            Intent intent = new Intent(mContext, NewLoginActivity.class);
            mContext.startActivity(intent);
            return false;
        }
        return true;
    }


    private void startScan(final int code) {
        // The scan opens only if both permissions are granted, and any denial takes the onDenied
        // path.
        AndPermission.with(mContext).runtime()
                .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        Intent intent = new Intent(mContext, CaptureActivity.class);
                        // Started through the activity, so the result with this request code goes
                        // to the activity's onActivityResult, not to this fragment's.
                        getActivity().startActivityForResult(intent, code);

                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(@NonNull List<String> permissions) {
                // Opens this app's page in the system settings so the user can grant the
                // permissions by hand, and the toast says which ones are needed.
                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                Toast.makeText(mContext, "请允许存储及相机权限", Toast.LENGTH_LONG).show();
            }
        }).start();
    }

    /**
     * 扫码成功，检查   案件信息
     */
    public void handleScanResult101(String code, final String lsh) {
        // "0" means the scan succeeded, and calling equals on the literal means a null code simply
        // counts as a failure.
        if ("0".equals(code)) {
            checkHasAj(lsh);
        } else {
            UiUtils.showToastShort("扫码失败，请重试。");
        }
    }

    private void checkHasAj(final String lsh) {
        // The request sends the app's cid and fydm from BusinessInit, type "3", and the scanned
        // lsh.
        Map<String, Object> map = new HashMap<>();
        map.put("cid", BusinessInit.B_CID);
        map.put("fydm", BusinessInit.B_FYDM);
        map.put("type", "3");
        map.put("lsh", lsh);
        CommonHttp.call(BusinessInit.B_SERVICE_URL + "/ssfw_app/app/wajajxx",
                map, new CommonHttpRequestCallback<WdajDetailsResponse>(mDialog) {
                    @Override
                    public void onHttpSuccess(WdajDetailsResponse response) {
                        // A response code of "0" opens the details screen with a new DataBean that
                        // carries only the scanned lsh.
                        if ("0".equals(response.getCode())) {
                            Intent intent = new Intent(mContext, WdajDetailsActivity.class);
                            WdajListResponse.DataBean d = new WdajListResponse.DataBean();
                            d.setLsh(lsh);
                            intent.putExtra("data", d);
                            getActivity().startActivity(intent);
                        } else {
                            UiUtils.showToastShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onHttpFail(int code, String msg) {

                    }
                });
    }

    /**
     * 扫码成功，检查   缴费信息
     */
    public void handleScanResult102(String code, String data) {
        if ("0".equals(code)) {
            String[] right_code1 = "http://court-portal.example:8089".split(":");
            String[] codes = new String[]{
                    right_code1[0] + ":" + right_code1[1],
                    "https://app.js.abchina.com",//农行
                    "http://qrcode.yunban.net",
                    "http://xcqrcode.yunban.net"
            };
            // Only the scheme and host are compared, so any path or query on an allowed host
            // passes through to the web view.
            boolean hasRightCode = isAllowedUrl(data, codes);
            if (!hasRightCode) {
                UiUtils.showToastShort("该码无效，请扫描法院提供的缴费码");
                return;
            }
            // The untrimmed scanned text is loaded, even though the check ran on the trimmed text.
            intent2Web(data);
        } else {
            UiUtils.showToastShort("扫码失败，请重试。");
        }
    }

    /**
     * 扫码成功，检查   还款信息
     */
    public void handleScanResult104(String code, String data) {
        if ("0".equals(code)) {
            // Same allowed list and flow as handleScanResult102, and only the toast text differs.
            String[] right_code1 = "http://court-portal.example:8089".split(":");
            String[] codes = new String[]{
                    right_code1[0] + ":" + right_code1[1],
                    "https://app.js.abchina.com",//农行
                    "http://qrcode.yunban.net",
                    "http://xcqrcode.yunban.net"
            };
            boolean hasRightCode = isAllowedUrl(data, codes);
            if (!hasRightCode) {
                UiUtils.showToastShort("该码无效，请扫描法院提供的还款码");
                return;
            }
            intent2Web(data);
        } else {
            UiUtils.showToastShort("扫码失败，请重试。");
        }
    }

    /**
     * 扫码成功，检查   材料信息
     */
    public void handleScanResult103(String code, String pch) {
        if ("0".equals(code)) {
            Intent intent = new Intent(mContext, WebSmcclActivity.class);
            // pch is appended as is, so pch 123 gives SERVICE_IP + "/gzh/#/clxx?pch=123".
            intent.putExtra("url", Constants.SERVICE_IP + "/gzh/#/clxx?pch=" + pch);
            startActivity(intent);
        } else {
            UiUtils.showToastShort("扫码失败，请重试。");
        }
    }

    private boolean isAllowedUrl(String data, String[] codes) {
        if (data == null) {
            return false;
        }
        Uri uri = Uri.parse(data.trim());
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // Text without a scheme or host, such as plain "abc", is rejected here.
        if (scheme == null || host == null) {
            return false;
        }
        for (String rightCode : codes) {
            Uri allowed = Uri.parse(rightCode);
            if (scheme.equalsIgnoreCase(allowed.getScheme()) && host.equalsIgnoreCase(allowed.getHost())) {
                return true;
            }
        }
        return false;
    }

    private void intent2Web(String sendUrl) {
        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
        // The title is always empty, so the web view screen gets no title from here.
        intent.putExtra("title", "");
        intent.putExtra("url", sendUrl);
        startActivity(intent);
    }
}
