/*
 * Keeps a compact voice package on local storage and downloads it again when the file is missing
 * or its MD5 differs from the expected one. The constructor gets the URL, file name and expected
 * MD5 from NaviConfigUtils, passing the field defaults in, then builds the directory chain and the
 * static file path. checkAndDownload reads that path, so a constructor must have run before it is
 * called. The download reports its outcome only through log lines from an anonymous callback.
 */
package navi;

import android.content.Context;

import com.didi.hawaii.log.HWLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.codec.digest.DigestUtils;

public class BriefVoicePackage {

    public final String pkgName = "BriefVoicePkgProc";
    public boolean isDownloading = false;
    public boolean isReady = false;

    // 精简版语音包 下载路径
    public String downloadUrl = "https://s.brief.example/P1QOCO?suffix=.zip";
    // 精简版语音包 文件名
    public String fileName = "brief_pkg.dat";
    // 精简版语音包 MD5
    public String expectedMd5 = "9ac33d190780d6fad98f9a2adaf4837a";

    public y3.BriefStorage storage;
    public String briefInfoDir;
    public String pkgDatDir;
    public final String pkgDatKey = "pkgDat";
    /**
     * Static and reassigned by every constructor call, so it holds the path built by the most
     * recently created instance.
     */
    public static String pkgDirPath;

    public BriefVoicePackage(Context ctx) {
        downloadUrl = com.didi.hawiinav.common.utils.NaviConfigUtils.getBriefVoiceUrl(downloadUrl);
        fileName = com.didi.hawiinav.common.utils.NaviConfigUtils.getBriefVoiceFileName(fileName);
        expectedMd5 = com.didi.hawiinav.common.utils.NaviConfigUtils.getBriefVoiceMd5(expectedMd5);

        storage = new y3.BriefStorage();
        // The storage must be initialised before getBaseDir is read on the next line.
        storage.init(null, ctx.getApplicationContext());
        briefInfoDir = storage.getBaseDir() + File.separator + "briefInfo";
        pkgDatDir = briefInfoDir + File.separator + pkgDatKey;
        // For example, with a base dir "base" and the default name this gives
        // base/briefInfo/pkgDat/brief_pkg.dat.
        pkgDirPath = pkgDatDir + File.separator + fileName;
    }

    /**
     * 判断精简语音文件是否存在，存在则进行md5校验，无效下载文件
     */
    public void checkAndDownload(){
        File file = new File(pkgDirPath);
        if(file.exists()){
            // Try-with-resources closes the stream on every path, including the early return on a
            // match.
            try (FileInputStream fis = new FileInputStream(file)) {
                String md5Hex = DigestUtils.md5Hex(fis);
                // Plain string equality, so the hex digest and expectedMd5 must agree in letter
                // case as well as digits.
                if(md5Hex.equals(expectedMd5)){
                    HWLog.info(pkgName, "briefVoicePkg exist");
                    return;
                }else{
                    HWLog.info(pkgName, "downloadBriefVoicePkg md5 not equal start download");
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A read failure returns without downloading, so an unreadable existing file is
                // left in place.
                return;
            }
        }else{
            HWLog.info(pkgName, pkgDirPath + "briefVoicePkg not exist");
        }
        // 下载精简版语音包
        BriefVoiceDownloader downloader = new BriefVoiceDownloader();
        BriefVoiceDownloader.DownloadCallback callback = new BriefVoiceDownloader.DownloadCallback() {
            @Override
            public void onDownloadSuccess() {
                HWLog.info(pkgName, "briefvocie downLoad success");
            }

            @Override
            public void onDecompressSuccess(String ttsFilePath) {
                HWLog.info(pkgName, "briefvocie onDecompressSuccess");
            }

            @Override
            public void onDecompressFailed(Exception e) {
                HWLog.info(pkgName, "briefvocie onDecompress failed" + e);
            }

            @Override
            public void onDownloadFailed() {
                HWLog.info(pkgName, "briefvocie downLoad failed");
            }
        };
        // The archive goes under briefInfoDir and its contents under pkgDatDir, the directory that
        // holds pkgDirPath.
        downloader.download(downloadUrl, briefInfoDir, pkgDatDir, callback);
    }

}
