/*
 * Converts between byte arrays and Base64 text using the A–Z, a–z, 0–9, '+', '/' alphabet with '='
 * padding, held in two lookup tables filled by the static block. encode packs each 3 bytes into 4
 * characters and pads a 1- or 2-byte tail; decode first compacts whitespace out of the input, then
 * unpacks each 4-character group into 3 bytes, allowing padding only in the final group. Both
 * return null for null input, and decode also returns null for malformed input rather than
 * throwing.
 */
package com.ixveno.lightlibrary.util;

/**
 * Base64 encoder and decoder; decoding skips whitespace.
 */
public final class Base64 {
    /**
     * Maps a char code below 128 to its 6-bit value, or to -1 for characters outside the alphabet,
     * '=' included.
     */
    private static byte[] decodeTable = new byte[128];
    /**
     * Maps a 6-bit value 0–63 back to its character.
     */
    private static char[] encodeTable = new char[64];
    private static char padding = '=';

    private static boolean isBase64Char(char c) {
        // The bound check keeps non-ASCII characters from indexing past the 128-entry table.
        return c < '\u0080' && decodeTable[c] != -1;
    }

    private static boolean isPadding(char c) {
        return c == padding;
    }

    public static byte[] decode(String str) {
        if (str == null) {
            return null;
        }
        // Works on a fresh array because stripWhitespace rewrites it in place.
        char[] charArray = str.toCharArray();
        int stripWhitespace = stripWhitespace(charArray);
        int i = 0;
        // The stripped length must be a multiple of 4; for example, "TWE" leaves 3 and is
        // rejected.
        if (stripWhitespace % 4 != 0) {
            return null;
        }
        int groupCount = stripWhitespace / 4;
        if (groupCount == 0) {
            // Blank or whitespace-only input decodes to an empty array.
            return new byte[0];
        }
        // Sized for full groups; a padded final group is copied into a shorter array instead.
        byte[] decoded = new byte[(groupCount * 3)];
        int inPos = 0;
        int outPos = 0;
        // Every group except the last is decoded here and may not contain padding; i ends at
        // groupCount-1, so i*3 equals outPos when the last group is reached.
        while (i < groupCount - 1) {
            int i5 = inPos + 1;
            char c = charArray[inPos];
            if (!isBase64Char(c)) {
                return null;
            }
            int i6 = i5 + 1;
            char c2 = charArray[i5];
            if (!isBase64Char(c2)) {
                return null;
            }
            int i7 = i6 + 1;
            char c3 = charArray[i6];
            if (!isBase64Char(c3)) {
                return null;
            }
            inPos = i7 + 1;
            char c4 = charArray[i7];
            if (!isBase64Char(c4)) {
                return null;
            }
            byte[] bArr2 = decodeTable;
            byte b = bArr2[c];
            byte b2 = bArr2[c2];
            byte b3 = bArr2[c3];
            byte b4 = bArr2[c4];
            int i8 = outPos + 1;
            // Four 6-bit values are regrouped into three bytes as 6+2, 4+4 and 2+6 bits, with the
            // byte casts dropping the excess high bits.
            decoded[outPos] = (byte) ((b << 2) | (b2 >> 4));
            int i9 = i8 + 1;
            decoded[i8] = (byte) (((b2 & 15) << 4) | ((b3 >> 2) & 15));
            outPos = i9 + 1;
            decoded[i9] = (byte) ((b3 << 6) | b4);
            i++;
        }
        int i10 = inPos + 1;
        char c5 = charArray[inPos];
        // The first two characters of the last group must come from the alphabet, otherwise
        // control falls through to return null.
        if (isBase64Char(c5)) {
            int i11 = i10 + 1;
            char c6 = charArray[i10];
            if (isBase64Char(c6)) {
                byte[] bArr3 = decodeTable;
                byte b5 = bArr3[c5];
                byte b6 = bArr3[c6];
                char c7 = charArray[i11];
                inPos = i11 + 1;
                char c8 = charArray[inPos];
                // With no padding, the last group yields three bytes exactly like the loop and the
                // full array is returned.
                if (isBase64Char(c7) && isBase64Char(c8)) {
                    byte[] bArr4 = decodeTable;
                    byte b7 = bArr4[c7];
                    byte b8 = bArr4[c8];
                    int i12 = outPos + 1;
                    decoded[outPos] = (byte) ((b5 << 2) | (b6 >> 4));
                    int i13 = i12 + 1;
                    decoded[i12] = (byte) (((b6 & 15) << 4) | ((b7 >> 2) & 15));
                    decoded[i13] = (byte) ((b7 << 6) | b8);
                    return decoded;
                } else if (isPadding(c7) && isPadding(c8)) {
                    // In an "xx==" group only one byte is carried, so the low 4 bits of the second
                    // value are unused and must be zero.
                    if ((b6 & 15) != 0) {
                        return null;
                    }
                    byte[] bArr5 = new byte[((i * 3) + 1)];
                    System.arraycopy(decoded, 0, bArr5, 0, i * 3);
                    bArr5[outPos] = (byte) ((b5 << 2) | (b6 >> 4));
                    return bArr5;
                } else if (isPadding(c7) || !isBase64Char(c7) || !isPadding(c8)) {
                    return null;
                } else {
                    byte b9 = decodeTable[c7];
                    // For "TWE=": T=19, W=22, E=4; since 4&3 is 0 the group passes and yields
                    // 19<<2|22>>4 = 77 and (6<<4)|1 = 97.
                    if ((b9 & 3) != 0) {
                        return null;
                    }
                    byte[] bArr6 = new byte[((i * 3) + 2)];
                    System.arraycopy(decoded, 0, bArr6, 0, i * 3);
                    bArr6[outPos] = (byte) ((b5 << 2) | (b6 >> 4));
                    bArr6[outPos + 1] = (byte) (((b6 & 15) << 4) | ((b9 >> 2) & 15));
                    return bArr6;
                }
            }
        }
        return null;
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        // The bit count fixes the tail: a remainder of 8 or 16 bits means 1 or 2 leftover bytes,
        // each padded out to a full 4-character group.
        int length = data.length * 8;
        if (length == 0) {
            return "";
        }
        int i = length % 24;
        int fullGroups = length / 24;
        char[] encoded = new char[((i != 0 ? fullGroups + 1 : fullGroups) * 4)];
        int group = 0;
        int inPos = 0;
        int outPos = 0;
        while (group < fullGroups) {
            int i6 = inPos + 1;
            byte b = data[inPos];
            int i7 = i6 + 1;
            byte b2 = data[i6];
            inPos = i7 + 1;
            byte b3 = data[i7];
            byte b4 = (byte) (b2 & 15);
            byte b5 = (byte) (b & 3);
            // For a negative byte, >> copies the sign bit into the upper bits; XOR with 192 clears
            // the two that land in the low byte so the index stays within 0–63, e.g. 0xFF gives 63
            // instead of -1. The 240 and 252 masks do the same for shifts by 4 and 6.
            byte b6 = (byte) ((b & 128) == 0 ? b >> 2 : (b >> 2) ^ 192);
            byte b7 = (byte) ((b2 & 128) == 0 ? b2 >> 4 : (b2 >> 4) ^ 240);
            byte b8 = (byte) ((b3 & 128) == 0 ? b3 >> 6 : (b3 >> 6) ^ 252);
            int i8 = outPos + 1;
            char[] cArr2 = encodeTable;
            encoded[outPos] = cArr2[b6];
            int i9 = i8 + 1;
            encoded[i8] = cArr2[(b5 << 4) | b7];
            int i10 = i9 + 1;
            encoded[i9] = cArr2[(b4 << 2) | b8];
            // Masking with 63 takes the low 6 bits directly, so this character needs no sign
            // handling.
            encoded[i10] = cArr2[b3 & 63];
            group++;
            outPos = i10 + 1;
        }
        // One leftover byte gives its top 6 bits, then its low 2 bits moved to the top of a 6-bit
        // value, then two '='.
        if (i == 8) {
            byte b9 = data[inPos];
            byte b10 = (byte) (b9 & 3);
            byte b11 = (byte) ((b9 & 128) == 0 ? b9 >> 2 : (b9 >> 2) ^ 192);
            int i11 = outPos + 1;
            char[] cArr3 = encodeTable;
            encoded[outPos] = cArr3[b11];
            int i12 = i11 + 1;
            encoded[i11] = cArr3[b10 << 4];
            encoded[i12 + 1] = encoded[i12] = padding;
        } else if (i == 16) {
            byte b12 = data[inPos];
            byte b13 = data[inPos + 1];
            byte b14 = (byte) (b13 & 15);
            byte b15 = (byte) (b12 & 3);
            byte b16 = (byte) ((b12 & 128) == 0 ? b12 >> 2 : (b12 >> 2) ^ 192);
            byte b17 = (byte) ((b13 & 128) == 0 ? b13 >> 4 : (b13 >> 4) ^ 240);
            int i13 = outPos + 1;
            char[] cArr4 = encodeTable;
            encoded[outPos] = cArr4[b16];
            int i14 = i13 + 1;
            encoded[i13] = cArr4[(b15 << 4) | b17];
            encoded[i14] = cArr4[b14 << 2];
            encoded[i14 + 1] = padding;
        }
        return new String(encoded);
    }

