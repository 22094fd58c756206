/*
 * Holds a flat table of named int constants as public static fields of a class that can neither be
 * instantiated nor subclassed. Callers read a field by name and get back a fixed integer, and no
 * method computes anything. Most fields get their value where they are declared, which makes them
 * compile-time constants that the Java compiler copies into each reading class. A smaller set are
 * blank finals filled in by the static initializer at the bottom, in declaration order. Values
 * rise in the same order as the names, with gaps between some neighbours.
 */
package com.ixveno.lightlibrary;

/**
 * Declared final and paired with the private constructor at the end, so the type serves only as a
 * namespace. Code never needs an instance, and no subclass can add or shadow fields. Every member
 * is static, so a qualified reference such as DrawableResources.abc_ab_share_pack_mtrl_alpha is
 * the way to reach a value.
 */
public final class DrawableResources {

  /**
   * This is a constant variable, so its value 2131230727 is copied into any class that reads it
   * when that class is compiled. Changing the number here has no effect on such callers until they
   * are recompiled too. The abc_ fields that follow rise by one per declaration: 86 fields run
   * from 2131230727 to 2131230812 with no skipped value.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background = 2131230746;

  public static final int abc_edit_text_material = 2131230747;

  public static final int abc_ic_ab_back_material = 2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  public static final int abc_ic_search_api_material = 2131230759;

  public static final int abc_ic_star_black_16dp = 2131230760;

  public static final int abc_ic_star_black_36dp = 2131230761;

  public static final int abc_ic_star_black_48dp = 2131230762;

  public static final int abc_ic_star_half_black_16dp = 2131230763;

  public static final int abc_ic_star_half_black_36dp = 2131230764;

  public static final int abc_ic_star_half_black_48dp = 2131230765;

  public static final int abc_ic_voice_search_api_material = 2131230766;

  public static final int abc_item_background_holo_dark = 2131230767;

  public static final int abc_item_background_holo_light = 2131230768;

  public static final int abc_list_divider_material = 2131230769;

  public static final int abc_list_divider_mtrl_alpha = 2131230770;

  public static final int abc_list_focused_holo = 2131230771;

  public static final int abc_list_longpressed_holo = 2131230772;

  public static final int abc_list_pressed_holo_dark = 2131230773;

  public static final int abc_list_pressed_holo_light = 2131230774;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;

  public static final int abc_list_selector_background_transition_holo_light = 2131230776;

  public static final int abc_list_selector_disabled_holo_dark = 2131230777;

  public static final int abc_list_selector_disabled_holo_light = 2131230778;

  public static final int abc_list_selector_holo_dark = 2131230779;

  public static final int abc_list_selector_holo_light = 2131230780;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

  public static final int abc_popup_background_mtrl_mult = 2131230782;

  public static final int abc_ratingbar_indicator_material = 2131230783;

  public static final int abc_ratingbar_material = 2131230784;

  public static final int abc_ratingbar_small_material = 2131230785;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

  public static final int abc_seekbar_thumb_material = 2131230791;

  public static final int abc_seekbar_tick_mark_material = 2131230792;

  public static final int abc_seekbar_track_material = 2131230793;

  public static final int abc_spinner_mtrl_am_alpha = 2131230794;

  public static final int abc_spinner_textfield_background_material = 2131230795;

  public static final int abc_switch_thumb_material = 2131230796;

  public static final int abc_switch_track_mtrl_alpha = 2131230797;

  public static final int abc_tab_indicator_material = 2131230798;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;

  public static final int abc_text_cursor_material = 2131230800;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

  public static final int abc_textfield_default_mtrl_alpha = 2131230808;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

  public static final int abc_textfield_search_material = 2131230811;

  /**
   * Last of that unbroken run, at 2131230812. A constant variable like this one may be used as a
   * switch case label or an annotation value, which the blank finals further down cannot.
   */
  public static final int abc_vector_test = 2131230812;

  /**
   * Jumps to 2131230821, so the class has no field for 2131230813 through 2131230820. Code that
   * steps from one id to the next by adding one would reach a value that no field here names, so
   * values should be taken by field name.
   */
  public static final int adapter_load_more_icon = 2131230821;

  public static final int album_placeholder = 2131230845;

  /**
   * Blank final with no initializer. The static block gives it 2131230863, which slots between
   * album_placeholder at 2131230845 and alivc_dialog_error_bg at 2131230864, so blank and
   * initialized fields share one rising sequence. Reading it from other code goes through the
   * field at run time, and the first such read triggers initialization of this class.
   */
  public static final int alivc_brightness;

  /**
   * Initialized inline at 2131230864, exactly one above the blank final before it. Whether a field
   * is set here or in the static block does not change its place in the numbering.
   */
  public static final int alivc_dialog_error_bg = 2131230864;

  public static final int alivc_dialog_gesture_bg = 2131230865;

  public static final int alivc_guide_center = 2131230866;

  public static final int alivc_guide_left = 2131230867;

  public static final int alivc_guide_right = 2131230868;

