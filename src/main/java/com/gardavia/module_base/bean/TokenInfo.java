/*
 * Token fields like LoginInfo, but expires_in is a String and there is an extra token field.
 */
package com.gardavia.module_base.bean;

public final class TokenInfo {

    public String access_token;

    public String expires_in;
    public String refresh_token;
    public String scope;
    public String token;
    public String token_type;
}
