/*
 * Builds a NoSuchFileException from a file, an other file and a reason, and returns it without
 * throwing.
 */
package kotlin.io.path;

import java.nio.file.NoSuchFileException;

public final class q_2 {
    public static NoSuchFileException eighteenzyccwung(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }
}
