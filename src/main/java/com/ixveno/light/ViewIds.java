package com.ixveno.light;

/**
 * Holds the view identifiers as int constants. Names run in plain character-code order and the
 * assigned values rise down the file, so no two assigned values are equal. Keep that when adding a
 * name, because two equal labels in one switch do not compile.
 */
public final class ViewIds {
    /**
     * Fields with a constant initializer are compile-time constants, and Java copies their values
     * into the classes that read them. Changing a number here therefore needs those classes to be
     * recompiled, or they keep the old value.
     */
    public static final int ALT = 2131296256;
    /**
     * Assigned values step by one here: ALT is 2131296256 and ActionBar is 2131296257.
     */
    public static final int ActionBar = 2131296257;
    public static final int BLOCK = 2131296258;
    public static final int BOTH = 2131296259;
    public static final int BOTTOM = 2131296260;
    public static final int BaseQuickAdapter_databinding_support = 2131296261;
    public static final int BaseQuickAdapter_dragging_support = 2131296262;
    public static final int BaseQuickAdapter_swiping_support = 2131296263;
    public static final int BaseQuickAdapter_viewholder_support = 2131296264;
    /**
     * Upper-case names sort before all lower-case ones, so CTRL through TRIANGLE sit above every
     * lower-case name.
     */
    public static final int CTRL = 2131296265;
    public static final int FUNCTION = 2131296266;
    public static final int LEFT = 2131296267;
    public static final int Live = 2131296268;
    public static final int META = 2131296269;
    public static final int NONE = 2131296270;
    public static final int NORMAL = 2131296271;
    public static final int Question = 2131296272;
    public static final int RIGHT = 2131296273;
    public static final int SELECT = 2131296274;
    public static final int SHIFT = 2131296275;
    public static final int SYM = 2131296276;
    public static final int TOP = 2131296277;
    public static final int TRIANGLE = 2131296278;
    /**
     * Digit suffixes sort as text, not as numbers. After accessibility_custom_action_1 come _10 to
     * _19, and only then _2, which is why _2 holds 2131296292 while _10 holds 2131296282.
     */
    public static final int accessibility_action_clickable_span = 2131296279;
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
    /**
     * accessibility_custom_action_4 follows _31 because "4" sorts after "3" as a character. A new
     * _32 would go between _31 and _4.
     */
    public static final int accessibility_custom_action_4 = 2131296306;
    public static final int accessibility_custom_action_5 = 2131296307;
    public static final int accessibility_custom_action_6 = 2131296308;
    public static final int accessibility_custom_action_7 = 2131296309;
    public static final int accessibility_custom_action_8 = 2131296310;
    public static final int accessibility_custom_action_9 = 2131296311;
    public static final int account_log = 2131296312;
    public static final int action0 = 2131296313;
    public static final int action_bar = 2131296314;
    /**
     * A name that is a prefix of a longer one comes first, so action_bar (2131296314) precedes
     * action_bar_activity_content (2131296315).
     */
    public static final int action_bar_activity_content = 2131296315;
    public static final int action_bar_container = 2131296316;
    public static final int action_bar_right_clickable_textview = 2131296317;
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
    public static final int action_reply_like = 2131296331;
    public static final int action_search = 2131296332;
    public static final int action_text = 2131296333;
    /**
     * The underscore sorts before lower-case letters, so every action_ name precedes
     * actionbarLayoutId. actionbar_menu then precedes actions because "b" sorts before "s".
     */
    public static final int actionbarLayoutId = 2131296334;
    public static final int actionbar_menu = 2131296335;
    public static final int actions = 2131296336;
    public static final int actionsLayout = 2131296337;
    public static final int actions_page_indicator = 2131296338;
    public static final int activity_banner_arrow_img = 2131296339;
    public static final int activity_banner_back_arrow_iv = 2131296340;
    public static final int activity_banner_back_iv = 2131296341;
    /**
     * A final field with no initializer is not a constant expression. Its value is not copied into
     * callers, and it cannot be used as a case label.
     */
    public static final int activity_banner_back_ll;
    public static final int activity_banner_left_tv = 2131296343;
    public static final int activity_banner_ll = 2131296344;
    public static final int activity_banner_next_ll;
    public static final int activity_banner_parent_ll = 2131296346;
    public static final int activity_banner_right_img = 2131296347;
    public static final int activity_banner_right_tv;
    public static final int activity_banner_rl = 2131296349;
    public static final int activity_banner_title_tv;
    public static final int activity_bottom_ll = 2131296351;

