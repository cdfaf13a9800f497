package unnamed;

/**
 * One label and value line of a rights issue record (the first commit also calls it
 * LabelValueItem): its title, a note under it, the value with its unit hint, and whether the line
 * is highlighted as an action.
 */
public class RightsIssueItem implements java.io.Serializable {
    public String title;
    public String note;
    public String value;
    public String hint;
    public boolean highlight;

    public RightsIssueItem(String title, String note, String value, String hint, boolean highlight) {
        this.title = title;
        this.note = note;
        this.value = value;
        this.hint = hint;
        this.highlight = highlight;
    }
}
