/*
 * Click handler for the location picker's cancel button; whatever view was clicked, it reaches the
 * fragment through the layout listener holding it and calls cancelLoc.
 */
package com.ixveno.light.identify.fragment;

import android.view.View;

final class LocationPickerCancelClickListener implements View.OnClickListener{
    final LocationPickerLayoutListener layoutListener;

    LocationPickerCancelClickListener(LocationPickerLayoutListener locationPickerLayoutListener) {
        this.layoutListener = locationPickerLayoutListener;
    }

    @Override
    public final void onClick(View view) {
        this.layoutListener.fragment.cancelLoc();
    }
}
