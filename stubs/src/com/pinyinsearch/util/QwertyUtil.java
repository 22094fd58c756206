// Stand-in for PinyinSearchLibrary (not served by any registry): matches what was typed on a
// letter keyboard against a PinyinSearchUnit: the text itself, or the pinyin of consecutive
// characters, each given in full or by its first letter (the last one may be cut short). E.g.
// "zs", "zhangs" and "zhang san" find "张三". The matched characters go into getMatchKeyword().
package com.pinyinsearch.util;

import com.pinyinsearch.model.PinyinSearchUnit;

import java.util.List;

public class QwertyUtil {
    public static boolean match(PinyinSearchUnit unit, String keyword) {
        StringBuffer matchKeyword = unit.getMatchKeyword();
        matchKeyword.delete(0, matchKeyword.length());
        String text = unit.getBaseData();
        if (text == null || keyword == null || keyword.isEmpty()) {
            return false;
        }
        String search = keyword.toLowerCase().replace(" ", "");
        int index = text.toLowerCase().indexOf(keyword.toLowerCase());
        if (index >= 0) {
            matchKeyword.append(text, index, index + keyword.length());
            return true;
        }
        List<List<String>> readings = unit.getReadings();
        for (int start = 0; start < readings.size(); start++) {
            int end = matchFrom(readings, start, search);
            if (end > start) {
                matchKeyword.append(text, start, end);
                return true;
            }
        }
        return false;
    }

    /** The index after the last character used when search matches from start, or -1. */
    private static int matchFrom(List<List<String>> readings, int start, String search) {
        if (search.isEmpty()) {
            return start;
        }
        if (start >= readings.size()) {
            return -1;
        }
        for (String reading : readings.get(start)) {
            String lower = reading.toLowerCase();
            if (lower.startsWith(search)) {
                return start + 1;
            }
            if (search.startsWith(lower)) {
                int end = matchFrom(readings, start + 1, search.substring(lower.length()));
                if (end > 0) {
                    return end;
                }
            }
            if (search.charAt(0) == lower.charAt(0)) {
                int end = matchFrom(readings, start + 1, search.substring(1));
                if (end > 0) {
                    return end;
                }
            }
        }
        return -1;
    }
}
