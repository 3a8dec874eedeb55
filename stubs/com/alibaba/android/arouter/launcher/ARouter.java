// Stand-in for arouter-api's ARouter (the real one finds routes by scanning the APK's dex files, which
// Robolectric has not): routes come from the project's ARouter$$Group$$<group> tables, loaded by group.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();
    private static Context appContext;
    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final Set<String> loadedGroups = new HashSet<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    private ARouter() {
    }

    public static void init(Application application) {
        appContext = application;
    }

    /**
     * Returns the router even before init has run, unlike the real ARouter, which throws until
     * then.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path, groupOf(path));
    }

    /** Fills the target's @Autowired fields from its intent, through the route table's autowired service. */
    public void inject(Object target) {
        AutowiredService autowired = (AutowiredService) build("/arouter/service/autowired").navigation();
        if (autowired != null) {
            autowired.autowire(target);
        }
    }

    /** The provider of the given type among the routes loaded so far and the router's own group. */
    public <T> T navigation(Class<? extends T> service) {
        // Searches only the router's own group and groups already loaded by earlier navigation;
        // the real ARouter finds a provider of any group from an index built at init.
        loadGroup("arouter");
        for (RouteMeta meta : routes.values()) {
            if (meta.getType() == RouteType.PROVIDER && service.isAssignableFrom(meta.getDestination())) {
                return service.cast(provider(meta));
            }
        }
        return null;
    }

    public Object navigation(Context context, Postcard postcard, int requestCode) {
        loadGroup(postcard.getGroup());
        RouteMeta meta = routes.get(postcard.getPath());
        if (meta == null) {
            // The real ARouter then hands the miss to a callback or degrade service; here it is
            // only logged and null returned.
            Log.w(TAG, "There is no route matched the path [" + postcard.getPath() + "]");
            return null;
        }
        if (meta.getType() == RouteType.PROVIDER) {
            return provider(meta);
        }
        Context from = context != null ? context : appContext;
        Intent intent = new Intent(from, meta.getDestination());
        intent.putExtras(postcard.getExtras());
        if (from instanceof Activity) {
            ((Activity) from).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            from.startActivity(intent);
        }
        return null;
    }

    private IProvider provider(RouteMeta meta) {
        IProvider provider = providers.get(meta.getDestination());
        if (provider == null) {
            try {
                provider = (IProvider) meta.getDestination().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create provider " + meta.getDestination(), e);
            }
            provider.init(appContext);
            providers.put(meta.getDestination(), provider);
        }
        return provider;
    }

    private void loadGroup(String group) {
        if (group == null || !loadedGroups.add(group)) {
            return;
        }
        try {
            IRouteGroup table = (IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group).newInstance();
            table.loadInto(routes);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "No route table for group [" + group + "]");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load route group " + group, e);
        }
    }

    private static String groupOf(String path) {
        int end = path.indexOf('/', 1);
        return path.startsWith("/") && end > 1 ? path.substring(1, end) : null;
    }
}
