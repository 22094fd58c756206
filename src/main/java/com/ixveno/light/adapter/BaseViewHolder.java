package com.ixveno.light.adapter;

import android.view.View;

/**
 * The app's list row holder: the list library's holder under the name the app's adapters use.
 */
public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
