/* Stand-in for the Kuaishou ad adapter's interstitial loader (ad SDK): its ad, null once torn down. */
package ksadapter;

public class KsInterstitialLoader {
    public Ad interstitialAd;

    public interface Ad {
        void setAdInteractionListener(Object listener);
    }
}
