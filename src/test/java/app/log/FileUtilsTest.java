/*
 * Builds a small tree in a temporary folder and runs FileUtils over it, checking sizes, trees,
 * copying and the delete helpers. Each step leaves the tree in the state the next step asserts on.
 */
package app.log;

import static org.junit.Assert.*;

import app.tree.FileNode;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sizes and trees, save and copy, wildcard, aged and recursive delete on a small folder. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes size zero bytes through saveStream and creates the parent folders first.
     */
    private File write(File f, int size) throws Exception {
        f.getParentFile().mkdirs();
        FileUtils.saveStream(new ByteArrayInputStream(new byte[size]), f.getPath());
        return f;
    }

    @Test
    public void sizesCopiesAndDeletes() throws Exception {
        File root = tmp.newFolder("root");
        write(new File(root, "a/x.log"), 10);
        File y = write(new File(root, "a/y.txt"), 20);
        write(new File(root, "b/c/z.log"), 5);

        // 10 + 20 + 5 = 35 bytes in total.
        assertEquals(35, FileUtils.getTotalSize(root));
        // To depth 2, folder a holds 10 + 20 = 30 bytes.
        Map<File, Long> sizes = FileUtils.collectSizes(root, 2);
        assertEquals(Long.valueOf(30), sizes.get(new File(root, "a")));
        FileNode tree = FileUtils.buildFileTree(root, 2);
        assertEquals(35, tree.getSize());
        // The root has two children, a and b, and root-level files such as the copy do not exist
        // yet.
        assertEquals(2, tree.getChildren().size());

        File copy = new File(root, "copy.txt");
        FileUtils.copyFile(y, copy);
        assertEquals(20, copy.length());

        // The wildcard deletes only the .log file in a, so y.txt survives.
        FileUtils.deleteByWildcard(Collections.singletonList(new File(root, "a/*.log")));
        assertFalse(new File(root, "a/x.log").exists());
        assertTrue(y.exists());

        // Setting y to one hour old puts it past the 60-second limit, so deleteExpiredFiles
        // removes it.
        assertTrue(y.setLastModified(System.currentTimeMillis() - 3_600_000L));
        FileUtils.deleteExpiredFiles(Collections.singletonList(new File(root, "a")), 60_000L);
        assertFalse(y.exists());
        // With an age limit of 0 the file counts as aged at once and is deleted.
        FileUtils.deleteAgedFiles(Collections.singletonList(copy), 0L);
        assertFalse(copy.exists());

        assertTrue(FileUtils.deleteRecursively(root));
        assertFalse(root.exists());
    }
}
