/*
 * Serves one app id, acting as both its RiskApp and its RiskSituation, and forwards most calls to
 * NativeBridge with the shared sdk's sessionId and this appId. Map arguments are checked by
 * RiskSdkImpl.validateParams where the method calls it, and are flattened before reaching native
 * code. beginScene stores the scene name in SettingsStore and endScene reads it back, so a
 * matching name relies on beginScene having run first. Both token getters refuse the main thread.
 * handleRiskListResponse stores list values from a server reply natively and schedules a report
 * when the stored value changed.
 */
package com.dx.mobile.risk.internal;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.TextUtils;

import com.dx.mobile.risk.DXRiskErrorException;
import com.dx.mobile.risk.RiskApp;
import com.dx.mobile.risk.RiskSdk;
import com.dx.mobile.risk.RiskSituation;
import com.dx.mobile.risk.RiskSituationEventHandler;

import decoder.StringDecoder;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppRiskSession implements RiskApp, RiskSituation {
    private static final String ENCODED_STRINGS = "~dXBkYXRlUmlza0xpc3Q=~cmlza0FwcExpc3Q=~dGhpcmQgcGFydCBzZGsgZGF0YSBpcyBudWxs~aGFuZGxlciA9PSBudWxs~dXBkYXRlUmlza0xpc3QgbXVzdCBoYXZlIGFyZ3M=~UGFyYW1ldGVycyBzaWQgY2FuIG5vdCBiZSBudWxsLg==~c2NlbmU=~YXJncw==~ZGVmYXVsdA==~cmlza0FwcFJlc3VsdFZlcg==~dG9rZW4gY2FuIG5vdCBiZSBudWxs~Z2V0VG9rZW4gbXVzdCBiZSBjYWxsZWQgaW4gbm8tVUkgdGhyZWFkIQ==~TmF0aXZlIEV4Y2VwdGlvbg==~YWN0aW9u~LWVuZA==~"
    ;

    public final String appId;
    public final RiskSdkImpl sdk;

    /**
     * Replaced on each setSituationEventHandler call, which also notifies native code for this
     * session.
     */
    public RiskSituationEventHandler eventHandler;

    public AppRiskSession(String appId, RiskSdkImpl sdk) {
        this.appId = appId;
        this.sdk = sdk;
    }

    @Override
    public void beginScene(String info) throws DXRiskErrorException {
        // 未传入场景名时使用固定的场景名
        String currentScene = StringDecoder.decode(201, ENCODED_STRINGS).toString();
        if (!TextUtils.isEmpty(info)) {
            currentScene = info;
        }

        // appId is checked after the scene name is chosen but before any native call or store
        // write.
        RiskSdkImpl.requireNonEmpty(appId);
        try {
            // The native call runs first; if it throws, the scene is not stored and endScene still
            // sees the earlier value.
            NativeBridge.efa82dd(sdk.sessionId, appId, currentScene);
            // 记录当前场景，供 endScene 使用
            SettingsStore.setValue(StringDecoder.decode(183, ENCODED_STRINGS).toString(), currentScene);
        } catch (Throwable e) {
            // Any Throwable, including Errors from native code, is wrapped in DXRiskErrorException
            // with the cause kept.
            throw new DXRiskErrorException(StringDecoder.decode(325, ENCODED_STRINGS).toString(), e);
        }
    }

    @Override
    public void endScene() throws DXRiskErrorException {
        RiskSdkImpl.requireNonEmpty(appId);
        try {
            // 取出之前记录的场景
            String oldScene = SettingsStore.getValue(StringDecoder.decode(183, ENCODED_STRINGS).toString());
            if (TextUtils.isEmpty(oldScene)) {
                // 没有记录上一次场景时使用固定的场景名
                oldScene = StringDecoder.decode(201, ENCODED_STRINGS).toString();
            } else {
                // 在记录的场景名后追加后缀
                oldScene = oldScene + StringDecoder.decode(359, ENCODED_STRINGS).toString();
            }
            // The stored scene is read but not cleared here, so repeated endScene calls report the
            // same suffixed name.
            NativeBridge.efa82dd(sdk.sessionId, appId, oldScene);
        } catch (Throwable e) {
            throw new DXRiskErrorException(StringDecoder.decode(325, ENCODED_STRINGS).toString(), e);
        }
    }

    @Override
    public String generateBusinessSign(String businessKey, Map<String, String> extra)
            throws DXRiskErrorException {
        if (TextUtils.isEmpty(businessKey)) {
            // A null or empty businessKey fails with IllegalStateException rather than the
            // DXRiskErrorException used elsewhere.
            throw new IllegalStateException(StringDecoder.decode(138, ENCODED_STRINGS).toString());
        }
        RiskSdkImpl.validateParams(extra);
        // No thread check is made here, unlike getToken.
        return NativeBridge.e1fe8b6(sdk.sessionId, appId, RiskSdkImpl.flattenMap(extra), businessKey);
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getDegradeToken(Map<String, String> extra) throws DXRiskErrorException {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new DXRiskErrorException(StringDecoder.decode(268, ENCODED_STRINGS).toString());
        }
        // Same main-thread rule as getToken, but extra goes to flattenMap without a validateParams
        // call.
        return NativeBridge.ee29318(sdk.sessionId, appId, RiskSdkImpl.flattenMap(extra));
    }

    @Override
    public int getLatestError() {
        return NativeBridge.e0ba741(sdk.sessionId, appId);
    }

    @Override
    public RiskApp getRiskApp() {
        return this;
    }

    @Override
    public RiskSdk getRiskSdk() {
        return sdk;
    }

    @Override
    public RiskSituation getRiskSituation() throws DXRiskErrorException {
        return this;
    }

    @Override
    public String getToken() throws DXRiskErrorException {
        // Delegates with null extra, so the main-thread rule still applies.
        return getToken(null);
    }

    @Override
    public String getToken(Map<String, String> extra) throws DXRiskErrorException {
        // 不允许在主线程调用
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new DXRiskErrorException(StringDecoder.decode(268, ENCODED_STRINGS).toString());
        }
        RiskSdkImpl.validateParams(extra);
        return NativeBridge.e19e709(sdk.sessionId, appId, RiskSdkImpl.flattenMap(extra));
    }

    public void handleRiskListResponse(JSONObject result) throws JSONException {
        if (result == null) {
            return;
        }

        // When the key is absent, info takes a fallback from the same constant; unless info equals
        // one particular decoded value the method returns with no effect.
        String info = result.optString(StringDecoder.decode(350, ENCODED_STRINGS).toString(), StringDecoder.decode(0, ENCODED_STRINGS).toString());
        JSONArray data = result.optJSONArray(StringDecoder.decode(192, ENCODED_STRINGS).toString());

        if (StringDecoder.decode(1, ENCODED_STRINGS).toString().equals(info)) {
            if (data == null) {
                throw new DXRiskErrorException(StringDecoder.decode(97, ENCODED_STRINGS).toString());
            }

            // The array needs at least two strings; getString throws JSONException if either index
            // is missing. Index 0 is compared with the saved value and stored, and index 1 is
            // stored and intersected.
            String received = data.getString(0);
            String toCheckInjects = data.getString(1);

            RiskSdkImpl sdk = this.sdk;
            // The saved value is read before the two writes below overwrite it, so the comparison
            // sees the old value.
            String saved = NativeBridge.ef13fa9(sdk.sessionId,
                    StringDecoder.decode(214, ENCODED_STRINGS).toString());
            NativeBridge.eda9fef(sdk.sessionId, StringDecoder.decode(22, ENCODED_STRINGS).toString(), toCheckInjects);
            NativeBridge.eda9fef(sdk.sessionId, StringDecoder.decode(214, ENCODED_STRINGS).toString(), received);

            boolean reported = false;
            // A report happens only if the value changed and intersectItems finds at least one
            // common item; an unchanged value skips the intersection entirely.
            if (!received.equals(saved)) {
                if (!sdk.intersectItems(toCheckInjects).isEmpty()) {
                    reported = true;
                }
            }

            if (reported) {
                // Passes null extra and 10000 as the delay argument of reportEvent.
                this.sdk.reportEvent(appId, null, 10000);
            }
        }
    }

    @Override
    public void init(Map<String, String> extra) {
        RiskSdkImpl.validateParams(extra);
        NativeBridge.e14f7fc(sdk.sessionId, appId, RiskSdkImpl.flattenMap(extra));
    }

    @Override
    public boolean isDegradeToken(String token) {
        // A null or empty token returns false without any native call.
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        if (TextUtils.isEmpty(token)) {
            throw new DXRiskErrorException(StringDecoder.decode(239, ENCODED_STRINGS).toString());
        }
        RiskSdkImpl.requireNonEmpty(appId);
        return NativeBridge.e922a9b(sdk.sessionId, appId, token);
    }

    @Override
    public void scheduleUpdateSituation(long delay, Map<String, String> extra) {
        // Each scheduleUpdateSituation overload maps to reportEvent, with null extra and a delay
        // of 0 as the defaults.
        sdk.reportEvent(this.appId, extra, delay);
    }

    @Override
    public void scheduleUpdateSituation() {
        sdk.reportEvent(appId, null, 0L);
    }

    @Override
    public void scheduleUpdateSituation(Map<String, String> extra) {
        sdk.reportEvent(appId, extra, 0L);
    }

    @Override
    public void scheduleUpdateSituation(long delay) {
        sdk.reportEvent(appId, null, delay);
    }

    @Override
    public void setAllowPrivacyList(long privacyListVersion) throws DXRiskErrorException {
        sdk.setAllowPrivacyList(privacyListVersion);
    }

    @Override
    public void setSituationEventHandler(RiskSituationEventHandler handler) {
        // A null handler is rejected before the field or native side changes.
        if (handler == null) {
            throw new DXRiskErrorException(StringDecoder.decode(76, ENCODED_STRINGS).toString());
        }

        this.eventHandler = handler;
        NativeBridge.e9cb1c6(sdk.sessionId);
    }

    @Override
    public void updateAppList(Collection<PackageInfo> infos) throws DXRiskErrorException {
        sdk.updateAppList(infos);
    }

    @Override
    public void updateThirdPartSDKData(String json) throws DXRiskErrorException {
        if (TextUtils.isEmpty(json)) {
            throw new DXRiskErrorException(StringDecoder.decode(39, ENCODED_STRINGS).toString());
        }

        try {
            // Native failures are swallowed, so a null or empty json is the only error the caller
            // sees.
            NativeBridge.e513ceb(1000, 7, json);
        } catch (Throwable ignore) {
        }
    }
}
