package app.modules.home;

import com.gardavia.plz.client.R;

/**
 * Layout resource ids. Each value is the generated R value of the same name.
 */
public final class LayoutRes {

    private LayoutRes() {
    }

    public static final int activity_more_news = R.layout.activity_more_news;
}
