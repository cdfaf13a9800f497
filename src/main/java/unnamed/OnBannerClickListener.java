package unnamed;

/**
 * The click callback receives the position of the clicked banner.
 */
public interface OnBannerClickListener {
     /**
      * 广告位点击回调
      * @param position 广告位位置
      */
     void OnBannerClick(int position);
}
