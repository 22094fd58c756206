package com.ixveno.light.fragment;

import android.app.Activity;

import com.ixveno.light.widget.dialog.ChannelActionDlg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ChannelActionDlgFactory extends Lambda<ChannelActionDlg> implements Function0<ChannelActionDlg> {
    final TodoFragment fragment;

    @Override
    public final ChannelActionDlg invoke() {
        Activity activity = this.fragment.activity;
        // Throws if the fragment's activity field is null, so invoke must run only while the
        // fragment holds an activity.
        Intrinsics.checkExpressionValueIsNotNull(activity, "mActivity");
        return new ChannelActionDlg(activity);
    }

    ChannelActionDlgFactory(TodoFragment todoFragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = todoFragment;
    }
}
