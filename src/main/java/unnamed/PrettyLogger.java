/*
 * Formats log calls for a LogPrinter: the caller's tag is joined to the logger's own tag, messages
 * at level 8 pass through SensitiveDataRedactor.safeRedact, and the result goes to the printer set
 * when the Builder was built.
 */
package unnamed;

import android.text.TextUtils;

public class PrettyLogger implements LineLogger {

    public final LogPrinter printer;

    public final String tag;

    public PrettyLogger(Builder builder) {
        printer = builder.printer;
        tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void log(int level, String tag, String message) {
        String msg = prefixTag(tag);
        String content = level == 8 ? SensitiveDataRedactor.safeRedact(message) : message;
        printer.onSelected(level, msg, content);
    }

    /**
     * An empty tag, or one equal to the own tag, yields the own tag alone; otherwise
     * "PRETTY_LOGGER" with "Net" yields "PRETTY_LOGGER-Net".
     */
    private String prefixTag(String tag) {
        String msg;
        if (TextUtils.isEmpty(tag) || TextUtils.equals(this.tag, tag)) {
            msg = this.tag;
        } else {
            msg = this.tag + '-' + tag;
        }
        return msg;
    }

    public static class Builder {

        public LogPrinter printer;

        public String tag = "PRETTY_LOGGER";

        public Builder setPrinter(LogPrinter printer) {
            this.printer = printer;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public PrettyLogger build() {
            // Without a printer, a LogcatLogger is used.
            if (printer == null) printer = new LogcatLogger();
            return new PrettyLogger(this);
        }
    }
}
