package com.ixveno.light.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;

/**
 * Span rule for the study-and-life grid.
 */
public final class StudyAndLifeSpanSizeLookup implements GridSpanSizeLookup {
    final LearningHallFragment fragment;

    StudyAndLifeSpanSizeLookup(LearningHallFragment learningHallFragment) {
        this.fragment = learningHallFragment;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i, int i2) {
        // Card types 11, 12, 13, 103 and -2 take two spans; all other types take one.
        boolean z = ((StudyAndLifeBO) this.fragment.getAdapter().getData().get(i2)).getCardType() == 11 || ((StudyAndLifeBO) this.fragment.getAdapter().getData().get(i2)).getCardType() == 12 || ((StudyAndLifeBO) this.fragment.getAdapter().getData().get(i2)).getCardType() == 13 || ((StudyAndLifeBO) this.fragment.getAdapter().getData().get(i2)).getCardType() == 103 || ((StudyAndLifeBO) this.fragment.getAdapter().getData().get(i2)).getCardType() == -2;
        return z ? 2 : 1;
    }
}
