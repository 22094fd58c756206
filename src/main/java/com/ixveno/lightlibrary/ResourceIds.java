/*
 * Maps several hundred names to fixed int values, held as public static final fields of one class
 * that can neither be instantiated nor extended. No method reads or changes them. Callers use a
 * field name in place of its number, and because every initializer is a constant expression, Java
 * copies each value into any class that reads it when that class is compiled. The fields are
 * listed in ordinal string order of their names, with upper-case initials first, and their values
 * rise strictly along that order, so no two fields share a value. No other state is kept, and no
 * call order applies.
 */
package com.ixveno.lightlibrary;

/**
 * Declared final and given only a private constructor, so the type serves purely as a namespace
 * for the constants below. Code elsewhere reads them statically, as in ResourceIds.title, and
 * never needs an instance.
 */
public final class ResourceIds {
  /**
   * This is the first and smallest value, 2131296261. The four BaseQuickAdapter_ fields take the
   * consecutive values 2131296261 to 2131296264, and because their names start with an upper-case
   * letter they sort ahead of every lower-case name.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296261;

  /**
   * Each field is a constant variable, so a reader gets the number copied in when it is compiled.
   * Changing a value here reaches other classes only once they are compiled again, and until then
   * they keep the old number.
   */
  public static final int BaseQuickAdapter_dragging_support = 2131296262;

  /**
   * All values in the class are distinct, so any set of these fields can serve together as case
   * labels in one switch statement without a duplicate-label error.
   */
  public static final int BaseQuickAdapter_swiping_support = 2131296263;

  public static final int BaseQuickAdapter_viewholder_support = 2131296264;

  /**
   * Live and Question sort here because upper-case letters come before lower-case ones. The jump
   * from 2131296264 to 2131296268 shows that the values are not contiguous, so a constant's value
   * cannot be worked out from its position in the list.
   */
  public static final int Live = 2131296268;

  public static final int Question = 2131296272;

  public static final int accessibility_action_clickable_span = 2131296279;

  /**
   * accessibility_custom_action_0 to _31 hold 32 consecutive values, 2131296280 to 2131296311,
   * assigned in string order rather than numeric order. For example, _1 is 2131296281, _10 is
   * 2131296282, and _2 only comes at 2131296292. An index therefore gives no arithmetic shortcut
   * to a value, and each number has to be read from its own field.
   */
  public static final int accessibility_custom_action_0 = 2131296280;

  public static final int accessibility_custom_action_1 = 2131296281;

  public static final int accessibility_custom_action_10 = 2131296282;

  public static final int accessibility_custom_action_11 = 2131296283;

  public static final int accessibility_custom_action_12 = 2131296284;

  public static final int accessibility_custom_action_13 = 2131296285;

  public static final int accessibility_custom_action_14 = 2131296286;

  public static final int accessibility_custom_action_15 = 2131296287;

  public static final int accessibility_custom_action_16 = 2131296288;

  public static final int accessibility_custom_action_17 = 2131296289;

  public static final int accessibility_custom_action_18 = 2131296290;

  public static final int accessibility_custom_action_19 = 2131296291;

  /**
   * _2 follows _19 because the string "2" sorts after every string that starts with "1". The same
   * rule puts _3 after _29 and _4 after _31.
   */
  public static final int accessibility_custom_action_2 = 2131296292;

  public static final int accessibility_custom_action_20 = 2131296293;

  public static final int accessibility_custom_action_21 = 2131296294;

  public static final int accessibility_custom_action_22 = 2131296295;

  public static final int accessibility_custom_action_23 = 2131296296;

  public static final int accessibility_custom_action_24 = 2131296297;

  public static final int accessibility_custom_action_25 = 2131296298;

  public static final int accessibility_custom_action_26 = 2131296299;

  public static final int accessibility_custom_action_27 = 2131296300;

  public static final int accessibility_custom_action_28 = 2131296301;

  public static final int accessibility_custom_action_29 = 2131296302;

  public static final int accessibility_custom_action_3 = 2131296303;

  public static final int accessibility_custom_action_30 = 2131296304;

  public static final int accessibility_custom_action_31 = 2131296305;

  public static final int accessibility_custom_action_4 = 2131296306;

  public static final int accessibility_custom_action_5 = 2131296307;

  public static final int accessibility_custom_action_6 = 2131296308;

  public static final int accessibility_custom_action_7 = 2131296309;

