// Stand-in for com.didichuxing.apollo.sdk.log.ApolloLog (the vendor's toggle SDK): one exposure log's entries.
package com.didichuxing.apollo.sdk.log;

import java.util.Map;

public class ApolloLog {
    private final Map<String, Object> entries;

    public ApolloLog(Map<String, Object> entries) {
        this.entries = entries;
    }

    public Map<String, Object> getEntries() {
        return entries;
    }
}
