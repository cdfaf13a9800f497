/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, hackware1993), which Maven Central
 * does not serve: a title of the common navigator, told when its page is selected or left.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
