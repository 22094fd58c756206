/*
 * Side-bar letter listener bound to the contact selector activity. Its callback takes no action on
 * the touched letter.
 */
package com.ixveno.light.msg.activity;

import com.ixveno.light.widget.country.SideBar;

class ContactSideBarListener implements SideBar.OnTouchingLetterChangedListener{

    final NimContactSelectorActivity activity;
    ContactSideBarListener(NimContactSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String key) {

    }
}
