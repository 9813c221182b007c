package app.util;

/**
 * Chinese numerals from 0 to 99 ("二十六" for 26) both ways, and the unsigned reading of a short.
 */
public class ChineseNumberUtils {

    private static final String DIGITS = "零一二三四五六七八九";

    /**
     * 1 -> "一", 10 -> "十", 11 -> "十一", 20 -> "二十", 26 -> "二十六". Numbers outside 0..99 are
     * returned in Arabic digits.
     */
    public static String toChineseNumber(int n) {
        if (n < 0 || n > 99) {
            return String.valueOf(n);
        }
        if (n < 10) {
            return String.valueOf(DIGITS.charAt(n));
        }
        String tens = n < 20 ? "十" : DIGITS.charAt(n / 10) + "十";
        return n % 10 == 0 ? tens : tens + DIGITS.charAt(n % 10);
    }

    /**
     * The inverse of toChineseNumber for a run of numerals such as "二十六" ("两" counts as 2);
     * other characters are skipped. -1 when the text holds no numeral.
     */
    public static int fromChineseNumber(String text) {
        int result = 0;
        int digit = 0;
        boolean found = false;
        for (char c : text.toCharArray()) {
            int d = c == '两' ? 2 : DIGITS.indexOf(c);
            if (c == '十') {
                result += (digit == 0 ? 1 : digit) * 10;
                digit = 0;
                found = true;
            } else if (d >= 0) {
                digit = d;
                found = true;
            }
        }
        return found ? result + digit : -1;
    }

    public static int shortToUnsignedInt(short s) {
        return s & 0xFFFF;
    }
}
