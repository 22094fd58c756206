package com.ixveno.light;

/**
 * Holds one int id per name. The names are in character-code order: capitals sort before '_', and
 * '_' sorts before lowercase. The initialized values rise by exactly one per declared field in
 * that same order. Every field, with or without an initializer, takes up one step of the sequence.
 */
public final class ViewIds {
  /**
   * A blank final, not a compile-time constant. It has to be assigned exactly once in a static
   * initializer before any read. Java does not allow it as a switch case label. Other classes read
   * it through the field at run time rather than copying its value in.
   */
  public static final int ll_video_player;

  /**
   * A static final int with a literal initializer is a compile-time constant, so javac copies the
   * literal into every class that uses it. If this number changes, those classes keep the old one
   * until they are recompiled.
   */
  public static final int ll_write = 2131297783;

  /**
   * Consecutive initialized fields differ by one, for example 2131297783 here and then 2131297784.
   * Inserting a field in the middle without renumbering everything after it would leave two names
   * with the same value.
   */
  public static final int ll_zan = 2131297784;

  public static final int loPageTurningPoint = 2131297785;

  public static final int load_more_load_complete_view = 2131297786;

  public static final int load_more_load_end_view = 2131297787;

  public static final int load_more_load_fail_view = 2131297788;

  public static final int load_more_loading_view = 2131297789;

  /**
   * The next initialized value after this one is loading_pbar at 2131297794. That leaves
   * 2131297791 to 2131297793 unused by any literal, and exactly three blank finals sit in between.
   * Keep the number of declarations in step with the size of each gap.
   */
  public static final int loading = 2131297790;

  /**
   * Blank final. No literal in this file can be inlined for it, so it is read from the field at
   * run time.
   */
  public static final int loading_cover;

  public static final int loading_group;

  public static final int loading_layout;

  public static final int loading_pbar = 2131297794;

  public static final int loading_progress = 2131297795;

  public static final int loading_state = 2131297796;

  public static final int loading_text;

  public static final int loading_v = 2131297798;

  public static final int loading_view;

  public static final int lock_img = 2131297800;

  public static final int login_verify_tv;

  public static final int logout_tv = 2131297802;

  public static final int loser_count_tag_tv = 2131297803;

  public static final int loser_count_tv = 2131297804;

  public static final int loser_percent_tag_tv = 2131297805;

  public static final int loser_percent_tv = 2131297806;

  public static final int loser_type_tag_tv = 2131297807;

  public static final int loser_type_tv = 2131297808;

  public static final int lottie_layer_name = 2131297809;

  public static final int lrl_live_room_video_pannel = 2131297810;

  public static final int ly_close = 2131297811;

  public static final int ly_content = 2131297812;

  public static final int ly_exit = 2131297813;

  public static final int ly_friend_group = 2131297814;

  public static final int ly_leave = 2131297815;

  public static final int ly_report = 2131297816;

  public static final int ly_top_select = 2131297817;

  public static final int ly_user = 2131297818;

  public static final int ly_zoom = 2131297819;

  /**
   * mVideoView comes right after ly_zoom and before mail_view_content_layout, because 'V' sorts
   * before 'a' in character-code order. Its value follows ly_zoom by one (2131297819 to
   * 2131297820).
   */
  public static final int mVideoView = 2131297820;

  public static final int mail_view_content_layout = 2131297821;

  public static final int main_content = 2131297822;

  public static final int main_title_tv = 2131297823;

  public static final int mask = 2131297824;

  public static final int maskView;

  public static final int mask_fl = 2131297826;

  public static final int mask_item = 2131297827;

  public static final int masked = 2131297828;

  public static final int media_actions = 2131297829;

  public static final int media_empty_root = 2131297830;

  public static final int media_image = 2131297831;

  public static final int media_thumbnail = 2131297832;

  public static final int member_list = 2131297833;

  public static final int menu_button = 2131297834;

  public static final int menu_button_click_layout = 2131297835;

  public static final int menu_dialog_items_root = 2131297836;

  public static final int menu_select_icon = 2131297837;

  public static final int message = 2131297838;

  /**
   * messageActivityBottomLayout, messageListView and message_activity_background are separate
   * fields. Uppercase letters sort before '_', so every messageX name comes before the message_
   * names.
   */
  public static final int messageActivityBottomLayout = 2131297839;

