package unnamed;

/**
 * One row of a trade settings list: its title, the action its tap runs, whether it opens a page
 * (navigation, an arrow) or is a switch (checked), and the value a page row shows. The account
 * settings lists also carry a note under the title (description), the index chosen in a picker
 * (data) and whether a switch waits for its result (pending).
 */
public class TradeSettingItem {
    public String title;
    public String action;
    public boolean navigation;
    public boolean checked;
    public String value;
    public String description;
    public int data;
    public boolean pending;
}
