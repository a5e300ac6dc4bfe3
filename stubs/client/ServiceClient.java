// Stand-in for GMS BaseGmsClient: no service is ever bound.
package client;

import java.util.Collections;
import java.util.Set;

public class ServiceClient {
    public ConnectionFailedListener failedListener;

    public void requestService(Object accountAccessor, Set scopes) {
    }

    public Set getScopeSet() {
        return Collections.emptySet();
    }
}
