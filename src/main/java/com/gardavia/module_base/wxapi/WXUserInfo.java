/*
 * Public-field holder for a user's profile reply, Serializable so it can travel in an Intent or
 * Bundle. It has no accessors, so callers read and write the fields directly.
 */
package com.gardavia.module_base.wxapi;

import java.io.Serializable;
import java.util.List;

/**
 * 微信 sns/userinfo 接口返回的用户信息，登录和绑定微信时提交给服务端
 */
public class WXUserInfo implements Serializable {
    public String openid;
    public String nickname;
    public int sex;
    public String language;
    public String city;
    public String province;
    public String country;
    public String headimgurl;
    public List<String> privilege;
    public String unionid;
    public int errcode;
    public String errmsg;
}
