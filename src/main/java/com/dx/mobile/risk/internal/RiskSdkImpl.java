/*
 * Acts as a singleton entry point: getInstance loads two native libraries once, then starts the
 * native services. Later calls such as reportEvent, setAllowPrivacyList and updateAppList check
 * their input and pass it to NativeBridge methods, mostly keyed by sessionId. Per-app sessions are
 * cached in riskApps, while packageInfo, extraHeaders and instance are static and shared by every
 * caller. handleInvocationError trims the reflective frames from an exception raised through a
 * proxy, then lets the optional filter decide whether it is rethrown.
 */
package com.dx.mobile.risk.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.LocationListener;
import android.text.TextUtils;

import com.dx.mobile.risk.DXRiskErrorException;
import com.dx.mobile.risk.ProxyExceptionFilter;
import com.dx.mobile.risk.RiskSdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import decoder.StringDecoder;

public final class RiskSdkImpl extends RiskSdk implements FailureReporter {

    /**
     * encoded string table, indexed through StringDecoder
     */
    private static final String encodedStrings = "amF2YS5sYW5nLnJlZmxlY3QuUHJveHk=~U0RLIHZlcnNpb24gbXVzdCBiaWdnZXIgdGhlIDE0~Umlzaw==~ZmFpbCB0byBsb2FkIG5hdGl2ZSBsaWJyYXJ5~aW52b2tl~RFhSaXNr~ZmFpbCB0byBsb2FkIERYUmlzay12N182XzNyXzZiMDAzNGE5LCB0aGUgc2RrIG5vdCBwcm90ZWN0ZWQgPw==~Y29tLnRzbmcuaGlkZW15YXBwbGlzdA==~RFhSaXNrQ29tbS12N182XzNyXzZiMDAzNGE5~dGhpcyBpcyA=~ZmFpbCB0byBsb2FkIERYUmlza0NvbW0tdjdfNl8zcl82YjAwMzRhOQ==~Y29tLnRvcGpvaG53dS5tYWdpc2sgaW5zdGFsbGVk~TmF0aXZlIEV4Y2VwdGlvbg==~amF2YS5sYW5nLnJlZmxlY3QuTWV0aG9k~Y29tLnRzbmcuaGlkZW15YXBwbGlzdCBpbnN0YWxsZWQ=~IA==~YXBwSWQgaXMgbnVsbC4=~Y2xpZW50Umlza0FwcExpc3Q=~S0VZX0RFTEFZX01TX1RJTUU=~LA==~VmFsdWUgb2YgS0VZX0RFTEFZX01TX1RJTUUgbXVzdCBiZSBpbnQgdmFsdWU=~Y29tLnRvcGpvaG53dS5tYWdpc2s=~djdfNl8zcl82YjAwMzRhOQ==~RFhSaXNrLXY3XzZfM3JfNmIwMDM0YTk=~UGFyYW1ldGVycyBjb250ZXh0IGNhbiBub3QgYmUgbnVsbCBmcm9tIHNldHVwIG1ldGhvZC4=~";

    public static PackageInfo packageInfo;

    /**
     * Replaced as a whole by setExtraHeaders, either with a copy of the caller's map or with null.
     */
    public static Map<String, String> extraHeaders;

    /**
     * Created eagerly; getInstance returns it and setAllowPrivacyList registers it, so both see
     * the same object.
     */
    public static RiskSdkImpl instance = new RiskSdkImpl();
    /**
     * Read and written only inside the synchronized loadNativeLibrary; once true, it stays true
     * even if a load then fails.
     */
    public static volatile boolean loading = false;
    public static boolean started = false;

    public Context context;

    public ProxyExceptionFilter filter;

    /*
     * app list
     */
    public List<PackageInfo> appList;

    /**
     * Starts at 0 and is passed as the session argument to the NativeBridge calls below.
     */
    public long sessionId = 0;

    /**
     * Guarded by the synchronized getRiskApp, which holds one session per appId.
     */
    public Map<String, AppRiskSession> riskApps = new HashMap<String, AppRiskSession>();

