/*
 * Adapts a phone-number callback to a Kotlin one-argument function for four screen classes. Each
 * constructor records a kind code for its screen type. invoke casts the argument to String, passes
 * it to setPhone on that screen's verification-code input, and returns null.
 */
package account;

import com.lanbenex.ssfw.root.activity.user.LoginActivity;
import com.lanbenex.ssfw.root.activity.user.RegisterAccountActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.WjMmActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.XgSjhActivity;

import kotlin.jvm.functions.Function1;

public final class PhoneSetterAction implements Function1 {

    /**
     * Set only by the constructors: 0 for LoginActivity, 1 for RegisterAccountActivity, 2 for
     * WjMmActivity and 3 for XgSjhActivity. invoke casts target by this code, so the two must
     * agree.
     */
    public final int kind;

    public final Object target;

    public PhoneSetterAction(LoginActivity target) {
        kind = 0;
        this.target = target;
    }

    public PhoneSetterAction(RegisterAccountActivity target) {
        kind = 1;
        this.target = target;
    }

    public PhoneSetterAction(WjMmActivity target) {
        kind = 2;
        this.target = target;
    }

    public PhoneSetterAction(XgSjhActivity target) {
        kind = 3;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        final int kind = this.kind;
        switch (kind) {
            case 0:
                if (true) {
                    final LoginActivity target = (LoginActivity) this.target;
                    // A non-String argument throws ClassCastException; a null argument is passed
                    // on unchanged.
                    String argNew = (String) arg;
                    target.binding.captchaInput.setPhone(argNew);
                }
                break;
            case 1:
                if (true) {
                    final RegisterAccountActivity target = (RegisterAccountActivity) this.target;
                    String argNew = (String) arg;
                    target.binding.captchaInput.setPhone(argNew);
                }
                break;
            case 2:
                if (true) {
                    final WjMmActivity target = (WjMmActivity) this.target;
                    String argNew = (String) arg;
                    target.binding.dxYzm.setPhone(argNew);
                }
                break;
            // Among the constructors, only the XgSjhActivity one (kind 3) leads here.
            default:
                if (true) {
                    final XgSjhActivity target = (XgSjhActivity) this.target;
                    String argNew = (String) arg;
                    target.binding.inputNewDxYzm.setPhone(argNew);
                }
        }
        return null;
    }

}
