/*
 * Detects image formats from a file's leading bytes and classifies image proportions. getFileType
 * reads four bytes through getFileHeader, turns them into an uppercase hex string with bytesToHex,
 * and matches that string against known prefixes. getImageType reads nine bytes itself and
 * branches on the first byte. getImageLongOrWide uses only width and height and reads no file.
 */
package com.ixveno.lightlibrary.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

public class FileTypeUtils {

    /**
     * Each byte becomes two uppercase hex digits, with a leading zero for values below 0x10, so
     * 0x0A gives "0A" and four bytes give eight characters. Null or empty input gives null.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns the signed byte into 0..255; without it (byte) 0x89 would
            // print as FFFFFF89 and no prefix would match.
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v).toUpperCase();
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv);
        }
        return sb.toString();
    }

    /**
     * Any exception while opening or reading is swallowed, and null is returned. A file shorter
     * than four bytes leaves the unread slots at zero, so the result still has eight hex digits.
     */
    public static String getFileHeader(String filePath) {
        FileInputStream is = null;
        String value = null;
        try {
            is = new FileInputStream(filePath);
            byte[] b = new byte[4];
            /*
             * int read() 从此输入流中读取一个数据字节。 int read(byte[] b) 从此输入流中将最多 b.length
             * 个字节的数据读入一个 byte 数组中。 int read(byte[] b, int off, int len)
             * 从此输入流中将最多 len 个字节的数据读入一个 byte 数组中。
             */
            is.read(b, 0, b.length);
            value = bytesToHex(b);
        } catch (Exception e) {
        } finally {
            // Closing happens in finally so the stream is released whether or not the read failed;
            // errors from close are ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return value;
    }

    /**
     * The table is rebuilt on every call. HashMap iteration order is unspecified, but no prefix is
     * a prefix of another, so at most one can match. Returns null when the header is null or
     * nothing matches.
     */
    static public String getFileType(String path) {
        HashMap<String, String> canshu = new HashMap<>();
        canshu.put("FFD8FF", "jpg");
        canshu.put("89504E47", "png");
        canshu.put("47494638", "gif");
        canshu.put("49492A00", "tif");
        canshu.put("424D", "bmp");
        String header = getFileHeader(path);
        if (header == null) {
            return null;
        }
        for (String key : canshu.keySet()) {
            if (header.startsWith(key)) {
                return canshu.get(key);
            }
        }
        return null;
    }

    /**
     * Returns null only when the file is missing or reading throws; every other input yields a
     * type, with "jpg" as the fallback.
     */
    public static String getImageType(String sourcePath) {
        File file = new File(sourcePath);
        if (!file.exists()) {
            return null;
        }

        byte[] pngFlag = new byte[]{(byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0};
        byte[] desFlag = new byte[9];
        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
            fis.read(desFlag, 0, desFlag.length);
            fis.close();
            // The last byte is forced to zero to line up with the trailing 0 in pngFlag; only
            // indexes 1 to 7 are compared.
            desFlag[desFlag.length - 1] = 0;

            // 未命中时依次贯穿到后面的分支继续判断
            switch (desFlag[0]) {
                // A header 47 00 ... fails the gif test, falls through the jpg, bmp and png tests,
                // and ends at the else branch with "jpg".
                case (byte) 0x47:
                    if (desFlag[1] == 0x49 && desFlag[2] == 0x46) {
                        return "gif";
                    }
                case (byte) 0xff:
                    if (desFlag[1] == (byte) 0xD8) {
                        return "jpg";
                    }
                case (byte) 0x42:
                    if (desFlag[1] == 0x4D) {
                        return "bmp";
                    }
                case (byte) 0x89:
                    if (desFlag[1] == pngFlag[1] && desFlag[2] == pngFlag[2]
                            && desFlag[3] == pngFlag[3]
                            && desFlag[4] == pngFlag[4]
                            && desFlag[5] == pngFlag[5]
                            && desFlag[6] == pngFlag[6]
                            && desFlag[7] == pngFlag[7]) {
                        return "png";
                    } else {
                        return "jpg";
                    }
                default:
                    return "jpg";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns 1 when height/width is below 0.5625, 2 when above about 2.22, 0 in between, and -1
     * for a non-positive side. For example, 1920x1080 gives exactly 0.5625, which is not below the
     * bound, so 0; 1000x3000 gives 3.0, so 2.
     */
    static public int getImageLongOrWide(int width, int height) {
        if (height <= 0 || width <= 0) return -1;
        float heightRatio = (float) height / (float) width;
        if (heightRatio < 0.5625f) {
            return 1;
        } else if (heightRatio > 2.2222223f) {
            return 2;
        }
        return 0;
    }
}
