// Stand-in for the JPush SDK (a push service; not served): plain, the result of a tag or alias operation.
package cn.jpush.android.api;

public class JPushMessage {
}
