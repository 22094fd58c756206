/*
 * Text-change callback that copies the achievement field into the personal fragment's identify
 * data, with surrounding whitespace trimmed.
 */
package com.ixveno.light.identify.fragment;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class AchievementWatcher extends Lambda implements Function1 {
    final PersonalFragment fragment;

    @Override
    public Object invoke(Object value) {
        this.invoke((Editable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Editable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The accessor throws if the fragment's identify data is still unset, so setData must run
        // before the first edit reaches this line.
        PersonalFragment.access$getMIdentifyBO$p(this.fragment).setAchievement(StringsKt.trim(it).toString());
    }

    AchievementWatcher(PersonalFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
