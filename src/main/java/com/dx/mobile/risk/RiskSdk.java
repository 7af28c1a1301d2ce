package com.dx.mobile.risk;

import android.content.pm.PackageInfo;

import java.util.Collection;
import java.util.Map;

/**
 * The risk SDK: one per process (RiskSdkImpl.getInstance), holding one RiskApp per app id.
 */
public abstract class RiskSdk {

    public abstract RiskApp getRiskApp(String appId) throws DXRiskErrorException;

    public abstract void setAllowPrivacyList(long masks) throws DXRiskErrorException;

    public abstract void setExtraHeaders(Map<String, String> headers);

    public abstract void updateAppList(Collection<PackageInfo> list) throws DXRiskErrorException;
}
