/*
 * Holds a real-name certification state: two messages, an allow value, a status code and an auth
 * flag. Each is set through one of three constructors.
 */
package com.gardavia.module_base.bean.model

/**
 * 实名认证
 */
class Certification {
    var msg: String?
    var in_msg: String?
    var allow: Int
    //0未认证，1待审核，2已认证，3 审核失败
    var status = 0
    var isAuth = false

    /**
     * With this form, status stays 0 (uncertified) and isAuth stays false.
     */
    constructor(msg: String, in_msg: String, allow: Int) {
        this.msg = msg
        this.in_msg = in_msg
        this.allow = allow
    }

    constructor(msg: String, in_msg: String, status: Int, allow: Int) {
        this.msg = msg
        this.in_msg = in_msg
        this.status = status
        this.allow = allow
    }

    constructor(msg: String, in_msg: String?, status: Int, allow: Int, isAuth: Boolean) {
        this.msg = msg
        this.in_msg = in_msg
        this.status = status
        this.allow = allow
        this.isAuth = isAuth
    }

}
