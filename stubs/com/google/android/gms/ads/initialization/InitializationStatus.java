/* Stand-in for the ad SDK (an ad service that cannot serve here): only the members the app calls. */
package com.google.android.gms.ads.initialization;

/**
 * Empty, unlike the SDK's, which reports adapter statuses.
 */
public class InitializationStatus {}
