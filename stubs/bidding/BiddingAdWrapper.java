/* Stand-in for an ad network's bidding wrapper: an ad and the price (CPM) it bid. */
package bidding;

public class BiddingAdWrapper {
    public final Ad ad;
    private final double cpm;

    public BiddingAdWrapper(Ad ad, double cpm) {
        this.ad = ad;
        this.cpm = cpm;
    }

    public double getCpm() {
        return cpm;
    }

    /** The ad SDK's ad, told the price it won at. */
    public interface Ad {
        void sendWinNotification(int price);
    }
}
