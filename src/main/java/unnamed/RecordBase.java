package unnamed;

/**
 * Base type whose records carry a timestamp.
 */
public abstract class RecordBase {

	/**
	 * Stays 0 until a subclass or caller sets it.
	 */
	public long timestamp = 0;

	/** A program header's type, file offset, virtual address and size in memory (ElfSegment, FileEntry). */
	public long type;
	public long offset;
	public long address;
	public long size;
}
