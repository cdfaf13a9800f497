/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, hackware1993), which Maven Central
 * does not serve: the navigator that a MagicIndicator shows and moves with its pager.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
