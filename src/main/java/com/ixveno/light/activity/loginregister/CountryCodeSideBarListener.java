/*
 * Side-bar letter listener that scrolls countryList to the first entry in the touched letter's
 * section.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.light.widget.country.SideBar;

class CountryCodeSideBarListener implements SideBar.OnTouchingLetterChangedListener {
    final CountryCodeActivity activity;

    CountryCodeSideBarListener(CountryCodeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        int position = activity.adapter.getPositionForSection(s.charAt(0));
        // Only the first character of s is used. A result of -1 means no entry has that letter,
        // and the list stays where it is.
        if (position != -1) {
            activity.countryList.scrollToPosition(position);
        }
    }
}
