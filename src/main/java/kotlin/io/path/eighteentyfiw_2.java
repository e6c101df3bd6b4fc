/*
 * Static factory that returns, rather than throws, a FileSystemLoopException for the given file
 * path.
 */
package kotlin.io.path;

import java.nio.file.FileSystemLoopException;

public final class eighteentyfiw_2 {
    public static FileSystemLoopException eighteenzyccwung(String file) {
        return new FileSystemLoopException(file);
    }
}
