/* Stand-in for the Kuaishou ad adapter's interstitial loader (ad SDK, not in this app): holds the loaded ad, null once torn down. */
package ksadapter;

public class KsInterstitialLoader {
    public Ad interstitialAd;

    /** The SDK's interstitial ad. */
    public interface Ad {
        void setAdInteractionListener(Object listener);
    }
}
