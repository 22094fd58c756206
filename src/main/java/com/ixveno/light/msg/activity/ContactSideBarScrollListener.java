/*
 * Scrolls the contact selector's list to a position whose letter-index entry equals the letter
 * touched on the side bar.
 */
package com.ixveno.light.msg.activity;

import com.ixveno.light.widget.country.SideBar;

class ContactSideBarScrollListener implements SideBar.OnTouchingLetterChangedListener{

    final NimContactSelectorActivity activity;
    ContactSideBarScrollListener(NimContactSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The containsValue check skips the scan when no position carries the letter, so an unused
        // letter leaves the list where it is.
        if (activity.letterIndex.containsValue(s)) {
            // When several positions match, the map's key order picks which one wins, and the loop
            // stops at the first match.
            for (int key : activity.letterIndex.keySet()) {
                String val = activity.letterIndex.get(key);
                if (val.equals(s)) {
                    activity.recyclerView.smoothScrollToPosition(key);
                    break;
                }
            }
        }
    }
}
