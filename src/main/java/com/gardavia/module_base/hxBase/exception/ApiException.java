package com.gardavia.module_base.hxBase.exception;

/**
 * The one error type the callbacks receive: ErrorMapper gives it a code (1000 unknown, 1001 parse, 1002 IO,
 * 1003 timeout or connect, 1004 HTTP, or the server's own code) and a message the screens show.
 */
public class ApiException extends Exception {

    public int code;
    public String msg;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
