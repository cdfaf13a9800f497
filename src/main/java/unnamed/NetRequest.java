package unnamed;

/** A request that an HttpExecutor sends (with the headers it is given) and answers with the raw response. */
public interface NetRequest {
}
