/*
 * Shows a paged list of case progress records built from the inherited dataList of
 * JzcxResponse.DataBean rows. loadData posts the account and password fields, the page index and a
 * fixed page size to the wslacx endpoint and hands the reply to WslaCxLoadCallback. Both fields
 * start empty and are filled from UserInfo only in createHeaderView, so a load before the header
 * exists sends empty strings. After that, text watchers keep both fields equal to the two header
 * inputs. Each row shows the case fields, an optional first scxx entry and a status line, plus,
 * for some statuses, an edit icon whose listener receives the row position.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wsla.bean.JzcxResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

import java.util.HashMap;
import java.util.Map;

public class WslaCxListActivity extends BaseListActivity<JzcxResponse.DataBean> {

    private EditText searchEdit;
    private ImageView searchIcon;
    private EditText searchSfzhEdit;
    private ImageView searchSfzhIcon;
    /**
     * Sent as the account parameter; set from UserInfo when the header is built, then overwritten
     * on every edit of the first search box.
     */
    String account = "";
    /**
     * Sent as the passwd parameter; kept in step with the second search box the same way as
     * account.
     */
    String password = "";

    /**
     * Created in createHeaderView and null before it runs.
     */
    private UserInfo credentialStore;

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(LayoutIds.item_jzcx, null);
            viewHolder.ayText = convertView.findViewById(ViewIds.tv_ay);
            viewHolder.slfyText = convertView.findViewById(ViewIds.tv_slfy);
            viewHolder.sqrqText = convertView.findViewById(ViewIds.tv_sqrq);
            viewHolder.ssbdText = convertView.findViewById(ViewIds.tv_ssbd);
            viewHolder.ssqqText = convertView.findViewById(ViewIds.tv_ssqq);
            viewHolder.ztText = convertView.findViewById(ViewIds.tv_zt);
            viewHolder.ztKeyText = convertView.findViewById(ViewIds.tv_zt_key);
            viewHolder.scyjText = convertView.findViewById(ViewIds.tv_scyj);
            viewHolder.scyjlyText = convertView.findViewById(ViewIds.tv_scyjly);
            viewHolder.scyjKeyText = convertView.findViewById(ViewIds.tv_scyj_key);
            viewHolder.scyjlyKeyText = convertView.findViewById(ViewIds.tv_scyjly_key);
            viewHolder.editImage = convertView.findViewById(ViewIds.iv_cx_edit);
            // Lets the else branch skip the findViewById lookups on later binds of the same view.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.ayText.setText(dataList.get(position).getAjxx().getAyms());
        viewHolder.slfyText.setText(dataList.get(position).getAjxx().getFydm());
        viewHolder.sqrqText.setText(dataList.get(position).getAjxx().getSqrq());
        // String concatenation turns a null ssbd into the text null followed by the unit.
        viewHolder.ssbdText.setText(dataList.get(position).getAjxx().getSsbd() + "元");
        viewHolder.ssqqText.setText(dataList.get(position).getAjxx().getSsqq());
        // Only the first scxx entry is shown; the three checks cover a null list, an empty list
        // and a null first element, and all four related views hide together in any of those
        // cases.
        if (dataList.get(position).getScxx() != null && dataList.get(position).getScxx().size() > 0 && dataList.get(position).getScxx().get(0) != null) {
            viewHolder.scyjText.setVisibility(View.VISIBLE);
            viewHolder.scyjlyText.setVisibility(View.VISIBLE);
            viewHolder.scyjKeyText.setVisibility(View.VISIBLE);
            viewHolder.scyjlyKeyText.setVisibility(View.VISIBLE);
            viewHolder.scyjText.setText(dataList.get(position).getScxx().get(0).getScyj());
            viewHolder.scyjlyText.setText(dataList.get(position).getScxx().get(0).getScyjly());
        } else {
            viewHolder.scyjText.setVisibility(View.GONE);
            viewHolder.scyjlyText.setVisibility(View.GONE);
            viewHolder.scyjKeyText.setVisibility(View.GONE);
            viewHolder.scyjlyKeyText.setVisibility(View.GONE);
        }
        // Hidden first so a recycled row that showed the icon loses it when ztmc is empty and the
        // branch below is skipped.
        viewHolder.editImage.setVisibility(View.GONE);
        // TextUtils.isEmpty treats null and "" alike, so both hide the status pair.
        if (TextUtils.isEmpty(dataList.get(position).getAjxx().getZtmc())) {
            viewHolder.ztKeyText.setVisibility(View.GONE);
            viewHolder.ztText.setVisibility(View.GONE);
        } else {
            viewHolder.ztKeyText.setVisibility(View.VISIBLE);
            viewHolder.ztText.setVisibility(View.VISIBLE);
            viewHolder.ztText.setText(dataList.get(position).getAjxx().getZtmc());
            // Editing is offered for status 120 or a returned case, except for case type 24
            if (("120".equals(dataList.get(position).getAjxx().getZt()) ||
                    "退".equals(dataList.get(position).getAjxx().getZtmc())) && !String.valueOf(24).equals(dataList.get(position).getAjxx().getXtajlx())) {
                // Example: zt "120" with xtajlx "23" shows the icon, while the same row with
                // xtajlx "24" hides it. A new listener is set on every bind so a recycled icon
                // reports the current position.
                viewHolder.editImage.setVisibility(View.VISIBLE);
                viewHolder.editImage.setOnClickListener(new WslaCxEditClickListener(this, position));
            } else {
                viewHolder.editImage.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    protected void loadData(final boolean refresh) {
        // The postion key carries the inherited pageIndex, and pagerows fixes each page at 20
        // rows.
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);

        params.put("fydm", AppConfig.fydm);

        params.put("type", "4");
        params.put("account", account);
        params.put("passwd", password);
        params.put("postion", String.valueOf(pageIndex));
        params.put("pagerows", "20");
        // The callback gets this activity and the refresh flag; the reply is handled there, not in
        // this class.
        HttpClient.request(AppConfig.serverUrl + "/ssfw_app/app/wslacx",
                params, new WslaCxLoadCallback(this, refresh));
    }

    @Override
    protected View createHeaderView(ViewGroup parent) {
        // Must exist before the stored account and password are read below.
        credentialStore=new UserInfo(context);
        View headerView = LayoutInflater.from(context).inflate(LayoutIds.layout_wslacx_top, parent, false);
        searchEdit = headerView.findViewById(ViewIds.et_search_top);
        searchIcon = headerView.findViewById(ViewIds.iv_search);
        searchSfzhEdit = headerView.findViewById(ViewIds.et_search_top_sfzh);
        searchSfzhIcon = headerView.findViewById(ViewIds.iv_search_sfzh);

        // Inputs and fields both start from the stored values, so a load after the header is built
        // uses them without any typing.
        searchEdit.setText(credentialStore.getAccount());
        account = credentialStore.getAccount();
        searchSfzhEdit.setText(credentialStore.getPassword());
        password = credentialStore.getPassword();
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps account equal to the box text, so the next loadData sends what is typed
                // even without a search click.
                account = s.toString();
            }
        });
        searchIcon.setOnClickListener(new WslaCxSearchClickListener(this));
        searchSfzhEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for password with the second box.
                password = s.toString();
            }
        });
        searchSfzhIcon.setOnClickListener(new WslaCxSfzhSearchClickListener(this));

        return headerView;
    }

    @Override
    protected String getTitleText() {
        return "进展查询";
    }

    /**
     * Caches one row's views; one instance per inflated row, kept in its tag.
     */
    static class ViewHolder {
        TextView ayText;
        TextView slfyText;
        TextView sqrqText;
        TextView ssbdText;
        TextView ssqqText;
        TextView ztText;
        TextView ztKeyText;
        TextView scyjKeyText;
        TextView scyjlyKeyText;
        TextView scyjText;
        TextView scyjlyText;
        ImageView editImage;
    }
}
