package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.api.TChecker;

/** The broadcast-order business as the home page sees it: names its pages for tracking (it has none in this build). */
public class BroadOrderBusinessService {
    public static final BroadOrderBusinessService instance = new BroadOrderBusinessService();

    private final TChecker.Options resolver = fragment -> null;

    public static BroadOrderBusinessService getInstance() {
        return instance;
    }

    public TChecker.Options getResolver() {
        return resolver;
    }
}
