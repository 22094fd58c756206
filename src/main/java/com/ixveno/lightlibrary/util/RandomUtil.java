/*
 * Builds random strings from letters and digits, and picks distinct random integers from a range,
 * with a new java.util.Random on each call.
 */
package com.ixveno.lightlibrary.util;

import java.util.Random;

public class RandomUtil {

    /**
     * 随机生成字符串
     *
     * @param length 指定字符串长度
     */
    public static String getRandomString(int length) {
        // Each character is drawn uniformly from these 62 letters and digits. A length of zero or
        // less returns an empty string.
        String base = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 生成不规则的字符串
     *
     * @param length 字符串长度
     * @return String
     */
    public static String getRandomString2(int length) {

        Random random = new Random();
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < length; i++) {
            // Each position first picks one of three groups with equal chance: uppercase (codes
            // 65-90), lowercase (97-122), or a single digit.
            switch (random.nextInt(3)) {

                case 0:
                    buffer.append((char) Math.round(Math.random() * (90 - 65) + 65));
                    break;

                case 1:
                    buffer.append((char) Math.round(Math.random() * (122 - 97) + 97));
                    break;
                case 2:
                    //数字
                    buffer.append(new Random().nextInt(10));
                    break;

            }
        }
        return buffer.toString();
    }


    /**
     * 生成随机数字
     *
     * @param min   最小数字
     * @param max   最大数字
     * @param count 随机个数
     * @return int[]
     */
    public static int[] randomArray(int min, int max, int count) {
        // Partial Fisher-Yates shuffle that returns count distinct values from min to max
        // inclusive. It returns null when max < min or when count exceeds the size of the range.
        int range = max - min + 1;
        if (max < min || count > range) return null;

        int[] source = new int[range];
        for (int i = min; i < min + source.length; i++) {
            source[i - min] = i;
        }

        int[] result = new int[count];
        Random rd = new Random();
        int index = 0;
        for (int i = 0; i < result.length; i++) {
            // The current range is used before it is decremented, so the index falls in
            // 0..range-1. The last live element then overwrites the chosen slot, so that value
            // can't be picked again.
            index = Math.abs(rd.nextInt() % range--);
            result[i] = source[index];
            source[index] = source[range];
        }
        return result;
    }
}
