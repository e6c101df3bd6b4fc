// Stand-in for the DRouter SDK's route request (vendor library not available here):
// holds the URL that RouterFacade.route builds it from.
package com.didi.drouter.router;

public class RouteRequest {
    public final String url;

    private RouteRequest(String url) {
        this.url = url;
    }

    public static RouteRequest build(String url) {
        return new RouteRequest(url);
    }
}
