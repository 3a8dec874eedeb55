package com.gardavia.module_base.application;

import com.bumptech.glide.l.a_2;

/**
 * An empty subclass, so all behaviour comes from the base class.
 */
public class MyAppGlideModule extends a_2 {

}
