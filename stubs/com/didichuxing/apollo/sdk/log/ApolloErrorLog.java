// Stand-in for com.didichuxing.apollo.sdk.log.ApolloErrorLog (the vendor's toggle SDK): an error's key and duration text.
package com.didichuxing.apollo.sdk.log;

public class ApolloErrorLog {
    private final String key;
    private final String duration;

    public ApolloErrorLog(String key, String duration) {
        this.key = key;
        this.duration = duration;
    }

    public String getKey() {
        return key;
    }

    public String getDuration() {
        return duration;
    }
}
