/*
 * Holds named int identifiers in three static nested groups, for strings, layouts and views, with
 * no methods and no mutable state. Most fields get their value in the declaration, which makes
 * them compile-time constants that callers copy into their own code. A subset in each group is
 * declared blank and assigned in that group's static initializer, so those reads happen at run
 * time, after the nested class has initialized. No two fields in one group share a value, but the
 * same name can appear in several groups with different values, so callers must always qualify by
 * group.
 */
package com.app;

/**
 * The outer class holds no fields of its own. It only namespaces the three static nested groups,
 * so no instance of anything here is ever needed to read a value.
 */
public final class ResourceIds {

    /**
     * String identifiers. Sorted by name, the values form an unbroken run from 2131623936
     * (abc_action_bar_home_description) to 2131624010 (text_number), each one above the previous
     * name. Declaration order here does not follow that sort, so find a value by its name, not by
     * its position in the source.
     */
    public static final class StringIds {

        /**
         * Initialized in its declaration, so this is a compile-time constant. A class that reads
         * StringIds.share gets 2131623999 copied into its own bytecode, and changing the value
         * here has no effect on that class until it is recompiled too.
         */
        public static final int share = 2131623999;
        public static final int after_15_seconds = 2131623967;
        public static final int show_delay = 2131624001;
        public static final int ten_seconds = 2131624009;
        public static final int immediate = 2131623980;
        public static final int show = 2131624000;
        public static final int hide_icon_in_status_bar = 2131623977;
        public static final int sound = 2131624003;
        public static final int quality = 2131623992;
        public static final int size = 2131624002;
        public static final int low_quality = 2131623981;
        public static final int high_quality = 2131623978;
        public static final int normal_size = 2131623983;
        public static final int bigger_size = 2131623972;
        public static final int huge_size = 2131623979;
        public static final int more = 2131623982;
        public static final int rec_title = 2131623996;
        public static final int rate_titile = 2131623994;
        public static final int rate_us = 2131623995;
        public static final int rate_exit = 2131623993;
        public static final int feel_not_bad = 2131623975;
        public static final int give_five_start = 2131623976;
        /**
         * Declared without a value, so this is not a compile-time constant. Java requires the
         * static block below to assign it exactly once before StringIds finishes initializing, and
         * readers fetch it at run time. For the same reason it cannot serve as a switch case label
         * or in any other spot that needs a constant expression.
         */
        public static final int animal_tip;
        public static final int animal_size = 2131623968;
        public static final int number = 2131623986;
        /**
         * Blank here and set to 2131623998 in the static block. That places it between
         * search_menu_title at 2131623997 and share at 2131623999 in the sorted run.
         */
        public static final int settings;
        public static final int string_dialog_cancel_button;
        public static final int string_dialog_message;
        public static final int string_dialog_setting_button;
        public static final int string_dialog_title;
        /**
         * app_name here is 2131623970, while ViewIds.app_name is 2131296287. The two share a name
         * only and are not interchangeable.
         */
        public static final int app_name = 2131623970;
        /**
         * The abc_ entries from here through abc_toolbar_collapse_description take the 31
         * consecutive values 2131623936 to 2131623966, the lowest in this group.
         */
        public static final int abc_action_bar_home_description = 2131623936;
        public static final int abc_action_bar_home_description_format = 2131623937;
        public static final int abc_action_bar_home_subtitle_description_format = 2131623938;
        public static final int abc_action_bar_up_description = 2131623939;
        public static final int abc_action_menu_overflow_description = 2131623940;
        public static final int abc_action_mode_done = 2131623941;
        public static final int abc_activity_chooser_view_see_all = 2131623942;
        public static final int abc_activitychooserview_choose_application = 2131623943;
        public static final int abc_capital_off = 2131623944;
        public static final int abc_capital_on = 2131623945;
        public static final int abc_font_family_body_1_material = 2131623946;
        public static final int abc_font_family_body_2_material = 2131623947;
        public static final int abc_font_family_button_material = 2131623948;
        public static final int abc_font_family_caption_material = 2131623949;
        public static final int abc_font_family_display_1_material = 2131623950;
        public static final int abc_font_family_display_2_material = 2131623951;
        public static final int abc_font_family_display_3_material = 2131623952;
        public static final int abc_font_family_display_4_material = 2131623953;
        public static final int abc_font_family_headline_material = 2131623954;
        public static final int abc_font_family_menu_material = 2131623955;
        public static final int abc_font_family_subhead_material = 2131623956;
        public static final int abc_font_family_title_material = 2131623957;
        public static final int abc_search_hint = 2131623958;
        public static final int abc_searchview_description_clear = 2131623959;
        public static final int abc_searchview_description_query = 2131623960;
        public static final int abc_searchview_description_search = 2131623961;
        public static final int abc_searchview_description_submit = 2131623962;
        public static final int abc_searchview_description_voice = 2131623963;
        public static final int abc_shareactionprovider_share_with = 2131623964;
        public static final int abc_shareactionprovider_share_with_application = 2131623965;
        public static final int abc_toolbar_collapse_description = 2131623966;
        public static final int search_menu_title = 2131623997;
        public static final int status_bar_notification_info_overflow = 2131624004;
        public static final int character_counter_pattern = 2131623974;
        public static final int password_toggle_content_description = 2131623987;
        public static final int path_password_eye = 2131623988;
        public static final int path_password_strike_through = 2131623991;
        public static final int path_password_eye_mask_visible = 2131623990;
        public static final int path_password_eye_mask_strike_through = 2131623989;
        public static final int appbar_scrolling_view_behavior = 2131623971;
        public static final int bottom_sheet_behavior = 2131623973;
        /**
         * text_number gets 2131624010 in the static block, the highest string value. number at
         * 2131623986 is a separate inline constant.
         */
        public static final int text_number;
        public static final int notification_text;
        public static final int notification_title;

