/*
 * Declares an app-level Glide module that keeps every default setting.
 */
package com.gardavia.module_base.application;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {

}
