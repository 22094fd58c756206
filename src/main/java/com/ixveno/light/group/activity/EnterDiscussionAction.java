/*
 * Kotlin no-argument callback, used as the confirm action of the discussion-group intro dialog,
 * that calls AppSettings.enterDiscussionGroup and returns null as its Unit result.
 */
package com.ixveno.light.group.activity;

import com.ixveno.lightlibrary.util.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class EnterDiscussionAction implements Function0<Unit> {

    final ShowDiscussionIntroRunnable owner;

    EnterDiscussionAction(ShowDiscussionIntroRunnable owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        AppSettings.enterDiscussionGroup();
        return null;
    }

}
