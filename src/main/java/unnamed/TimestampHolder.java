package unnamed;

/**
 * A section header of an ELF file; timestamp holds its info field.
 */
public abstract class TimestampHolder {
    public long timestamp;
}