    /**
     * obtain the <code>RiskSdk</code> instance, and load native library at first call.
     *
     * @param ctx android Context
     * @return the <code>RiskSdk</code> instance.
     */
    public static synchronized RiskSdk getInstance(Context ctx) {
        // The flag is set before the null check and the loads, so only the first call tries to
        // load. Later calls return the instance even if that first call threw. The check is
        // synchronized.
        if (!started) {
            started = true;
            if (ctx == null) {
                throw new DXRiskErrorException(StringDecoder.decode(736, encodedStrings).toString());
            }
            try {
                loadNativeLibrary(ctx);
            } catch (LinkageError e) {
                throw new DXRiskErrorException(StringDecoder.decode(83, encodedStrings).toString(), e);
            }
            // Reached only when both library loads returned without throwing.
            startNativeServices(ctx);
        }
        return instance;
    }

    /**
     * Handle an exception thrown through a proxied call: strips the proxy frames
     * from its stack trace, passes it to the filter and rethrows it.
     *
     * @param e      exception
     * @param proxy  proxy object
     * @param thiz   invocation target
     * @param method method
     * @param args   arguments
     * @return null when the error is swallowed
     * @throws Throwable related error
     */
    @Override
    public Object handleInvocationError(InvocationTargetException e,
                                        Object proxy, Object thiz, Method method, Object[] args) throws Throwable {
        // The exception the proxied call really threw; the InvocationTargetException wrapper is
        // discarded.
        Throwable t = e.getTargetException();

        // Trimming the trace is best-effort: any throwable inside this block is swallowed and t
        // keeps its original trace.
        try {
            StackTraceElement[] callProxyTrace = new Throwable().getStackTrace();
            // Frame 0 is this method, and copyOfRange drops it together with the next frame,
            // leaving the frames of whoever made the proxied call.
            StackTraceElement[] proxyStat = Arrays.copyOfRange(callProxyTrace, 2, callProxyTrace.length);
            StackTraceElement[] nativeStat = t.getStackTrace();

            // Trimming is only tried when the target's trace is longer than the caller's frames
            // and more than three caller frames remain.
            if (nativeStat.length > proxyStat.length && proxyStat.length > 3) {

                // the caller's frames must form the tail of the target's trace
                boolean tailMatches = true;
                try {
                    // Walks from the outermost frame inward. Frame 0 is matched by class, file and
                    // method only, because its line number differs from the line where the
                    // target's trace passed through it.
                    for (int i = proxyStat.length - 1; i >= 0; i--) {
                        StackTraceElement proxyElement = proxyStat[i];
                        StackTraceElement nativeElement = nativeStat[nativeStat.length - proxyStat.length + i];
                        boolean same = i == 0
                                ? proxyElement.getClassName().equals(nativeElement.getClassName())
                                && proxyElement.getFileName().equals(nativeElement.getFileName())
                                && proxyElement.getMethodName().equals(nativeElement.getMethodName())
                                : proxyElement.equals(nativeElement);
                        if (!same) {
                            tailMatches = false;
                            break;
                        }
                    }
                } catch (NullPointerException | ArrayIndexOutOfBoundsException ignored) {
                }

                if (tailMatches) {
                    // The position in the target's trace where the caller's frames start; the
                    // frames just before it belong to the reflective call.
                    int index = nativeStat.length - proxyStat.length;
                    if (index >= 1 && (index + 2) < nativeStat.length
                            && StringDecoder.decode(120, encodedStrings).toString().equals(nativeStat[index - 1].getMethodName())
                            && StringDecoder.decode(429, encodedStrings).toString().equals(nativeStat[index - 1].getClassName())
                            && StringDecoder.decode(120, encodedStrings).toString().equals(nativeStat[index].getMethodName())
                            && StringDecoder.decode(120, encodedStrings).toString().equals(nativeStat[index + 1].getMethodName())
                            && StringDecoder.decode(0, encodedStrings).toString().equals(nativeStat[index + 1].getClassName())) {
                        // drop the four reflection frames starting at index - 1
                        StackTraceElement[] filterStack = new StackTraceElement[nativeStat.length - 4];
                        // Example: with 20 target frames and 12 caller frames, index is 8. Frames
                        // 0–6 are kept, frames 7–10 are dropped, and frames 11–19 fill slots 7–15,
                        // giving 16 frames.
                        System.arraycopy(nativeStat, 0, filterStack, 0, index - 1);
                        System.arraycopy(nativeStat, index + 3, filterStack, index - 1, filterStack.length - index + 1);
                        t.setStackTrace(filterStack);
                    }
                }
            }

        } catch (Throwable t2) {
        }

        boolean eatError = false;

        // An AbstractMethodError thrown from a LocationListener method is swallowed, and the call
        // returns null.
        if (t instanceof AbstractMethodError && LocationListener.class.equals(method.getDeclaringClass())) {
            eatError = true;
        }

        // The filter may replace t or return null to suppress it; if the filter throws, the
        // previous t is kept.
        if (filter != null) {
            try {
                t = filter.filter(t, proxy, thiz, method, args);
            } catch (Throwable t2) {
            }
        }

        // Rethrows unless the error was swallowed above or the filter returned null.
        if (!eatError &&
                t != null) {
            throw t;
        }
        return null;
    }

