/*
 * Models a message page response whose public fields a deserializer fills: data holds the page's
 * HomeMsg list and the message centre's tabs, each tab a type number and a display name.
 */
package com.didi.sdk.business.core.msg.api.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.List;

/** One page of the message list as the backend answers it: the messages and the tabs. */
public class PagerInfo extends BaseNetResponse {
    public Data data;

    public static class Data {
        public List<HomeMsg> mList;
        public List<TabData> mTabDatas;
    }

    /** A tab of the message centre. */
    public static class TabData {
        public int mType;
        public String mName;
    }
}
