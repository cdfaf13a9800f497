/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, hackware1993), which Maven Central
 * does not serve: the mark under the common navigator's titles that follows the pager.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
