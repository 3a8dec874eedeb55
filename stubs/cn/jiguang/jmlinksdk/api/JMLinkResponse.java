// Stand-in for the JMLink deep-link SDK (not served): the callback for an opened link.
package cn.jiguang.jmlinksdk.api;

public interface JMLinkResponse {
    void response(JMLinkResponseObj obj);
}
