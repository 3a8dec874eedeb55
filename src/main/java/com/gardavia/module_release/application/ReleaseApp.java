/*
 * Empty Application subclass; adds nothing to the platform Application class.
 */
package com.gardavia.module_release.application;

import android.app.Application;

public class ReleaseApp extends Application{
}
