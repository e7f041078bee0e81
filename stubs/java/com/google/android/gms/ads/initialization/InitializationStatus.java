// Stand-in for the Google Mobile Ads InitializationStatus: handed to the initialization
// listener; carries nothing, since no ad service is used.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
