// Stand-in for arouter-api's ISyringe: the project's <Class>$$ARouter$$Autowired classes implement it.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