  public static final int messageActivityLayout = 2131297840;

  /**
   * This one blank field fills the single gap between 2131297840 and 2131297842.
   */
  public static final int messageListView;

  public static final int message_activity_background = 2131297842;

  public static final int message_activity_list_view_container = 2131297843;

  public static final int message_fragment_container = 2131297844;

  public static final int message_item_alert = 2131297845;

  public static final int message_item_audio_container = 2131297846;

  public static final int message_item_audio_duration = 2131297847;

  public static final int message_item_audio_playing_animation = 2131297848;

  public static final int message_item_audio_unread_indicator = 2131297849;

  public static final int message_item_body = 2131297850;

  public static final int message_item_content = 2131297851;

  public static final int message_item_location_address = 2131297852;

  public static final int message_item_location_image = 2131297853;

  public static final int message_item_name_icon = 2131297854;

  public static final int message_item_name_layout = 2131297855;

  public static final int message_item_nickname = 2131297856;

  public static final int message_item_notification_label = 2131297857;

  public static final int message_item_notification_text = 2131297858;

  public static final int message_item_portrait_left = 2131297859;

  public static final int message_item_portrait_right = 2131297860;

  public static final int message_item_progress = 2131297861;

  public static final int message_item_thumb_progress_bar = 2131297862;

  public static final int message_item_thumb_progress_cover = 2131297863;

  public static final int message_item_thumb_progress_text = 2131297864;

  public static final int message_item_thumb_thumbnail = 2131297865;

  public static final int message_item_time = 2131297866;

  public static final int message_item_unsupport_container = 2131297867;

  public static final int message_item_unsupport_desc = 2131297868;

  public static final int message_item_unsupport_image = 2131297869;

  public static final int message_item_unsupport_title = 2131297870;

  public static final int message_item_video_play = 2131297871;

  public static final int messages_list_layout = 2131297872;

  public static final int mi_type;

  public static final int middle = 2131297874;

  public static final int min = 2131297875;

  public static final int min_dest_rl = 2131297876;

  public static final int min_dest_tag_tv = 2131297877;

  public static final int min_dest_tv = 2131297878;

  public static final int min_study_tag_tv = 2131297879;

  public static final int min_study_time_tv = 2131297880;

  public static final int mini = 2131297881;

  public static final int mirror = 2131297882;

  public static final int mkdir_tv = 2131297883;

  public static final int money_num_tv = 2131297884;

  public static final int money_tv = 2131297885;

  public static final int month = 2131297886;

  public static final int morning_dest_rl = 2131297887;

  public static final int morning_dest_tag_tv = 2131297888;

  public static final int morning_dest_tv = 2131297889;

  public static final int morning_record_tag_tv = 2131297890;

  public static final int morning_record_time_tv = 2131297891;

  public static final int msg = 2131297892;

  public static final int msg_cb = 2131297893;

  public static final int msg_progressBar = 2131297894;

  public static final int msg_rl = 2131297895;

  public static final int msg_web_img_iv = 2131297896;

  /**
   * Blank final. It is excluded from switch case labels and from constant folding.
   */
  public static final int msv;

  public static final int mtrl_child_content_container = 2131297898;

  public static final int mtrl_internal_children_alpha_tag = 2131297899;

  public static final int multiThumbnailSequenceView;

  public static final int multiply = 2131297901;

  public static final int music_icon = 2131297902;

  public static final int mute_cb = 2131297903;

  public static final int mute_iv = 2131297904;

  public static final int mute_tag_tv = 2131297905;

  public static final int mute_tv = 2131297906;

  public static final int myHorizontalScrollView;

  public static final int name_et = 2131297908;

  public static final int name_layout = 2131297909;

  public static final int name_num_tv = 2131297910;

  public static final int name_rl = 2131297911;

  public static final int name_tips_tv = 2131297912;

  public static final int name_tv = 2131297913;

  public static final int navigation_header_container = 2131297914;

  public static final int nestedscrollview = 2131297915;

  public static final int net_speed = 2131297916;

  public static final int never = 2131297917;

  public static final int new_message_tip_head_image_view = 2131297918;

  public static final int new_message_tip_layout = 2131297919;

  public static final int new_message_tip_text_view = 2131297920;

  public static final int new_password_tv = 2131297921;