        static {
            // Assigns all nine blank finals of StringIds in one place. None of these lines reads
            // another field, so their order does not matter, but dropping any line or assigning a
            // field twice stops the class from compiling. Each value fills a gap in the sorted
            // run: for example, animal_tip at 2131623969 sits between animal_size at 2131623968
            // and app_name at 2131623970.
            animal_tip = 2131623969;
            notification_text = 2131623984;
            notification_title = 2131623985;
            settings = 2131623998;
            string_dialog_cancel_button = 2131624005;
            string_dialog_message = 2131624006;
            string_dialog_setting_button = 2131624007;
            string_dialog_title = 2131624008;
            text_number = 2131624010;
        }
    }

    /**
     * Layout identifiers. With the three static-block entries included, the values cover
     * 2131427328 to 2131427400 with no number skipped, so every value in that span is already
     * taken by a field here.
     */
    public static final class LayoutIds {

        /**
         * Every value in this and the other groups is positive and lies below Integer.MAX_VALUE
         * (2147483647), so int holds each one exactly. The shown code never does arithmetic on
         * them and only names them.
         */
        public static final int abc_action_bar_title_item = 2131427328;
        public static final int abc_action_bar_up_container = 2131427329;
        public static final int abc_action_bar_view_list_nav_layout = 2131427330;
        public static final int abc_action_menu_item_layout = 2131427331;
        public static final int abc_action_menu_layout = 2131427332;
        public static final int abc_action_mode_bar = 2131427333;
        public static final int abc_action_mode_close_item_material = 2131427334;
        public static final int abc_activity_chooser_view = 2131427335;
        public static final int abc_activity_chooser_view_list_item = 2131427336;
        public static final int abc_alert_dialog_button_bar_material = 2131427337;
        public static final int abc_alert_dialog_material = 2131427338;
        public static final int abc_alert_dialog_title_material = 2131427339;
        public static final int abc_dialog_title_material = 2131427340;
        public static final int abc_expanded_menu_layout = 2131427341;
        public static final int abc_list_menu_item_checkbox = 2131427342;
        public static final int abc_list_menu_item_icon = 2131427343;
        public static final int abc_list_menu_item_layout = 2131427344;
        public static final int abc_list_menu_item_radio = 2131427345;
        public static final int abc_popup_menu_header_item_layout = 2131427346;
        public static final int abc_popup_menu_item_layout = 2131427347;
        public static final int abc_screen_content_include = 2131427348;
        public static final int abc_screen_simple = 2131427349;
        public static final int abc_screen_simple_overlay_action_mode = 2131427350;
        public static final int abc_screen_toolbar = 2131427351;
        public static final int abc_search_dropdown_item_icons_2line = 2131427352;
        public static final int abc_search_view = 2131427353;
        public static final int abc_select_dialog_material = 2131427354;
        /**
         * activity_boot at 2131427355 is followed by activity_main and activity_setting at
         * 2131427356 and 2131427357, which the static block assigns. design_bottom_navigation_item
         * then comes next at 2131427358.
         */
        public static final int activity_boot = 2131427355;
        public static final int design_bottom_navigation_item = 2131427358;
        public static final int design_bottom_sheet_dialog = 2131427359;
        public static final int design_layout_snackbar = 2131427360;
        public static final int design_layout_snackbar_include = 2131427361;
        public static final int design_layout_tab_icon = 2131427362;
        public static final int design_layout_tab_text = 2131427363;
        /**
         * This layout value, 2131427364, shares its name with
         * ViewIds.design_menu_item_action_area, which is 2131296316. Code expecting one kind of
         * identifier must take it from the matching group.
         */
        public static final int design_menu_item_action_area = 2131427364;
        public static final int design_navigation_item = 2131427365;
        public static final int design_navigation_item_header = 2131427366;
        public static final int design_navigation_item_separator = 2131427367;
        public static final int design_navigation_item_subheader = 2131427368;
        public static final int design_navigation_menu = 2131427369;
        public static final int design_navigation_menu_item = 2131427370;
        public static final int design_text_input_password_icon = 2131427371;
        public static final int dialog_rate = 2131427372;
        public static final int float_window_layout = 2131427373;
        public static final int image_window = 2131427374;
        public static final int include_recommend_layout = 2131427375;
        public static final int notification_action = 2131427376;
        public static final int notification_action_tombstone = 2131427377;
        public static final int notification_media_action = 2131427378;
        public static final int notification_media_cancel_action = 2131427379;
        public static final int notification_template_big_media = 2131427380;
        public static final int notification_template_big_media_custom = 2131427381;
        public static final int notification_template_big_media_narrow = 2131427382;
        public static final int notification_template_big_media_narrow_custom = 2131427383;
        public static final int notification_template_custom_big = 2131427384;
        public static final int notification_template_icon_group = 2131427385;
        public static final int notification_template_lines_media = 2131427386;
        public static final int notification_template_media = 2131427387;
        public static final int notification_template_media_custom = 2131427388;
        public static final int notification_template_part_chronometer = 2131427389;
        public static final int notification_template_part_time = 2131427390;
        /**
         * rate and recommend_layout also exist in ViewIds, as 2131296391 and 2131296392.
         * LayoutIds.rate and ViewIds.rate are therefore different numbers.
         */
        public static final int rate = 2131427391;
        public static final int recommend_layout = 2131427392;
        public static final int recycler_item = 2131427393;
        public static final int select_dialog_item_material = 2131427394;
        public static final int select_dialog_multichoice_material = 2131427395;
        public static final int select_dialog_singlechoice_material = 2131427396;
        public static final int support_simple_spinner_dropdown_item = 2131427397;
        public static final int tooltip = 2131427398;
        /**
         * A blank final like activity_main and activity_setting below. All three are read at run
         * time after LayoutIds initializes, and none may appear where a constant expression is
         * required.
         */
        public static final int window_layout;
        public static final int window_layout_surface = 2131427400;
        public static final int activity_main;
        /**
         * Assigned 2131427357 below. StringIds.settings and ViewIds.setting are separate fields
         * with their own values in other groups.
         */
        public static final int activity_setting;

