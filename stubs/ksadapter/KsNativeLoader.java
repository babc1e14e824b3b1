/* Stand-in for the Kuaishou ad adapter's native loader (ad SDK): its ad, null once torn down. */
package ksadapter;

public class KsNativeLoader {
    public Ad nativeAd;

    public interface Ad {
        void setVideoPlayListener(Object listener);
    }
}
