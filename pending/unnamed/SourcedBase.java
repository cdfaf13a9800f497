package unnamed;

public abstract class SourcedBase extends Observable2 {
    /**
     * Fixed at construction and cannot be replaced afterwards.
     */
    public final Observable source;

    public SourcedBase(Observable socketClient) {
        this.source = socketClient;
    }

}
