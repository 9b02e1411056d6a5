package com.lanbenex.ssfw_business.wsjf.activity;

/** The fee lists' answer over the certificate-checked connection; handled as {@link ListCallback}. */
class CertListCallback extends ListCallback {
    CertListCallback(WsjfListActivity activity, boolean isClear) {
        super(activity, isClear);
    }
}
