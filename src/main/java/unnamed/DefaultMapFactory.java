package unnamed;

/**
 * The factory TextResolverRegistry starts with: each call makes a new empty ResolverMap.
 */
public class DefaultMapFactory implements TextResolverRegistry.MapFactory {
    @Override
    public TextResolverRegistry.MapMarker create() {
        return new TextResolverRegistry.ResolverMap();
    }
}
