/*
 * Static helpers for a random digit and for reading the text inside <v>...</v> that follows a key.
 */
package com.valsaren.jme.lib.util;

import java.util.Random;

public final class RandomUtil {

    private static Random random;

    static {
        random = new Random();
    }

    // 返回 0~9 之间的随机数，参数未使用
    public static int nextDigit(int max) {
        int num = random.nextInt();
        num %= 10;
        // For example, -37 % 10 is -7, and abs gives 7.
        num = Math.abs(num);
        return num;
    }

    public static String extractValue(String str, String key) {
        String val = "";
        try {
            // A missing key, <v> or </v> throws and yields "".
            int idx = str.indexOf(key);
            val = str.substring(idx);
            idx = val.indexOf("<v>");
            val = val.substring(idx);
            val = val.substring(3, val.indexOf("</v>"));
        } catch (Exception ex) {
            val = "";
        }
        return val;
    }
}
