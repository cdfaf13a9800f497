package unnamed;

/**
 * 源包裹
 */
public abstract class SourceWrapper extends tr1 {
    /**
     * Set once in the constructor and final, so the wrapped source cannot be swapped afterwards.
     */
    public final tr1 source;
    public SourceWrapper(tr1 source) {
        this.source = (tr1) Preconditions2.checkNotNull(source, "source is null");
    }
}
