/*
 * Computes MD5 digests as hex strings from a byte array, a file or a string. getBytesMD5 and
 * getFileMD5 share one MessageDigest created at class load and format with lowercase digits
 * through toHex and appendHex. md5 creates its own digest on each call and formats in uppercase.
 * The byte and file methods return an empty string on any failure, while md5 returns null.
 */
package com.ixveno.lightlibrary.util;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要工具类
 *
 */
public class Md5Utils {


    /**
     * Stays null if no MD5 provider exists; the helpers then throw a NullPointerException that
     * their catch turns into an empty result.
     */
    protected static MessageDigest md5Digest = null;

    static {
        try {
            md5Digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    private static String toHex(byte[] buffer) {
        return toHex(buffer, 0, buffer.length);
    }

    public static String getBytesMD5(byte[] bytes) {
        String result = "";
        try {
            md5Digest.update(bytes);
            // digest() also resets the shared digest, so the next call starts from a clean state.
            result = toHex(md5Digest.digest());
        } catch (Exception e) {
        }
        return result;
    }

    public static String getFileMD5(File file) {
        String result = "";
        try (FileInputStream in = new FileInputStream(file)) {
            // Maps the whole file read-only using its length at call time; FileChannel.map rejects
            // sizes over Integer.MAX_VALUE, which leaves the result empty.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            md5Digest.update(byteBuffer);
            result = toHex(md5Digest.digest());
            in.close();
        } catch (Exception e) {
        }
        return result;
    }


    private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static final String md5(String paramString) {
        String result = null;
        char[] md5String = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
                'F'};
        try {
            // getBytes() uses the platform default charset, so the hash of non-ASCII text depends
            // on it. A null paramString throws inside the try, and the method returns null.
            byte[] bytes = paramString.getBytes();
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(bytes);
            bytes = messagedigest.digest();
            int j = bytes.length;
            char[] chars = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte b = bytes[i];
                // Splits each byte into its high and low nibble. Masking after the shift drops the
                // sign bits: byte 0xA5 (-91) gives 'A' and then '5'.
                chars[k++] = md5String[b >>> 4 & 0xf];
                chars[k++] = md5String[b & 0xf];
            }
            result = new String(chars);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Turns array of bytes into string
     *
     * @param buf   Array of bytes to convert to hex string
     * @param off   Offset
     * @param len   Length
     * @return Generated hex string
     */
    private static String toHex(byte buf[], int off, int len) {
        // Two hex characters per byte, so a 16-byte MD5 digest gives 32 characters.
        StringBuffer strbuf = new StringBuffer(len * 2);
        int end = off + len;
        for (int i = off; i < end; i++) {
            appendHex(buf[i], strbuf);
        }
        return strbuf.toString();
    }

    private static void appendHex(byte b, StringBuffer strbuf) {
        // For 0xA5, (b & 0xf0) >> 4 is 10 and b & 0x0f is 5, giving a5. Masking before the shift
        // keeps sign extension from producing a negative index.
        char mstrbuf = hexDigits[(b & 0xf0) >> 4];
        char lstrbuf = hexDigits[(b & 0x0f)];
        strbuf.append(mstrbuf);
        strbuf.append(lstrbuf);
    }
}
