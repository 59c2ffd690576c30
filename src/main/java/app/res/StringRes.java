/*
 * Gathers string resource ids as int constants in one holder that cannot be instantiated, so
 * callers refer to them by name. Most fields get their value from a literal in the declaration.
 * Nine are declared blank and assigned in the static block at the end, which the language requires
 * to set each of them exactly once. The two kinds behave differently: literal-initialized fields
 * are compile-time constants whose numbers javac copies into calling classes, while the
 * static-block fields are real field reads resolved when StringRes is initialized.
 */
package app.res;

/**
 * Holds the string resource ids of the application.
 */
public final class StringRes {
    /**
     * These are compile-time constants, so code such as switch (id) { case StringRes.yes: ... }
     * compiles. Changing one of these literals only reaches other classes once they are
     * recompiled, because their bytecode holds the number itself rather than a read of this field.
     */
    public static final int app_name                = 2131886115;
    public static final int login_with_employee_app = 2131886209;
    public static final int button_text_login       = 2131886121;
    public static final int confirmation_logout     = 2131886157;
    public static final int yes                     = 2131886320;
    public static final int no                      = 2131886251;

    /*Trip Details*/
    public static final int employee_id                                       = 2131886168;
    /**
     * Values here do not follow declaration order; for example checkin_confirmation (2131886130)
     * is lower than employee_id (2131886168) just above it. Any code that walks these ids must not
     * assume they ascend by position.
     */
    public static final int checkin_confirmation                              = 2131886130;
    public static final int checkout_confirmation                             = 2131886133;
    public static final int employee_absent_confirmation                      = 2131886165;
    public static final int start_trip_confirmation                           = 2131886287;
    public static final int start_trip                                        = 2131886286;
    public static final int end_trip                                          = 2131886169;
    public static final int end_trip_confirmation                             = 2131886170;
    public static final int absent_employee_trip_confirmation                 = 2131886110;
    public static final int absent_employees_trip_confirmation                = 2131886111;
    public static final int present_employees_trip_confirmation               = 2131886268;
    public static final int present_employee_trip_confirmation                = 2131886267;
    public static final int absent        	                                   = 2131886109;
    public static final int sos_confirmation                                  = 2131886284;
    public static final int present                                           = 2131886266;
    public static final int set_location                                      = 2131886279;
    public static  final  int notification_trip_details = 2131886255;
    public static  final  int driver_details = 2131886163;
    /**
     * accept_trip_confirmation, decline_trip_confirmation and reject are plain ints like the rest.
     * Their names are the only link to a trip action; the class attaches no behaviour to any of
     * them.
     */
    public static final int accept_trip_confirmation                           = 2131886112;
    public static final int decline_trip_confirmation                          = 2131886160;
    public static final int reject                                             = 2131886274;
    public static final int todays_trips          = 2131886304;
    public static final int trip_history                                           = 2131886311;
    public static final int driver_not_found         = 2131886164;
    public static final int trip_type  = 2131886316;
    /**
     * These ids only name relative dates and ranges such as today or last_3_month. Nothing in this
     * class computes a date, so each value is a label id and not a period or offset.
     */
    public static final int today                             = 2131886303;
    public static final int yesterday                          = 2131886321;
    public static final int tomorrow                           = 2131886306;
    public static final int current_week                      = 2131886159;
    public static final int current_month                      = 2131886158;
    public static final int last_week                         = 2131886205;
    public static final int last_month                          = 2131886204;
    public static final int last_3_month                        = 2131886203;
    /**
     * The textView_text_ prefix is part of the field names and must be written exactly so in
     * references, since Java resolves static fields by their exact identifier.
     */
    public static final int textView_text_cancel_trip                          = 2131886292;
    public static final int textView_text_check_out                            = 2131886294;
    public static final int textView_text_check_in                             = 2131886293;
    public static final int textView_text_login                                = 2131886295;


