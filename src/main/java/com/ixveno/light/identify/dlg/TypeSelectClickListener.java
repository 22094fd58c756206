/*
 * Routes debounced clicks in the identify type dialog to that dialog's personal or operator
 * callback, chosen by the clicked view's id.
 */
package com.ixveno.light.identify.dlg;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class TypeSelectClickListener extends NoDoubleClickListener {
    final IdentifyTypeDlg dlg;

    @Override
    public void onNoDoubleClick(View v) {
        // A null view gives a null id, so neither callback runs, and ids other than the two
        // handled ones are ignored as well.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.tv_personal) {
            this.dlg.onPersonalClick.invoke();
        } else if (id != null && id == R.id.tv_operator) {
            this.dlg.onOperatorClick.invoke();
        }

    }

    TypeSelectClickListener(IdentifyTypeDlg dlg) {
        this.dlg = dlg;
    }
}
