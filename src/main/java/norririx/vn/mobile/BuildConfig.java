package norririx.vn.mobile;

/** The build's constants (the Android build generates this class; this build writes it): a release build. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "norririx.vn.mobile";
    /** The app's own debug switch: debug logging of the ad engine. */
    public static final boolean build_debug = false;

    private BuildConfig() {}
}