  /**
   * This field and the next are blank finals that take 2131230869 and 2131230870 from the static
   * block. They sit right between alivc_guide_right at 2131230868 and alivc_infobar_bg at
   * 2131230871.
   */
  public static final int alivc_info_seekbar_bg_blue;

  public static final int alivc_info_seekbar_thumb_blue;

  public static final int alivc_infobar_bg = 2131230871;

  public static final int alivc_loading_10 = 2131230872;

  /**
   * Gets 2131230873 in the static block, and its neighbour alivc_playstate_play gets 2131230874.
   * Neither is a constant expression, so neither can appear as a switch case label, and code
   * choosing between the two has to compare with if statements instead.
   */
  public static final int alivc_playstate_pause;

  public static final int alivc_playstate_play;

  public static final int alivc_rate_btn_nomal = 2131230875;

  /**
   * Together with the next field, filled in as 2131230876 and 2131230877. They sit between
   * alivc_rate_btn_nomal at 2131230875 and alivc_rr_bg_white at 2131230878.
   */
  public static final int alivc_refresh_blue;

  public static final int alivc_rr_bg_blue;

  public static final int alivc_rr_bg_white = 2131230878;

  public static final int alivc_screen_cast_small = 2131230879;

  public static final int alivc_screen_cost_pointer_red_shape = 2131230880;

  public static final int alivc_screen_costing_background = 2131230881;

  /**
   * Starts a run of six blank finals ending with alivc_seek_rewind, which the static block sets to
   * 2131230882 through 2131230887. The run bridges alivc_screen_costing_background at 2131230881
   * and alivc_titlebar_bg at 2131230888.
   */
  public static final int alivc_screen_lock;

  public static final int alivc_screen_mode_large;

  public static final int alivc_screen_mode_small;

  public static final int alivc_screen_unlock;

  public static final int alivc_seek_forward;

  public static final int alivc_seek_rewind;

  public static final int alivc_titlebar_bg = 2131230888;

  /**
   * Set to 2131230889 in the static block. Adding an initializer here as well would fail to
   * compile, because a final field may be assigned only once.
   */
  public static final int alivc_volume_img;

  public static final int alivc_volume_mute = 2131230890;

  public static final int alivc_volume_unmute = 2131230891;

  public static final int arrow_icon_img = 2131230898;

  public static final int arrow_right_gray = 2131230901;

  /**
   * This field, author_icon_new and avatar are blank finals assigned 2131230905, 2131230906 and
   * 2131230907. They fall between arrow_right_gray at 2131230901 and avd_hide_password at
   * 2131230910.
   */
  public static final int author_icon_black_new;

  public static final int author_icon_new;

  public static final int avatar;

  public static final int avd_hide_password = 2131230910;

  public static final int avd_show_password = 2131230911;

  public static final int back_black_icon = 2131230912;

  public static final int bg_cancel = 2131230926;

  public static final int bg_clock_record = 2131230927;

  public static final int bg_live_question_card_new_1 = 2131230935;

  /**
   * The nine bg_live_question_card_new fields mix the two styles. Numbers 1, 4 and 8 are
   * initialized here, while 2, 3, 5, 6, 7 and 9 are set in the static block, yet all nine still
   * run one apart from 2131230935 to 2131230943.
   */
  public static final int bg_live_question_card_new_2;

  public static final int bg_live_question_card_new_3;

  public static final int bg_live_question_card_new_4 = 2131230938;

  public static final int bg_live_question_card_new_5;

  public static final int bg_live_question_card_new_6;

  public static final int bg_live_question_card_new_7;

  public static final int bg_live_question_card_new_8 = 2131230942;

  public static final int bg_live_question_card_new_9;

  /**
   * bg_main_study_farm through bg_main_study_video occupy seven consecutive values, 2131230944 to
   * 2131230950. They continue straight on from bg_live_question_card_new_9 at 2131230943.
   */
  public static final int bg_main_study_farm = 2131230944;

  public static final int bg_main_study_library = 2131230945;

  public static final int bg_main_study_room = 2131230946;

  public static final int bg_main_study_sleep = 2131230947;

  public static final int bg_main_study_timing = 2131230948;

  public static final int bg_main_study_tomato = 2131230949;

  public static final int bg_main_study_video = 2131230950;

  public static final int bg_message_code = 2131230951;

  public static final int bg_phone_code = 2131230956;

  public static final int bg_qyq = 2131230958;

  public static final int black = 2131230973;

  public static final int black_33 = 2131230974;

  public static final int blue_rectangle_bg = 2131230979;

  public static final int brvah_sample_footer_loading = 2131230983;

  public static final int brvah_sample_footer_loading_progress = 2131230984;

  public static final int btn_checkbox_checked_mtrl = 2131230987;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230988;

  public static final int btn_checkbox_unchecked_mtrl = 2131230989;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230990;

  public static final int btn_disable_bg_corners_4dp = 2131230991;

  public static final int btn_normal_bg_corners_4dp = 2131230993;

  public static final int btn_radio_off_mtrl = 2131230994;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230995;

  public static final int btn_radio_on_mtrl = 2131230996;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230997;

  public static final int btn_round_bkg = 2131230998;