    /**
     * Obtain a collection of app for upload use.
     *
     * @param appId app id
     * @return AppRiskSession
     */
    @Override
    public synchronized AppRiskSession getRiskApp(String appId) {
        // An empty or null appId throws DXRiskErrorException before the cache is touched.
        requireNonEmpty(appId);
        AppRiskSession as = riskApps.get(appId);
        // Created on the first request and then reused, so repeated calls with the same appId
        // return the same object; synchronization keeps the lookup and put atomic.
        if (as == null) {
            as = new AppRiskSession(appId, this);
            riskApps.put(appId, as);
        }
        return as;
    }

    /**
     * load native library in the package context
     *
     * @param ctx android Context
     */
    public static synchronized void loadNativeLibrary(Context ctx) throws LinkageError {
        // Makes every call after the first a no-op, including when the first call's load failed.
        if (loading) {
            return;
        }
        loading = true;

        StringDecoder.decode(293, encodedStrings);
        StringDecoder.decode(129, encodedStrings);
        StringDecoder.decode(507, encodedStrings);
        StringDecoder.decode(678, encodedStrings);
        StringDecoder.decode(74, encodedStrings);
        // a failure to load the first library is tolerated
        try {
            // Failure to load the first library, whether a LinkageError or any Exception, is
            // ignored, so only the second library is required.
            NativeLibLoader.loadNativeLibrary(ctx, StringDecoder.decode(703, encodedStrings).toString());
        } catch (LinkageError e) {
            StringDecoder.decode(74, encodedStrings);
            StringDecoder.decode(138, encodedStrings);
        } catch (Exception e) {
            StringDecoder.decode(74, encodedStrings);
            StringDecoder.decode(138, encodedStrings);
        }
        try {
            // A LinkageError here is wrapped in DXRiskErrorException; other exceptions propagate
            // unchanged.
            NativeLibLoader.loadNativeLibrary(ctx, StringDecoder.decode(256, encodedStrings).toString());
        } catch (LinkageError e) {
            throw new DXRiskErrorException(StringDecoder.decode(306, encodedStrings).toString(), e);
        }
    }

    public static void startNativeServices(Context ctx) {
        KeyValueNative.v(90, ctx);
    }

    /**
     * Reads a delimited string from native code using the same key (533) and separator (583)
     * selectors that updateAppList writes with. Both strings are split on that separator, which
     * split treats as a regex, and their intersection is returned. For example, stored parts
     * {a,b,c} and item parts {b,d} give {b}. If either string is empty, the result is an immutable
     * empty set; otherwise it is a new HashSet.
     */
    public final Set<String> intersectItems(String items) {
        String target = NativeBridge.ef13fa9(sessionId, StringDecoder.decode(533, encodedStrings).toString());
        if (StringUtils.isNullOrEmpty(target) || StringUtils.isNullOrEmpty(items)) {
            return Collections.emptySet();
        }

        Set<String> targetSet = new HashSet<String>(Arrays.asList(target.split(StringDecoder.decode(583, encodedStrings).toString())));
        Set<String> itemSet = new HashSet<String>(Arrays.asList(items.split(StringDecoder.decode(583, encodedStrings).toString())));
        targetSet.retainAll(itemSet);

        return targetSet;
    }

    /**
     * Check appId is non-empty, throws an exception if it is empty.
     *
     * @param appId app id
     */
    public static void requireNonEmpty(String appId) {
        if (TextUtils.isEmpty(appId)) {
            throw new DXRiskErrorException(StringDecoder.decode(512, encodedStrings).toString());
        }
    }

