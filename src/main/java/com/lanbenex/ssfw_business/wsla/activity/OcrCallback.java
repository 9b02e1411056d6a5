/*
 * Turns the evidence analysis answer for WslaActivity into shared WslaCache state that later steps
 * read. The case facts are written into the cached SqrxxBean, and each analysed party becomes a
 * DsrDlrBean placed in the applicant or respondent list. Every outcome, whether success, error
 * code or network failure, ends in activity.nextStep(). The progress dialog is closed in onFinish.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.app.Dialog;
import android.text.TextUtils;

import com.lanbenex.ssfw_business.wsla.bean.DsrDlrBean;
import com.lanbenex.ssfw_business.wsla.bean.OCRResponse;
import com.lanbenex.ssfw_business.wsla.bean.SqrxxBean;
import com.lanbenex.ssfw_business.wsla.data.WslaCache;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import lib.common.core.util.ToastUtils;

/**
 * What the evidence analysis read from the materials (code "0"): the application's facts and the
 * parties (ssdw ending -1 applicants, -2 respondents) go into the cache for the next steps to
 * show. The filing moves on either way; without a result the user fills the steps in.
 */
class OcrCallback extends BaseHttpRequestCallback<OCRResponse> {

    private final WslaActivity activity;
    private final Dialog dialog;

    OcrCallback(WslaActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(OCRResponse response) {
        // Only the first element of data is used. An empty list counts as no result.
        if ("0".equals(response.getCode()) && response.getData() != null && !response.getData().isEmpty()) {
            OCRResponse.DataBean data = response.getData().get(0);
            // The bean from the cache is filled through its setters. With no wslaAj, its fields
            // keep whatever they held before.
            SqrxxBean sqrxx = WslaCache.getSqrxxBean();
            if (data.getWslaAj() != null) {
                sqrxx.setSsyly(data.getWslaAj().getSsyly());
                // The request items (ssqq) are taken from the analysis field sqsx.
                sqrxx.setSsqq(data.getWslaAj().getSqsx());
                sqrxx.setZxyjwh(data.getWslaAj().getZxyjwh());
                sqrxx.setZxyjdw(data.getWslaAj().getZxyjdw());
            }
            if (data.getDsrs() != null) {
                // Both lists are cleared only when dsrs is present, so a result without parties
                // keeps the parties already entered.
                WslaCache.getYgList().clear();
                WslaCache.getBgList().clear();
                for (OCRResponse.DataBean.DsrsBean dsr : data.getDsrs()) {
                    DsrDlrBean bean = new DsrDlrBean();
                    bean.setLx(dsr.getLx());
                    bean.setLxmc(dsr.getLxmc());
                    // The analysis name mc and number sfzhm map to xm and zjhm. Nationality, id
                    // type and political affiliation are not filled from the analysis.
                    bean.setXm(dsr.getMc());
                    bean.setZjhm(dsr.getSfzhm());
                    bean.setLxdh(dsr.getLxdh());
                    bean.setDz(dsr.getDz());
                    bean.setCsrq(dsr.getCsrq());
                    bean.setXb(dsr.getXb());
                    bean.setXbmc(dsr.getXbmc());
                    bean.setMz(dsr.getMz());
                    bean.setMzmc(dsr.getMzmc());
                    bean.setYzbm(dsr.getYzbm());
                    bean.setFddbr(dsr.getFddbr());
                    bean.setDbrzjzl(dsr.getDbrzjzl());
                    bean.setDbrzjhm(dsr.getDbrzjhm());
                    bean.setZzjgdm(dsr.getZzjgdm());
                    String ssdw = dsr.getSsdw();
                    // An ssdw such as "ab-2" makes a respondent. A null or empty ssdw, or any
                    // other ending, falls to the applicants.
                    if (!TextUtils.isEmpty(ssdw) && ssdw.endsWith("-2")) {
                        WslaCache.getBgList().add(bean);
                    } else {
                        WslaCache.getYgList().add(bean);
                    }
                }
            }
            // Set only when a usable result has been written into the cache.
            WslaCache.isDoOCRING = true;
        } else {
            ToastUtils.show(TextUtils.isEmpty(response.getMsg()) ? "未识别到材料内容" : response.getMsg());
        }
        // Reached after a bad code as well, so the filing moves on even when nothing was read.
        activity.nextStep();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("智能分析失败，请手动填写");
        activity.nextStep();
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
