/*
 * Bridges Java callers to a native library and turns each native SDKResult, a code plus JSON data,
 * into Java values. A static initializer first tries an upgraded shared library from app storage
 * and falls back to the bundled one. The public wrappers map a null result or a non-zero code to
 * null or -1, and map JSON errors to null. initializeSDK serializes the AXConfig and, on success,
 * registers the network monitor, initializes the upgrade manager and runs or posts an UpdateTask.
 * tryLoad keeps a per-version status in SharedPreferences, so a load attempt that never finished
 * is not retried for the same upgrade version.
 */
package com.privelio.sdk.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.lifecycle.mini.NetworkMonitor;
import app.lifecycle.mini.UpdateTask;
import app.lifecycle.mini.UpgradeManager;

import com.privelio.sdk.base.AXConfig;

import java.io.File;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AX SDK核心功能实现模块
 */
public class SDK {
    /**
     * Library name given to System.loadLibrary when no upgraded copy was loaded.
     */
    private static final String AXLIBNAME = "privelio";
    /**
     * File name looked for under filesDir/privelio/upgrade/jni/<abi>/.
     */
    private static final String SO_FILE_NAME = "libaxsecurity.so";
    /**
     * Stored in SharedPreferences: LOADING is written before System.load and reset to NORMAL after
     * a success or a caught failure, so a leftover LOADING means the last attempt never finished.
     */
    private static final int SO_STATUS_NORMAL = 0;
    private static final int SO_STATUS_LOADING = 1;

    /**
     * Type codes passed unchanged to JNIResolveHost to choose IPv4 or IPv6 results.
     */
    private static final int RequestIPTypeV4 = 1;
    private static final int RequestIPTypeV6 = 28;

    static {
        // Runs once, when the class is first used; the bundled library is loaded only if tryLoad
        // did not already load a replacement, and an error from System.loadLibrary is not caught
        // here.
        if (!SDK.tryLoad()) {
            System.loadLibrary(AXLIBNAME);
        }
    }

    // 底层库的内容。
    private static native SDKResult JNIInitializeSDK(Context context, String config);

    private static native SDKResult JNIUpdateNetworkState(String config);

    private static native SDKResult GetLocalHTTPProxyIPAndPort();

    private static native SDKResult GetLocalSocks5ProxyIPAndPort();

    private static native SDKResult JNIGetLocalProxyIPAndPort(String targetHost, int targetPort);

    private static native SDKResult JNIUpdateAppState(int state);

    private static native void JNIClearDNSCache();

    private static native SDKResult JNIResolveHost(String host, int type, String sourceIp);

    public static AXLocalProxy getLocalHTTPProxy() {
        SDKResult result = GetLocalHTTPProxyIPAndPort();
        return toLocalProxy("getLocalHTTPProxy", result);
    }

    public static AXLocalProxy getLocalSocks5Proxy() {
        SDKResult result = GetLocalSocks5ProxyIPAndPort();
        return toLocalProxy("getLocalSocks5Proxy", result);
    }

    public static AXLocalProxy getLocalTCPProxy(String targetHost, int targetPort) {
        // Null or blank hosts return null without a native call; surrounding whitespace is trimmed
        // before the host is passed on.
        if (targetHost == null) {
            return null;
        }
        String host = targetHost.trim();
        if (host.isEmpty()) {
            return null;
        }
        SDKResult result = JNIGetLocalProxyIPAndPort(host, targetPort);
        return toLocalProxy("getLocalTCPProxy", result);
    }

