package unnamed;

/**
 * Interface used to provide a {@link FlexibleItem} that will be linked to the {@link FlexibleSectionHeader}.
 */
public interface HeaderSection extends FlexibleItem {

    /**
     * Attach a {@link FlexibleSectionHeader} to this section.
     *
     * @param header the {@code FlexibleSectionHeader} holder for this section.
     */
    void setHeader(FlexibleSectionHeader header);

    /**
     * Retrieve the attached {@link FlexibleSectionHeader}.
     *
     * @return the {@code FlexibleSectionHeader} holder for this section.
     * @see #setHeader(FlexibleSectionHeader)
     */
    FlexibleSectionHeader getHeader();

}
