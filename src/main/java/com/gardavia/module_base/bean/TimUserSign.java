/*
 * Pairs a user id with its sign string; both stay null until their setters run.
 */
package com.gardavia.module_base.bean;

public final class TimUserSign {
    private String sign;
    private String userId;


    public final String getSign() {
        return this.sign;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
