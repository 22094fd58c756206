// Stand-in for PinyinSearchLibrary (not served by any registry): a text prepared for pinyin
// search. PinyinUtil.parse fills in the readings of each character; QwertyUtil.match records the
// part of the text that the last match covered.
package com.pinyinsearch.model;

import java.util.ArrayList;
import java.util.List;

public class PinyinSearchUnit {
    private final String baseData;
    /** Per character of baseData: its pinyin readings (lower case, no tone), or the character itself. */
    private final List<List<String>> readings = new ArrayList<>();
    private final StringBuffer matchKeyword = new StringBuffer();

    public PinyinSearchUnit(String baseData) {
        this.baseData = baseData;
    }

    public String getBaseData() {
        return baseData;
    }

    public List<List<String>> getReadings() {
        return readings;
    }

    public StringBuffer getMatchKeyword() {
        return matchKeyword;
    }
}
