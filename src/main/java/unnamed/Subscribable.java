package unnamed;

import java.io.FileNotFoundException;

public interface Subscribable {
    /**
     * FileNotFoundException is checked, so every caller must catch or declare it.
     */
    void subscribe(RequestHandle requestHandle) throws FileNotFoundException;
}
