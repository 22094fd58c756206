/*
 * Gives code outside R a fixed set of named layout ids, each field a copy of the matching R.layout
 * value. Callers pass these ints wherever a layout resource is expected, such as an inflater or
 * setContentView. The class holds no state beyond these constants and needs no call order.
 */
package com.ixveno.lightlibrary;

/**
 * Layouts of the library, by name. The values come from R.
 */
public final class LayoutIds {
    /**
     * Each field name matches its layout resource name, so a new layout needs a field of the same
     * name, and renaming or removing a resource makes the matching line fail to compile.
     */
    public static final int common_emoji_item = R.layout.common_emoji_item;
    public static final int common_popupwindow_item = R.layout.common_popupwindow_item;
    public static final int follow_view = R.layout.follow_view;
    public static final int image_crop_screen = R.layout.image_crop_screen;
    public static final int layout_state_avatar_tv_state = R.layout.layout_state_avatar_tv_state;
    public static final int list_status_layout = R.layout.list_status_layout;
    public static final int permission_dialog = R.layout.permission_dialog;
    public static final int popupwindow_common_report = R.layout.popupwindow_common_report;
    public static final int popupwindow_confirm = R.layout.popupwindow_confirm;
    public static final int popupwindow_paytool = R.layout.popupwindow_paytool;
    public static final int popupwindow_tip = R.layout.popupwindow_tip;
    public static final int popupwindow_tip_textview = R.layout.popupwindow_tip_textview;
    public static final int toast_custom_dark_layout = R.layout.toast_custom_dark_layout;
    public static final int toast_custom_layout = R.layout.toast_custom_layout;
    public static final int top_toolbar = R.layout.top_toolbar;
    public static final int view_label = R.layout.view_label;
    public static final int view_main_title_tab_item = R.layout.view_main_title_tab_item;
    public static final int view_share_album = R.layout.view_share_album;
    public static final int view_share_answer = R.layout.view_share_answer;
    public static final int widget_empty_page = R.layout.widget_empty_page;
    public static final int widget_error_page = R.layout.widget_error_page;
    public static final int widget_loading_page = R.layout.widget_loading_page;
    public static final int widget_nonetwork_page = R.layout.widget_nonetwork_page;

    /**
     * The private constructor keeps the class a holder of static constants that is never
     * instantiated.
     */
    private LayoutIds() {
    }
}
