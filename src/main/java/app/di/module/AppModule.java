/*
 * Module handed to the component builder; its constructor keeps no state.
 */
package app.di.module;

import com.gardavia.module_base.application.AppApplication;

public class AppModule {
    public AppModule(AppApplication application) {

    }
}
