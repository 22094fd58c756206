/*
 * Lazily supplies the dialog's click listener: each invoke delegates to the dialog's
 * createClickListener, so the dialog decides what is built.
 */
package com.ixveno.light.group.widget;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AnnouncementListenerProvider extends Lambda<AnnouncementDialogClickListener> implements Function0<AnnouncementDialogClickListener> {
    final TeamAnnouncementDialog dialog;

    public final AnnouncementDialogClickListener invoke() {
        return this.dialog.createClickListener();
    }

    AnnouncementListenerProvider(TeamAnnouncementDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
