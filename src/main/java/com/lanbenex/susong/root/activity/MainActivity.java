/*
 * Hosts four tab fragments under a bottom RadioGroup. initView looks up the group and the me
 * button, and initListener hands this activity to BottomCheckedListener and MeTouchListener.
 * initData gets the support FragmentManager and checks the main tab, which makes RadioGroup fire
 * its checked-change listener if one is attached. hideFragments lets tab switching hide every
 * fragment created so far. Two back presses within two seconds send the user to the launcher
 * instead of finishing.
 */
package com.lanbenex.susong.root.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import lib.common.core.util.ToastUtils;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.susong.sz.R;

public class MainActivity extends BaseActivity {
    RadioGroup bottomGroup;
    FragmentManager fragmentManager;
    /**
     * Each fragment stays null until it is first created, which is why hideFragments checks every
     * one before hiding it.
     */
    Fragment homeFragment, msgFragment, serviceFragment, meFragment;
    private RadioButton meButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ToastUtils.setLightStatusBar(this, false);

        bottomGroup = findViewById(R.id.rg_bottom);
        meButton = findViewById(R.id.rb_bottom_me);
    }

    @Override
    protected void initListener() {
        bottomGroup.setOnCheckedChangeListener(new BottomCheckedListener(this));
        meButton.setOnTouchListener(new MeTouchListener(this));
    }

    final void hideFragments(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (msgFragment != null) {
            fragmentTransaction.hide(msgFragment);
        }
        if (serviceFragment != null) {
            fragmentTransaction.hide(serviceFragment);
        }
        if (meFragment != null) {
            fragmentTransaction.hide(meFragment);
        }
    }

    @Override
    protected void initData() {
        fragmentManager = getSupportFragmentManager();
        bottomGroup.check(R.id.rb_bottom_main);
    }

    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // lastBackPressTime starts at 0, so the first press always toasts. Example: presses at t
        // and t+1500 ms open the home screen. A second press at t+2500 ms only toasts again and
        // restarts the two-second window.
        if (currentTime - lastBackPressTime <= 2000) {
            // Go to the home screen instead of closing the activity
            Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
            launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launcherIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(launcherIntent);
        } else {
            lastBackPressTime = currentTime;
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
        }
    }
}