  public static final int next_tv = 2131297922;

  public static final int nickname_container = 2131297923;

  public static final int nickname_tv = 2131297924;

  public static final int nim_message_item_text_body = 2131297925;

  public static final int nim_message_item_text_body_chat_room = 2131297926;

  public static final int nim_message_item_text_body_chat_room_tip = 2131297927;

  public static final int no_network = 2131297928;

  public static final int no_network_img = 2131297929;

  public static final int no_network_reload_btn = 2131297930;

  public static final int no_network_text = 2131297931;

  public static final int no_network_text2 = 2131297932;

  public static final int none = 2131297933;

  public static final int normal = 2131297934;

  /**
   * normal_video_player and not_net are blank finals that each fill one gap: 2131297935 and
   * 2131297937 are not covered by any literal.
   */
  public static final int normal_video_player;

  public static final int normal_view = 2131297936;

  public static final int not_net;

  public static final int notice_rl = 2131297938;

  public static final int notice_title_tv = 2131297939;

  public static final int notice_tv = 2131297940;

  public static final int notification_background = 2131297941;

  public static final int notification_main_column = 2131297942;

  public static final int notification_main_column_container = 2131297943;

  public static final int notification_setting_notification_ll = 2131297944;

  public static final int notification_setting_notification_tb = 2131297945;

  public static final int notification_setting_sound_tb = 2131297946;

  public static final int notification_setting_vibrate_tb = 2131297947;

  public static final int notification_tv = 2131297948;

  public static final int now_tag_rl = 2131297949;

  public static final int number_edit = 2131297950;

  public static final int nvsmultithumbnailsequenceview = 2131297951;

  public static final int off = 2131297952;

  public static final int old_text_ll = 2131297953;

  public static final int on = 2131297954;

  public static final int onAttachStateChangeListener = 2131297955;

  public static final int onDateChanged = 2131297956;

  public static final int one = 2131297957;

  public static final int online_num = 2131297958;

  public static final int options1 = 2131297959;

  public static final int options2 = 2131297960;

  public static final int options3 = 2131297961;

  public static final int optionspicker = 2131297962;

  public static final int org_et = 2131297963;

  public static final int org_rl = 2131297964;

  public static final int org_tv = 2131297965;

  public static final int outline = 2131297966;

  public static final int outmost_container = 2131297967;

  public static final int outside = 2131297968;

  public static final int outside_view = 2131297969;

  public static final int packed = 2131297970;

  public static final int pager = 2131297971;

  public static final int parallax = 2131297972;

  public static final int parent = 2131297973;

  public static final int parentPanel = 2131297974;

  public static final int parent_matrix = 2131297975;

  public static final int parent_view = 2131297976;

  public static final int password_confirm_et = 2131297977;

  public static final int password_confirm_tv = 2131297978;

  public static final int password_et = 2131297979;

  public static final int password_setting_tip_tv = 2131297980;

  public static final int password_setting_tip_tv2 = 2131297981;

  public static final int pay_tool_alipay = 2131297982;

  public static final int pay_tool_weixin = 2131297983;

  public static final int pb_loading = 2131297984;

  public static final int pb_progress;

  public static final int pb_reply_loading = 2131297986;

  public static final int percent = 2131297987;

  public static final int permission_back_iv = 2131297988;

  public static final int permission_cl = 2131297989;

  public static final int personal_info_ll = 2131297990;

  public static final int phone_et = 2131297991;

  public static final int phone_ll = 2131297992;

  public static final int phone_tip_tv = 2131297993;

  public static final int phone_tv = 2131297994;

  public static final int photo_gallery_item_iv = 2131297995;

  public static final int photo_gallery_item_loading_pb = 2131297996;

  public static final int photo_gallery_item_long_img = 2131297997;

  public static final int photo_gallery_vp = 2131297998;

  public static final int photo_item_iv = 2131297999;

  public static final int photo_list = 2131298000;

  public static final int photo_list_bottom = 2131298001;

  public static final int photo_list_dir_img = 2131298002;

  public static final int photo_list_dir_tv = 2131298003;

  public static final int photo_recyclerview = 2131298004;

  public static final int photo_size_tv = 2131298005;

  public static final int picker_image_folder_listView = 2131298006;

  public static final int picker_image_folder_loading = 2131298007;

