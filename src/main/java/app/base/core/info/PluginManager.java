package app.base.core.info;

import android.content.Context;

/**
 * Holds the application context for the app's plug-in parts; the application initialises it at
 * start.
 */
public class PluginManager {

    private static volatile PluginManager instance;
    private Context context;

    public static PluginManager getInstance() {
        if (instance == null) {
            synchronized (PluginManager.class) {
                if (instance == null) {
                    instance = new PluginManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
