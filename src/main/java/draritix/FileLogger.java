/*
 * Writes warn, info and error messages as timestamped lines to one text file per day, doing the
 * file I/O on a single background HandlerThread. The constructor stores the directory in the
 * static logDir and starts the thread on first use. Both fields are static, so every instance
 * shares one directory and one queue, and the most recent constructor call picks the directory.
 * Each warn, info or error call formats its line on the caller's thread with formatLine, then
 * hands it to writeLine, which posts the append to the handler. The remaining TrackLogHandle
 * methods are empty, and the Throwable variants write only the message.
 */
package draritix;

import android.os.Handler;
import android.os.HandlerThread;

import com.didi.sdk.logging.HeaderType;
import com.didi.sdk.logging.Level;

import tracklog.TrackLogHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class FileLogger implements TrackLogHandle {
    /**
     * Shared by all instances, so constructing another FileLogger redirects every later line.
     * Warn, info and error write nothing while it is null.
     */
    public static File logDir;
    /**
     * SimpleDateFormat is not thread-safe, and log calls can arrive from any thread, so formatLine
     * locks on this object while using it.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * Bound to the one background looper. It is null before the first constructor call and after
     * stopThread, and each writing method checks it before posting.
     */
    public static Handler handler;

    public FileLogger(File dir) {
        logDir = dir;
        startThread();
    }

    /**
     * Drops queued lines that have not been written yet, ends the looper, and clears handler so
     * that startThread can later create a fresh thread.
     */
    private static void stopThread() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
            handler = null;
        }
    }

    /**
     * Gives one file per calendar day in the default time zone, named "_draritix_yyyyMMdd.txt"
     * inside logDir. Lines written after midnight go to the next day's file.
     */
    private static File buildLogFile() {
        String suffix = dateFormat.format(new Date());
        String fileName = "_draritix_" + suffix + ".txt";
        return new File(logDir, fileName);
    }

    private static void startThread() {
        // This guard keeps a single thread for all instances; later constructors reuse it.
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("DrariTixFileLoggerThread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
    }

    public static File getLogFile() {
        return buildLogFile();
    }

    private static void writeLine(final String line) {
        // Posting keeps file I/O off the caller's thread. A single looper runs the tasks in order,
        // so lines land in the file in call order.
        handler.post(new Runnable() {
            @Override
            public void run() {
                FileOutputStream outputStream = null;
                try {
                    // The file is chosen again for each line and opened in append mode, so the
                    // date is fixed at write time, not at call time.
                    File file = getLogFile();
                    outputStream = new FileOutputStream(file, true);
                    OutputStreamWriter streamWriter = new OutputStreamWriter(outputStream, "utf-8");
                    // If formatLine returned null, this write throws and the catch drops it, so
                    // nothing, not even the newline, is appended.
                    streamWriter.write(line);
                    streamWriter.write("\n");
                    streamWriter.flush();
                    streamWriter.close();
                } catch (Exception ignored) {
                } finally {
                    // Still closes the stream when an earlier step threw and streamWriter.close
                    // was skipped.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds lines such as "09:15:02.123 W/x=5" from Level.WARN, "x=%d" and 5. It returns null for
     * a null level or content, or when String.format throws.
     */
    private static String formatLine(Level level, String content, Object... formatArgs) {
        if (level == null || content == null) {
            return null;
        }
        try {
            StringBuilder line = new StringBuilder();
            synchronized (timeFormat) {
                line.append(timeFormat.format(new Date()));
            }
            line.append(" ");
            line.append(level.name().charAt(0));
            line.append("/");
            // The content is always run through String.format, even with no arguments. A message
            // containing a specifier such as %d but no matching argument throws, and the catch
            // then yields null.
            content = String.format(Locale.getDefault(), content, formatArgs);
            line.append(content);
            return line.toString();
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public void debugEvent(String message, Object... args) {
    }

    @Override
    public void warn(String message, Object... args) {
        // Without this check, handler.post inside writeLine would be called on null.
        if (handler != null && logDir != null) {
            writeLine(formatLine(Level.WARN, message, args));
        }
    }

    @Override
    public void info(String message, Object... args) {
        if (handler != null && logDir != null) {
            writeLine(formatLine(Level.INFO, message, args));
        }
    }

    @Override
    public void error(String message, Object... args) {
        if (handler != null && logDir != null) {
            writeLine(formatLine(Level.ERROR, message, args));
        }
    }

    @Override
    public void infoEvent(String message, Object... args) {
    }

    @Override
    public void errorEvent(String message, Object... args) {
    }

    @Override
    public void trace(String message, Object... args) {
    }

    @Override
    public void traceEvent(String message, Object... args) {
    }

    @Override
    public void warnEvent(String message, Object... args) {
    }

    @Override
    public void print(String message) {
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public void errorEvent(String message, Map<?, ?> extras) {
    }

    @Override
    public void debugEvent(String message, Map<?, ?> extras) {
    }

    /**
     * The throwable is not written. Because no format arguments are passed, a message containing a
     * specifier such as %s fails formatting, and nothing is written.
     */
    @Override
    public void error(String message, Throwable throwable) {
        if (handler != null && logDir != null) {
            writeLine(formatLine(Level.ERROR, message));
        }
    }

    @Override
    public boolean isTraceEnabled() {
        return true;
    }

    @Override
    public void info(String message, Throwable throwable) {
    }

    @Override
    public void trace(String message, Throwable throwable) {
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public void warn(String message, Throwable throwable) {
        if (handler != null && logDir != null) {
            writeLine(formatLine(Level.WARN, message));
        }
    }

    @Override
    public void println(String str) {
    }

    @Override
    public void infoEvent(String message, Map<?, ?> extras) {
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public void debug(String message, Throwable throwable) {
    }

    @Override
    public HeaderType getHeaderType() {
        return null;
    }

    @Override
    public String getName() {
        return "TrackFileLogger";
    }

    @Override
    public void traceEvent(String message, Map<?, ?> extras) {
    }

    @Override
    public void debug(String message, Object... args) {
    }

    @Override
    public void write(byte[] data) {
    }

    @Override
    public void setHeaderType(HeaderType headerType) {
    }

    @Override
    public void warnEvent(String message, Map<?, ?> extras) {
    }
}
