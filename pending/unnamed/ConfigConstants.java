package unnamed;

public interface ConfigConstants {

    /**
     * Interface fields are implicitly static final, created once when the interface initializes.
     */
    ConfigProvider provider = new DefaultConfigProvider();
    int defaultCode = computeDefaultCode();

    static int computeDefaultCode() {
        return 71;
    }

    @Override
    String toString();
}
