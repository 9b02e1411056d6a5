/*
 * Static helpers for form text: colouring keywords and digits in a string, formatting and parsing
 * dates with SimpleDateFormat patterns, and checking phone and ID card numbers. compareDate is
 * built on parseToMillis. checkIdCard relies on validateDate for the birth date and on isNumeric
 * for digit checks. The validators report failure by returning a message and success by returning
 * an empty string, so callers test the result for emptiness instead of catching exceptions.
 */
package app.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtils {

    public static String cachedText;
    public static int cachedValue;

    ///////////////////////////////////// 高亮显示 ///////////////////////////////////////
    public static SpannableStringBuilder highlightKeywords(String text, List<String> keywordList,
                                                           int color, boolean highlightNumber) {
        // Empty or null text returns an empty builder. Otherwise spans are placed on a builder
        // that copies the text, and the original string is only read to find positions.
        if(TextUtils.isEmpty(text)) return new SpannableStringBuilder("");
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        if (keywordList != null) {
            // Each keyword colours only its first occurrence. For text "a-a" and keyword "a",
            // indexOf gives start 0 and end 1, so only index 0 is coloured. Keywords that do not
            // appear add no span.
            for (String keyword : keywordList) {
                ForegroundColorSpan colorSpan = null;
                if (text.indexOf(String.valueOf(keyword)) >= 0) {
                    if (text.indexOf(String.valueOf(keyword)) >= 0) {
                        //开始选择哪几个字体要变颜色
                        colorSpan = new ForegroundColorSpan(color);
                        int start = text.indexOf(String.valueOf(keyword));
                        int end = text.indexOf(String.valueOf(keyword)) + String.valueOf(keyword).length();
                        span.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

        if(highlightNumber){
            // Every character matching [0-9] gets its own one-character span in the same colour,
            // on top of any keyword spans. For "ab12", indices 2 and 3 are collected and coloured.
            char[] cs = text.toCharArray();
            List<Integer> numbers = new ArrayList<>();
            for (int i = 0; i < cs.length; i++) {
                String regEx = "[0-9]*";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(String.valueOf(cs[i]));
                if (m.matches()) {
                    // 记录数字字符的下标
                    numbers.add(Integer.valueOf(i));

                }
            }
            for (Integer value : numbers) {
                ForegroundColorSpan colorSpan = null;
                //设置颜色  
                colorSpan = new ForegroundColorSpan(color);
                span.setSpan(colorSpan, value, value + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
        return span;
    }


    ///////////////////////////////////// 数字时间格式化 ///////////////////////////////////////
    public static String formatCurrentTime(String pattern) {
        // Passes the current clock time to formatTimestamp.
        return formatTimestamp(System.currentTimeMillis(), pattern);
    }

    //获取指定time戳时间部分
    public static String formatTimestamp(long timestamp, String pattern) {
        // Uses the default locale and the default time zone, so the same timestamp can format
        // differently on devices with other settings.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return formatter.format(calendar.getTime());
    }

    public static long parseToMillis(String dateStr, String pattern) {
        // A string that does not fit the pattern is logged and yields 0L, the same value as the
        // epoch instant, so callers cannot tell a failure from that instant.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(formatter.parse(dateStr));
            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static int compareDate(String a, String b, String pattern) {
        // Both strings go through parseToMillis, so an unparseable string counts as 0 and orders
        // before any later date. The result is 1, 0 or -1, never the difference.
        long am = parseToMillis(a, pattern);
        long bm = parseToMillis(b, pattern);
        if (am == bm) {
            return 0;
        }
        return (am > bm) ? 1 : -1;
    }

    ///////////////////////////////////// 身份证 ///////////////////////////////////////
    public static boolean isPhoneNumber(String phone) {
        // Only emptiness, a leading "1" and a length of 11 are checked; the other characters are
        // not inspected.
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return phone.startsWith("1") && phone.length() == 11;
    }

    public static boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 出生日期验证
     *
     * @param strYear  年份
     * @param strMonth 月份
     * @param strDay   日期
     * @return 验证日期Y-M-D格式是否合法，如果不合法返回错误提示信息
     * 如果合法则返回空。
     */
    public static String validateDate(String strYear, String strMonth,
                                       String strDay) {
        // Checks the year, then the month, then the day, and returns the message for the first
        // part that fails. Each part must be numeric, with year 1900 to 2200, month 1 to 12 and
        // day 1 to 31 whatever the month.
        if (isNumeric(strYear)) {
            // 判断年
            if (Integer.parseInt(strYear) > 2200 || Integer.parseInt(strYear) < 1900) {
                return "输入身份证号,年度" + strYear + "非法！";
            }
        } else {
            return "输入身份证号,年度" + strYear + "非法！";
        }
        if (isNumeric(strMonth)) {
            // 判断月
            if (Integer.parseInt(strMonth) > 12 || Integer.parseInt(strMonth) <= 0) {
                return "输入身份证号,月份" + strMonth + "非法！";
            }
        } else {
            return "输入身份证号,月份" + strMonth + "非法！";
        }
        if (isNumeric(strDay)) {
            // 判断日
            if (Integer.parseInt(strDay) > 31 || Integer.parseInt(strDay) <= 0) {
                return "输入身份证号,日期" + strDay + "非法！";
            }
        } else {
            return "输入身份证号,日期" + strDay + "非法！";
        }

        return "";
    }

    /**
     * 身份证号码验证。号码为15位或18位；先校验其中的出生日期码。
     * 18位号码由十七位数字本体码和一位校验码组成：
     * （1）十七位数字本体码加权求和 S = Sum(Ai * Wi), i = 0, , 16，Wi: 7 9 10 5 8 4 2 1 6 3 7 9 10 5 8 4 2
     * （2）计算模 Y = mod(S, 11)
     * （3）通过模得到对应的校验码 Y: 0 1 2 3 4 5 6 7 8 9 10 校验码: 1 0 X 9 8 7 6 5 4 3 2
     *
     * @param card 输入的身份证号码
     * @return 验证成功返回空字符串；验证失败返回失败错误提示。
     */
    public static String checkIdCard(String card) {
        // card must be non-null. After trimming, the length picks the layout. With 15 characters,
        // positions 6 to 7 hold a two-digit year (prefixed with "19"), 8 to 9 the month and 10 to
        // 11 the day. With 18 characters, 6 to 9 hold the year, 10 to 11 the month and 12 to 13
        // the day. Any other length fails at once.
        String cardNumber = card.trim();
        if (cardNumber.length() == 15) {
            String provinceStr = validateDate("19" + cardNumber.substring(6, 8),
                    cardNumber.substring(8, 10), cardNumber.substring(10, 12));
            if (!"".equals(provinceStr)) {
                return provinceStr;
            }
        } else if (cardNumber.length() == 18) {
            String provinceStr = validateDate(cardNumber.substring(6, 10),
                    cardNumber.substring(10, 12), cardNumber.substring(12, 14));
            if (!"".equals(provinceStr)) {
                return provinceStr;
            }
        } else {
            return "输入的身份证号码必须为15位或者18位！";
        }
        // The date check runs first, so a non-numeric date part is reported before the digit
        // checks below. For 18 characters, the first 17 must be digits and the last is compared
        // with the computed check code.
        if (cardNumber.length() == 18) {
            String checkCode;
            String inputYZM = cardNumber.substring(17, 18);

            String strCheck = cardNumber.substring(0, 17);
            if (!isNumeric(strCheck) || !TextUtils.isDigitsOnly(strCheck)) {
                return "身份证号码错误,前17位不能含有英文字母和全角数字！";
            }
            // Weighted sum of the first 17 digits, using one parseInt per single-character
            // substring and the weights from the method's doc comment.
            int YZ = (Integer.parseInt(cardNumber.substring(0, 1)) * 7)
                    + (Integer.parseInt(cardNumber.substring(1, 2)) * 9)
                    + (Integer.parseInt(cardNumber.substring(2, 3)) * 10)
                    + (Integer.parseInt(cardNumber.substring(3, 4)) * 5)
                    + (Integer.parseInt(cardNumber.substring(4, 5)) * 8)
                    + (Integer.parseInt(cardNumber.substring(5, 6)) * 4)
                    + (Integer.parseInt(cardNumber.substring(6, 7)) * 2)
                    + (Integer.parseInt(cardNumber.substring(7, 8)) * 1)
                    + (Integer.parseInt(cardNumber.substring(8, 9)) * 6)
                    + (Integer.parseInt(cardNumber.substring(9, 10)) * 3)
                    + (Integer.parseInt(cardNumber.substring(10, 11)) * 7)
                    + (Integer.parseInt(cardNumber.substring(11, 12)) * 9)
                    + (Integer.parseInt(cardNumber.substring(12, 13)) * 10)
                    + (Integer.parseInt(cardNumber.substring(13, 14)) * 5)
                    + (Integer.parseInt(cardNumber.substring(14, 15)) * 8)
                    + (Integer.parseInt(cardNumber.substring(15, 16)) * 4)
                    + (Integer.parseInt(cardNumber.substring(16, 17)) * 2);
            // The remainder selects the expected last character. For example, seventeen 1s give a
            // sum of 100 and a remainder of 1, so the last character must be "0".
            int remainder = YZ % 11;
            if (remainder == 0) {
                checkCode = "1";
                if (!checkCode.equals(inputYZM)) {
                    return "身份证好号码校验位错:最后一位应该为:" + checkCode;
                }
            } else if (remainder == 1) {
                checkCode = "0";
                if (!checkCode.equals(inputYZM)) {
                    return "身份证好号码校验位错:最后一位应该为:" + checkCode;
                }
            } else if (remainder == 2) {
                checkCode = "X";
                // Only this branch uppercases the input, so a lowercase "x" is accepted as the
                // check character.
                inputYZM = inputYZM.toUpperCase();
                if (!checkCode.equals(inputYZM)) {
                    return "身份证好号码校验位错:最后一位应该为:" + checkCode;
                }
            } else if (remainder == 3) {
                checkCode = "9";
                if (!checkCode.equals(inputYZM)) {
                    return "身份证好号码校验位错:最后一位应该为:" + checkCode;
                }
            } else if (remainder == 4) {
                checkCode = "8";
                if (!checkCode.equals(inputYZM)) {
                    return "身份证好号码校验位错:最后一位应该为:" + checkCode;
                }
            } else if (remainder == 5) {
                checkCode = "7";
                if (!checkCode.equals(inputYZM)) {
                    return "身份证好号码校验位错:最后一位应该为:" + checkCode;
                }
            } else if (remainder == 6) {
                checkCode = "6";
                if (!checkCode.equals(inputYZM)) {
                    return "身份证好号码校验位错:最后一位应该为:" + checkCode;
                }
            } else if (remainder == 7) {
                checkCode = "5";
                if (!checkCode.equals(inputYZM)) {
                    return "身份证好号码校验位错:最后一位应该为:" + checkCode;
                }
            } else if (remainder == 8) {
                checkCode = "4";
                if (!checkCode.equals(inputYZM)) {
                    return "身份证好号码校验位错:最后一位应该为:" + checkCode;
                }
            } else if (remainder == 9) {
                checkCode = "3";
                if (!checkCode.equals(inputYZM)) {
                    return "身份证好号码校验位错:最后一位应该为:" + checkCode;
                }
            } else if (remainder == 10) {
                checkCode = "2";
                if (!checkCode.equals(inputYZM)) {
                    return "身份证好号码校验位错:最后一位应该为:" + checkCode;
                }
            }
        } else {
            // A 15-character number has no check code, so only its characters are tested to be
            // digits.
            if (!isNumeric(cardNumber) || !TextUtils.isDigitsOnly(cardNumber)) {
                return "身份证号码错误,前15位不能含有英文字母和全角数字！";
            }
        }
        return "";
    }
}