  public static final int chat_more_albums_btn_bg_normal = 2131231029;

  public static final int chat_more_albums_btn_bg_pressed = 2131231030;

  public static final int chat_more_photo_btn_bg_normal = 2131231031;

  public static final int chat_more_photo_btn_bg_pressed = 2131231032;

  public static final int chat_more_video_btn_bg_normal = 2131231033;

  public static final int chat_more_video_btn_bg_pressed = 2131231034;

  public static final int circle_f25c38 = 2131231048;

  public static final int color_5094F3 = 2131231088;

  public static final int color_common_btn_pressed_bg = 2131231089;

  public static final int common_blue_corners_22 = 2131231096;

  public static final int common_blue_stroke_white_solid_corner22 = 2131231097;

  public static final int common_btn_bg = 2131231099;

  public static final int common_btn_disable_bg = 2131231101;

  public static final int common_btn_normal_bg = 2131231102;

  public static final int common_corner22_bge5 = 2131231104;

  public static final int common_dialog_bg = 2131231108;

  /**
   * Blank final set to 2131231109 in the static block. It sits directly below
   * common_emoji_delete_normal at 2131231110 and common_emoji_delete_pressed at 2131231111, which
   * are declared next.
   */
  public static final int common_emoji_delete_btn;

  public static final int common_emoji_delete_normal = 2131231110;

  public static final int common_emoji_delete_pressed = 2131231111;

  public static final int common_f4_conner16 = 2131231112;

  public static final int common_f4_conner4 = 2131231113;

  public static final int common_img_bg = 2131231114;

  public static final int common_nomsg_loading_dialog_refresh = 2131231115;

  public static final int common_text_color = 2131231116;

  public static final int common_white_corner17 = 2131231118;

  public static final int contacts_check_selector = 2131231119;

  public static final int country_choose_icon = 2131231124;

  /**
   * Together with custom_no_network, a blank final. The static block gives them 2131231128 and
   * 2131231130, and the class has no field for 2131231129 between them.
   */
  public static final int custom_empty;

  public static final int custom_no_network;

  public static final int daoyou_icon = 2131231135;

  /**
   * default_bg, default_gallery and default_image are blank finals set to 2131231139, 2131231140
   * and 2131231142. default_image2 just below keeps an inline 2131231143.
   */
  public static final int default_bg;

  public static final int default_gallery;

  public static final int default_image;

  public static final int default_image2 = 2131231143;

  public static final int default_image_upload = 2131231144;

  public static final int delete_dialog = 2131231146;

  public static final int design_bottom_navigation_item_background = 2131231148;

  public static final int design_fab_background = 2131231149;

  public static final int design_ic_visibility = 2131231150;

  public static final int design_ic_visibility_off = 2131231151;

  public static final int design_password_eye = 2131231152;

  public static final int design_snackbar_background = 2131231153;

  public static final int diary_dynamic_ic_add_blue = 2131231155;

  /**
   * The 32 emoji_ fields run one apart from 2131231189 to 2131231220. Their suffixes sort with
   * digits before letters, so emoji_20009 at 2131231198 is followed by emoji_2000a at 2131231199.
   * emoji_2001f ends the run at 2131231189 plus 31.
   */
  public static final int emoji_20000 = 2131231189;

  public static final int emoji_20001 = 2131231190;

  public static final int emoji_20002 = 2131231191;

  public static final int emoji_20003 = 2131231192;

  public static final int emoji_20004 = 2131231193;

  public static final int emoji_20005 = 2131231194;

  public static final int emoji_20006 = 2131231195;

  public static final int emoji_20007 = 2131231196;

  public static final int emoji_20008 = 2131231197;

  public static final int emoji_20009 = 2131231198;

  public static final int emoji_2000a = 2131231199;

  public static final int emoji_2000b = 2131231200;

  public static final int emoji_2000c = 2131231201;

  public static final int emoji_2000d = 2131231202;

  public static final int emoji_2000e = 2131231203;

  public static final int emoji_2000f = 2131231204;

  public static final int emoji_20010 = 2131231205;

  public static final int emoji_20011 = 2131231206;

  public static final int emoji_20012 = 2131231207;

  public static final int emoji_20013 = 2131231208;

  public static final int emoji_20014 = 2131231209;

  public static final int emoji_20015 = 2131231210;

  public static final int emoji_20016 = 2131231211;

  public static final int emoji_20017 = 2131231212;

  public static final int emoji_20018 = 2131231213;

  public static final int emoji_20019 = 2131231214;

  public static final int emoji_2001a = 2131231215;

  public static final int emoji_2001b = 2131231216;

  public static final int emoji_2001c = 2131231217;

  public static final int emoji_2001d = 2131231218;

  public static final int emoji_2001e = 2131231219;

  public static final int emoji_2001f = 2131231220;

  /**
   * Blank final set to 2131231224. It is four above emoji_2001f at 2131231220 and below f_loading
   * at 2131231256.
   */
  public static final int error;

  public static final int f_loading = 2131231256;

  public static final int file_check_checked = 2131231261;

  public static final int file_check_unchecked = 2131231263;

  public static final int follow_loading = 2131231317;