  public static final int picker_image_folder_loading_empty = 2131298008;

  public static final int picker_image_folder_loading_tips = 2131298009;

  public static final int picker_image_preview_photos_select = 2131298010;

  public static final int picker_images_gridview = 2131298011;

  public static final int picker_photo_grid_item_img = 2131298012;

  public static final int picker_photo_grid_item_select = 2131298013;

  public static final int picker_photo_grid_item_select_hotpot = 2131298014;

  public static final int picker_photofolder_cover = 2131298015;

  public static final int picker_photofolder_info = 2131298016;

  public static final int picker_photofolder_num = 2131298017;

  public static final int pin = 2131298018;

  public static final int pivot = 2131298019;

  public static final int place_today_tv = 2131298020;

  public static final int placeholder = 2131298021;

  public static final int play_image = 2131298022;

  public static final int point_view = 2131298023;

  public static final int popLayoutId = 2131298024;

  public static final int popmenu_listview = 2131298025;

  public static final int popup_menu_icon = 2131298026;

  public static final int popup_menu_title = 2131298027;

  public static final int popup_root_rv = 2131298028;

  /**
   * Blank final. popupwindow_cancel_tv continues at 2131298030, one step above popup_root_rv at
   * 2131298028, so this field occupies the step in between.
   */
  public static final int popupwindow_bottom_ll;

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

  public static final int popupwindow_del_tv = 2131298040;

  public static final int popupwindow_fl = 2131298041;

  public static final int popupwindow_ll = 2131298042;

  public static final int popupwindow_mask_fl = 2131298043;

  public static final int popupwindow_set_read_tv = 2131298044;

  public static final int popupwindow_tip_got_tv = 2131298045;

  public static final int popupwindow_top_ll = 2131298046;

  public static final int portrait_panel = 2131298047;

  public static final int post_bt = 2131298048;

  /**
   * progress, progress_bar and progress_play are blank finals. progressBar, progressView and
   * progress_bar are distinct names, and choosing the wrong one still compiles.
   */
  public static final int progress;

  public static final int progressBar = 2131298050;

  public static final int progressBar_layout = 2131298051;

  public static final int progressView = 2131298052;

  public static final int progress_bar;

  public static final int progress_circular = 2131298054;

  public static final int progress_create = 2131298055;

  public static final int progress_horizontal = 2131298056;

  public static final int progress_play;

  public static final int progress_text = 2131298058;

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

  public static final int pv_preview = 2131298077;

  public static final int question_entrance_view;

  public static final int question_list;

  public static final int quit_et = 2131298080;

  public static final int quit_team = 2131298081;

  public static final int qy_group_card_item = 2131298082;

  public static final int radio = 2131298083;

  public static final int rank_list_lv = 2131298084;

  public static final int rank_view = 2131298085;

  public static final int rankage_iv = 2131298086;

  public static final int rankage_ll = 2131298087;

  public static final int rankage_rl = 2131298088;

  public static final int rankage_tv = 2131298089;

  public static final int reason1_tv = 2131298090;

  public static final int reason2_tv = 2131298091;

  public static final int reason3_tv = 2131298092;

  public static final int reason4_tv = 2131298093;

  public static final int reason5_tv = 2131298094;

  public static final int reason6_tv = 2131298095;

  public static final int record_btn;

  public static final int record_permission_tv = 2131298097;

  public static final int record_status_tv = 2131298098;

  public static final int record_times = 2131298099;

  public static final int record_title_tv = 2131298100;

  public static final int record_tv = 2131298101;

  public static final int recording_id = 2131298102;

  public static final int rect = 2131298103;

  public static final int rectangle = 2131298104;

  /**
   * recyclerView, recycler_view and recyclerview are three separate fields because Java names are
   * case- and underscore-sensitive. Only recyclerView and recyclerview have literals here.
   */
  public static final int recyclerView = 2131298105;

  public static final int recycler_view;

  public static final int recycler_view_images = 2131298107;

  public static final int recyclerview = 2131298108;

  /**
   * Blank final. It is not usable as a switch case label.
   */
  public static final int refresh_layout;

  public static final int refresh_loading_indicator = 2131298110;

  public static final int refreshing_indicator = 2131298111;

  public static final int regular_diary_user_view = 2131298112;

