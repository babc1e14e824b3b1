/* Stand-in for the Kuaishou ad adapter's full-screen video loader (ad SDK, not in this app): holds the loaded ad, null once torn down. */
package ksadapter;

public class KsFullVideoLoader {
    public Ad fullScreenVideoAd;

    /** The SDK's full-screen video ad. */
    public interface Ad {
        void setFullScreenVideoAdInteractionListener(Object listener);
    }
}
