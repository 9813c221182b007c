package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Display texts for the unit's status fields, version strings and the numbers in voice commands
 * and timer entries.
 */
public class FormatUtils {

    private static final Pattern DIGITS = Pattern.compile("\\d+");
    private static final Pattern CHINESE_DIGITS = Pattern.compile("[零一二两三四五六七八九十]+");
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    /**
     * System status codes: 0 待机 (standby), 1 运行 (running), 2 故障 (fault); any other code shows
     * as "未知状态(N)".
     */
    public static String getStatusDescription(byte status) {
        switch (status) {
            case 0:
                return "待机";
            case 1:
                return "运行";
            case 2:
                return "故障";
            default:
                return "未知状态(" + (status & 0xFF) + ")";
        }
    }

    /**
     * 0 is "无故障"; any other code shows as "故障码 N" with N read as unsigned.
     */
    public static String getFaultDescription(byte code) {
        return code == 0 ? "无故障" : "故障码 " + (code & 0xFF);
    }

    /**
     * 3723 -> "1时2分3秒", 62 -> "1分2秒", 5 -> "5秒". Leading zero units are left out. The count
     * is read as unsigned, since the unit sends it as a 4-byte counter.
     */
    public static String formatDuration(int seconds) {
        long s = seconds & 0xFFFFFFFFL;
        long h = s / 3600;
        long m = s % 3600 / 60;
        if (h > 0) {
            return h + "时" + m + "分" + s % 60 + "秒";
        }
        return m > 0 ? m + "分" + s % 60 + "秒" : s + "秒";
    }

    /**
     * Each byte (two hex digits) becomes one decimal part: "0102" -> "1.2", "00010203" ->
     * "0.1.2.3". The server gives firmware versions in the same dotted form.
     */
    public static String hexToDecimalString(String hex) {
        if (hex == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 2 <= hex.length(); i += 2) {
            if (sb.length() > 0) {
                sb.append('.');
            }
            sb.append(Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return sb.toString();
    }

    /**
     * True when dotted version a >= b, comparing part by part as numbers; missing parts count as
     * 0, so "1.2" equals "1.2.0".
     */
    public static boolean isNotLessThan(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? Long.parseLong(pa[i]) : 0;
            long y = i < pb.length ? Long.parseLong(pb[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return true;
    }

    /**
     * The first number in a phrase: "设置温度26度" -> 26, "设置温度二十六度" -> 26. -1 when there is
     * none, which the temperature range check then rejects.
     */
    public static int parseDigits(String text) {
        Matcher m = DIGITS.matcher(text);
        if (m.find()) {
            return Integer.parseInt(m.group());
        }
        m = CHINESE_DIGITS.matcher(text);
        return m.find() ? ChineseNumberUtils.fromChineseNumber(m.group()) : -1;
    }

    /**
     * A timing_array entry in minutes: "0.5小时" -> 30, "2小时" -> 120. The label "定时" (cancel
     * the timer), which has no number, gives 0.
     */
    public static short parseHoursToMinutes(String text) {
        Matcher m = NUMBER.matcher(text);
        if (!m.find()) {
            return 0;
        }
        return (short) Math.round(Double.parseDouble(m.group()) * 60);
    }
}
