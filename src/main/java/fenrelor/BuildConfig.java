package fenrelor;

public final class BuildConfig {
    // Base Properties
    public static final String BUILD_TYPE = "release";
    public static final String VENDOR = "acme";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.didichuxing.security.ocr";
    public static final String VERSION_NAME = "1.9.3";
}
