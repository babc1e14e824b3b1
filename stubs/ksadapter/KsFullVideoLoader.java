/* Stand-in for the Kuaishou ad adapter's full-screen video loader (ad SDK): its ad, null once torn down. */
package ksadapter;

public class KsFullVideoLoader {
    public Ad fullScreenVideoAd;

    public interface Ad {
        void setFullScreenVideoAdInteractionListener(Object listener);
    }
}
