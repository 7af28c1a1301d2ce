/*
 * Bridges a Flutter method channel to AXService on Android: attaching registers this object as the
 * call handler and hands AXService the application context, and onMethodCall routes each call by
 * its method name. Arguments arrive as loosely typed maps and lists, so the config builders copy
 * only values of the expected runtime type and skip the rest. Proxy lookups are sent back as an
 * {ip, port} map or null. The WebView proxy calls answer with integer status codes, racing the
 * ProxyController callback against a main-thread timer, with an AtomicBoolean letting only the
 * first of them reply.
 */
package com.privelio.sdk.privelio_flutter_plugin;

import android.os.Handler;
import android.os.Looper;

import androidx.webkit.ProxyConfig;
import androidx.webkit.ProxyController;
import androidx.webkit.WebViewFeature;

import com.privelio.sdk.base.AXConfig;
import com.privelio.sdk.service.AXLocalProxy;
import com.privelio.sdk.service.AXService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Answers calls on the "privelio_flutter_plugin" channel by forwarding them to AXService and
 * sending back plain maps, lists and status codes.
 */
public class PriveLioPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Status codes for the WebView proxy calls: 0 when the controller callback fires first, -101
     * when no usable local HTTP proxy exists, -401 when PROXY_OVERRIDE is unsupported or setup
     * throws, -402 when the timer fires before the callback.
     */
    private static final int WV_OK = 0;
    private static final int WV_NOT_INITIALIZED = -101;
    private static final int WV_UNSUPPORTED = -401;
    private static final int WV_TIMEOUT = -402;
    /**
     * Shared by the enable and disable paths; the delay starts only after the controller call has
     * returned.
     */
    private static final long PROXY_READY_TIMEOUT_MS = 2000L;
    // Runs proxy callbacks on the main thread.
    private static final Executor MAIN_EXECUTOR = PriveLioPlugin::runOnMainThread;
    /**
     * Assigned on attach and used on detach to unregister the handler.
     */
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "privelio_flutter_plugin");
        channel.setMethodCallHandler(this);
        // The application context, not an activity, is passed, so AXService holds nothing tied to
        // a single screen.
        AXService.setContext(flutterPluginBinding.getApplicationContext());
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "initialize":
                handleInitialize(call, result);
                break;
            case "getLocalHTTPProxy":
                result.success(encodeProxy(AXService.getLocalHTTPProxy()));
                break;
            case "getLocalSocks5Proxy":
                result.success(encodeProxy(AXService.getLocalSocks5Proxy()));
                break;
            // Both host and port are required; if either is missing, Dart receives null and
            // AXService is not called.
            case "getLocalTCPProxy": {
                String host = (String) call.argument("host");
                Integer port = (Integer) call.argument("port");
                if (host == null || port == null) {
                    result.success(null);
                } else {
                    result.success(encodeProxy(AXService.getLocalTCPProxy(host, port)));
                }
                break;
            }
            case "enableWebViewProxy":
                handleEnableWebViewProxy(result);
                break;
            case "disableWebViewProxy":
                handleDisableWebViewProxy(result);
                break;
            // A null result from AXService passes through as null; otherwise the array is wrapped
            // as a List for the reply.
            case "getIPv4sForHost": {
                String[] ips = AXService.getIPv4sForHost((String) call.argument("host"));
                result.success(ips != null ? Arrays.asList(ips) : null);
                break;
            }
            case "getIPv6sForHost": {
                String[] ips = AXService.getIPv6sForHost((String) call.argument("host"));
                result.success(ips != null ? Arrays.asList(ips) : null);
                break;
            }
            case "clearDNSCache":
                AXService.clearDNSCache();
                result.success(null);
                break;
            // Dart sees an unknown method name as a MissingPluginException.
            default:
                result.notImplemented();
                break;
        }
    }

    /**
     * The access key pair is forwarded as given, even when null; a missing edgeNodes list becomes
     * an empty array, while dns and proxy are set only when present. Dart receives whatever
     * AXService.initialize returns.
     */
    private void handleInitialize(MethodCall call, MethodChannel.Result result) {
        String accessKeyId = (String) call.argument("accessKeyId");
        String accessKeySecret = (String) call.argument("accessKeySecret");
        List<?> edgeNodesRaw = (List<?>) call.argument("edgeNodes");
        Map<String, Object> dnsMap = (Map<String, Object>) call.argument("dns");
        Map<String, Object> proxyMap = (Map<String, Object>) call.argument("proxy");

        AXConfig.Builder builder = new AXConfig.Builder();
        builder.accessKey(accessKeyId, accessKeySecret);
        String[] edgeNodes = edgeNodesRaw != null
                ? edgeNodesRaw.toArray(new String[0])
                : new String[0];
        builder.edgeNodes(edgeNodes);

        if (dnsMap != null) {
            builder.dns(buildDnsConfig(dnsMap));
        }
        if (proxyMap != null) {
            builder.proxy(buildProxyConfig(proxyMap));
        }

        AXConfig config = builder.build();
        // The config is tagged "Flutter" after build, so callers cannot override it through
        // arguments.
        config.setIntegration("Flutter");
        result.success(AXService.initialize(config));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    /**
     * Each setting is applied only when its value has the expected type; Dart ints too large for
     * 32 bits arrive as Long and are ignored by the Integer checks. Domain lists drop non-string
     * entries and skip the setter when nothing remains: ["a.com", 5] gives ["a.com"], while [5]
     * leaves the setter uncalled.
     */
    @SuppressWarnings("unchecked")
    private static AXConfig.DnsConfig buildDnsConfig(Map<String, Object> map) {
        AXConfig.DnsConfig.Builder builder = new AXConfig.DnsConfig.Builder();
        Object v;
        if ((v = map.get("edgeDohResolveDomains")) instanceof List<?>) {
            List<String> domains = new ArrayList<>();
            for (Object item : (List<?>) v) {
                if (item instanceof String) {
                    domains.add((String) item);
                }
            }
            if (!domains.isEmpty()) {
                builder.edgeDohResolveDomains(domains.toArray(new String[0]));
            }
        }
        if ((v = map.get("edgeDohBypassDomains")) instanceof List<?>) {
            List<String> domains = new ArrayList<>();
            for (Object item : (List<?>) v) {
                if (item instanceof String) {
                    domains.add((String) item);
                }
            }
            if (!domains.isEmpty()) {
                builder.edgeDohBypassDomains(domains.toArray(new String[0]));
            }
        }
        if ((v = map.get("fallback")) instanceof Boolean) {
            builder.fallback((Boolean) v);
        }
        if ((v = map.get("enableExpiredIp")) instanceof Boolean) {
            builder.enableExpiredIp((Boolean) v);
        }
        if ((v = map.get("timeoutMillis")) instanceof Integer) {
            builder.timeoutMillis((Integer) v);
        }
        if ((v = map.get("minCacheTtl")) instanceof Integer) {
            builder.minCacheTtl((Integer) v);
        }
        if ((v = map.get("maxCacheTtl")) instanceof Integer) {
            builder.maxCacheTtl((Integer) v);
        }
        if ((v = map.get("negativeCacheTtl")) instanceof Integer) {
            builder.negativeCacheTtl((Integer) v);
        }
        // Unlike the domain lists, every element is kept and stringified, so [5, null] becomes
        // ["5", "null"]; only an empty list skips the setter.
        if ((v = map.get("preResolveHosts")) instanceof List<?>) {
            List<?> hosts = (List<?>) v;
            if (!hosts.isEmpty()) {
                String[] hostsArray = new String[hosts.size()];
                for (int i = 0; i < hosts.size(); i++) {
                    hostsArray[i] = String.valueOf(hosts.get(i));
                }
                builder.preResolveHosts(hostsArray);
            }
        }
        return builder.build();
    }

    /**
     * Only secureProxyEnabled is read; any other key in the map has no effect.
     */
    private static AXConfig.ProxyConfig buildProxyConfig(Map<String, Object> map) {
        AXConfig.ProxyConfig.Builder builder = new AXConfig.ProxyConfig.Builder();
        Object v;
        if ((v = map.get("secureProxyEnabled")) instanceof Boolean) {
            builder.secureProxyEnabled((Boolean) v);
        }
        return builder.build();
    }

    private static Map<String, Object> encodeProxy(AXLocalProxy proxy) {
        if (proxy == null) return null;
        String ip = proxy.getIp();
        int port = proxy.getPort();
        if (ip == null || port <= 0) return null;  // treat malformed proxy as "not available"
        Map<String, Object> m = new HashMap<>(2);
        m.put("ip", ip);
        m.put("port", port);
        return m;
    }

    /**
     * The flag is shared by the callback, the timer and the catch block so that the Result is
     * answered once; a late callback or timer finds the flag set and does nothing.
     */
    private void handleEnableWebViewProxy(MethodChannel.Result result) {
        final AtomicBoolean replied = new AtomicBoolean(false);

        try {
            if (!WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
                if (replied.compareAndSet(false, true)) result.success(WV_UNSUPPORTED);
                return;
            }

            AXLocalProxy proxy = AXService.getLocalHTTPProxy();
            // Same validity test as encodeProxy: a null ip or a non-positive port counts as not
            // initialized.
            if (proxy == null || proxy.getIp() == null || proxy.getPort() <= 0) {
                if (replied.compareAndSet(false, true)) result.success(WV_NOT_INITIALIZED);
                return;
            }

            // Route WebView traffic through the local HTTP proxy, falling back to direct connections.
            String proxyUrl = "http://" + proxy.getIp() + ":" + proxy.getPort();
            ProxyConfig config = new ProxyConfig.Builder()
                    .addProxyRule(proxyUrl)
                    .addDirect()
                    .build();

            // The callback runs on the main thread through MAIN_EXECUTOR, the same thread as the
            // timer, so the two never answer concurrently.
            ProxyController.getInstance().setProxyOverride(config, MAIN_EXECUTOR,
                    () -> enableOkResult(replied, result));

            // Reply with a timeout if the override callback has not arrived in time.
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> enableTimeoutResult(replied, result), PROXY_READY_TIMEOUT_MS);
        } catch (Throwable t) {
            // Any failure during setup, including one from ProxyController, is reported as
            // unsupported unless a reply has already been sent.
            if (replied.compareAndSet(false, true)) result.success(WV_UNSUPPORTED);
        }
    }

    /**
     * Mirrors the enable path without a proxy check, since clearing needs no local proxy.
     */
    private void handleDisableWebViewProxy(MethodChannel.Result result) {
        final AtomicBoolean replied = new AtomicBoolean(false);

        try {
            if (!WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
                if (replied.compareAndSet(false, true)) result.success(WV_UNSUPPORTED);
                return;
            }

            ProxyController.getInstance().clearProxyOverride(
                    MAIN_EXECUTOR,
                    () -> disableOkResult(replied, result));

            // Reply with a timeout if the clear callback has not arrived in time.
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> disableTimeoutResult(replied, result), PROXY_READY_TIMEOUT_MS);
        } catch (Throwable t) {
            if (replied.compareAndSet(false, true)) result.success(WV_UNSUPPORTED);
        }
    }

    /**
     * Each of these four helpers replies only if it wins the compare-and-set; whichever runs
     * second becomes a no-op.
     */
    private static void enableOkResult(AtomicBoolean replied, MethodChannel.Result result) {
        if (replied.compareAndSet(false, true)) result.success(WV_OK);
    }

    private static void disableOkResult(AtomicBoolean replied, MethodChannel.Result result) {
        if (replied.compareAndSet(false, true)) result.success(WV_OK);
    }

    private static void disableTimeoutResult(AtomicBoolean replied, MethodChannel.Result result) {
        if (replied.compareAndSet(false, true)) result.success(WV_TIMEOUT);
    }

    private static void enableTimeoutResult(AtomicBoolean replied, MethodChannel.Result result) {
        if (replied.compareAndSet(false, true)) result.success(WV_TIMEOUT);
    }

    /**
     * A new Handler bound to the main looper is created per call; the action is queued even when
     * the caller is already on the main thread.
     */
    private static void runOnMainThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
