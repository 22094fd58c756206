/*
 * Maps the identification-type picker row to IdentifyActivity's type. Row 0 selects type 3 and any
 * other row selects type 4, matching the personal and institution slots that IdentifyResultAction
 * fills for those values.
 */
package com.ixveno.light.identify.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

final class TypeSelectListener
implements OnOptionsSelectListener {

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View v) {
        if (options1 == 0) {
            this.activity.setType(3);
        } else {
            this.activity.setType(4);
        }
    }
    TypeSelectListener(IdentifyActivity identifyActivity) {
        this.activity = identifyActivity;
    }

    final IdentifyActivity activity;
}
