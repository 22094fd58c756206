/*
 * Maps a share-popup command index to an action on the owning LiveOpenActivity, reached through
 * the ShowLiveInfoDialogAction that created it.
 */
package com.ixveno.light.live.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ControlCommandHandler extends Lambda implements Function1 {
    final ShowLiveInfoDialogAction action;

    @Override
    public Object invoke(Object o) {
        // Bridges Kotlin's generic Function1: the argument must be a Number, or a
        // ClassCastException is thrown, and it is narrowed to int.
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int command) {
        // Index 0 opens forward editing, and indexes 1 to 5 pick a share target in the order
        // shown; any other index does nothing.
        switch (command) {
            case 0:
                action.activity.openForwardEditing();
                break;
            case 1:
                action.activity.shareWechat();
                break;
            case 2:
                action.activity.shareMoments();
                break;
            case 3:
                action.activity.shareQQZone();
                break;
            case 4:
                action.activity.shareQQ();
                break;
            case 5:
                action.activity.shareSina();
                break;
            default:
        }
    }

    ControlCommandHandler(ShowLiveInfoDialogAction action) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.action = action;
    }
}
