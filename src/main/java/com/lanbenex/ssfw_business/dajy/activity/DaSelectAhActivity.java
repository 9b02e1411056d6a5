/*
 * Lets the user pick one archive case record from a paged server list, filtered from a header row
 * by year, archive address, party name and serial number. loadData posts the filters plus the base
 * class's pageIndex to GetDaxxCx and hands the reply to DaxxQueryCallback with the refresh flag,
 * while loadDzList fetches address options for the court code and year. Tapping a row rejects
 * records that are unscanned or barred from use; otherwise it clears every check flag and checks
 * that row alone, so at most one record is checked. Listener and callback objects receive this
 * activity and reach its package-private fields.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.res.ColorRes;
import lib.common.res.DrawableRes;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import base.core.util.common.DateUtil;
import lib.common.core.util.ToastUtils;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.dajy.bean.DaSelectAhListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description : 案号选择
 */
public class DaSelectAhActivity extends BaseListActivity<DaSelectAhListResponse.DaInfoBean> {

    SelectDialog confirmDialog;

    SelectDialog selectDialog;

    List<TsdmResponse.DataBean> caseAreas, caseTypes;

    /**
     * Filter values for loadData, which sends an empty string when any of them is null or empty.
     */
    String caseNo;
    /**
     * Assigned only in getHeaderView, and loadData reads its text with no null check, so the
     * header must be built before the first load.
     */
    TextView addressView;
    String partyFilter;
    String deptCode;
    /**
     * Set to the current year when the header is built; both requests fall back to the current
     * year whenever it is empty.
     */
    String year;
    /**
     * Position of the last accepted tap; -1 means nothing has been selected yet.
     */
    int selectedPos = -1;

    @Override
    protected String getTitleText() {
        // Registers the right-hand "选中" button as a side effect of supplying the title.
        setRightButton("选中", new SelectConfirmClickListener(this));
        return "案号选择";
    }

    final void loadDzList() {
        Map<String, String> params = new HashMap<>();
        params.put("fydm", getIntent().getStringExtra("fydm"));
        // An empty year, for example null before the header exists, becomes the current four-digit
        // year.
        params.put("nndd", TextUtils.isEmpty(year) ? DateUtil.formatNow("yyyy") : year);
        HttpClient.request(AppConfig.DAJY_URL + "/dajy/GetDaDz", params, new DaDzCallback(this, loadingDialog));
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the layout_* attributes on the row's root element are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(LayoutIds.item_dajy_xzah, null);
            viewHolder.tvAh = (TextView) convertView.findViewById(ViewIds.tv_ah);
            viewHolder.tvDsr = (TextView) convertView.findViewById(ViewIds.tv_dsr);
            viewHolder.tvAy = (TextView) convertView.findViewById(ViewIds.tv_ay);
            viewHolder.ivSelect = (ImageView) convertView.findViewById(ViewIds.iv_select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvAh.setText(dataList.get(position).getAH());
        viewHolder.tvDsr.setText(dataList.get(position).getDSR());
        viewHolder.tvAy.setText(dataList.get(position).getAY());

        // Both branches set the icon and the colour, so a recycled row never keeps the previous
        // row's look.
        if (dataList.get(position).isCheck()) {

            viewHolder.ivSelect.setImageResource(DrawableRes.clxz_list_select);
            viewHolder.tvAh.setTextColor(getResources().getColor(ColorRes.colorMain));

        } else {
            viewHolder.ivSelect.setImageResource(DrawableRes.clxz_list_unselect);
            viewHolder.tvAh.setTextColor(getResources().getColor(ColorRes.black));
        }

        return convertView;

    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, DaSelectAhListResponse.DaInfoBean itemData) {

        super.onItemClick(parent, view, position, id, itemData);

        // Only an SFSM of exactly "1" passes; any other value, null included, shows a toast and
        // leaves the current selection untouched.
        if (!"1".equals(itemData.getSFSM())) {
            ToastUtils.showShort("该档案未影像扫描，不能通过电子借阅方式进行借阅");
            return;
        }

        // Either flag equal to "Y" blocks the record, and again the selection is unchanged.
        if ("Y".equals(itemData.getJZDWLY()) || "Y".equals(itemData.getJZBYLY())) {
            ToastUtils.showShort("该档案禁止利用，不能查阅");
            return;
        }

        // Clearing every flag before checking the tapped one keeps a single checked record;
        // notifyListChanged then redraws the rows through getItemView.
        for (DaSelectAhListResponse.DaInfoBean item : dataList) {

            item.setCheck(false);
        }

        selectedPos = position;
        itemData.setCheck(true);
        notifyListChanged();

    }


    @Override
    protected void loadData(final boolean refresh) {

        Map params = new HashMap<>();
        params.put("fydm", getIntent().getStringExtra("fydm"));
        params.put("nndd", TextUtils.isEmpty(year) ? DateUtil.formatNow("yyyy") : year);
        params.put("dabm", TextUtils.isEmpty(deptCode) ? "" : deptCode);
        // Sends the address label's displayed text as it is, not a code.
        params.put("damc", addressView.getText());
        params.put("xh", TextUtils.isEmpty(caseNo) ? "" : caseNo);
        params.put("dsr", TextUtils.isEmpty(partyFilter) ? "" : partyFilter);
        // Asks for twenty rows per page, with the page number taken from the base class's
        // pageIndex; refresh is passed on to the callback unchanged.
        params.put("limit", "20");
        params.put("currentpage", String.valueOf(pageIndex));
        HttpClient.request(AppConfig.DAJY_URL + "/dajy/GetDaxxCx", params, new DaxxQueryCallback(this, refresh));

    }

    @Override
    protected View getHeaderView(ViewGroup parent) {

        // Passing the parent with attachToRoot false applies the header's layout params without
        // adding it to the parent here.
        final View topView = LayoutInflater.from(context).inflate(LayoutIds.layout_daajxz_top, parent, false);
        final EditText etPartyName = (EditText) topView.findViewById(ViewIds.et_dsr);
        final EditText etCaseNo = (EditText) topView.findViewById(ViewIds.et_xh);
        // 年度
        final TextView tvYear = (TextView) topView.findViewById(ViewIds.tv_nd);
        // 档案地址
        addressView = (TextView) topView.findViewById(ViewIds.tv_dz);
        // 查询
        LinearLayout llCx = (LinearLayout) topView.findViewById(ViewIds.ll_cx);

                //查询默认选中年份是本年度
        String currentYear = DateUtil.formatNow("yyyy");
        tvYear.setText(currentYear);
        // Seeds year so the first query already filters by the current year, matching the label.
        year = currentYear;
        // Each listener holds this activity; YearClickListener also gets the starting year and the
        // year label.
        tvYear.setOnClickListener(new YearClickListener(this, currentYear, tvYear));
        addressView.setOnClickListener(new AddressClickListener(this));
        llCx.setOnClickListener(new QueryClickListener(this, etPartyName, etCaseNo));

        return topView;
    }


    /**
     * Keeps a row's child views in its tag so getItemView skips findViewById when a row is
     * recycled.
     */
    static class ViewHolder {
        // 案号
        TextView tvAh;
        // 当事人
        TextView tvDsr;
        // 案由
        TextView tvAy;
        // 选中图标
        ImageView ivSelect;
    }


}
