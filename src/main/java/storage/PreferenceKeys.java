/*
 * Hashes any key to 32 hex characters; a null key is hashed as the text null.
 */
package storage;

import org.apache.commons.codec.digest.DigestUtils;

/** Turns a preference key into its stored form (MD5 hex), so keys holding ids are not stored plainly. */
public class PreferenceKeys {
    public static String encode(String key) {
        return DigestUtils.md5Hex(String.valueOf(key));
    }
}
