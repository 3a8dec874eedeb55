/*
 * Holds an int image, two strings and an int allow. All four are set by the only constructor and
 * can be changed through setters, and there is no no-argument constructor.
 */
package com.gardavia.module_base.bean.user;

public final class UserInformation {
    private int allow;
    private int image;
    private String in_msg;
    private String msg;

    /**
     * The parameters come in the order image, msg, in_msg, allow, which is not the field order;
     * swapping the two String arguments still compiles.
     */
    public UserInformation(int image, String msg, String in_msg, int allow) {
        this.image = image;
        this.msg = msg;
        this.in_msg = in_msg;
        this.allow = allow;
    }

    public final int getAllow() {
        return this.allow;
    }

    public final int getImage() {
        return this.image;
    }

    public final String getIn_msg() {
        return this.in_msg;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setAllow(int allow) {
        this.allow = allow;
    }

    public final void setImage(int image) {
        this.image = image;
    }

    public final void setIn_msg(String in_msg) {
        this.in_msg = in_msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }
}
