/*
 * Holds the SDK's access keys, optional edge nodes, proxy settings and DNS settings, and turns
 * them into the JSON string used for native initialization. AXConfig, ProxyConfig and DnsConfig
 * each have a private constructor that reads from their own Builder, so instances come only from
 * build(). AXConfig.toJson calls the nested toJson methods and drops any section that comes back
 * empty, so unset options are left out of the JSON instead of being written as false or zero.
 * Builder setters store array references directly, so the arrays passed in are the same ones
 * serialized later.
 */
package com.privelio.sdk.base;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AX 配置数据对象 */
public class AXConfig {

    // accessKeyId
    private String accessKeyId;

    // accessKeySecret
    private String accessKeySecret;

    // 动态指定的边缘节点
    private String[] edgeNodes;

    // 代理配置信息
    private ProxyConfig proxy;

    // DNS配置信息
    private DnsConfig dns;

    /**
     * Set only through setIntegration, not through the builder; a null or empty value makes toJson
     * write the default label "Android Java" instead.
     */
    private String integration = "";

    public void setIntegration(String value) {
        this.integration = value;
    }

    /**
     * Builds a JSON string with snake_case keys: access_key_id and access_key_secret are always
     * put, while edge_nodes, dns and proxy are added only when they hold something. For example, a
     * DnsConfig built with no setters gives an object of length 0, so no dns key is written at
     * all.
     */
    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("access_key_id", accessKeyId);
        json.put("access_key_secret", accessKeySecret);
        // An empty array is treated like null, so edge_nodes never appears as an empty list.
        if (edgeNodes != null && edgeNodes.length > 0) {
            JSONArray arr = new JSONArray();
            for (String node : edgeNodes) {
                arr.put(node);
            }
            json.put("edge_nodes", arr);
        }
        if (dns != null) {
            // The nested toJson returns a JSONObject rather than a string, so it is embedded as an
            // object and not as escaped text.
            JSONObject dnsJson = dns.toJson();
            int dnsLength = dnsJson.length();
            if (dnsLength > 0) {
                json.put("dns", dnsJson);
            }
        }
        if (proxy != null) {
            JSONObject proxyJson = proxy.toJson();
            int proxyLength = proxyJson.length();
            if (proxyLength > 0) {
                json.put("proxy", proxyJson);
            }
        }
        // A fixed bundle_sdk_version string is added on every call, whatever the builder was
        // given.
        json.put("bundle_sdk_version", "1.0.11");
        // With the default fallback in the else branch, the integration key is present in every
        // output.
        if (this.integration != null && this.integration.length() > 0) {
            json.put("integration", this.integration);
        } else {
            json.put("integration", "Android Java");
        }
        return json.toString();
    }

    /**
     * Fields are read once from the builder, so later builder calls do not change a built
     * AXConfig; the edgeNodes array itself is still shared by reference.
     */
    private AXConfig(Builder builder) {
        this.accessKeyId = builder.accessKeyId;
        this.accessKeySecret = builder.accessKeySecret;
        this.edgeNodes = builder.edgeNodes;
        this.proxy = builder.proxy;
        this.dns = builder.dns;
    }

    /**
     * AX 配置数据对象构建方法实现类
     */
    public static final class Builder {
        private String accessKeyId;
        private String accessKeySecret;
        private String[] edgeNodes;
        private ProxyConfig proxy;
        private DnsConfig dns;

        /**
         * Sets both key parts together, and a second call replaces both; no null or empty check is
         * done here.
         */
        public Builder accessKey(String accessKeyId, String accessKeySecret) {
            this.accessKeyId = accessKeyId;
            this.accessKeySecret = accessKeySecret;
            return this;
        }

        /**
         * Stores the caller's array without copying it; null or empty produces no edge_nodes key.
         */
        public Builder edgeNodes(String[] edgeNodes) {
            this.edgeNodes = edgeNodes;
            return this;
        }

        public Builder proxy(ProxyConfig proxy) {
            this.proxy = proxy;
            return this;
        }

        public Builder dns(DnsConfig dns) {
            this.dns = dns;
            return this;
        }

        /**
         * Can be called repeatedly; each call makes a new AXConfig from the builder's current
         * values, and fields never set stay null.
         */
        public AXConfig build() {
            return new AXConfig(this);
        }
    }

    /**
     * AX 代理配置信息
     */
    public static final class ProxyConfig {

        /**
         * Boxed so that an unset value (null) can be told apart from an explicit false; only a
         * non-null value is serialized.
         */
        private Boolean secureProxyEnabled;

        /**
         * Returns an empty object when secureProxyEnabled was never set, which makes
         * AXConfig.toJson leave out the proxy section.
         */
        public JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            if (secureProxyEnabled != null) {
                json.put("secure_proxy_enabled", secureProxyEnabled.booleanValue());
            }

            return json;
        }

        private ProxyConfig(Builder builder) {
            this.secureProxyEnabled = builder.secureProxyEnabled;
        }

        /**
         * AX 代理配置信息构建方法实现类
         */
        public static final class Builder {
            private Boolean secureProxyEnabled;

            /**
             * Autoboxes the primitive, so once this is called the value is non-null and is written
             * to JSON, even when it is false.
             */
            public Builder secureProxyEnabled(boolean value) {
                this.secureProxyEnabled = value;
                return this;
            }

            public ProxyConfig build() {
                return new ProxyConfig(this);
            }
        }
    }

    /**
     * AX DNS配置信息
     */
    public static final class DnsConfig {
        /**
         * Every field is boxed or an array so that null means "not set" and toJson skips it.
         */
        private String[] edgeDohResolveDomains;
        private String[] edgeDohBypassDomains;
        private Boolean fallback;
        private Boolean enableExpiredIp;
        private Integer timeoutMillis;
        private Integer minCacheTtl;
        private Integer maxCacheTtl;
        private Integer negativeCacheTtl;
        private String[] preResolveHosts;

        /**
         * Adds each field only when it is set, and adds arrays only when they are non-empty. For
         * example, with only timeoutMillis(3000) and fallback(false) set, the result holds exactly
         * fallback false and timeout_millis 3000.
         */
        public JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            // Each string array is copied element by element into a new JSONArray under its
            // snake_case key.
            if (edgeDohResolveDomains != null && edgeDohResolveDomains.length > 0) {
                JSONArray arr = new JSONArray();
                for (String node : edgeDohResolveDomains) {
                    arr.put(node);
                }
                json.put("edgedoh_resolve_domains", arr);
            }
            if (edgeDohBypassDomains != null && edgeDohBypassDomains.length > 0) {
                JSONArray arr = new JSONArray();
                for (String node : edgeDohBypassDomains) {
                    arr.put(node);
                }
                json.put("edgedoh_bypass_domains", arr);
            }
            if (fallback != null) {
                json.put("fallback", fallback.booleanValue());
            }
            if (this.enableExpiredIp != null) {
                json.put("enable_expired_ip", this.enableExpiredIp.booleanValue());
            }
            // The int setters do no range check, so zero or negative values are serialized
            // unchanged.
            if (this.timeoutMillis != null) {
                json.put("timeout_millis", this.timeoutMillis.intValue());
            }
            if (this.minCacheTtl != null) {
                json.put("min_cache_ttl", this.minCacheTtl.intValue());
            }
            if (this.maxCacheTtl != null) {
                json.put("max_cache_ttl", this.maxCacheTtl.intValue());
            }
            if (this.negativeCacheTtl != null) {
                json.put("negative_cache_ttl", this.negativeCacheTtl.intValue());
            }
            if (this.preResolveHosts != null && this.preResolveHosts.length > 0) {
                JSONArray arr = new JSONArray();
                for (String node : this.preResolveHosts) {
                    arr.put(node);
                }
                json.put("pre_resolve_hosts", arr);
            }
            return json;
        }

        /**
         * Reads every builder field once; arrays stay shared with the builder and with the caller.
         */
        private DnsConfig(Builder builder) {
            this.edgeDohResolveDomains = builder.edgeDohResolveDomains;
            this.edgeDohBypassDomains = builder.edgeDohBypassDomains;
            this.fallback = builder.fallback;
            this.enableExpiredIp = builder.enableExpiredIp;
            this.timeoutMillis = builder.timeoutMillis;
            this.minCacheTtl = builder.minCacheTtl;
            this.maxCacheTtl = builder.maxCacheTtl;
            this.negativeCacheTtl = builder.negativeCacheTtl;
            this.preResolveHosts = builder.preResolveHosts;
        }

        /**
         * AX DNS配置信息构建方法实现类
         */
        public static final class Builder {
            private String[] edgeDohResolveDomains;
            private String[] edgeDohBypassDomains;
            private Boolean fallback;
            private Boolean enableExpiredIp;
            private Integer timeoutMillis;
            private Integer minCacheTtl;
            private Integer maxCacheTtl;
            private Integer negativeCacheTtl;
            private String[] preResolveHosts;

            /**
             * EdgeDohResolveDomains
             * @param domains 需要使用 EdgeDoh 解析的域名
             * @return Builder
             */
            public Builder edgeDohResolveDomains(String... domains) {
                // Varargs: calling this with no arguments stores an empty array, which toJson
                // treats the same as never calling it.
                this.edgeDohResolveDomains = domains;
                return this;
            }

            /**
             * EdgeDohBypassDomains
             * @param domains 需要绕过 EdgeDoh 解析的域名
             * @return Builder
             */
            public Builder edgeDohBypassDomains(String... domains) {
                // As with the resolve list, an empty call leaves edgedoh_bypass_domains out of the
                // JSON.
                this.edgeDohBypassDomains = domains;
                return this;
            }

            /**
             * Fallback
             * @param value 是否启用兜底解析
             * @return Builder
             */
            public Builder fallback(boolean value) {
                // Autoboxed, so false is written explicitly once this is called.
                this.fallback = value;
                return this;
            }

            /**
             * EnableExpiredIp
             * @param value 是否允许返回过期的 IP
             * @return Builder
             */
            public Builder enableExpiredIp(boolean value) {
                this.enableExpiredIp = value;
                return this;
            }

            /**
             * 请求超时时间，单位毫秒
             * @param value 请求超时时间
             * @return Builder
             */
            public Builder timeoutMillis(int value) {
                // Stored without validation; the Javadoc gives the unit as milliseconds.
                this.timeoutMillis = value;
                return this;
            }

            /**
             * 最小 dns 缓存时长
             * @param value 最小 dns 缓存时长
             * @return Builder
             */
            public Builder minCacheTtl(int value) {
                this.minCacheTtl = value;
                return this;
            }

            /**
             * 最大 dns 缓存时长
             * @param value 最大 dns 缓存时长
             * @return Builder
             */
            public Builder maxCacheTtl(int value) {
                // Nothing checks that minCacheTtl is at most maxCacheTtl; both are written exactly
                // as given.
                this.maxCacheTtl = value;
                return this;
            }

            /**
             * 负缓存时长
             * @param value 负缓存时长
             * @return Builder
             */
            public Builder negativeCacheTtl(int value) {
                this.negativeCacheTtl = value;
                return this;
            }

            /**
             * 需要预解析的域名
             * @param hosts 需要预解析的域名
             * @return Builder
             */
            public Builder preResolveHosts(String[] hosts) {
                // Unlike the varargs setters this takes a plain array, so null can be passed, and
                // it results in no pre_resolve_hosts key.
                this.preResolveHosts = hosts;
                return this;
            }

            /**
             * Returns a new DnsConfig on each call, so the builder can be reused.
             */
            public DnsConfig build() {
                return new DnsConfig(this);
            }
        }
    }
}
