/*
 * Generic envelope that Gson fills from every answer; isOk compares code with OK_CODE, and result
 * holds the payload, which may be null.
 */
package com.iaznl.lib.network.http;

/**
 * The envelope of every API answer: a code (OK_CODE when the request was served), a message and
 * the result.
 */
public class BaseResponse<T> {
    public static final int OK_CODE = 200;

    /**
     * Stays 0 when the JSON has no code, so such an answer is not ok.
     */
    private int code;
    private String message;
    private T result;

    public T getResult() {
        return result;
    }

    public boolean isOk() {
        return code == OK_CODE;
    }
}