  public static final int gallery_preview_bottom_bg = 2131231327;

  public static final int gallery_preview_top_bg = 2131231328;

  public static final int gray_rectangle_bg = 2131231334;

  public static final int group_bg_clock = 2131231338;

  public static final int group_bg_contract = 2131231339;

  public static final int group_bg_discussion = 2131231340;

  public static final int group_tag = 2131231348;

  public static final int grouprecord_rankitem_normor = 2131231349;

  public static final int grouprecord_rankitem_pressed = 2131231350;

  /**
   * Set to 2131231357 in the static block. show_pwd1_icon further down is the matching blank final
   * at 2131232491, so code that switches between the two reads both through the fields at run
   * time.
   */
  public static final int hide_pwd1_icon;

  public static final int ic_add_daoyou = 2131231359;

  public static final int ic_back = 2131231368;

  public static final int ic_check_white_18dp = 2131231376;

  public static final int ic_empty_zhihu = 2131231381;

  public static final int ic_follow_white = 2131231382;

  public static final int ic_gif = 2131231383;

  public static final int ic_image_icon = 2131231384;

  public static final int ic_launcher = 2131231385;

  public static final int ic_launcher_background = 2131231386;

  public static final int ic_launcher_foreground = 2131231387;

  public static final int ic_mtrl_chip_checked_black = 2131231398;

  public static final int ic_mtrl_chip_checked_circle = 2131231399;

  public static final int ic_mtrl_chip_close_circle = 2131231400;

  public static final int ic_play_circle_outline_white_48dp = 2131231411;

  public static final int ic_preview_radio_off = 2131231412;

  public static final int ic_preview_radio_on = 2131231413;

  public static final int ic_qyq_icon = 2131231416;

  public static final int ic_search = 2131231417;

  public static final int ic_tlz_icon = 2131231439;

  public static final int ic_video_icon = 2131231440;

  /**
   * Blank final at 2131231445, one below icon_answer_type_ongoing at 2131231446, which is
   * initialized inline.
   */
  public static final int icon_answer_type;

  public static final int icon_answer_type_ongoing = 2131231446;

  public static final int icon_del = 2131231463;

  public static final int icon_del_black = 2131231464;

  public static final int icon_diary_reply = 2131231468;

  public static final int icon_diary_share = 2131231469;

  public static final int icon_home_page_report = 2131231489;

  /**
   * Set to 2131231510 in the static block, between icon_home_page_report at 2131231489 and
   * icon_message_check at 2131231528.
   */
  public static final int icon_low_version;

  public static final int icon_message_check = 2131231528;

  public static final int icon_message_uncheck = 2131231529;

  public static final int icon_report_v = 2131231571;

  public static final int icon_room_keeper = 2131231573;

  public static final int icon_selected = 2131231576;

  /**
   * Starts a run of seven blank finals ending with identification_v, set to 2131231594,
   * 2131231611, 2131231612, 2131231617, 2131231618, 2131231624 and 2131231629. Within the run,
   * only the two icon_tree_hole fields and the two icon_video_voice fields sit next to each other.
   */
  public static final int icon_study_and_life_live;

  public static final int icon_tree_hole_dynamic;

  public static final int icon_tree_hole_list;

  public static final int icon_video_voice;

  public static final int icon_video_voice_close;

  public static final int identification_near;

  public static final int identification_v;

  public static final int image_detail_loading = 2131231633;

  public static final int img_arrow = 2131231645;

  public static final int item_pressed = 2131231683;

  public static final int jpush_ic_richpush_actionbar_back = 2131231692;

  public static final int jpush_ic_richpush_actionbar_divider = 2131231693;

  public static final int jpush_richpush_btn_selector = 2131231694;

  public static final int jpush_richpush_progressbar = 2131231695;

  public static final int jverify_dialog_bg = 2131231696;

  /**
   * The jz_ fields from here through jz_loading are 30 consecutive values, 2131231697 to
   * 2131231726.
   */
  public static final int jz_add_volume = 2131231697;

  public static final int jz_back_normal = 2131231698;

  public static final int jz_back_pressed = 2131231699;

  public static final int jz_back_tiny_normal = 2131231700;

  public static final int jz_back_tiny_pressed = 2131231701;

  public static final int jz_backward_icon = 2131231702;

  public static final int jz_battery_level_10 = 2131231703;

  public static final int jz_battery_level_100 = 2131231704;

  public static final int jz_battery_level_30 = 2131231705;

  public static final int jz_battery_level_50 = 2131231706;

  public static final int jz_battery_level_70 = 2131231707;

  public static final int jz_battery_level_90 = 2131231708;

  public static final int jz_bottom_bg = 2131231709;

  public static final int jz_bottom_progress = 2131231710;

  public static final int jz_bottom_seek_progress = 2131231711;

  public static final int jz_bottom_seek_thumb = 2131231712;

  public static final int jz_brightness_video = 2131231713;

  public static final int jz_clarity_popwindow_bg = 2131231714;

  public static final int jz_click_back_selector = 2131231715;

  public static final int jz_click_back_tiny_selector = 2131231716;

