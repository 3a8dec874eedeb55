// Stand-in for arouter-api's InterceptorServiceImpl: the app registers no interceptor, so there is nothing to run.
package com.alibaba.android.arouter.core;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public class InterceptorServiceImpl implements IProvider {
    @Override
    public void init(Context context) {
    }
}