  public static final int accessibility_custom_action_8 = 2131296310;

  public static final int accessibility_custom_action_9 = 2131296311;

  /**
   * action0 precedes action_bar because the character '0' sorts before '_' in ordinal order. By
   * the same rule, actionbarLayoutId comes after action_text, since '_' sorts before 'b'.
   */
  public static final int action0 = 2131296313;

  public static final int action_bar = 2131296314;

  public static final int action_bar_activity_content = 2131296315;

  public static final int action_bar_container = 2131296316;

  public static final int action_bar_root = 2131296318;

  public static final int action_bar_spinner = 2131296319;

  public static final int action_bar_subtitle = 2131296320;

  public static final int action_bar_title = 2131296321;

  public static final int action_container = 2131296322;

  public static final int action_context_bar = 2131296323;

  public static final int action_divider = 2131296324;

  public static final int action_image = 2131296325;

  public static final int action_menu_divider = 2131296326;

  public static final int action_menu_presenter = 2131296327;

  public static final int action_mode_bar = 2131296328;

  public static final int action_mode_bar_stub = 2131296329;

  public static final int action_mode_close_button = 2131296330;

  public static final int action_text = 2131296333;

  public static final int actionbarLayoutId = 2131296334;

  public static final int actions = 2131296336;

  /**
   * The values jump from 2131296344 to 2131296352 and then to 2131296362, so the gaps between
   * neighbouring fields vary and cannot be relied on.
   */
  public static final int activity_banner_ll = 2131296344;

  public static final int activity_chooser_view_content = 2131296352;

  public static final int add = 2131296362;

  public static final int album_cover = 2131296381;

  public static final int album_media_count = 2131296382;

  public static final int album_name = 2131296383;

  public static final int alertTitle = 2131296385;

  /**
   * The ten alivc_info_ fields and the five alivc_ fields after them run without gaps from
   * 2131296386 to 2131296400, in the string order of their suffixes.
   */
  public static final int alivc_info_large_bar = 2131296386;

  public static final int alivc_info_large_duration = 2131296387;

  public static final int alivc_info_large_mutiseekbar = 2131296388;

  public static final int alivc_info_large_position = 2131296389;

  public static final int alivc_info_large_seekbar = 2131296390;

  public static final int alivc_info_small_bar = 2131296391;

  public static final int alivc_info_small_duration = 2131296392;

  public static final int alivc_info_small_mutiseekbar = 2131296393;

  public static final int alivc_info_small_position = 2131296394;

  public static final int alivc_info_small_seekbar = 2131296395;

  public static final int alivc_player_state = 2131296396;

  public static final int alivc_screen_lock = 2131296397;

  public static final int alivc_screen_mode = 2131296398;

  public static final int alivc_title_back = 2131296399;

  public static final int alivc_title_title = 2131296400;

  public static final int all = 2131296401;

  /**
   * Short generic names such as all, always and auto, and later never, none and visible, are plain
   * int fields like the rest. The class attaches nothing to their meaning, and their values follow
   * the same rising order.
   */
  public static final int always = 2131296402;

  public static final int async = 2131296415;

  public static final int auto = 2131296420;

  public static final int automatic = 2131296421;

  public static final int beginning = 2131296439;

  public static final int blocking = 2131296451;

  public static final int bottom = 2131296452;

  /**
   * bottomToTop comes before bottom_text_layout because upper-case 'T' sorts before '_'. The
   * listing follows this ordinal order throughout, and the values rise along it.
   */
  public static final int bottomToTop = 2131296454;

  public static final int bottom_text_layout = 2131296461;

  public static final int bright_text = 2131296463;

  public static final int bt_liver_apply_agree = 2131296467;

  /**
   * btnCancel (2131296472) and btn_cancel (2131296476) differ only by an underscore and letter
   * case, yet they hold different values. Picking the wrong one compiles without complaint and
   * simply yields the other number.
   */
  public static final int btnCancel = 2131296472;

  public static final int btnSubmit = 2131296474;

  public static final int btn_cancel = 2131296476;

  public static final int btn_confirm = 2131296478;

  public static final int btn_setting = 2131296487;

  public static final int buttonPanel = 2131296492;

  public static final int cancel_action = 2131296504;

  public static final int cbLoopViewPager = 2131296518;

  public static final int cb_item_tag = 2131296525;

  public static final int cb_selected = 2131296531;

  public static final int center = 2131296536;

