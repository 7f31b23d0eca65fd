package dorlelor.app.com.yesmadamservices;

/**
 * Build constants of the debug build, in the form the Android build generates them.
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final int VERSION_CODE = 1;
}
