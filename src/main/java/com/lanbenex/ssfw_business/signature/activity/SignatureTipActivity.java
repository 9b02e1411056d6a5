/*
 * Shows a notice screen with a GzsView and a next button, and either forwards the user to
 * MySignatureActivity or lets them leave. Two boolean intent extras, read in initView, shape it:
 * isDlzc hides the back arrow and blocks the system back key, and isOnlyShow hides the next button
 * and turns off the view's check option. Tapping next while gzsView is checked saves
 * isReadSignature as true in shared preferences, copies six extras onto a new intent, starts
 * MySignatureActivity and closes this screen. initThing relies on tvNext having been looked up in
 * initView.
 */
package com.lanbenex.ssfw_business.signature.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.wsla_pre.ui.GzsView;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

public class SignatureTipActivity extends BaseActivity {
    private TextView tvNext;
    private GzsView gzsView;
    private boolean isOnlyShow; // 是否只是查看 不展示下一步按钮
    private boolean isDlzc; // 是否是登录注册进来的

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_signature_tip;
    }

    @Override
    protected void initView() {
        // Both flags default to false when the extra is missing, so a plain launch shows the back
        // arrow, the next button and the check option.
        isDlzc = getIntent().getBooleanExtra("isDlzc",false);
        isOnlyShow = getIntent().getBooleanExtra("isOnlyShow",false);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = findViewById(R.id.title);
        title.setText("温馨提示");


        tvNext = findViewById(R.id.tv_next);
        gzsView = findViewById(R.id.gzs);

        if(isDlzc){
            // INVISIBLE hides the arrow but keeps its space in the layout, and the click listener
            // set above stays attached.
            back.setVisibility(View.INVISIBLE);
        }

        // 如果是只展示
        if(isOnlyShow){
            // With the button gone, the listener that initThing attaches can never fire, so
            // view-only mode never writes the preference or opens the next screen.
            tvNext.setVisibility(View.GONE);
            gzsView.setIsShowCheck(false);
        }

    }

    /**
     * 登录注册进来时不允许通过返回键返回，只提示信息
     * */
    @Override
    public void onBackPressed() {
        // Uses the field set in initView, so the back key is swallowed only when the screen was
        // opened with isDlzc true.
        if(isDlzc){
            UiUtils.showToastShort("请阅读签名告知书");
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void initThing() {



        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(gzsView.isChecked()){
                        SharedPreferences sp = new SharedPreferencesService(mContext).getSharedPreferences();
                        SharedPreferences.Editor ed = sp.edit();
                        ed.putBoolean("isReadSignature",true);
                        // commit writes synchronously, so the flag is already saved when the next
                        // activity starts and this one finishes.
                        ed.commit();
                        Intent intent = new Intent(mContext , MySignatureActivity.class);

                        // The extras pass through with the same defaults this screen would see;
                        // note that sfsc defaults to true while the other booleans default to
                        // false.
                        intent.putExtra("wsqs",getIntent().getBooleanExtra("wsqs",false));
                        intent.putExtra("sfsc",getIntent().getBooleanExtra("sfsc",true));
                        intent.putExtra("isDlzc",getIntent().getBooleanExtra("isDlzc",false));
                        // String extras are copied as they are and arrive as null when the caller
                        // did not set them.
                        intent.putExtra("organizationCode", getIntent().getStringExtra("organizationCode"));
                        intent.putExtra("yhsjh", getIntent().getStringExtra("yhsjh"));
                        intent.putExtra("statusType", getIntent().getStringExtra("statusType"));

                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so going back from
                        // MySignatureActivity skips it.
                        finish();
                    }else{
                        UiUtils.showToastShort("请阅读提示并勾选同意");
                    }
            }
        });
    }

    @Override
    protected void initData() {

    }
}