  public static final int centerCrop = 2131296537;

  public static final int center_horizontal = 2131296539;

  public static final int center_packed = 2131296542;

  public static final int center_vertical = 2131296543;

  public static final int chat_emoji_input_btn = 2131296556;

  public static final int chat_emoji_input_et = 2131296557;

  public static final int chat_emoji_input_ll = 2131296558;

  public static final int chat_input_post_btn = 2131296562;

  public static final int chat_list = 2131296563;

  public static final int check_view = 2131296572;

  public static final int checkbox = 2131296573;

  public static final int checked = 2131296575;

  public static final int chronometer = 2131296581;

  public static final int circle_center = 2131296586;

  public static final int cl_content = 2131296613;

  public static final int cl_parent = 2131296653;

  public static final int cl_root = 2131296669;

  /**
   * clamp follows cl_root because '_' sorts before 'a', so every cl_ name sits ahead of clamp,
   * clip_horizontal and clip_vertical.
   */
  public static final int clamp = 2131296696;

  public static final int clip_horizontal = 2131296702;

  public static final int clip_vertical = 2131296703;

  public static final int code = 2131296707;

  public static final int collapseActionView = 2131296708;

  /**
   * The six common_emoji_ fields are consecutive, from 2131296714 to 2131296719.
   * common_loading_img then skips 2131296720 and takes 2131296721.
   */
  public static final int common_emoji_emoji_indicator = 2131296714;

  public static final int common_emoji_emoji_viewpager = 2131296715;

  public static final int common_emoji_input_post_btn = 2131296716;

  public static final int common_emoji_input_post_fl = 2131296717;

  public static final int common_emoji_item_img = 2131296718;

  public static final int common_emoji_item_rl = 2131296719;

  public static final int common_loading_img = 2131296721;

  public static final int container = 2131296742;

  public static final int content = 2131296743;

  public static final int contentPanel = 2131296744;

  public static final int content_container = 2131296746;

  public static final int continue_play = 2131296750;

  public static final int controlbar = 2131296754;

  public static final int coordinator = 2131296755;

  public static final int custom = 2131296767;

  public static final int customPanel = 2131296768;

  public static final int cv_avatar_user = 2131296771;

  public static final int dataBinding = 2131296777;

  public static final int day = 2131296782;

  public static final int decor_content_parent = 2131296785;

  public static final int default_activity_button = 2131296786;

  public static final int design_bottom_sheet = 2131296795;

  public static final int design_menu_item_action_area = 2131296796;

  public static final int design_menu_item_action_area_stub = 2131296797;

  public static final int design_menu_item_text = 2131296798;

  public static final int design_navigation_view = 2131296799;

  public static final int dialog_button = 2131296803;

  public static final int disableHome = 2131296815;

  public static final int divide_line = 2131296822;

  public static final int dk_group_card_item = 2131296830;

  public static final int edit_query = 2131296858;

  public static final int emoji_grid = 2131296870;

  public static final int empty_big_img = 2131296874;

  public static final int empty_img = 2131296875;

  public static final int empty_layout = 2131296876;

  public static final int empty_text = 2131296877;

  public static final int empty_view = 2131296878;

  public static final int empty_view_content = 2131296879;

  public static final int end = 2131296880;

  public static final int end_padder = 2131296882;

  public static final int end_viewstub = 2131296883;

  public static final int enterAlways = 2131296884;

  public static final int enterAlwaysCollapsed = 2131296885;

  public static final int error_img = 2131296887;

  public static final int error_reload_btn = 2131296888;

  public static final int error_text = 2131296889;

  public static final int exitUntilCollapsed = 2131296935;

  public static final int expand = 2131296957;

  public static final int expand_activities_button = 2131296958;

  public static final int expanded_menu = 2131296961;

  public static final int fill = 2131296976;

  public static final int fill_horizontal = 2131296977;

  public static final int fill_vertical = 2131296978;

  public static final int filled = 2131296979;

  public static final int fitCenter = 2131296982;

  public static final int fitXY = 2131296983;

  public static final int five = 2131296984;

  public static final int fixed = 2131296985;

  public static final int fl = 2131296988;

  public static final int fl_content = 2131296995;

  public static final int fl_cover = 2131296996;

  /**
   * forever, at 2131297019, follows fl_cover, at 2131296996. This is a gap of 23, one of the
   * larger jumps between neighbouring fields.
   */
  public static final int forever = 2131297019;

