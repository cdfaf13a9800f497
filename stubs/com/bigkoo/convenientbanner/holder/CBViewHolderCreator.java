package com.bigkoo.convenientbanner.holder;

import unnamed.BannerHolderFactory;

/**
 * Stand-in for the ConvenientBanner library (com.bigkoo, not served by Maven Central): the holder
 * factory the news banner hands to ConvenientBanner.setPages (layout id, holder from its view).
 */
public interface CBViewHolderCreator extends BannerHolderFactory<Holder> {
}
