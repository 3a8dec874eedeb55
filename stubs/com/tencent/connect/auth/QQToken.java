// Stand-in for the QQ open SDK (a sign-in service; not served): the QQ session's token.
package com.tencent.connect.auth;

public class QQToken {
    String accessToken;
    String openId;
    long expiresAt;
}
