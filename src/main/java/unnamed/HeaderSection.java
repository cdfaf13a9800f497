package unnamed;

import eu.davidea.flexibleadapter.items.IFlexible;

/**
 * Interface used to provide a {@link IFlexible} that will be linked to the {@link FlexibleSectionHeader}.
 */
public interface HeaderSection extends IFlexible {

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