    /**
     * pickup_time is a blank final that gets its value in the static block. Because it is not a
     * constant variable, case StringRes.pickup_time: will not compile, while case StringRes.time:
     * on the next line does.
     */
    public static final int pickup_time;
    public static final int time                                                = 2131886296;
    public static final int start_point                                        = 2131886285;
    public static final int from                                                = 2131886180;
    public static final int to                                                 = 2131886302;
    public static final int trip_address                                       = 2131886307;
    public static final int trip_details                                       = 2131886309;
    public static final int trip_details_underline                             = 2131886310;
    /**
     * Ids from here to fetching_trip_details are named as actions in progress. They are ordinary
     * int constants; none of them holds a duration or state.
     */
    public static final int changing_employee_status                           = 2131886125;
    public static final int starting_trip                          =  2131886288;
    public static final int accepting_trip                          =  2131886113;
    public static final int ending_trip                       = 2131886171;
    public static final int trip_started_timer                       = 2131886315;
    public static final int declining_trip                       = 2131886161;
    public static final int fetching_trip_details                       = 2131886178;
    /**
     * The three no_content_error ids and trip_history_no_trips_found are separate values
     * (2131886305, 2131886312, 2131886308, 2131886313), so a caller comparing against one of them
     * will not match the others.
     */
    public static final int todays_trips_no_content_error       = 2131886305;
    public static final int trip_history_no_content_error       = 2131886312;
    public static final int trip_detail_no_content_error       = 2131886308;
    public static final int trip_history_no_trips_found       = 2131886313;
    public static final int trip_id                    = 2131886314;
    public static final int no_trips      = 2131886253;


    /**
     * help_desk_primary, help_deck_secondary, help_desk_shift_in_change and help_desk (at 225) are
     * all blank finals assigned in the static block. References must use these identifiers exactly
     * as written, help_deck_secondary included.
     */
    public static final int help_desk_primary;
    public static final int help_deck_secondary;
    public static final int help_desk_shift_in_change;
    /**
     * shift_in_change is a literal constant even though help_desk_shift_in_change just above is
     * not. A switch over these ids can therefore use shift_in_change as a case label but not
     * help_desk_shift_in_change.
     */
    public static final int shift_in_change    = 2131886280;
    public static final int help_desk;
    public static final int retry    = 2131886275;
    public static final int sign_out    = 2131886281;
    public static final int primary                   = 2131886269;
    public static final int secondary                          = 2131886277;
    /**
     * OK is declared here without a value and is assigned 2131886080 in the static block. It is
     * the lowest value in the class, and like the other blank finals it is read at run time rather
     * than inlined.
     */
    public static final int OK;
    public static final int cancel                          = 2131886122;
    /**
     * The three progress_ ids (2131886272, 2131886270, 2131886271) are literal constants and can
     * be passed anywhere a string resource id is expected.
     */
    public static final int progress_updating_trip_details    = 2131886272;
    public static final int progress_logging_in    = 2131886270;
    public static final int progress_logging_out    = 2131886271;
    public static final int nav_header_title                  = 2131886248;
    public static final int nav_header_desc                  = 2131886246;
    public static final int nav_header_subtitle                  = 2131886247;
    public static final int action_settings                  = 2131886114;
    public static final int navigation_drawer_open                  = 2131886250;
    public static final int navigation_drawer_close                 = 2131886249;
    public static final int exit    = 2131886173;
    /**
     * Each _emp variant sits one above its counterpart declared earlier: checkin_confirmation_emp
     * is 2131886131 against 2131886130, checkout_confirmation_emp is 2131886134 against
     * 2131886133, and employee_absent_confirmation_emp is 2131886166 against 2131886165.
     */
    public static  final  int checkin_confirmation_emp = 2131886131;
    public static  final  int checkout_confirmation_emp = 2131886134;
    public static  final  int employee_absent_confirmation_emp = 2131886166;

