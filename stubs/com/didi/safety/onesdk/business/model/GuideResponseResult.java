// Stands in for the face-verify SDK's guide reply (com.didi.safety.onesdk.business.model): its card
// and colours.
package com.didi.safety.onesdk.business.model;

public class GuideResponseResult {
    public static class Card {
        public String title;
    }

    public static class ViewColor {
        public String mainColor;
    }
}
