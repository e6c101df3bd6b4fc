/*
 * Computes the MD5 digest of a file's contents by reading it in 1024-byte chunks and formatting
 * the digest as lowercase hex.
 */
package app.hash;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHasher {
    public static String computeFileMd5(File file) throws NoSuchAlgorithmException, IOException {
        // Directories and missing paths return null instead of throwing, so callers must handle a
        // null result.
        if (!file.isFile()) {
            return null;
        }
        byte[] buffer = new byte[1024];
        int length;
        MessageDigest digester = MessageDigest.getInstance("MD5");
        FileInputStream inputStream = new FileInputStream(file);
        while (true) {
            int read = inputStream.read(buffer, 0, 1024);
            length = read;
            if (read == -1) {
                break;
            }
            digester.update(buffer, 0, length);
        }
        inputStream.close();
        // Signum 1 makes the digest a non-negative number. %032x left-pads with zeros, so a digest
        // with leading zero bytes still yields 32 characters.
        return String.format("%032x", new BigInteger(1, digester.digest()));
    }
}
