/*
 * Two-level text sink, normal and debug, that can be given to TransferService.
 */
package api;

public interface Logger {

    void log(String msg);

    void debug(String msg);
}
