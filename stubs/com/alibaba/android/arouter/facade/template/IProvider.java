// Stand-in for arouter-api's IProvider (the router is a stand-in: arouter-api scans dex files, which this host lacks).
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
