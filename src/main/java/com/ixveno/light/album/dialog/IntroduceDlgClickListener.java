/*
 * Closes the AlbumIntroduceDlg it was built with on any click, whichever view was tapped.
 */
package com.ixveno.light.album.dialog;

import android.view.View;

final class IntroduceDlgClickListener implements View.OnClickListener {
    final AlbumIntroduceDlg dlg;

    @Override
    public final void onClick(View it) {
        this.dlg.dismiss();
    }

    IntroduceDlgClickListener(AlbumIntroduceDlg dlg) {
        this.dlg = dlg;
    }
}
