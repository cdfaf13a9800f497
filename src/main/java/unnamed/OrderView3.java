package unnamed;

/**
 * Written (stood nowhere): the order confirm view that the confirm presenter (LifecycleComponent) drives.
 * Its members come with the classes that call them.
 */
public interface OrderView3 {
}
