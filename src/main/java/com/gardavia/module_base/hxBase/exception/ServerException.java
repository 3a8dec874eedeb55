package com.gardavia.module_base.hxBase.exception;

/**
 * A failure the server reports with its own code and message; ErrorMapper passes both on unchanged.
 */
public class ServerException extends RuntimeException {

    public int code;
    public String msg;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }
}
