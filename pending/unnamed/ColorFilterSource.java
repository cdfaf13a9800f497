package unnamed;

public interface ColorFilterSource extends ItemSource {
	/**
	 * Maps one FilterValue to another.
	 */
	FilterValue transform(FilterValue value);
}
