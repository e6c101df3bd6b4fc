/*
 * Static helpers for log file housekeeping: measuring directory trees, deleting files by list,
 * pattern, age or recursion, copying and saving streams, and closing I/O objects while printing
 * and swallowing IOException. The size walkers collectSizes and buildFileTree first stack one list
 * per depth with the deepest list on top. They then pop the stack, so each entry in the deepest
 * popped layer is measured by getTotalSize and each shallower directory sums the cached sizes of
 * its direct children. The bulk deleters gather every path into a deque whose head order puts
 * descendants before ancestors, then pass each path to a per-file step. The only static fields are
 * constants, so the methods share no changing state.
 */
package app.log;

import android.annotation.TargetApi;
import android.net.LocalSocket;
import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.system.StructStat;

import androidx.annotation.RequiresApi;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.net.Socket;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.tree.FileNode;

public class FileUtils {
    /**
     * Unix-style separator used by getParentPath and containsPathSeparator; resolvePath leaves
     * joining to File instead.
     */
    public static final String SEPARATOR = "/";

    //递归遍历指定levels层的子目录 得到所有文件的大小(包括文件夹)
    @TargetApi(9)
    public static Map<File, Long> collectSizes(File targetFile, int levels) {
        // Returns a size for every entry within levels layers below targetFile, but not for
        // targetFile itself. Example with levels 2, a directory A holding x (10 bytes) and y (20),
        // and a file b (5): the lists [A,b] and [x,y] are stacked, [x,y] is popped first and
        // measured as 10 and 20, then A sums its children to 30 and b keeps 5. The map order is
        // therefore x, y, A, b.
        Map<File, Long> fileLengths = new LinkedHashMap<>();
        Deque<List<File>> deque = new LinkedList<>();
        List<File> rootPathList = new ArrayList<>();
        // An unreadable or empty targetFile yields an empty map before any work; levels of zero or
        // less also yields an empty map, since nothing is stacked.
        File[] rootArray = targetFile.listFiles();
        if (rootArray != null && rootArray.length > 0) {
            rootPathList.addAll(Arrays.asList(rootArray));
        } else {
            return fileLengths;
        }
        if (levels > 0) {
            deque.push(rootPathList);
        }
        // Pre-decrement makes the loop run at most levels-1 times, so at most levels lists are
        // stacked, the root's children included; levels 1 measures only the root's children.
        int temp = levels;
        while (--temp > 0) {
            List<File> peek = deque.peek();
            if (peek == null) {
                break;
            }
            List<File> subFiles = new ArrayList<>();
            for (File file : peek) {
                if (file.isDirectory()) {
                    File[] filesArr = file.listFiles();
                    if (filesArr == null || filesArr.length <= 0) {
                        continue;
                    }
                    subFiles.addAll(Arrays.asList(filesArr));
                }
            }
            // Stops early when a layer holds no directory content, so the top of the stack may be
            // shallower than levels.
            if (subFiles.isEmpty()) {
                break;
            }
            deque.push(subFiles);
        }
        Map<File, Long> tmpFileCacheMap = new HashMap<>();
        // floor counts down with each popped layer, so the first pop always takes the getTotalSize
        // path, even when the stack stopped short of levels.
        int floor = levels;
        while (!deque.isEmpty()) {
            List<File> parentList = deque.pop();
            for (File ele : parentList) {
                long fileSize;
                if (floor == levels) {
                    fileSize = getTotalSize(ele);
                } else if (ele.isDirectory()) {
                    File[] fileArr = ele.listFiles();
                    long tmpSize = 0;
                    if (fileArr != null) {
                        for (File tmpFile : fileArr) {
                            Long tmpLen = tmpFileCacheMap.get(tmpFile);
                            tmpSize += tmpLen == null ? 0 : tmpLen;
                        }
                    }
                    fileSize = tmpSize;
                } else {
                    fileSize = ele.length();
                }
                // The HashMap serves child lookups for the next layer up, and the LinkedHashMap is
                // the ordered result.
                tmpFileCacheMap.put(ele, fileSize);
                fileLengths.put(ele, fileSize);
            }
            floor--;
        }
        return fileLengths;
    }

