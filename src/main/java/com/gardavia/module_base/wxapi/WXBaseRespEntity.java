/*
 * Plain holder for six fields of an authorization result, each with a getter and a setter. The
 * fields are in camelCase (errCode), unlike the snake_case token replies in the same package.
 */
package com.gardavia.module_base.wxapi;

/**
 * 微信授权登录的回调结果（SendAuth.Resp 转成 JSON 后的字段）
 */
public class WXBaseRespEntity {
    /**
     * code, state, lang and country are Strings and stay null when absent; errCode and type are
     * ints and read 0 when never set.
     */
    private String code;
    private String state;
    private String lang;
    private String country;
    private int errCode;
    private int type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
