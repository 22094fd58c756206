/*
 * Holds fixed animation resource IDs as int constants so code can refer to them by name, plus two
 * style IDs copied from R. The literal values rise in declaration order but skip some numbers, and
 * a private constructor keeps the class from being instantiated.
 */
package com.ixveno.lightlibrary;

public final class AnimRes {
  /**
   * Each literal ID is fixed when this class is compiled and is never read from R, so it names the
   * intended resource only while the packaged resource table gives that resource the same number.
   */
  public static final int abc_fade_in = 2130771968;

  public static final int abc_fade_out = 2130771969;

  public static final int abc_grow_fade_in_from_bottom = 2130771970;

  public static final int abc_popup_enter = 2130771971;

  public static final int abc_popup_exit = 2130771972;

  public static final int abc_shrink_fade_out_from_bottom = 2130771973;

  public static final int abc_slide_in_bottom = 2130771974;

  public static final int abc_slide_in_top = 2130771975;

  public static final int abc_slide_out_bottom = 2130771976;

  public static final int abc_slide_out_top = 2130771977;

  public static final int abc_tooltip_enter = 2130771978;

  public static final int abc_tooltip_exit = 2130771979;

  public static final int activity_enter_scale = 2130771980;

  public static final int activity_exit_scale = 2130771981;

  public static final int activity_left_in = 2130771982;

  public static final int activity_left_out = 2130771983;

  public static final int activity_right_in = 2130771984;

  public static final int activity_right_out = 2130771985;

  public static final int alpha_in = 2130771986;

  public static final int alpha_out = 2130771987;

  /**
   * The sequence skips one value here, between alpha_out and anim_more_close, so an ID in this
   * class cannot be worked out by adding one to its neighbour.
   */
  public static final int anim_more_close = 2130771989;

  public static final int anim_more_open = 2130771990;

  public static final int bottom_dialog_slide_in_from_bottom = 2130771991;

  public static final int bottom_dialog_slide_out_to_bottom = 2130771992;

  public static final int bottom_in = 2130771993;

  public static final int bottom_out = 2130771994;

  public static final int bottom_view_in = 2130771995;

  public static final int bottom_view_out = 2130771996;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771997;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771998;

  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771999;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772000;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772001;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772002;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772003;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772004;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772005;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772006;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772007;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772008;

  public static final int design_bottom_sheet_slide_in = 2130772009;

  public static final int design_bottom_sheet_slide_out = 2130772010;

  public static final int design_snackbar_in = 2130772011;

  public static final int design_snackbar_out = 2130772012;

  public static final int no_change_default = 2130772013;

  public static final int pickerview_dialog_scale_in = 2130772014;

  public static final int pickerview_dialog_scale_out = 2130772015;

  public static final int pickerview_slide_in_bottom = 2130772016;

  public static final int pickerview_slide_out_bottom = 2130772017;

  public static final int popupwindow_bottom_in = 2130772018;

  public static final int popupwindow_bottom_out = 2130772019;

  public static final int popupwindow_menu_in = 2130772020;

  public static final int popupwindow_menu_out = 2130772021;

  /**
   * Two values are skipped before push_bottom_in, and one more before
   * right_dialog_slide_in_from_right.
   */
  public static final int push_bottom_in = 2130772024;

  public static final int push_bottom_out = 2130772025;

  public static final int right_dialog_slide_in_from_right = 2130772027;

  public static final int right_dialog_slide_out_to_right = 2130772028;

  /**
   * Five values are skipped before study_diary_like_anim, and umcsdk_anim_loading then follows it
   * directly.
   */
  public static final int study_diary_like_anim = 2130772034;

  public static final int umcsdk_anim_loading = 2130772035;

  /**
   * Popup window animation styles of the library, by name. The values come from R.
   */
  public static final int anim_alpha_in_out = R.style.anim_alpha_in_out;

  /**
   * Unlike the literals above, this field and anim_alpha_in_out hold style resource IDs, not
   * animation IDs, and take whatever value R.style has.
   */
  public static final int anim_bottom_in_out = R.style.anim_bottom_in_out;

  /**
   * Private and empty, so the class only serves as a holder for these constants.
   */
  private AnimRes() {
  }
}