    /**
     * Expects data shaped like {"ips":[...]}. A null result, a non-zero code, or a missing or
     * mistyped ips field gives null rather than an empty array, while an ips array that is present
     * but empty yields a zero-length array.
     */
    private static String[] getIPsForHost(String host, int type) {
        // No source address is supplied, so the native call always receives null here.
        String sourceIp = null;
        SDKResult result = JNIResolveHost(host, type, sourceIp);

        if (result == null) {
            return null;
        }

        if (result.getCode() != 0) {
            return null;
        }

        try {
            JSONObject jsonDetail = new JSONObject(result.getData());
            JSONArray jsonArray = jsonDetail.getJSONArray("ips");
            String[] ips = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                ips[i] = jsonArray.getString(i);
            }
            return ips;
        } catch (JSONException e) {
            return null;
        }
    }

    private static AXLocalProxy toLocalProxy(String funcName, SDKResult result) {
        if (result == null) {
            return null;
        }
        if (result.getCode() != 0) {
            return null;
        }
        try {
            JSONObject jsonDetail = new JSONObject(result.getData());
            String ip = jsonDetail.getString("ip");
            int port = jsonDetail.getInt("port");
            return new AXLocalProxy(ip, port);
        } catch (JSONException e) {

            return null;
        }
    }

    /**
     * Returns true only when an upgraded library file was found and loaded. A missing context, no
     * recorded upgrade version, an unfinished earlier attempt or any thrown Throwable gives false,
     * so the caller falls back to the bundled library.
     */
    public static boolean tryLoad() {
        try {
            Context context = AXService.getContext();
            if (context == null) {
                return false;
            }

            // An empty upgrade version means no upgrade is recorded, so nothing is tried.
            String upgradeVersion = UpgradeManager.readUpgradeVersion(context);
            if (upgradeVersion.isEmpty()) {
                return false;
            }

            int status = SO_STATUS_NORMAL;
            SharedPreferences statusSP = context.getSharedPreferences("com.privelio.sdk.service.status", Context.MODE_PRIVATE);
            String targetVersion = statusSP.getString("target_version", "");
            // The stored status counts only for the same version, so a new upgrade version starts
            // from NORMAL and is not blocked by an earlier stuck attempt.
            if (!targetVersion.isEmpty() && targetVersion.equals(upgradeVersion)) {
                status = statusSP.getInt("status", SO_STATUS_NORMAL);
            }

            if (status != SO_STATUS_NORMAL) {
                return false;
            }

            // Falls back to the single CPU_ABI when the list is missing or empty.
            String[] supABIS = Build.SUPPORTED_ABIS;
            if (supABIS == null || supABIS.length <= 0) {
                supABIS = new String[]{Build.CPU_ABI};
            }

            boolean is64bit = android.os.Process.is64Bit();

            String supportedABIs = Arrays.toString(supABIS);

            int len = supABIS.length;
            // ABIs are tried in the device's listed order, and the first whose file exists and
            // loads wins. For example, a 64-bit process on a device listing arm64-v8a and
            // armeabi-v7a tries only arm64-v8a.
            for (int i = 0; i < len; i++) {
                String abi = supABIS[i];
                // 只尝试与当前进程位数一致的 ABI
                if (is64bit) {
                    if (!abi.equals("arm64-v8a") && !abi.equals("x86_64")) {
                        continue;
                    }
                } else {
                    if (abi.equals("arm64-v8a") || abi.equals("x86_64")) {
                        continue;
                    }
                }
                String dirPath = new File(context.getFilesDir(), "privelio/upgrade").getAbsolutePath();
                File jniDir = new File(dirPath, "jni");
                File abiDir = new File(jniDir, abi);
                File soFile = new File(abiDir, SO_FILE_NAME);
                if (!soFile.exists()) {
                    continue;
                }
                // commit() writes synchronously, so LOADING is on disk before System.load runs; if
                // the process dies during the load, the next start sees LOADING for this version
                // and skips the upgraded file.
                SharedPreferences.Editor editor = context.getSharedPreferences("com.privelio.sdk.service.status", Context.MODE_PRIVATE).edit();
                editor.putString("target_version", upgradeVersion);
                editor.putInt("status", SO_STATUS_LOADING);
                editor.commit();

                try {
                    System.load(soFile.getAbsolutePath());
                } catch (Throwable tt) {
                    editor = context.getSharedPreferences("com.privelio.sdk.service.status", Context.MODE_PRIVATE).edit();
                    editor.putString("target_version", upgradeVersion);
                    editor.putInt("status", SO_STATUS_NORMAL);
                    editor.commit();
                    continue;
                }

                editor = context.getSharedPreferences("com.privelio.sdk.service.status", Context.MODE_PRIVATE).edit();
                editor.putString("target_version", upgradeVersion);
                editor.putInt("status", SO_STATUS_NORMAL);
                editor.commit();
                return true;
            }
        } catch (Throwable tt) {
        }

        return false;
    }

    public static void clearDNSCache() {
        JNIClearDNSCache();
    }

    /**
     * Returns -1 when the native layer gives no result, otherwise its code.
     */
    public static int updateAppState(int state) {
        SDKResult result = JNIUpdateAppState(state);

        if (result == null) {
            return -1;
        }

        return result.getCode();
    }

    /**
     * Returns the native code, where 0 means success, or -1 when the native result is null or
     * serializing the config throws JSONException.
     */
    public static int initializeSDK(Context context, AXConfig config) {
        try {
            SDKResult result = JNIInitializeSDK(context, config.toJson());

            if (result != null) {
                int code = result.getCode();
                if (code == 0) {
                    // These follow-up steps run only after native init returns 0; any other code
                    // skips them and is returned as is.
                    NetworkMonitor.register(context);
                    UpgradeManager.init(context);
                    Handler handler;
                    // The handler is read under UpgradeManager.lock. UpdateTask runs inline on the
                    // main thread and is posted to that handler from any other thread; if the
                    // handler is null, no task runs.
                    synchronized (UpgradeManager.lock) {
                        handler = UpgradeManager.handler;
                    }
                    if (handler != null) {
                        Runnable runnable = new UpdateTask(0);
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            runnable.run();
                        } else {
                            handler.post(runnable);
                        }
                    }
                }
                return code;
            }
        } catch (JSONException e) {
            return -1;
        }

        return -1;
    }

    public static int updateNetworkState(String config) {
        // A null config returns -1 without a native call; other strings are passed through
        // unchecked.
        if (config == null) {
            return -1;
        }
        SDKResult result = JNIUpdateNetworkState(config);

        if (result == null) {
            return -1;
        }

        return result.getCode();
    }

    public static String[] getIPv4sForHost(String host) {
        return SDK.getIPsForHost(host, RequestIPTypeV4);
    }

    public static String[] getIPv6sForHost(String host) {
        return SDK.getIPsForHost(host, RequestIPTypeV6);
    }
}