  public static final int forward_resource = 2131297021;

  public static final int four = 2131297022;

  public static final int fullWebView = 2131297034;

  public static final int gesture_image = 2131297039;

  public static final int gesture_text = 2131297040;

  public static final int ghost_view = 2131297048;

  public static final int gif = 2131297049;

  public static final int glide_custom_view_target_tag = 2131297050;

  public static final int gone = 2131297051;

  public static final int group_divider = 2131297072;

  public static final int hardware = 2131297134;

  public static final int hint = 2131297143;

  public static final int home = 2131297147;

  public static final int homeAsUp = 2131297148;

  public static final int horizontal = 2131297149;

  public static final int hour = 2131297150;

  public static final int icon = 2131297153;

  public static final int icon_group = 2131297154;

  public static final int icon_search = 2131297155;

  public static final int ifRoom = 2131297160;

  public static final int image = 2131297162;

  public static final int image_crop_area = 2131297180;

  public static final int image_crop_viewer = 2131297181;

  public static final int image_view = 2131297184;

  public static final int imgRichpushBtnBack = 2131297187;

  public static final int imgView = 2131297189;

  public static final int indicator_container = 2131297197;

  public static final int info = 2131297199;

  public static final int inside = 2131297201;

  public static final int invisible = 2131297221;

  public static final int italic = 2131297227;

  public static final int item_group_contract_join_count = 2131297250;

  public static final int item_group_contract_total_money = 2131297251;

  public static final int item_group_contract_tv_go = 2131297252;

  public static final int item_touch_helper_previous_elevation = 2131297258;

  public static final int item_view = 2131297259;

  public static final int iv_album_selected = 2131297283;

  public static final int iv_avatar = 2131297300;

  public static final int iv_back = 2131297314;

  public static final int iv_background = 2131297319;

  public static final int iv_card_bg = 2131297329;

  public static final int iv_del = 2131297351;

  public static final int iv_group = 2131297397;

  public static final int iv_icon = 2131297407;

  public static final int iv_left = 2131297448;

  public static final int iv_left_icon = 2131297449;

  public static final int iv_report_video = 2131297536;

  public static final int iv_res_cover = 2131297538;

  public static final int iv_right_icon = 2131297542;

  public static final int iv_state_bg = 2131297578;

  public static final int iv_sticker_cover = 2131297580;

  public static final int iv_voice_player = 2131297626;

  public static final int labeled = 2131297637;

  public static final int largeLabel = 2131297638;

  public static final int left = 2131297657;

  public static final int leftBottom = 2131297658;

  public static final int leftTop = 2131297659;

  public static final int leftTopRight = 2131297660;

  /**
   * In line, line1, line3 and line_above_btn, a name sorts before any longer name it begins, and
   * digits sort before '_'. line1 is 2131297664 and line3 is 2131297668, so there is no line2
   * field between them.
   */
  public static final int line = 2131297662;

  public static final int line1 = 2131297664;

  public static final int line3 = 2131297668;

  public static final int line_above_btn = 2131297671;

  public static final int line_between_btn = 2131297674;

  public static final int list = 2131297695;

  public static final int listMode = 2131297697;

  public static final int list_item = 2131297699;

  public static final int ll_content = 2131297721;

  public static final int ll_getup = 2131297731;

  public static final int ll_money = 2131297744;

  public static final int ll_not_network = 2131297746;

  public static final int ll_parent = 2131297747;

  public static final int ll_sleep = 2131297769;

  public static final int ll_sticker = 2131297770;

  public static final int ll_study = 2131297771;

  public static final int loPageTurningPoint = 2131297785;

  /**
   * The four load_more_ fields take the consecutive values 2131297786 to 2131297789, in the string
   * order of their suffixes.
   */
  public static final int load_more_load_complete_view = 2131297786;

  public static final int load_more_load_end_view = 2131297787;

  public static final int load_more_load_fail_view = 2131297788;

  public static final int load_more_loading_view = 2131297789;

  public static final int loading_layout = 2131297793;

  public static final int loading_pbar = 2131297794;

  public static final int loading_progress = 2131297795;

  public static final int loading_text = 2131297797;

  public static final int lottie_layer_name = 2131297809;

  public static final int masked = 2131297828;

  public static final int media_actions = 2131297829;

  public static final int media_thumbnail = 2131297832;

  public static final int message = 2131297838;

  public static final int middle = 2131297874;

