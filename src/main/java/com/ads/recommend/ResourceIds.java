/*
 * Holds int constants that this package passes straight to LayoutInflater.inflate, setContentView
 * and findViewById, and compares against View.getId. LayoutIds names layout resources and ViewIds
 * names view ids. Nothing here looks ids up by name, so each value has to equal the id the built
 * app assigns to that resource. A mismatch makes inflation throw Resources.NotFoundException or
 * makes findViewById return null.
 */
package com.ads.recommend;

public final class ResourceIds {
    /**
     * Layout resource ids, used as the first argument of inflate or setContentView.
     */
    public static final class LayoutIds {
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
        public static final int activity_boot = 2131427355;
        public static final int activity_main = 2131427356;
        public static final int float_window_layout = 2131427373;
        public static final int image_window = 2131427374;
        /**
         * Root layout of RecommendFragment; it has to contain image_a to image_d, btn_show_more
         * and the view with ViewIds.recommend_layout.
         */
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
         * Content view of ShowMoreActivity, which has to hold the recommend_list ListView. It
         * shares its name with ViewIds.recommend_layout but is a separate constant, since layout
         * ids and view ids are distinct resource types.
         */
        public static final int recommend_layout = 2131427392;
        /**
         * Row layout that ShowMoreActivity gives to AdAdapter; it has to contain image_icon,
         * app_name and app_content.
         */
        public static final int recycler_item = 2131427393;
        public static final int select_dialog_item_material = 2131427394;
        public static final int select_dialog_multichoice_material = 2131427395;
        public static final int select_dialog_singlechoice_material = 2131427396;
        public static final int support_simple_spinner_dropdown_item = 2131427397;
        public static final int tooltip = 2131427398;

    }

    /**
     * View ids looked up with findViewById or matched against View.getId in click handlers.
     */
    public static final class ViewIds {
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
        /**
         * Row text view that AdAdapter fills with AdModel.getContent.
         */
        public static final int app_content = 2131296286;
        /**
         * Row text view that AdAdapter fills with AdModel.getName.
         */
        public static final int app_name = 2131296287;
        public static final int async = 2131296288;
        public static final int beginning = 2131296291;
        public static final int blocking = 2131296292;
        public static final int bottom = 2131296293;
        /**
         * The show-more button, which RecommendFragment looks up and checks first in onClick.
         */
        public static final int btn_show_more = 2131296294;
        public static final int buttonPanel = 2131296295;
        public static final int cancel_action = 2131296296;
        public static final int checkbox = 2131296301;
        public static final int chronometer = 2131296304;
        public static final int collapseActionView = 2131296307;
        public static final int contentPanel = 2131296309;
        public static final int custom = 2131296311;
        public static final int customPanel = 2131296312;
        public static final int decor_content_parent = 2131296313;
        public static final int default_activity_button = 2131296314;
        public static final int disableHome = 2131296320;
        public static final int edit_query = 2131296321;
        public static final int end = 2131296322;
        public static final int end_padder = 2131296323;
        public static final int expand_activities_button = 2131296328;
        public static final int expanded_menu = 2131296329;
        public static final int forever = 2131296334;
        public static final int home = 2131296337;
        public static final int homeAsUp = 2131296338;
        public static final int icon = 2131296339;
        public static final int icon_group = 2131296340;
        public static final int id_boot_progress_bar_load = 2131296342;
        public static final int ifRoom = 2131296345;
        public static final int image = 2131296346;
        /**
         * image_a to image_d are the four slots, which onClick maps to ad indices 0, 1, 2 and 3.
         * They have to stay distinct for that mapping to hold.
         */
        public static final int image_a = 2131296347;
        public static final int image_b = 2131296348;
        public static final int image_c = 2131296349;
        public static final int image_d = 2131296350;
        /**
         * Row icon that AdAdapter loads through Glide.
         */
        public static final int image_icon = 2131296351;
        public static final int info = 2131296352;
        public static final int italic = 2131296353;
        public static final int line1 = 2131296357;
        public static final int line3 = 2131296358;
        public static final int listMode = 2131296360;
        public static final int list_item = 2131296361;
        public static final int media_actions = 2131296363;
        public static final int message = 2131296364;
        public static final int middle = 2131296365;
        public static final int multiply = 2131296367;
        public static final int never = 2131296369;
        public static final int none = 2131296370;
        public static final int normal = 2131296371;
        public static final int notification_background = 2131296372;
        public static final int notification_main_column = 2131296373;
        public static final int notification_main_column_container = 2131296374;
        public static final int parentPanel = 2131296380;
        public static final int progress_circular = 2131296383;
        public static final int progress_horizontal = 2131296384;
        public static final int radio = 2131296386;
        /**
         * Container that RecommendFragment makes VISIBLE once at least one ad remains after
         * filtering.
         */
        public static final int recommend_layout = 2131296392;
        /**
         * ListView in ShowMoreActivity that lists every remaining ad.
         */
        public static final int recommend_list = 2131296393;
        public static final int right_icon = 2131296395;
        public static final int right_side = 2131296396;
        public static final int screen = 2131296400;
        public static final int scrollIndicatorDown = 2131296402;
        public static final int scrollIndicatorUp = 2131296403;
        public static final int scrollView = 2131296404;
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
        public static final int spacer = 2131296430;
        public static final int split_action_bar = 2131296433;
        public static final int src_atop = 2131296436;
        public static final int src_in = 2131296437;
        public static final int src_over = 2131296438;
        public static final int status_bar_latest_event_content = 2131296441;
        public static final int submenuarrow = 2131296442;
        public static final int submit_area = 2131296443;
        public static final int tabMode = 2131296444;
        public static final int text = 2131296445;
        public static final int text2 = 2131296446;
        public static final int textSpacerNoButtons = 2131296447;
        public static final int textSpacerNoTitle = 2131296448;
        public static final int time = 2131296452;
        public static final int title = 2131296454;
        public static final int titleDividerNoCustom = 2131296455;
        public static final int title_template = 2131296456;
        public static final int top = 2131296457;
        public static final int topPanel = 2131296458;
        public static final int uniform = 2131296465;
        public static final int up = 2131296466;
        public static final int useLogo = 2131296467;
        public static final int withText = 2131296470;
        public static final int wrap_content = 2131296472;
    }
}
