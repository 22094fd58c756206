/*
 * Keeps a reference to the details content view, but onNoDoubleClick has an empty body, so a click
 * takes no action.
 */
package com.ixveno.light.widget.diarydetail;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class WebEmptyClickListener extends NoDoubleClickListener {

    final DiaryDetailsContentView detailsView;

    WebEmptyClickListener(DiaryDetailsContentView detailsView) {
        this.detailsView = detailsView;
    }

    @Override
    public void onNoDoubleClick(View view) {

    }

}
