package unnamed;

public interface ViewFactory {
    /**
     * Returns the PathRenderer to use for the given draw context and render options.
     */
    PathRenderer create(DrawContext drawContext, RenderOptions renderOptions);
}
