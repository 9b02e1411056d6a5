package com.lanbenex.susong.root.newmain.activity;

import com.lanbenex.susong.root.view.SingleSelectView;

/** An SMS code is sent only for a phone number and a right picture code. */
class DxCodeClickListener implements SingleSelectView.ClickInterceptor {

    private final NewRegisterActivity activity;

    DxCodeClickListener(NewRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean allowClick() {
        return activity.phoneInput.validate() && activity.smsCodeView.validate();
    }
}
