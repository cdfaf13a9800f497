package unnamed;

/**
 * A session SessionRegistry holds by key.
 */
public class SessionEntry {
}