  public static final int min = 2131297875;

  public static final int mini = 2131297881;

  public static final int mirror = 2131297882;

  public static final int month = 2131297886;

  public static final int msg = 2131297892;

  public static final int mtrl_child_content_container = 2131297898;

  public static final int mtrl_internal_children_alpha_tag = 2131297899;

  public static final int multiply = 2131297901;

  public static final int navigation_header_container = 2131297914;

  public static final int net_speed = 2131297916;

  public static final int never = 2131297917;

  public static final int no_network_img = 2131297929;

  public static final int no_network_reload_btn = 2131297930;

  public static final int no_network_text = 2131297931;

  public static final int no_network_text2 = 2131297932;

  public static final int none = 2131297933;

  public static final int normal = 2131297934;

  public static final int notification_background = 2131297941;

  public static final int notification_main_column = 2131297942;

  public static final int notification_main_column_container = 2131297943;

  public static final int off = 2131297952;

  public static final int on = 2131297954;

  public static final int onAttachStateChangeListener = 2131297955;

  public static final int onDateChanged = 2131297956;

  public static final int one = 2131297957;

  /**
   * options1 to options3 are consecutive, from 2131297959 to 2131297961. optionspicker follows at
   * 2131297962 because 'p' sorts after '3'.
   */
  public static final int options1 = 2131297959;

  public static final int options2 = 2131297960;

  public static final int options3 = 2131297961;

  public static final int optionspicker = 2131297962;

  public static final int outline = 2131297966;

  public static final int outmost_container = 2131297967;

  public static final int outside = 2131297968;

  public static final int packed = 2131297970;

  public static final int pager = 2131297971;

  public static final int parallax = 2131297972;

  public static final int parent = 2131297973;

  public static final int parentPanel = 2131297974;

  public static final int parent_matrix = 2131297975;

  public static final int pay_tool_alipay = 2131297982;

  public static final int pay_tool_weixin = 2131297983;

  public static final int pb_loading = 2131297984;

  public static final int percent = 2131297987;

  public static final int photo_gallery_vp = 2131297998;

  public static final int photo_list_bottom = 2131298001;

  public static final int photo_list_dir_img = 2131298002;

  public static final int photo_list_dir_tv = 2131298003;

  public static final int pin = 2131298018;

  public static final int pivot = 2131298019;

  public static final int popLayoutId = 2131298024;

  /**
   * The popupwindow_ fields run mostly without gaps, from 2131298029 to 2131298039. The values
   * then skip to 2131298042 and later skip 2131298044, so no arithmetic on these values can be
   * relied on.
   */
  public static final int popupwindow_bottom_ll = 2131298029;

  public static final int popupwindow_cancel_tv = 2131298030;

  public static final int popupwindow_confirm_left_fl = 2131298031;

  public static final int popupwindow_confirm_left_tv = 2131298032;

  public static final int popupwindow_confirm_right_fl = 2131298033;

  public static final int popupwindow_confirm_right_tv = 2131298034;

  public static final int popupwindow_confirm_tip_never_show_cb = 2131298035;

  public static final int popupwindow_confirm_tip_tv = 2131298036;

  public static final int popupwindow_confirm_tip_tv2 = 2131298037;

  public static final int popupwindow_content_fl = 2131298038;

  public static final int popupwindow_content_tv = 2131298039;

  public static final int popupwindow_ll = 2131298042;

  public static final int popupwindow_mask_fl = 2131298043;

  public static final int popupwindow_tip_got_tv = 2131298045;

  public static final int popupwindow_top_ll = 2131298046;

  public static final int progress_circular = 2131298054;

  public static final int progress_horizontal = 2131298056;

  public static final int progress_text = 2131298058;

  /**
   * pushPrograssBar sorts before push_notification_bg because upper-case 'P' comes before '_'. Its
   * value, 2131298059, is directly followed by the push_notification_ run, which reaches
   * 2131298075.
   */
  public static final int pushPrograssBar = 2131298059;

  public static final int push_notification_bg = 2131298060;

  public static final int push_notification_big_icon = 2131298061;

  public static final int push_notification_content = 2131298062;

  public static final int push_notification_content_one_line = 2131298063;

  public static final int push_notification_date = 2131298064;

  public static final int push_notification_dot = 2131298065;

  public static final int push_notification_layout_lefttop = 2131298066;

  public static final int push_notification_small_icon = 2131298067;

