package unnamed;

import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

import java.util.List;

/**
 * What an account bar (MultipleAccountBarView) shows: the account's title and icon, the broker,
 * a description and a value line, the right button (the arrow that opens the account list, or a
 * row's check mark in that list), and the list's rows with the selected one.
 */
public class AccountBarBean {
    public String title;
    /** A colour resource; 0 keeps the skin's title colour. */
    public int titleColor;
    /** A drawable resource; 0 hides the icon. */
    public int iconRes;
    public String broker;
    public String desc;
    public String value;
    public int rightButtonRes;
    /** View.VISIBLE lets the bar open its account list. */
    public int rightButtonVisibility;
    public List<PopWindowsBean> items;
    public int selectedIndex;
    /** The account's number (the order records page's bar). */
    public String accountNo;
    /** What kind of bar (the order records page's single-account bar sets 8). */
    public int type;
    /** True hides the list's OK button. */
    public boolean okVisible;
}
