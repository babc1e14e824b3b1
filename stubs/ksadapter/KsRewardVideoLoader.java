/* Stand-in for the Kuaishou ad adapter's reward video loader (ad SDK): its ad, null once torn down. */
package ksadapter;

public class KsRewardVideoLoader {
    public Ad rewardVideoAd;

    public interface Ad {
        void setRewardAdInteractionListener(Object listener);
    }
}