    /**
     * Names from activity_chooser_view_content onward keep counting up from 2131296351, the value
     * on activity_bottom_ll.
     */
    public static final int activity_chooser_view_content = 2131296352;

    public static final int activity_knowledge_identification = 2131296353;
    public static final int activity_loading_web_pb = 2131296354;
    public static final int activity_parent_ll = 2131296355;
    public static final int activity_wv = 2131296356;
    public static final int activity_wv_parent_ll = 2131296357;
    public static final int ad_banner = 2131296358;
    public static final int ad_canteen_view = 2131296359;
    public static final int ad_check_more = 2131296360;
    public static final int ad_video_player = 2131296361;
    public static final int add = 2131296362;
    public static final int add_btn = 2131296363;
    public static final int add_trending_cancel = 2131296364;
    public static final int add_trending_delete = 2131296365;
    public static final int add_trending_edit = 2131296366;
    public static final int add_trending_edit_clear = 2131296367;
    public static final int add_trending_new_tag = 2131296368;
    public static final int add_trending_tag = 2131296369;
    public static final int add_trending_tag_layout = 2131296370;
    public static final int add_trending_tag_local = 2131296371;
    public static final int add_trending_tag_local_layout = 2131296372;
    public static final int add_trending_tag_new_layout = 2131296373;
    public static final int add_trending_tag_progress = 2131296374;
    public static final int add_trending_tag_progress_layout = 2131296375;
    public static final int add_trending_tag_search = 2131296376;
    public static final int add_trending_tip = 2131296377;
    public static final int add_trending_tip2 = 2131296378;
    public static final int advertising_rb = 2131296379;
    public static final int al_appbar = 2131296380;
    public static final int album_cover = 2131296381;
    public static final int album_media_count = 2131296382;
    public static final int album_name = 2131296383;
    public static final int album_pay_view;
    /**
     * alertTitle keeps its upper-case T in the middle. It sorts by the character code of each
     * letter, which puts it after album_pay_view.
     */
    public static final int alertTitle = 2131296385;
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
    public static final int always = 2131296402;
    public static final int announce_content = 2131296403;
    public static final int announce_create_time = 2131296404;
    public static final int announce_title = 2131296405;
    public static final int announcement_num_tv = 2131296406;
    public static final int apk_icon_iv = 2131296407;
    public static final int app_bar = 2131296408;
    public static final int app_bar_layout = 2131296409;
    /**
     * appbar follows app_bar and app_bar_layout because "_" sorts before "b". These three are
     * separate constants with values 2131296408 to 2131296410.
     */
    public static final int appbar = 2131296410;

