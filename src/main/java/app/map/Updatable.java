/*
 * A Refreshable that adds update(), which may throw MapNotExistApiException.
 */
package app.map;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface Updatable extends Refreshable {
    
    void update() throws MapNotExistApiException;
}
