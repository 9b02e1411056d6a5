/*
 * Receives the region tree and loads its top level into the province picker. On a usable response
 * it keeps the full list on the activity as regionList, which SdDzAreaUpdater later walks to fill
 * the city and district pickers. It maps each top-level entry to a SelectItemBean, with getMc as
 * the label and getXzqh as the code.
 */
package app.evravan;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.fast_ui.item_view.select.BaseSelectView;
import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean;
import com.lanbenex.ssfw.root.activity.business.SdDzAddActivity;
import com.lanbenex.ssfw.root.net.response.GetXzQhListResponse;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;
import java.util.Iterator;

import callback.ChainedCallback;
import event.listener.OnEventListener;

public class SdDzAreaResponseCallback extends ChainedCallback {

    public final SdDzAddActivity activity;

    public SdDzAreaResponseCallback(SdDzAddActivity activity, OnEventListener listener, Integer loadingViewResId) {
        super(listener, loadingViewResId);
        this.activity = activity;
    }

    @Override
    public void handle(Object stateObj) {
        GetXzQhListResponse stateList = (GetXzQhListResponse) stateObj;

        // A null, failed, null-data or empty-data response shows the fetch-error tip and leaves
        // regionList and the picker unchanged.
        if (stateList == null || !stateList.isSuccessful() || stateList.getData() == null || stateList.getData().isEmpty()) {
            CommonResponse.dealErrTip(stateList, activity.getString(R.string.tip_get_data_err));
            return;
        }

        // The whole tree is kept, children included, so the lower levels can be built later
        // without another request.
        activity.regionList = stateList.getData();

        ArrayList<SelectItemBean> users = new ArrayList<>();
        Iterator<GetXzQhListResponse.DataBean> stateIterator = activity.regionList.iterator();
        while (stateIterator.hasNext()) {
            GetXzQhListResponse.DataBean state = stateIterator.next();
            SelectItemBean itemBean = new SelectItemBean(state.getMc(), state.getXzqh());
            users.add(itemBean);

        }

        BaseSelectView selectView = activity.binding.provinceSelect;
        // The needRefresh flag is read before the list is replaced and written back afterward, so
        // after the call it holds its earlier value whatever setMSelectListData does to it.
        boolean needRefresh = selectView.getNeedRefresh();

        selectView.setMSelectListData(users);
        selectView.setNeedRefresh(needRefresh);
    }
}
