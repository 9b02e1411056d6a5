// Stand-in for the face SDK's identity-number check (the obfuscated b.e.b.e package of the WeBank
// face SDK, which no registry serves): the project's own check, StringUtil.isChinaIDCard, does it.
package b.e.b.e;

import com.lanbenex.ssfw_commonlib.util.StringUtil;

public class a_2 {

    /** The number itself when it is a valid id card number, else the reason it is not. */
    public static String a(String idNumber) {
        String error = StringUtil.isChinaIDCard(idNumber);
        return error.isEmpty() ? idNumber : error;
    }
}
