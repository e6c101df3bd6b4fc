/*
 * Key-value and session store. It saves and queries string entries by key and exposes account,
 * region, phone and token values. It also returns OrderMapService results, either singly or as a
 * list for a key.
 */
package app.serving;

import java.util.List;

import app.order.OrderMapService;

public interface SessionRepository {

    void saveEntry(String key, String value);

    boolean hasEntry(String key);

    String mapValue(String key);

    String resolveKey(String key);

    String getAccount();

    String getRegion();

    String getPhone();

    String getToken();

    void setToken(String token);

    OrderMapService getCurrentResult();

    OrderMapService getMapService();

    OrderMapService getOrder();

    List<? extends OrderMapService> listResults(String key);

    String lookupValue(String key);

    OrderMapService fetchResponse(String key);
}
