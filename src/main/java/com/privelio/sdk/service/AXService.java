package com.privelio.sdk.service;

import android.content.Context;

import app.lifecycle.mini.ImagePicker;

import com.privelio.sdk.base.AXConfig;

/**
 * AX SDK 核心功能模块，该模块功能包含 AX SDK初始化、DNS 解析和缓存清空；
 * 同时提供获取本地 HTTP/Socks5/TCP 代理地址和端口的能力。
 */
public class AXService {

    private static Context sContext;

    /**
     * 清空DNS缓存
     */
    public static void clearDNSCache() {
        ImagePicker.getInstance();
        SDK.clearDNSCache();
    }

    /**
     * 获取上下文对象
     *
     * @return 返回上下文对象
     */
    public static Context getContext() {
        return sContext;
    }

    /**
     * 获取域名的 IPv4 地址列表
     *
     * @param host 域名
     * @return 返回 IP 列表，失败时返回 null
     */
    public static String[] getIPv4sForHost(String host) {
        ImagePicker.getInstance();
        return SDK.getIPv4sForHost(host);
    }

    /**
     * 获取域名的 IPv6 地址列表
     *
     * @param host 域名
     * @return 返回 IP 列表，失败时返回 null
     */
    public static String[] getIPv6sForHost(String host) {
        ImagePicker.getInstance();
        return SDK.getIPv6sForHost(host);
    }

    public static AXLocalProxy getLocalHTTPProxy() {
        ImagePicker.getInstance();
        return SDK.getLocalHTTPProxy();
    }

    public static AXLocalProxy getLocalSocks5Proxy() {
        ImagePicker.getInstance();
        return SDK.getLocalSocks5Proxy();
    }

    public static AXLocalProxy getLocalTCPProxy(String targetHost, int targetPort) {
        ImagePicker.getInstance();
        return SDK.getLocalTCPProxy(targetHost, targetPort);
    }

    /**
     * 初始化 AX SDK 方法
     *
     * @param context    上下文对象
     * @param axConfig AX 配置数据对象
     * @return 初始化成功返回 0，否则返回错误码
     */
    public static int initialize(Context context, AXConfig axConfig) {
        sContext = context.getApplicationContext();
        ImagePicker managementCenter = ImagePicker.getInstance();
        managementCenter.context = sContext.getApplicationContext();
        return SDK.initializeSDK(managementCenter.context, axConfig);
    }

    /**
     * 设置上下文对象
     *
     * @param context 上下文
     */
    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
        ImagePicker managementCenter = ImagePicker.getInstance();
        managementCenter.context = sContext.getApplicationContext();
    }

    /**
     * 初始化 AX SDK 方法
     *
     * @param axConfig AX 配置数据对象
     * @return 初始化成功返回 0，未设置上下文时返回 -1，否则返回错误码
     */
    public static int initialize(AXConfig axConfig) {
        Context context = ImagePicker.getInstance().context;
        if (context == null) {
            return -1;
        }
        return SDK.initializeSDK(context, axConfig);
    }

}
