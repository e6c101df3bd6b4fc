/*
 * Matches file names against patterns: shell-style wildcards in one pass with backtracking, or
 * Java regular expressions, where a bad pattern counts as no match.
 */
package app.log;

/**
 * Text helpers of the file utilities.
 */
public class TextUtils {

    /**
     * Whether the whole name matches a wildcard pattern: '*' stands for any run of characters, '?' for one.
     */
    public static boolean matchesWildcard(String name, String pattern) {
        if (name == null || pattern == null) {
            return false;
        }
        int n = 0, p = 0, star = -1, mark = 0;
        while (n < name.length()) {
            if (p < pattern.length() && (pattern.charAt(p) == '?' || pattern.charAt(p) == name.charAt(n))) {
                n++;
                p++;
            } else if (p < pattern.length() && pattern.charAt(p) == '*') {
                // Remember where the star is and how far the name had got, then first let the star
                // match nothing.
                star = p++;
                mark = n;
            } else if (star >= 0) {
                // On a mismatch after a star, the star takes one more character and the rest is
                // retried: name abcd with pattern a*d tries d against b, then c, then d.
                p = star + 1;
                n = ++mark;
            } else {
                return false;
            }
        }
        // Trailing stars may match an empty rest, so abc still matches abc*.
        while (p < pattern.length() && pattern.charAt(p) == '*') {
            p++;
        }
        return p == pattern.length();
    }

    /**
     * Whether the whole name matches the regex; a pattern that is no valid regex (such as "*.log") matches nothing.
     */
    public static boolean matchesRegex(String name, String regex) {
        try {
            return name.matches(regex);
        } catch (java.util.regex.PatternSyntaxException e) {
            return false;
        }
    }
}
