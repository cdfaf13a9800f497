/*
 * Holds settings for a named logger: default tag "TradeLog", an empty default suffix and level 5,
 * with the level and suffix setters returning this so calls can be chained.
 */
package unnamed;

public class LogBuilder {

    public final String name;

    public String tag = "TradeLog";

    public String suffix = "";

    public int level = 5;

    public LogBuilder(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public String getSuffix() {
        return suffix;
    }

    public LogBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    public LogBuilder setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

}