        static {
            // Fills the only three blank finals of LayoutIds. window_layout gets 2131427399, one
            // below window_layout_surface.
            activity_main = 2131427356;
            activity_setting = 2131427357;
            window_layout = 2131427399;
        }
    }

    /**
     * View identifiers. Unlike the other two groups, these values do not form a contiguous run.
     * For example, no field holds 2131296284, which lies between alertTitle at 2131296283 and
     * always at 2131296285, so the range of values here says nothing about how many entries exist.
     */
    public static final class ViewIds {

        /**
         * Even with the gaps, sorting by name gives rising values. For the inline entries this
         * matches declaration order.
         */
        public static final int action0 = 2131296262;
        public static final int action_bar = 2131296263;
        public static final int action_bar_activity_content = 2131296264;
        public static final int action_bar_container = 2131296265;
        public static final int action_bar_root = 2131296266;
        public static final int action_bar_spinner = 2131296267;
        public static final int action_bar_subtitle = 2131296268;
        public static final int action_bar_title = 2131296269;
        public static final int action_container = 2131296270;
        public static final int action_context_bar = 2131296271;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_menu_divider = 2131296274;
        public static final int action_menu_presenter = 2131296275;
        public static final int action_mode_bar = 2131296276;
        public static final int action_mode_bar_stub = 2131296277;
        public static final int action_mode_close_button = 2131296278;
        public static final int action_text = 2131296279;
        public static final int actions = 2131296280;
        public static final int activity_chooser_view_content = 2131296281;
        public static final int add = 2131296282;
        public static final int alertTitle = 2131296283;
        public static final int always = 2131296285;
        public static final int app_content = 2131296286;
        public static final int app_name = 2131296287;
        public static final int async = 2131296288;
        public static final int auto = 2131296289;
        public static final int beginning = 2131296291;
        public static final int blocking = 2131296292;
        public static final int bottom = 2131296293;
        public static final int btn_show_more = 2131296294;
        public static final int buttonPanel = 2131296295;
        public static final int cancel_action = 2131296296;
        public static final int center = 2131296297;
        public static final int checkbox = 2131296301;
        public static final int chronometer = 2131296304;
        public static final int collapseActionView = 2131296307;
        public static final int container = 2131296308;
        public static final int contentPanel = 2131296309;
        public static final int coordinator = 2131296310;
        public static final int custom = 2131296311;
        public static final int customPanel = 2131296312;
        public static final int decor_content_parent = 2131296313;
        public static final int default_activity_button = 2131296314;
        public static final int design_bottom_sheet = 2131296315;
        public static final int design_menu_item_action_area = 2131296316;
        public static final int design_menu_item_action_area_stub = 2131296317;
        public static final int design_menu_item_text = 2131296318;
        public static final int design_navigation_view = 2131296319;
        public static final int disableHome = 2131296320;
        public static final int edit_query = 2131296321;
        public static final int end = 2131296322;
        public static final int end_padder = 2131296323;
        public static final int exit = 2131296326;
        public static final int expand_activities_button = 2131296328;
        public static final int expanded_menu = 2131296329;
        public static final int fill = 2131296330;
        public static final int fixed = 2131296333;
        public static final int forever = 2131296334;
        public static final int ghost_view = 2131296336;
        public static final int home = 2131296337;
        public static final int homeAsUp = 2131296338;
        public static final int icon = 2131296339;
        public static final int icon_group = 2131296340;
        public static final int id_bg = 2131296341;
        public static final int id_boot_progress_bar_load = 2131296342;
        public static final int id_frame_animation = 2131296344;
        public static final int ifRoom = 2131296345;
        /**
         * image_a through image_d take the consecutive values 2131296347 to 2131296350. The
         * separate field image, assigned in the static block, takes 2131296346 just before them.
         */
        public static final int image_a = 2131296347;
        public static final int image_b = 2131296348;
        public static final int image_c = 2131296349;
        public static final int image_d = 2131296350;
        public static final int image_icon = 2131296351;
        public static final int info = 2131296352;
        public static final int italic = 2131296353;
        public static final int item_touch_helper_previous_elevation = 2131296354;
        public static final int largeLabel = 2131296355;
        public static final int left = 2131296356;
        public static final int line1 = 2131296357;
        public static final int line3 = 2131296358;
        public static final int linearLayout = 2131296359;
        public static final int listMode = 2131296360;
        public static final int list_item = 2131296361;
        public static final int masked = 2131296362;
        public static final int media_actions = 2131296363;
        public static final int message = 2131296364;
        public static final int middle = 2131296365;
        public static final int mini = 2131296366;
        public static final int multiply = 2131296367;
        public static final int navigation_header_container = 2131296368;
        public static final int never = 2131296369;
        public static final int none = 2131296370;
        public static final int normal = 2131296371;
        public static final int notification_background = 2131296372;
        public static final int notification_main_column = 2131296373;
        public static final int notification_main_column_container = 2131296374;
        public static final int parallax = 2131296378;
        public static final int parentPanel = 2131296380;
        public static final int parent_matrix = 2131296381;
        public static final int pin = 2131296382;
        public static final int progress_circular = 2131296383;
        public static final int progress_horizontal = 2131296384;
        public static final int radio = 2131296386;
        /**
         * This is the view entry at 2131296392. LayoutIds.recommend_layout is 2131427392, a
         * different number.
         */
        public static final int recommend_layout = 2131296392;
        public static final int recommend_list = 2131296393;
        public static final int right = 2131296394;
        public static final int right_icon = 2131296395;
        public static final int right_side = 2131296396;
        public static final int save_image_matrix = 2131296397;
        public static final int save_non_transition_alpha = 2131296398;
        public static final int save_scale_type = 2131296399;
        public static final int screen = 2131296400;
        public static final int scrollIndicatorDown = 2131296402;
        public static final int scrollIndicatorUp = 2131296403;
        public static final int scrollView = 2131296404;
        public static final int scrollable = 2131296405;
        public static final int search_badge = 2131296406;
        public static final int search_bar = 2131296407;
        public static final int search_button = 2131296408;
        public static final int search_close_btn = 2131296409;
        public static final int search_edit_frame = 2131296410;
        public static final int search_go_btn = 2131296411;
        public static final int search_mag_icon = 2131296412;
        public static final int search_plate = 2131296413;
        public static final int search_src_text = 2131296414;
        public static final int search_voice_btn = 2131296415;
        public static final int select_dialog_listview = 2131296416;
        public static final int shortcut = 2131296419;
        public static final int showCustom = 2131296421;
        public static final int showHome = 2131296422;
        public static final int showTitle = 2131296423;
        public static final int smallLabel = 2131296426;
        public static final int snackbar_action = 2131296427;
        public static final int snackbar_text = 2131296428;
        public static final int spacer = 2131296430;
        public static final int split_action_bar = 2131296433;
        public static final int src_atop = 2131296436;
        public static final int src_in = 2131296437;
        public static final int src_over = 2131296438;
        public static final int star = 2131296439;
        public static final int start = 2131296440;
        public static final int status_bar_latest_event_content = 2131296441;
        public static final int submenuarrow = 2131296442;
        public static final int submit_area = 2131296443;
        public static final int tabMode = 2131296444;
        public static final int text = 2131296445;
        public static final int text2 = 2131296446;
        public static final int textSpacerNoButtons = 2131296447;
        public static final int textSpacerNoTitle = 2131296448;
        public static final int text_input_password_toggle = 2131296449;
        public static final int textinput_counter = 2131296450;
        public static final int textinput_error = 2131296451;
        public static final int time = 2131296452;
        /**
         * titile and title are separate fields with adjacent values 2131296453 and 2131296454.
         * Neither is an alias of the other.
         */
        public static final int titile = 2131296453;
        public static final int title = 2131296454;
        public static final int titleDividerNoCustom = 2131296455;
        public static final int title_template = 2131296456;
        public static final int top = 2131296457;
        public static final int topPanel = 2131296458;
        public static final int touch_outside = 2131296459;
        public static final int transition_current_scene = 2131296460;
        public static final int transition_layout_save = 2131296461;
        public static final int transition_position = 2131296462;
        public static final int transition_scene_layoutid_cache = 2131296463;
        public static final int transition_transform = 2131296464;
        public static final int uniform = 2131296465;
        public static final int up = 2131296466;
        public static final int useLogo = 2131296467;
        public static final int view_offset_helper = 2131296468;
        public static final int visible = 2131296469;
        public static final int withText = 2131296470;
        public static final int wrap_content = 2131296472;
        /**
         * The twenty fields from here down are blank finals filled by the static block below. They
         * are run-time reads, unlike the inline constants above.
         */
        public static final int image;
        public static final int number_text;
        public static final int number_progress;
        public static final int id_delay_title;
        public static final int radio_immediately;
        public static final int radio_ten_seconds;
        public static final int radio_after_seconds;
        public static final int radio_group_delay;
        /**
         * share and show also appear in StringIds as 2131623999 and 2131624000. The values here,
         * 2131296418 and 2131296420, are different.
         */
        public static final int share;
        public static final int setting;
        public static final int show;
        public static final int frame_layout;
        public static final int checkbox_sound;
        public static final int checkbox_hide;
        public static final int spinner_quality;
        public static final int quality_layout;
        public static final int spinner_size;
        public static final int size_layout;
        public static final int size_title;
        /**
         * rate is the last blank final of ViewIds. The static block sets it to 2131296391, between
         * radio_ten_seconds and recommend_layout.
         */
        public static final int rate;