    /**
     * From here to status_bar_notification_info_overflow the names carry prefixes such as abc_,
     * common_ and mtrl_. Like every field in this class they are bare ints, meaningful only where
     * a string resource id is expected.
     */
    public static final int abc_action_bar_home_description                         = 2131886082;
    public static final int abc_action_bar_up_description                         = 2131886083;
    public static final int abc_action_menu_overflow_description                         = 2131886084;
    public static final int abc_action_mode_done                         = 2131886085;
    public static final int abc_activity_chooser_view_see_all                         = 2131886086;
    public static final int abc_activitychooserview_choose_application                         = 2131886087;
    public static final int abc_capital_off                         = 2131886088;
    public static final int abc_capital_on                         = 2131886089;
    public static final int abc_menu_alt_shortcut_label                         = 2131886090;
    public static final int abc_menu_ctrl_shortcut_label                         = 2131886091;
    public static final int abc_menu_delete_shortcut_label                         = 2131886092;
    public static final int abc_menu_enter_shortcut_label                         = 2131886093;
    public static final int abc_menu_function_shortcut_label                         = 2131886094;
    public static final int abc_menu_meta_shortcut_label                         = 2131886095;
    public static final int abc_menu_shift_shortcut_label                         = 2131886096;
    public static final int abc_menu_space_shortcut_label                         = 2131886097;
    public static final int abc_menu_sym_shortcut_label                         = 2131886098;
    public static final int abc_prepend_shortcut_label                         = 2131886099;
    public static final int abc_search_hint                         = 2131886100;
    public static final int abc_searchview_description_clear                         = 2131886101;
    public static final int abc_searchview_description_query                         = 2131886102;
    public static final int abc_searchview_description_search                         = 2131886103;
    public static final int abc_searchview_description_submit                         = 2131886104;
    public static final int abc_searchview_description_voice                         = 2131886105;
    public static final int abc_shareactionprovider_share_with                         = 2131886106;
    public static final int abc_shareactionprovider_share_with_application                         = 2131886107;
    public static final int abc_toolbar_collapse_description                         = 2131886108;
    public static final int appbar_scrolling_view_behavior                         = 2131886116;
    public static final int bottom_sheet_behavior                         = 2131886120;
    public static final int character_counter_content_description                         = 2131886126;
    public static final int character_counter_overflowed_content_description                         = 2131886127;
    public static final int character_counter_pattern                         = 2131886128;
    public static final int chip_text                         = 2131886136;
    public static final int clear_text_end_icon_content_description                         = 2131886137;
    /**
     * The eighteen common_ ids from here to common_signin_button_text_long run without gaps from
     * 2131886139 to 2131886156. Nothing in this class relies on that run, so it cannot be used to
     * derive one id from another.
     */
    public static final int common_google_play_services_enable_button                         = 2131886139;
    public static final int common_google_play_services_enable_text                         = 2131886140;
    public static final int common_google_play_services_enable_title                         = 2131886141;
    public static final int common_google_play_services_install_button                         = 2131886142;
    public static final int common_google_play_services_install_text                         = 2131886143;
    public static final int common_google_play_services_install_title                         = 2131886144;
    public static final int common_google_play_services_notification_channel_name                         = 2131886145;
    public static final int common_google_play_services_notification_ticker                         = 2131886146;
    public static final int common_google_play_services_unknown_issue                         = 2131886147;
    public static final int common_google_play_services_unsupported_text                         = 2131886148;
    public static final int common_google_play_services_update_button                         = 2131886149;
    public static final int common_google_play_services_update_text                         = 2131886150;
    public static final int common_google_play_services_update_title                         = 2131886151;
    public static final int common_google_play_services_updating_text                         = 2131886152;
    public static final int common_google_play_services_wear_update_text                         = 2131886153;
    public static final int common_open_on_phone                         = 2131886154;
    public static final int common_signin_button_text                         = 2131886155;
    public static final int common_signin_button_text_long                         = 2131886156;
    public static final int error_icon_content_description                         = 2131886172;
    public static final int exposed_dropdown_menu_content_description                         = 2131886174;
    public static final int fab_transformation_scrim_behavior                         = 2131886175;
    public static final int fab_transformation_sheet_behavior                         = 2131886176;
    public static final int hide_bottom_view_on_scroll_behavior                         = 2131886192;
    public static final int icon_content_description                         = 2131886197;
    /**
     * The mtrl_ ids from 2131886212 to 2131886245 are likewise contiguous in declaration order:
     * thirty-four fields, each one above the previous.
     */
    public static final int mtrl_badge_numberless_content_description                         = 2131886212;
    public static final int mtrl_chip_close_icon_content_description                         = 2131886213;
    public static final int mtrl_exceed_max_badge_number_suffix                         = 2131886214;
    public static final int mtrl_picker_a11y_next_month                         = 2131886215;
    public static final int mtrl_picker_a11y_prev_month                         = 2131886216;
    public static final int mtrl_picker_announce_current_selection                         = 2131886217;
    public static final int mtrl_picker_cancel                         = 2131886218;
    public static final int mtrl_picker_confirm                         = 2131886219;
    public static final int mtrl_picker_date_header_selected                         = 2131886220;
    public static final int mtrl_picker_date_header_title                         = 2131886221;
    public static final int mtrl_picker_date_header_unselected                         = 2131886222;
    public static final int mtrl_picker_day_of_week_column_header                         = 2131886223;
    public static final int mtrl_picker_invalid_format                         = 2131886224;
    public static final int mtrl_picker_invalid_format_example                         = 2131886225;
    public static final int mtrl_picker_invalid_format_use                         = 2131886226;
    public static final int mtrl_picker_invalid_range                         = 2131886227;
    public static final int mtrl_picker_navigate_to_year_description                         = 2131886228;
    public static final int mtrl_picker_out_of_range                         = 2131886229;
    public static final int mtrl_picker_range_header_only_end_selected                         = 2131886230;
    public static final int mtrl_picker_range_header_only_start_selected                         = 2131886231;
    public static final int mtrl_picker_range_header_selected                         = 2131886232;
    public static final int mtrl_picker_range_header_title                         = 2131886233;
    public static final int mtrl_picker_range_header_unselected                         = 2131886234;
    public static final int mtrl_picker_save                         = 2131886235;
    public static final int mtrl_picker_text_input_date_hint                         = 2131886236;
    public static final int mtrl_picker_text_input_date_range_end_hint                         = 2131886237;
    public static final int mtrl_picker_text_input_date_range_start_hint                         = 2131886238;
    public static final int mtrl_picker_text_input_day_abbr                         = 2131886239;
    public static final int mtrl_picker_text_input_month_abbr                         = 2131886240;
    public static final int mtrl_picker_text_input_year_abbr                         = 2131886241;
    public static final int mtrl_picker_toggle_to_calendar_input_mode                         = 2131886242;
    public static final int mtrl_picker_toggle_to_day_selection                         = 2131886243;
    public static final int mtrl_picker_toggle_to_text_input_mode                         = 2131886244;
    public static final int mtrl_picker_toggle_to_year_selection                         = 2131886245;
    /**
     * The password_ and path_password_ ids continue from 2131886256 to 2131886260 and are literal
     * constants like their neighbours.
     */
    public static final int password_toggle_content_description                         = 2131886256;
    public static final int path_password_eye                         = 2131886257;
    public static final int path_password_eye_mask_strike_through                         = 2131886258;
    public static final int path_password_eye_mask_visible                         = 2131886259;
    public static final int path_password_strike_through                         = 2131886260;
    public static final int search_menu_title                         = 2131886276;
    public static final int status_bar_notification_info_overflow                         = 2131886289;