  public static final int regular_team_nickname = 2131298113;

  public static final int relativeLayout = 2131298114;

  public static final int repeat = 2131298115;

  public static final int replace_captcha_et = 2131298116;

  public static final int replace_phone_et = 2131298117;

  public static final int replay = 2131298118;

  public static final int replay_bg = 2131298119;

  public static final int replay_text = 2131298120;

  public static final int reply_like_count_tv = 2131298121;

  public static final int reply_like_img = 2131298122;

  public static final int reply_like_ll = 2131298123;

  public static final int reply_list;

  public static final int reply_tv = 2131298125;

  public static final int reply_view = 2131298126;

  public static final int report_ad_tv = 2131298127;

  public static final int report_attach_tv = 2131298128;

  public static final int report_dlog = 2131298129;

  public static final int report_fd_tv = 2131298130;

  public static final int report_sq_tv = 2131298131;

  public static final int report_tv = 2131298132;

  public static final int residue_num_ll = 2131298133;

  public static final int residue_num_tv = 2131298134;

  public static final int residue_tv = 2131298135;

  public static final int resources_bg = 2131298136;

  public static final int restart = 2131298137;

  public static final int retake = 2131298138;

  public static final int retry = 2131298139;

  public static final int retry_btn = 2131298140;

  public static final int retry_layout = 2131298141;

  public static final int reverse = 2131298142;

  public static final int review_bg_v = 2131298143;

  public static final int review_content_tv = 2131298144;

  public static final int review_img_list_rv = 2131298145;

  public static final int review_msg_tv = 2131298146;

  public static final int review_name_tv = 2131298147;

  public static final int review_owner_head_iv = 2131298148;

  public static final int revolution_rb = 2131298149;

  public static final int right = 2131298150;

  public static final int rightBottom = 2131298151;

  public static final int rightToLeft = 2131298152;

  public static final int rightTop = 2131298153;

  public static final int right_divider_v = 2131298154;

  public static final int right_icon = 2131298155;

  public static final int right_side = 2131298156;

  public static final int riv_cover = 2131298157;

  public static final int riv_free_live_cover;

  public static final int riv_group = 2131298159;

  public static final int riv_icon = 2131298160;

  public static final int riv_photo = 2131298161;

  public static final int riv_support_ad = 2131298162;

  public static final int riv_support_avatar;

  /**
   * rl, then rlCtrl through rlSur, then rl_add_file: a prefix sorts first and capitals come before
   * '_'. The values follow that order, 2131298164 to 2131298169.
   */
  public static final int rl = 2131298164;

  public static final int rlCtrl = 2131298165;

  public static final int rlRichpushTitleBar = 2131298166;

  public static final int rlRoot = 2131298167;

  public static final int rlSur = 2131298168;

  public static final int rl_add_file = 2131298169;

  public static final int rl_album_item_layout = 2131298170;

  public static final int rl_area_code;

  public static final int rl_audience = 2131298172;

  public static final int rl_audience_view = 2131298173;

  public static final int rl_avatar_bg = 2131298174;

  public static final int rl_banner = 2131298175;

  public static final int rl_bottom = 2131298176;

  public static final int rl_camera = 2131298177;

  public static final int rl_count = 2131298178;

  public static final int rl_discuss = 2131298179;

  public static final int rl_edit = 2131298180;

  public static final int rl_fenduan;

  public static final int rl_find_marvellous = 2131298182;

  public static final int rl_first = 2131298183;

  public static final int rl_first_file = 2131298184;

  public static final int rl_flexible = 2131298185;

  public static final int rl_forth = 2131298186;

  public static final int rl_head = 2131298187;

  public static final int rl_image_bg = 2131298188;

  public static final int rl_item_view = 2131298189;

  public static final int rl_lastest_file = 2131298190;

  public static final int rl_live_memeber = 2131298191;

  public static final int rl_live_room_bottom_layout = 2131298192;

  public static final int rl_lvjin;

  public static final int rl_mic_item = 2131298194;

  public static final int rl_no_file = 2131298195;

  public static final int rl_no_more_data = 2131298196;

  public static final int rl_notice = 2131298197;

  public static final int rl_num_view_item = 2131298198;

  public static final int rl_play = 2131298199;

  public static final int rl_poster = 2131298200;

  public static final int rl_qa_horizontal = 2131298201;

