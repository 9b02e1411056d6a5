package app.common.lib.util;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.lanbenex.ssfw_commonlib.util.StringUtil;

import java.util.List;

import base.core.util.common.EncodeUtil;

/**
 * The input checks of the forms under the names the screens use; the rules are those of
 * {@link StringUtil}. An ID card check gives "" for a valid number, else the reason.
 */
public class PhoneUtils extends StringUtil {

    public static boolean isMobile(String phone) {
        return isMobileNO(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isMobileNO(phone);
    }

    public static boolean isPhoneValid(String phone) {
        return isMobileNO(phone);
    }

    public static String checkIdCard(String idCard) {
        return isChinaIDCard(idCard);
    }

    public static String validateIdCard(String idCard) {
        return isChinaIDCard(idCard);
    }

    /** How many of digits, lower case, upper case and special characters the password holds (0-4). */
    public static int passwordStrength(String password) {
        return checkPasswordType(password);
    }

    public static int countCharTypes(String password) {
        return checkPasswordType(password);
    }

    /** 3 for a password that keeps the rule (at least three kinds of characters), else fewer. */
    public static int getPasswordLevel(String password) {
        return Math.min(checkPasswordType(password), 3);
    }

    /** "" for an id below 1. */
    public static String getString(Context context, int resId) {
        return getResourcesText(context, resId);
    }

    /** The content with the first place of each keyword (and every digit, if asked) coloured. */
    public static SpannableStringBuilder highlight(String content, List<String> keywords, int color, boolean digits) {
        return getGaoLiangText(content, keywords, color, digits);
    }

    public static String encode(String text) {
        return EncodeUtil.encode(text);
    }

    public static String decode(String text) {
        return EncodeUtil.decode(text);
    }
}