    /**
     * Moves the non-whitespace characters to the front of the array in place and returns their
     * count; positions past that count keep their old contents.
     */
    private static int stripWhitespace(char[] chars) {
        if (chars == null) {
            return 0;
        }
        int count = 0;
        for (char c : chars) {
            if (!isWhitespace(c)) {
                chars[count] = c;
                count++;
            }
        }
        return count;
    }

    private static boolean isWhitespace(char c) {
        // Only space, CR, LF and tab count as whitespace.
        return c == ' ' || c == 13 || c == 10 || c == 9;
    }

    static {
        // The decode table is set to -1 first, so any code not assigned below is rejected; the 64
        // entries that follow are the exact inverse of the encode table.
        int i = 0;
        for (int i2 = 0; i2 < 128; i2++) {
            decodeTable[i2] = -1;
        }
        for (int i3 = 65; i3 <= 90; i3++) {
            decodeTable[i3] = (byte) (i3 - 65);
        }
        for (int i4 = 122; i4 >= 97; i4--) {
            decodeTable[i4] = (byte) ((i4 - 97) + 26);
        }
        for (int i5 = 57; i5 >= 48; i5--) {
            decodeTable[i5] = (byte) ((i5 - 48) + 52);
        }
        byte[] bArr = decodeTable;
        bArr[43] = 62;
        bArr[47] = 63;
        for (int i6 = 0; i6 <= 25; i6++) {
            encodeTable[i6] = (char) (i6 + 65);
        }
        int i7 = 26;
        int i8 = 0;
        while (i7 <= 51) {
            encodeTable[i7] = (char) (i8 + 97);
            i7++;
            i8++;
        }
        int i9 = 52;
        while (i9 <= 61) {
            encodeTable[i9] = (char) (i + 48);
            i9++;
            i++;
        }
        char[] cArr = encodeTable;
        cArr[62] = '+';
        cArr[63] = '/';
    }
}
