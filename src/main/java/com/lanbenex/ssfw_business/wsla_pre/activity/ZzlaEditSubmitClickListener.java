/*
 * Builds the filing JSON from a validated form and hands it to the activity's address confirmation
 * dialog; nothing is sent from here.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.common.AppConfig;

/**
 * "提交": a complete form becomes the filing's data (JSON), which waits for the user to confirm
 * the delivery address.
 */
class ZzlaEditSubmitClickListener implements View.OnClickListener {

    private final ZzlaEditActivity activity;

    ZzlaEditSubmitClickListener(ZzlaEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.validateInput()) {
            return;
        }
        // An ordered JSONObject, so the keys keep this insertion order in the QR data.
        JSONObject data = new JSONObject(true);
        data.put("fydm", activity.courtView.getTag());
        data.put("cid", AppConfig.cid);
        data.put("ajlx", activity.caseTypeView.getTag());
        data.put("xm", activity.nameInput.getText().toString());
        data.put("sjhm", activity.phoneInput.getText().toString());
        data.put("sfzhm", activity.idNumberInput.getText().toString());
        data.put("xb", activity.genderView.getText().toString());
        // The empty string forces string joining of the CharSequence values; the four parts are
        // joined with no separator.
        data.put("hjdz", activity.provinceView.getText() + "" + activity.cityView.getText()
                + activity.districtView.getText() + activity.detailAddressInput.getText());
        // With no address held, the sddz key is left out entirely.
        if (activity.addressData != null) {
            data.put("sddz", activity.addressData.getSddz());
        }
        activity.showAddressConfirmDialog(data.toJSONString());
    }
}
