/*
 * Pairs an integer status code with an optional payload of type T; the one-argument constructor
 * leaves data null.
 */
package com.gardavia.module_base.hxBase.h;

public class Result<T> {

    private int code = -1;

    private T data;

    public Result(int code) {
        this(code, null);
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public Result(int code, T data){
        this.code = code;
        this.data = data;
    }
}
