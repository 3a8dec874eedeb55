/*
 * Token response fields in the OAuth 2 shape, with expires_in held as an int.
 */
package com.gardavia.module_base.bean;

public final class LoginInfo {
    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String scope;
    public String token_type;
}
