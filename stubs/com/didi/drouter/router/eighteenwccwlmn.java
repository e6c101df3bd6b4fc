// Stand-in for the DRouter SDK's route request (obfuscated name kept; vendor library not available here):
// holds the URL that RouterFacade.route builds it from.
package com.didi.drouter.router;

public class eighteenwccwlmn {
    public final String url;

    private eighteenwccwlmn(String url) {
        this.url = url;
    }

    public static eighteenwccwlmn n(String url) {
        return new eighteenwccwlmn(url);
    }
}
