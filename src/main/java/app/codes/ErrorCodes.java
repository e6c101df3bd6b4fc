/*
 * Integer result codes collected as named constants: the negatives -1 to -9, plus 1 and 0. Callers
 * compare against the names instead of bare literals.
 */
package app.codes;

public class ErrorCodes {
    public static final int ERROR_MINUS_1 = -1;
    public static final int ERROR_MINUS_3 = -3;
    public static final int ERROR_MINUS_4 = -4;
    public static final int ERROR_MINUS_5 = -5;
    public static final int ERROR_MINUS_6 = -6;
    public static final int ERROR_MINUS_7 = -7;
    public static final int ERROR_MINUS_8 = -8;
    public static final int ERROR_MINUS_9 = -9;
    public static final int ERROR_MINUS_2 = -2;
    public static final int ERROR_ONE = 1;
    public static final int ERROR_ZERO = 0;
}
