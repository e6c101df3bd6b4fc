/*
 * Static factory that builds a FileSystemException naming the given file and returns it without
 * throwing.
 */
package kotlin.io.path;

import java.nio.file.FileSystemException;

public final class eighteensvgespfrm_2 {
    public static FileSystemException eighteenzyccwung(String file) {
        return new FileSystemException(file);
    }
}
