/*
 * Observer for a study-diary info response that ignores the result: onSuccess does nothing, and
 * errors fall to BaseObserver.
 */
package com.ixveno.light.widget.reply;

import com.ixveno.light.bean.StudyDiaryInfoBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import org.jetbrains.annotations.Nullable;

public final class StudyDiaryInfoCallback extends BaseObserver<StudyDiaryInfoBean> {
    StudyDiaryInfoCallback() {
    }

    @Override
    public void onSuccess(@Nullable StudyDiaryInfoBean studyDiaryInfoBean) {
    }
}
