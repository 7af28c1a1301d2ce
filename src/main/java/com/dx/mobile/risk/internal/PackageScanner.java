package com.dx.mobile.risk.internal;

import android.content.pm.PackageInfo;

import java.io.File;
import java.util.List;

/**
 * Checks the APK of each installed package against ApkVerifier's known files, on its own thread,
 * and reports each match to the native collector, as updateAppList reports the packages it knows
 * by name.
 */
public final class PackageScanner implements Runnable {

    public final List<PackageInfo> packages;

    public PackageScanner(List<PackageInfo> packages) {
        this.packages = packages;
    }

    @Override
    public void run() {
        for (PackageInfo pkg : packages) {
            if (pkg.applicationInfo == null || pkg.applicationInfo.sourceDir == null) {
                continue;
            }
            try {
                if (ApkVerifier.checkSignature(new File(pkg.applicationInfo.sourceDir))) {
                    NativeBridge.e513ceb(8, 0x22, pkg.packageName);
                }
            } catch (Exception e) {
                // an unreadable APK is skipped
            }
        }
    }
}
