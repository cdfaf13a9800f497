/*
 * Runs a NetRequest with the given header map and returns the HttpResponse.
 */
package unnamed;

import java.util.Map;

import org.apache.http.HttpResponse;

public interface HttpExecutor {
	HttpResponse execute(NetRequest request, Map headers);
}
