/*
 * Holds fixed boolean resource IDs as int constants, and the private constructor keeps the class
 * from being instantiated.
 */
package com.ixveno.lightlibrary;

public final class BoolRes {
  public static final int abc_action_bar_embed_tabs = 2131034112;

  public static final int abc_allow_stacked_button_bar = 2131034113;

  public static final int abc_config_actionMenuItemAllCaps = 2131034114;

  public static final int default_circle_indicator_centered = 2131034115;

  public static final int default_circle_indicator_snap = 2131034116;

  public static final int mtrl_btn_textappearance_all_caps = 2131034117;

  private BoolRes() {
  }
}