  public static final int rl_qa_vertical = 2131298202;

  public static final int rl_reply = 2131298203;

  public static final int rl_second = 2131298204;

  public static final int rl_second_file = 2131298205;

  public static final int rl_send_apply_live_view = 2131298206;

  public static final int rl_takePhoto = 2131298207;

  public static final int rl_third = 2131298208;

  public static final int rl_time = 2131298209;

  public static final int rl_title = 2131298210;

  public static final int rl_top = 2131298211;

  public static final int rl_video;

  public static final int rl_video_bg = 2131298213;

  public static final int rl_video_parent = 2131298214;

  public static final int rl_video_view = 2131298215;

  public static final int robot_content_view = 2131298216;

  public static final int robot_in = 2131298217;

  public static final int robot_out = 2131298218;

  public static final int roomer_list_rv = 2131298219;

  public static final int roomer_tv = 2131298220;

  /**
   * root, rootView, root_view and rootview are four distinct fields. Of these, rootView and
   * root_view are blank finals, so only root and rootview are compile-time constants.
   */
  public static final int root = 2131298221;

  public static final int rootView;

  public static final int root_cl = 2131298223;

  public static final int root_like_view = 2131298224;

  public static final int root_view;

  public static final int root_view_diary_user = 2131298226;

  public static final int rootview = 2131298227;

  public static final int rtv_msg_tip = 2131298228;

  public static final int rule_look_ll = 2131298229;

  /**
   * From ll_write (2131297783) to rv_msg_selector (2131298270) the value rises by 487. That
   * matches the 487 declarations between them, blank finals included.
   */
  public static final int rv = 2131298230;

  /**
   * rvFilter and rv_filter are different fields, and both are blank finals. Code that switches on
   * ids can use neither of them as a case label.
   */
  public static final int rvFilter;

  public static final int rvNews = 2131298232;

  /**
   * rvStickerCommon, rvStickerLearn and rvTitlesColor are consecutive blank finals. Together with
   * rvFilter they fill the gaps on either side of rvNews (2131298232).
   */
  public static final int rvStickerCommon;

  public static final int rvStickerLearn;

  public static final int rvTitlesColor;

  /**
   * From here to the end of the file most fields are blank finals mixed with a few literals.
   * Reordering names here changes which gap each one falls into.
   */
  public static final int rv_action;

  public static final int rv_album = 2131298237;

  public static final int rv_album_collection = 2131298238;

  public static final int rv_answer;

  public static final int rv_apply_list = 2131298240;

  public static final int rv_bottom;

  public static final int rv_catalog;

  public static final int rv_channel;

  public static final int rv_charge_package;

  public static final int rv_combo;

  public static final int rv_crop;

  /**
   * No two initialized fields share a value. That is why a switch listing several of them
   * compiles: a repeated value would be a duplicate case label error.
   */
  public static final int rv_custom_tag = 2131298247;

  public static final int rv_dairy = 2131298248;

  public static final int rv_data;

  public static final int rv_directory;

  public static final int rv_draft;

  public static final int rv_file;

  public static final int rv_filter;

  public static final int rv_friends_group = 2131298254;

  public static final int rv_gallery;

  public static final int rv_group;

  public static final int rv_header_study = 2131298257;

  public static final int rv_help;

  public static final int rv_image;

  public static final int rv_images = 2131298260;

  public static final int rv_learn_material = 2131298261;

  public static final int rv_learn_room = 2131298262;

  public static final int rv_like_list;

  public static final int rv_list;

  public static final int rv_live;

  public static final int rv_live_room_upmic_pop = 2131298266;

  public static final int rv_mc_list = 2131298267;

  public static final int rv_member;

  public static final int rv_message_team;

  /**
   * rv_msg_selector at 2131298270 is the highest literal in the file. Every field after it is a
   * blank final.
   */
  public static final int rv_msg_selector = 2131298270;

  public static final int rv_music;

  public static final int rv_music_type;

  public static final int rv_new_notice;

  public static final int rv_notification;

  public static final int rv_old_setting;

  public static final int rv_outline;

  public static final int rv_pay;

  public static final int rv_pay_live;

  /**
   * Last declaration. It is a blank final, so nothing in this file fixes its value at compile
   * time.
   */
  public static final int rv_pay_live_dec;
}
