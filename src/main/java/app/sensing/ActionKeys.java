/*
 * Collects string keys for map and location actions, such as product switches, POI searches,
 * suggestions, map drags and city or language changes, plus two locale tags and a mutable session
 * timeout.
 */
package app.sensing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ActionKeys {

    /**
     * Unlike the other members this is neither final nor constant, so any caller can change it at
     * runtime.
     */
    public static long sessionTimeout = 480;
    public static final String defaultAction = "default";
    public static final String changeSubProduct = "change_sub_product";
    public static final String changeProduct = "change_product";
    public static final String searchPoi = "search_poi";
    public static final String sugListTail = "sug_list_tail";
    public static final String selectFunction = "select_function";
    public static final String sugPoi = "sug_poi";
    public static final String dragMap = "drag_map";
    public static final String backToLoc = "back_to_loc";
    public static final String locPoiInvalid = "loc_poi_invalid";
    public static final String clickPoi = "click_poi";
    /**
     * Locale tags in language-region form, unlike the snake_case action keys around them.
     */
    public static final String zhCnLocale = "zh-CN";
    public static final String localeEnUs = "en-US";
    public static final String followLocation = "follow_location";

    public static final String changeCity = "change_city";
    public static final String changeLang = "change_lang";
    public static final String operationKey = "operation_key";
    public static final String destinationConfirmMode = "destination_confirm_mode";

    public static final String unknown = "unknown";

    public static final String orderAfterStartPoiConfirm = "order_after_start_poi_confirm";
    public static final String recPoi = "rec_poi";
    public static final String recTabHead = "rec_tab_head";
    public static final String clickCardListPoi = "click_card_list_poi";

    /**
     * Source-retained annotation with no members; the compiler discards it, so it has no runtime
     * effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionKeyDef {

    }

}
