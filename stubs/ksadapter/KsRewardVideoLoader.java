/* Stand-in for the Kuaishou ad adapter's reward video loader (ad SDK, not in this app): holds the loaded ad, null once torn down. */
package ksadapter;

public class KsRewardVideoLoader {
    public Ad rewardVideoAd;

    /** The SDK's reward video ad. */
    public interface Ad {
        void setRewardAdInteractionListener(Object listener);
    }
}
