package com.privelio.sdk.service;

/**
 * 本地代理地址和端口
 */
public class AXLocalProxy {

    private final String ip;

    private final int port;

    public AXLocalProxy(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
