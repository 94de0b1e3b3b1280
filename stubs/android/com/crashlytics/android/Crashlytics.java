/*
 * Stand-in for Crashlytics (com.crashlytics.android), the crash reporting kit that no registry
 * here serves: SplashActivity hands it to the Fabric stand-in, and it records nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
