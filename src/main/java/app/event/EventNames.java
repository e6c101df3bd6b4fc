/*
 * Defines shared event-name string constants, grouped into nested classes, and does nothing else
 * with them. Each value is the constant's camel-case name in lower snake case, e.g. naviFuncStart
 * holds "navi_func_start", so callers share one spelling for each event.
 */
package app.event;

public class EventNames {
    public EventNames() {
    }

    /**
     * Navigation event names: function start and stop, road refresh and route changes, end
     * replacement outcomes, voice, broadcast, traffic, mode and view switches, and traffic report
     * steps.
     */
    public static class NaviEvents {
        public static final String naviFuncStart = "navi_func_start";
        public static final String edaFuncStart = "eda_func_start";
        public static final String etaFuncStart = "eta_func_start";
        public static final String naviFuncStop = "navi_func_stop";
        public static final String refreshRoad = "refresh_road";
        public static final String changeRoad = "change_road";
        public static final String naviRouteSwitch = "navi_route_switch";
        public static final String naviPoiFuncStart = "navi_poi_func_start";
        /**
         * The six naviEndReplace names share one prefix and differ only by outcome: confirm,
         * ignore, multiple, single, null and cancel.
         */
        public static final String naviEndReplaceConfirm = "navi_end_replace_confirm";
        public static final String naviEndReplaceIgnore = "navi_end_replace_ignore";
        public static final String naviEndReplaceMultiple = "navi_end_replace_multiple";
        public static final String naviEndReplaceSingle = "navi_end_replace_single";
        public static final String naviEndReplaceNull = "navi_end_replace_null";
        public static final String naviEndReplaceCancel = "navi_end_replace_cancel";
        public static final String naviPositionCorrect = "navi_position_correct";
        public static final String naviVoiceMax = "navi_voice_max";
        public static final String naviVoiceOn = "navi_voice_on";
        public static final String naviVoiceOff = "navi_voice_off";
        public static final String naviBroadcastNext = "navi_broadcast_next";
        public static final String naviBroadcastChange = "navi_broadcast_change";
        public static final String roadConditionBroadcast = "road_condition_broadcast";
        public static final String naviTrafficOn = "navi_traffic_on";
        public static final String naviTrafficOff = "navi_traffic_off";
        public static final String naviModeSwitch = "navi_mode_switch";
        public static final String naviViewFull = "navi_view_full";
        public static final String naviViewPart = "navi_view_part";
        public static final String naviViewSwitch = "navi_view_switch";
        public static final String turnOnVoiceSquare = "turn_on_voice_square";
        public static final String trafficReportRequestPosition = "traffic_report_request_position";
        public static final String trafficReportRequestType = "traffic_report_request_type";
        public static final String trafficReportSuccess = "traffic_report_success";

        public NaviEvents() {
        }
    }

    /**
     * Event names with the rec, sug and sug_exa prefixes; recFuncStar holds "rec_func_star"
     * exactly as written.
     */
    public static class SuggestEvents {
        public static final String recFuncStar = "rec_func_star";
        public static final String sugFuncStart = "sug_func_start";
        public static final String sugExaFuncStart = "sug_exa_func_start";

        public SuggestEvents() {
        }
    }

    /**
     * Holds one name, for the traffic report exit event.
     */
    public static class ExitEvents {
        public static final String trafficReportExit = "traffic_report_exit";

        public ExitEvents() {
        }
    }

    /**
     * Event names outside the other groups: the pop_opt confirm and cancel pair, chat broadcast,
     * volume and bright changes, map scale and theme changes, exceptions, shutdown and ignore.
     */
    public static class MiscEvents {
        public static final String popOptConfirm = "pop_opt_confirm";
        public static final String popOptCancel = "pop_opt_cancel";
        public static final String chatBroadcast = "chat_broadcast";
        public static final String volumeChange = "volume_change";
        public static final String brightChange = "bright_change";
        public static final String showNaviLine = "show_navi_line";
        /**
         * Generic exception name; exceptionNetUnavailable is the separate network-unavailable
         * case.
         */
        public static final String exception = "exception";
        public static final String exceptionNetUnavailable = "exception_net_unavailable";
        public static final String shutdown = "shutdown";
        public static final String ignore = "ignore";
        public static final String mapScaleChange = "map_scale_change";
        public static final String mapThemeChange = "map_theme_change";
        public static final String televiChange = "televi_change";


        public MiscEvents() {
        }
    }
}
