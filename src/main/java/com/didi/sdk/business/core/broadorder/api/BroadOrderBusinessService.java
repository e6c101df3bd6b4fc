package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.api.TChecker;
import com.didi.sdk.business.core.broadorder.model.BroadOrderCache;
import com.didi.sdk.business.core.broadorder.model.IBroadOrderCache;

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

    private final BroadOrderCache broadOrderCache = new BroadOrderCache();

    /** Grab and cancel results of broadcast orders go out to its listeners. */
    public IBroadOrderCache getBroadOrderCache() {
        return broadOrderCache;
    }
}
