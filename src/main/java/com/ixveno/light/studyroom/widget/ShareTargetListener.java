/*
 * Callbacks for a share action by list position, an item click by position, and sharing to a list
 * of Contacts.
 */
package com.ixveno.light.studyroom.widget;

import com.ixveno.lightlibrary.bean.Contacts;

import java.util.List;

public interface ShareTargetListener {
    void onShareListener(int position);

    void onItemClick(int position);

    void shareIm(List<Contacts> list);
}
