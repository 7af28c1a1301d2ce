package com.privelio.sdk.service;

/**
 * 底层库返回的结果：错误码（0 为成功）和 JSON 数据。
 * The native library builds it through JNI.
 */
public class SDKResult {

    private final int code;

    private final String data;

    public SDKResult(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
