// Stand-in for Google Mobile Ads' InitializationStatus (see MobileAds): it holds nothing.
package com.google.android.gms.ads.initialization;

/**
 * The real interface declares getAdapterStatusMap(); this one declares nothing.
 */
public interface InitializationStatus {
}
