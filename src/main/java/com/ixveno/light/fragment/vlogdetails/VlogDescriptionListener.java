/*
 * Expands the app bar again whenever the description text shrinks back; expanding the text does
 * nothing.
 */
package com.ixveno.light.fragment.vlogdetails;

import com.ixveno.lightlibrary.widget.ExpandableTextView;

class VlogDescriptionListener implements ExpandableTextView.OnExpandListener {
    final VlogDetailsFragment fragment;

    VlogDescriptionListener(VlogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public void onShrink(ExpandableTextView view) {
        this.fragment.appBar.setExpanded(true);
    }

    public void onExpand(ExpandableTextView view) {
    }
}
