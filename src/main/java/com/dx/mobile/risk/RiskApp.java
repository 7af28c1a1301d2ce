package com.dx.mobile.risk;

import android.content.pm.PackageInfo;

import java.util.Collection;
import java.util.Map;

/**
 * The SDK's session for one app id: its settings, scenes and device tokens.
 */
public interface RiskApp {

    void beginScene(String info) throws DXRiskErrorException;

    void endScene() throws DXRiskErrorException;

    String generateBusinessSign(String businessKey, Map<String, String> extra) throws DXRiskErrorException;

    String getAppId();

    String getDegradeToken(Map<String, String> extra) throws DXRiskErrorException;

    int getLatestError();

    RiskSdk getRiskSdk();

    RiskSituation getRiskSituation() throws DXRiskErrorException;

    String getToken() throws DXRiskErrorException;

    String getToken(Map<String, String> extra) throws DXRiskErrorException;

    void init(Map<String, String> extra);

    boolean isDegradeToken(String token);

    void setAllowPrivacyList(long privacyListVersion) throws DXRiskErrorException;

    void setSituationEventHandler(RiskSituationEventHandler handler);

    void updateAppList(Collection<PackageInfo> infos) throws DXRiskErrorException;

    void updateThirdPartSDKData(String json) throws DXRiskErrorException;
}
