/*
 * Builds a FileSystemException from a file, an other file and a reason, and returns it without
 * throwing.
 */
package kotlin.io.path;

import java.nio.file.FileSystemException;

public final class r_2 {
    public static FileSystemException eighteenzyccwung(String file, String other, String reason) {
        return new FileSystemException(file, other, reason);
    }
}
