/*
 * Orders beans by sort letter. "@" comes first and "#" last, and equal letters compare as 0. All
 * other letters follow String.compareTo.
 */
package com.ixveno.light.widget.country;

import com.ixveno.light.bean.CountryCodeBean;

import java.util.Comparator;

public class SortLetterComparator implements Comparator<CountryCodeBean> {

    @Override
    public int compare(CountryCodeBean o1, CountryCodeBean o2) {

        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }

        // o1 排到前面
        if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            // E.g. "@" against "A", or "A" against "#", both give -1.
            return -1;
        }

        // o1 排到后面
        if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            // Mirror of the case above, e.g. "#" against "B" gives 1.
            return 1;
        }

        // 按照英文字母由先往后排序
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
