// Stand-in for the JMLink deep-link SDK (not served): the parameters a link carried.
package cn.jiguang.jmlinksdk.api;

import java.util.HashMap;
import java.util.Map;

public class JMLinkResponseObj {
    public Map<String, String> paramMap = new HashMap<>();
}
