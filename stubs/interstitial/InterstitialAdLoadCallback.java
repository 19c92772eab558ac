// Stand-in for the ads SDK's InterstitialAdLoadCallback: an ad service is not rebuilt here.
package interstitial;

import ads.LoadAdError;

/**
 * Unlike the ads SDK class, this stub extends no AdLoadCallback base.
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