    /**
     * update and update_app_message are blank finals assigned in the static block, so they cannot
     * serve as case labels and always read the values set there.
     */
    public static  final  int update;
    public static  final  int update_app_message;
    /**
     * please_enable_gps_location and the literal fields after it, up to
     * notification_announcements, are compile-time constants again. Only stop among them waits for
     * the static block.
     */
    public static final int please_enable_gps_location         = 2131886264;
    public static final int employee_count         = 2131886167;
    public static final int no_edit                         = 2131886252;
    public static final int version_no                         = 2131886319;
    public static final int home = 2131886195;
    public static final int is_this_correct_number = 2131886201;
    public static final int mobile_no_confirmation = 2131886211;
    /**
     * stop is the last blank final declared. It is a legal Java identifier, and it receives its
     * value (2131886290) in the static block below.
     */
    public static final int stop;
    /**
     * The two title_activity_ ids (2131886297 and 2131886300) are literal constants, so their
     * numbers are copied into every class that references them.
     */
    public static final int title_activity_dashboard = 2131886297;
    public static final int title_activity_trip_details = 2131886300;
    public static final int notification_announcements = 2131886254;

    static {
        // This block runs once, when StringRes is first initialized, for example on the first read
        // of one of these nine fields from another class. Each blank final must be assigned here
        // exactly once; dropping an assignment or adding a second one is rejected at compile time.
        OK = 2131886080;
        help_deck_secondary = 2131886188;
        help_desk = 2131886189;
        help_desk_primary = 2131886190;
        help_desk_shift_in_change = 2131886191;
        pickup_time = 2131886263;
        // None of these assignments reads another field, so their order inside the block has no
        // effect on the values.
        stop = 2131886290;
        update = 2131886317;
        update_app_message = 2131886318;
    }

    /**
     * With the only constructor private and the class final, no other code can create or subclass
     * StringRes. Callers reach the ids through the static fields directly.
     */
    private StringRes() { }
}
