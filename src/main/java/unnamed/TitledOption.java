/*
 * Holds an option's title, description and enabled flag, which starts false.
 */
package unnamed;

public class TitledOption {
    public boolean enabled = false;
    public String description;
    public String title;
}