  public static final int jz_click_pause_selector = 2131231717;

  public static final int jz_click_play_selector = 2131231718;

  public static final int jz_click_replay_selector = 2131231719;

  public static final int jz_click_share_selector = 2131231720;

  public static final int jz_close_volume = 2131231721;

  public static final int jz_dialog_progress = 2131231722;

  public static final int jz_dialog_progress_bg = 2131231723;

  public static final int jz_enlarge = 2131231724;

  public static final int jz_forward_icon = 2131231725;

  public static final int jz_loading = 2131231726;

  /**
   * At 2131231729 this follows jz_loading at 2131231726, so the class has no field for 2131231727
   * or 2131231728 inside the jz_ run.
   */
  public static final int jz_pause_normal = 2131231729;

  public static final int jz_pause_pressed = 2131231730;

  public static final int jz_play_normal = 2131231731;

  public static final int jz_play_pressed = 2131231732;

  public static final int jz_restart_normal = 2131231733;

  public static final int jz_restart_pressed = 2131231734;

  public static final int jz_seek_thumb_normal = 2131231735;

  public static final int jz_seek_thumb_pressed = 2131231736;

  public static final int jz_share_normal = 2131231737;

  public static final int jz_share_pressed = 2131231738;

  public static final int jz_shrink = 2131231739;

  public static final int jz_title_bg = 2131231740;

  public static final int jz_video_state_loading = 2131231745;

  public static final int jz_video_state_loading_bg = 2131231746;

  public static final int jz_volume_icon = 2131231747;

  public static final int jz_volume_progress_bg = 2131231748;

  public static final int loading = 2131231819;

  public static final int loading_image_detail_rotate = 2131231821;

  public static final int loading_more_rotate = 2131231822;

  public static final int loading_progressbar = 2131231823;

  public static final int loading_rotate = 2131231824;

  public static final int loading_view_pb = 2131231825;

  public static final int lock_icon = 2131231826;

  public static final int logo = 2131231836;

  public static final int main_page_search_shape = 2131231838;

  public static final int message_selector = 2131231848;

  public static final int mtrl_snackbar_background = 2131231855;

  public static final int mtrl_tabs_default_indicator = 2131231856;

  public static final int navigation_empty_icon = 2131231877;

  public static final int never_tip_checked_icon = 2131231878;

  public static final int never_tip_unchecked_icon = 2131231879;

  public static final int nevertip_checkbox_bg = 2131231880;

  public static final int new_msg_bg = 2131231882;

  public static final int new_msg_bg2 = 2131231883;

  public static final int new_msg_icon = 2131231884;

  public static final int next = 2131231885;

  /**
   * At 2131232100 this is a step of 215 above next at 2131231885. The values are therefore far
   * from a dense range and cannot serve as indexes into a compact array.
   */
  public static final int notification_action_background = 2131232100;

  public static final int notification_bg = 2131232101;

  public static final int notification_bg_low = 2131232102;

  public static final int notification_bg_low_normal = 2131232103;

  public static final int notification_bg_low_pressed = 2131232104;

  public static final int notification_bg_normal = 2131232105;

  public static final int notification_bg_normal_pressed = 2131232106;

  public static final int notification_icon_background = 2131232108;

  public static final int notification_template_icon_bg = 2131232119;

  public static final int notification_template_icon_low_bg = 2131232120;

  public static final int notification_tile_bg = 2131232121;

  public static final int notify_panel_notification_icon_bg = 2131232122;

  public static final int orange_corners_2dp_bg = 2131232125;

  public static final int permission_dialog_bg = 2131232132;

  public static final int permission_dialog_btn_left = 2131232133;

  public static final int permission_dialog_btn_right = 2131232134;

  public static final int photo_checkbox_preview = 2131232137;

  public static final int photo_list_dir_icon = 2131232138;

  public static final int photo_selected_bg2 = 2131232139;

  public static final int photo_unselected_bg2 = 2131232140;

  /**
   * The rectangle_ fields open at 2131232226, after photo_unselected_bg2 at 2131232140. Within
   * them the values often skip, for example 2131232226, 2131232229, 2131232231 and 2131232233.
   */
  public static final int rectangle_1000dp_bg_000000 = 2131232226;

  public static final int rectangle_1000dp_bg_4c000000 = 2131232229;

  public static final int rectangle_1000dp_bg_80000000 = 2131232231;

  public static final int rectangle_1000dp_bg_ececec = 2131232233;

  public static final int rectangle_1000dp_bg_ffffff_stroke_0d000000 = 2131232235;

  /**
   * This and the next field are blank finals set to 2131232236 and 2131232237. They come directly
   * after rectangle_1000dp_bg_ffffff_stroke_0d000000 at 2131232235.
   */
  public static final int rectangle_1000dp_stroke_666666_bg_00000000;

  public static final int rectangle_1000dp_stroke_999999_bg_00000000;

  public static final int rectangle_10dp_bg_f7f7f7 = 2131232241;

  public static final int rectangle_10dp_bg_f8f9f9 = 2131232242;

  public static final int rectangle_10dp_bg_ffffff = 2131232243;

