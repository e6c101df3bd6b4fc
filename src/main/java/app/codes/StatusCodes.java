/*
 * Holds five integer status codes and a test for whether a value is one of them.
 */
package app.codes;

public class StatusCodes {
    public static final int CODE_134 = 134;
    public static final int CODE_183 = 183;
    public static final int CODE_133 = 133;
    public static final int CODE_408 = 408;
    public static final int CODE_194 = 194;

    /**
     * Returns true only for exactly the five listed values. For example, 408 passes, while 200 and
     * 0 fail.
     */
    public static boolean isKnownCode(int code) {
        return code == CODE_134 || code == CODE_133 || code == CODE_183 || code == CODE_408 || code == CODE_194;
    }
}