  public static final int push_notification_style_1 = 2131298068;

  public static final int push_notification_style_1_big_icon = 2131298069;

  public static final int push_notification_style_1_content = 2131298070;

  public static final int push_notification_style_1_date = 2131298071;

  public static final int push_notification_style_1_title = 2131298072;

  public static final int push_notification_style_default = 2131298073;

  public static final int push_notification_sub_title = 2131298074;

  public static final int push_notification_title = 2131298075;

  public static final int push_root_view = 2131298076;

  public static final int qy_group_card_item = 2131298082;

  public static final int radio = 2131298083;

  /**
   * reason1_tv to reason6_tv are consecutive, from 2131298090 to 2131298095. Here string order
   * matches numeric order only because each suffix is a single digit.
   */
  public static final int reason1_tv = 2131298090;

  public static final int reason2_tv = 2131298091;

  public static final int reason3_tv = 2131298092;

  public static final int reason4_tv = 2131298093;

  public static final int reason5_tv = 2131298094;

  public static final int reason6_tv = 2131298095;

  public static final int rect = 2131298103;

  public static final int recyclerview = 2131298108;

  public static final int repeat = 2131298115;

  public static final int replay = 2131298118;

  public static final int restart = 2131298137;

  public static final int retry = 2131298139;

  public static final int retry_btn = 2131298140;

  public static final int reverse = 2131298142;

  public static final int right = 2131298150;

  public static final int rightBottom = 2131298151;

  public static final int rightToLeft = 2131298152;

  public static final int rightTop = 2131298153;

  public static final int right_icon = 2131298155;

  public static final int right_side = 2131298156;

  public static final int riv_cover = 2131298157;

  public static final int rlRichpushTitleBar = 2131298166;

  public static final int rl_album_item_layout = 2131298170;

  public static final int root = 2131298221;

  public static final int root_view_diary_user = 2131298226;

  public static final int rv_album = 2131298237;

  public static final int rv_reason = 2131298282;

  public static final int rv_topbar = 2131298304;

  public static final int save_image_matrix = 2131298311;

  public static final int save_image_popupwindow_ll = 2131298312;

  public static final int save_image_popupwindow_tv = 2131298313;

  public static final int save_non_transition_alpha = 2131298314;

  public static final int save_scale_type = 2131298315;

  public static final int screen = 2131298321;

  public static final int screen_cost_ll = 2131298322;

  public static final int scroll = 2131298323;

  public static final int scrollIndicatorDown = 2131298324;

  public static final int scrollIndicatorUp = 2131298325;

  /**
   * scrollView (2131298326) and scroll_view (2131298327) are adjacent but distinct values. Despite
   * the similar names, they are separate constants and cannot be swapped for one another.
   */
  public static final int scrollView = 2131298326;

  public static final int scroll_view = 2131298327;

  public static final int scrollable = 2131298328;

  public static final int search_badge = 2131298330;

  public static final int search_bar = 2131298331;

  public static final int search_button = 2131298332;

  public static final int search_close_btn = 2131298333;

  public static final int search_edit_frame = 2131298334;

  public static final int search_go_btn = 2131298335;

  public static final int search_mag_icon = 2131298338;

  public static final int search_plate = 2131298339;

  public static final int search_src_text = 2131298340;

  public static final int search_voice_btn = 2131298341;

  public static final int second = 2131298343;

  public static final int select_dialog_listview = 2131298353;

  public static final int selected = 2131298354;

  public static final int setting_version_download_progress_pb = 2131298363;

  public static final int setting_version_download_progress_tv = 2131298364;

  public static final int setting_version_information_tv = 2131298365;

  public static final int setting_version_information_tv2 = 2131298366;

  public static final int share = 2131298371;

  public static final int shortcut = 2131298397;

  public static final int showCustom = 2131298398;

  public static final int showHome = 2131298399;

  public static final int showTitle = 2131298400;

  public static final int shrink = 2131298404;

  public static final int smallLabel = 2131298415;

  public static final int snackbar_action = 2131298416;

  public static final int snackbar_text = 2131298417;

  public static final int snap = 2131298418;

  public static final int software = 2131298421;

  public static final int spacer = 2131298425;

  public static final int split_action_bar = 2131298427;

  public static final int spread = 2131298428;

  public static final int spread_inside = 2131298429;

  public static final int src_atop = 2131298430;

  public static final int src_in = 2131298431;

  public static final int src_over = 2131298432;

