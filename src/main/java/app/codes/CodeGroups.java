/*
 * Groups integer scene codes in a nested static class, so callers refer to them as
 * CodeGroups.SceneCodes.
 */
package app.codes;

public class CodeGroups {
    public static class SceneCodes {
        public static final int CODE_13 = 13;
        public static final int CODE_1 = 1;
        public static final int CODE_24 = 24;
        public static final int CODE_28 = 28;
        public static final int CODE_36 = 36;
    }
}
