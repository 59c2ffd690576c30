/*
 * Holds the integer ids of drawable resources as static int fields, one per name, for code that
 * passes a drawable id as a plain int. Most fields are initialized in their declaration, so they
 * are compile-time constants that javac copies into every class that reads them. Fourteen are
 * blank finals that get their values in the static block, so each read of one is a real field
 * access that first needs this class initialized. The values rise with declaration order, and the
 * static-block values fill gaps in that run, so no two fields share a value.
 */
package app.res;

/**
 * Declared final so no subclass can add to these ids or hide one of them behind a same-named
 * static field.
 */
public final class DrawableIds {

	/**
	 * Ids from here through abc_vector_test run one apart, from 2131230727 to 2131230812. After
	 * that the sequence has gaps (2131230813 is followed by 2131230816), so an id cannot be
	 * derived by adding an offset to a neighbour's, and each one must be read by its name.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230727 ;
 	public static final int abc_action_bar_item_background_material = 2131230728 ;
 	public static final int abc_btn_borderless_material = 2131230729 ;
 	public static final int abc_btn_check_material = 2131230730 ;
 	public static final int abc_btn_check_material_anim = 2131230731 ;
 	public static final int abc_btn_check_to_on_mtrl_000 = 2131230732 ;
 	public static final int abc_btn_check_to_on_mtrl_015 = 2131230733 ;
 	public static final int abc_btn_colored_material = 2131230734 ;
 	public static final int abc_btn_default_mtrl_shape = 2131230735 ;
 	public static final int abc_btn_radio_material = 2131230736 ;
 	public static final int abc_btn_radio_material_anim = 2131230737 ;
 	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738 ;
 	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739 ;
 	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740 ;
 	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741 ;
 	public static final int abc_cab_background_internal_bg = 2131230742 ;
 	public static final int abc_cab_background_top_material = 2131230743 ;
 	public static final int abc_cab_background_top_mtrl_alpha = 2131230744 ;
 	public static final int abc_control_background_material = 2131230745 ;
 	public static final int abc_dialog_material_background = 2131230746 ;
 	public static final int abc_edit_text_material = 2131230747 ;
 	public static final int abc_ic_ab_back_material = 2131230748 ;
 	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749 ;
 	public static final int abc_ic_clear_material = 2131230750 ;
 	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751 ;
 	public static final int abc_ic_go_search_api_material = 2131230752 ;
 	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753 ;
 	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754 ;
 	public static final int abc_ic_menu_overflow_material = 2131230755 ;
 	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756 ;
 	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757 ;
 	public static final int abc_ic_menu_share_mtrl_alpha = 2131230758 ;
 	public static final int abc_ic_search_api_material = 2131230759 ;
 	public static final int abc_ic_star_black_16dp = 2131230760 ;
 	public static final int abc_ic_star_black_36dp = 2131230761 ;
 	public static final int abc_ic_star_black_48dp = 2131230762 ;
 	public static final int abc_ic_star_half_black_16dp = 2131230763 ;
 	public static final int abc_ic_star_half_black_36dp = 2131230764 ;
 	public static final int abc_ic_star_half_black_48dp = 2131230765 ;
 	public static final int abc_ic_voice_search_api_material = 2131230766 ;
 	public static final int abc_item_background_holo_dark = 2131230767 ;
 	public static final int abc_item_background_holo_light = 2131230768 ;
 	public static final int abc_list_divider_material = 2131230769 ;
 	public static final int abc_list_divider_mtrl_alpha = 2131230770 ;
 	public static final int abc_list_focused_holo = 2131230771 ;
 	public static final int abc_list_longpressed_holo = 2131230772 ;
 	public static final int abc_list_pressed_holo_dark = 2131230773 ;
 	public static final int abc_list_pressed_holo_light = 2131230774 ;
 	public static final int abc_list_selector_background_transition_holo_dark = 2131230775 ;
 	public static final int abc_list_selector_background_transition_holo_light = 2131230776 ;
 	public static final int abc_list_selector_disabled_holo_dark = 2131230777 ;
 	public static final int abc_list_selector_disabled_holo_light = 2131230778 ;
 	public static final int abc_list_selector_holo_dark = 2131230779 ;
 	public static final int abc_list_selector_holo_light = 2131230780 ;
 	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781 ;
 	public static final int abc_popup_background_mtrl_mult = 2131230782 ;
 	public static final int abc_ratingbar_indicator_material = 2131230783 ;
 	public static final int abc_ratingbar_material = 2131230784 ;
 	public static final int abc_ratingbar_small_material = 2131230785 ;
 	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786 ;
 	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787 ;
 	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788 ;
 	public static final int abc_scrubber_primary_mtrl_alpha = 2131230789 ;
 	public static final int abc_scrubber_track_mtrl_alpha = 2131230790 ;
 	public static final int abc_seekbar_thumb_material = 2131230791 ;
 	public static final int abc_seekbar_tick_mark_material = 2131230792 ;
 	public static final int abc_seekbar_track_material = 2131230793 ;
 	public static final int abc_spinner_mtrl_am_alpha = 2131230794 ;
 	public static final int abc_spinner_textfield_background_material = 2131230795 ;
 	public static final int abc_switch_thumb_material = 2131230796 ;
 	public static final int abc_switch_track_mtrl_alpha = 2131230797 ;
 	public static final int abc_tab_indicator_material = 2131230798 ;
 	public static final int abc_tab_indicator_mtrl_alpha = 2131230799 ;
 	public static final int abc_text_cursor_material = 2131230800 ;
 	public static final int abc_text_select_handle_left_mtrl_dark = 2131230801 ;
 	public static final int abc_text_select_handle_left_mtrl_light = 2131230802 ;
 	public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803 ;
 	public static final int abc_text_select_handle_middle_mtrl_light = 2131230804 ;
 	public static final int abc_text_select_handle_right_mtrl_dark = 2131230805 ;
 	public static final int abc_text_select_handle_right_mtrl_light = 2131230806 ;
 	public static final int abc_textfield_activated_mtrl_alpha = 2131230807 ;
 	public static final int abc_textfield_default_mtrl_alpha = 2131230808 ;
 	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809 ;
 	public static final int abc_textfield_search_default_mtrl_alpha = 2131230810 ;
 	public static final int abc_textfield_search_material = 2131230811 ;
 	public static final int abc_vector_test = 2131230812 ;
 	/**
 	 * All fields are plain int, so nothing in the type separates these ids from other resource ids
 	 * or from arbitrary numbers, and passing, say, a layout id where a drawable id is expected
 	 * compiles without complaint.
 	 */
 	public static final int alert_dialog_background = 2131230813 ;
 	/**
 	 * This and the other initialized fields are constant expressions, so a changed value here
 	 * reaches other classes only when those classes are recompiled, because they hold a copy of
 	 * the number rather than a reference to this field.
 	 */
 	public static final int avd_hide_password = 2131230816 ;
 	public static final int avd_show_password = 2131230817 ;
 	/**
 	 * Reading a field that has an initializer never triggers initialization of DrawableIds at run
 	 * time, because the value is inlined at compile time; only the blank finals, starting with
 	 * circle_gray_dot below, cause that.
 	 */
 	public static final int bottom_card_background = 2131230819 ;
 	public static final int bottom_card_background_selected = 2131230820 ;
 	public static final int bottom_card_background_selector = 2131230821 ;
 	public static final int bouncer = 2131230822 ;
 	public static final int btn_checkbox_checked_mtrl = 2131230823 ;
 	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230824 ;
 	public static final int btn_checkbox_unchecked_mtrl = 2131230825 ;
 	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230826 ;
 	public static final int btn_radio_off_mtrl = 2131230827 ;
 	public static final int btn_radio_off_to_on_mtrl_animation = 2131230828 ;
 	public static final int btn_radio_on_mtrl = 2131230829 ;
 	public static final int btn_radio_on_to_off_mtrl_animation = 2131230830 ;
 	public static final int car = 2131230832 ;
 	public static final int card_background = 2131230833 ;
 	public static final int card_background_gray = 2131230834 ;
 	/**
 	 * circle_gray_dot, circle_green_dot and circle_red_dot are blank finals, and the compiler
 	 * requires the static block to assign each exactly once, so deleting or duplicating an
 	 * assignment there is a compile error. Their values, 2131230835 to 2131230837, fall in the gap
 	 * between card_background_gray at 2131230834 and common_full_open_on_phone at 2131230838.
 	 */
 	public static final int circle_gray_dot;
 	public static final int circle_green_dot;
 	public static final int circle_red_dot;
 	/**
 	 * The common_google_signin_btn ids run unbroken from 2131230839 to 2131230856, eighteen values
 	 * for eighteen fields, in the same alphabetical order as their names.
 	 */
 	public static final int common_full_open_on_phone = 2131230838 ;
 	public static final int common_google_signin_btn_icon_dark = 2131230839 ;
 	public static final int common_google_signin_btn_icon_dark_focused = 2131230840 ;
 	public static final int common_google_signin_btn_icon_dark_normal = 2131230841 ;
 	public static final int common_google_signin_btn_icon_dark_normal_background = 2131230842 ;
 	public static final int common_google_signin_btn_icon_disabled = 2131230843 ;
 	public static final int common_google_signin_btn_icon_light = 2131230844 ;
 	public static final int common_google_signin_btn_icon_light_focused = 2131230845 ;
 	public static final int common_google_signin_btn_icon_light_normal = 2131230846 ;
 	public static final int common_google_signin_btn_icon_light_normal_background = 2131230847 ;
 	public static final int common_google_signin_btn_text_dark = 2131230848 ;
 	public static final int common_google_signin_btn_text_dark_focused = 2131230849 ;
 	public static final int common_google_signin_btn_text_dark_normal = 2131230850 ;
 	public static final int common_google_signin_btn_text_dark_normal_background = 2131230851 ;
 	public static final int common_google_signin_btn_text_disabled = 2131230852 ;
 	public static final int common_google_signin_btn_text_light = 2131230853 ;
 	public static final int common_google_signin_btn_text_light_focused = 2131230854 ;
 	public static final int common_google_signin_btn_text_light_normal = 2131230855 ;
 	public static final int common_google_signin_btn_text_light_normal_background = 2131230856 ;
 	public static final int design_bottom_navigation_item_background = 2131230857 ;
 	public static final int design_fab_background = 2131230858 ;
 	public static final int design_ic_visibility = 2131230859 ;
 	public static final int design_ic_visibility_off = 2131230860 ;
 	public static final int design_password_eye = 2131230861 ;
 	public static final int design_snackbar_background = 2131230862 ;
 	public static final int employee_item_background = 2131230868 ;
 	public static final int employee_item_background_selected = 2131230869 ;
 	public static final int employee_item_background_selector = 2131230870 ;
 	/**
 	 * end_trip_gray is a constant, so it can serve as a case label in a switch over drawable ids.
 	 * end_trip_red on the next line is assigned in the static block and cannot, so code that tests
 	 * for both must use if/else comparisons.
 	 */
 	public static final int end_trip_gray = 2131230871 ;
 	public static final int end_trip_red;
 	/**
 	 * googleg_disabled_color_18 at 2131230873 sits right after end_trip_red's 2131230872 from the
 	 * static block, so the gap before it exists only in the declaration list, not in the value
 	 * range.
 	 */
 	public static final int googleg_disabled_color_18 = 2131230873 ;
 	public static final int googleg_standard_color_18 = 2131230874 ;
 	public static final int gray_bordered_selector_common_btn = 2131230875 ;
 	public static final int gray_selector_common_btn = 2131230876 ;
 	public static final int green_selector_common_btn = 2131230877 ;
 	public static final int ic_absent = 2131230878 ;
 	public static final int ic_arrow = 2131230879 ;
 	/**
 	 * ic_arrow_both_side takes 2131230880, the slot between ic_arrow at 2131230879 and
 	 * ic_arrow_left at 2131230881, but unlike those neighbours it is not a constant expression.
 	 */
 	public static final int ic_arrow_both_side;
 	public static final int ic_arrow_left = 2131230881 ;
 	public static final int ic_arrow_right = 2131230882 ;
 	public static final int ic_back = 2131230883 ;
 	public static final int ic_back_button = 2131230884 ;
 	public static final int ic_back_white = 2131230885 ;
 	public static final int ic_cab = 2131230886 ;
 	public static final int ic_calendar_black_24dp = 2131230887 ;
 	public static final int ic_call = 2131230888 ;
 	public static final int ic_call_green = 2131230889 ;
 	public static final int ic_checkin = 2131230890 ;
 	/**
 	 * ic_circle and ic_circle_gray, at 2131230891 and 2131230892, are blank finals, so an
 	 * annotation element or a switch label can name ic_checkin above them but not either of these.
 	 */
 	public static final int ic_circle;
 	public static final int ic_circle_gray;
 	public static final int ic_clear_black_24dp = 2131230893 ;
 	public static final int ic_close_black = 2131230894 ;
 	public static final int ic_confirmation = 2131230895 ;
 	public static final int ic_directions_car = 2131230896 ;
 	public static final int ic_drawer_help_desk = 2131230897 ;
 	public static final int ic_drawer_history = 2131230898 ;
 	public static final int ic_drawer_home = 2131230899 ;
 	public static final int ic_drawer_signout = 2131230900 ;
 	public static final int ic_edit_black_24dp = 2131230901 ;
 	/**
 	 * The four profile-status ids form two pairs, 2131230902 to 2131230903 and 2131230916 to
 	 * 2131230917. All four are set in the static block, so they share the non-constant behaviour
 	 * and are always read through this class.
 	 */
 	public static final int ic_female_profile_checked;
 	public static final int ic_female_profile_nostatus;
 	public static final int ic_happy = 2131230904 ;
 	public static final int ic_keyboard_arrow_left_black_24dp = 2131230905 ;
 	public static final int ic_keyboard_arrow_right_black_24dp = 2131230906 ;
 	/**
 	 * ic_location jumps from 2131230906 to 2131230909, and ic_logo and ic_mail also skip values,
 	 * so 2131230907, 2131230908, 2131230910 to 2131230912 and 2131230914 belong to no field here.
 	 */
 	public static final int ic_location = 2131230909 ;
 	public static final int ic_logo = 2131230913 ;
 	public static final int ic_mail = 2131230915 ;
 	public static final int ic_male_profile_checked;
 	public static final int ic_male_profile_nostatus;
 	public static final int ic_menu_arrow_down_black_24dp = 2131230918 ;
 	public static final int ic_menu_arrow_up_black_24dp = 2131230919 ;
 	public static final int ic_menu_camera = 2131230920 ;
 	public static final int ic_menu_gallery = 2131230921 ;
 	public static final int ic_menu_manage = 2131230922 ;
 	public static final int ic_menu_send = 2131230923 ;
 	public static final int ic_menu_share = 2131230924 ;
 	public static final int ic_menu_slideshow = 2131230925 ;
 	public static final int ic_mobile = 2131230926 ;
 	public static final int ic_mtrl_checked_circle = 2131230927 ;
 	public static final int ic_mtrl_chip_checked_black = 2131230928 ;
 	public static final int ic_mtrl_chip_checked_circle = 2131230929 ;
 	public static final int ic_mtrl_chip_close_circle = 2131230930 ;
 	public static final int ic_profile_picture = 2131230935 ;
 	public static final int ic_sad = 2131230938 ;
 	public static final int ic_search = 2131230939 ;
 	public static final int ic_time = 2131230940 ;
 	public static final int ic_trip_slidebutton_icon = 2131230941 ;
 	/**
 	 * Set to 2131230944 in the static block, inside the gap between ic_trip_slidebutton_icon at
 	 * 2131230941 and medical_icon at 2131230946; 2131230942, 2131230943 and 2131230945 stay unused
 	 * by this class.
 	 */
 	public static final int ic_user_profile_default;
 	public static final int medical_icon = 2131230946 ;
 	public static final int mid_card_background = 2131230947 ;
 	public static final int mid_card_background_selected = 2131230948 ;
 	public static final int mid_card_background_selector = 2131230949 ;
 	public static final int mtrl_dialog_background = 2131230950 ;
 	public static final int mtrl_dropdown_arrow = 2131230951 ;
 	public static final int mtrl_ic_arrow_drop_down = 2131230952 ;
 	public static final int mtrl_ic_arrow_drop_up = 2131230953 ;
 	public static final int mtrl_ic_cancel = 2131230954 ;
 	public static final int mtrl_ic_error = 2131230955 ;
 	public static final int mtrl_popupmenu_background = 2131230956 ;
 	public static final int mtrl_popupmenu_background_dark = 2131230957 ;
 	public static final int mtrl_tabs_default_indicator = 2131230958 ;
 	public static final int nav_menu_profile_border = 2131230959 ;
 	public static final int navigation_drawer_item_color = 2131230960 ;
 	public static final int navigation_empty_icon = 2131230961 ;
 	/**
 	 * The notification ids run unbroken from 2131230962 to 2131230973, following the alphabetical
 	 * order of their names.
 	 */
 	public static final int notification_action_background = 2131230962 ;
 	public static final int notification_bg = 2131230963 ;
 	public static final int notification_bg_low = 2131230964 ;
 	public static final int notification_bg_low_normal = 2131230965 ;
 	public static final int notification_bg_low_pressed = 2131230966 ;
 	public static final int notification_bg_normal = 2131230967 ;
 	public static final int notification_bg_normal_pressed = 2131230968 ;
 	public static final int notification_icon_background = 2131230969 ;
 	public static final int notification_template_icon_bg = 2131230970 ;
 	public static final int notification_template_icon_low_bg = 2131230971 ;
 	public static final int notification_tile_bg = 2131230972 ;
 	public static final int notify_panel_notification_icon_bg = 2131230973 ;
 	public static final int parking_icon = 2131230974 ;
 	public static final int red_selector_common_btn = 2131230977 ;
 	public static final int side_nav_bar = 2131230980 ;
 	public static final int slide_button_background = 2131230981 ;
 	public static final int sos = 2131230982 ;
 	/**
 	 * start_trip_gray and start_trip_green are both blank finals, while the end_trip pair mixes
 	 * one constant with one blank final, so code that handles these four alike has to read them as
 	 * ordinary fields.
 	 */
 	public static final int start_trip_gray;
 	public static final int start_trip_green;
 	public static final int test_custom_background = 2131230986 ;
 	public static final int tooltip_frame_dark = 2131230987 ;
 	public static final int tooltip_frame_light = 2131230988 ;
 	/**
 	 * Highest id in the class, at 2131230989. The largest static-block value, start_trip_green at
 	 * 2131230984, lies below it, so all ids fall between 2131230727 and this one.
 	 */
 	public static final int top_card_background = 2131230989 ;

	// Assigned at class initialization, so these are not compile-time constants
	static {
		// Assignments follow the declaration order, but their order has no effect because each
		// line writes a different field and none reads another.
		circle_gray_dot = 2131230835;
		circle_green_dot = 2131230836;
		circle_red_dot = 2131230837;
		end_trip_red = 2131230872;
		ic_arrow_both_side = 2131230880;
		ic_circle = 2131230891;
		ic_circle_gray = 2131230892;
		ic_female_profile_checked = 2131230902;
		ic_female_profile_nostatus = 2131230903;
		ic_male_profile_checked = 2131230916;
		ic_male_profile_nostatus = 2131230917;
		// This is the only static-block value that lands in a gap it does not fill completely; the
		// neighbouring values 2131230942, 2131230943 and 2131230945 stay unassigned.
		ic_user_profile_default = 2131230944;
		start_trip_gray = 2131230983;
		start_trip_green = 2131230984;
	}

	/**
	 * Private and empty so the class is never instantiated; all access goes through the static
	 * fields.
	 */
	private DrawableIds() {
	}
}
