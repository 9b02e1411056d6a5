/*
 * Shows a QR code for either the user's personal details or a confirmed address, with a pair of
 * layouts acting as tabs to switch between them. initData reads the "type" and "isNeedFinish"
 * extras. "1" simulates a click on the personal layout; anything else, including a missing extra,
 * requests the address list from the server. showPersonalCode and showAddressCode restyle both
 * tabs, set the title and warning text, and pass their content to showQrCode. showAddressCode
 * draws nothing unless the address field is non-empty and redirects to address management instead.
 */
package com.lanbenex.susong.root.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.common.net.HttpClient;
import lib.common.core.util.DensityUtil;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;
import lib.qrcode.core.encode.QrCodeEncoder;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wsla_pre.activity.SddzqrListActivity;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.susong.root.bean.GrxxmBean;
import com.lanbenex.susong.sz.R;

import java.util.HashMap;
import java.util.Map;

public class MsdActivity extends BaseActivity {
    private LinearLayout personalInfoLayout;
    private LinearLayout addressLayout;
    private ImageView shareImage;
    private ImageView qrcodeBackground;
    /**
     * Holds the most recently generated QR bitmap, replaced on every showQrCode call.
     */
    private Bitmap qrBitmap;
    private ImageView personalIcon;

    private TextView personalText, addressText;
    private ImageView addressIcon;
    private String type;
    private TextView tipText;
    private boolean needFinish;
    private TextView titleText;
    private ImageView backButton;
    private UserInfo userSession;

    private void showQrCode(String content) {
        int width = qrcodeBackground.getMeasuredWidth();
        int height = qrcodeBackground.getMeasuredHeight();
        // Before the first layout pass the measured size is still 0, so the code falls back to a
        // 180dp square converted to pixels.
        if (width == 0 || height == 0) {
            width = DensityUtil.dip2px(context, 180);
            height = width;
        }

        // The qr_code_logo resource is decoded again on every call and handed to the encoder
        // together with the content and the size.
        Bitmap bitmap = QrCodeEncoder.createQrCode(
                content, width, height, BitmapFactory.decodeResource(getResources(), R.mipmap.qr_code_logo));

        qrBitmap = bitmap;
        shareImage.setImageBitmap(bitmap);
    }

    /**
     * Content for the address QR code; an empty or null value makes showAddressCode redirect
     * instead of drawing a code.
     */
    String address;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msd;
    }

    @Override
    protected void initView() {

        backButton = (ImageView) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.title1);
        personalInfoLayout = (LinearLayout) findViewById(R.id.ll_grxxm);
        addressLayout = (LinearLayout) findViewById(R.id.ll_dzxxm);
        shareImage = (ImageView) findViewById(R.id.iv_share_show);
        qrcodeBackground = (ImageView) findViewById(R.id.iv_qrcode_bg);
        personalIcon = findViewById(R.id.iv_grxxm);
        personalText = findViewById(R.id.tv_grxxm);
        addressIcon = findViewById(R.id.iv_dzxxm);
        addressText = findViewById(R.id.tv_dzxxm);
        tipText = findViewById(R.id.tx);
    }

    @Override
    protected void initData() {
        context = this;

        ToastUtils.setTransparentStatusBar(this);
        ToastUtils.setLightStatusBar(this, false);

        userSession = new UserInfo(context);

        type = getIntent().getStringExtra("type");
        needFinish = getIntent().getBooleanExtra("isNeedFinish", false);
        if ("1".equals(type)) {
            // performClick only reaches PersonalClickListener if initListener has already attached
            // it; with no listener the click does nothing.
            personalInfoLayout.performClick();
        } else {
            loadAddressList();
        }
    }

    @Override
    protected void initListener() {
        backButton.setOnClickListener(new BackClickListener(this));
        personalInfoLayout.setOnClickListener(new PersonalClickListener(this));
        addressLayout.setOnClickListener(new AddressClickListener(this));
    }

    /**
     * Requests addresses for the signed-in user's ID number from the sddzcx endpoint, with
     * position "1" and 20 rows. AddressListCallback receives this activity and the progress
     * dialog.
     */
    final void loadAddressList() {
        Map<String, Object> param = new HashMap<>();
        param.put("cid", AppConfig.cid);
        param.put("fydm", AppConfig.fydm);
        param.put("sqrzjhm", userSession.getIdNumber());
        param.put("position", "1");
        param.put("pagerows", "20");
        HttpClient.post(AppConfig.serverUrl + "/sddzgl/sddzcx", param,
                new AddressListCallback(this, progressDialog));
    }

    final void showAddressCode() {
        // With no confirmed address, the user is sent to the address list in management mode. When
        // isNeedFinish was set, this screen also closes.
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("您暂未确认地址信息，请先确认或添加您的地址信息");

            Intent intent = new Intent(context, SddzqrListActivity.class);
            intent.putExtra("isManger", true);
            intent.putExtra("title", "地址管理");
            startActivity(intent);
            if (needFinish) {
                finish();
            }
            return;
        }
        titleText.setText("您的地址信息码");
        addressText.setTextColor(getResources().getColor(R.color.white));
        addressIcon.setImageResource(R.mipmap.icon_dzxxm);

        // The selected tab gets white text and its plain icon, and the other tab gets the text_xxm
        // colour and its _p icon. showPersonalCode mirrors this.
        personalText.setTextColor(getResources().getColor(R.color.text_xxm));
        personalIcon.setImageResource(R.mipmap.icon_grxxm_p);
        tipText.setText("该二维码包含您的地址信息，请谨慎使用！仅供您在人民法院诉讼服务大厅窗口办理业务时展示。");
        showQrCode(address);
    }

    final void showPersonalCode() {
        titleText.setText("您的个人信息码");
        personalText.setTextColor(getResources().getColor(R.color.white));
        personalIcon.setImageResource(R.mipmap.icon_grxxm);

        addressText.setTextColor(getResources().getColor(R.color.text_xxm));
        addressIcon.setImageResource(R.mipmap.icon_dzxxm_p);
        tipText.setText("该二维码包含您的身份信息，请谨慎使用！仅供您在人民法院诉讼服务大厅窗口办理业务时展示。");

        GrxxmBean grxxmBean = new GrxxmBean();
        grxxmBean.setZjhm(userSession.getIdNumber());
        grxxmBean.setXm(userSession.getName());

        // The code holds plain text: the name label, the name, a comma, the ID label and the ID
        // number, all read from the stored session.
        String codeContent = "姓名：" + userSession.getName() + ",证件号码：" + userSession.getIdNumber();
        showQrCode(codeContent);
    }
}
