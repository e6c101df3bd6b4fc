/*
 * String constants naming pages, plus a PageTag annotation with source retention, which is dropped
 * at compile time and so is never visible through reflection.
 */
package app.routing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PageNames {

    public static final String departureConfirmPage = "departure_confirm_page";

    public static final String waitRspPage = "wait_rsp_page";

    public static final String passengerShareTrackPage = "passenger_share_track_page";

    public static final String mainPage = "main_page";


    @Retention(RetentionPolicy.SOURCE)
    public @interface PageTag {
    }
}
