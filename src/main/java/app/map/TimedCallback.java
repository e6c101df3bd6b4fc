/*
 * Gives a map entity a long duration and a DurationCallback; both setters may throw
 * MapNotExistApiException.
 */
package app.map;

import com.didi.common.map.model.DurationCallback;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface TimedCallback extends MapEntity {
    
    void setDuration(long duration) throws MapNotExistApiException;
    
    void setCallback(DurationCallback callback) throws MapNotExistApiException;
}
