/*
 * Demo screen that styles a ModifyTabLayout with sizes converted from dp and with colour
 * resources. It fills a CustomFragmentPagerAdapter with ten TestFragment pages and then binds the
 * tabs to a ViewPager.
 */
package com.welvavia.modifytablayout;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.welvavia.widget.CustomFragmentPagerAdapter;
import com.welvavia.widget.ModifyTabLayout;

public class MainActivity extends AppCompatActivity {

    public int dp2px(float dpVal) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dpVal * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ModifyTabLayout modifyTabLayout = (ModifyTabLayout) findViewById(R.id.modiftTabLayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp);

        modifyTabLayout.setViewHeight(dp2px(35f));
        modifyTabLayout.setBottomLineWidth(dp2px(10f));
        modifyTabLayout.setBottomLineHeight(dp2px(3f));
        modifyTabLayout.setBottomLineHeightBgResId(R.color.color_14805E);
        modifyTabLayout.setItemInnerPaddingLeft(dp2px(6));
        modifyTabLayout.setItemInnerPaddingRight(dp2px(6));
        modifyTabLayout.setmTextColorSelect(ContextCompat.getColor(this, R.color.color_14805E));
        modifyTabLayout.setmTextColorUnSelect(ContextCompat.getColor(this, R.color.color_666666));
        modifyTabLayout.setTextSize(16f);
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        // Titles repeat, so two tabs can share a label; the adapter tells them apart only by
        // position.
        adapter.addFrag(new TestFragment(), "巴西");
        adapter.addFrag(new TestFragment(), "西班牙");
        adapter.addFrag(new TestFragment(), "阿根廷");
        adapter.addFrag(new TestFragment(), "葡萄牙");
        adapter.addFrag(new TestFragment(), "俄罗斯");
        adapter.addFrag(new TestFragment(), "巴西");
        adapter.addFrag(new TestFragment(), "西班牙");
        adapter.addFrag(new TestFragment(), "阿根廷");
        adapter.addFrag(new TestFragment(), "葡萄牙");
        adapter.addFrag(new TestFragment(), "俄罗斯");
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page's fragment once created, so swiping
        // never destroys one.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Runs after setAdapter, so the pager already has its pages and titles when the tabs are
        // bound.
        modifyTabLayout.setupWithViewPager(viewPager);

    }
}