  public static final int start = 2131298444;

  public static final int status = 2131298449;

  public static final int status_bar = 2131298450;

  public static final int status_bar_latest_event_content = 2131298451;

  public static final int statusbarutil_fake_status_bar_view = 2131298453;

  public static final int statusbarutil_translucent_view = 2131298454;

  public static final int sticker = 2131298455;

  public static final int stop_play = 2131298461;

  public static final int stretch = 2131298462;

  public static final int study_diary_text_op_tv = 2131298496;

  public static final int study_diary_text_tv = 2131298497;

  public static final int submenuarrow = 2131298509;

  public static final int submit_area = 2131298510;

  public static final int tabMode = 2131298521;

  /**
   * The tag_ group is not consecutive. 2131298530 is followed by 2131298533, so the two values
   * between them belong to no field of this class.
   */
  public static final int tag_accessibility_actions = 2131298527;

  public static final int tag_accessibility_clickable_spans = 2131298528;

  public static final int tag_accessibility_heading = 2131298529;

  public static final int tag_accessibility_pane_title = 2131298530;

  public static final int tag_screen_reader_focusable = 2131298533;

  public static final int tag_transition_group = 2131298534;

  public static final int tag_unhandled_key_event_manager = 2131298535;

  public static final int tag_unhandled_key_listeners = 2131298536;

  public static final int text = 2131298648;

  public static final int text2 = 2131298649;

  public static final int textSpacerNoButtons = 2131298651;

  public static final int textSpacerNoTitle = 2131298652;

  public static final int textWatcher = 2131298664;

  public static final int text_input_password_toggle = 2131298665;

  public static final int textinput_counter = 2131298666;

  public static final int textinput_error = 2131298667;

  public static final int textinput_helper_text = 2131298668;

  public static final int three = 2131298670;

  public static final int time = 2131298675;

  public static final int timepicker = 2131298691;

  /**
   * title (2131298697), tvTitle (2131298761) and tv_title (2131299489) are three distinct values.
   * A value compared against one of them will never match another.
   */
  public static final int title = 2131298697;

  public static final int titleDividerNoCustom = 2131298698;

  public static final int title_container = 2131298703;

  public static final int title_template = 2131298708;

  public static final int titlebar = 2131298711;

  public static final int tl_group_card_item = 2131298712;

  public static final int toast_img = 2131298713;

  public static final int toast_tv = 2131298714;

  public static final int toolbar = 2131298716;

  public static final int top = 2131298719;

  public static final int topPanel = 2131298720;

  public static final int topToBottom = 2131298721;

  public static final int touch_outside = 2131298733;

  public static final int transition_current_scene = 2131298736;

  public static final int transition_layout_save = 2131298737;

  public static final int transition_position = 2131298738;

  public static final int transition_scene_layoutid_cache = 2131298739;

  public static final int transition_transform = 2131298740;

  public static final int tvRichpushTitle = 2131298758;

  public static final int tvTitle = 2131298761;

  public static final int tv_cancel = 2131298830;

  public static final int tv_center_title = 2131298840;

  public static final int tv_challenge = 2131298841;

  public static final int tv_challenge_num = 2131298842;

  public static final int tv_chat_text = 2131298853;

  public static final int tv_clock_record = 2131298866;

  public static final int tv_close = 2131298867;

  public static final int tv_confirm_content = 2131298877;

  public static final int tv_confirm_left = 2131298878;

  public static final int tv_confirm_right = 2131298879;

  public static final int tv_confirm_title = 2131298880;

  public static final int tv_content = 2131298882;

  public static final int tv_crop_cancel = 2131298907;

  public static final int tv_crop_select = 2131298908;

  public static final int tv_department = 2131298921;

  public static final int tv_desc = 2131298923;

  public static final int tv_divider = 2131298935;

  public static final int tv_end = 2131298955;

  public static final int tv_ensure = 2131298958;

  public static final int tv_exit = 2131298963;

  public static final int tv_follow_view = 2131298987;

  public static final int tv_getup = 2131299013;

  public static final int tv_go = 2131299015;

  public static final int tv_group_desc = 2131299021;

  public static final int tv_group_tag = 2131299024;

  public static final int tv_group_type = 2131299027;

  public static final int tv_identification = 2131299043;

  /**
   * tv_identification1 sorts directly after tv_identification, taking 2131299044 against
   * 2131299043, because a name sorts before any longer name it begins.
   */
  public static final int tv_identification1 = 2131299044;

