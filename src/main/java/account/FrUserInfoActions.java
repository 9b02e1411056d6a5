package account;

import app.net.ApiService;
import app.repository.NetRepository;
import app.ui.holder2.PhotoFormHolder;
import app.util.UiUtils;
import com.lanbenex.ssfw.root.activity.user.RegisterFrUserInfoActivity;
import com.lanbenex.common.model.NullRequest;
import com.lanbenex.susong.sz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The legal person's form's select rows: a click on the province (2), city (4) or district (0)
 * asks the server for its list (the city's and district's under the row above, which must be
 * chosen first); a click on the kind of organisation (6) shows the organisations' kinds (asked for
 * once). A chosen province (3) or city (5) clears the rows under it; a chosen district (1) keeps
 * its value.
 */
public final class FrUserInfoActions implements Function0
{
    public final RegisterFrUserInfoActivity activity;
    public final int type;

    @Override
    public Object invoke()
    {
        PhotoFormHolder binding = this.activity.binding;
        switch (this.type)
        {
            case 0:
                if (binding.fourthSelect.getSelectCode().isEmpty())
                {
                    UiUtils.showToast(this.activity.getString(R.string.tip_please_select) + binding.fourthSelect.getKeyName());
                }
                else
                {
                    this.activity.loadRegionList(binding.fourthSelect.getSelectCode(), 2);
                }
                return Boolean.TRUE;
            case 2:
                this.activity.loadRegionList("", 0);
                return Boolean.TRUE;
            case 3:
                binding.fourthSelect.setSelectValue("", "");
                binding.firstSelect.setSelectValue("", "");
                return Unit.INSTANCE;
            case 4:
                if (binding.thirdSelect.getSelectCode().isEmpty())
                {
                    UiUtils.showToast(this.activity.getString(R.string.tip_please_select) + binding.thirdSelect.getKeyName());
                }
                else
                {
                    this.activity.loadRegionList(binding.thirdSelect.getSelectCode(), 1);
                }
                return Boolean.TRUE;
            case 5:
                binding.firstSelect.setSelectValue("", "");
                return Unit.INSTANCE;
            case 6:
                if (this.activity.orgTypeList != null)
                {
                    this.activity.showOrgTypePicker(this.activity.orgTypeList, binding.secondSelect.getKeyName(), "");
                }
                else
                {
                    NetRepository repository = (NetRepository) this.activity.viewModel.netModel;
                    if (repository != null)
                    {
                        repository.execute(((ApiService) repository.service).getOrgTypeList(new NullRequest()), this.activity.viewModel.orgTypeList);
                    }
                }
                return Boolean.TRUE;
            default:
                return Unit.INSTANCE;
        }
    }

    public FrUserInfoActions(RegisterFrUserInfoActivity activity, int type)
    {
        this.activity = activity;
        this.type = type;
    }
}
