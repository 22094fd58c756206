package com.ixveno.light;

/**
 * Holds view resource ID constants for list views, teams, study diaries,
 * and other screen elements.
 */
public final class ViewIds {
    public static final int rv_qa;
    /**
     * Each initialized value is one more than the initialized value before it, following the
     * ordinal (ASCII) order of the names. Uppercase letters sort before '_' and '_' sorts before
     * lowercase letters, so scrollIndicatorDown, scrollIndicatorUp, scrollView, scroll_view and
     * scrollable take 2131298324 through 2131298328 in that order. A name placed outside that
     * order breaks the one-step sequence.
     */
    public static final int rv_rank = 2131298281;
    public static final int rv_reason;
    public static final int rv_recommend_diary = 2131298283;
    public static final int rv_reply = 2131298284;
    public static final int rv_room;
    public static final int rv_room_list = 2131298286;
    public static final int rv_say_hello = 2131298287;
    public static final int rv_search_data;
    public static final int rv_search_home;
    public static final int rv_selection;
    public static final int rv_service;
    public static final int rv_session_list = 2131298292;
    public static final int rv_sort;
    public static final int rv_statues_list = 2131298294;
    public static final int rv_step;
    public static final int rv_sticker;
    public static final int rv_sticker_learn = 2131298297;
    public static final int rv_study;
    public static final int rv_study_room_detail;
    public static final int rv_study_room_list;
    public static final int rv_tag = 2131298301;
    public static final int rv_tips = 2131298302;
    public static final int rv_title;
    public static final int rv_topbar = 2131298304;
    public static final int rv_upload;
    public static final int rv_user_list = 2131298306;
    public static final int rv_user_list_like;
    public static final int rv_video;
    public static final int rv_vlog = 2131298309;
    public static final int sample_main_layout = 2131298310;
    public static final int save_image_matrix = 2131298311;
    public static final int save_image_popupwindow_ll = 2131298312;
    public static final int save_image_popupwindow_tv = 2131298313;
    public static final int save_non_transition_alpha = 2131298314;
    public static final int save_scale_type = 2131298315;
    public static final int save_to_local_btn = 2131298316;
    public static final int sb_face;
    public static final int sc_view = 2131298318;
    public static final int scan_qrcode_tv = 2131298319;
    public static final int scrPlugin = 2131298320;
    public static final int screen = 2131298321;
    public static final int screen_cost_ll = 2131298322;
    public static final int scroll = 2131298323;
    public static final int scrollIndicatorDown = 2131298324;
    public static final int scrollIndicatorUp = 2131298325;
    /**
     * scrollView, scroll_view and scrollable are separate IDs with separate numbers, and
     * scrollview below is a fourth name. They differ only by case or underscore. A lookup by one
     * of them never matches a view that was given another, so the exact spelling matters.
     */
    public static final int scrollView = 2131298326;
    public static final int scroll_view = 2131298327;
    public static final int scrollable = 2131298328;
    public static final int scrollview;
    /**
     * The search_* IDs run in an unbroken block from 2131298330 to 2131298341. A view looked up by
     * one of them must carry that exact ID. Neighbouring numbers in the block belong to different
     * views.
     */
    public static final int search_badge = 2131298330;
    public static final int search_bar = 2131298331;
    public static final int search_button = 2131298332;
    public static final int search_close_btn = 2131298333;
    public static final int search_edit_frame = 2131298334;
    public static final int search_go_btn = 2131298335;
    public static final int search_head_view = 2131298336;
    public static final int search_item_tv = 2131298337;
    public static final int search_mag_icon = 2131298338;
    public static final int search_plate = 2131298339;
    public static final int search_src_text = 2131298340;
    public static final int search_voice_btn = 2131298341;
    public static final int searching_header;
    public static final int second = 2131298343;
    public static final int sectionRoot;
    public static final int section_title = 2131298345;
    public static final int see_all_iv = 2131298346;
    public static final int see_all_rl = 2131298347;
    public static final int see_all_tv = 2131298348;
    public static final int seekBar;
    public static final int seekBar_beauty;
    public static final int seekbar = 2131298351;
    public static final int select_contact_rv = 2131298352;
    public static final int select_dialog_listview = 2131298353;
    public static final int selected = 2131298354;
    public static final int selection_rules_ll = 2131298355;
    public static final int sendLayout = 2131298356;
    public static final int send_to_others_btn = 2131298357;
    public static final int session_id = 2131298358;
    public static final int set_group_file_iv = 2131298359;
    public static final int set_group_name_iv = 2131298360;
    public static final int setting_version_cancel_btn = 2131298361;
    public static final int setting_version_download_btn = 2131298362;
    public static final int setting_version_download_progress_pb = 2131298363;
    public static final int setting_version_download_progress_tv = 2131298364;
    public static final int setting_version_information_tv = 2131298365;
    public static final int setting_version_information_tv2 = 2131298366;
    public static final int settings_item_name = 2131298367;
    public static final int shadow = 2131298368;
    public static final int shadow_line = 2131298369;
    public static final int shape_id = 2131298370;
    public static final int share = 2131298371;
    public static final int share_2_qq = 2131298372;
    public static final int share_2_wx = 2131298373;
    public static final int share_album = 2131298374;
    public static final int share_album_ad = 2131298375;
    public static final int share_album_ad_inner = 2131298376;
    public static final int share_album_dec = 2131298377;
    public static final int share_album_dec_inner = 2131298378;
    public static final int share_album_details = 2131298379;
    public static final int share_album_details_ad = 2131298380;
    public static final int share_album_view = 2131298381;
    public static final int share_answer = 2131298382;
    public static final int share_answer_dec = 2131298383;
    public static final int share_answer_dec_inner = 2131298384;
    public static final int share_answer_view = 2131298385;
    public static final int share_head = 2131298386;
    public static final int share_img_iv = 2131298387;
    public static final int share_name_tv = 2131298388;
    public static final int share_tree_hole = 2131298389;
    public static final int share_tree_hole_dec_inner = 2131298390;
    public static final int share_tv = 2131298391;
    public static final int share_tv_comment = 2131298392;
    public static final int share_tv_share = 2131298393;
    public static final int share_tv_zan = 2131298394;
    public static final int share_view = 2131298395;
    public static final int shits_team_tv = 2131298396;
    public static final int shortcut = 2131298397;
    public static final int showCustom = 2131298398;
    public static final int showHome = 2131298399;
    public static final int showTitle = 2131298400;
    public static final int show_detail_tv = 2131298401;
    public static final int show_team_tv = 2131298402;
    public static final int show_tv = 2131298403;
    public static final int shrink = 2131298404;
    public static final int side_view_wbv = 2131298405;
    public static final int sidrbar = 2131298406;
    public static final int simple_image_view = 2131298407;
    public static final int sleep_rl = 2131298408;
    public static final int sleep_status_tv = 2131298409;
    public static final int sleep_sw = 2131298410;
    public static final int sleep_target_line = 2131298411;
    public static final int sleep_target_rv = 2131298412;
    public static final int sleep_target_tv = 2131298413;
    public static final int sleep_tv = 2131298414;
    public static final int smallLabel = 2131298415;
    public static final int snackbar_action = 2131298416;
    public static final int snackbar_text = 2131298417;
    public static final int snap = 2131298418;
    public static final int snapMargins = 2131298419;
    public static final int sns_audio_download_progressBar = 2131298420;
    public static final int software = 2131298421;
    public static final int sound_code;
    public static final int sound_wave = 2131298423;
    public static final int sp_info_view = 2131298424;
    public static final int spacer = 2131298425;
    public static final int spherical_view = 2131298426;
    public static final int split_action_bar = 2131298427;
    public static final int spread = 2131298428;
    public static final int spread_inside = 2131298429;
    public static final int src_atop = 2131298430;
    public static final int src_in = 2131298431;
    public static final int src_over = 2131298432;
    public static final int srf_content;
    public static final int srf_intercom_channel;
    public static final int srf_study_room;
    public static final int srf_study_room_detail;
    public static final int srl_learning_refresh_view = 2131298437;
    public static final int srl_recommend_diary = 2131298438;
    public static final int srl_say_hello = 2131298439;
    public static final int srl_vlog = 2131298440;
    public static final int srl_vlog_detail = 2131298441;
    public static final int st_room_info = 2131298442;
    public static final int standard = 2131298443;
    public static final int start = 2131298444;
    public static final int start_date_tv = 2131298445;
    public static final int start_layout = 2131298446;
    public static final int start_time_tv = 2131298447;
    public static final int state_avatar_view = 2131298448;
    public static final int status = 2131298449;
    public static final int status_bar = 2131298450;
    public static final int status_bar_latest_event_content = 2131298451;
    public static final int status_img = 2131298452;
    public static final int statusbarutil_fake_status_bar_view = 2131298453;
    public static final int statusbarutil_translucent_view = 2131298454;
    public static final int sticker = 2131298455;
    public static final int stickerView;
    public static final int sticker_desc_label = 2131298457;
    public static final int sticker_thumb_image = 2131298458;
    public static final int sticker_view;
    public static final int stop_btn = 2131298460;
    public static final int stop_play = 2131298461;
    public static final int stretch = 2131298462;
    public static final int studyCount_tv = 2131298463;
    public static final int study_data_cv = 2131298464;
    public static final int study_diary_ad_text_tv = 2131298465;
    public static final int study_diary_avatar_img = 2131298466;
    public static final int study_diary_collapsible_tv_in = 2131298467;
    public static final int study_diary_common_ll = 2131298468;
    public static final int study_diary_content_rl = 2131298469;
    public static final int study_diary_department_tv = 2131298470;
    public static final int study_diary_department_tv_view = 2131298471;
    /**
     * The image11 and image12 groups each hold four IDs in name order: fl, gif_tv, img, long_tv.
     * The numbers reflect that alphabetical order, not how the views nest. So 2131298472 through
     * 2131298475 belong to slot 11 and 2131298476 through 2131298479 belong to slot 12.
     */
    public static final int study_diary_image11_fl = 2131298472;
    public static final int study_diary_image11_gif_tv = 2131298473;
    public static final int study_diary_image11_img = 2131298474;
    public static final int study_diary_image11_long_tv = 2131298475;
    public static final int study_diary_image12_fl = 2131298476;
    public static final int study_diary_image12_gif_tv = 2131298477;
    public static final int study_diary_image12_img = 2131298478;
    public static final int study_diary_image12_long_tv = 2131298479;
    public static final int study_diary_image_grid = 2131298480;
    public static final int study_diary_image_grid_item_img = 2131298481;
    public static final int study_diary_name_desc_ll = 2131298482;
    public static final int study_diary_name_desc_tv = 2131298483;
    public static final int study_diary_post_img = 2131298484;
    public static final int study_diary_reply_count_tv = 2131298485;
    public static final int study_diary_reply_item_tv = 2131298486;
    public static final int study_diary_reply_like_img = 2131298487;
    public static final int study_diary_reply_like_ll = 2131298488;
    public static final int study_diary_reply_like_tv = 2131298489;
    public static final int study_diary_reply_reply_listview = 2131298490;
    public static final int study_diary_reply_reply_tv = 2131298491;
    public static final int study_diary_reply_report_tv = 2131298492;
    public static final int study_diary_reply_tv = 2131298493;
    public static final int study_diary_report_ad_tv = 2131298494;
    public static final int study_diary_report_sq_tv = 2131298495;
    public static final int study_diary_text_op_tv = 2131298496;
    public static final int study_diary_text_tv = 2131298497;
    public static final int study_diary_text_tv_inner = 2131298498;
    public static final int study_diary_video_player = 2131298499;
    public static final int study_diary_video_player_rl = 2131298500;
    public static final int study_diary_web_img = 2131298501;
    public static final int study_diary_web_ll = 2131298502;
    public static final int study_diary_web_title_tv = 2131298503;
    public static final int study_progress_bar = 2131298504;
    public static final int study_target_rl = 2131298505;
    public static final int study_time = 2131298506;
    public static final int study_title_tv = 2131298507;
    public static final int sub_title_tv = 2131298508;
    public static final int submenuarrow = 2131298509;
    public static final int submit_area = 2131298510;
    public static final int succeed_content_tv = 2131298511;
    public static final int succeed_img = 2131298512;
    public static final int succeed_tv = 2131298513;
    public static final int succeed_view = 2131298514;
    public static final int suggestion_chat_time = 2131298515;
    public static final int surface_container = 2131298516;
    public static final int surface_view = 2131298517;
    public static final int switchLayout = 2131298518;
    public static final int switch_cameras = 2131298519;
    public static final int symbol = 2131298520;
    public static final int tabMode = 2131298521;
    public static final int tag = 2131298522;
    public static final int tag1_tv = 2131298523;
    public static final int tag2 = 2131298524;
    public static final int tag3 = 2131298525;
    public static final int tag4 = 2131298526;
    /**
     * The tag_* values are ordinary resource IDs like the rest. If one is passed as the key to
     * View.setTag(int, Object), the platform accepts it only when the top byte is 2 or more. The
     * top byte here is 0x7F, so these keys pass that check. They are also distinct from every
     * other ID in this class, so they cannot collide with each other.
     */
    public static final int tag_accessibility_actions = 2131298527;
    public static final int tag_accessibility_clickable_spans = 2131298528;
    public static final int tag_accessibility_heading = 2131298529;
    public static final int tag_accessibility_pane_title = 2131298530;
    public static final int tag_check = 2131298531;
    public static final int tag_data = 2131298532;
    public static final int tag_screen_reader_focusable = 2131298533;
    public static final int tag_transition_group = 2131298534;
    public static final int tag_unhandled_key_event_manager = 2131298535;
    public static final int tag_unhandled_key_listeners = 2131298536;
    public static final int tags3_tv = 2131298537;
    public static final int tags_img = 2131298538;
    public static final int tagview = 2131298539;
    public static final int target_record_rl = 2131298540;
    public static final int target_tv = 2131298541;
    public static final int tb_banner = 2131298542;
    public static final int tbv_title;
    public static final int tcl_container = 2131298544;
    /**
     * team1_rb, team2_rb and team3_rb are consecutive (2131298545 to 2131298547) only because
     * their names sort next to each other. Arithmetic on one of them to reach another depends on
     * that accident of naming.
     */
    public static final int team1_rb = 2131298545;
    public static final int team2_rb = 2131298546;
    public static final int team3_rb = 2131298547;
    public static final int teamAvatars;
    public static final int teamLearningView = 2131298549;
    public static final int team_ack_msg = 2131298550;
    public static final int team_agree_tv = 2131298551;
    public static final int team_announce_content = 2131298552;
    public static final int team_announce_listview = 2131298553;
    public static final int team_announce_tips = 2131298554;
    public static final int team_announce_title = 2131298555;
    public static final int team_announcement = 2131298556;
    public static final int team_announcement_et = 2131298557;
    public static final int team_announcement_layout = 2131298558;
    public static final int team_announcement_rl = 2131298559;
    public static final int team_announcement_tv = 2131298560;
    public static final int team_authentication_layout = 2131298561;
    public static final int team_avatar_iv = 2131298562;
    public static final int team_back_fl = 2131298563;
    public static final int team_builder_img = 2131298564;
    public static final int team_clock_rule_tv = 2131298565;
    public static final int team_content_tv = 2131298566;
    public static final int team_contract_rule_tv = 2131298567;
    public static final int team_count = 2131298568;
    public static final int team_count_tv = 2131298569;
    public static final int team_create_time = 2131298570;
    public static final int team_creator_tv_title = 2131298571;
    public static final int team_data_diary_rl = 2131298572;
    public static final int team_data_diary_tv = 2131298573;
    public static final int team_data_getup_rl = 2131298574;
    public static final int team_data_getup_tv = 2131298575;
    public static final int team_data_learning_rl = 2131298576;
    public static final int team_data_learning_tv = 2131298577;
    public static final int team_data_sleep_rl = 2131298578;
    public static final int team_data_sleep_tv = 2131298579;
    public static final int team_data_tv = 2131298580;
    public static final int team_data_view = 2131298581;
    public static final int team_desc_tv = 2131298582;
    public static final int team_discussion_rule_tv = 2131298583;
    public static final int team_extension_layout = 2131298584;
    public static final int team_head_image = 2131298585;
    public static final int team_head_iv = 2131298586;
    public static final int team_history_fl = 2131298587;
    public static final int team_id = 2131298588;
    public static final int team_info_header = 2131298589;
    public static final int team_info_update_layout = 2131298590;
    public static final int team_intro = 2131298591;
    public static final int team_intro_ctv = 2131298592;
    public static final int team_intro_et = 2131298593;
    public static final int team_intro_ll = 2131298594;
    public static final int team_intro_rl = 2131298595;
    public static final int team_intro_tv = 2131298596;
    public static final int team_introduce = 2131298597;
    public static final int team_introduce_layout = 2131298598;
    public static final int team_invite_layout = 2131298599;
    public static final int team_invited_body_cl = 2131298600;
    public static final int team_invitee_authen_layout = 2131298601;
    public static final int team_member_body_ll = 2131298602;
    public static final int team_member_grid = 2131298603;
    public static final int team_member_grid_view = 2131298604;
    public static final int team_member_head_view = 2131298605;
    public static final int team_member_identity = 2131298606;
    public static final int team_member_identity_detail = 2131298607;
    public static final int team_member_name = 2131298608;
    public static final int team_member_rv = 2131298609;
    public static final int team_member_view = 2131298610;
    public static final int team_members_grid_view = 2131298611;
    public static final int team_membership_head_tv = 2131298612;
    public static final int team_memeber_layout = 2131298613;
    public static final int team_memeber_tv = 2131298614;
    public static final int team_mime_layout = 2131298615;
    public static final int team_name = 2131298616;
    public static final int team_name_et = 2131298617;
    public static final int team_name_layout = 2131298618;
    public static final int team_name_ll = 2131298619;
    public static final int team_name_ll2 = 2131298620;
    public static final int team_name_tv = 2131298621;
    public static final int team_nickname = 2131298622;
    public static final int team_nickname_detail = 2131298623;
    public static final int team_notification_config_layout = 2131298624;
    public static final int team_notify_bar_panel = 2131298625;
    public static final int team_number_ll = 2131298626;
    public static final int team_ongoing_ll = 2131298627;
    public static final int team_remove_member = 2131298628;
    public static final int team_rule_2 = 2131298629;
    public static final int team_rule_3 = 2131298630;
    public static final int team_share_ll = 2131298631;
    public static final int team_share_tv = 2131298632;
    public static final int team_star_img = 2131298633;
    public static final int team_star_view = 2131298634;
    public static final int team_tip_ll = 2131298635;
    public static final int team_title_tv = 2131298636;
    /**
     * team_type sorts before team_type_1 because a shorter prefix comes first. That puts team_type
     * at 2131298637 and team_type_1 through team_type_3 at 2131298638 to 2131298640, with
     * team_type_iv and team_type_ll after them.
     */
    public static final int team_type = 2131298637;
    public static final int team_type_1 = 2131298638;
    public static final int team_type_2 = 2131298639;
    public static final int team_type_3 = 2131298640;
    public static final int team_type_iv = 2131298641;
    public static final int team_type_ll = 2131298642;
    public static final int team_verify_cb = 2131298643;
    public static final int team_verify_rl = 2131298644;
    public static final int team_verify_tv = 2131298645;
    public static final int temp_text_create = 2131298646;
    public static final int temp_text_with = 2131298647;
    public static final int text = 2131298648;
    public static final int text2 = 2131298649;
    public static final int textMessageLayout = 2131298650;
    public static final int textSpacerNoButtons = 2131298651;
    public static final int textSpacerNoTitle = 2131298652;
    public static final int textStart = 2131298653;
    public static final int textView = 2131298654;
    /**
     * The number follows the name's sort position, not its numeric suffix. textView11 (2131298655)
     * comes before textView2 (2131298656) because the names compare character by character and '1'
     * sorts before '2'. Suffixes 4, 6, 8 and 10 have no entry, so the numbers carry no gaps for
     * them.
     */
    public static final int textView11 = 2131298655;
    public static final int textView2 = 2131298656;
    public static final int textView3 = 2131298657;
    public static final int textView5 = 2131298658;
    public static final int textView7 = 2131298659;
    public static final int textView9 = 2131298660;
    public static final int textViewAlreadyRead = 2131298661;
    public static final int textViewName = 2131298662;
    public static final int textViewTime = 2131298663;
    public static final int textWatcher = 2131298664;
    public static final int text_input_password_toggle = 2131298665;
    public static final int textinput_counter = 2131298666;
    public static final int textinput_error = 2131298667;
    public static final int textinput_helper_text = 2131298668;
    public static final int texture_view = 2131298669;
    /**
     * three, thumb and time are unrelated names that sit next to each other only through sorting.
     * Their numbers say nothing about the views they name.
     */
    public static final int three = 2131298670;
    public static final int thumb = 2131298671;
    public static final int thumbnailSequenceView;
    public static final int tiele_content_tv = 2131298673;
    public static final int tiele_tv = 2131298674;
    public static final int time = 2131298675;
    public static final int time_edit = 2131298676;
    public static final int time_end_img = 2131298677;
    public static final int time_end_rl = 2131298678;
    public static final int time_line = 2131298679;
    public static final int time_mask = 2131298680;
    public static final int time_quantum_ll = 2131298681;
    public static final int time_quantum_tv = 2131298682;
    public static final int time_start_img = 2131298683;
    public static final int time_start_rl = 2131298684;
    public static final int time_tag_ll = 2131298685;
    public static final int time_tag_tv = 2131298686;
    public static final int time_totol_tv = 2131298687;
    public static final int time_tv = 2131298688;
    public static final int timelineView;
    public static final int timeline_msg_type_iv = 2131298690;
    public static final int timepicker = 2131298691;
    public static final int timer = 2131298692;
    public static final int timer_tip = 2131298693;
    public static final int timer_tip_container = 2131298694;
    public static final int timer_tv = 2131298695;
    public static final int tip_tv = 2131298696;
    public static final int title = 2131298697;
    public static final int titleDividerNoCustom = 2131298698;
    public static final int title_bar;
    public static final int title_bg = 2131298700;
    public static final int title_body_ll = 2131298701;
    public static final int title_code = 2131298702;
    public static final int title_container = 2131298703;
    public static final int title_custom_team;
    public static final int title_dlog = 2131298705;
    public static final int title_layout = 2131298706;
    public static final int title_layout_catalog = 2131298707;
    public static final int title_template = 2131298708;
    public static final int title_top_ll = 2131298709;
    public static final int title_tv = 2131298710;
    public static final int titlebar = 2131298711;
    public static final int tl_group_card_item = 2131298712;
    public static final int toast_img = 2131298713;
    public static final int toast_tv = 2131298714;
    public static final int toggle_layout = 2131298715;
    public static final int toolbar;
    public static final int toolbar_crop = 2131298717;
    public static final int toorbar = 2131298718;
    public static final int top = 2131298719;
    public static final int topPanel = 2131298720;
    public static final int topToBottom = 2131298721;
    public static final int top_bar = 2131298722;
    public static final int top_divider_line = 2131298723;
    public static final int top_img_or_video = 2131298724;
    public static final int top_line = 2131298725;
    public static final int top_user_rv = 2131298726;
    public static final int top_user_tv = 2131298727;
    public static final int top_view;
    public static final int toplayout_appbar = 2131298729;
    public static final int toplayout_appbar1 = 2131298730;
    public static final int toplayout_ctbl = 2131298731;
    public static final int total = 2131298732;
    public static final int touch_outside = 2131298733;
    public static final int trans_fail_icon = 2131298734;
    public static final int transceiver_channel = 2131298735;
    public static final int transition_current_scene = 2131298736;
    public static final int transition_layout_save = 2131298737;
    public static final int transition_position = 2131298738;
    public static final int transition_scene_layoutid_cache = 2131298739;
    public static final int transition_transform = 2131298740;
    public static final int tree_hole_bg = 2131298741;
    public static final int turn_down_channel = 2131298742;
    public static final int turn_up_channel = 2131298743;
    public static final int tv = 2131298744;
    /**
     * tv1 through tv4 (2131298745 to 2131298748) directly follow tv (2131298744). A prefix sorts
     * before any longer name that starts with it.
     */
    public static final int tv1 = 2131298745;
    public static final int tv2 = 2131298746;
    public static final int tv3 = 2131298747;
    public static final int tv4 = 2131298748;
    public static final int tvBorder;
    public static final int tvEmoji;
    public static final int tvEvent = 2131298751;
    public static final int tvFilterName = 2131298752;
    public static final int tvLearn;
    public static final int tvLife;
    public static final int tvLocation = 2131298755;
    public static final int tvMainTitle = 2131298756;
    public static final int tvNotice = 2131298757;
    public static final int tvRichpushTitle = 2131298758;
    public static final int tvSubTitle = 2131298759;
    public static final int tvTime = 2131298760;
    public static final int tvTitle = 2131298761;
    /**
     * tvTitle (2131298761) comes before tv_ID_card (2131298762) because 'T' (84) sorts before '_'
     * (95). tv_ID_card comes before the tv_a… names because 'I' (73) sorts before 'a' (97).
     * Renaming with a different case moves the entry and shifts where it belongs in the sequence.
     */
    public static final int tv_ID_card = 2131298762;
    public static final int tv_ID_card_hint = 2131298763;
    public static final int tv_about_charge;
    /**
     * Like every initialized entry, tv_account_user is exactly one step below its next initialized
     * neighbour that sorts directly after it: 2131298765 to tv_achievement's 2131298766. Names
     * that share the tv_a prefix stay contiguous only as long as nothing sorts between them.
     */
    public static final int tv_account_user = 2131298765;
    public static final int tv_achievement = 2131298766;
    public static final int tv_achievement_tips = 2131298767;
    public static final int tv_adavatage = 2131298768;
    public static final int tv_add;
    public static final int tv_add_custom = 2131298770;
    public static final int tv_add_follow = 2131298771;
}
