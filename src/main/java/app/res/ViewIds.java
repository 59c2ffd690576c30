/*
 * Holds a fixed table of named int identifiers in a holder that cannot be instantiated, for other
 * code to read by name. Most fields get a literal at their declaration, so they are compile-time
 * constants that the compiler copies into every class that reads them. A smaller set is declared
 * blank and filled in by the static initializer near the end. One field copies its value from a
 * constant in another class. The only constructor is private and empty, so the class is a block of
 * shared static values that callers only read.
 */
package app.res;

/**
 * Marked final and given only a private constructor, so it can be neither subclassed nor
 * instantiated; every member is reached through the class name, as in ViewIds.title.
 */
public final class ViewIds {
    /**
     * A static final int with a literal initializer, like this one, is a constant variable. Code
     * that reads ViewIds.BOTTOM_END gets the number 2131361793 built in at compile time, so
     * changing it here has no effect on callers that were already compiled until they are rebuilt.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int TOP_END = 2131361800;
    public static final int TOP_START = 2131361801;
    public static final int accessibility_action_clickable_span = 2131361802;
    /**
     * The accessibility_custom_action_N fields are ordered as text, not by N, and their values
     * rise in that text order: _0 is 2131361803, _1 is 2131361804, _10 is 2131361805, and so on
     * through _19 at 2131361814. The value for action N therefore cannot be computed as the value
     * of _0 plus N; look each one up by its field.
     */
    public static final int accessibility_custom_action_0 = 2131361803;
    public static final int accessibility_custom_action_1 = 2131361804;
    public static final int accessibility_custom_action_10 = 2131361805;
    public static final int accessibility_custom_action_11 = 2131361806;
    public static final int accessibility_custom_action_12 = 2131361807;
    public static final int accessibility_custom_action_13 = 2131361808;
    public static final int accessibility_custom_action_14 = 2131361809;
    public static final int accessibility_custom_action_15 = 2131361810;
    public static final int accessibility_custom_action_16 = 2131361811;
    public static final int accessibility_custom_action_17 = 2131361812;
    public static final int accessibility_custom_action_18 = 2131361813;
    public static final int accessibility_custom_action_19 = 2131361814;
    /**
     * A worked case of the text ordering: accessibility_custom_action_2 is 2131361815, one past
     * _19 (2131361814), while 2131361803 + 2 = 2131361805 is actually the value of _10.
     */
    public static final int accessibility_custom_action_2 = 2131361815;
    public static final int accessibility_custom_action_20 = 2131361816;
    public static final int accessibility_custom_action_21 = 2131361817;
    public static final int accessibility_custom_action_22 = 2131361818;
    public static final int accessibility_custom_action_23 = 2131361819;
    public static final int accessibility_custom_action_24 = 2131361820;
    public static final int accessibility_custom_action_25 = 2131361821;
    public static final int accessibility_custom_action_26 = 2131361822;
    public static final int accessibility_custom_action_27 = 2131361823;
    public static final int accessibility_custom_action_28 = 2131361824;
    public static final int accessibility_custom_action_29 = 2131361825;
    public static final int accessibility_custom_action_3 = 2131361826;
    /**
     * _30 and _31 sit between _3 and _4 for the same reason: _3 is 2131361826, _30 and _31 take
     * 2131361827 and 2131361828, and _4 resumes at 2131361829. _9 at 2131361834 closes the run.
     */
    public static final int accessibility_custom_action_30 = 2131361827;
    public static final int accessibility_custom_action_31 = 2131361828;
    public static final int accessibility_custom_action_4 = 2131361829;
    public static final int accessibility_custom_action_5 = 2131361830;
    public static final int accessibility_custom_action_6 = 2131361831;
    public static final int accessibility_custom_action_7 = 2131361832;
    public static final int accessibility_custom_action_8 = 2131361833;
    public static final int accessibility_custom_action_9 = 2131361834;
    public static final int action0 = 2131361835;
    public static final int action_bar = 2131361836;
    public static final int action_bar_activity_content = 2131361837;
    public static final int action_bar_container = 2131361838;
    public static final int action_bar_root = 2131361839;
    public static final int action_bar_spinner = 2131361840;
    public static final int action_bar_subtitle = 2131361841;
    public static final int action_bar_title = 2131361842;
    public static final int action_container = 2131361843;
    public static final int action_context_bar = 2131361844;
    public static final int action_divider = 2131361845;
    public static final int action_image = 2131361846;
    public static final int action_menu_divider = 2131361847;
    public static final int action_menu_presenter = 2131361848;
    public static final int action_mode_bar = 2131361849;
    public static final int action_mode_bar_stub = 2131361850;
    public static final int action_mode_close_button = 2131361851;
    public static final int action_text = 2131361852;
    public static final int actions = 2131361853;
    public static final int activity_chooser_view_content = 2131361854;
    public static final int add = 2131361855;
    public static final int adjust_height = 2131361856;
    public static final int adjust_width = 2131361857;
    public static final int alertTitle = 2131361858;
    /**
     * Values are not contiguous across the table: alertTitle is 2131361858 and async is
     * 2131361863, so the numbers in between belong to no field here. Do not derive one field's
     * value from a neighbour by adding an offset.
     */
    public static final int async = 2131361863;
    public static final int auto = 2131361864;
    public static final int blocking = 2131361867;
    public static final int bottom = 2131361868;
    /**
     * This is a blank final: it has no value at the declaration, so it is not a constant variable.
     * It receives 2131361869 once in the static block, and reads go through the field at run time.
     * It cannot appear as a case label in a switch or as an annotation element value.
     */
    public static final int btnCenter;
    /**
     * Unlike its neighbours, this field takes its value from a field of another class rather than
     * from a literal, so the number it holds follows that other constant. If that source is itself
     * a compile-time constant, this field is one too and is inlined the same way.
     */
    public static final int btnLogin = com.mibeza.transportrider.R.id.btnLogin;
    public static final int btnMessageRetry = 2131361872;
    /**
     * btnNegativeButton and btnPositiveButton are both blank finals assigned in the static block,
     * to 2131361873 and 2131361874. That places them between btnMessageRetry at 2131361872 and
     * btnUpdateLocation at 2131361875.
     */
    public static final int btnNegativeButton;
    public static final int btnPositiveButton;
    public static final int btnUpdateLocation = 2131361875;
    public static final int buttonPanel = 2131361876;
    public static final int cancel_action = 2131361877;
    public static final int cancel_button = 2131361878;
    public static final int center = 2131361879;
    public static final int checkbox = 2131361883;
    public static final int checked = 2131361884;
    public static final int chip = 2131361885;
    public static final int chip_group = 2131361886;
    public static final int chronometer = 2131361887;
    public static final int clear_text = 2131361888;
    public static final int confirm_button = 2131361892;
    public static final int container = 2131361893;
    public static final int content = 2131361894;
    public static final int contentPanel = 2131361895;
    public static final int coordinator = 2131361896;
    public static final int custom = 2131361897;
    /**
     * customCard is blank and receives 2131361898 in the static block, between custom (2131361897)
     * and customPanel (2131361899). The compiler rejects the class if the static block leaves it
     * unassigned or assigns it twice.
     */
    public static final int customCard;
    public static final int customPanel = 2131361899;
    public static final int cut = 2131361900;
    public static final int cvNavigationMenu = 2131361902;
    public static final int dark = 2131361904;
    public static final int dataBinding = 2131361905;
    public static final int date_picker_actions = 2131361906;
    public static final int decor_content_parent = 2131361907;
    public static final int default_activity_button = 2131361908;
    public static final int design_bottom_sheet = 2131361909;
    public static final int design_menu_item_action_area = 2131361910;
    public static final int design_menu_item_action_area_stub = 2131361911;
    public static final int design_menu_item_text = 2131361912;
    public static final int design_navigation_view = 2131361913;
    public static final int dialog_button = 2131361914;
    public static final int drawer_layout = 2131361918;
    public static final int dropdown_menu = 2131361919;
    public static final int edit_query = 2131361922;
    public static final int end = 2131361923;
    public static final int end_padder = 2131361924;
    public static final int expand_activities_button = 2131361928;
    public static final int expanded_menu = 2131361929;
    public static final int fade = 2131361930;
    public static final int fill = 2131361931;
    public static final int filled = 2131361934;
    public static final int filter_chip = 2131361935;
    public static final int fixed = 2131361937;
    public static final int flFragment = 2131361939;
    /**
     * flMainContainer gets 2131361940 from the static block, one above flFragment (2131361939).
     * Reading it, unlike reading a literal-initialized field, triggers initialization of ViewIds
     * if that has not happened yet.
     */
    public static final int flMainContainer;
    public static final int forever = 2131361941;
    public static final int ghost_view = 2131361942;
    public static final int ghost_view_holder = 2131361943;
    public static final int gone = 2131361944;
    public static final int group_divider = 2131361945;
    public static final int home = 2131361948;
    public static final int hybrid = 2131361950;
    public static final int icon = 2131361951;
    public static final int icon_group = 2131361952;
    public static final int icon_only = 2131361953;
    public static final int image = 2131361955;
    public static final int imageView = 2131361956;
    public static final int imageView1 = 2131361957;
    public static final int imageView2 = 2131361958;
    public static final int info = 2131361964;
    public static final int invisible = 2131361965;
    public static final int italic = 2131361966;
    public static final int item_touch_helper_previous_elevation = 2131361967;
    public static final int ivCall = 2131361969;
    /**
     * ivDialogIcon and ivIcon are blank finals set in the static block to 2131361971 and
     * 2131361972. Code that needs to branch on them must compare with == rather than use switch
     * cases.
     */
    public static final int ivDialogIcon;
    public static final int ivIcon;
    public static final int ivMedical = 2131361974;
    public static final int ivUserImage = 2131361976;
    /**
     * lPrimary, lSecondary and lShiftChange are blank finals set in the static block to
     * 2131361977, 2131361978 and 2131361979, just below labeled at 2131361980.
     */
    public static final int lPrimary;
    public static final int lSecondary;
    public static final int lShiftChange;
    public static final int labeled = 2131361980;
    public static final int largeLabel = 2131361981;
    public static final int left = 2131361982;
    public static final int light = 2131361983;
    public static final int line1 = 2131361984;
    public static final int line3 = 2131361985;
    public static final int listMode = 2131361986;
    public static final int list_item = 2131361987;
    /**
     * llFooter and llHeader are blank and take 2131361990 and 2131361991 in the static block.
     * llSelected, also blank, takes 2131361994, past llPager at 2131361992, leaving 2131361993
     * unused here.
     */
    public static final int llFooter;
    public static final int llHeader;
    public static final int llPager = 2131361992;
    public static final int llSelected;
    public static final int masked = 2131362000;
    public static final int media_actions = 2131362001;
    public static final int message = 2131362002;
    public static final int mini = 2131362004;
    public static final int month_grid = 2131362005;
    public static final int month_navigation_bar = 2131362006;
    public static final int month_navigation_fragment_toggle = 2131362007;
    public static final int month_navigation_next = 2131362008;
    public static final int month_navigation_previous = 2131362009;
    public static final int month_title = 2131362010;
    public static final int mtrl_calendar_day_selector_frame = 2131362011;
    public static final int mtrl_calendar_days_of_week = 2131362012;
    public static final int mtrl_calendar_frame = 2131362013;
    public static final int mtrl_calendar_main_pane = 2131362014;
    public static final int mtrl_calendar_months = 2131362015;
    public static final int mtrl_calendar_selection_frame = 2131362016;
    public static final int mtrl_calendar_text_input_frame = 2131362017;
    public static final int mtrl_calendar_year_selector_frame = 2131362018;
    public static final int mtrl_card_checked_layer_id = 2131362019;
    public static final int mtrl_child_content_container = 2131362020;
    public static final int mtrl_internal_children_alpha_tag = 2131362021;
    public static final int mtrl_picker_fullscreen = 2131362022;
    public static final int mtrl_picker_header = 2131362023;
    public static final int mtrl_picker_header_selection_text = 2131362024;
    public static final int mtrl_picker_header_title_and_selection = 2131362025;
    public static final int mtrl_picker_header_toggle = 2131362026;
    public static final int mtrl_picker_text_input_date = 2131362027;
    public static final int mtrl_picker_text_input_range_end = 2131362028;
    public static final int mtrl_picker_text_input_range_start = 2131362029;
    public static final int mtrl_picker_title_text = 2131362030;
    public static final int multiply = 2131362031;
    public static final int navigation_header_container = 2131362035;
    public static final int none = 2131362038;
    public static final int normal = 2131362039;
    public static final int notification_background = 2131362040;
    public static final int notification_main_column = 2131362041;
    public static final int notification_main_column_container = 2131362042;
    public static final int off = 2131362043;
    public static final int on = 2131362044;
    public static final int onAttachStateChangeListener = 2131362045;
    public static final int onDateChanged = 2131362046;
    public static final int outline = 2131362047;
    public static final int packed = 2131362048;
    public static final int parallax = 2131362049;
    public static final int parent = 2131362050;
    public static final int parentPanel = 2131362051;
    public static final int parent_matrix = 2131362052;
    public static final int password_toggle = 2131362053;
    public static final int pbLoading = 2131362054;
    public static final int pbProgress = 2131362055;
    public static final int percent = 2131362057;
    public static final int pin = 2131362058;
    public static final int profilePicContainer = 2131362059;
    public static final int progress_circular = 2131362060;
    public static final int progress_horizontal = 2131362061;
    public static final int radio = 2131362062;
    public static final int rbHome = 2131362063;
    public static final int rbPickup = 2131362064;
    public static final int rcList = 2131362065;
    public static final int right = 2131362066;
    public static final int right_icon = 2131362067;
    public static final int right_side = 2131362068;
    public static final int rltLoadingView = 2131362070;
    public static final int rltNoDataView = 2131362071;
    public static final int rounded = 2131362073;
    /**
     * rvList is blank and set to 2131362074 in the static block, between rounded (2131362073) and
     * satellite (2131362075). Because it is not a constant variable, its value is read from the
     * field at run time instead of being copied into callers.
     */
    public static final int rvList;
    public static final int satellite = 2131362075;
    public static final int save_non_transition_alpha = 2131362076;
    public static final int save_overlay_view = 2131362077;
    public static final int scale = 2131362078;
    public static final int screen = 2131362079;
    public static final int scrollIndicatorDown = 2131362081;
    public static final int scrollIndicatorUp = 2131362082;
    public static final int scrollView = 2131362083;
    public static final int scrollable = 2131362084;
    public static final int search_badge = 2131362085;
    public static final int search_bar = 2131362086;
    public static final int search_button = 2131362087;
    public static final int search_close_btn = 2131362088;
    public static final int search_edit_frame = 2131362089;
    public static final int search_go_btn = 2131362090;
    public static final int search_mag_icon = 2131362091;
    public static final int search_plate = 2131362092;
    public static final int search_src_text = 2131362093;
    public static final int search_voice_btn = 2131362094;
    public static final int select_dialog_listview = 2131362095;
    public static final int selected = 2131362096;
    /**
     * seperatorContainer is used as named and is a blank final; the static block assigns it
     * 2131362098.
     */
    public static final int seperatorContainer;
    public static final int shortcut = 2131362099;
    public static final int slide = 2131362104;
    public static final int smallLabel = 2131362105;
    public static final int snackbar_action = 2131362106;
    public static final int snackbar_text = 2131362107;
    public static final int spacer = 2131362111;
    /**
     * spinner is blank and receives 2131362112 in the static block, between spacer (2131362111)
     * and split_action_bar (2131362113).
     */
    public static final int spinner;
    public static final int split_action_bar = 2131362113;
    public static final int spread = 2131362114;
    public static final int spread_inside = 2131362115;
    public static final int src_atop = 2131362116;
    public static final int src_in = 2131362117;
    public static final int src_over = 2131362118;
    public static final int standard = 2131362119;
    public static final int start = 2131362120;
    public static final int status_bar_latest_event_content = 2131362121;
    public static final int stretch = 2131362122;
    public static final int submenuarrow = 2131362123;
    public static final int submit_area = 2131362124;
    public static final int swipe_refresh = 2131362125;
    public static final int tabMode = 2131362127;
    public static final int tabs = 2131362128;
    public static final int tag_accessibility_actions = 2131362129;
    public static final int tag_accessibility_clickable_spans = 2131362130;
    public static final int tag_accessibility_heading = 2131362131;
    public static final int tag_accessibility_pane_title = 2131362132;
    public static final int tag_screen_reader_focusable = 2131362133;
    public static final int tag_transition_group = 2131362134;
    public static final int tag_unhandled_key_event_manager = 2131362135;
    public static final int tag_unhandled_key_listeners = 2131362136;
    public static final int terrain = 2131362137;
    public static final int test_checkbox_android_button_tint = 2131362138;
    public static final int test_checkbox_app_button_tint = 2131362139;
    public static final int text = 2131362140;
    public static final int text2 = 2131362141;
    public static final int textSpacerNoButtons = 2131362143;
    public static final int textSpacerNoTitle = 2131362144;
    public static final int textView = 2131362146;
    public static final int textView1 = 2131362147;
    public static final int textView2 = 2131362148;
    /**
     * textView21, textView22 and textView23 follow textView2 (2131362148) at 2131362149 through
     * 2131362151. As with the accessibility actions, their place comes from text order rather than
     * the numeric suffix.
     */
    public static final int textView21 = 2131362149;
    public static final int textView22 = 2131362150;
    public static final int textView23 = 2131362151;
    public static final int textWatcher = 2131362152;
    public static final int text_input_end_icon = 2131362153;
    public static final int text_input_start_icon = 2131362154;
    public static final int textinput_counter = 2131362155;
    public static final int textinput_error = 2131362156;
    public static final int textinput_helper_text = 2131362157;
    public static final int tiToday = 2131362158;
    public static final int tiTomorrow = 2131362159;
    public static final int tiYesterday = 2131362160;
    public static final int time = 2131362161;
    public static final int title = 2131362162;
    public static final int titleDividerNoCustom = 2131362163;
    public static final int title_template = 2131362164;
    public static final int tlLocation = 2131362165;
    /**
     * toolbar is blank and gets 2131362166 in the static block, after tlLocation (2131362165) and
     * before top (2131362168).
     */
    public static final int toolbar;
    public static final int top = 2131362168;
    public static final int topPanel = 2131362169;
    public static final int touch_outside = 2131362170;
    public static final int transition_current_scene = 2131362171;
    public static final int transition_layout_save = 2131362172;
    public static final int transition_position = 2131362173;
    public static final int transition_scene_layoutid_cache = 2131362174;
    public static final int transition_transform = 2131362175;
    public static final int tvAppVersion = 2131362179;
    public static final int tvEmployeeId = 2131362186;
    public static final int tvHeaderTitle = 2131362188;
    public static final int tvLanId = 2131362189;
    /**
     * tvLeftText is blank and gets 2131362190 in the static block, between tvLanId (2131362189)
     * and tvLocation (2131362191).
     */
    public static final int tvLeftText;
    public static final int tvLocation = 2131362191;
    /**
     * tvMessage and tvMessage1 are blank finals set to 2131362192 and 2131362193 in the static
     * block, directly before tvMobile at 2131362194.
     */
    public static final int tvMessage;
    public static final int tvMessage1;
    public static final int tvMobile = 2131362194;
    /**
     * tvRightText, tvScreenTitle and tvTitle are blank finals that take the consecutive values
     * 2131362198, 2131362199 and 2131362200 from the static block.
     */
    public static final int tvRightText;
    public static final int tvScreenTitle;
    public static final int tvTitle;
    public static final int tvTripAddress = 2131362205;
    public static final int tvTripPickupPoint = 2131362206;
    public static final int tvTripPoint = 2131362207;
    public static final int tvTripStatus = 2131362208;
    public static final int tvTripTime = 2131362209;
    public static final int tvUserName = 2131362210;
    public static final int txtNoData = 2131362214;
    public static final int unchecked = 2131362219;
    public static final int uniform = 2131362220;
    public static final int unlabeled = 2131362221;
    public static final int up = 2131362222;
    public static final int view_offset_helper = 2131362225;
    public static final int viewpager = 2131362226;
    public static final int visible = 2131362227;
    public static final int wide = 2131362229;
    public static final int wrap = 2131362232;
    public static final int wrap_content = 2131362233;

    static {
        // Each value assigned here is a plain literal, so after initialization these fields hold
        // the same numbers they would if declared inline. Only their compile-time status differs:
        // they are not inlined into callers and are not usable where Java demands a constant
        // expression.
        btnCenter = 2131361869;
        btnNegativeButton = 2131361873;
        btnPositiveButton = 2131361874;
        customCard = 2131361898;
        flMainContainer = 2131361940;
        ivDialogIcon = 2131361971;
        ivIcon = 2131361972;
        lPrimary = 2131361977;
        lSecondary = 2131361978;
        lShiftChange = 2131361979;
        llFooter = 2131361990;
        llHeader = 2131361991;
        llSelected = 2131361994;
        rvList = 2131362074;
        seperatorContainer = 2131362098;
        spinner = 2131362112;
        toolbar = 2131362166;
        tvLeftText = 2131362190;
        tvMessage = 2131362192;
        tvMessage1 = 2131362193;
        tvRightText = 2131362198;
        tvScreenTitle = 2131362199;
        tvTitle = 2131362200;
    }

    /**
     * This private, empty constructor is the only constructor, so no code outside the class can
     * create an instance, and nothing inside does; all access goes through the static fields.
     */
    private ViewIds() {
    }
}