  public static final int rectangle_12dp_bg_4797fa = 2131232246;

  public static final int rectangle_12dp_bg_ececec = 2131232247;

  public static final int rectangle_12dp_bg_ffffff_stroke_4797fa = 2131232248;

  public static final int rectangle_12dp_bg_white = 2131232249;

  public static final int rectangle_13dp_bg_ffffff = 2131232253;

  public static final int rectangle_13dp_stroke_5094f3 = 2131232254;

  public static final int rectangle_14dp_bg_5094f3 = 2131232255;

  public static final int rectangle_14dp_left_bg_black50 = 2131232257;

  public static final int rectangle_15dp_bg_70dfb9 = 2131232258;

  public static final int rectangle_16dp_bg_ffffff_stroke_1a000000 = 2131232261;

  public static final int rectangle_16dp_top_bg_white = 2131232262;

  public static final int rectangle_16dp_tran_stroke_1a000000 = 2131232263;

  public static final int rectangle_16dp_tran_stroke_ffffff = 2131232264;

  public static final int rectangle_17dp_bg_f7f7f7 = 2131232267;

  public static final int rectangle_18dp_bg_4d000000 = 2131232268;

  public static final int rectangle_20dp_bg_33ffffff_stroke_ffffff = 2131232269;

  public static final int rectangle_20dp_bg_5094f3 = 2131232270;

  public static final int rectangle_2dp_bg_333333 = 2131232276;

  public static final int rectangle_2dp_bg_5ac3be = 2131232278;

  public static final int rectangle_2dp_bg_9f9f9f = 2131232279;

  public static final int rectangle_2dp_bg_black50 = 2131232280;

  public static final int rectangle_2dp_bg_e6ffffff = 2131232281;

  public static final int rectangle_2dp_bg_f03629 = 2131232282;

  public static final int rectangle_2dp_bg_f4f4f4 = 2131232284;

  public static final int rectangle_2dp_bg_ffffff = 2131232285;

  public static final int rectangle_2dp_stroke_999999 = 2131232286;

  public static final int rectangle_3dp_bg_5094f3_stroke = 2131232291;

  public static final int rectangle_4dp_bg_33000000 = 2131232299;

  public static final int rectangle_4dp_bg_5094f3 = 2131232300;

  public static final int rectangle_4dp_bg_black50 = 2131232306;

  public static final int rectangle_4dp_bg_f4f4f4 = 2131232310;

  public static final int rectangle_4dp_bg_ffffff = 2131232312;

  public static final int rectangle_4dp_bg_ffffff_1dp_stroke_dbdbdb = 2131232313;

  public static final int rectangle_4dp_bg_ffffff_alpha10 = 2131232314;

  public static final int rectangle_4dp_bg_ffffff_alpha20 = 2131232315;

  /**
   * Set to 2131232316 in the static block, and rectangle_4dp_bg_ffffff_lt_black gets 2131232317.
   * The pair sits between rectangle_4dp_bg_ffffff_alpha20 at 2131232315 and
   * rectangle_4dp_bg_ffffff_stroke_eaeaea at 2131232318.
   */
  public static final int rectangle_4dp_bg_ffffff_lt;

  public static final int rectangle_4dp_bg_ffffff_lt_black;

  public static final int rectangle_4dp_bg_ffffff_stroke_eaeaea = 2131232318;

  public static final int rectangle_5dp_bg_191919 = 2131232324;

  public static final int rectangle_5dp_bg_252525 = 2131232325;

  public static final int rectangle_5dp_bg_4a4a4a = 2131232328;

  public static final int rectangle_5dp_bg_5094f3 = 2131232329;

  public static final int rectangle_5dp_bg_60black = 2131232331;

  public static final int rectangle_5dp_bg_804a4a4a = 2131232333;

  public static final int rectangle_5dp_bg_e4f8f1 = 2131232334;

  public static final int rectangle_5dp_bg_e5e5e5 = 2131232335;

  public static final int rectangle_5dp_bg_ececec = 2131232336;

  public static final int rectangle_5dp_bg_ececec_stroke_fadfe0 = 2131232337;

  public static final int rectangle_5dp_bg_ecf3fe = 2131232338;

  public static final int rectangle_5dp_bg_f6f6f6 = 2131232340;

  public static final int rectangle_5dp_bg_f7f7f7 = 2131232341;

  public static final int rectangle_5dp_bg_f7f7f7_stroke_19000000 = 2131232342;

  public static final int rectangle_5dp_bg_f8f8f8 = 2131232343;

  public static final int rectangle_5dp_bg_ffffff = 2131232345;

  public static final int rectangle_5dp_bg_ffffff_stroke_1a000000 = 2131232346;

  public static final int rectangle_5dp_bg_ffffff_stroke_cccccc = 2131232347;

  public static final int rectangle_5dp_bg_white = 2131232348;

  public static final int rectangle_5dp_stroke_e2e2e2 = 2131232349;

  public static final int rectangle_7dp_e4772e_to_f78b41 = 2131232350;

  public static final int rectangle_7dp_ecba34_to_fac73e = 2131232351;