    /**
     * Interleaves keys and values in entrySet order: {k1=v1, k2=v2} becomes [k1, v1, k2, v2], or
     * the reverse order of pairs if the map iterates that way. A null map gives null, and an empty
     * map gives an empty array.
     */
    public static String[] flattenMap(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        String[] k_v_array = new String[map.size() * 2];
        int j = 0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            k_v_array[j++] = entry.getKey();
            k_v_array[j++] = entry.getValue();
        }
        return k_v_array;
    }

    /**
     * report custom events.
     *
     * @param value    event name
     * @param param    event parameters
     * @param postTime post time
     * @throws DXRiskErrorException if the report fails
     */
    public void reportEvent(String value, Map<String, String> param, long postTime)
            throws DXRiskErrorException {
        // The name and parameters are checked before the native call; any Throwable from the
        // native call is wrapped in DXRiskErrorException.
        requireNonEmpty(value);
        validateParams(param);
        try {
            NativeBridge.e5ba099(sessionId, value, flattenMap(param), postTime);
        } catch (Throwable e) {
            throw new DXRiskErrorException(StringDecoder.decode(404, encodedStrings).toString(), e);
        }
    }

    /**
     * If the map holds the selected key, its value must parse as an int. A non-numeric value or a
     * null value makes parseInt throw, and that is rethrown as DXRiskErrorException.
     */
    public static void validateParams(Map<String, String> param) {
        if (param != null && param.containsKey(StringDecoder.decode(558, encodedStrings).toString())) {
            try {
                Integer.parseInt(param.get(StringDecoder.decode(558, encodedStrings).toString()));
            } catch (Exception e) {
                throw new DXRiskErrorException(StringDecoder.decode(588, encodedStrings).toString(), e);
            }
        }
    }

    /**
     * control the content of collected information
     *
     * @param masks privacy bit mask
     * @throws DXRiskErrorException
     */
    @Override
    public void setAllowPrivacyList(long masks) throws DXRiskErrorException {
        // A LinkageError from the native call is ignored, so the mask check below still runs.
        try {
            NativeBridge.e63ee40(masks);
        } catch (LinkageError e) {
        }
        // Bit 0x800 registers the shared singleton, not necessarily this object, with
        // LocationSink; any failure there is ignored.
        if ((masks & 0x800L) != 0) {
            try {
                RiskSdkImpl s = instance;
                LocationSink.register(s);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * set extra headers
     *
     * @param headers headers to copy, or null to clear them
     */
    @Override
    public void setExtraHeaders(Map<String, String> headers) {
        if (headers != null) {
            // Copies the map, so later changes to the caller's map do not reach extraHeaders.
            extraHeaders = new HashMap<String, String>(headers);
        } else {
            extraHeaders = null;
        }
    }

    /**
     * update app list.
     *
     * @param list - collection of apk PackageInfo
     * @throws DXRiskErrorException
     */
    @Override
    public void updateAppList(Collection<PackageInfo> list)
            throws DXRiskErrorException {
        // A null or empty list returns early, leaving the previous appList and the native state
        // unchanged.
        if (list == null || list.isEmpty()) {
            return;
        }
        // A TreeSet drops duplicate package names and sorts them, so the joined string is the same
        // for the same set of packages.
        TreeSet<String> pkgs = new TreeSet<String>();
        appList = new ArrayList<PackageInfo>(list);
        for (PackageInfo pkg : list) {
            pkgs.add(pkg.packageName);
        }
        String data = StringUtils.join(StringDecoder.decode(583, encodedStrings).toString(), pkgs);
        List<PackageInfo> pkgList = appList;
        List<SignatureEntry> triList = ApkVerifier.knownSignatures;

        // Three-way choice on which selected package names are present. The first name reports
        // code 0x20 to native code and skips the other checks. If the second name is absent, a
        // PackageScanner thread runs over the copied list. Otherwise code 0x21 is reported.
        if (pkgs.contains(StringDecoder.decode(649, encodedStrings).toString())) {
            NativeBridge.e513ceb(8, 0x20, StringDecoder.decode(363, encodedStrings).toString());
        } else if (!pkgs.contains(StringDecoder.decode(223, encodedStrings).toString())) {
            new Thread(new PackageScanner(pkgList)).start();
        } else {
            NativeBridge.e513ceb(8, 0x21, StringDecoder.decode(462, encodedStrings).toString());
        }

        // Runs on every non-empty list, whichever branch was taken, storing the joined names under
        // the key that intersectItems reads.
        NativeBridge.eda9fef(sessionId, StringDecoder.decode(533, encodedStrings).toString(), data);
    }

}
