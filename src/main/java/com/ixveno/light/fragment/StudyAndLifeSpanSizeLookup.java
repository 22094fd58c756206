/*
 * Tells the grid how many columns each learning hall card spans. Cards of type 11, 12, 13, 103 or
 * -2 take two columns, and every other card takes one.
 */
package com.ixveno.light.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;

public final class StudyAndLifeSpanSizeLookup implements GridSpanSizeLookup {
    final LearningHallFragment fragment;

    StudyAndLifeSpanSizeLookup(LearningHallFragment learningHallFragment) {
        this.fragment = learningHallFragment;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
        // Reads the adapter item at position again for each comparison. For example, a type 12
        // card fails the first test, matches the second, and the result is wide.
        boolean wide = ((StudyAndLifeBO) this.fragment.getAdapter().getData().get(position)).getCardType() == 11 || ((StudyAndLifeBO) this.fragment.getAdapter().getData().get(position)).getCardType() == 12 || ((StudyAndLifeBO) this.fragment.getAdapter().getData().get(position)).getCardType() == 13 || ((StudyAndLifeBO) this.fragment.getAdapter().getData().get(position)).getCardType() == 103 || ((StudyAndLifeBO) this.fragment.getAdapter().getData().get(position)).getCardType() == -2;
        // Any other type, such as 14, gives a span of 1.
        return wide ? 2 : 1;
    }
}
