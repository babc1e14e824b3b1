/* Stand-in for the Kuaishou ad adapter's native loader (ad SDK, not in this app): holds the loaded ad, null once torn down. */
package ksadapter;

public class KsNativeLoader {
    public Ad nativeAd;

    /** The SDK's native ad. */
    public interface Ad {
        void setVideoPlayListener(Object listener);
    }
}
