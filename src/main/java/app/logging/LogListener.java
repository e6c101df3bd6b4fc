/*
 * Receives log text tagged with one of three int levels, from 1 (info) to 3 (error).
 */
package app.logging;

public interface LogListener {

    int LEVEL_INFO = 1;
    int LEVEL_WARN = 2;
    int LEVEL_ERROR = 3;


    void onLog(int logLevel, String log);

}
