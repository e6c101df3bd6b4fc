/*
 * Gson-mapped response that adds a search id, two guide result strings and a guide card to
 * HttpResultBase.
 */
package com.sdk.poibase.model.guideinfo;

import guide.GuideCardInfo;

import com.google.gson.annotations.SerializedName;
import com.sdk.poibase.model.HttpResultBase;

public class PoiGuideInfo extends HttpResultBase {
    /**
     * Gson matches fields by the annotation keys, so the Java names can change freely.
     */
    @SerializedName("search_id")
    public String searchId;
    @SerializedName("ar_guide_res")
    public String arGuideRes;
    @SerializedName("poi_guide_res")
    public String poiGuideRes;
    @SerializedName("guide_card_info")
    public GuideCardInfo guideCardInfo;
}
