// Stands in for the navigation SDK's (obfuscated) storage of the brief voice pack: its base
// directory under the app's files directory.
package y3;

import android.content.Context;

import java.io.File;

public class BriefStorage {

    private File baseDir;

    public void init(String dir, Context context) {
        baseDir = dir != null ? new File(dir) : new File(context.getFilesDir(), "navi");
        baseDir.mkdirs();
    }

    public String getBaseDir() {
        return baseDir.getAbsolutePath();
    }
}
