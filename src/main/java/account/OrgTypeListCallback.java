/*
 * Takes the answer to the organisation-kind request. When it succeeds, it keeps the list on the
 * activity and opens the picker with it. A failed or null answer shows the server's tip instead,
 * with the loading-failure text as the fallback.
 */
package account;

import callback.ChainedCallback;
import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.activity.user.RegisterFrUserInfoActivity;
import com.lanbenex.ssfw.root.net.response.GetOrgTypeListResponse;
import com.lanbenex.susong.sz.R;
import event.listener.OnEventListener;

/**
 * The organisations' kinds from the server: kept on the screen and offered in a picker.
 */
public class OrgTypeListCallback extends ChainedCallback
{
    public final RegisterFrUserInfoActivity activity;

    @Override
    public void handle(Object result)
    {
        GetOrgTypeListResponse response = (GetOrgTypeListResponse) result;
        if (response != null && response.isSuccessful())
        {
            // Kept on the activity so that the next click on the row opens the picker from this
            // list instead of asking the server again.
            this.activity.orgTypeList = response.getData();
            this.activity.showOrgTypePicker(response.getData(), this.activity.binding.secondSelect.getKeyName(), "");
        }
        else
        {
            CommonResponse.dealErrTip(response, this.activity.getString(R.string.loading_fail));
        }
    }

    public OrgTypeListCallback(RegisterFrUserInfoActivity activity, OnEventListener eventListener, Integer priority)
    {
        super(eventListener, priority);
        this.activity = activity;
    }
}
