/*
 * Response envelope with an error code, a message and a typed payload; errno 0 means success.
 */
package com.gardavia.module_base.bean;

public final class BaseResp<T> {
    public String errmsg;
    public int errno;
    private T data;

    public final T getData() {
        return this.data;
    }

    /**
     * Same test as isTokenExpired: errno 501 makes both return true.
     */
    public final boolean isReLogin() {
        return this.errno == 501;
    }

    public final boolean isSuccess() {
        return this.errno == 0;
    }

    public final boolean isTokenExpired() {
        return this.errno == 501;
    }

    public final void setData(T data) {
        this.data = data;
    }
}
