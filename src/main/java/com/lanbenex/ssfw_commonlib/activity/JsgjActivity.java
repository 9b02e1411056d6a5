/*
 * Litigation fee calculator screen. It has a case-type dropdown filled from a raw XML resource, an
 * amount field that starts hidden alongside an unchecked checkbox, and calculate and reset buttons
 * whose listeners are separate classes taking this activity. loadAjlxList turns each parsed item's
 * name and value into a TsdmResponse.DataBean for the dropdown. The three calc methods are pure
 * tiered formulas over a double amount: one uses a flat base of 30 with a 5000 cap, and two use
 * stepwise tables starting at 50.
 */
package com.lanbenex.ssfw_commonlib.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.R;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;
import com.lanbenex.ssfw_commonlib.util.XmlItemParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 诉讼费用计算工具
 */
public class JsgjActivity extends BaseActivity {

    /**
     * Used only to parse the raw ajlx_ssf XML in loadAjlxList.
     */
    private XmlItemParser calculator = new XmlItemParser();
    SingleSelectView ajlxSelect;
    TextView slfView;
    TextView zxfView;
    TextView bqfView;

    EditText bdeEdit;

    LinearLayout boxLayout;
    TextView titleBdeView;
    View lineBdeView;

    CheckBox boxCheck;

    private Button jsButton;
    private Button czButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jsgj;
    }

    @Override
    protected void initData() {
        //初始化数据
        boxCheck.setChecked(false);
        // The amount title, input and divider start hidden together, matching the unchecked
        // checkbox, so they are shown or hidden as a group.
        titleBdeView.setVisibility(View.GONE);
        bdeEdit.setVisibility(View.GONE);
        lineBdeView.setVisibility(View.GONE);
        // Uses views bound in initView, so initView must have run first.
        ajlxSelect.setSelectList(loadAjlxList());
    }

    @Override
    protected void initListener() {
        ajlxSelect.setOnItemSelectFinishListener(new ItemSelectFinishListener(this));
        jsButton.setOnClickListener(new JsButtonClickListener(this));
        czButton.setOnClickListener(new CzButtonClickListener(this));
        boxCheck.setOnCheckedChangeListener(new BoxCheckListener(this));
    }

    /**
     * 案件类型下拉选择
     */
    public List<TsdmResponse.DataBean> loadAjlxList() {
        // Parses the raw resource's item entries into maps keyed by name and value. item.get
        // returns null for a missing key, and that null is passed straight into DataBean.
        ArrayList<HashMap<String, String>> list = calculator.parse(getResources().openRawResource(R.raw.ajlx_ssf), "item", new String[] {"name", "value"});
        List<TsdmResponse.DataBean> ajlxList = new ArrayList<TsdmResponse.DataBean>();
        // The dropdown keeps the order of the parsed list.
        for (HashMap<String, String> item : list) {
            ajlxList.add(new TsdmResponse.DataBean(item.get("name"), item.get("value")));
        }
        return ajlxList;
    }

    /**
     * 按分段费率计算费用，最高5000
     */
    final double calcFeeWithCap(double amount) {

        final double slSssf = 30.0;

        final double s10_100w = 0.01;
        final double s100w = 0.005;

        final double sSlfCap = 5000.0;

        // Starts at the flat 30, so amounts up to 1000 add nothing. For example, 50000 gives 30 +
        // 49000 * 0.01 = 520, and 300000 gives 30 + 990 + 200000 * 0.005 = 2020.
        double F = slSssf;

        if (amount > 1000.0 && amount <= 100000.0) {
            F += (amount - 1000.0) * s10_100w;
        } else if (amount > 100000.0) {
            F += 99000.0 * s10_100w + (amount - 100000.0) * s100w;
        }

        // The cap applies after the tiers: 1000000 gives 30 + 990 + 900000 * 0.005 = 5520, which
        // is returned as 5000.
        F = F > sSlfCap ? sSlfCap : F;

        return F;
    }

    /**
     * 比较争议数额，计算诉讼费金额
     */
    final double calcPropertyFee(double amount) {

        // Each band's constant joins it to the previous band at the boundary. For example, 100000
        // gives 2300 in both the second and third bands, and 150000 gives 3000 + 300 = 3300. Zero
        // or negative amounts fall in the first band and return 50. NaN fails every comparison and
        // also returns 50.
        double F = 50.0;

        if (amount <= 10000.0) {
            F = 50.0;
        } else if (amount > 10000.0 && amount <= 100000.0) {
            F = amount * 0.025 - 200.0;
        } else if (amount > 100000.0 && amount <= 200000.0) {
            F = amount * 0.02 + 300.0;
        } else if (amount > 200000.0 && amount <= 500000.0) {
            F = amount * 0.015 + 1300.0;
        } else if (amount > 500000.0 && amount <= 1000000.0) {
            F = amount * 0.01 + 3800.0;
        } else if (amount > 1000000.0 && amount <= 2000000.0) {
            F = amount * 0.009 + 4800.0;
        } else if (amount > 2000000.0 && amount <= 5000000.0) {
            F = amount * 0.008 + 6800.0;
        } else if (amount > 5000000.0 && amount <= 10000000.0) {
            F = amount * 0.007 + 11800.0;
        } else if (amount > 10000000.0 && amount <= 20000000.0) {
            F = amount * 0.006 + 21800.0;
        } else if (amount > 20000000.0) {
            // The top band has no upper limit and no cap: 30000000 gives 150000 + 41800 = 191800.
            F = amount * 0.005 + 41800.0;
        }

        return F;
    }

    /**
     * 按数额分段计算费用
     */
    final double calcNonPropertyFee(double amount) {

        // These bands also meet at their edges. For example, 500000 gives 7400 in both the second
        // and third bands, 5000000 gives 52400 in both the third and fourth, and 20000000 gives
        // 20000 + 67400 = 87400.
        double F = 50.0;

        if (amount <= 10000.0) {
            F = 50.0;
        } else if (amount > 10000.0 && amount <= 500000.0) {
            F = amount * 0.015 - 100.0;
        } else if (amount > 500000.0 && amount <= 5000000.0) {
            F = amount * 0.01 + 2400.0;
        } else if (amount > 5000000.0 && amount <= 10000000.0) {
            F = amount * 0.005 + 27400.0;
        } else if (amount > 10000000.0) {
            F = amount * 0.001 + 67400.0;
        }

        return F;
    }

    @Override
    protected void initView() {
        ajlxSelect = (SingleSelectView)findViewById(R.id.select_ajlx);
        slfView = (TextView)findViewById(R.id.slf);
        zxfView = (TextView)findViewById(R.id.zxf);
        bqfView = (TextView)findViewById(R.id.bqf);

        bdeEdit = (EditText)findViewById(R.id.bde);
        lineBdeView = findViewById(R.id.line_bde);
        titleBdeView = (TextView)findViewById(R.id.tv_title_bde);
        boxLayout = (LinearLayout)findViewById(R.id.ll_box);

        jsButton = (Button)findViewById(R.id.js);
        czButton = (Button)findViewById(R.id.cz);

        boxCheck = (CheckBox)findViewById(R.id.box);
        ImageView back = (ImageView) findViewById(R.id.back);
        TextView title = (TextView) findViewById(R.id.title);
        back.setOnClickListener(new BackListener());
        title.setText("计算工具");
    }


    private class BackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

}
