/*
 * Builds paths for model files under an SDK folder inside the app's private files directory, and
 * copies bundled assets there. initBaseDir must run first. Until then baseDir is empty, and each
 * path getter returns a relative path such as VDRSDK/train_model4.model.
 */
package locsdk.vdr;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class VdrFileUtils {

    public static String baseDir = "";

    public static void initBaseDir(Context context) {
        File dir = context.getFilesDir();
        if (dir != null) {
            // The trailing separator lets getSdkDir append its folder name directly.
            baseDir = dir.getAbsolutePath() + File.separator;

            File sdkDir = new File(getSdkDir());
            if (!sdkDir.exists()) {
                sdkDir.mkdirs();
            }
        }

        new StringBuilder().append("base dir ").append(baseDir);
    }

    public static String getSdkDir() {
        return baseDir + "VDRSDK" + File.separator;
    }

    public static String getTrainModelPath() {
        return getSdkDir() + "train_model4.model";
    }

    // TCN 模型
    public static String getTcnModelPath() {
        return getSdkDir() + "tcn_dnn_v1.model";
    }

    // TCN XGB模型
    public static String getTcnXgbModelPath() {
        return getSdkDir() + "tcn_xgb_v1.model";
    }

    public static String getElevatedRoadModelPath() {
        return getSdkDir() + "elevated_road_detection.model";
    }

    //---------拷贝assets---------
    public static void copyAssets(Context context, String sourceFolder, String destFolder) {
        // Copies only the direct entries of the asset folder, overwriting destination files of the
        // same name. Any exception ends the copy silently: files already copied stay in place, and
        // the rest are not copied.
        try {
            String[] fileNames = context.getAssets().list(sourceFolder);

            if (fileNames == null || (fileNames.length <= 0)) {
                return;
            }

            File dir = new File(destFolder);
            dir.mkdirs();
            // Each read may fill only part of the 1 KB buffer, so each write uses the length that
            // read returned.
            byte[] buffer = new byte[1024];
            int length = 0;

            for (String fileName : fileNames) {
                if (TextUtils.isEmpty(fileName)) {
                    continue;
                }
                // Asset paths are relative to the assets root, so the source path joins the folder
                // and the file name.
                File sourceFile = new File(sourceFolder, fileName);
                File destFile = new File(destFolder, fileName);
                InputStream is = context.getAssets().open(sourceFile.getPath());
                FileOutputStream fos = new FileOutputStream(destFile);
                while (true) {
                    if ((length = is.read(buffer)) == -1) {
                        break;
                    }
                    fos.write(buffer, 0, length);
                }
                fos.flush();
                is.close();
                fos.close();
            }
        } catch (Exception e) {

            return;
        }
    }

    /**
     * Also creates any missing parent folders. An existing path is left as it is, even if it is a
     * file.
     */
    public static void ensureDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static boolean fileExists(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        return false;
    }
}
