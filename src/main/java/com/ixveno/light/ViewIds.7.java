package com.ixveno.light;

/**
 * View resource IDs.
 */
public final class ViewIds {

  /**
   * Every initialized value in this class is the first value, 2131299296, plus the field's
   * position in declaration order. Names are declared in plain ASCII order, so uppercase letters
   * and digits sort before '_' and lowercase letters. Values therefore rise by exactly one from
   * each field to the next. Two neighbouring fields have no unused number between them, so a new
   * field placed between them cannot get a value without moving everything after it. A static
   * final int with a constant initializer is a constant variable in Java, so its value is copied
   * into every class that reads it at compile time. Changing a value here has no effect on those
   * classes until they are recompiled.
   */
  public static final int tv_rank_number = 2131299296;
  public static final int tv_ranking = 2131299297;
  /**
   * Unlike its initialized neighbours, this field has no initializer here, so it is not a constant
   * variable. Reads of it are not inlined into other classes, and it cannot be used as a case
   * label in a switch. The same holds for every other field in this class declared without "=
   * value". The initialized neighbours bracket these fields. tv_ranking holds 2131299297 and
   * tv_read_status holds 2131299301, so no initialized field here uses 2131299298 through
   * 2131299300.
   */
  public static final int tv_ratio;
  public static final int tv_read;
  public static final int tv_read_request;
  public static final int tv_read_status = 2131299301;
  public static final int tv_reason;
  /**
   * Worked check of the sequence: tv_reason_name is the eighth field, offset 7 from
   * tv_rank_number, and 2131299296 + 7 = 2131299303. If a field is inserted or removed above this
   * line without shifting later values, the offset rule breaks and two names can end up one apart
   * in position but not in value.
   */
  public static final int tv_reason_name = 2131299303;
  public static final int tv_recent_chat = 2131299304;
  public static final int tv_recommend = 2131299305;
  public static final int tv_recommend_title = 2131299306;
  public static final int tv_record = 2131299307;
  public static final int tv_record_bk_chance = 2131299308;
  public static final int tv_record_time;
  public static final int tv_record_tip;
  public static final int tv_record_tip2;
  public static final int tv_record_type = 2131299312;
  public static final int tv_red_dot = 2131299313;
  public static final int tv_remainder_number = 2131299314;
  public static final int tv_remind = 2131299315;
  public static final int tv_replace;
  public static final int tv_reply = 2131299317;
  public static final int tv_reply_action = 2131299318;
  public static final int tv_reply_count = 2131299319;
  public static final int tv_reply_del = 2131299320;
  public static final int tv_reply_forward_content;
  public static final int tv_reply_item_study_diary = 2131299322;
  public static final int tv_reply_like = 2131299323;
  public static final int tv_reply_like_study_diary = 2131299324;
  public static final int tv_reply_more = 2131299325;
  public static final int tv_reply_reply_del;
  public static final int tv_reply_title = 2131299327;
  public static final int tv_reply_view = 2131299328;
  public static final int tv_report;
  public static final int tv_report_desc = 2131299330;
  public static final int tv_report_desc_hint = 2131299331;
  public static final int tv_report_reason;
  public static final int tv_report_reply_forward;
  public static final int tv_report_type = 2131299334;
  public static final int tv_res_content = 2131299335;
  public static final int tv_res_price = 2131299336;
  public static final int tv_res_room_name = 2131299337;
  public static final int tv_res_tag = 2131299338;
  public static final int tv_res_time = 2131299339;
  public static final int tv_res_title = 2131299340;
  public static final int tv_resources_type = 2131299341;
  public static final int tv_retry;
  public static final int tv_reverse;
  public static final int tv_revive_number = 2131299344;
  public static final int tv_right;
  public static final int tv_rmb = 2131299346;
  public static final int tv_robot_session_continue = 2131299347;
  public static final int tv_robot_text = 2131299348;
  public static final int tv_room_duration = 2131299349;
  public static final int tv_room_duration_tip = 2131299350;
  public static final int tv_room_info;
  public static final int tv_room_name;
  public static final int tv_room_status = 2131299353;
  public static final int tv_room_time;
  public static final int tv_room_title;
  public static final int tv_roommate_count = 2131299356;
  public static final int tv_rule = 2131299357;
  public static final int tv_rule_des = 2131299358;
  public static final int tv_save = 2131299359;
  public static final int tv_scale = 2131299360;
  public static final int tv_scan;
  public static final int tv_screen_cost_state = 2131299362;
  public static final int tv_search = 2131299363;
  public static final int tv_second = 2131299364;
  public static final int tv_select_all;
  public static final int tv_select_message_send;
  public static final int tv_select_type = 2131299367;
  public static final int tv_selected = 2131299368;
  public static final int tv_selected_duration_clip = 2131299369;
  public static final int tv_selected_model;
  public static final int tv_selected_name = 2131299371;
  public static final int tv_selection = 2131299372;
  public static final int tv_send = 2131299373;
  public static final int tv_send_apply_live = 2131299374;
  public static final int tv_session_name = 2131299375;
  public static final int tv_setprice_err;
  public static final int tv_share;
  /**
   * tv_share2fans sorts ahead of tv_share_album_name because '2' comes before '_' in ASCII. This
   * is why a digit-suffixed name can sit in the middle of a group rather than at its end.
   */
  public static final int tv_share2fans;
  public static final int tv_share_album_name = 2131299379;
  public static final int tv_share_diary_del = 2131299380;
  public static final int tv_share_fans;
  public static final int tv_share_qq;
  public static final int tv_share_qq_zone;
  public static final int tv_share_topic = 2131299384;
  public static final int tv_share_tree_hole_diary_del = 2131299385;
  /**
   * Mixed case follows the same byte order. "weChat" comes after "tree_hole" because 'w' is
   * greater than 't'. "weChat" comes before "weibo" because uppercase 'C' is less than lowercase
   * 'i'. Sorting these names case-insensitively would reorder them and break the rising-value
   * rule.
   */
  public static final int tv_share_weChat;
  public static final int tv_share_weChat_moments;
  public static final int tv_share_weibo;
  public static final int tv_shift_up = 2131299389;
  public static final int tv_short_message_code;
  public static final int tv_show_bk = 2131299391;
  public static final int tv_size = 2131299392;
  public static final int tv_skill_post;
  public static final int tv_sleep = 2131299394;
  public static final int tv_sleep_status = 2131299395;
  public static final int tv_sleep_text = 2131299396;
  public static final int tv_sleep_time = 2131299397;
  public static final int tv_sort = 2131299398;
  public static final int tv_sp = 2131299399;
  public static final int tv_sp_answer = 2131299400;
  public static final int tv_sp_name = 2131299401;
  public static final int tv_sp_nickname = 2131299402;
  public static final int tv_sponsor = 2131299403;
  public static final int tv_start_course_dialog;
  public static final int tv_start_live;
  public static final int tv_start_time = 2131299406;
  public static final int tv_start_time_live = 2131299407;
  public static final int tv_starttime_empty_err = 2131299408;
  public static final int tv_state = 2131299409;
  public static final int tv_state_pay_live = 2131299410;
  public static final int tv_status = 2131299411;
  /**
   * tv_status holds 2131299411 and tv_sticker_notice holds 2131299413. Exactly one uninitialized
   * field, this one, lies between them, matching the one skipped value.
   */
  public static final int tv_sticker;
  public static final int tv_sticker_notice = 2131299413;
  public static final int tv_sticker_time = 2131299414;
  public static final int tv_str = 2131299415;
  public static final int tv_study = 2131299416;
  public static final int tv_study_count = 2131299417;
  public static final int tv_study_diary_reply_count = 2131299418;
  public static final int tv_study_duration = 2131299419;
  public static final int tv_study_name = 2131299420;
  public static final int tv_study_room = 2131299421;
  public static final int tv_study_room_desc = 2131299422;
  public static final int tv_study_room_list_title = 2131299423;
  public static final int tv_study_room_name = 2131299424;
  public static final int tv_study_room_num;
  public static final int tv_study_text = 2131299426;
  public static final int tv_study_title = 2131299427;
  public static final int tv_sub_step_title = 2131299428;
  public static final int tv_sub_title = 2131299429;
  public static final int tv_submit;
  public static final int tv_sum_notice = 2131299431;
  public static final int tv_support_cost = 2131299432;
  public static final int tv_support_desc;
  public static final int tv_support_name;
  public static final int tv_support_notice = 2131299435;
  public static final int tv_supporter_notice = 2131299436;
  public static final int tv_sure = 2131299437;
  public static final int tv_svlog_title = 2131299438;
  public static final int tv_t_coin_balance;
  public static final int tv_tab_clip;
  public static final int tv_tab_color;
  public static final int tv_tab_music;
  public static final int tv_tab_sticker;
  public static final int tv_tab_title = 2131299444;
  public static final int tv_tag = 2131299445;
  public static final int tv_tag_like = 2131299446;
  public static final int tv_tag_study_diary = 2131299447;
  public static final int tv_take_part_in = 2131299448;
  public static final int tv_target = 2131299449;
  public static final int tv_tb = 2131299450;
  public static final int tv_tb_sum;
  public static final int tv_team_contract_rule = 2131299452;
  public static final int tv_team_contract_tip = 2131299453;
  public static final int tv_team_data_avg_tip = 2131299454;
  public static final int tv_team_intro;
  public static final int tv_team_intro_tip;
  public static final int tv_team_member;
  public static final int tv_team_msg_disturb = 2131299458;
  public static final int tv_team_name;
  public static final int tv_team_name2;
  public static final int tv_team_name_tip;
  public static final int tv_team_tool = 2131299462;
  public static final int tv_team_type;
  public static final int tv_team_verify_tip;
  public static final int tv_template;
  public static final int tv_text;
  public static final int tv_theme = 2131299467;
  public static final int tv_tiele = 2131299468;
  public static final int tv_tiele_content = 2131299469;
  public static final int tv_time;
  public static final int tv_time_course_dialog;
  public static final int tv_time_current;
  public static final int tv_time_desc = 2131299473;
  public static final int tv_time_divide;
  public static final int tv_time_least = 2131299475;
  public static final int tv_time_like = 2131299476;
  public static final int tv_time_out_tips;
  public static final int tv_time_pay_live = 2131299478;
  public static final int tv_time_range;
  public static final int tv_time_sleep = 2131299480;
  public static final int tv_time_str;
  public static final int tv_time_team = 2131299482;
  public static final int tv_time_total;
  public static final int tv_time_wake = 2131299484;
  public static final int tv_timing_coin = 2131299485;
  public static final int tv_tip;
  public static final int tv_tip2 = 2131299487;
  public static final int tv_tips = 2131299488;
  public static final int tv_title;
  public static final int tv_title_course_dialog;
  public static final int tv_title_empty_err = 2131299491;
  public static final int tv_title_like_title;
  public static final int tv_title_live;
  public static final int tv_title_login_register = 2131299494;
  public static final int tv_title_pay_live = 2131299495;
  public static final int tv_title_tips;
  public static final int tv_tlz_desc = 2131299497;
  public static final int tv_tlz_name = 2131299498;
  public static final int tv_to_ask = 2131299499;
  public static final int tv_toast = 2131299500;
  public static final int tv_todo;
  public static final int tv_todo_unread;
  public static final int tv_top;
  public static final int tv_top_1_day = 2131299504;
  public static final int tv_top_1_name = 2131299505;
  public static final int tv_top_2_day = 2131299506;
  public static final int tv_top_2_name = 2131299507;
  public static final int tv_top_3_day = 2131299508;
  public static final int tv_top_3_name = 2131299509;
  public static final int tv_topic;
  public static final int tv_topic_desc = 2131299511;
  public static final int tv_topic_follow = 2131299512;
  public static final int tv_topic_name = 2131299513;
  public static final int tv_topic_room_name = 2131299514;
  public static final int tv_topic_vloglist = 2131299515;
  public static final int tv_total;
  public static final int tv_total_course = 2131299517;
  public static final int tv_total_duration = 2131299518;
  public static final int tv_total_left = 2131299519;
  public static final int tv_total_period_err;
  public static final int tv_trade_dec;
  public static final int tv_trade_dec_tips = 2131299522;
  public static final int tv_trade_no;
  public static final int tv_trade_no_tips = 2131299524;
  public static final int tv_trade_status = 2131299525;
  public static final int tv_trade_status_tips = 2131299526;
  public static final int tv_trade_time;
  public static final int tv_trade_time_tips = 2131299528;
  public static final int tv_transition;
  public static final int tv_tree_hole = 2131299530;
  public static final int tv_tree_hole_channel_name = 2131299531;
  public static final int tv_tree_hole_channel_no = 2131299532;
  public static final int tv_tree_hole_content_share = 2131299533;
  public static final int tv_tree_hole_content_share_inner = 2131299534;
  public static final int tv_tree_hole_diary_del = 2131299535;
  public static final int tv_tree_hole_no = 2131299536;
  public static final int tv_tree_hole_number = 2131299537;
  public static final int tv_tree_hole_watch_num = 2131299538;
  public static final int tv_type;
  public static final int tv_type_group = 2131299540;
  public static final int tv_type_hint = 2131299541;
  public static final int tv_type_name;
  public static final int tv_type_tips = 2131299543;
  public static final int tv_unit = 2131299544;
  public static final int tv_unread_notice = 2131299545;
  public static final int tv_up_wall;
  public static final int tv_update;
  public static final int tv_update_err;
  public static final int tv_update_frequency_left = 2131299549;
  public static final int tv_update_info;
  public static final int tv_update_progress = 2131299551;
  public static final int tv_update_progress_notice = 2131299552;
  public static final int tv_update_task;
  public static final int tv_updated_num;
  public static final int tv_upload = 2131299555;
  public static final int tv_upload_img = 2131299556;
  public static final int tv_upload_info = 2131299557;
  public static final int tv_upload_notice = 2131299558;
  public static final int tv_upload_prove_img = 2131299559;
  public static final int tv_upload_state;
  public static final int tv_upload_time = 2131299561;
  public static final int tv_upload_tips;
  public static final int tv_upload_tips_content = 2131299563;
  public static final int tv_upload_tips_operate = 2131299564;
  public static final int tv_upload_title_popup = 2131299565;
  public static final int tv_user_agreement = 2131299566;
  public static final int tv_user_name = 2131299567;
  public static final int tv_user_name_team = 2131299568;
  public static final int tv_username;
  public static final int tv_verify_get;
  public static final int tv_video;
  public static final int tv_video_desc = 2131299572;
  public static final int tv_video_duration = 2131299573;
  public static final int tv_video_edit = 2131299574;
  public static final int tv_video_icon = 2131299575;
  public static final int tv_video_tag = 2131299576;
  public static final int tv_view = 2131299577;
  public static final int tv_vlog = 2131299578;
  public static final int tv_vlog_download = 2131299579;
  public static final int tv_vlog_like = 2131299580;
  public static final int tv_vlog_reply = 2131299581;
  public static final int tv_vlog_share = 2131299582;
  public static final int tv_vlog_title = 2131299583;
  public static final int tv_voice;
  public static final int tv_voice_code;
  public static final int tv_voice_desc = 2131299586;
  public static final int tv_volume = 2131299587;
  public static final int tv_volume_progress;
  public static final int tv_wait_joinin_name = 2131299589;
  public static final int tv_wait_joinin_text = 2131299590;
  public static final int tv_wait_joinin_time = 2131299591;
  public static final int tv_wait_start_live = 2131299592;
  public static final int tv_wake_text = 2131299593;
  public static final int tv_wallet_sum;
  public static final int tv_wallet_title = 2131299595;
  public static final int tv_warn = 2131299596;
  public static final int tv_warn_desc = 2131299597;
  public static final int tv_watch_num = 2131299598;
  public static final int tv_wechat = 2131299599;
  public static final int tv_wechat_pay;
  public static final int tv_word_count = 2131299601;
  public static final int tv_word_txt = 2131299602;
  public static final int tv_work_bench_title = 2131299603;
  public static final int tv_workbench;
  public static final int tv_year = 2131299605;
  public static final int tv_z1 = 2131299606;
  public static final int tv_z2 = 2131299607;
  public static final int tv_z3 = 2131299608;
  public static final int tvv_vidoplayer;
  public static final int two = 2131299610;
  public static final int txt_back = 2131299611;
  public static final int type_tab = 2131299612;
  public static final int unchecked = 2131299613;
  public static final int unfill_info = 2131299614;
  public static final int uniform = 2131299615;
  public static final int unit_tv = 2131299616;
  public static final int unlabeled = 2131299617;
  public static final int unread_number_explosion = 2131299618;
  public static final int unread_number_tip = 2131299619;
  public static final int up = 2131299620;
  public static final int uploadView;
  public static final int upload_file_confirm_tv = 2131299622;
  public static final int upload_file_tv = 2131299623;
  public static final int upload_share_iv = 2131299624;
  public static final int upload_share_tv_invitation = 2131299625;
  public static final int upload_share_tv_title = 2131299626;
  public static final int useLogo = 2131299627;
  public static final int userView;
  public static final int user_dynamic = 2131299629;
  public static final int user_list = 2131299630;
  public static final int user_profile_title = 2131299631;
  public static final int user_profile_toggle = 2131299632;
  public static final int v21 = 2131299633;
  public static final int v_audience_line = 2131299634;
  public static final int v_bg = 2131299635;
  public static final int v_diary_divider = 2131299636;
  public static final int v_divider = 2131299637;
  public static final int v_divider_v1 = 2131299638;
  public static final int v_dot = 2131299639;
  public static final int v_had_learn_dot = 2131299640;
  public static final int v_had_qa_dot = 2131299641;
  public static final int v_had_qa_dot_vertical = 2131299642;
  public static final int v_line = 2131299643;
  public static final int v_line1 = 2131299644;
  public static final int v_line2 = 2131299645;
  public static final int v_live_memeber_line = 2131299646;
  public static final int v_question_post;
  public static final int v_question_post2;
  public static final int v_shadow_line = 2131299649;
  public static final int v_top = 2131299650;
  public static final int v_video_learning_dot = 2131299651;
  public static final int variable_viewpager = 2131299652;
  public static final int vertical = 2131299653;
  /**
   * videoContainer comes after vertical because "vi" sorts above "ve". It comes before videoIcon
   * and videoView because 'C' is less than 'I' and 'V'.
   */
  public static final int videoContainer;
  public static final int videoIcon = 2131299655;
  public static final int videoView = 2131299656;
  /**
   * video_current_time follows videoView because '_' (95) is greater than every uppercase letter,
   * so underscored names come after all camel-case names sharing the same stem.
   */
  public static final int video_current_time = 2131299657;
  public static final int video_duration = 2131299658;
  public static final int video_icon = 2131299659;
  public static final int video_item = 2131299660;
  public static final int video_loading_pb = 2131299661;
  public static final int video_play_button = 2131299662;
  public static final int video_player;
  public static final int video_quality_wrapper_area = 2131299664;
  public static final int view = 2131299665;
  public static final int view1 = 2131299666;
  public static final int view2 = 2131299667;
  public static final int view3 = 2131299668;
  /**
   * viewHolder and viewPager sort ahead of view_action for the same reason: uppercase letters
   * precede '_'. view_action then continues the sequence at 2131299671, one above viewPager's
   * 2131299670.
   */
  public static final int viewHolder = 2131299669;
  public static final int viewPager = 2131299670;
  public static final int view_action = 2131299671;
  public static final int view_add;
  public static final int view_add_img;
  public static final int view_add_prove_img;
  public static final int view_album = 2131299675;
  public static final int view_answer = 2131299676;
  public static final int view_audio_bg = 2131299677;
  public static final int view_auth_type = 2131299678;
  public static final int view_bg = 2131299679;
  public static final int view_bottom = 2131299680;
  public static final int view_bottom_line = 2131299681;
  public static final int view_bottom_line2 = 2131299682;
  public static final int view_card;
  public static final int view_checked = 2131299684;
  public static final int view_code_into;
  public static final int view_create = 2131299686;
  public static final int view_custom_tag = 2131299687;
  public static final int view_diver = 2131299688;
  public static final int view_dot = 2131299689;
  public static final int view_empty = 2131299690;
  public static final int view_empty2 = 2131299691;
  public static final int view_file_tip;
  public static final int view_header = 2131299693;
  public static final int view_header_share = 2131299694;
  public static final int view_height = 2131299695;
  public static final int view_icon_bg = 2131299696;
  public static final int view_image = 2131299697;
  public static final int view_info_bg = 2131299698;
  public static final int view_keyboard = 2131299699;
  public static final int view_like_header = 2131299700;
  public static final int view_line;
  public static final int view_line1 = 2131299702;
  public static final int view_line2 = 2131299703;
  public static final int view_line3 = 2131299704;
  public static final int view_line4 = 2131299705;
  public static final int view_line5 = 2131299706;
  public static final int view_line_album = 2131299707;
  public static final int view_line_bottom = 2131299708;
  public static final int view_line_desc = 2131299709;
  public static final int view_line_name = 2131299710;
  public static final int view_line_reason;
  public static final int view_line_title = 2131299712;
  public static final int view_line_top = 2131299713;
  public static final int view_line_warn = 2131299714;
  public static final int view_live_bg;
  public static final int view_live_pay_bg;
  public static final int view_mask = 2131299717;
  public static final int view_member = 2131299718;
  public static final int view_more = 2131299719;
  public static final int view_my_live;
  public static final int view_notice1 = 2131299721;
  public static final int view_notice2 = 2131299722;
  public static final int view_offset_helper = 2131299723;
  public static final int view_operator_add_img;
  public static final int view_pager_image = 2131299725;
  public static final int view_pager_index = 2131299726;
  public static final int view_post_laundry_blank = 2131299727;
  public static final int view_qr_code_tv = 2131299728;
  public static final int view_question_bg;
  public static final int view_rl = 2131299730;
  public static final int view_status_bar_cover = 2131299731;
  public static final int view_status_dot;
  public static final int view_study_room_bg;
  public static final int view_top = 2131299734;
  public static final int view_top_title;
  public static final int view_tree_hole = 2131299736;
  public static final int view_type;
  public static final int view_user_dynamic_statefulHeadView = 2131299738;
  public static final int view_user_dynamic_tv_desc = 2131299739;
  public static final int view_user_dynamic_tv_name = 2131299740;
  public static final int view_user_dynamic_tv_study_time = 2131299741;
  public static final int view_vertical_line = 2131299742;
  public static final int view_video = 2131299743;
  public static final int view_wait_start_live;
  public static final int view_wave = 2131299745;
  public static final int viewpager = 2131299746;
  public static final int visible = 2131299747;
  public static final int voiceView;
  public static final int voice_trans_layout = 2131299749;
  public static final int voice_trans_text = 2131299750;
  public static final int volume_image_tip = 2131299751;
  public static final int volume_progressbar = 2131299752;
  public static final int volume_text = 2131299753;
  public static final int vp = 2131299754;
  public static final int vp_gallery;
  public static final int vp_groups = 2131299756;
  public static final int vp_imgage = 2131299757;
  public static final int vp_list;
  public static final int vp_media_album;
  public static final int vp_search;
  public static final int vp_video;
  public static final int vpl_card = 2131299762;
  public static final int wall_image;
  public static final int watch_image_view = 2131299764;
  public static final int watch_picture_activity_layout = 2131299765;
  public static final int webView;
  public static final int web_head_iv = 2131299767;
  public static final int web_title_tv = 2131299768;
  public static final int weed_out_num_ll = 2131299769;
  public static final int weed_out_num_tv = 2131299770;
  public static final int weed_out_tv = 2131299771;
  public static final int wheat_bt = 2131299772;
  public static final int when_playing = 2131299773;
  public static final int widget_video_view_cover = 2131299774;
  public static final int widget_video_view_full = 2131299775;
  public static final int widget_video_view_icon = 2131299776;
  public static final int widget_video_view_indicator = 2131299777;
  public static final int widget_video_view_mask = 2131299778;
  public static final int widget_video_view_pause = 2131299779;
  public static final int widget_video_view_texture = 2131299780;
  public static final int widget_video_view_time = 2131299781;
  public static final int width = 2131299782;
  public static final int withText = 2131299783;
  public static final int wrap = 2131299784;
  public static final int wrap_content = 2131299785;
  public static final int wvPopwin = 2131299786;
  public static final int wv_date = 2131299787;
  public static final int wv_hours = 2131299788;
  public static final int wv_minute = 2131299789;
  public static final int wv_num = 2131299790;
  public static final int year = 2131299791;
  public static final int yong_mode = 2131299792;
  public static final int you_get_tv = 2131299793;
  public static final int zoom = 2131299794;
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
   * This is the last field and holds 2131299807. That is 2131299296 + 511, so the class declares
   * 512 fields. The value remains below Integer.MAX_VALUE (2147483647) with 16183840 to spare, so
   * the sequence does not overflow int here.
   */
  public static final int zxing_viewfinder_view = 2131299807;
}