    public static String getParentPath(String filePath) {
        // Returns everything before the last '/': "/data/log/a.txt" gives "/data/log" and "/a"
        // gives an empty string; a path without '/' makes lastIndexOf return -1, and substring
        // then throws StringIndexOutOfBoundsException.
        return filePath.substring(0, filePath.lastIndexOf(SEPARATOR));
    }

    /**
     * 将多级路径依次拼接为文件对象
     */
    public static File resolvePath(File parent, String... pathArr) {
        // With a null parent the first segment starts a path of its own. Example: resolvePath(dir,
        // "a", "b") returns dir/a/b; with no segments the parent itself, possibly null, is
        // returned.
        File parentFile = parent;
        for (String item : pathArr) { // 将文件路径拆解为一级一级文件对象
            File targetFile;
            if (parentFile == null) {
                targetFile = new File(item);
            } else {
                targetFile = new File(parentFile, item);
            }
            parentFile = targetFile;
        }
        return parentFile;
    }

    //递归构建树形目录(包含文件大小)
    @TargetApi(9)
    public static FileNode buildFileTree(File srcFile, int levels) {
        // A plain file becomes a leaf sized by length(). Directories go through the layered walk
        // below, which, unlike collectSizes, includes srcFile itself as layer 0 and stores sizes
        // and parent links on FileNode objects instead of returning a map.
        if (!srcFile.isDirectory()) {
            FileNode fileNode = new FileNode(srcFile, false);
            fileNode.setSize(srcFile.length());
            return fileNode;
        }
        FileNode fileNode = new FileNode(srcFile, true);
        Deque<List<FileNode>> deque = new LinkedList<>();
        List<FileNode> rootPathList = new ArrayList<>();
        rootPathList.add(fileNode);
        if (levels > 0) {
            deque.push(rootPathList);
        }
        int temp = levels;
        // Post-decrement runs the expansion up to levels times, stacking up to levels+1 lists.
        // Example with levels 1: [root] and the root's children are stacked, the children are
        // measured with getTotalSize, then root sums them. With levels 0 nothing is stacked, and
        // the root comes back without children or a size being set.
        while (temp-- > 0) {
            List<FileNode> peek = deque.peek();
            if (peek == null) {
                break;
            }
            List<FileNode> subFiles = new ArrayList<>();
            for (FileNode nodeFile : peek) {
                File file = nodeFile.getFile();
                if (file.isDirectory()) {
                    File[] fileArr = file.listFiles();
                    List<FileNode> fileNodeList = new ArrayList<>();
                    if (fileArr != null) {
                        for (File item : fileArr) {
                            FileNode targetNode = new FileNode(item, item.isDirectory());
                            targetNode.setParent(nodeFile); // 设置父节点
                            fileNodeList.add(targetNode);
                        }
                    }
                    // Each expanded directory gets a child list, which is empty when listFiles
                    // fails or finds nothing; nodes in the deepest stacked layer are not expanded,
                    // so no children are set on them here.
                    nodeFile.setChildren(fileNodeList);
                    subFiles.addAll(fileNodeList);
                }
            }
            if (subFiles.isEmpty()) {
                break;
            }
            deque.push(subFiles);
        }

        Map<File, Long> fileCacheMap = new HashMap<>();
        int floor = levels;
        while (!deque.isEmpty()) {
            List<FileNode> parentList = deque.pop();
            for (FileNode ele : parentList) {
                File file = ele.getFile();
                long fileSize;
                // Same bottom-up sizing as collectSizes: the first popped layer uses getTotalSize,
                // and upper directories sum cached child sizes, where a child absent from the
                // cache adds 0.
                if (floor == levels) {
                    fileSize = getTotalSize(file);
                } else if (file.isDirectory()) {
                    File[] fileArr = file.listFiles();
                    long tmpSize = 0;
                    if (fileArr != null) {
                        for (File tmpFile : fileArr) {
                            Long tmpLen = fileCacheMap.get(tmpFile);
                            tmpSize += tmpLen == null ? 0 : tmpLen;
                        }
                    }
                    fileSize = tmpSize;
                } else {
                    fileSize = file.length();
                }
                ele.setSize(fileSize);
                fileCacheMap.put(file, fileSize);
            }
            floor--;
        }
        return fileNode;
    }

