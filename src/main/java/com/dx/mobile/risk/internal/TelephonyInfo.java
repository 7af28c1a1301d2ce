/*
 * Reads per-slot SIM and network data by calling TelephonyManager and subscription methods through
 * reflection, with every method, class, permission and service name taken from an encoded key
 * table through decode. Most getters first pass a PermissionCheck, then ask isMultiSimSupported,
 * map the slot to a subscription id with getSubIdForSlot, and call the decoded method with that
 * id. Any failed step falls back to a default string from the table, or to null when the
 * reflective call itself fails. getNetworkType and getOperatorName turn raw values into labels.
 * The static fields must be set elsewhere before the getters return anything useful.
 */
package com.dx.mobile.risk.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import static decoder.StringDecoder.decode;

public class TelephonyInfo {

    /**
     * Every name and label in this class is read from this table by index, so indexes must stay in
     * step with its entries.
     */
    private static final String lookupKeys;
    /**
     * Target used only by the two Gemini getters; while null, those getters return null on the
     * multi-SIM path.
     */
    public static Object dualSimTelephony;
    /**
     * Target of most reflective calls; while it is null, invokeWithInt and invokeNoArg return null
     * and the getters fall back.
     */
    public static TelephonyManager telephonyManager;
    public static Object dualSimManager;

    static {
        lookupKeys = "~NDYwMDY=~55S15L+h~56e75Yqo~QUNDRVNTX05FVFdPUktfU1RBVEUgZGVueQ==~NDYwMDc=~NDYwMDU=~Z2V0RGF0YU5ldHdvcmtUeXBl~dW5hdmFpbGFibGU=~NDYwMDI=~Z2V0U2ltU3RhdGU=~NDYwMDM=~Z2V0RGV2aWNlSWRHZW1pbmk=~dW5rbm93bg==~NEc=~Y29ubmVjdGl2aXR5~YW5kcm9pZC50ZWxlcGhvbnkuU3Vic2NyaXB0aW9uTWFuYWdlcg==~Mkc=~6IGU6YCa~Z2V0U3Vic2NyaWJlcklkR2VtaW5p~YW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19ORVRXT1JLX1NUQVRF~NDYwMDA=~NDYwMDE=~cGVybWlzc2lvbjo=~NDYwMjA=~Z2V0U2ltU2VyaWFsTnVtYmVy~V2ktRmk=~Z2V0U3Vic2NyaWJlcklk~Z2V0RGVmYXVsdA==~6ZOB6YCa~Z2V0U3ViSWQ=~Z2V0RGV2aWNlSWQ=~M0c=~YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU=~Z2V0SW1laQ==~";
    }

