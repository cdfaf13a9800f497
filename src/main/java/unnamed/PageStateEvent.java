package unnamed;

/**
 * Written (stood nowhere): the order page subscribes to it (no members read); nothing in the
 * first commit posts it.
 */
public class PageStateEvent {
}