    /**
     * The result of delete() is dropped, so callers cannot tell whether the file went away.
     */
    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Returns true when there is nothing to delete (null or absent); otherwise returns the result
     * of delete(), which is false for a non-empty directory.
     */
    public static boolean deleteIfExists(File file) {
        if (file != null && file.exists()) {
            return file.delete();
        }
        return true;
    }

    /**
     * The close helpers in this class share one shape: null is ignored, and an IOException is
     * printed and swallowed, so they can sit in finally blocks without replacing an earlier
     * exception.
     */
    public static void closeChannel(FileChannel channel) {
        try {
            if (channel != null) {
                channel.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void closeOutputStream(OutputStream outputStream) {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void closeInputStream(InputStream inputStream) {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static void closeRandomAccessFile(RandomAccessFile file) {
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void closeReader(Reader reader) {
        try {
            if (reader != null) {
                reader.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用文件(夹)路径通配符匹配
     */
    @TargetApi(9)
    public static void deleteByWildcard(List<File> delPathList) {
        if (delPathList == null || delPathList.isEmpty()) {
            return;
        }
        for (File ele : delPathList) {
            File parentFile = ele.getParentFile();
            if (parentFile == null) {
                continue;
            }
            final String pattern = ele.getName();
            File[] matchesFiles = parentFile.listFiles(new FileFilter() {
                @Override
                public boolean accept(File eleFile) {
                    // 先按正则匹配，再按通配符匹配
                    String tmpFileName = eleFile.getName();
                    return TextUtils.matchesRegex(tmpFileName, pattern) ||
                            TextUtils.matchesWildcard(tmpFileName, pattern);
                }
            });
            if (matchesFiles == null || matchesFiles.length <= 0) {
                continue;
            }
            for (File item : matchesFiles) {
                deleteRecursively(item);
            }
        }

    }

    /**
     * 删除目录及其下所有文件和子目录
     *
     * @param delDirs 待删除目录
     */
    @TargetApi(9)
    public static void deleteAllPaths(List<File> delDirs) {
        // Iterative depth-first walk: each popped path goes onto innerDeque's head, and its
        // children are popped later, so every descendant ends up ahead of its ancestors. Example:
        // directory D holding f gives innerDeque [f, D], so f is deleted before D, and File.delete
        // can succeed on the then-empty directory.
        if (delDirs == null || delDirs.isEmpty()) {
            return;
        }
        for (File delFile : delDirs) {
            if (!delFile.exists()) {
                continue;
            }
            Deque<File> cacheDeque = new LinkedList<>();
            Deque<File> innerDeque = new LinkedList<>();
            cacheDeque.push(delFile);
            while (!cacheDeque.isEmpty()) {
                File ele = cacheDeque.pop();
                innerDeque.push(ele);
                if (!ele.isDirectory()) {
                    continue;
                }
                File[] tmpArr = ele.listFiles();
                if (tmpArr != null && tmpArr.length > 0) {
                    for (File tmp : tmpArr) {
                        cacheDeque.push(tmp);
                    }
                }
            }
            // The delete() results are ignored; a directory whose children could not be removed
            // simply stays.
            Iterator<File> iterator = innerDeque.iterator();
            while (iterator.hasNext()) {
                File prev = iterator.next();
                prev.delete();
                iterator.remove();
            }
        }
    }

    /**
     * 删除超用(最近时间未使用)文件
     *
     * @param delDirs 待删除文件(夹)
     */
    @TargetApi(9)
    public static void deleteAgedFiles(List<File> delDirs, long ageTime) {
        // Same descendant-first ordering as deleteAllPaths, but each path goes through
        // deleteIfAgeInRange; a directory can only be deleted once all of its contents were
        // removed as well.
        if (delDirs == null || delDirs.isEmpty()) {
            return;
        }
        for (File delFile : delDirs) {
            if (!delFile.exists()) {
                continue;
            }
            Deque<File> cacheDeque = new LinkedList<>();
            Deque<File> innerDeque = new LinkedList<>();
            cacheDeque.push(delFile);
            while (!cacheDeque.isEmpty()) {
                File ele = cacheDeque.pop();
                innerDeque.push(ele);
                if (!ele.isDirectory()) {
                    continue;
                }
                File[] tmpArr = ele.listFiles();
                if (tmpArr != null && tmpArr.length > 0) {
                    for (File tmp : tmpArr) {
                        cacheDeque.push(tmp);
                    }
                }
            }
            Iterator<File> iterator = innerDeque.iterator();
            while (iterator.hasNext()) {
                File prev = iterator.next();
                deleteIfAgeInRange(prev, ageTime);
                iterator.remove();
            }
        }
    }

    @TargetApi(9)
    public static void deleteExpiredFiles(List<File> delDirs, long lastModifyTime) {
        // Same walk as deleteAllPaths, filtering each path through deleteIfOlder, with
        // lastModifyTime acting as a maximum age in milliseconds, not as a timestamp.
        if (delDirs == null || delDirs.isEmpty()) {
            return;
        }
        for (File delFile : delDirs) {
            if (!delFile.exists()) {
                continue;
            }
            Deque<File> cacheDeque = new LinkedList<>();
            Deque<File> innerDeque = new LinkedList<>();
            cacheDeque.push(delFile);
            while (!cacheDeque.isEmpty()) {
                File ele = cacheDeque.pop();
                innerDeque.push(ele);
                if (!ele.isDirectory()) {
                    continue;
                }
                File[] tmpArr = ele.listFiles();
                if (tmpArr != null && tmpArr.length > 0) {
                    for (File tmp : tmpArr) {
                        cacheDeque.push(tmp);
                    }
                }
            }
            Iterator<File> iterator = innerDeque.iterator();
            while (iterator.hasNext()) {
                File prev = iterator.next();
                deleteIfOlder(prev, lastModifyTime);
                iterator.remove();
            }
        }
    }

    /**
     * 删除过期文件判断
     */
    public static void deleteIfOlder(File file, long lastModifyTime) {
        // lastModified() gives 0 for missing files or I/O errors, and such files are kept.
        // Example: with lastModifyTime of 7 days (604800000 ms), a file changed 8 days ago
        // (691200000 ms) is deleted; a future timestamp gives a negative difference, which is
        // below any positive threshold.
        long modifyTime = file.lastModified();
        if (modifyTime <= 0) {
            return;
        }
        long nowTime = System.currentTimeMillis();
        long timeDiff = nowTime - modifyTime;
        if (timeDiff >= lastModifyTime) {
            file.delete();
        }
    }

    public static void deleteIfAgeInRange(File file, long ageTime) {
        long modifyTime = file.lastModified();
        if (modifyTime <= 0) {
            return;
        }
        long nowTime = System.currentTimeMillis();
        // st_atime is in seconds, so it is scaled to milliseconds; the -1 failure value becomes
        // -1000 and falls through the check that follows.
        long lastAccessTime = FileStats.getLastAccessTime(file.getAbsolutePath()) * 1000;
        // 获取访问时间失败(-1)时使用修改时间
        if (lastAccessTime <= 0) {
            lastAccessTime = modifyTime;
        }
        // 选用系统(last access)和(last modified)较大的时间 作为文件使用时间
        long lastDiff = Math.max(modifyTime, lastAccessTime);
        // abs() treats a time in the future the same as one equally far in the past.
        long timeDiff = Math.abs(nowTime - lastDiff);
        if (timeDiff >= ageTime) {
            // Example with ageTime of 30 days: a file last used 40 days ago is deleted, while one
            // last used 4 years ago exceeds the 1095-day cap and is kept.
            if (timeDiff <= TimeUnit.DAYS.toMillis(1095)) { // 3年
                file.delete();
            }
        }
    }

    /**
     * 递归删除文件和目录
     *
     * @param file File 要删除的根目录
     */
    public static boolean deleteRecursively(File file) {
        // null or a missing path counts as success. A directory is emptied depth-first, and the
        // first child that fails stops the walk and returns false, leaving later siblings and the
        // directory in place. An existing path that is neither a file nor a directory returns true
        // untouched.
        boolean deleteResult = true;
        if (file != null && file.exists()) {
            // 判断是否待删除目录是否存在
            if (file.isFile()) {
                return file.delete();
            } else if (file.isDirectory()) {
                // 获取目录下的子文件和目录列表
                File files[] = file.listFiles();
                if (files == null || files.length == 0) {
                    deleteResult = file.delete();
                } else {
                    // 递归删除，任一失败即返回
                    for (int i = 0; i < files.length; i++) {
                        if (!deleteRecursively(files[i])) {
                            return false;
                        }
                    }
                    deleteResult = file.delete();
                }
            }
        }
        return deleteResult;
    }

    /**
     * 获取文件(夹)总大小
     *
     * @param fileOrDir 文件或目录
     * @return file(dir) total size
     */
    @TargetApi(9)
    public static long getTotalSize(File fileOrDir) {
        // Directories contribute no bytes of their own; only non-directory lengths are summed over
        // an iterative walk. Unreadable folders (listFiles null) are skipped, any exception is
        // printed and the total so far is returned, and a missing path gives 0.
        long totalSize = 0;
        try {
            if (!fileOrDir.exists()) {
                fileOrDir.toString();
                return 0;
            }
            if (!fileOrDir.isDirectory()) {
                return fileOrDir.length();
            }
            Deque<File> folders = new LinkedList<File>();
            folders.push(fileOrDir);
            while (!folders.isEmpty()) {
                File currentFolder = folders.pop();
                File[] files = currentFolder.listFiles();
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    if (!file.isDirectory()) {
                        totalSize += file.length();
                    } else {
                        folders.push(file);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalSize;
    }

    public static void closeLocalSocket(LocalSocket localSocket) {
        try {
            if (localSocket != null) {
                localSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void closeSocket(Socket socket) {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Read chunk for saveStream: 10 * 1024 = 10240 bytes, separate from ReportKeys.BUFFER_SIZE.
     */
    private static final int BUFFER_SIZE = 10 * 1024; // buffer size

    /**
     * 存储文件（流）到目标路径
     *
     * @param ins      待写入流
     * @param savePath 写入文件位置
     */
    public static void saveStream(InputStream ins, String savePath) {
        // Overwrites savePath and copies until read returns -1, flushing each chunk; after a
        // failure the partial file stays. ins is closed here too, so the caller must not reuse it.
        BufferedInputStream bInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            bInputStream = new BufferedInputStream(ins);
            fileOutputStream = new FileOutputStream(savePath);
            int len = bInputStream.read(buffer, 0, BUFFER_SIZE);
            while (len != -1) {
                fileOutputStream.write(buffer, 0, len);
                fileOutputStream.flush();
                len = bInputStream.read(buffer, 0, BUFFER_SIZE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeOutputStream(fileOutputStream);
            closeInputStream(bInputStream);
            closeInputStream(ins);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static class FileStats {
        /**
         * Returns the last access time in seconds since the epoch from stat(2), or -1 when the
         * call fails, for example on a missing path; Os.stat needs API 21, as the annotation
         * states.
         */
        public static long getLastAccessTime(String filePath) {
            try {
                StructStat stat = Os.stat(filePath);
                return stat.st_atime;
            } catch (ErrnoException e) {
                return -1;
            }
        }
    }

    public static void copyFile(File fromFile, File toFile) {

        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        FileChannel fromChannel = null;
        FileChannel toChannel = null;
        try {
            // createNewFile only runs for a missing target; FileOutputStream truncates an existing
            // one before the channel transfer, which starts at offset 0 and asks for the source's
            // full size. Exceptions are printed, so the copy can end partial.
            if (!toFile.exists()) {
                toFile.createNewFile();
            }

            fileInputStream = new FileInputStream(fromFile);
            fileOutputStream = new FileOutputStream(toFile);

            fromChannel = fileInputStream.getChannel();
            toChannel = fileOutputStream.getChannel();

            fromChannel.transferTo(0, fromChannel.size(), toChannel);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeOutputStream(fileOutputStream);
            closeInputStream(fileInputStream);
            closeChannel(fromChannel);
            closeChannel(toChannel);
        }
    }

    public static boolean containsPathSeparator(String value) {
        // True if value has '/' or a backslash, e.g. "dir/x" or a\b.log.
        return value.contains(SEPARATOR) || value.contains("\\");
    }

}
