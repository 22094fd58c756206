/*
 * Runs on each edit of the announce text. It shows the trimmed character count against 50 and
 * enables the post view only when that count is above zero.
 */
package com.ixveno.light.album.activity.todo;

import android.text.Editable;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class AlbumAnnounceTextWatcher extends Lambda implements Function1 {
    final AlbumAnnounceActivity activity;

    @Override
    public Object invoke(Object o) {
        // The generic entry point casts its argument to Editable and returns Unit, as Function1
        // requires.
        invoke((Editable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Editable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Trimming makes whitespace-only input count as 0. For example, "  hi " shows 2/50.
        int length = StringsKt.trim(it).length();
        TextView tv_num = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_num);
        Intrinsics.checkExpressionValueIsNotNull(tv_num, "tv_num");
        tv_num.setText(length + "/50");
        TextView tv_post = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_post);
        Intrinsics.checkExpressionValueIsNotNull(tv_post, "tv_post");
        tv_post.setEnabled(length > 0);
    }

    AlbumAnnounceTextWatcher(AlbumAnnounceActivity activity) {
        super(1);
        this.activity = activity;
    }
}
