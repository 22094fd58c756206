/*
 * Supplies the cover color list as a string array, read from the activity's resources on every
 * invoke call, through a zero-argument Kotlin function that holds only the activity.
 */
package com.ixveno.light.post;

import com.ixveno.light.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CoverColorArrayProvider extends Lambda<String[]> implements Function0<String[]> {
    final PostTextAddCoverActivity activity;

    CoverColorArrayProvider(PostTextAddCoverActivity postTextAddCoverActivity) {
        super(0);
        activity = postTextAddCoverActivity;
    }

    @Override
    public final String[] invoke() {
        return activity.getResources().getStringArray(R.array.coverColorList);
    }
}
