/*
 * MediaProvider is registered under the authority "media.test" and answers every query with one
 * fixed row, so IOUtil.getFilePath can resolve a content uri without a real media store. The test
 * writes a temp file and reads it back, then resolves both a content uri and a file uri. Finally
 * it writes through the content resolver into a ByteArrayOutputStream that the shadow resolver
 * hands out for one uri.
 */
package com.didi.sdk.tools.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saves bytes to a file and to a content uri, reads its text back, and finds a content uri's file through its "_data" column. */
@RunWith(RobolectricTestRunner.class)
public class IOUtilTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Public and static, so Robolectric can create it through a no-argument constructor.
     */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores its arguments, so any uri under the authority, such as images/1, yields the
         * single row whose "_data" is /sdcard/DCIM/photo.jpg.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"_id", "_display_name", "_data"});
            c.addRow(new Object[] {1, "photo.jpg", "/sdcard/DCIM/photo.jpg"});
            return c;
        }
        /**
         * The other operations do nothing and return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void savesReadsAndResolvesPaths() throws Exception {
        File f = new File(tmp.getRoot(), "note.txt");
        assertTrue(IOUtil.IOUtilFile.writeBytesToFile(" hello \n".getBytes(), f.getPath()));
        // " hello \n" comes back as "hello", so leading and trailing whitespace, the newline
        // included, is dropped between the write and the read.
        assertEquals("hello", IOUtil.readFileText(f.getPath()));
        Robolectric.setupContentProvider(MediaProvider.class, "media.test");
        assertEquals("/sdcard/DCIM/photo.jpg",
                IOUtil.getFilePath(RuntimeEnvironment.getApplication(), Uri.parse("content://media.test/images/1")));
        // A file uri resolves straight to its path.
        assertEquals("/x/y.txt", IOUtil.getFilePath(RuntimeEnvironment.getApplication(), Uri.fromFile(new File("/x/y.txt"))));
        Uri saved = Uri.parse("content://media.test/images/2");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // registerOutputStream makes the shadow resolver return out when that uri is opened for
        // writing, so the written bytes land in memory.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(saved, out);
        IOUtil.IOUtilFile.writeBytesToUri(saved, "photo".getBytes());
        assertEquals("photo", out.toString());
    }
}
