// Stand-in for Firebase Crashlytics' report model (firebase-crashlytics is not served). No field is
// modelled: nothing in the project builds a report.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {}
