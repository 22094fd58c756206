/*
 * Click handler for the location picker's confirm button; it forwards each click to confirmLoc on
 * the fragment held by its owning layout listener.
 */
package com.ixveno.light.identify.fragment;

import android.view.View;

final class LocationPickerConfirmClickListener implements View.OnClickListener{
    final LocationPickerLayoutListener layoutListener;

    LocationPickerConfirmClickListener(LocationPickerLayoutListener locationPickerLayoutListener) {
        this.layoutListener = locationPickerLayoutListener;
    }

    @Override
    public final void onClick(View view) {
        this.layoutListener.fragment.confirmLoc();
    }
}
