/*
 * Click listener tied to a content view whose onNoDoubleClick body is empty, so a view given it
 * takes taps and does nothing with them.
 */
package com.ixveno.light.widget.diarydetail;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class EmptyClickListener extends NoDoubleClickListener {
    final DiaryDetailsContentView contentView;

    @Override
    public void onNoDoubleClick(View view) {
    }

    EmptyClickListener(DiaryDetailsContentView contentView) {
        this.contentView = contentView;
    }
}