  public static final int rectangle_8dp_0dp_bg_e66d4d = 2131232352;

  public static final int rectangle_8dp_1dp_stroke_dadada = 2131232353;

  public static final int rectangle_8dp_bg_353b4b = 2131232354;

  public static final int rectangle_8dp_bg_4797fa = 2131232355;

  public static final int rectangle_8dp_bg_5ac3be = 2131232357;

  public static final int rectangle_8dp_bg_dddddd = 2131232359;

  public static final int rectangle_8dp_bg_e66d4d = 2131232360;

  public static final int rectangle_8dp_bg_f2f5ff = 2131232361;

  public static final int rectangle_8dp_bg_fd6a6b = 2131232362;

  public static final int rectangle_8dp_bg_ffffff = 2131232364;

  public static final int rectangle_8dp_bg_ffffff_stroke = 2131232365;

  public static final int rectangle_8dp_bg_white = 2131232366;

  public static final int rectangle_8dp_bg_white_1dp_stroke_dbdbdb = 2131232367;

  public static final int rectangle_8dp_stroke_e5e5e5 = 2131232371;

  public static final int rectangle_bg_ffffff_left_8dp = 2131232374;

  public static final int rectangle_bg_ffffff_right_8dp = 2131232375;

  public static final int rectangle_bg_ffffff_stroke_3195fa = 2131232376;

  public static final int rectangle_left_0_right_10_bg_15white = 2131232379;

  public static final int rectangle_radius_15dp_bg_7f000000 = 2131232380;

  public static final int red_corners_5dp_bg = 2131232383;

  public static final int red_rectangle_1000_bg = 2131232384;

  public static final int reply_et_cursor = 2131232385;

  public static final int retry_btn_default = 2131232394;

  public static final int retry_btn_press = 2131232395;

  public static final int retry_btn_selector = 2131232396;

  public static final int round_rect_pressed = 2131232404;

  public static final int round_rect_unpressed = 2131232405;

  public static final int selector_bt_agree = 2131232429;

  public static final int selector_pickerview_btn = 2131232437;

  public static final int shape_bg_liver_apply_notice = 2131232457;

  public static final int shape_bt_agree_disenable = 2131232459;

  public static final int shape_bt_agree_enable = 2131232460;

  /**
   * shape_feedback_resources_bg and its _black variant are set to 2131232468 and 2131232469 in the
   * static block. A caller that picks one of the pair by a flag reads both through the fields,
   * after this class has been initialized.
   */
  public static final int shape_feedback_resources_bg;

  public static final int shape_feedback_resources_bg_black;

  /**
   * Blank final set to 2131232491, the counterpart of hide_pwd1_icon at 2131231357. Their values
   * are far apart because the numbering follows name order, not pairing.
   */
  public static final int show_pwd1_icon;

  public static final int start_up_drawable = 2131232500;

  public static final int startup_img = 2131232501;

  public static final int sticker_ic_close_white_18dp = 2131232524;

  public static final int sticker_ic_flip_white_18dp = 2131232525;

  public static final int sticker_ic_scale_white_18dp = 2131232526;

  public static final int sticker_transparent_background = 2131232536;

  public static final int study_and_life_chat_bg = 2131232539;

  public static final int take_photo_icon = 2131232580;

  /**
   * team_clock_icon_new, team_contract_icon_new and team_discussion_icon_new are blank finals at
   * 2131232592, 2131232595 and 2131232606. No two of them are adjacent.
   */
  public static final int team_clock_icon_new;

  public static final int team_contract_icon_new;

  public static final int team_discussion_icon_new;

  /**
   * toast_fail_icon and toast_success_icon are set to 2131232653 and 2131232655, just below
   * tooltip_frame_dark at 2131232660.
   */
  public static final int toast_fail_icon;

  public static final int toast_success_icon;

  public static final int tooltip_frame_dark = 2131232660;

  public static final int tooltip_frame_light = 2131232661;

  public static final int topic_icon = 2131232664;

  public static final int tree_hole_btn_bg = 2131232671;

  /**
   * The 18 umcsdk_ fields run one apart from 2131232678 to 2131232695, all initialized inline.
   */
  public static final int umcsdk_check_image = 2131232678;

  public static final int umcsdk_exception_bg = 2131232679;

  public static final int umcsdk_exception_icon = 2131232680;

  public static final int umcsdk_get_smscode_btn_bg = 2131232681;

  public static final int umcsdk_load_complete_w = 2131232682;

  public static final int umcsdk_load_dot_white = 2131232683;

  public static final int umcsdk_login_btn_bg = 2131232684;

  public static final int umcsdk_login_btn_normal = 2131232685;

  public static final int umcsdk_login_btn_press = 2131232686;

  public static final int umcsdk_login_btn_unable = 2131232687;

  public static final int umcsdk_mobile_logo = 2131232688;

  public static final int umcsdk_return_bg = 2131232689;

  public static final int umcsdk_shape_input = 2131232690;

  public static final int umcsdk_sms_normal = 2131232691;

  public static final int umcsdk_sms_press = 2131232692;

  public static final int umcsdk_sms_unable = 2131232693;

