// Stand-in for the Crashlytics kit of the Fabric crash-reporting service, which can't be had here.
package com.crashlytics.android;

public class Crashlytics {
}
