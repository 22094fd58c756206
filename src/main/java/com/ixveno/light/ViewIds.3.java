package com.ixveno.light;

/** View resource ids. */
public final class ViewIds {
    /**
     * Each field with an "= value" initializer is a compile-time constant, so javac copies the
     * number into every class that reads it. Changing a value here has no effect on callers until
     * they are recompiled too. These fields can also serve as switch case labels, and two labels
     * with equal values in one switch fail to compile.
     */
    public static final int iv_add_friend = 2131297274;
    public static final int iv_add_img = 2131297275;
    public static final int iv_add_mouth = 2131297276;
    /**
     * A field declared without an initializer is not a constant variable, even though it is static
     * final. Readers fetch it at run time instead of inlining it, and it cannot be a switch case
     * label. Java requires it to be definitely assigned exactly once during static initialization.
     * The same holds for every other declaration here that lacks "= value".
     */
    public static final int iv_add_music;
    public static final int iv_add_prove_img = 2131297278;
    public static final int iv_add_record;
    public static final int iv_add_year = 2131297280;
    public static final int iv_album_intro_left;
    public static final int iv_album_intro_right = 2131297282;
    public static final int iv_album_selected = 2131297283;
    public static final int iv_album_title_right = 2131297284;
    public static final int iv_album_type_left;
    public static final int iv_album_type_right = 2131297286;
    public static final int iv_all = 2131297287;
    public static final int iv_all_avatar1_like_title;
    public static final int iv_all_avatar2_like_title;
    public static final int iv_announcement = 2131297290;
    public static final int iv_arrow = 2131297291;
    public static final int iv_arrow_intro = 2131297292;
    public static final int iv_arrow_name;
    public static final int iv_arrow_nickname = 2131297294;
    public static final int iv_arrow_right = 2131297295;
    public static final int iv_audience_more = 2131297296;
    public static final int iv_audio_animation_team = 2131297297;
    public static final int iv_audio_unread_indicator_team = 2131297298;
    public static final int iv_auto_search = 2131297299;
    public static final int iv_avatar;
    public static final int iv_avatar_edit_reply = 2131297301;
    public static final int iv_avatar_img = 2131297302;
    public static final int iv_avatar_like = 2131297303;
    public static final int iv_avatar_like_title;
    public static final int iv_avatar_more = 2131297305;
    public static final int iv_avatar_one = 2131297306;
    public static final int iv_avatar_study_diary = 2131297307;
    public static final int iv_avatar_third = 2131297308;
    public static final int iv_avatar_tree = 2131297309;
    public static final int iv_avatar_tree_hole = 2131297310;
    public static final int iv_avatar_two = 2131297311;
    /**
     * iv_avater is a separate field from iv_avatar, with its own number 2131297312. Code using one
     * name does not find a view registered under the other.
     */
    public static final int iv_avater = 2131297312;
    public static final int iv_avater_mc_live_romm_item = 2131297313;
    public static final int iv_back;
    public static final int iv_back_clear;
    public static final int iv_back_clip = 2131297316;
    public static final int iv_back_example = 2131297317;
    public static final int iv_back_icon = 2131297318;
    public static final int iv_background = 2131297319;
    public static final int iv_background_tree_hole = 2131297320;
    public static final int iv_banner_icon;
    public static final int iv_beauty;
    public static final int iv_bg = 2131297323;
    public static final int iv_bottom = 2131297324;
    public static final int iv_bubble;
    public static final int iv_cancel;
    public static final int iv_cancel_request;
    public static final int iv_card = 2131297328;
    public static final int iv_card_bg = 2131297329;
    public static final int iv_certified_icon = 2131297330;
    public static final int iv_cha = 2131297331;
    public static final int iv_change;
    public static final int iv_chat_scroll_to_bottom;
    public static final int iv_check = 2131297334;
    public static final int iv_clear;
    public static final int iv_clock;
    public static final int iv_clock_task;
    public static final int iv_close;
    public static final int iv_close_like;
    public static final int iv_close_live;
    public static final int iv_close_music_dialog = 2131297341;
    public static final int iv_close_notice;
    public static final int iv_comment;
    public static final int iv_complete_user_view = 2131297344;
    public static final int iv_confirm;
    public static final int iv_cover;
    public static final int iv_cover2 = 2131297347;
    public static final int iv_cover_bg = 2131297348;
    public static final int iv_crop_icon = 2131297349;
    public static final int iv_dec_live;
    public static final int iv_del = 2131297351;
    public static final int iv_delete;
    public static final int iv_delete_music = 2131297353;
    public static final int iv_desc_mark = 2131297354;
    public static final int iv_diary_type = 2131297355;
    public static final int iv_direction;
    public static final int iv_dk_avatar = 2131297357;
    public static final int iv_dk_cancel = 2131297358;
    public static final int iv_dot = 2131297359;
    public static final int iv_dot1 = 2131297360;
    public static final int iv_dot2 = 2131297361;
    public static final int iv_dot3 = 2131297362;
    public static final int iv_download = 2131297363;
    public static final int iv_edit_user_home = 2131297364;
    public static final int iv_emoji = 2131297365;
    public static final int iv_empty = 2131297366;
    public static final int iv_empty_rank = 2131297367;
    public static final int iv_enter;
    public static final int iv_enter_icon = 2131297369;
    public static final int iv_expend = 2131297370;
    public static final int iv_face;
    public static final int iv_feed = 2131297372;
    public static final int iv_fenduan_close;
    public static final int iv_file = 2131297374;
    public static final int iv_file_icon = 2131297375;
    public static final int iv_filter;
    public static final int iv_filter_icon = 2131297377;
    public static final int iv_finish;
    public static final int iv_first = 2131297379;
    public static final int iv_first_file_icon = 2131297380;
    public static final int iv_flexible_left = 2131297381;
    public static final int iv_flexible_right = 2131297382;
    public static final int iv_follower = 2131297383;
    public static final int iv_forth = 2131297384;
    public static final int iv_forward = 2131297385;
    public static final int iv_forward_icon = 2131297386;
    public static final int iv_forward_play_icon = 2131297387;
    public static final int iv_front;
    public static final int iv_front_clear;
    public static final int iv_front_example = 2131297390;
    public static final int iv_gallery_cover;
    public static final int iv_gender = 2131297392;
    public static final int iv_gif = 2131297393;
    public static final int iv_go;
    public static final int iv_go2;
    public static final int iv_green_point;
    public static final int iv_group = 2131297397;
    public static final int iv_group_type = 2131297398;
    public static final int iv_group_type_tip = 2131297399;
    public static final int iv_guide_center = 2131297400;
    public static final int iv_guide_pic = 2131297401;
    public static final int iv_hand;
    public static final int iv_hand_clear;
    public static final int iv_hand_example = 2131297404;
    public static final int iv_hint;
    public static final int iv_horn = 2131297406;
    public static final int iv_icon;
    public static final int iv_icon1 = 2131297408;
    public static final int iv_icon2 = 2131297409;
    public static final int iv_icon3 = 2131297410;
    public static final int iv_icon4 = 2131297411;
    public static final int iv_icon5 = 2131297412;
    public static final int iv_icon6 = 2131297413;
    public static final int iv_icon_tg = 2131297414;
    public static final int iv_iknow = 2131297415;
    public static final int iv_image = 2131297416;
    public static final int iv_image_card;
    public static final int iv_image_card_clear;
    public static final int iv_image_license;
    public static final int iv_image_license_clear;
    public static final int iv_image_prove;
    public static final int iv_image_prove_clear;
    public static final int iv_image_team = 2131297423;
    public static final int iv_image_text = 2131297424;
    public static final int iv_image_text_icon = 2131297425;
    public static final int iv_img_clear = 2131297426;
    public static final int iv_intercom_using = 2131297427;
    public static final int iv_introduce;
    public static final int iv_invalid = 2131297429;
    public static final int iv_item_bg = 2131297430;
    public static final int iv_item_icon = 2131297431;
    public static final int iv_item_img = 2131297432;
    public static final int iv_jigsaw1 = 2131297433;
    public static final int iv_jigsaw2 = 2131297434;
    public static final int iv_jigsaw3 = 2131297435;
    public static final int iv_jigsaw4 = 2131297436;
    public static final int iv_jigsaw5 = 2131297437;
    public static final int iv_jigsaw6 = 2131297438;
    public static final int iv_jigsaw7 = 2131297439;
    public static final int iv_jigsaw8 = 2131297440;
    public static final int iv_jigsaw9 = 2131297441;
    public static final int iv_keeper_bg_live_romm_item = 2131297442;
    public static final int iv_label = 2131297443;
    public static final int iv_layer = 2131297444;
    public static final int iv_learn_record = 2131297445;
    public static final int iv_learning_hall;
    public static final int iv_learning_process = 2131297447;
    public static final int iv_left = 2131297448;
    public static final int iv_left_icon = 2131297449;
    public static final int iv_light;
    /**
     * Names are ordered by character code, so an uppercase letter sorts before an underscore.
     * iv_lightOn (2131297451) follows iv_light directly, because "iv_light" is a prefix of it.
     */
    public static final int iv_lightOn = 2131297451;
    public static final int iv_like = 2131297452;
    public static final int iv_listen = 2131297453;
    public static final int iv_live_be_overdue;
    public static final int iv_live_cost = 2131297455;
    public static final int iv_live_cover = 2131297456;
    public static final int iv_live_dot;
    public static final int iv_live_gif;
    public static final int iv_live_pay_dot;
    public static final int iv_live_room_1_status = 2131297460;
    public static final int iv_live_room_exit = 2131297461;
    public static final int iv_live_room_invited = 2131297462;
    public static final int iv_live_room_music = 2131297463;
    public static final int iv_live_room_pop_close = 2131297464;
    public static final int iv_live_room_report = 2131297465;
    public static final int iv_live_room_share = 2131297466;
    public static final int iv_live_watch_avatar = 2131297467;
    public static final int iv_living_tag = 2131297468;
    public static final int iv_loading;
    public static final int iv_loading_fail;
    public static final int iv_lvjin;
    public static final int iv_mark;
    public static final int iv_mask = 2131297473;
    public static final int iv_mc_anim = 2131297474;
    public static final int iv_media_cover;
    public static final int iv_media_placeholder;
    public static final int iv_member1 = 2131297477;
    public static final int iv_member2 = 2131297478;
    public static final int iv_member3 = 2131297479;
    public static final int iv_member4 = 2131297480;
    public static final int iv_mic;
    public static final int iv_mic_mc_live_romm_item = 2131297482;
    public static final int iv_mine;
    public static final int iv_mine_avatar = 2131297484;
    public static final int iv_mood_back = 2131297485;
    public static final int iv_mood_gif = 2131297486;
    public static final int iv_more;
    public static final int iv_more_live;
    public static final int iv_msg_new = 2131297489;
    public static final int iv_msg_notify = 2131297490;
    public static final int iv_my_live = 2131297491;
    public static final int iv_new_msg;
    public static final int iv_next = 2131297493;
    public static final int iv_nodata_live_romm_item = 2131297494;
    public static final int iv_not_net = 2131297495;
    public static final int iv_notice_tag = 2131297496;
    public static final int iv_num_icon = 2131297497;
    public static final int iv_number1 = 2131297498;
    public static final int iv_number2 = 2131297499;
    public static final int iv_number3 = 2131297500;
    public static final int iv_number4 = 2131297501;
    public static final int iv_number5 = 2131297502;
    public static final int iv_number6 = 2131297503;
    public static final int iv_ongoing = 2131297504;
    public static final int iv_operator_add_img = 2131297505;
    public static final int iv_owner = 2131297506;
    public static final int iv_pay_live_dot = 2131297507;
    public static final int iv_pay_live_intro_left;
    public static final int iv_pay_live_intro_right;
    public static final int iv_pay_live_outline_left;
    public static final int iv_pay_live_outline_right = 2131297511;
    public static final int iv_pay_live_title_left;
    public static final int iv_pay_live_title_right = 2131297513;
    public static final int iv_photo;
    public static final int iv_pick_image = 2131297515;
    public static final int iv_play;
    public static final int iv_play_gif = 2131297517;
    public static final int iv_play_icon = 2131297518;
    public static final int iv_poster = 2131297519;
    public static final int iv_previous = 2131297520;
    public static final int iv_promotion;
    public static final int iv_prove_image = 2131297522;
    public static final int iv_qa = 2131297523;
    public static final int iv_qa_cover = 2131297524;
    public static final int iv_question_dot;
    public static final int iv_quickly_enter;
    public static final int iv_ratio;
    public static final int iv_recommend = 2131297528;
    public static final int iv_reduce_mouth = 2131297529;
    public static final int iv_reduce_year = 2131297530;
    public static final int iv_remove = 2131297531;
    public static final int iv_render;
    public static final int iv_reply_bottom = 2131297533;
    public static final int iv_report;
    public static final int iv_report_live = 2131297535;
    public static final int iv_report_video = 2131297536;
    public static final int iv_request_type;
    public static final int iv_res_cover = 2131297538;
    public static final int iv_reset_forward_search = 2131297539;
    public static final int iv_right = 2131297540;
    public static final int iv_right_enter = 2131297541;
    public static final int iv_right_icon = 2131297542;
    public static final int iv_room = 2131297543;
    public static final int iv_room_bg1 = 2131297544;
    public static final int iv_room_bg2 = 2131297545;
    public static final int iv_room_bg3 = 2131297546;
    public static final int iv_room_bg4 = 2131297547;
    public static final int iv_roomer = 2131297548;
    public static final int iv_rotate;
    public static final int iv_scale_mode;
    public static final int iv_seat_status = 2131297551;
    public static final int iv_second = 2131297552;
    public static final int iv_see1 = 2131297553;
    public static final int iv_see2 = 2131297554;
    public static final int iv_see3 = 2131297555;
    public static final int iv_select;
    public static final int iv_select_img = 2131297557;
    public static final int iv_select_open_date;
    public static final int iv_selected;
    public static final int iv_selector;
    public static final int iv_share;
    public static final int iv_share_1 = 2131297562;
    public static final int iv_share_2 = 2131297563;
    public static final int iv_share_3 = 2131297564;
    public static final int iv_share_4 = 2131297565;
    public static final int iv_share_5 = 2131297566;
    public static final int iv_share_live = 2131297567;
    public static final int iv_share_pyq = 2131297568;
    public static final int iv_share_qq = 2131297569;
    public static final int iv_share_qqzone = 2131297570;
    public static final int iv_share_weibo = 2131297571;
    public static final int iv_share_wx = 2131297572;
    public static final int iv_sleep_iv1 = 2131297573;
    public static final int iv_sleep_iv2 = 2131297574;
    public static final int iv_sp_avatar = 2131297575;
    public static final int iv_start;
    public static final int iv_starttime_right = 2131297577;
    public static final int iv_state_bg = 2131297578;
    public static final int iv_status = 2131297579;
    public static final int iv_sticker_cover = 2131297580;
    public static final int iv_study_avatar = 2131297581;
    public static final int iv_study_mark = 2131297582;
    public static final int iv_study_room_dot;
    public static final int iv_support_avatar;
    public static final int iv_support_name = 2131297585;
    public static final int iv_switch = 2131297586;
    /**
     * iv_switchCamera sits between iv_switch (2131297586) and iv_switch_emoji (2131297588). 'C'
     * comes before '_' in character order. Moving this line to group the switch names would shift
     * the spacing of both neighbours.
     */
    public static final int iv_switchCamera;
    public static final int iv_switch_emoji = 2131297588;
    public static final int iv_tab_icon = 2131297589;
    public static final int iv_talk = 2131297590;
    public static final int iv_team;
    public static final int iv_team_avatar;
    public static final int iv_team_data = 2131297593;
    public static final int iv_team_share = 2131297594;
    public static final int iv_third = 2131297595;
    public static final int iv_thumb = 2131297596;
    public static final int iv_timeline_transition = 2131297597;
    public static final int iv_title;
    public static final int iv_todo;
    public static final int iv_top = 2131297600;
    public static final int iv_top_1 = 2131297601;
    public static final int iv_top_2 = 2131297602;
    public static final int iv_top_3 = 2131297603;
    public static final int iv_top_cover;
    public static final int iv_topic_bg = 2131297605;
    public static final int iv_topic_room_desc = 2131297606;
    public static final int iv_tree_hole = 2131297607;
    public static final int iv_triggle = 2131297608;
    public static final int iv_type;
    public static final int iv_update_hint;
    public static final int iv_upload_icon = 2131297611;
    public static final int iv_user_avatar_left = 2131297612;
    public static final int iv_user_avatar_right = 2131297613;
    public static final int iv_user_avater = 2131297614;
    public static final int iv_verify = 2131297615;
    public static final int iv_video = 2131297616;
    public static final int iv_video_cover;
    public static final int iv_video_cover_like = 2131297618;
    public static final int iv_video_cover_team = 2131297619;
    public static final int iv_video_icon = 2131297620;
    public static final int iv_video_icon_like = 2131297621;
    public static final int iv_video_preview = 2131297622;
    public static final int iv_video_preview_play = 2131297623;
    public static final int iv_video_tip;
    public static final int iv_voice = 2131297625;
    public static final int iv_voice_player = 2131297626;
    public static final int iv_wait_joinin_ic = 2131297627;
    public static final int iv_wait_start_live = 2131297628;
    public static final int iv_watch_num = 2131297629;
    public static final int iv_wave;
    public static final int iv_workbench;
    public static final int iv_zan = 2131297632;
    /**
     * A change of name prefix does not restart the numbering. iv_zan is 2131297632, and
     * jz_fullscreen_id continues at 2131297633.
     */
    public static final int jz_fullscreen_id = 2131297633;
    public static final int jz_tiny_id = 2131297634;
    public static final int jz_video = 2131297635;
    public static final int kickout_bt = 2131297636;
    public static final int labeled = 2131297637;
    public static final int largeLabel = 2131297638;
    public static final int lav_like = 2131297639;
    public static final int lav_status = 2131297640;
    /**
     * layoutDownload and layoutPlayAudio come before layout_banner because 'D' and 'P' sort ahead
     * of '_'. The values run 2131297641, 2131297642, 2131297643 across the three.
     */
    public static final int layoutDownload = 2131297641;
    public static final int layoutPlayAudio = 2131297642;
    public static final int layout_banner = 2131297643;
    public static final int layout_bottom = 2131297644;
    public static final int layout_fenduan;
    public static final int layout_music_info = 2131297646;
    public static final int layout_name = 2131297647;
    public static final int layout_scr_bottom = 2131297648;
    public static final int layout_top = 2131297649;
    public static final int lblVideoFileInfo = 2131297650;
    public static final int lblVideoTimes = 2131297651;
    public static final int learning_status_tv = 2131297652;
    public static final int learning_target_line = 2131297653;
    public static final int learning_target_rv = 2131297654;
    public static final int learning_target_tv = 2131297655;
    public static final int leave_team_tv = 2131297656;
    public static final int left = 2131297657;
    public static final int leftBottom = 2131297658;
    public static final int leftTop = 2131297659;
    public static final int leftTopRight = 2131297660;
    public static final int like_anim = 2131297661;
    /**
     * line, line0, line1, line1_v, line2 follow plain prefix ordering. A shorter name that is a
     * prefix of a longer one comes first, so line is 2131297662 and line0 is 2131297663.
     */
    public static final int line = 2131297662;
    public static final int line0 = 2131297663;
    public static final int line1 = 2131297664;
    public static final int line1_v = 2131297665;
    public static final int line2 = 2131297666;
    public static final int line2_v = 2131297667;
    public static final int line3 = 2131297668;
    public static final int line3_v = 2131297669;
    public static final int line4_v = 2131297670;
    public static final int line_above_btn = 2131297671;
    public static final int line_ad_v = 2131297672;
    public static final int line_attacks_v = 2131297673;
    public static final int line_between_btn = 2131297674;
    public static final int line_bottom = 2131297675;
    public static final int line_divide = 2131297676;
    public static final int line_eroticism_v = 2131297677;
    public static final int line_intro = 2131297678;
    public static final int line_left = 2131297679;
    public static final int line_msg_disturb = 2131297680;
    public static final int line_name = 2131297681;
    public static final int line_nickname = 2131297682;
    public static final int line_open_verify = 2131297683;
    public static final int line_photo_gallery;
    public static final int line_report = 2131297685;
    public static final int line_revolution_v = 2131297686;
    public static final int line_right = 2131297687;
    public static final int line_room = 2131297688;
    public static final int line_share = 2131297689;
    public static final int line_top = 2131297690;
    public static final int line_v = 2131297691;
    public static final int line_video;
    /**
     * linearLayout (2131297693) comes after every line_ name, because '_' sorts before 'a'.
     * Renaming it would change where it falls in the sequence.
     */
    public static final int linearLayout = 2131297693;
    public static final int linearLayout3 = 2131297694;
    public static final int list;
    /**
     * listItemLayout, listMode, listView and list_item run 2131297696 to 2131297699 in that order.
     * Uppercase 'I', 'M' and 'V' all sort ahead of '_'.
     */
    public static final int listItemLayout = 2131297696;
    public static final int listMode = 2131297697;
    public static final int listView = 2131297698;
    public static final int list_item = 2131297699;
    public static final int list_reason;
    public static final int listview_recent_chat = 2131297701;
    public static final int liv_index = 2131297702;
    public static final int live = 2131297703;
    /**
     * liveWindow sorts after live (2131297703) and before live_ad_answer (2131297705), since 'W'
     * precedes '_'.
     */
    public static final int liveWindow;
    public static final int live_ad_answer = 2131297705;
    public static final int live_ad_view = 2131297706;
    public static final int live_play = 2131297707;
    public static final int live_room_cl_root = 2131297708;
    /**
     * ll_ names pick up the count directly from live_room_cl_root (2131297708). ll_add is
     * 2131297709.
     */
    public static final int ll_add = 2131297709;
    public static final int ll_add_file = 2131297710;
    public static final int ll_add_follow = 2131297711;
    public static final int ll_add_friend = 2131297712;
    public static final int ll_all_contact = 2131297713;
    public static final int ll_avatar_pannel = 2131297714;
    public static final int ll_bottom;
    public static final int ll_cancel = 2131297716;
    public static final int ll_captcha = 2131297717;
    public static final int ll_chat_room = 2131297718;
    public static final int ll_com_send = 2131297719;
    public static final int ll_comment = 2131297720;
    public static final int ll_content;
    public static final int ll_content_inner_view = 2131297722;
    public static final int ll_custom_tag = 2131297723;
    public static final int ll_edit = 2131297724;
    public static final int ll_edit_reply_bottom = 2131297725;
    public static final int ll_fans_num = 2131297726;
    public static final int ll_focus = 2131297727;
    public static final int ll_follower = 2131297728;
    public static final int ll_forward = 2131297729;
    /**
     * ll_get_up (2131297730) and ll_getup (2131297731) are two different ids despite the similar
     * spelling. A view registered under one is not found by a lookup on the other.
     */
    public static final int ll_get_up = 2131297730;
    public static final int ll_getup = 2131297731;
    public static final int ll_gsm_view = 2131297732;
    public static final int ll_hello_list = 2131297733;
    public static final int ll_images = 2131297734;
    public static final int ll_input = 2131297735;
    public static final int ll_input_problem;
    public static final int ll_item_pannel = 2131297737;
    public static final int ll_learning = 2131297738;
    public static final int ll_learning_time_title_bar = 2131297739;
    public static final int ll_like = 2131297740;
    public static final int ll_live_loading_error = 2131297741;
    public static final int ll_loading = 2131297742;
    public static final int ll_loading_view;
    public static final int ll_money = 2131297744;
    public static final int ll_network_error = 2131297745;
    public static final int ll_not_network = 2131297746;
    public static final int ll_parent = 2131297747;
    public static final int ll_parent_inner = 2131297748;
    public static final int ll_photo_tip = 2131297749;
    public static final int ll_play = 2131297750;
    public static final int ll_ranking = 2131297751;
    public static final int ll_record = 2131297752;
    public static final int ll_reply_list = 2131297753;
    public static final int ll_reply_sort = 2131297754;
    public static final int ll_room = 2131297755;
    public static final int ll_room_tag = 2131297756;
    public static final int ll_root = 2131297757;
    public static final int ll_root_view = 2131297758;
    public static final int ll_send_image_text;
    public static final int ll_send_video;
    public static final int ll_share = 2131297761;
    public static final int ll_share_moment = 2131297762;
    public static final int ll_share_qq = 2131297763;
    /**
     * ll_share_qq_zone (2131297764) and ll_share_qzone (2131297765) are distinct ids. Layouts and
     * code must agree on the exact name, or the lookup misses.
     */
    public static final int ll_share_qq_zone = 2131297764;
    public static final int ll_share_qzone = 2131297765;
    /**
     * ll_share_wechat and ll_share_wechat_circle hold adjacent values 2131297766 and 2131297767.
     * The longer name follows because it has the shorter one as its prefix.
     */
    public static final int ll_share_wechat = 2131297766;
    public static final int ll_share_wechat_circle = 2131297767;
    public static final int ll_share_weibo = 2131297768;
    public static final int ll_sleep = 2131297769;
    public static final int ll_sticker = 2131297770;
    public static final int ll_study = 2131297771;
    public static final int ll_study_diary = 2131297772;
    public static final int ll_tag_select = 2131297773;
    public static final int ll_tap = 2131297774;
    public static final int ll_template;
    public static final int ll_text = 2131297776;
    public static final int ll_time_name = 2131297777;
    public static final int ll_top1 = 2131297778;
    public static final int ll_top2 = 2131297779;
    public static final int ll_top3 = 2131297780;
    /**
     * Last entry in the sequence, at 2131297781. Any field added after it in name order continues
     * from this value under the one-per-line spacing above.
     */
    public static final int ll_up_down_mic = 2131297781;
}
