package unnamed;

/**
 * A title of a scrolling table header: its text, whether it is the column the list is sorted by,
 * the sort field it asks the list for, whether it can be sorted (shows the sort arrow), and the
 * caller's flag handed back with every sort. A sorted title keeps its direction (descending first).
 */
public class SortTitleData {
    private final String title;
    private boolean isSelected;
    private int sortType;
    private boolean sortIcon;
    private boolean isLong;
    private boolean isDesc;
    /** Gravity of the title's text (0: the header's default, centred). */
    private int gravity;
    /** Margin before the title's text, in dp. */
    private float leftMargin;
    /** Whether a sortable title shows its arrow. */
    private boolean showIcon = true;

    public SortTitleData(String title) {
        this(title, false);
    }

    public SortTitleData(String title, boolean isSelected) {
        this(title, isSelected, 0, false);
    }

    public SortTitleData(String title, boolean isSelected, int sortType, boolean sortIcon) {
        this(title, isSelected, sortType, sortIcon, false);
    }

    public SortTitleData(String title, boolean isSelected, int sortType, boolean sortIcon, boolean isLong) {
        this.title = title;
        this.isSelected = isSelected;
        this.sortType = sortType;
        this.sortIcon = sortIcon;
        this.isLong = isLong;
    }

    /** A title that is not sorted by, its text laid out with the given gravity (3 left). */
    public SortTitleData(String title, int gravity) {
        this(title, false);
        this.gravity = gravity;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getSortType() {
        return sortType;
    }

    public boolean hasSortIcon() {
        return sortIcon;
    }

    public boolean isLong() {
        return isLong;
    }

    public boolean isDesc() {
        return isDesc;
    }

    public void setDesc(boolean desc) {
        isDesc = desc;
    }

    /** The sort field sent to the server for this title. */
    public int getSortTypeAPI() {
        return sortType;
    }

    /** Marks the title as the one the list is sorted by (descending first) or not. */
    public void setSortSelected(boolean selected) {
        isSelected = selected;
        isDesc = true;
    }

    /** The title's sort state: -1 not sorted by, 0 descending, 1 ascending. */
    public void setSortState(int state) {
        isSelected = state >= 0;
        isDesc = state <= 0;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public int getGravity() {
        return gravity;
    }

    public float getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(float leftMargin) {
        this.leftMargin = leftMargin;
    }
}
