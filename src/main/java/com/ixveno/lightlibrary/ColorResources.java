/*
 * Holds a fixed table of 456 named int constants and nothing else: no code in the class reads,
 * computes or changes them, so callers only ever use them as static keys such as
 * ColorResources.white. Each field is static final with a literal initializer, which makes it a
 * compile-time constant that javac copies into every class referring to it; changing a number here
 * therefore reaches callers only once they are recompiled. The values rise strictly from
 * 2131099661 on the first field to 2131100308 on the last, so no two fields share a value.
 */
package com.ixveno.lightlibrary;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside, and since every member is static, an instance would hold no state of
 * its own anyway.
 */
public final class ColorResources {
    /**
     * Each value is an identifier, not a color: this field holds 2131099661, and nothing in this
     * class maps that number to any shade, so whatever turns a key into a displayed color lives
     * outside this class.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099661;
    public static final int abc_background_cache_hint_selector_material_light = 2131099662;
    public static final int abc_btn_colored_borderless_text_material = 2131099663;
    public static final int abc_btn_colored_text_material = 2131099664;
    public static final int abc_color_highlight_material = 2131099665;
    public static final int abc_hint_foreground_material_dark = 2131099666;
    public static final int abc_hint_foreground_material_light = 2131099667;
    public static final int abc_input_method_navigation_guard = 2131099668;
    public static final int abc_primary_text_disable_only_material_dark = 2131099669;
    public static final int abc_primary_text_disable_only_material_light = 2131099670;
    public static final int abc_primary_text_material_dark = 2131099671;
    public static final int abc_primary_text_material_light = 2131099672;
    /**
     * The base name and its three suffixed forms are four separate keys on the consecutive values
     * 2131099673 to 2131099676; referring to abc_search_url_text does not reach the _normal,
     * _pressed or _selected entries, which must each be named on their own.
     */
    public static final int abc_search_url_text = 2131099673;
    public static final int abc_search_url_text_normal = 2131099674;
    public static final int abc_search_url_text_pressed = 2131099675;
    public static final int abc_search_url_text_selected = 2131099676;
    public static final int abc_secondary_text_material_dark = 2131099677;
    public static final int abc_secondary_text_material_light = 2131099678;
    public static final int abc_tint_btn_checkable = 2131099679;
    public static final int abc_tint_default = 2131099680;
    public static final int abc_tint_edittext = 2131099681;
    public static final int abc_tint_seek_thumb = 2131099682;
    public static final int abc_tint_spinner = 2131099683;
    public static final int abc_tint_switch_track = 2131099684;
    public static final int accent_material_dark = 2131099685;
    public static final int accent_material_light = 2131099686;
    /**
     * Values are not contiguous: this field is 2131099687 and the next is 2131099690, leaving
     * 2131099688 and 2131099689 unused. No constant can be reached from a neighbour by adding one,
     * so every key has to be referred to by name.
     */
    public static final int accuracy_tip_transparent = 2131099687;
    public static final int activity_banner_text_color = 2131099690;
    /**
     * The alivc_ entries occupy the unbroken run 2131099695 to 2131099706. Digits inside a name
     * carry no meaning for the value: alivc_common_font_gray_333 holds 2131099700 however its
     * suffix reads.
     */
    public static final int alivc_common_bg_black = 2131099695;
    public static final int alivc_common_bg_black_alpha_70 = 2131099696;
    public static final int alivc_common_bg_cyan_light = 2131099697;
    public static final int alivc_common_bg_white_alpha_40 = 2131099698;
    public static final int alivc_common_font_cyan_light = 2131099699;
    public static final int alivc_common_font_gray_333 = 2131099700;
    public static final int alivc_common_font_gray_light = 2131099701;
    public static final int alivc_common_font_white_light = 2131099702;
    public static final int alivc_common_line_cyan_light = 2131099703;
    public static final int alivc_player_font_info_duration = 2131099704;
    public static final int alivc_player_theme_blue = 2131099705;
    public static final int alivc_player_theme_red = 2131099706;
    public static final int background_floating_material_dark = 2131099707;
    public static final int background_floating_material_light = 2131099708;
    public static final int background_material_dark = 2131099709;
    public static final int background_material_light = 2131099710;
    public static final int base_text_color_light = 2131099711;
    public static final int bgColor_overlay = 2131099712;
    public static final int bg_color_transparent = 2131099713;
    /**
     * black10 through black90 sit on the consecutive values 2131099715 to 2131099725, so the
     * number in each name is not a step size: black11 is 2131099716 and black20 is 2131099718,
     * only two apart even though the names differ by nine.
     */
    public static final int black = 2131099714;
    public static final int black10 = 2131099715;
    public static final int black11 = 2131099716;
    public static final int black12 = 2131099717;
    public static final int black20 = 2131099718;
    public static final int black30 = 2131099719;
    public static final int black40 = 2131099720;
    public static final int black50 = 2131099721;
    public static final int black60 = 2131099722;
    public static final int black70 = 2131099723;
    public static final int black80 = 2131099724;
    public static final int black90 = 2131099725;
    /**
     * Several fields spell out the same digits yet are unrelated keys: black_19 is 2131099730,
     * black_191919 is 2131099731, c80_191919 is 2131099764 and c_191919 is 2131099771. Swapping
     * one for another compiles without complaint and just selects a different entry.
     */
    public static final int black_19 = 2131099730;
    public static final int black_191919 = 2131099731;
    public static final int black_1a = 2131099733;
    public static final int black_32 = 2131099735;
    public static final int black_33 = 2131099736;
    public static final int black_4c = 2131099737;
    public static final int black_66 = 2131099738;
    public static final int black_7f = 2131099739;
    public static final int black_80 = 2131099740;
    public static final int black_99 = 2131099741;
    public static final int black_b2 = 2131099743;
    public static final int black_cc = 2131099744;
    /**
     * black_e5e5e5 (2131099745) and c_e5e5e5 (2131099870) share a suffix but are 125 apart, so
     * they are not aliases for one another.
     */
    public static final int black_e5e5e5 = 2131099745;
    public static final int blue_6d879d = 2131099754;
    public static final int bright_foreground_disabled_material_dark = 2131099755;
    public static final int bright_foreground_disabled_material_light = 2131099756;
    public static final int bright_foreground_inverse_material_dark = 2131099757;
    public static final int bright_foreground_inverse_material_light = 2131099758;
    public static final int bright_foreground_material_dark = 2131099759;
    public static final int bright_foreground_material_light = 2131099760;
    public static final int button_blue = 2131099761;
    public static final int button_material_dark = 2131099762;
    public static final int button_material_light = 2131099763;
    /**
     * The c_ prefix starts the largest family in the table. The hex-looking suffixes are only
     * text: c_333333 holds 2131099784, a number unrelated to the digits in its name, so a value
     * cannot be recovered from a name or the reverse.
     */
    public static final int c80_191919 = 2131099764;
    public static final int c_010101 = 2131099765;
    public static final int c_0d333333 = 2131099766;
    public static final int c_1296DB = 2131099767;
    public static final int c_161616 = 2131099769;
    public static final int c_16203b = 2131099770;
    public static final int c_191919 = 2131099771;
    public static final int c_1C1B1E = 2131099772;
    public static final int c_1E1E1E = 2131099773;
    public static final int c_1a1a1a = 2131099774;
    public static final int c_1ae5e5e5 = 2131099775;
    public static final int c_212121 = 2131099777;
    public static final int c_222222 = 2131099778;
    public static final int c_282828 = 2131099779;
    public static final int c_2f2f2f = 2131099780;
    public static final int c_313033 = 2131099781;
    public static final int c_3295fa = 2131099783;
    public static final int c_333333 = 2131099784;
    /**
     * c_33333333 is 2131099785, one above c_333333 at 2131099784; the longer and shorter spellings
     * are adjacent but distinct keys, and picking the wrong length compiles and silently selects
     * the other entry.
     */
    public static final int c_33333333 = 2131099785;
    public static final int c_334277 = 2131099786;
    public static final int c_3375c4e8 = 2131099787;
    public static final int c_33fe6965 = 2131099788;
    public static final int c_3497ff = 2131099789;
    public static final int c_3EA6FF = 2131099791;
    public static final int c_4462cd = 2131099793;
    public static final int c_464646 = 2131099794;
    public static final int c_4c4c4c = 2131099795;
    /**
     * c_5094F3 (2131099796) and c_5094FA (2131099797) differ by one character and by one in value,
     * while color_5094F3 farther down holds 2131099944; all three are independent keys.
     */
    public static final int c_5094F3 = 2131099796;
    public static final int c_5094FA = 2131099797;
    public static final int c_557CA1 = 2131099798;
    /**
     * Three fields end in 585858: c_585858 is 2131099799, c_ff585858 is 2131099905 and gray_585858
     * is 2131100070, each a separate entry with its own number.
     */
    public static final int c_585858 = 2131099799;
    public static final int c_5AC3BE = 2131099800;
    public static final int c_5DFA2C = 2131099803;
    public static final int c_666666 = 2131099804;
    public static final int c_6d5087 = 2131099810;
    public static final int c_757575 = 2131099811;
    public static final int c_75fb4c = 2131099812;
    public static final int c_797979 = 2131099813;
    public static final int c_7bbfe6 = 2131099814;
    public static final int c_7f7f7f = 2131099815;
    public static final int c_80010000 = 2131099816;
    public static final int c_80333333 = 2131099817;
    public static final int c_80a1b4ee = 2131099818;
    public static final int c_929292 = 2131099819;
    public static final int c_9298a4 = 2131099820;
    public static final int c_949ba5 = 2131099821;
    /**
     * c_999999 holds 2131099824 while gray_999999 holds 2131100074; the shared suffix does not
     * make them interchangeable.
     */
    public static final int c_999999 = 2131099824;
    public static final int c_9A9A9A = 2131099825;
    public static final int c_A9A9A9 = 2131099826;
    public static final int c_B0B0B0 = 2131099827;
    public static final int c_BEBEBE = 2131099828;
    public static final int c_CACACA = 2131099829;
    public static final int c_CDCDCD = 2131099830;
    public static final int c_D1D1D1 = 2131099831;
    public static final int c_E66D4D = 2131099833;
    public static final int c_E6E6E6 = 2131099834;
    /**
     * Java identifiers are case-sensitive, so c_EAEAEA (2131099835) and c_eaeaea (2131099875) are
     * two legal and distinct fields; a slip in letter case still compiles and quietly selects the
     * other key.
     */
    public static final int c_EAEAEA = 2131099835;
    public static final int c_ED2424 = 2131099836;
    public static final int c_F03629 = 2131099837;
    public static final int c_F25C38 = 2131099838;
    public static final int c_F2F3F4 = 2131099841;
    public static final int c_F5F5F5 = 2131099842;
    public static final int c_FFE411 = 2131099843;
    public static final int c_FFEA00 = 2131099844;
    /**
     * c_a1b4ee is 2131099845 while c_80a1b4ee, which adds a leading pair to the same text, is
     * 2131099818, lower despite the longer name.
     */
    public static final int c_a1b4ee = 2131099845;
    public static final int c_a3a3a3 = 2131099846;
    public static final int c_b3333333 = 2131099849;
    public static final int c_b3b3b3 = 2131099850;
    public static final int c_b5b5b5 = 2131099851;
    public static final int c_b9b9b9 = 2131099852;
    public static final int c_bababa = 2131099853;
    public static final int c_bbbbbb = 2131099854;
    public static final int c_bcbcbc = 2131099855;
    public static final int c_bdbdbd = 2131099856;
    public static final int c_c7dbda = 2131099857;
    public static final int c_cbcbcb = 2131099858;
    /**
     * The upper- and lower-case c_ names form two separate runs because the listing puts capital
     * letters before lowercase ones: c_FFEA00 at 2131099844 comes just before c_a1b4ee at
     * 2131099845, and the lowercase run continues from there.
     */
    public static final int c_cc010101 = 2131099859;
    public static final int c_cc333333 = 2131099860;
    public static final int c_cecece = 2131099862;
    public static final int c_d4d4d4 = 2131099864;
    public static final int c_d6eafe = 2131099865;
    public static final int c_dbdbdb = 2131099866;
    public static final int c_dddddd = 2131099867;
    public static final int c_dedede = 2131099868;
    public static final int c_e5e5e5 = 2131099870;
    public static final int c_e60b2452 = 2131099871;
    public static final int c_e670b0ff = 2131099872;
    public static final int c_e6ffe001 = 2131099873;
    public static final int c_ea524a = 2131099874;
    public static final int c_eaeaea = 2131099875;
    public static final int c_ebebeb2 = 2131099876;
    public static final int c_ececec = 2131099877;
    public static final int c_ee6751 = 2131099879;
    public static final int c_ee9f51 = 2131099880;
    public static final int c_efefef = 2131099881;
    public static final int c_f2f2f2 = 2131099882;
    public static final int c_f2f4f7 = 2131099884;
    public static final int c_f7f6fa = 2131099886;
    public static final int c_f7f7f7 = 2131099887;
    public static final int c_f7f8fa = 2131099888;
    public static final int c_f8f8f8 = 2131099889;
    public static final int c_f8f9f9 = 2131099890;
    public static final int c_fafafa = 2131099892;
    public static final int c_fb9e60 = 2131099893;
    public static final int c_fcfcfc = 2131099894;
    public static final int c_fde4e8 = 2131099895;
    public static final int c_fe3b30 = 2131099896;
    public static final int c_fe4240 = 2131099897;
    public static final int c_fe6063 = 2131099898;
    public static final int c_feece2 = 2131099899;
    public static final int c_ff292929 = 2131099901;
    public static final int c_ff4140 = 2131099903;
    public static final int c_ff585858 = 2131099905;
    public static final int c_ff6c00 = 2131099906;
    public static final int c_ffc000 = 2131099908;
    public static final int c_ffc924 = 2131099910;
    public static final int c_ffce00 = 2131099911;
    public static final int c_ffcf00 = 2131099912;
    /**
     * c_ffe001 (2131099913) and c_e6ffe001 (2131099873) share their last six characters yet are 40
     * apart. After this field the values skip to 2131099923, leaving nine numbers unused.
     */
    public static final int c_ffe001 = 2131099913;
    /**
     * The four cardview_ entries are consecutive, 2131099923 to 2131099926, and the run continues
     * unbroken through colorPrimaryDark at 2131099935.
     */
    public static final int cardview_dark_background = 2131099923;
    public static final int cardview_light_background = 2131099924;
    public static final int cardview_shadow_end_color = 2131099925;
    public static final int cardview_shadow_start_color = 2131099926;
    public static final int checkin_bg_sky = 2131099927;
    public static final int circlepageindicator_fillcolor = 2131099928;
    public static final int circlepageindicator_pagecolor = 2131099929;
    public static final int clock_team_bg = 2131099930;
    public static final int colorAccent = 2131099931;
    public static final int colorAccentTransparent30 = 2131099932;
    public static final int colorAccentTransparent40 = 2131099933;
    public static final int colorPrimary = 2131099934;
    public static final int colorPrimaryDark = 2131099935;
    /**
     * color_5094F3 jumps to 2131099944 from 2131099935 on the line above; the eight values between
     * are unused, one more place where listing order holds but arithmetic between neighbours does
     * not.
     */
    public static final int color_5094F3 = 2131099944;
    public static final int color_alert_btn_enabled_false = 2131099956;
    public static final int color_alert_btn_enabled_true = 2131099957;
    public static final int color_alert_btn_normal = 2131099958;
    public static final int color_alert_btn_press = 2131099959;
    public static final int color_blue = 2131099972;
    public static final int color_blue2 = 2131099973;
    public static final int color_blue3 = 2131099974;
    public static final int color_blue_3195fa = 2131099976;
    public static final int color_blue_4797fa = 2131099977;
    public static final int color_bule_7f = 2131099978;
    public static final int color_common_bg = 2131099980;
    public static final int color_ffaf40 = 2131099991;
    public static final int color_green = 2131099995;
    public static final int color_green_2 = 2131099998;
    public static final int color_green_d = 2131099999;
    /**
     * This field opens the widest gap in the table: the previous value is 2131099999 and this one
     * is 2131100018, leaving eighteen numbers unassigned. Values still only increase, so every key
     * remains unique.
     */
    public static final int common_banner_right_text_color = 2131100018;
    public static final int common_img_bg_normal = 2131100020;
    public static final int common_img_bg_pressed = 2131100021;
    public static final int common_team_bg = 2131100022;
    public static final int constract_team_bg = 2131100024;
    public static final int date_color1 = 2131100029;
    public static final int default_circle_indicator_fill_color = 2131100030;
    public static final int default_circle_indicator_page_color = 2131100031;
    public static final int default_circle_indicator_stroke_color = 2131100032;
    public static final int default_footprint_video = 2131100033;
    /**
     * From date_color1 at 2131100029 through divide_line at 2131100052 the values form one
     * unbroken run of 24, covering the design_ and dim_ families with no skipped numbers.
     */
    public static final int design_bottom_navigation_shadow_color = 2131100034;
    public static final int design_default_color_primary = 2131100035;
    public static final int design_default_color_primary_dark = 2131100036;
    public static final int design_error = 2131100037;
    public static final int design_fab_shadow_end_color = 2131100038;
    public static final int design_fab_shadow_mid_color = 2131100039;
    public static final int design_fab_shadow_start_color = 2131100040;
    public static final int design_fab_stroke_end_inner_color = 2131100041;
    public static final int design_fab_stroke_end_outer_color = 2131100042;
    public static final int design_fab_stroke_top_inner_color = 2131100043;
    public static final int design_fab_stroke_top_outer_color = 2131100044;
    public static final int design_snackbar_background_color = 2131100045;
    public static final int design_tint_password_toggle = 2131100046;
    public static final int dim_foreground_disabled_material_dark = 2131100047;
    public static final int dim_foreground_disabled_material_light = 2131100048;
    public static final int dim_foreground_material_dark = 2131100049;
    public static final int dim_foreground_material_light = 2131100050;
    public static final int disscusion_bg_cyan = 2131100051;
    public static final int divide_line = 2131100052;
    public static final int error_color_material_dark = 2131100056;
    public static final int error_color_material_light = 2131100057;
    public static final int error_text_color = 2131100058;
    public static final int foreground_material_dark = 2131100061;
    public static final int foreground_material_light = 2131100062;
    /**
     * gray is 2131100064 and gray70 is 2131100066, with 2131100065 unused between them; the suffix
     * 70 says nothing about the distance between the two values.
     */
    public static final int gray = 2131100064;
    public static final int gray70 = 2131100066;
    public static final int gray_3D3D3D = 2131100067;
    public static final int gray_3F3F3F = 2131100068;
    public static final int gray_4d4d4d = 2131100069;
    public static final int gray_585858 = 2131100070;
    public static final int gray_626262 = 2131100071;
    public static final int gray_767676 = 2131100073;
    public static final int gray_999999 = 2131100074;
    public static final int gray_e4e4e4 = 2131100075;
    public static final int gray_line = 2131100077;
    public static final int gray_tag_bg2 = 2131100078;
    public static final int gray_text1 = 2131100079;
    public static final int gray_text2 = 2131100080;
    public static final int green = 2131100081;
    public static final int half_transparent = 2131100084;
    public static final int highlighted_text_material_dark = 2131100085;
    public static final int highlighted_text_material_light = 2131100086;
    public static final int intercom_room_bar = 2131100092;
    public static final int mate_day_black_bg = 2131100100;
    /**
     * Values follow the line order, and the lines compare names character by character, so
     * material_grey_50 sits between material_grey_300 (2131100107) and material_grey_600
     * (2131100109) rather than before grey_100.
     */
    public static final int material_blue_grey_800 = 2131100101;
    public static final int material_blue_grey_900 = 2131100102;
    public static final int material_blue_grey_950 = 2131100103;
    public static final int material_deep_teal_200 = 2131100104;
    public static final int material_deep_teal_500 = 2131100105;
    public static final int material_grey_100 = 2131100106;
    public static final int material_grey_300 = 2131100107;
    public static final int material_grey_50 = 2131100108;
    public static final int material_grey_600 = 2131100109;
    public static final int material_grey_800 = 2131100110;
    public static final int material_grey_850 = 2131100111;
    public static final int material_grey_900 = 2131100112;
    /**
     * The mtrl_ family is one run of 26 consecutive values, 2131100115 to 2131100140, each name a
     * separate key even where two differ only in a trailing word such as _colored.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100115;
    public static final int mtrl_bottom_nav_item_tint = 2131100116;
    public static final int mtrl_btn_bg_color_disabled = 2131100117;
    public static final int mtrl_btn_bg_color_selector = 2131100118;
    public static final int mtrl_btn_ripple_color = 2131100119;
    public static final int mtrl_btn_stroke_color_selector = 2131100120;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100121;
    public static final int mtrl_btn_text_color_disabled = 2131100122;
    public static final int mtrl_btn_text_color_selector = 2131100123;
    public static final int mtrl_btn_transparent_bg_color = 2131100124;
    public static final int mtrl_chip_background_color = 2131100125;
    public static final int mtrl_chip_close_icon_tint = 2131100126;
    public static final int mtrl_chip_ripple_color = 2131100127;
    public static final int mtrl_chip_text_color = 2131100128;
    public static final int mtrl_fab_ripple_color = 2131100129;
    public static final int mtrl_scrim_color = 2131100130;
    public static final int mtrl_tabs_colored_ripple_color = 2131100131;
    public static final int mtrl_tabs_icon_color_selector = 2131100132;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100133;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100134;
    public static final int mtrl_tabs_ripple_color = 2131100135;
    public static final int mtrl_text_btn_text_color_selector = 2131100136;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100137;
    public static final int mtrl_textinput_disabled_color = 2131100138;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100139;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100140;
    public static final int notification_action_color_filter = 2131100142;
    public static final int notification_icon_bg_color = 2131100143;
    public static final int notification_material_background_media_default_color = 2131100144;
    public static final int o_CE684C = 2131100145;
    /**
     * The pickerview_ entries use the consecutive values 2131100146 to 2131100154;
     * pickerview_bgColor_overlay (2131100147) and bgColor_overlay (2131099712) are distinct keys
     * despite the shared tail.
     */
    public static final int pickerview_bgColor_default = 2131100146;
    public static final int pickerview_bgColor_overlay = 2131100147;
    public static final int pickerview_bg_topbar = 2131100148;
    public static final int pickerview_timebtn_nor = 2131100149;
    public static final int pickerview_timebtn_pre = 2131100150;
    public static final int pickerview_topbar_title = 2131100151;
    public static final int pickerview_wheelview_textcolor_center = 2131100152;
    public static final int pickerview_wheelview_textcolor_divider = 2131100153;
    public static final int pickerview_wheelview_textcolor_out = 2131100154;
    public static final int plan_remind_red = 2131100156;
    public static final int preview_bottom_size = 2131100158;
    public static final int preview_bottom_toolbar_bg = 2131100159;
    public static final int primary_dark_material_dark = 2131100160;
    public static final int primary_dark_material_light = 2131100161;
    public static final int primary_material_dark = 2131100162;
    public static final int primary_material_light = 2131100163;
    public static final int primary_text_default_material_dark = 2131100164;
    public static final int primary_text_default_material_light = 2131100165;
    public static final int primary_text_disabled_material_dark = 2131100166;
    public static final int primary_text_disabled_material_light = 2131100167;
    public static final int record_progress = 2131100170;
    public static final int record_progress_bg = 2131100171;
    public static final int record_progress_pending = 2131100172;
    /**
     * red is 2131100173 and red_bk is 2131100175, with 2131100174 unused between them.
     */
    public static final int red = 2131100173;
    public static final int red_bk = 2131100175;
    public static final int ripple_material_dark = 2131100180;
    public static final int ripple_material_light = 2131100181;
    public static final int secondary_text_default_material_dark = 2131100183;
    public static final int secondary_text_default_material_light = 2131100184;
    public static final int secondary_text_disabled_material_dark = 2131100185;
    public static final int secondary_text_disabled_material_light = 2131100186;
    public static final int selected_contract_color = 2131100187;
    public static final int switch_thumb_disabled_material_dark = 2131100195;
    public static final int switch_thumb_disabled_material_light = 2131100196;
    public static final int switch_thumb_material_dark = 2131100197;
    public static final int switch_thumb_material_light = 2131100198;
    public static final int switch_thumb_normal_material_dark = 2131100199;
    public static final int switch_thumb_normal_material_light = 2131100200;
    public static final int tab_line = 2131100201;
    public static final int tab_text_color1 = 2131100202;
    public static final int tab_text_color2 = 2131100203;
    public static final int tabs_nomal = 2131100204;
    public static final int team_yellow = 2131100206;
    public static final int text_color1 = 2131100208;
    public static final int text_color2 = 2131100209;
    public static final int text_color3 = 2131100210;
    public static final int text_num_color = 2131100212;
    public static final int text_num_color1 = 2131100213;
    public static final int textview_open = 2131100214;
    public static final int time_line_status_bar = 2131100215;
    public static final int title_bg = 2131100216;
    public static final int tooltip_background_dark = 2131100218;
    public static final int tooltip_background_light = 2131100219;
    /**
     * Five fields name a transparent entry, each with its own value: bg_color_transparent
     * 2131099713, half_transparent 2131100084, this one 2131100220, white_transparent 2131100272
     * and zxing_transparent 2131100306.
     */
    public static final int transparent = 2131100220;
    public static final int tv_select_photo_selector = 2131100221;
    public static final int upload_color = 2131100222;
    public static final int upload_text_color = 2131100223;
    public static final int upload_text_retry_color = 2131100224;
    /**
     * The user_ entries run without gaps from 2131100225 to 2131100235, so this block of eleven
     * keys is contiguous even though the table as a whole is not.
     */
    public static final int user_home_page_man = 2131100225;
    public static final int user_home_page_tab_indicator = 2131100226;
    public static final int user_home_page_tab_select = 2131100227;
    public static final int user_home_page_woman = 2131100228;
    public static final int user_state_color_farm = 2131100229;
    public static final int user_state_color_library = 2131100230;
    public static final int user_state_color_link = 2131100231;
    public static final int user_state_color_sleep = 2131100232;
    public static final int user_state_color_study = 2131100233;
    public static final int user_state_color_tomato = 2131100234;
    public static final int user_state_color_video = 2131100235;
    /**
     * The double underscore after vpi is part of each identifier as written;
     * vpi__background_holo_dark holds 2131100237, and the single-underscore spelling names no
     * field here.
     */
    public static final int vpi__background_holo_dark = 2131100237;
    public static final int vpi__background_holo_light = 2131100238;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131100239;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131100240;
    public static final int vpi__bright_foreground_holo_dark = 2131100241;
    public static final int vpi__bright_foreground_holo_light = 2131100242;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131100243;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131100244;
    /**
     * white10 through white95 occupy 2131100246 to 2131100257 in line order. This family has
     * white25 (2131100249), which the black family lacks, so the two sets of suffixes do not line
     * up one to one.
     */
    public static final int white = 2131100245;
    public static final int white10 = 2131100246;
    public static final int white11 = 2131100247;
    public static final int white20 = 2131100248;
    public static final int white25 = 2131100249;
    public static final int white30 = 2131100250;
    public static final int white40 = 2131100251;
    public static final int white50 = 2131100252;
    public static final int white60 = 2131100253;
    public static final int white70 = 2131100254;
    public static final int white80 = 2131100255;
    public static final int white90 = 2131100256;
    public static final int white95 = 2131100257;
    /**
     * white_7f is 2131100258 and black_7f is 2131099739; the shared suffix is text only. The next
     * field, white_cc, skips to 2131100268, leaving nine values unused.
     */
    public static final int white_7f = 2131100258;
    public static final int white_cc = 2131100268;
    public static final int white_gray = 2131100269;
    public static final int white_special = 2131100271;
    public static final int white_transparent = 2131100272;
    public static final int yellow_f5c861 = 2131100273;
    /**
     * The zhihu_ family is consecutive from 2131100275 to 2131100298, and entries ending in
     * _disable are separate keys next to their base names, e.g. zhihu_bottom_toolbar_apply_text at
     * 2131100281 and its _disable form at 2131100282.
     */
    public static final int zhihu_album_dropdown_count_text = 2131100275;
    public static final int zhihu_album_dropdown_thumbnail_placeholder = 2131100276;
    public static final int zhihu_album_dropdown_title_text = 2131100277;
    public static final int zhihu_album_empty_view = 2131100278;
    public static final int zhihu_album_popup_bg = 2131100279;
    public static final int zhihu_bottom_toolbar_apply = 2131100280;
    public static final int zhihu_bottom_toolbar_apply_text = 2131100281;
    public static final int zhihu_bottom_toolbar_apply_text_disable = 2131100282;
    public static final int zhihu_bottom_toolbar_bg = 2131100283;
    public static final int zhihu_bottom_toolbar_preview = 2131100284;
    public static final int zhihu_bottom_toolbar_preview_text = 2131100285;
    public static final int zhihu_bottom_toolbar_preview_text_disable = 2131100286;
    public static final int zhihu_capture = 2131100287;
    public static final int zhihu_check_original_radio_disable = 2131100288;
    public static final int zhihu_item_checkCircle_backgroundColor = 2131100289;
    public static final int zhihu_item_checkCircle_borderColor = 2131100290;
    public static final int zhihu_item_placeholder = 2131100291;
    public static final int zhihu_page_bg = 2131100292;
    public static final int zhihu_preview_bottom_toolbar_apply = 2131100293;
    public static final int zhihu_preview_bottom_toolbar_apply_text = 2131100294;
    public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 2131100295;
    public static final int zhihu_preview_bottom_toolbar_back_text = 2131100296;
    public static final int zhihu_primary = 2131100297;
    public static final int zhihu_primary_dark = 2131100298;
    /**
     * zxing_custom_viewfinder_laser is 2131100301 while zxing_viewfinder_laser is 2131100307; the
     * custom_ forms and the plain forms are parallel but distinct keys.
     */
    public static final int zxing_custom_possible_result_points = 2131100299;
    public static final int zxing_custom_result_view = 2131100300;
    public static final int zxing_custom_viewfinder_laser = 2131100301;
    public static final int zxing_custom_viewfinder_mask = 2131100302;
    public static final int zxing_possible_result_points = 2131100303;
    public static final int zxing_result_view = 2131100304;
    public static final int zxing_status_text = 2131100305;
    public static final int zxing_transparent = 2131100306;
    public static final int zxing_viewfinder_laser = 2131100307;
    /**
     * This is the largest value in the table, 2131100308. It lies below Integer.MAX_VALUE
     * (2147483647), and the smallest is 2131099661, so every field holds a positive int.
     */
    public static final int zxing_viewfinder_mask = 2131100308;

    /**
     * Only code inside the class can reach this constructor, and none does, so no instance is ever
     * made here; declaring it also stops javac from adding a public default constructor.
     */
    private ColorResources() {
    }
}