    /**
     * Finds a public method taking one int on the object's runtime class and invokes it with the
     * boxed param. A null target, a missing method or any exception thrown inside the call gives
     * null, so callers must treat null as failure.
     */
    public static Object invokeWithInt(Object object, String methodName, int param) {
        if (object == null) {
            return null;
        }
        try {
            Class c = Class.forName(object.getClass().getName());
            Method m = c.getMethod(methodName, new Class[]{int.class});
            return m.invoke(object, new Object[]{param});
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same lookup as invokeWithInt, but for a public no-argument method; any failure gives null.
     */
    public static Object invokeNoArg(Object object, String methodName) {
        if (object == null) {
            return null;
        }
        Object obj;
        try {
            Class c = Class.forName(object.getClass().getName());
            Method m = c.getMethod(methodName, new Class[0]);
            obj = m.invoke(object);
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    /**
     * Builds an instance of the class named by entry 220 from the SDK context, calls the decoded
     * int method on it with the slot, and returns element 0 of the int array it gives back. Any
     * failure, or a null result, yields -1.
     */
    public static int getSubIdForSlot(int slotId) {
        try {
            String s = decode(494, lookupKeys).toString();
            Object subID = null;
            try {
                Object[] obParameter = new Object[1];
                obParameter[0] = RiskSdkImpl.instance.context;
                Class ownerClass = Class.forName(decode(220, lookupKeys).toString());
                Constructor ownerConstructor = ownerClass.getConstructor(Context.class);
                Object ownerInstance = ownerConstructor.newInstance(obParameter);
                subID = invokeWithInt(ownerInstance, s, slotId);
            } catch (Exception e) {
                subID = null;
            }
            if (subID != null) {
                // A result that is not an int[] or is empty throws into the outer catch, which
                // also leads to -1.
                return ((int[]) subID)[0];
            }
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * From API 26 the decoded method is called with no arguments and the slot is ignored; below 26
     * the slot is passed.
     */
    public static boolean isMultiSimSupported(int slotId) {
        Object config;
        if (Build.VERSION.SDK_INT >= 26) {
            String s = decode(134, lookupKeys).toString();
            config = invokeNoArg(telephonyManager, s);
        } else {
            String s = decode(134, lookupKeys).toString();
            config = invokeWithInt(telephonyManager, s, slotId);
        }
        // A null or non-Integer result counts as 0, so the answer is true only for values other
        // than 0 and 1: 2 gives true, 1 or a failed call gives false.
        int multiSimConfig = config instanceof Integer ? (Integer) config : 0;
        return multiSimConfig != 1 &&
                multiSimConfig != 0;
    }

    /**
     * Takes the getSimCountry value for the slot and matches its prefix against decoded entries;
     * the first group that matches picks the label, and no match or an empty value gives entry 0.
     */
    public static String getOperatorName(int slotId) {
        String simOperator = getSimCountry(slotId);
        if (StringUtils.isNullOrEmpty(simOperator)) {
            return decode(0, lookupKeys).toString();
        }
        String operatorName;
        String operatorNameFull = decode(0, lookupKeys).toString();
        // an empty value returns the default before the prefix mapping below
        if (StringUtils.isNullOrEmpty(simOperator)) {
            return operatorNameFull;
        }
        // Order matters only if prefixes overlap: a value starting with entry 369 gets label 19
        // before the later groups are tried.
        if (simOperator.startsWith(decode(369, lookupKeys).toString()) ||
                simOperator.startsWith(decode(125, lookupKeys).toString()) ||
                simOperator.startsWith(decode(65, lookupKeys).toString())) {
            operatorName = decode(19, lookupKeys).toString();
        } else if (simOperator.startsWith(decode(378, lookupKeys).toString()) ||
                simOperator.startsWith(decode(1, lookupKeys).toString())) {
            operatorName = decode(278, lookupKeys).toString();
        } else if (simOperator.startsWith(decode(151, lookupKeys).toString()) ||
                simOperator.startsWith(decode(74, lookupKeys).toString())) {
            operatorName = decode(10, lookupKeys).toString();
        } else if (simOperator.startsWith(decode(404, lookupKeys).toString())) {
            operatorName = decode(485, lookupKeys).toString();
        } else {
            return operatorNameFull;
        }
        return operatorName;
    }

    /**
     * Classifies the active connection as no connection (-1), Wi-Fi (-101) or a mobile code, then
     * maps that code to a label. A missing permission returns entry 0 before any lookup.
     */
    public static String getNetworkType(int slotId) {
        int netWorkType = 0;
        boolean checkStatus = PermissionCheck.hasPermissions(new String[]{decode(316, lookupKeys).toString()});
        if (!checkStatus) {
            decode(387, lookupKeys);
            decode(28, lookupKeys);
            return decode(0, lookupKeys).toString();
        }
        String result = decode(185, lookupKeys).toString();
        Context context = RiskSdkImpl.instance.context;
        // -101 marks a Wi-Fi connection, -1 no usable connection
        try {
            if (PermissionCheck.hasPermission(decode(316, lookupKeys).toString())) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getApplicationContext().getSystemService(
                                decode(203, lookupKeys).toString());
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                // A network that is present but not both available and connected counts as -1.
                if (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected()) {
                    int type = activeNetwork.getType();
                    if (type == ConnectivityManager.TYPE_WIFI) {
                        netWorkType = -101;
                    } else if (type == ConnectivityManager.TYPE_MOBILE) {
                        if (isMultiSimSupported(slotId)) {
                            String methodName = decode(83, lookupKeys).toString();
                            int subID = getSubIdForSlot(slotId);
                            // A null result from the reflective call throws on unboxing and is
                            // caught, leaving 0; single-SIM devices also get 0.
                            netWorkType = (Integer) invokeWithInt(telephonyManager, methodName, subID);
                        } else {
                            netWorkType = 0;
                        }
                    }
                } else {
                    netWorkType = -1;
                }
            } else {
                netWorkType = -1;
            }
        } catch (Exception e) {
            netWorkType = 0;
        }
        // Codes 1, 2, 4, 7 and 11 share one label, 3, 5, 6, 8, 9, 10, 12, 14 and 15 another, and
        // 13 its own; 0 and any unlisted code keep entry 185.
        switch (netWorkType) {
            case -1: {
                result = decode(108, lookupKeys).toString();
                break;
            }
            case -101: {
                result = decode(438, lookupKeys).toString();
                break;
            }
            case 0: {
                result = decode(185, lookupKeys).toString();
                break;
            }
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                result = decode(273, lookupKeys).toString();
                break;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                result = decode(524, lookupKeys).toString();
                break;
            case 13:
                result = decode(198, lookupKeys).toString();
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Without the permission named by entry 529 the default entry 0 comes back. Only on a
     * multi-SIM device is the decoded method called with the slot's subscription id; otherwise the
     * default is returned unchanged.
     */
    public static String getLine1Number(int slotId) {
        boolean checkStatus = PermissionCheck.hasPermissions(new String[]{decode(529, lookupKeys).toString()});
        if (!checkStatus) {
            return decode(0, lookupKeys).toString();
        }
        String result = decode(0, lookupKeys).toString();
        if (isMultiSimSupported(slotId)) {
            String methodName = decode(287, lookupKeys).toString();
            int subId = getSubIdForSlot(slotId);
            // A failed call or an id of -1 passed through may leave result null instead of the
            // default.
            result = (String) invokeWithInt(telephonyManager, methodName, subId);
        }
        return result;
    }

    /**
     * Same flow as getLine1Number with the method from entry 447; getOperatorName relies on its
     * prefix.
     */
    public static String getSimCountry(int slotId) {
        boolean checkStatus = PermissionCheck.hasPermissions(new String[]{decode(529, lookupKeys).toString()});
        if (!checkStatus) {
            return decode(0, lookupKeys).toString();
        }
        String result = decode(0, lookupKeys).toString();
        if (isMultiSimSupported(slotId)) {
            String methodName = decode(447, lookupKeys).toString();
            int subId = getSubIdForSlot(slotId);
            result = (String) invokeWithInt(telephonyManager, methodName, subId);
        }
        return result;
    }

    /**
     * Same flow as getLine1Number, using the method from entry 468.
     */
    public static String getDeviceId(int slotId) {
        boolean checkStatus = PermissionCheck.hasPermissions(new String[]{decode(529, lookupKeys).toString()});
        if (!checkStatus) {
            return decode(0, lookupKeys).toString();
        }
        String result = decode(0, lookupKeys).toString();
        if (isMultiSimSupported(slotId)) {
            String methodName = decode(468, lookupKeys).toString();
            int subId = getSubIdForSlot(slotId);
            result = (String) invokeWithInt(telephonyManager, methodName, subId);
        }
        return result;
    }

    /**
     * Same flow as getLine1Number, using the method from entry 160.
     */
    public static String getSimSerialNumber(int slotId) {
        boolean checkStatus = PermissionCheck.hasPermissions(new String[]{decode(529, lookupKeys).toString()});
        if (!checkStatus) {
            return decode(0, lookupKeys).toString();
        }
        String result = decode(0, lookupKeys).toString();
        if (isMultiSimSupported(slotId)) {
            String methodName = decode(160, lookupKeys).toString();
            int subId = getSubIdForSlot(slotId);
            result = (String) invokeWithInt(telephonyManager, methodName, subId);
        }
        return result;
    }

    /**
     * Skips isMultiSimSupported and passes the raw slot, not a subscription id. Below API 26 a
     * false NativeBridge.ec77e8b(128L) returns the default; otherwise the method from entry 507 is
     * called. From API 26 the gate is ec77e8b(1L) and the method comes from entry 578.
     */
    public static String getSubscriberId(int slotId) {
        boolean checkStatus = PermissionCheck.hasPermissions(new String[]{decode(529, lookupKeys).toString()});
        if (!checkStatus) {
            return decode(0, lookupKeys).toString();
        }
        String result = decode(0, lookupKeys).toString();
        if (Build.VERSION.SDK_INT < 26) {
            if (!(NativeBridge.ec77e8b(128L)))
                return result;

            String methodName = decode(507, lookupKeys).toString();
            return (String) invokeWithInt(telephonyManager, methodName, slotId);
        } else {
            if (!(NativeBridge.ec77e8b(1L)))
                return result;
        }
        String methodName = decode(578, lookupKeys).toString();
        return (String) invokeWithInt(telephonyManager, methodName, slotId);
    }

    /**
     * Same flow as getLine1Number, using the method from entry 413.
     */
    public static String getSimOperator(int slotId) {
        boolean checkStatus = PermissionCheck.hasPermissions(new String[]{decode(529, lookupKeys).toString()});
        if (!checkStatus) {
            return decode(0, lookupKeys).toString();
        }
        String result = decode(0, lookupKeys).toString();
        if (isMultiSimSupported(slotId)) {
            String methodName = decode(413, lookupKeys).toString();
            int subId = getSubIdForSlot(slotId);
            result = (String) invokeWithInt(telephonyManager, methodName, subId);
        }
        return result;
    }

    /**
     * Like getLine1Number, but the call goes to dualSimTelephony with the method from entry 507,
     * the one getSubscriberId uses below API 26.
     */
    public static String getDeviceIdGemini(int slotId) {
        boolean checkStatus = PermissionCheck.hasPermissions(new String[]{decode(529, lookupKeys).toString()});
        if (!checkStatus) {
            return decode(0, lookupKeys).toString();
        }
        String result = decode(0, lookupKeys).toString();
        if (isMultiSimSupported(slotId)) {
            return (String) (invokeWithInt(dualSimTelephony, decode(507, lookupKeys).toString(), getSubIdForSlot(slotId)));
        }
        return result;
    }

    /**
     * Like getDeviceIdGemini, but with the method from entry 447, the one getSimCountry uses.
     */
    public static String getSubscriberIdGemini(int slotId) {
        boolean checkStatus = PermissionCheck.hasPermissions(new String[]{decode(529, lookupKeys).toString()});
        if (!checkStatus) {
            return decode(0, lookupKeys).toString();
        }
        String result = decode(0, lookupKeys).toString();
        if (isMultiSimSupported(slotId)) {
            return (String) (invokeWithInt(dualSimTelephony, decode(447, lookupKeys).toString(), getSubIdForSlot(slotId)));
        }
        return result;
    }
}
