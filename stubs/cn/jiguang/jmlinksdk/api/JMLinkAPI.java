// Stand-in for the JMLink deep-link SDK (not served): a link opened with routerV2 hands its query parameters to the registered callback.
package cn.jiguang.jmlinksdk.api;

import android.content.Context;
import android.net.Uri;

public class JMLinkAPI {
    private static final JMLinkAPI INSTANCE = new JMLinkAPI();
    private JMLinkResponse response;

    public static JMLinkAPI getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void register(JMLinkResponse response) {
        this.response = response;
    }

    public void routerV2(Uri uri) {
        if (response == null || uri == null || uri.isOpaque()) {
            return;
        }
        JMLinkResponseObj obj = new JMLinkResponseObj();
        for (String name : uri.getQueryParameterNames()) {
            obj.paramMap.put(name, uri.getQueryParameter(name));
        }
        response.response(obj);
    }
}
