package account;

import com.lanbenex.ssfw.root.activity.user.RegisterUserInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Told when a select row of the person's info form is chosen: the two dates (0, 1) keep their
 * value in their row; the user type (2) and the kind of ID (3) change which fields show.
 */
public final class UserInfoDateAction implements Function0<Unit>
{
    public final RegisterUserInfoActivity activity;
    public final int type;

    @Override
    public Unit invoke()
    {
        if (this.type == 2 || this.type == 3)
        {
            this.activity.updateFieldVisibility();
        }
        return Unit.INSTANCE;
    }

    public UserInfoDateAction(RegisterUserInfoActivity activity, int type)
    {
        this.activity = activity;
        this.type = type;
    }
}
