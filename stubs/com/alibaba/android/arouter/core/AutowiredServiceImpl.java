// Stand-in for arouter-api's AutowiredServiceImpl: runs the project's <Class>$$ARouter$$Autowired syringe.
package com.alibaba.android.arouter.core;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AutowiredServiceImpl implements AutowiredService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void autowire(Object instance) {
        // Each class up the hierarchy that has @Autowired fields has its own generated syringe.
        for (Class<?> c = instance.getClass(); c != null && !c.getName().startsWith("android") && !c.getName().startsWith("java"); c = c.getSuperclass()) {
            try {
                ((ISyringe) Class.forName(c.getName() + "$$ARouter$$Autowired").newInstance()).inject(instance);
            } catch (ClassNotFoundException e) {
                // no @Autowired fields in this class
            } catch (ReflectiveOperationException e) {
                Log.w("ARouter", "autowire " + c.getName(), e);
                return;
            }
        }
    }
}
