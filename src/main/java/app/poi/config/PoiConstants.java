/*
 * Defines POI constants: a params key, integer parameter codes, a count, a mode and a marker
 * annotation.
 */
package app.poi.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * POI常量定义
 */
public interface PoiConstants {
    /**
     * POI参数key
     */
    String PARAMS_POI_KEY = "params_poi";
    int PARAM_TYPE_B = 257;
    int PARAM_TYPE_D = 258;
    int PARAM_TYPE_E = 258;
    int PARAM_TYPE_A = 259;
    int PARAM_TYPE_C = 260;
    int PARAM_TYPE_F = 260;
    int PARAM_COUNT = 6;
    int PARAM_MODE = 2;

    /**
     * With SOURCE retention the compiler discards this annotation, so reflection never sees it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SourceOnly {
    }

}
