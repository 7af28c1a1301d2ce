// Stand-in for Firebase Crashlytics' report JSON encoder (firebase-crashlytics is not served): the
// stand-in report has no fields, so it encodes as an empty JSON object.
package com.google.firebase.crashlytics.internal.model.serialization;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class CrashlyticsReportJsonTransform {
  public static String reportToJson(CrashlyticsReport report) {
    return "{}";
  }
}