  public static final int tv_item_count = 2131299072;

  public static final int tv_item_title = 2131299074;

  public static final int tv_join = 2131299075;

  public static final int tv_join_num = 2131299076;

  public static final int tv_label = 2131299079;

  public static final int tv_money = 2131299144;

  public static final int tv_money_icon = 2131299146;

  public static final int tv_name = 2131299161;

  public static final int tv_name_label = 2131299163;

  public static final int tv_next = 2131299172;

  public static final int tv_no_more = 2131299179;

  public static final int tv_notice = 2131299186;

  public static final int tv_notice_content = 2131299187;

  public static final int tv_prompt = 2131299273;

  public static final int tv_reason = 2131299302;

  public static final int tv_report_type = 2131299334;

  public static final int tv_res_content = 2131299335;

  public static final int tv_res_price = 2131299336;

  public static final int tv_res_tag = 2131299338;

  public static final int tv_res_title = 2131299340;

  public static final int tv_resources_type = 2131299341;

  public static final int tv_right = 2131299345;

  public static final int tv_screen_cost_state = 2131299362;

  public static final int tv_search = 2131299363;

  public static final int tv_selected = 2131299368;

  public static final int tv_sleep = 2131299394;

  public static final int tv_sleep_text = 2131299396;

  public static final int tv_state = 2131299409;

  public static final int tv_sticker_time = 2131299414;

  public static final int tv_str = 2131299415;

  public static final int tv_study = 2131299416;

  public static final int tv_study_text = 2131299426;

  public static final int tv_title = 2131299489;

  public static final int tv_toast = 2131299500;

  public static final int tv_topic = 2131299510;

  public static final int tv_tree_hole_no = 2131299536;

  public static final int tv_wake_text = 2131299593;

  public static final int two = 2131299610;

  public static final int unchecked = 2131299613;

  public static final int uniform = 2131299615;

  public static final int unlabeled = 2131299617;

  public static final int up = 2131299620;

  public static final int useLogo = 2131299627;

  public static final int v21 = 2131299633;

  public static final int vertical = 2131299653;

  public static final int video_duration = 2131299658;

  public static final int video_play_button = 2131299662;

  public static final int view_bg = 2131299679;

  public static final int view_header = 2131299693;

  public static final int view_line = 2131299701;

  public static final int view_line_album = 2131299707;

  public static final int view_offset_helper = 2131299723;

  public static final int view_qr_code_tv = 2131299728;

  public static final int visible = 2131299747;

  public static final int volume_text = 2131299753;

  /**
   * withText through wv_minute are consecutive, from 2131299783 to 2131299789. year then skips
   * 2131299790 and takes 2131299791.
   */
  public static final int withText = 2131299783;

  public static final int wrap = 2131299784;

  public static final int wrap_content = 2131299785;

  public static final int wvPopwin = 2131299786;

  public static final int wv_date = 2131299787;

  public static final int wv_hours = 2131299788;

  public static final int wv_minute = 2131299789;

  public static final int year = 2131299791;

  public static final int yong_mode = 2131299792;

  /**
   * The thirteen zxing_ fields run without gaps from 2131299795 to 2131299807, in the string order
   * of their suffixes, with names kept exactly as written.
   */
  public static final int zxing_back_button = 2131299795;

  public static final int zxing_barcode_scanner = 2131299796;

  public static final int zxing_barcode_surface = 2131299797;

  public static final int zxing_camera_closed = 2131299798;

  public static final int zxing_camera_error = 2131299799;

  public static final int zxing_decode = 2131299800;

  public static final int zxing_decode_failed = 2131299801;

  public static final int zxing_decode_succeeded = 2131299802;

  public static final int zxing_possible_result_points = 2131299803;

  public static final int zxing_preview_failed = 2131299804;

  public static final int zxing_prewiew_size_ready = 2131299805;

  public static final int zxing_status_view = 2131299806;

  /**
   * This is the last and largest value, 2131299807. It sits 16,183,840 below Integer.MAX_VALUE
   * (2147483647), and since the smallest value is 2131296261, every value in the class is a
   * positive int.
   */
  public static final int zxing_viewfinder_view = 2131299807;

  /**
   * The empty private constructor blocks creation from outside the class. Together with the final
   * modifier, this means the constants are reached only through static access.
   */
  private ResourceIds() {
  }
}
