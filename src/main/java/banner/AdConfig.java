package banner;

// What a banner load is given; the adapters here need nothing beyond their own placement.
public class AdConfig {
}
