/*
 * Implements ActivityComponent. Each inject method creates a new presenter and stores it in the
 * activity through MvpActivityInjector, because this package cannot reach the protected presenter
 * field directly. Instances come only from builder(), whose build() requires both an
 * ActivityModule and an AppComponent. The constructor stores the AppComponent and passes the
 * module's factories to Dagger's DoubleCheck.
 */
package com.gardavia.plz.client.di.component;

import app.di.component.AppComponent;
import app.user.presenter.AppVersionPresenter;
import app.presenter.DefaultBase;

import com.gardavia.plz.client.di.MvpActivityInjector;
import com.gardavia.plz.client.di.provider.ActivityBindsFactory;
import com.gardavia.plz.client.di.provider.ActivityModule;
import com.gardavia.plz.client.di.provider.ActivityProvidesFactory;
import com.gardavia.plz.client.ui.MainActivity;
import com.gardavia.plz.client.ui.MessageDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class ActivityComponentImpl implements ActivityComponent {
    private final AppComponent appComponent;
    private void initialize(ActivityModule activityModuleParam, AppComponent appComponentParam) {
        DoubleCheck.provider(ActivityBindsFactory.create(activityModuleParam));
        DoubleCheck.provider(ActivityProvidesFactory.create(activityModuleParam));
    }
    private MainActivity injectMainActivityMembers(MainActivity instance) {
        // A fresh AppVersionPresenter is made on each call; this compiles only because
        // MainActivity's presenter type accepts it.
        MvpActivityInjector.setPresenter(instance, new AppVersionPresenter());
        return instance;
    }

    private MessageDetailActivity injectMessageDetailMembers(MessageDetailActivity instance) {
        // MessageDetailActivity gets a DefaultBase presenter, again a new instance each time.
        MvpActivityInjector.setPresenter(instance, new DefaultBase());
        return instance;
    }

    @Override
    public void injectMessageDetailActivity(MessageDetailActivity activity) {
        injectMessageDetailMembers(activity);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        injectMainActivityMembers(activity);
    }

    public static ActivityComponentImpl.Builder builder() {
        return new ActivityComponentImpl.Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;

        private AppComponent appComponent;
        public Builder activityModule(ActivityModule activityModule) {
            // Null is rejected at once with a NullPointerException rather than at build time.
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Throws an IllegalStateException naming the missing class if either setter was never
         * called; calling a setter twice keeps the last value.
         */
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ActivityComponentImpl(activityModule, appComponent);
        }
        /**
         * Private, so builder() is the only way to obtain a Builder.
         */
        private Builder() {}
    }

    private ActivityComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        initialize(activityModuleParam, appComponentParam);
    }

}
