/*
 * Application subclass with no members, so it behaves exactly like android.app.Application.
 */
package com.gardavia.module_home.application;

import android.app.Application;

public class HomeApp extends Application {
}
