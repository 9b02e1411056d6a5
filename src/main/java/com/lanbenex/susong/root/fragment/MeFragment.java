/*
 * Builds the "Me" settings screen as a vertical list of tappable rows, each opening another
 * activity or, for the logout row, an ExitDialog. initView inflates one row layout per helper call
 * and appends it to llRoot, so the order of the calls is the order on screen. Stored user data is
 * read through one SharedPreferencesService: the user's name is refreshed in onStart and
 * onHiddenChanged, and the verification icon at setup and in onHiddenChanged. A scroll-to-top
 * request from scrollTop is only remembered, and onResume carries it out.
 */
package com.lanbenex.susong.root.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanbenex.ssfw_business.share.activity.ShareActivity;
import com.lanbenex.ssfw_business.signature.activity.MySignatureActivity;
import com.lanbenex.ssfw_business.wsla_pre.activity.SddzqrListActivity;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.susong.R;
import com.lanbenex.susong.root.SSFWApplication;
import com.lanbenex.susong.root.activity.DlfsSelectActivity;
import com.lanbenex.susong.root.activity.GuanYuActivity;
import com.lanbenex.susong.root.activity.XgmmActivity;
import com.lanbenex.susong.root.activity.XgsjhActivity;
import com.lanbenex.susong.root.activity.XzglActivity;
import com.lanbenex.susong.root.activity.YhxxActivity;
import com.lanbenex.susong.root.newmain.activity.SignatureTipActivity;
import com.lanbenex.susong.root.newmain.activity.SsGzGzsActivity;
import com.lanbenex.susong.root.view.ExitDialog;

public class MeFragment extends BaseFragment {

    private LinearLayout llRoot;
    private TextView mTvName;
    private SharedPreferencesService sps;
    private ExitDialog dialog;
    /**
     * Handed to the ExitDialog when that dialog is first built; it stays null when the fragment is
     * made with the no-argument constructor.
     */
    private ExitDialog.OnChangeUserListener mChangeUserListener;
    private ImageView ivSmrzzt;
    private ScrollView slRoot;
    /**
     * Set by scrollTop and cleared in onResume, so a request made while the fragment is in the
     * background is applied on the next resume.
     */
    private boolean isScrollTop = false;

    public MeFragment() {

    }

