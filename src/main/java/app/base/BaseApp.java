package app.base;

import androidx.multidex.MultiDexApplication;

import app.di.contracts.AppMarker;

/**
 * Base class for all Application classes inherited
 */
public abstract class BaseApp extends MultiDexApplication {

    /**
     * The session starts as null until setSession is called, so getSession can return null before
     * that point.
     */
    private AppMarker session;

    private String prefFileName = "My_PREF";

    /**
     * Returns [AppMarker] instance.
     */
    public final AppMarker  getSession() {
        return session;
    }

    /**
     * Assigns [AppMarker]
     */
    public final void setSession(AppMarker appMarker) {
        session = appMarker;
    }

    protected final void setPrefFileName(String string) {
        prefFileName = string;
    }

    /**
     * Gets the preference file name
     *
     * @return [String]
     */
    protected final String getPrefFileName() {
        return prefFileName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate replaces whatever setPrefFileName or the default set earlier with the package
        // name plus ".pref". A custom name therefore only lasts if it is set after this call runs.
        prefFileName = getPackageName() + ".pref";
    }
}
