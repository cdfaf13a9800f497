package unnamed;

/**
 * What a list row (BindableItemView) reports its events to; ListBinderAdapter clears it on every bind.
 */
public interface ViewEventListener {
}
