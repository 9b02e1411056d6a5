/*
 * Runs when a row of the single-select dialog is picked. The picked position indexes the same list
 * the dialog was built from, and the form's second select row takes that entry's two fields. The
 * dialog is then dismissed.
 */
package account;

import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean;
import com.lanbenex.ssfw.root.activity.user.RegisterFrUserInfoActivity;
import com.lanbenex.ssfw.root.net.response.GetOrgTypeListResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import selectdialog.SingleSelectDialog;

/**
 * A kind of organisation picked in the dialog: the row shows it, the dialog closes.
 */
public final class OrgTypeSelectCallback implements Function2<Integer, SelectItemBean, Unit>
{
    public final RegisterFrUserInfoActivity activity;
    public final List<GetOrgTypeListResponse.DataBean> list;
    public final SingleSelectDialog dialog;

    @Override
    public Unit invoke(Integer position, SelectItemBean item)
    {
        // The item argument is not used, so position must be a valid index into list and the
        // dialog's rows must follow the list's order.
        GetOrgTypeListResponse.DataBean bean = this.list.get(position);
        this.activity.binding.secondSelect.setSelectValue(bean.getDwmc(), bean.getDwdm());
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public OrgTypeSelectCallback(RegisterFrUserInfoActivity activity, List<GetOrgTypeListResponse.DataBean> list, SingleSelectDialog dialog)
    {
        this.activity = activity;
        this.list = list;
        this.dialog = dialog;
    }
}
