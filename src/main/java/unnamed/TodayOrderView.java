package unnamed;

/** The today-order page as its presenter (TodayOrderPresenter) drives it. */
public interface TodayOrderView extends ConditionOrderListView {
    void finishRefresh();

    void setNoMoreData(boolean noMoreData);

    /** The market tip under the header (shown or not). */
    void setMarketPower(String marketPower, boolean visibility);

    /** The header's cancel button: enabled or not, its text colour and backgrounds (night, day). */
    void setButtonStyle(boolean cancelBtnEnabled, int textColor, int nightBgName, int bgNameDay);

    /** The header's hint. */
    void setGuideVisibility(int visibility);
}
