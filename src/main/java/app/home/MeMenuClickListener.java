/*
 * Dispatches clicks on MeFragment's menu rows using the index fixed at construction. Index 0
 * builds a region list from comma-separated preference strings and opens a single-choice dialog,
 * whose selection goes to ChooserItemAction. Indexes 1 to 8 open account screens or a web page.
 * Every other index, including 9, opens a confirm dialog whose confirm action is WelcomeTask.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.savedstate.d_2;

import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean;
import com.lanbenex.ssfw.root.activity.user.grzx.BbXxActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.ShareActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.SsGzGzsActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.WdXxActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.XgMmActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.XgSjhActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.YyCxGzsActivity;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;

import app.web.ChooserItemAction;
import app.web.DismissDialogAction;
import dialog.ConfirmDialog;
import app.cytaza.FunNavigator;
import app.cytaza.UrlConstants;
import selectdialog.SingleSelectDialog;
import app.ui.WelcomeTask;
import app.util.UiUtils;

public final class MeMenuClickListener implements View.OnClickListener {
    public final int index;
    public final MeFragment owner;

    public MeMenuClickListener(MeFragment owner, int index) {
        this.index = index;
        switch (index) {
        default:
            this.owner = owner;
        }
    }

    @Override
    public final void onClick(View view) {
        switch(index) {
        case 0: {
            MeFragment owner = this.owner;
            ArrayList<SelectItemBean> list = new ArrayList<>();
            // A choice is offered only when the stored name list contains a comma, meaning at
            // least two entries. Otherwise the no_change_sf toast is shown.
            if (owner.prefs.prefs.getString("", "").contains(",")) {
                String[] sfNames = owner.prefs.prefs.getString("", "").split(",");
                String[] sfCodes = owner.prefs.prefs.getString("yhsfCodeList", "").split(",");
                String[] sfOthers = owner.prefs.prefs.getString("", "").split(",");
                // The three lists are paired by position. For example, names "A,B" with codes
                // "1,2" give items (A, 1) and (B, 2), each also carrying the matching entry of the
                // third list as its other value. This requires the code list and the third list to
                // have at least as many entries as the name list.
                for (int i = 0; i < sfNames.length; i++) {
                    SelectItemBean bean = new SelectItemBean(sfNames[i], sfCodes[i]);
                    bean.setOther(sfOthers[i]);
                    list.add(bean);
                }
                SingleSelectDialog selectDialog = new SingleSelectDialog(owner.context, list, true, false, owner.getString(R.string.please_select_sf));
                selectDialog.setOnItemClickListener(new ChooserItemAction(owner, selectDialog));
                selectDialog.show();
            } else {
                UiUtils.showToast(owner.getString(R.string.no_change_sf));
            }
            break;
        }
        case 1:
            d_2.f(this.owner.context, WdXxActivity.class);
            break;
        case 2: {
            Intent intent = new Intent(this.owner.context, YyCxGzsActivity.class);
            // Unlike the other rows, this one builds its own Intent so it can add the is_jump_qm
            // extra, and it starts the activity through ContextCompat.
            intent.putExtra("is_jump_qm", true);
            androidx.core.content.ContextCompat.startActivity(this.owner.context, intent, null);
            break;
        }
        case 3:
            d_2.f(this.owner.context, XgMmActivity.class);
            break;
        case 4:
            d_2.f(this.owner.context, XgSjhActivity.class);
            break;
        case 5:
            // The address list opens as a web page titled title_wddz, loaded from
            // UrlConstants.sdDzListUrl.
            FunNavigator.openWebPage(this.owner.context, this.owner.getString(R.string.title_wddz), UrlConstants.sdDzListUrl);
            break;
        case 6:
            d_2.f(this.owner.context, ShareActivity.class);
            break;
        case 7:
            d_2.f(this.owner.context, SsGzGzsActivity.class);
            break;
        case 8:
            d_2.f(this.owner.context, BbXxActivity.class);
            break;
        default:
            // This branch only builds and shows the dialog. Any further step happens in the cancel
            // and confirm listeners it is given.
            MeFragment fragment = this.owner;
            ConfirmDialog dialog = new ConfirmDialog(fragment.context, fragment.getString(R.string.me_tc_dl), fragment.getString(R.string.tip_tc_dl));
            dialog.setCancelListener(new DismissDialogAction(dialog, 6));
            dialog.setConfirmListener(new WelcomeTask(fragment, dialog));
            dialog.show();
        }
    }
}