        static {
            // Assigns all twenty blank finals, listed by name rather than by declaration order.
            // Each value falls into a hole in the inline sequence: for example, checkbox_hide at
            // 2131296302 and checkbox_sound at 2131296303 fit between checkbox at 2131296301 and
            // chronometer at 2131296304.
            checkbox_hide = 2131296302;
            checkbox_sound = 2131296303;
            frame_layout = 2131296335;
            id_delay_title = 2131296343;
            image = 2131296346;
            number_progress = 2131296375;
            number_text = 2131296376;
            quality_layout = 2131296385;
            // The radio_ entries take 2131296387 to 2131296390 in name order. radio_group_delay at
            // 2131296388 therefore sits among the other radio_ values rather than before them.
            radio_after_seconds = 2131296387;
            radio_group_delay = 2131296388;
            radio_immediately = 2131296389;
            radio_ten_seconds = 2131296390;
            rate = 2131296391;
            setting = 2131296417;
            share = 2131296418;
            show = 2131296420;
            size_layout = 2131296424;
            size_title = 2131296425;
            spinner_quality = 2131296431;
            // This is the last assignment. The JVM runs this block once, on first use of ViewIds,
            // and from then on every read of these twenty fields returns the values set here.
            spinner_size = 2131296432;
        }
    }
}
