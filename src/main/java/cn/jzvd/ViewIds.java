/*
 * Holds int view IDs as static fields for findViewById lookups; MyPlayerStd finds its thumbnail
 * through thumb. The private constructor blocks instantiation, so the class only carries values.
 * Fields initialized inline are compile-time constants that referencing classes copy when
 * compiled. The blank finals assigned in the static block are not constants: readers load them at
 * run time, and they cannot serve as switch case labels.
 */
package cn.jzvd;

public final class ViewIds {

    /**
     * Private so the holder is never instantiated.
     */
    private ViewIds() {
    }

    /**
     * Inline values like this one are copied into the classes that use them, so a change here
     * takes effect there only after those classes are recompiled.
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
    public static final int accessibility_custom_action_4 = 2131296306;
    public static final int accessibility_custom_action_5 = 2131296307;
    public static final int accessibility_custom_action_6 = 2131296308;
    public static final int accessibility_custom_action_7 = 2131296309;
    public static final int accessibility_custom_action_8 = 2131296310;
    public static final int accessibility_custom_action_9 = 2131296311;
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
    public static final int actions = 2131296336;
    public static final int activity_chooser_view_content = 2131296352;
    public static final int add = 2131296362;
    public static final int alertTitle = 2131296385;
    public static final int always = 2131296402;
    public static final int async = 2131296415;
    /**
     * A blank final: its value comes from the static block below and is read at run time.
     */
    public static final int back;
    public static final int back_tiny;
    public static final int battery_level;
    public static final int battery_time_layout;
    public static final int blocking = 2131296451;
    public static final int bottom_progress;
    public static final int bottom_seek_progress;
    public static final int brightness_progressbar;
    public static final int buttonPanel = 2131296492;
    public static final int cancel_action = 2131296504;
    public static final int checkbox = 2131296573;
    public static final int checked = 2131296575;
    public static final int chronometer = 2131296581;
    public static final int clarity;
    public static final int content = 2131296743;
    public static final int contentPanel = 2131296744;
    public static final int current;
    public static final int custom = 2131296767;
    public static final int customPanel = 2131296768;
    public static final int decor_content_parent = 2131296785;
    public static final int default_activity_button = 2131296786;
    public static final int dialog_button = 2131296803;
    public static final int duration_image_tip;
    public static final int duration_progressbar;
    public static final int edit_query = 2131296858;
    public static final int end_padder = 2131296882;
    public static final int exo_artwork = 2131296936;
    public static final int exo_buffering = 2131296937;
    public static final int exo_content_frame = 2131296938;
    public static final int exo_controller = 2131296939;
    public static final int exo_controller_placeholder = 2131296940;
    public static final int exo_duration = 2131296941;
    public static final int exo_error_message = 2131296942;
    public static final int exo_ffwd = 2131296943;
    public static final int exo_next = 2131296944;
    public static final int exo_overlay = 2131296945;
    public static final int exo_pause = 2131296946;
    public static final int exo_play = 2131296947;
    public static final int exo_position = 2131296948;
    public static final int exo_prev = 2131296949;
    public static final int exo_progress = 2131296950;
    public static final int exo_repeat_toggle = 2131296951;
    public static final int exo_rew = 2131296952;
    public static final int exo_shuffle = 2131296953;
    public static final int exo_shutter = 2131296954;
    public static final int exo_subtitles = 2131296955;
    public static final int exo_track_selection_view = 2131296956;
    public static final int expand_activities_button = 2131296958;
    public static final int expanded_menu = 2131296961;
    public static final int fill = 2131296976;
    public static final int fit = 2131296981;
    public static final int fixed_height = 2131296986;
    public static final int fixed_width = 2131296987;
    public static final int forever = 2131297019;
    public static final int fullscreen;
    public static final int group_divider = 2131297072;
    public static final int gsm_play;
    public static final int gsm_play_not_warn;
    public static final int home = 2131297147;
    public static final int icon = 2131297153;
    public static final int icon_group = 2131297154;
    public static final int image = 2131297162;
    public static final int info = 2131297199;
    public static final int italic = 2131297227;
    public static final int jz_fullscreen_id = 2131297633;
    public static final int jz_tiny_id = 2131297634;
    public static final int layout_bottom;
    public static final int layout_top;
    public static final int line1 = 2131297664;
    public static final int line3 = 2131297668;
    public static final int listMode = 2131297697;
    public static final int list_item = 2131297699;
    public static final int ll_gsm_view;
    public static final int ll_loading;
    public static final int ll_network_error;
    public static final int loading;
    public static final int media_actions = 2131297829;
    public static final int message = 2131297838;
    public static final int multiply = 2131297901;
    public static final int never = 2131297917;
    public static final int none = 2131297933;
    public static final int normal = 2131297934;
    public static final int notification_background = 2131297941;
    public static final int notification_main_column = 2131297942;
    public static final int notification_main_column_container = 2131297943;
    public static final int off = 2131297952;
    public static final int on = 2131297954;
    public static final int parentPanel = 2131297974;
    public static final int progress_circular = 2131298054;
    public static final int progress_horizontal = 2131298056;
    public static final int radio = 2131298083;
    public static final int replay_text;
    public static final int retry_btn;
    public static final int retry_layout;
    public static final int right_icon = 2131298155;
    public static final int right_side = 2131298156;
    public static final int screen = 2131298321;
    public static final int scrollIndicatorDown = 2131298324;
    public static final int scrollIndicatorUp = 2131298325;
    public static final int scrollView = 2131298326;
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
    public static final int select_dialog_listview = 2131298353;
    public static final int shortcut = 2131298397;
    public static final int spacer = 2131298425;
    public static final int spherical_view = 2131298426;
    public static final int split_action_bar = 2131298427;
    public static final int src_atop = 2131298430;
    public static final int src_in = 2131298431;
    public static final int src_over = 2131298432;
    public static final int start;
    public static final int start_layout = 2131298446;
    public static final int status_bar_latest_event_content = 2131298451;
    public static final int submenuarrow = 2131298509;
    public static final int submit_area = 2131298510;
    public static final int surface_container;
    public static final int surface_view = 2131298517;
    public static final int tabMode = 2131298521;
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
    public static final int texture_view = 2131298669;
    public static final int thumb;
    public static final int time = 2131298675;
    public static final int title;
    public static final int titleDividerNoCustom = 2131298698;
    public static final int title_template = 2131298708;
    public static final int topPanel = 2131298720;
    public static final int total;
    public static final int tv_brightness;
    public static final int tv_current;
    public static final int tv_duration;
    public static final int tv_total_duration;
    public static final int tv_volume;
    public static final int unchecked = 2131299613;
    public static final int uniform = 2131299615;
    public static final int up = 2131299620;
    public static final int video_current_time;
    public static final int video_item = 2131299660;
    public static final int video_quality_wrapper_area = 2131299664;
    public static final int volume_image_tip;
    public static final int volume_progressbar;
    public static final int when_playing = 2131299773;
    public static final int wrap_content = 2131299785;
    public static final int zoom = 2131299794;

