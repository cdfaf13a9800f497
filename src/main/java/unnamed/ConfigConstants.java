package unnamed;

import com.hp.hpl.sparta.ParseLog;
import com.hp.hpl.sparta.ParseSource;

public interface ConfigConstants {

    /**
     * Interface fields are implicitly static final, created once when the interface initializes.
     * The log is the sparta parser's default one (pinyin4j carries the parser).
     */
    ParseLog provider = ParseSource.DEFAULT_LOG;
    int defaultCode = computeDefaultCode();

    static int computeDefaultCode() {
        return 71;
    }

    @Override
    String toString();
}
