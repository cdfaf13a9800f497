package unnamed;

/**
 * Click on a banner that shows a single image; position is that image's index.
 */
public interface SingleBannerClickListener {
    void OnBannerClick(int position);
}
