/*
 * Holds logging settings for one tag, starting with file name "TradeLog", an empty prefix and a
 * count of 5; setCount and setPrefix return the same object so calls can be chained.
 */
package unnamed;

public class LogSettings {

    public String prefix;
    public int count;
    public final String tag;
    public String fileName;

    public LogSettings(String tag) {
        this.tag = tag;
        this.fileName = "TradeLog";
        this.prefix = "";
        this.count = 5;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTag() {
        return tag;
    }

    public String getPrefix() {
        return prefix;
    }

    public LogSettings setCount(int count) {
        this.count = count;
        return this;
    }

    public LogSettings setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

}
