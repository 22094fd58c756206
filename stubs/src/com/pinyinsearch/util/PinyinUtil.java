// Stand-in for PinyinSearchLibrary (not served by any registry): turns the characters of a
// PinyinSearchUnit into their pinyin readings (through pinyin4j) and derives sort keys from them.
package com.pinyinsearch.util;

import com.pinyinsearch.model.PinyinSearchUnit;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PinyinUtil {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static void parse(PinyinSearchUnit unit) {
        List<List<String>> readings = unit.getReadings();
        readings.clear();
        String text = unit.getBaseData() == null ? "" : unit.getBaseData();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            List<String> charReadings = new ArrayList<>();
            if (isKanji(c)) {
                try {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                    if (pinyins != null) {
                        for (String pinyin : pinyins) {
                            if (!charReadings.contains(pinyin)) {
                                charReadings.add(pinyin);
                            }
                        }
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    throw new IllegalStateException(e);
                }
            }
            if (charReadings.isEmpty()) {
                charReadings.add(String.valueOf(c));
            }
            readings.add(Collections.unmodifiableList(charReadings));
        }
    }

    /** The first reading of each character, separated by spaces, e.g. "张三" gives "zhang san". */
    public static String getSortKey(PinyinSearchUnit unit) {
        StringBuilder key = new StringBuilder();
        for (List<String> charReadings : unit.getReadings()) {
            if (key.length() > 0) {
                key.append(' ');
            }
            key.append(charReadings.get(0));
        }
        return key.toString();
    }

    /** The upper-case first letter of the sort key, e.g. "张三" gives "Z"; "" for an empty text. */
    public static String getFirstLetter(PinyinSearchUnit unit) {
        String key = getSortKey(unit);
        return key.isEmpty() ? "" : key.substring(0, 1).toUpperCase();
    }

    /** True for a CJK unified ideograph. */
    public static boolean isKanji(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }
}
