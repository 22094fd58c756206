/*
 * Callback that receives the title string a user has selected.
 */
package com.ixveno.light.vlog.activity.title;

public interface TitleSelectListener {
    void onTitleSelected(String title);
}
