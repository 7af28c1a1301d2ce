/*
 * Plain holder for user agent, referer, cookie and extra request headers.
 */
package player.core;

import java.util.Map;

/**
 * 请求选项
 */
public final class RequestOptions {

    public String userAgent;

    public String referer;

    public Map extraHeaders;

    public String cookie;
}
