/*
 * Both static helpers have empty bodies, so calls return normally and do nothing with the
 * exception passed in.
 */
package app.map;

import com.didi.common.map.model.throwable.MapNotExistApiException;

/**
 * 错误处理的辅助类
 * 
 */
public class MapExceptions {

    public static void handleNotExist(MapNotExistApiException e) {
        // 不做处理
    }
    
    public static void throwNotExist(MapNotExistApiException e) throws MapNotExistApiException {
        // 不做处理
    }
}
