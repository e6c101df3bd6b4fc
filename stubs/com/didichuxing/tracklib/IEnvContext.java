// Stand-in for the tracker SDK (com.didichuxing.tracklib): the gateway environment.
package com.didichuxing.tracklib;

import java.util.Map;

public interface IEnvContext {
    String getUrlKop();
    Map<String, String> getKopHeaders();
}
