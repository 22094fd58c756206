package com.netease.nim.uikit.common.ui.popupmenu;

/**
 * Pop-up menu of a session; a click on one of its items is handed to the listener.
 */
public class NIMPopupMenu {

    public interface MenuItemClickListener {
        void onItemClick(PopupMenuItem item);
    }
}
