package unnamed;

/** The report settings IdUtils reads: for how many hours the log stays closed after it was closed. */
public interface LogCloseSettings {
    long getLogCloseHours();
}
