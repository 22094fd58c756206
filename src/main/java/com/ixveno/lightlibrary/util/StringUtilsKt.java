/*
 * Kotlin-style string helpers for joining a list, truncating with an ellipsis and collapsing
 * whitespace; each checks its arguments for null through Intrinsics.
 */
package com.ixveno.lightlibrary.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class StringUtilsKt {

    /**
     * Every element is followed by replaceChar, and then one character is dropped. ["a","b"] with
     * "," gives "a,b", but a two-character separator like "; " leaves "a; b;". An empty list gives
     * "".
     */
    public static final String convertList2String(String replaceChar, List<String> originList) {
        Intrinsics.checkParameterIsNotNull(replaceChar, "replaceChar");
        Intrinsics.checkParameterIsNotNull(originList, "originList");
        StringBuilder sb = new StringBuilder();
        Iterator iterator = originList.iterator();
        while (iterator.hasNext()) sb.append(iterator.next() + replaceChar);
        String str = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(str, "sb.toString()");
        if (str.length() > 0) {
            return StringsKt.dropLast(str, 1);
        }
        return str;
    }

    public static final String getMaxLengthString(String src, int result) {
        Intrinsics.checkParameterIsNotNull(src, "src");
        int i;
        int truncated = 0;
        String suffix = "";
        // Longer strings keep result-1 characters plus "...", so "abcdef" with 4 gives "abc...". A
        // result of 0 on a non-empty string makes subSequence(0, -1) throw.
        if (src.length() > result) {
            i = result - 1;
            truncated = 1;
            suffix = "...";
        } else {
            i = src.length();
        }

        CharSequence head = src.subSequence(0, i);
        if (truncated != 0) {
            return head + suffix;
        } else {
            return head.toString();
        }
    }

    public static final String getStringWithoutBlock(String str) {
        String replaced;
        Intrinsics.checkParameterIsNotNull(str, "str");
        // Each run of whitespace, including newlines and tabs, becomes one space; leading and
        // trailing runs remain as a single space.
        replaced = Pattern.compile("\\s+").matcher(str).replaceAll(" ");
        Intrinsics.checkExpressionValueIsNotNull(replaced, "Pattern.compile(\"\\\\s+\").\u2026cher(str).replaceAll(\" \")");
        return replaced;
    }

}
