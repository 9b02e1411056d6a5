/*
 * Cascades the province, city and district selectors over the activity's regionList tree, with one
 * behavior per type. Type 1 fills and opens the city picker with the children of the selected
 * province. Type 0 clears the city and district, and type 2 clears the district. Any other type
 * fills and opens the district picker with the children of the selected city inside the selected
 * province. The picker cases return Boolean.TRUE and the clearing cases return null. regionList
 * must already be set by SdDzAreaResponseCallback, because it is iterated without a null check.
 */
package app.evravan;

import com.lanbenex.fast_ui.item_view.select.SingleSelectView;
import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean;
import com.lanbenex.ssfw.root.activity.business.SdDzAddActivity;
import com.lanbenex.ssfw.root.net.response.GetXzQhListResponse;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class SdDzAreaUpdater implements Function0 {

    public final int type;
    public final SdDzAddActivity activity;

    public SdDzAreaUpdater(SdDzAddActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        switch (type) {
            case 1:
                SdDzAddActivity activity = this.activity;
                int flag = SdDzAddActivity.DEFAULT_FLAG;

                // If the province selector fails validate(""), no list is built and no picker
                // opens, but TRUE is still returned.
                if (activity.binding.provinceSelect.validate("")) {
                    Iterator<GetXzQhListResponse.DataBean> shiIterator = activity.regionList.iterator();
                    while (shiIterator.hasNext()) {
                        GetXzQhListResponse.DataBean shiBean = shiIterator.next();
                        // Top-level entries are matched on their code against the selected
                        // province code. A match with null or empty children is passed over, so no
                        // city picker opens for it.
                        if (activity.binding.provinceSelect.getSelectCode().equals(shiBean.getXzqh()) && shiBean.getChildren() != null && !shiBean.getChildren().isEmpty()) {
                            // Example: a province whose children are A and B gives two
                            // SelectItemBeans, each labeled with its getMc name and keyed by its
                            // getXzqh code.
                            ArrayList<SelectItemBean> users = new ArrayList<>();

                            Iterator<GetXzQhListResponse.DataBean> quIterator = shiBean.getChildren().iterator();
                            while (quIterator.hasNext()) {
                                GetXzQhListResponse.DataBean quBean = quIterator.next();
                                SelectItemBean itemBean = new SelectItemBean(quBean.getMc(), quBean.getXzqh());
                                users.add(itemBean);

                            }

                            SingleSelectView selectView = activity.binding.citySelect;
                            // As with the province list, needRefresh is saved and restored around
                            // replacing the data.
                            boolean needRefresh = selectView.getNeedRefresh();
                            selectView.setMSelectListData(users);
                            selectView.setNeedRefresh(needRefresh);

                            selectView.showPicker();
                            // Stops at the first matching province, so a duplicate code later in
                            // the list is never used.
                            break;
                        }
                    }

                }

                return Boolean.TRUE;

            // The default branch covers every type except 0, 1 and 2, and it runs a two-level
            // search. It first finds the province by code, then finds the city by code among that
            // province's children, and it lists the city's children as districts.
            default:
                activity = this.activity;
                flag = SdDzAddActivity.DEFAULT_FLAG;

                if (activity.binding.citySelect.validate("")) {
                    Iterator<GetXzQhListResponse.DataBean> shiIterator = activity.regionList.iterator();
                    regionLoop:
                    while (shiIterator.hasNext()) {
                        GetXzQhListResponse.DataBean shiBean = shiIterator.next();
                        if (activity.binding.provinceSelect.getSelectCode().equals(shiBean.getXzqh()) && shiBean.getChildren() != null && !shiBean.getChildren().isEmpty()) {

                            Iterator<GetXzQhListResponse.DataBean> quIterator = shiBean.getChildren().iterator();
                            while (quIterator.hasNext()) {
                                GetXzQhListResponse.DataBean quBean = quIterator.next();
                                // A city with no children is skipped, so the district picker stays
                                // closed for it.
                                if (activity.binding.citySelect.getSelectCode().equals(quBean.getXzqh()) && quBean.getChildren() != null && !quBean.getChildren().isEmpty()) {
                                    ArrayList<SelectItemBean> users = new ArrayList();

                                    Iterator<GetXzQhListResponse.DataBean> xianIterator = quBean.getChildren().iterator();
                                    while (xianIterator.hasNext()) {
                                        GetXzQhListResponse.DataBean map = xianIterator.next();
                                        SelectItemBean bean = new SelectItemBean(map.getMc(), map.getXzqh());
                                        users.add(bean);

                                    }

                                    SingleSelectView selectView = activity.binding.districtSelect;
                                    boolean needRefresh = selectView.getNeedRefresh();

                                    selectView.setMSelectListData(users);
                                    selectView.setNeedRefresh(needRefresh);

                                    selectView.showPicker();
                                    // The labeled break leaves both loops after the first full
                                    // match.
                                    break regionLoop;
                                }
                            }
                        }
                    }

                }

                return Boolean.TRUE;

            case 2:
                activity = this.activity;
                flag = SdDzAddActivity.DEFAULT_FLAG;

                // Clearing only the district keeps the province and city choices as they are.
                activity.binding.districtSelect.clearValue();
                return null;
            case 0:
                activity = this.activity;
                flag = SdDzAddActivity.DEFAULT_FLAG;

                // The city and district are both cleared, because a district code is only
                // meaningful under the city it came from.
                activity.binding.citySelect.clearValue();
                activity.binding.districtSelect.clearValue();
                return null;

        }

    }
}