    public static final int apply_withdraw_tv = 2131296411;
    public static final int area_code_rl = 2131296412;
    public static final int area_code_tv = 2131296413;
    public static final int asrl_refresh = 2131296414;
    public static final int async = 2131296415;
    public static final int attacks_rb = 2131296416;
    public static final int audioRecord = 2131296417;
    public static final int audioTextSwitchLayout = 2131296418;
    public static final int authentication_recyclerView = 2131296419;
    public static final int auto = 2131296420;
    public static final int automatic = 2131296421;
    public static final int avatar;
    public static final int avatarProgress;
    public static final int avatar_fl = 2131296424;
    public static final int avatar_img = 2131296425;
    public static final int avatar_ll = 2131296426;
    public static final int back = 2131296427;
    public static final int back_iv = 2131296428;
    public static final int back_loading = 2131296429;
    public static final int back_tiny = 2131296430;
    public static final int background = 2131296431;
    public static final int background_view = 2131296432;
    public static final int banner = 2131296433;
    public static final int banner_common;
    public static final int banner_rl = 2131296435;
    public static final int barrier = 2131296436;
    public static final int battery_level = 2131296437;
    public static final int battery_time_layout = 2131296438;
    public static final int beginning = 2131296439;
    public static final int bg_iv = 2131296440;
    public static final int bg_v = 2131296441;
    public static final int bg_v1 = 2131296442;
    public static final int bg_v2 = 2131296443;
    public static final int bg_v3 = 2131296444;
    public static final int bigv_img = 2131296445;
    public static final int bind_phone1_desc_tv = 2131296446;
    public static final int bind_phone1_tv = 2131296447;
    public static final int birthday_rl = 2131296448;
    public static final int birthday_tv = 2131296449;
    public static final int bk_tv = 2131296450;
    public static final int blocking = 2131296451;
    /**
     * bottom and BOTTOM are separate constants, 2131296452 and 2131296260. Java names are
     * case-sensitive, so a change to one leaves the other as it is.
     */
    public static final int bottom = 2131296452;
    /**
     * Upper-case letters sort before "_", so bottomLine and bottomToTop come before bottom_bar.
     */
    public static final int bottomLine = 2131296453;
    public static final int bottomToTop = 2131296454;
    public static final int bottom_bar = 2131296455;
    public static final int bottom_line;
    public static final int bottom_line_v = 2131296457;
    public static final int bottom_ll = 2131296458;
    public static final int bottom_progress = 2131296459;
    public static final int bottom_seek_progress = 2131296460;
    public static final int bottom_text_layout = 2131296461;
    public static final int bottom_view = 2131296462;
    public static final int bright_text = 2131296463;
    public static final int brightness_progressbar = 2131296464;
    public static final int bt_agree = 2131296465;
    public static final int bt_frequency;
    public static final int bt_liver_apply_agree = 2131296467;
    public static final int bt_price;
    public static final int bt_total;
    public static final int bt_wait_joinin_cancel = 2131296470;
    /**
     * btnAlSelected through btnSubmit come before btn_back because upper-case letters sort before
     * "_".
     */
    public static final int btnAlSelected = 2131296471;
    public static final int btnCancel = 2131296472;
    public static final int btnSelect = 2131296473;
    public static final int btnSubmit = 2131296474;
    public static final int btn_back = 2131296475;
    public static final int btn_cancel = 2131296476;
    public static final int btn_complete;
    public static final int btn_confirm = 2131296478;
    public static final int btn_copy;
    public static final int btn_enter_room = 2131296480;
    public static final int btn_follow = 2131296481;
    public static final int btn_insert;
    public static final int btn_join_room = 2131296483;
    public static final int btn_move_confirm = 2131296484;
    public static final int btn_next;
    public static final int btn_ok = 2131296486;
    public static final int btn_setting = 2131296487;
    public static final int btn_switch_camera = 2131296488;
    public static final int btn_use = 2131296489;
    public static final int buttonAudioMessage = 2131296490;
    public static final int buttonMoreFuntionInText = 2131296491;
    public static final int buttonPanel = 2131296492;
    public static final int buttonSendMessage = 2131296493;
    public static final int buttonTextMessage = 2131296494;
    public static final int button_capture = 2131296495;
    public static final int button_capture_bg = 2131296496;
    public static final int button_capture_wrapper = 2131296497;
    public static final int cache_tv = 2131296498;
    public static final int camera = 2131296499;
    public static final int camera_permission_tv = 2131296500;
    public static final int camera_preview = 2131296501;
    public static final int camera_tip = 2131296502;
    public static final int cancel;
    public static final int cancel_action = 2131296504;
    public static final int cancel_btn = 2131296505;
    public static final int cancel_install_new_version_apk = 2131296506;
    public static final int cancel_tv = 2131296507;
    public static final int captcha_et = 2131296508;
    public static final int captcha_get_tip_tv = 2131296509;
    public static final int captcha_get_tv = 2131296510;
    public static final int captcha_verify_tv = 2131296511;
    /**
     * cardView (2131296512) and cardview (2131296513) differ only in case and are distinct
     * identifiers. Code that reads one will not match the other.
     */
    public static final int cardView = 2131296512;
    public static final int cardview = 2131296513;
    public static final int cardview_fans = 2131296514;
    public static final int cardview_recent_chat = 2131296515;
    public static final int cardview_third_party_sharing = 2131296516;
    public static final int catalog = 2131296517;
    public static final int cbLoopViewPager = 2131296518;
    public static final int cb_agree;
    public static final int cb_all;
    public static final int cb_check = 2131296521;
    public static final int cb_choose = 2131296522;
    public static final int cb_disturb;
    public static final int cb_image_text;
    public static final int cb_item_tag = 2131296525;
    public static final int cb_message = 2131296526;
    public static final int cb_open_verify;
    public static final int cb_origin = 2131296528;
    public static final int cb_protocol;
    public static final int cb_save;
    public static final int cb_selected = 2131296531;
    public static final int cb_study_room_request;
    public static final int cb_video;
    public static final int cb_voice;
    public static final int cd_my = 2131296535;
    public static final int center = 2131296536;
    public static final int centerCrop = 2131296537;
    public static final int center_bg = 2131296538;
    public static final int center_horizontal = 2131296539;
    public static final int center_image = 2131296540;
    public static final int center_line = 2131296541;
    public static final int center_packed = 2131296542;
    public static final int center_vertical = 2131296543;
    public static final int chains = 2131296544;
    public static final int challenge_fail_top_rl = 2131296545;
    public static final int challenge_failure_img = 2131296546;
    public static final int challenge_succeed_ll = 2131296547;
    public static final int challenge_succeed_top_rl = 2131296548;
    public static final int change_avatar_tv = 2131296549;
    public static final int change_password_tv = 2131296550;
    public static final int change_phone_rl = 2131296551;
    public static final int change_phone_tv = 2131296552;
    public static final int channel_circle = 2131296553;
    public static final int channel_type = 2131296554;
    public static final int channel_type_user_count = 2131296555;
    public static final int chat_emoji_input_btn = 2131296556;
    public static final int chat_emoji_input_et;
    public static final int chat_emoji_input_ll = 2131296558;
    public static final int chat_emoji_rl = 2131296559;
    public static final int chat_input_ll = 2131296560;
    public static final int chat_input_ll2;
    public static final int chat_input_post_btn = 2131296562;
    public static final int chat_list = 2131296563;
    public static final int chat_scroll_to_bottom = 2131296564;
    public static final int check_layout = 2131296565;
    public static final int check_num = 2131296566;
    public static final int check_pay_content = 2131296567;
    public static final int check_version_current_tv = 2131296568;
    public static final int check_version_new_img = 2131296569;
    public static final int check_version_rl = 2131296570;
    public static final int check_version_tv = 2131296571;
    public static final int check_view = 2131296572;
    public static final int checkbox = 2131296573;
    public static final int checkbox_fl = 2131296574;
    public static final int checked = 2131296575;
    public static final int choice_group_photo_iv = 2131296576;
    public static final int choice_group_photo_rl = 2131296577;
    public static final int choose_all = 2131296578;
    public static final int choose_item = 2131296579;
    public static final int choose_list = 2131296580;
    public static final int chronometer = 2131296581;
    public static final int ci_group = 2131296582;
    public static final int circle = 2131296583;
    public static final int circleBorderView = 2131296584;
    public static final int circleProgress;
    public static final int circle_center = 2131296586;
    public static final int civ_head = 2131296587;
    /**
     * Within the cl names, digits sort before upper-case letters, which sort before "_". That
     * gives the order cl, cl1, cl2, clPromotion, clRoot, then the cl_ group.
     */
    public static final int cl = 2131296588;
    public static final int cl1 = 2131296589;
    public static final int cl2 = 2131296590;
    /**
     * clPromotion and cl_promotion (2131296661) are separate constants despite the similar names.
     */
    public static final int clPromotion;
    public static final int clRoot = 2131296592;
    public static final int cl_album;
    public static final int cl_album_price = 2131296594;
    public static final int cl_album_total = 2131296595;
    public static final int cl_album_type = 2131296596;
    public static final int cl_album_update = 2131296597;
    public static final int cl_announce;
    public static final int cl_announcement;
    public static final int cl_answer;
    public static final int cl_audience = 2131296601;
    public static final int cl_auto_search;
    public static final int cl_back;
    public static final int cl_balance_pay;
    public static final int cl_bottom = 2131296605;
    public static final int cl_card = 2131296606;
    public static final int cl_charge_content;
    public static final int cl_choose;
    public static final int cl_collapse = 2131296609;
    public static final int cl_comment = 2131296610;
    public static final int cl_computer_notice;
    public static final int cl_consumption;
    public static final int cl_content = 2131296613;
    public static final int cl_content_card = 2131296614;
    public static final int cl_content_reply = 2131296615;
    public static final int cl_data = 2131296616;
    public static final int cl_desc = 2131296617;
    public static final int cl_diary_like_bottom = 2131296618;
    public static final int cl_duration = 2131296619;
    public static final int cl_empty;
    public static final int cl_feed;
    public static final int cl_feedback;
    public static final int cl_file;
    public static final int cl_filetips_popup_inside = 2131296624;
    public static final int cl_free_live;
    public static final int cl_free_seat = 2131296626;
    public static final int cl_function = 2131296627;
    public static final int cl_go = 2131296628;
    public static final int cl_header = 2131296629;
    public static final int cl_help;
    public static final int cl_image_text = 2131296631;
    public static final int cl_image_text_album;
    public static final int cl_latest_learning_count = 2131296633;
    public static final int cl_learning_hall;
    public static final int cl_like = 2131296635;
    public static final int cl_listen;
    public static final int cl_live_cost;
    public static final int cl_loading = 2131296638;
    public static final int cl_main_layout = 2131296639;
    public static final int cl_media = 2131296640;
    public static final int cl_message;
    public static final int cl_mine;
    public static final int cl_my_diary;
    public static final int cl_my_live;
    public static final int cl_my_net_dest;
    public static final int cl_my_sponsor;
    public static final int cl_no_data;
    public static final int cl_none = 2131296648;
    public static final int cl_open_notice = 2131296649;
    public static final int cl_operator_info = 2131296650;
    public static final int cl_outside;
    public static final int cl_package = 2131296652;
    public static final int cl_parent = 2131296653;
    public static final int cl_pay;
    public static final int cl_pay_live_intro;
    public static final int cl_pay_live_outline;
    public static final int cl_pay_live_title;
    public static final int cl_pay_success = 2131296658;
    public static final int cl_pgy;
    public static final int cl_profit;
    public static final int cl_promotion = 2131296661;
    public static final int cl_public_wall = 2131296662;
    public static final int cl_qq;
    public static final int cl_qqzone;
    public static final int cl_question;
    public static final int cl_recharge;
    public static final int cl_reply;
    public static final int cl_reply_like_study_diary = 2131296668;
    public static final int cl_root;
    public static final int cl_seat_card = 2131296670;
    public static final int cl_service;
    public static final int cl_set_shop = 2131296672;
    public static final int cl_study_status = 2131296673;
    public static final int cl_suggest;
    public static final int cl_support_advantage = 2131296675;
    public static final int cl_support_header = 2131296676;
    public static final int cl_tab = 2131296677;
    public static final int cl_time_least = 2131296678;
    public static final int cl_time_sleep = 2131296679;
    public static final int cl_time_wake = 2131296680;
    public static final int cl_title;
    public static final int cl_todo;
    public static final int cl_top = 2131296683;
    public static final int cl_type = 2131296684;
    public static final int cl_user = 2131296685;
    public static final int cl_user_info;
    public static final int cl_video = 2131296687;
    public static final int cl_video_album;
    public static final int cl_vlog_like = 2131296689;
    public static final int cl_voice = 2131296690;
    public static final int cl_voice_album;
    public static final int cl_weibo;
    public static final int cl_white = 2131296693;
    public static final int cl_workbench;
    public static final int cl_wx;
    /**
     * clamp comes after the whole cl_ group because "_" sorts before "a".
     */
    public static final int clamp = 2131296696;
    public static final int clarity = 2131296697;
    public static final int clear_btn = 2131296698;
    public static final int clear_cache_rl = 2131296699;
    public static final int click_body_v = 2131296700;
    public static final int clipImageView = 2131296701;
    /**
     * clip_horizontal and clip_vertical are ordinary entries in the sequence. Nothing here
     * combines them as bit flags: 2131296702 and 2131296703 are simply consecutive.
     */
    public static final int clip_horizontal = 2131296702;
    public static final int clip_vertical = 2131296703;
    public static final int clock_info_list = 2131296704;
    public static final int clock_key_tv = 2131296705;
    public static final int clock_key_value_tv = 2131296706;
    public static final int code = 2131296707;
    public static final int collapseActionView = 2131296708;
    public static final int collapsing_layout = 2131296709;
    public static final int collapsing_toolbar = 2131296710;
    public static final int comment_container = 2131296711;
    public static final int common_cancel_tv = 2131296712;
    public static final int common_confirm_tv = 2131296713;
    public static final int common_emoji_emoji_indicator = 2131296714;
    public static final int common_emoji_emoji_viewpager = 2131296715;
    public static final int common_emoji_input_post_btn = 2131296716;
    public static final int common_emoji_input_post_fl = 2131296717;
    public static final int common_emoji_item_img = 2131296718;
    public static final int common_emoji_item_rl = 2131296719;
    public static final int common_footer_none_tv = 2131296720;
    public static final int common_loading_img = 2131296721;
    public static final int confirm;
    public static final int confirm_tv = 2131296723;
    public static final int constraintLayout = 2131296724;
    public static final int constraintLayout_getup = 2131296725;
    public static final int constraint_bottom = 2131296726;
    public static final int contactCountText = 2131296727;
    public static final int contact_list_view = 2131296728;
    public static final int contact_loading_frame = 2131296729;
    public static final int contact_select_area = 2131296730;
    public static final int contact_select_area_grid = 2131296731;
    public static final int contact_select_area_head = 2131296732;
    public static final int contact_select_area_image = 2131296733;
    public static final int contact_select_back = 2131296734;
    public static final int contactsLayout = 2131296735;
    public static final int contacts_item_desc = 2131296736;
    public static final int contacts_item_head = 2131296737;
    public static final int contacts_item_name = 2131296738;
    public static final int contacts_item_name_layout = 2131296739;
    public static final int contacts_item_time = 2131296740;
    public static final int contacts_operation_layout = 2131296741;
    /**
     * container, content and contentPanel follow the same text order. "contentPanel" precedes
     * "content_cl" because "P" sorts before "_".
     */
    public static final int container = 2131296742;
    public static final int content = 2131296743;
    public static final int contentPanel = 2131296744;
    public static final int content_cl = 2131296745;
    public static final int content_container = 2131296746;
    public static final int content_et = 2131296747;
    public static final int content_layout = 2131296748;
    public static final int content_tv = 2131296749;
    public static final int continue_play = 2131296750;
    public static final int contract_cb = 2131296751;
    /**
     * This is the highest assigned value, 2131296752. An int tops out at 2147483647, so the
     * sequence has 16186895 values of room left before it would overflow.
     */
    public static final int contract_team_state_rl = 2131296752;
}
