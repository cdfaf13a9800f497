package unnamed;

/**
 * What a list row (ViewBinder2) reports its events to; ListBinderAdapter clears it on every bind.
 */
public interface ViewEventListener {
}
