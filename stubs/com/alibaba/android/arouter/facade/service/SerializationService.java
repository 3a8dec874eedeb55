// Stand-in for arouter-api's SerializationService (a provider that turns objects into JSON for withObject).
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SerializationService extends IProvider {
    String object2Json(Object instance);
}
