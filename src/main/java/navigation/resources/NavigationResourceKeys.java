/*
 * Defines the string keys that name colors, drawables, images and backgrounds for navigation
 * screens, along with an abstract lookup that turns one of those keys into an int resource id. A
 * concrete subclass supplies resolveResourceId. Callers either pass their own fallback to it or
 * use getResourceId, which always passes 0 as the fallback. Separately, the class carries a public
 * active flag with a setter and getter; no method here reads the flag to change how lookup
 * behaves.
 */
package navigation.resources;

/**
 * Being abstract, this class is never created directly; each subclass decides how a key maps to an
 * id. Every key constant is static and final, so subclasses and callers share a single set of
 * names without needing an instance.
 */
public abstract class NavigationResourceKeys {

    /**
     * The keys use several spellings: upper snake case, camel case and lower snake case. Lookup
     * works on the exact string value, not on the field name, so a caller should pass the constant
     * itself rather than retype the text.
     */
    public static final String NEW_SPEED_BLUE_TEXT_COLOR = "NEW_SPEED_BLUE_TEXT_COLOR";
    public static final String NEW_SPEED_BLUE_IMAGE_DRAWABLE = "NEW_SPEED_BLUE_IMAGE_DRAWABLE";
    public static final String NEW_AVERAGE_SPEED_BG_RED = "NEW_AVERAGE_SPEED_BG_RED";
    public static final String NEW_AVERAGE_SPEED_BG_BLUE = "NEW_AVERAGE_SPEED_BG_BLUE";
    /**
     * The button keys usually come in pairs, a base key and a key with a V2 suffix. They are
     * separate strings, so whatever implements the lookup sees them as two unrelated keys.
     */
    public static final String BTN_WIDGET_BG = "btnWidgetBg";
    public static final String BTN_CENTER_FAST_WIDGET_BG = "btnCenterFastWidgetBg";
    public static final String BTN_BG = "btnBg";
    public static final String BTN_BG_V2 = "btnBgV2";
    public static final String BTN_REPORT_ICON = "btnReportIcon";
    public static final String BTN_REPORT_ICON_V2 = "btnReportIconV2";
    /**
     * The traffic-cause report icon has four keys: the icon and its mask, each with a V2 form.
     * These are four distinct strings, and the lookup may resolve each one to a different id.
     */
    public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE = "btnReportIcon_traffic_cause";
    public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE_V2 = "btnReportIcon_traffic_cause_v2";
    public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE_MASK = "btnReportIcon_traffic_cause_mask";
    public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE_MASK_V2 = "btnReportIcon_traffic_cause_mask_v2";
    /**
     * The string values of this constant and the next one do not repeat the field name word for
     * word. A table built from the values must use the strings exactly as written here.
     */
    public static final String BTN_VOICE_ICON = "btnDivoiceIcon";
    public static final String BTN_VOICE_ICON_NO_MIC_P = "btnDivoiceIconNoMicP";
    public static final String BTN_PLAY_ICON = "btnPlayIcon";
    public static final String BTN_QUICK_SETTING_ICON = "btnQuickSettingIcon";
    public static final String BTN_QUICK_SETTING_ICON_V2 = "btnQuickSettingIconV2";
    public static final String BTN_MODE_NORMAL_ICON = "btnModeNormalIcon";
    public static final String BTN_MODE_FAST_ICON = "btnModeFastIcon";
    public static final String BTN_BRIDGE_UP_ICON = "btnBridgeUpIcon";
    public static final String BTN_BRIDGE_UP_ICON_V2 = "btnBridgeUpIconV2";
    public static final String BTN_BRIDGE_DOWN_ICON = "btnBridgeDownIcon";
    public static final String BTN_BRIDGE_DOWN_ICON_V2 = "btnBridgeDownIconV2";
    public static final String BTN_MAIN_ICON = "btnMainIcon";
    public static final String BTN_MAIN_ICON_V2 = "btnMainIconV2";
    public static final String BTN_SIDE_ICON = "btnSideIcon";
    public static final String BTN_SIDE_ICON_V2 = "btnSideIconV2";
    public static final String BTN_LOAD_ICON = "btnLoadIcon";
    public static final String BTN_LOAD_ICON_V2 = "btnLoadIconV2";
    public static final String BTN_LOAD_ICON_IMG = "btnLoadIconImg";
    public static final String BTN_ZOOM_ALL_ICON = "btnZoomAllIcon";
    public static final String BTN_ZOOM_ALL_ICON_V2 = "btnZoomAllIconV2";
    public static final String BTN_ZOOM_BACK_ICON = "btnZoomBackIcon";
    public static final String BTN_ZOOM_BACK_ICON_V2 = "btnZoomBackIconV2";
    public static final String BTN_NAV_QUIT_ICON = "btnNavQuitIcon";
    public static final String BTN_NAV_QUIT_ZOOM_ALL_ICON = "btnNavQuitZoomAllIcon";
    public static final String BTN_NAV_CONTINUE_BG = "btnNavContinueBg";
    /**
     * The status bar keys cover several kinds of resource at once: a background, voice and GPS
     * icons, battery icons with charge and plain states, and two text colors. GPS strong and weak
     * each have their own icon key.
     */
    public static final String STATUS_BAR_BG_ICON = "statusBarBgIcon";
    public static final String STATUS_BAR_VOICE_ICON = "statusBarVoiceIcon";
    public static final String STATUS_BAR_BATTERY_CHARGE_BG_ICON = "statusBarBatteryChargeBgIcon";
    public static final String STATUS_BAR_BATTERY_BG_ICON = "statusBarBatteryBgIcon";
    public static final String STATUS_BAR_BATTERY_CHARGE_ICON = "statusBarBatteryChargeIcon";
    public static final String STATUS_BAR_GPS_STRONG_ICON = "statusBarGpsStrongIcon";
    public static final String STATUS_BAR_GPS_WEAK_ICON = "statusBarGpsWeakIcon";
    public static final String STATUS_BAR_BATTERY_ICON = "statusBarBatteryIcon";
    public static final String STATUS_BAR_TEXT_COLOR = "statusBarTextColor";
    public static final String STATUS_BAR_GPS_WEAK_TEXT_COLOR = "statusBarGpsWeakTextColor";
    public static final String ETA_EDA_TEXT_COLOR = "etaEdaTextColor";
    public static final String ETA_EDA_NUMBER_TEXT_COLOR = "etaEdaNumberTextColor";
    public static final String NAV_NORMAL_INFO_TEXT_COLOR = "navNormalInfoTextColor";
    public static final String NAV_NORMAL_ENTRANCE_TEXT_COLOR = "navNormalEntranceTextColor";
    public static final String NAV_CARD_BG_ICON = "navCardBgIcon";
    public static final String NAV_BIG_CARD_BG_ICON = "navBigCardBgIcon";
    public static final String NAV_BIG_CARD_BG_COLOR = "navBigCardBgColor";
    public static final String NAV_ILLEGAL_PARKING_TEXT_SUB_COLOR = "nav_illegal_parking_text_sub_color";
    public static final String NAV_ILLEGAL_PARKING_DIVIDE_COLOR = "nav_illegal_parking_divide_color";
    /**
     * In these four values the second word is spelled differently from the field name. Code that
     * matches on the string must use these exact values, or the lookup will find no entry and fall
     * back to the default.
     */
    public static final String ROAD_CONDITIONS_PASSED = "road_contitions_passed";
    public static final String ROAD_CONDITIONS_COLOR_EDGE = "road_contitions_color_edge";
    public static final String ROAD_CONDITIONS_COLOR_SHADOW = "road_contitions_color_shadow";
    public static final String ROAD_CONDITIONS_DRAWABLE_EDGE_BG = "road_contitions_drawable_edge_bg";
    public static final String STATUS_BAR_BG_COLOR_V2 = "STATUS_BAR_BG_COLOR_V2";
    public static final String FULL_NAV_CARD_BG_V2 = "FULL_NAV_CARD_BG_V2";
    /**
     * These values start with a shorter prefix than the field names. Lookups match the value, so
     * the prefix in the field name does not take part in resolution.
     */
    public static final String FULL_NAV_BIG_BG_UP_IMG = "FUL_NAV_BIG_BG_UP_IMG";
    public static final String FULL_NAV_BIG_BG_LEFT_IMG = "FUL_NAV_BIG_BG_LEFT_IMG";
    public static final String FULL_NAV_BIG_BG_RIGHT_IMG = "FUL_NAV_BIG_BG_RIGHT_IMG";
    public static final String FULL_NAV_ILLEGAL_PARKING_LEFT_IMG = "FUL_NAV_ILLEGAL_PARKING_LEFT_IMG";
    public static final String FULL_NAV_ILLEGAL_PARKING_RIGHT_IMG = "FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG";
    /**
     * The multi-route keys come as selected and unselected pairs for both the route text and the
     * traffic-light color. A view that switches between states has to ask for the matching key in
     * each state.
     */
    public static final String FULL_NAV_MULTI_ROUTE_NOTICE_VIEW_BG = "ful_nav_multi_route_notice_view_bg";
    public static final String FULL_NAV_MULTI_ROUTE_CONTENT_VIEW_BG = "ful_nav_multi_route_content_view_bg";
    public static final String FULL_NAV_MULTI_ROUTE_NOTICE_IMG = "ful_nav_multi_route_notice_img";
    public static final String FULL_NAV_MULTI_ROUTE_NOTICE_TXT_COLOR = "ful_nav_multi_route_notice_txt_color";
    public static final String FULL_NAV_MULTI_ROUTE_TAG_DRAWABLE = "ful_nav_multi_route_tag_drawable";
    public static final String FULL_NAV_MULTI_ROUTE_TEXT = "ful_nav_multi_route_text";
    public static final String FULL_NAV_MULTI_ROUTE_TEXT_SELECTED = "ful_nav_multi_route_text_selected";
    public static final String FULL_NAV_MULTI_ROUTE_TRAFFIC_LIGHT_COLOR = "ful_nav_multi_route_traffic_light_color";
    public static final String FULL_NAV_MULTI_ROUTE_TRAFFIC_LIGHT_COLOR_SELECTED = "ful_nav_multi_route_traffic_light_color_selected";
    public static final String NAV_AVOID_JAM_TEXT_COLOR_SELECTED = "nav_avoid_jam_text_color_selected";
    public static final String NAV_AVOID_JAM_NOTICE_LAYOUT_BG = "nav_avoid_jam_notice_layout_bg";
    public static final String NAV_AVOID_JAM_CONTAINER_BG = "nav_avoid_jam_container_bg";
    public static final String NAV_AVOID_JAM_NOTICE_IMG = "nav_avoid_jam_notice_img";
    public static final String NAV_AVOID_JAM_TEXT_COLOR_UNSELECTED = "nav_avoid_jam_text_color_unselected";
    /**
     * A key with a V9 suffix is a different string from its base key. Asking for the base key does
     * not return the V9 resource, and the reverse holds too.
     */
    public static final String NAV_AVOID_JAM_TEXT_COLOR_UNSELECTED_V9 = "nav_avoid_jam_text_color_unselected_v9";
    public static final String NAV_AVOID_JAM_HEAD_BACKGROUND_SELECTED = "nav_avoid_jam_head_background_selected";
    public static final String NAV_AVOID_JAM_HEAD_BACKGROUND_SELECTED_V9 = "nav_avoid_jam_head_background_selected_v9";
    public static final String NAV_AVOID_JAM_NOTICE_TEXT_COLOR = "nav_avoid_jam_notice_text_color";
    public static final String NAV_AVOID_JAM_SURE_TEXT_ICON = "navAvoidJamSureTextIcon";
    public static final String NAV_AVOID_JAM_CANCEL_TEXT_ICON = "navAvoidJamCancelTextIcon";
    public static final String NAV_AVOID_JAM_TEXT_COLOR = "navAvoidJamTextColor";
    public static final String NAV_AVOID_JAM_CANCEL_TEXT_COLOR = "navAvoidJamCancelTextColor";
    public static final String NAV_YAW_REASON_SURE_BTN_BG_V9 = "NAV_YAW_REASON_SURE_BTN_BG_V9";
    public static final String NAV_YAW_REASON_CANCEL_LAYOUT_BG = "NAV_YAW_REASON_CANCEL_LAYOUT_BG";
    public static final String DYNAMIC_CLOSE_IMAGE_ICON = "dynamicCloseImageIcon";
    public static final String DYNAMIC_VIEW_BG = "dynamicViewBg";
    public static final String SPEED_RED_IMAGE_ICON = "speedRedImageIcon";
    public static final String SPEED_BLUE_SUB_TEXT_COLOR = "speedBlueSubTextColor";
    public static final String NAV_YAW_REASON_SURE_BTN_BG = "NAV_YAW_REASON_SURE_BTN_BG";
    public static final String SPEED_BLUE_IMAGE_ICON = "speedBlueImageIcon";
    public static final String DYNAMIC_IMAGE_ICON = "dynamicImageIcon";
    public static final String DYNAMIC_SURE_TEXT_ICON = "dynamicSureTextIcon";
    public static final String DYNAMIC_CANCEL_TEXT_COLOR = "dynamicCancelTextColor";
    public static final String DYNAMIC_FASTER_IMAGE_ICON = "dynamicFasterImageIcon";
    public static final String NAV_FAST_ROAD_DESC_COLOR = "NAV_FAST_ROAD_DESC_COLOR";
    /**
     * The string value here has an extra leading word that the field name does not include. Only
     * the value decides which entry resolves.
     */
    public static final String NAV_WITH_TOP_CORNER_SHADOW_BG = "DIDI_NAV_WITH_TOP_CORNER_SHADOW_BG";
    public static final String NAV_FAST_ROAD_TITLE_COLOR = "NAV_FAST_ROAD_TITLE_COLOR";
    public static final String NAV_SPEED_TEXT_LAYOUT_BG_VIEW = "NAV_SPEED_TEXT_LAYOUT_BG_VIEW";
    public static final String DYNAMIC_ETA_TEXT_COLOR = "dynamicEtaTextColor";
    public static final String NAV_YAW_REASON_CANCEL_BTN_BG_V9 = "NAV_YAW_REASON_CANCEL_BTN_BG_V9";
    public static final String NAV_BOTTOM_WINDOW_BG = "NAV_BOTTOM_WINDOW_BG";
    public static final String DYNAMIC_CANCEL_TEXT_ICON = "dynamicCancelTextIcon";
    public static final String DYNAMIC_SURE_TEXT_COLOR = "dynamicSureTextColor";
    public static final String NAV_FAST_ROAD_CONFIRM_TEXT_BG = "NAV_FAST_ROAD_CONFIRM_TEXT_BG";
    public static final String NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG";
    public static final String NAV_YAW_REASON_CANCEL_BTN_BG = "NAV_YAW_REASON_CANCEL_BTN_BG";
    public static final String DYNAMIC_SURE_TEXT_ICON_V9 = "dynamicSureTextIconV9";
    public static final String SPEED_RED_TEXT_COLOR = "speedRedTextColor";
    public static final String NAV_YAW_REASON_SURE_LAYOUT_BG = "NAV_YAW_REASON_SURE_LAYOUT_BG";
    /**
     * The value's spelling differs from the field name. This also applies to the matching
     * countdown text color key below.
     */
    public static final String NAV_YAW_REASON_COUNTDOWN_TEXT_BG = "NAV_YAW_REASON_COUNDOWN_TEXT_BG";
    public static final String NAV_YAW_REASON_TIMER_COLOR = "NAV_YAW_REASON_TIMER_COLOR";
    public static final String DYNAMIC_JAM_TEXT_COLOR = "dynamicJamTextColor";
    public static final String SPEED_BLUE_TEXT_COLOR = "speedBlueTextColor";
    public static final String NAV_YAW_REASON_TITLE_COLOR = "NAV_YAW_REASON_TITLE_COLOR";
    public static final String SPEED_MASK_VIEW_COLOR = "speedMaskviewColor";
    public static final String NAV_FAST_ROAD_HIGH_WAY_COST = "NAV_FAST_ROAD_HIGH_WAY_COST";
    public static final String NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG";
    public static final String SPEED_RED_SUB_TEXT_COLOR = "speedRedSubTextColor";
    public static final String NAV_YAW_REASON_COUNTDOWN_TEXT_COLOR = "NAV_YAW_REASON_COUNDOWN_TEXT_COLOR";
    public static final String NEW_SPEED_RED_TEXT_COLOR = "NEW_SPEED_RED_TEXT_COLOR";
    public static final String NAV_BOTTOM_WINDOW_VIEW_SHADOW_BG = "NAV_BOTTOM_WINDOW_VIEW_SHADOW_BG";
    public static final String NAV_FAST_ROAD_CONFIRM_TEXT_COLOR = "NAV_FAST_ROAD_CONFIRM_TEXT_COLOR";
    public static final String NEW_SPEED_RED_IMAGE_DRAWABLE = "NEW_SPEED_RED_IMAGE_DRAWABLE";
    /**
     * These lower-case keys are separate from the upper-case NEW_AVERAGE_SPEED_BG_BLUE and
     * NEW_AVERAGE_SPEED_BG_RED keys, because their strings are different. Any lookup that matches
     * exact strings treats them as four different keys.
     */
    public static final String AVERAGE_SPEED_BG_BLUE = "average_speed_bg_blue";
    public static final String NAV_YAW_REASON_BTN_TEXT_COLOR = "NAV_YAW_REASON_BTN_TEXT_COLOR";
    public static final String NAV_FAST_ROAD_CANCEL_TEXT_BG = "NAV_FAST_ROAD_CANCEL_TEXT_BG";
    public static final String DYNAMIC_CANCEL_TEXT_ICON_V9 = "dynamicCancelTextIconV9";
    public static final String NAV_YAW_REASON_CLOSE_DRAWABLE = "NAV_YAW_REASON_CLOSE_DRAWABLE";
    public static final String NAV_FAST_ROAD_CANCEL_TEXT_COLOR = "NAV_FAST_ROAD_CANCEL_TEXT_COLOR";
    public static final String NAV_YAW_REASON_CLOSE_DRAWABLE_V9 = "NAV_YAW_REASON_CLOSE_DRAWABLE_V9";
    public static final String AVERAGE_SPEED_BG_RED = "average_speed_bg_red";

    /**
     * This stores the caller's value directly in the public field, with no check and no side
     * effect. A later write, whether through this setter or straight to the field, replaces it.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * This returns the current value of the public field. Until something sets it, the value is
     * false, the Java default for a boolean field.
     */
    public boolean isActive() {
        return this.active;
    }

    /**
     * Delegates to resolveResourceId and fixes the fallback at 0. For example,
     * getResourceId("btnBg") calls resolveResourceId("btnBg", 0); if the subclass has no entry for
     * that key and returns the fallback, the caller receives 0. Callers that need a different
     * fallback should call resolveResourceId themselves.
     */
    public int getResourceId(String resKey) {
        return resolveResourceId(resKey, 0);
    }

    /**
     * Subclasses supply the mapping from key to id here. The second argument is the fallback, and
     * getResourceId passes 0 for it. This class does not check resKey for null or empty before the
     * call, so handling those cases is up to the subclass.
     */
    public abstract int resolveResourceId(String resKey, int defaultRes);

    /**
     * This field is public and not final, so code can change it without going through setActive.
     * It is not volatile and no method here synchronizes on it, so this class gives no guarantee
     * about when another thread sees a new value.
     */
    public boolean active;
}
