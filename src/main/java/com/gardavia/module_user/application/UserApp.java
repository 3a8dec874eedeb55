/*
 * Application subclass for the user module that adds nothing beyond Application itself.
 */
package com.gardavia.module_user.application;

import android.app.Application;

public class UserApp extends Application {
}
