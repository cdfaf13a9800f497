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
}
