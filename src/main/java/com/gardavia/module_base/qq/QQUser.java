/*
 * Plain holder for a QQ user's profile: five public String fields, each with a getter and setter
 * that read or write it directly, with no checks or conversion. Any field may therefore be null
 * until it is set.
 */
package com.gardavia.module_base.qq;

/**
 * The QQ profile fields the app reads, as QQ's user-info JSON names them.
 */
public class QQUser {
    /**
     * These fields are public as well as having accessors, so code can read or write them without
     * going through the methods.
     */
    public String nickname;
    public String gender_type;
    public String city;
    public String province;
    public String figureurl_qq_2;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender_type() {
        return gender_type;
    }

    public void setGender_type(String gender_type) {
        this.gender_type = gender_type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }
}