    static {
        // Java requires each blank final above to be assigned exactly once in this block, or the
        // class does not compile.
        back = 2131296427;
        back_tiny = 2131296430;
        battery_level = 2131296437;
        battery_time_layout = 2131296438;
        bottom_progress = 2131296459;
        bottom_seek_progress = 2131296460;
        brightness_progressbar = 2131296464;
        clarity = 2131296697;
        current = 2131296766;
        duration_image_tip = 2131296837;
        duration_progressbar = 2131296838;
        fullscreen = 2131297035;
        gsm_play = 2131297123;
        gsm_play_not_warn = 2131297124;
        layout_bottom = 2131297644;
        layout_top = 2131297649;
        ll_gsm_view = 2131297732;
        ll_loading = 2131297742;
        ll_network_error = 2131297745;
        loading = 2131297790;
        replay_text = 2131298120;
        retry_btn = 2131298140;
        retry_layout = 2131298141;
        start = 2131298444;
        surface_container = 2131298516;
        // MyPlayerStd.init looks up its thumbnail ImageView with this ID.
        thumb = 2131298671;
        title = 2131298697;
        total = 2131298732;
        tv_brightness = 2131298826;
        tv_current = 2131298910;
        tv_duration = 2131298946;
        tv_total_duration = 2131299518;
        tv_volume = 2131299587;
        video_current_time = 2131299657;
        volume_image_tip = 2131299751;
        volume_progressbar = 2131299752;
    }
}
