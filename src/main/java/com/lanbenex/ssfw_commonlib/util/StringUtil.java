/*
 * Text helpers for display and form input: coloring keywords and digits in a
 * SpannableStringBuilder, checking Chinese resident ID numbers, phone numbers and password
 * strength, and trimming with null handling. The ID check runs in order: length picks the date
 * positions, isValidDate checks the date, isNumber checks the digits, and getSum gives the
 * check-digit remainder for 18-character numbers. ID checks return an empty string when valid and
 * a message naming the first failing part otherwise.
 */
package com.lanbenex.ssfw_commonlib.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    /*
        高亮 关键字
     */
    public static SpannableStringBuilder getGaoLiangText(String content, List<String> guanjianci, int color,
                                                         boolean gaoliangShuzi) {
        // Null or empty content returns an empty builder with no spans. Each keyword colors only
        // its first occurrence, since indexOf returns the earliest match; keywords absent from
        // content are skipped.
        if (TextUtils.isEmpty(content))
            return new SpannableStringBuilder("");
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        if (guanjianci != null) {
            for (String key : guanjianci) {
                if (content.indexOf(String.valueOf(key)) >= 0) {
                    if (content.indexOf(String.valueOf(key)) >= 0) {
                        ForegroundColorSpan span = new ForegroundColorSpan(color);
                        sb.setSpan(span, content.indexOf(String.valueOf(key)),
                                content.indexOf(String.valueOf(key)) + String.valueOf(String.valueOf(key)).length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        if (gaoliangShuzi) {
            // Each character is matched alone against [0-9]*, so only ASCII 0 to 9 pass, and each
            // gets its own one-character span. Example: "ab12" colors positions 2 and 3.
            char[] chars = content.toCharArray();
            List<Integer> intList = new ArrayList<>();
            for (int i = 0; i < chars.length; i++) {
                Pattern pattern = Pattern.compile("[0-9]*");
                Matcher isNum = pattern.matcher(String.valueOf(chars[i]));
                if (isNum.matches()) {
                    intList.add(i);
                }
            }
            for (Integer cishu : intList) {
                sb.setSpan(new ForegroundColorSpan(color), cishu, cishu + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

    public static String getResourcesText(Context cons, int reId) {
        // A null context or an id below 1 yields an empty string without a resource lookup.
        if (cons == null || reId < 1) {
            return "";
        }

        return cons.getResources().getString(reId);
    }

    /**
     * 验证中国居民身份证是否合法
     * @param idCard 身份证
     * @return 验证信息
     */
    public static String isChinaIDCard(String idCard) {
        // idCard must be non-null because trim runs first. The date is checked before the digits,
        // so letters in the date positions report a date error. A 15-character number carries a
        // two-digit year and gets "19" in front, so "85" becomes 1985.
        idCard = idCard.trim();
        String Ai = "";
        if (idCard.length() == 15) {
            String year = idCard.substring(6, 8);// 年份
            String month = idCard.substring(8, 10);// 月份
            String day = idCard.substring(10, 12);// 日期
            String errInfo = isValidDate("19" + year, month, day);
            if (!"".equals(errInfo)) {
                return errInfo;
            }
        } else if (idCard.length() == 18) {
            String year = idCard.substring(6, 10);// 年份
            String month = idCard.substring(10, 12);// 月份
            String day = idCard.substring(12, 14);// 日期
            String errInfo = isValidDate(year, month, day);
            if (!"".equals(errInfo)) {
                return errInfo;
            }
        } else
            return "输入的身份证号码必须为15位或者18位！";

        if (idCard.length() == 18) {
            Ai = idCard.substring(0, 17);
            // Long.parseLong lets isNumber accept a leading + or -; the isDigit test on the first
            // character rejects it, so getSum can parse each of the 17 characters as one digit.
            if (!isNumber(Ai) || !Character.isDigit(Ai.charAt(0))) {
                return "身份证号码错误,前17位不能含有英文字母和全角数字！";
            }
            int codeSum = getSum(idCard);
            String checkCode;
            // Only remainder 2 maps to a letter, so only then is the last character upper-cased,
            // letting a lowercase x pass.
            if (codeSum == 2) {
                checkCode = idCard.substring(17, 18).toUpperCase();
            } else {
                checkCode = idCard.substring(17, 18);
            }
            // Remainders 0 to 10 map to 1, 0, X, 9, 8, 7, 6, 5, 4, 3, 2, covering every value
            // getSum can return. Example: a weighted sum of 167 gives 167 % 11 = 2, so the last
            // character must be X.
            switch (codeSum) {
                case 0:
                    if (!(("1").equals(checkCode)))
                        return "身份证好号码校验位错:最后一位应该为:1";
                    break;
                case 1:
                    if (!(("0").equals(checkCode)))
                        return "身份证好号码校验位错:最后一位应该为:0";
                    break;
                case 2:
                    if (!(("X").equals(checkCode)))
                        return "身份证好号码校验位错:最后一位应该为:X";
                    break;
                case 3:
                    if (!(("9").equals(checkCode)))
                        return "身份证好号码校验位错:最后一位应该为:9";
                    break;
                case 4:
                    if (!(("8").equals(checkCode)))
                        return "身份证好号码校验位错:最后一位应该为:8";
                    break;
                case 5:
                    if (!(("7").equals(checkCode)))
                        return "身份证好号码校验位错:最后一位应该为:7";
                    break;
                case 6:
                    if (!(("6").equals(checkCode)))
                        return "身份证好号码校验位错:最后一位应该为:6";
                    break;
                case 7:
                    if (!(("5").equals(checkCode)))
                        return "身份证好号码校验位错:最后一位应该为:5";
                    break;
                case 8:
                    if (!(("4").equals(checkCode)))
                        return "身份证好号码校验位错:最后一位应该为:4";
                    break;
                case 9:
                    if (!(("3").equals(checkCode)))
                        return "身份证好号码校验位错:最后一位应该为:3";
                    break;
                case 10:
                    if (!(("2").equals(checkCode)))
                        return "身份证好号码校验位错:最后一位应该为:2";
                    break;
            }
        } else {
            // The 15-character form has no check character; the whole string must parse as a long.
            if (!isNumber(idCard)) {
                return "身份证号码错误,前15位不能含有英文字母和全角数字！";
            }
        }
        return "";
    }

    /**
     * 验证日期是否有效
     * @param iYear 待验证日期(年)
     * @param iMonth 待验证日期(月 1-12)
     * @param iDate 待验证日期(日)
     * @return 验证信息 ,为空 代表有效日期
     */
    public static String isValidDate(String iYear, String iMonth, String iDate) {
        // Each part must parse as a number in range: year 1900 to 2200, month 1 to 12, day 1 to
        // 31, checked in that order. The day is not compared with the month's length, so 31 passes
        // in any month.
        if (isNumber(iYear) && Integer.parseInt(iYear) <= 2200 && Integer.parseInt(iYear) >= 1900) {
            if (!(isNumber(iMonth) && Integer.parseInt(iMonth) <= 12 && Integer.parseInt(iMonth) > 0)) {
                return "输入身份证号," + "月份" + iMonth + "非法！";
            }
            if (isNumber(iDate) && Integer.parseInt(iDate) <= 31 && Integer.parseInt(iDate) > 0) {
                return "";
            }else{
                return "输入身份证号," + "日期" + iDate + "非法！";
            }
        }else{
            return "输入身份证号," +"年度"+ iYear + "非法！";
        }
    }

    private static int getSum(String idCard) {
        // Weights 7, 9, 10, 5, 8, 4, 2, 1, 6, 3 repeat over positions 0 to 16, and the sum is
        // taken mod 11, so the result lies in 0 to 10.
        return ((Integer.parseInt(idCard.substring(0, 1)) * 7
                + Integer.parseInt(idCard.substring(1, 2)) * 9
                + Integer.parseInt(idCard.substring(2, 3)) * 10
                + Integer.parseInt(idCard.substring(3, 4)) * 5
                + Integer.parseInt(idCard.substring(4, 5)) * 8
                + Integer.parseInt(idCard.substring(5, 6)) * 4
                + Integer.parseInt(idCard.substring(6, 7)) * 2
                + Integer.parseInt(idCard.substring(7, 8)) * 1
                + Integer.parseInt(idCard.substring(8, 9)) * 6
                + Integer.parseInt(idCard.substring(9, 10)) * 3
                + Integer.parseInt(idCard.substring(10, 11)) * 7
                + Integer.parseInt(idCard.substring(11, 12)) * 9
                + Integer.parseInt(idCard.substring(12, 13)) * 10
                + Integer.parseInt(idCard.substring(13, 14)) * 5
                + Integer.parseInt(idCard.substring(14, 15)) * 8
                + Integer.parseInt(idCard.substring(15, 16)) * 4
                + Integer.parseInt(idCard.substring(16, 17)) * 2) % 11);
    }

    /**
     * 判断是数字 包括全角数字
     * @param orginStr 待验证字符
     * @return
     */
    public static boolean isNumber(String orginStr) {
        // Long.parseLong also accepts a leading sign and digits that Character.digit recognizes,
        // such as full-width ones; null, empty text, spaces and values beyond the long range give
        // false.
        try {
            Long.parseLong(orginStr);
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /**
     *判断密码安全强度
     *@param pw
     *@return 安全强度 0最差,4最强
     */
    public static int checkPasswordType(String pw) {
    	// One point each for a digit, a lowercase letter, an uppercase letter and a special
    	// character, giving 0 to 4; length does not count. Example: "abC1" scores 3, "abC1!"
    	// scores 4.
    	int safety=0;
    	if(TextUtils.isEmpty(pw)){
    		return safety;
    	}
    	boolean containZifu = pw.matches(".*[0-9]+.*");//字符(0-9)
        boolean containszifuxiao = pw.matches(".*[a-z]+.*");//字符(a-z)
        boolean containszifudaxie = pw.matches(".*[A-Z]+.*");//字符(A-Z)
        boolean containszifutese = isSpecialChar(pw);//特殊字符[_`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t
        if(containZifu){
        	safety++;
        }
        if(containszifuxiao){
        	safety++;
        }
        if(containszifudaxie){
        	safety++;
        }
        if(containszifutese){
        	safety++;
        }
        return safety;
    }
    /**
     * 判断是否含有特殊字符
     * @param str
     * @return true为包含，false为不包含
     */
    public static boolean isSpecialChar(String str) {
    	// The class includes a space and both ASCII and full-width punctuation, plus newline,
    	// carriage return and tab; find() needs only one such character anywhere.
    	String regEx = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }
    /**
     * @功能：手机号码正则
     * @return true/false
     */
    public static boolean isMobileNO(String mobiles) {
        // Requires exactly 11 characters: a listed three-character prefix then 8 digits. Example:
        // "13812345678" matches via 13[0-9]; "12812345678" fails.
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles
                    .matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$");
    }

    /**
     * @功能：去掉字符串前后的空字符
     */
    public static String trimObj(Object str) {
        // Any object is turned into text with toString; null and text equal to "null" after
        // trimming both become an empty string.
        if (str == null)
            return "";
        String str2 = str.toString().trim();
        if ("null".equals(str2)) {
            return "";
        }
        return str2;
    }

    /**
     * @功能：去掉字符串前后的空字符，并判断是否为null字符串
     */
    public static String trim(String str) {
        // Same rules as trimObj for a String: null and " null " both become an empty string.
        if (str == null)
            return "";
        String str2 = str.trim();
        if ("null".equals(str2)) {
            return "";
        }
        return str.trim();
    }

}