  public static final int umcsdk_toast_bg = 2131232694;

  public static final int umcsdk_uncheck_image = 2131232695;

  public static final int unknown = 2131232697;

  /**
   * Opens the last run of blank finals. The seven user_state_home_ic fields take 2131232716 to
   * 2131232722, and v_icon and verify_icon continue at 2131232723 and 2131232724, making nine
   * consecutive values all set in the static block.
   */
  public static final int user_state_home_ic_farm;

  public static final int user_state_home_ic_library;

  public static final int user_state_home_ic_link;

  public static final int user_state_home_ic_sleep;

  public static final int user_state_home_ic_study;

  public static final int user_state_home_ic_tomato;

  public static final int user_state_home_ic_video;

  public static final int v_icon;

  public static final int verify_icon;

  public static final int video_item_shadow_bottom = 2131232734;

  public static final int weibosdk_common_shadow_top = 2131232759;

  public static final int weibosdk_empty_failed = 2131232760;

  public static final int white_corners_bottom_10dp_bg = 2131232766;

  public static final int white_radius_5_bg = 2131232768;

  public static final int white_top_corners_10dp_bg = 2131232772;

  public static final int white_top_corners_8dp_bg = 2131232773;

  /**
   * Largest value in the class, 2131232775, and the last field declared.
   */
  public static final int window_background = 2131232775;

  // These ids are assigned at class initialization rather than as compile-time constants.
  static {
    // The assignments run in the same order as the fields are declared. The compiler requires each
    // blank final above to be assigned exactly once here: dropping a line fails compilation with
    // an uninitialized-variable error, and so does a second assignment. The block runs once, when
    // the class is first initialized. Reading any of these blank finals causes that
    // initialization, while reading only the inline constants does not.
    alivc_brightness = 2131230863;
    alivc_info_seekbar_bg_blue = 2131230869;
    alivc_info_seekbar_thumb_blue = 2131230870;
    alivc_playstate_pause = 2131230873;
    alivc_playstate_play = 2131230874;
    alivc_refresh_blue = 2131230876;
    alivc_rr_bg_blue = 2131230877;
    alivc_screen_lock = 2131230882;
    alivc_screen_mode_large = 2131230883;
    alivc_screen_mode_small = 2131230884;
    alivc_screen_unlock = 2131230885;
    alivc_seek_forward = 2131230886;
    alivc_seek_rewind = 2131230887;
    alivc_volume_img = 2131230889;
    author_icon_black_new = 2131230905;
    author_icon_new = 2131230906;
    avatar = 2131230907;
    bg_live_question_card_new_2 = 2131230936;
    bg_live_question_card_new_3 = 2131230937;
    bg_live_question_card_new_5 = 2131230939;
    bg_live_question_card_new_6 = 2131230940;
    bg_live_question_card_new_7 = 2131230941;
    bg_live_question_card_new_9 = 2131230943;
    common_emoji_delete_btn = 2131231109;
    custom_empty = 2131231128;
    custom_no_network = 2131231130;
    default_bg = 2131231139;
    default_gallery = 2131231140;
    default_image = 2131231142;
    // Assigns the field named error its only value, 2131231224. Like every other assignment in
    // this block, it is a plain literal with no dependence on other fields, so the order of these
    // lines cannot change any result.
    error = 2131231224;
    hide_pwd1_icon = 2131231357;
    icon_answer_type = 2131231445;
    icon_low_version = 2131231510;
    icon_study_and_life_live = 2131231594;
    icon_tree_hole_dynamic = 2131231611;
    icon_tree_hole_list = 2131231612;
    icon_video_voice = 2131231617;
    icon_video_voice_close = 2131231618;
    identification_near = 2131231624;
    identification_v = 2131231629;
    rectangle_1000dp_stroke_666666_bg_00000000 = 2131232236;
    rectangle_1000dp_stroke_999999_bg_00000000 = 2131232237;
    rectangle_4dp_bg_ffffff_lt = 2131232316;
    rectangle_4dp_bg_ffffff_lt_black = 2131232317;
    shape_feedback_resources_bg = 2131232468;
    shape_feedback_resources_bg_black = 2131232469;
    show_pwd1_icon = 2131232491;
    team_clock_icon_new = 2131232592;
    team_contract_icon_new = 2131232595;
    team_discussion_icon_new = 2131232606;
    toast_fail_icon = 2131232653;
    toast_success_icon = 2131232655;
    user_state_home_ic_farm = 2131232716;
    user_state_home_ic_library = 2131232717;
    user_state_home_ic_link = 2131232718;
    user_state_home_ic_sleep = 2131232719;
    user_state_home_ic_study = 2131232720;
    user_state_home_ic_tomato = 2131232721;
    user_state_home_ic_video = 2131232722;
    v_icon = 2131232723;
    // Last assignment. verify_icon at 2131232724 is the highest value set in this block, which
    // assigns 61 fields in all.
    verify_icon = 2131232724;
  }

  /**
   * Private and empty, so no code outside the class can create an instance. Together with the
   * final class, this leaves the constants reachable only as static fields.
   */
  private DrawableResources() {
  }
}