    /**
     * The listener is kept in a field, not in fragment arguments, so a copy recreated by the
     * framework through the no-argument constructor has no listener.
     */
    @SuppressLint("ValidFragment")
    public MeFragment(ExitDialog.OnChangeUserListener listener) {
        this.mChangeUserListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before scrolling, so each scrollTop call causes at most one jump to
        // the top.
        if (isScrollTop) {
            isScrollTop = false;
            slRoot.scrollTo(0, 0);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView() {
        // Created before changeSmrzzt and the click handlers, because all of them read it.
        sps = new SharedPreferencesService(mContext);
        llRoot = rootView.findViewById(R.id.ll_root);
        slRoot = rootView.findViewById(R.id.sl_root);
        mTvName = rootView.findViewById(R.id.tv_me_username);
        ivSmrzzt = rootView.findViewById(R.id.iv_smrz_zt);

        // Sets the verification icon once here; after that, only onHiddenChanged updates it.
        changeSmrzzt();

        //登录方式切换
        makeSimpleView("登录方式", "切换指纹或手势登录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DlfsSelectActivity.class);
                startActivity(intent);
            }
        });
        //我的信息
        makeSimpleView("我的信息", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, YhxxActivity.class);
                startActivity(intent);
            }
        });
        //修改密码
        makeSimpleView("修改密码", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, XgmmActivity.class);
                startActivity(intent);
            }
        });
        //修改手机号
        makeSimpleView("修改手机号", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, XgsjhActivity.class);
                startActivity(intent);
            }
        });

        //我的地址
        makeSimpleView("我的地址", "维护确认送达地址", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SddzqrListActivity.class);
                //是否从管理页面进入
                intent.putExtra("isManger", true);
                intent.putExtra("title", "我的地址");
                startActivity(intent);
            }
        });

        //我的签名
        makeSimpleView("我的签名", "维护签名图片", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The signature editor opens only once the user has accepted the data
                // authorization; otherwise the tip activity opens first.
                if (sps.getIsReadSignature()) {
                    //已经同意数据授权
                    intent = new Intent(mContext, MySignatureActivity.class);
                } else {
                    //还未同意数据授权
                    intent = new Intent(mContext, SignatureTipActivity.class);
                }
                startActivity(intent);
            }
        });


        //分享给好友
        makeSimpleView("分享给好友", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShareActivity.class);
                intent.putExtra("title", "分享给好友");
                startActivity(intent);
            }
        });

        // Adds a spacer row, splitting the account items above from the app items below.
        makeKonggeView();
        //下载管理
        makeSimpleView("下载管理", "文件下载路径维护", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, XzglActivity.class);
                startActivity(intent);
            }
        });

        //电子诉讼规则
        makeSimpleView("电子诉讼规则", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SsGzGzsActivity.class);
                startActivity(intent);
            }
        });

        //应用程序告知书
        makeSimpleView("应用程序告知书", "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SignatureTipActivity.class);
                // The same tip activity as the signature row, but with isOnlyShow set to true,
                // which the signature row never passes.
                intent.putExtra("isOnlyShow", true);
                startActivity(intent);
            }
        });

        //版本信息
        makeSimpleView("版本信息", SSFWApplication.getLocalVersion(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GuanYuActivity.class);
                startActivity(intent);
            }
        });
        makeKonggeView();

        //注销
        makeExitView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on the first tap and reused afterwards, so the listener is attached only
                // once.
                if (dialog == null) {
                    dialog = new ExitDialog(getActivity());
                    dialog.setOnChangeUserListener(mChangeUserListener);
                }
                dialog.show();
            }
        });
        makeEndView();
    }

    /**
     * Only the stored value "2" (approved, per the comment below) shows the verified icon. Any
     * other value, including null, shows the other icon, and the "2".equals form avoids a null
     * dereference.
     */
    private void changeSmrzzt() {
        String smrzzt = sps.getSmrzzt();
        if ("2".equals(smrzzt)) {
            //认证通过
            ivSmrzzt.setImageResource(R.mipmap.ic_ysm);
        } else {
            ivSmrzzt.setImageResource(R.mipmap.ic_wsm);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initThing() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the name on every start, so a name changed on another screen appears on return.
        // It needs mTvName, which initView assigns.
        changeWelcomeUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching tabs with show or hide does not go through onStart, so the name and the
        // verification icon are both refreshed here.
        changeWelcomeUser();
        changeSmrzzt();
    }


    private void changeWelcomeUser() {
        mTvName.setText(sps.getYhxm());
    }

    private void makeDrawableLeftView(String text, int resId, View.OnClickListener listener) {
        // Inflated against llRoot to get its layout params but not attached, because addView below
        // attaches it explicitly.
        View view = mInflater.inflate(R.layout.layout_item_me, llRoot, false);
        TextView tvItem = view.findViewById(R.id.tv_me_item);
        LinearLayout llItem = view.findViewById(R.id.ll_me_item);
        tvItem.setText(text);

        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to its
        // minimum size, for example 0,0 to 48,48 for a 48×48 icon.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvItem.setCompoundDrawables(drawable, null, null, null);

        llItem.setOnClickListener(listener);
        llRoot.addView(view);
    }

    private void makeSimpleView(String text, String tipText, View.OnClickListener listener) {
        View view = mInflater.inflate(R.layout.layout_item_me_simple, llRoot, false);
        TextView tvItem = view.findViewById(R.id.tv_me_item);
        TextView tvItemTip = view.findViewById(R.id.tv_me_item_tip);
        LinearLayout llItem = view.findViewById(R.id.ll_me_item);
        tvItem.setText(text);
        // An empty tip string, as most rows pass, leaves the tip area blank.
        tvItemTip.setText(tipText);

        llItem.setOnClickListener(listener);
        llRoot.addView(view);
    }

    private void makeExitView(View.OnClickListener listener) {
        View view = mInflater.inflate(R.layout.layout_item_me_exit, llRoot, false);
        LinearLayout llItem = view.findViewById(R.id.ll_me_item);

        llItem.setOnClickListener(listener);
        // The exit row has no text or tip set here; what it shows comes from its own layout.
        llRoot.addView(view);
    }

    private void makeKonggeView() {
        View view = mInflater.inflate(R.layout.layout_me_kongge, llRoot, false);
        llRoot.addView(view);
    }

    private void makeEndView() {
        View view = mInflater.inflate(R.layout.layout_me_end, llRoot, false);
        llRoot.addView(view);
    }

    /**
     * scrollView 滚动到顶部
     */
    public void scrollTop() {
        // Only records the request, and the ScrollView moves at the next onResume. Calling this
        // while the fragment is already resumed does not scroll until it resumes again.
        isScrollTop = true;
    }
}
