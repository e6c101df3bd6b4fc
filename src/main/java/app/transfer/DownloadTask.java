/*
 * Mutable record of one download: source URL, file name and target file, plus byte counters and a
 * resume flag updated through setters.
 */
package app.transfer;

import java.io.File;

/**
 * 下载任务
 */
public class DownloadTask {

    public String url;
    public String fileName;
    /**
     * 目标文件
     */
    public File targetFile;
    /**
     * 当前已下载大小
     */
    public long downloadedBytes;
    /**
     * 文件总大小
     */
    public long totalBytes;
    /**
     * 是否断点续传
     */
    public boolean resumable;

    /**
     * Leaves every field at its Java default: null references, zero counters and resumable false.
     */
    public DownloadTask() {
    }

    public File getTargetFile() {
        return targetFile;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setResumable(boolean resumable) {
        this.resumable = resumable;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Sets only the identity fields; both byte counters stay zero and resumable false until their
     * setters run.
     */
    public DownloadTask(String url, String fileName, File targetFile) {
        this.url = url;
        this.fileName = fileName;
        this.targetFile = targetFile;
    }
}
