// Stand-in for GMS BaseGmsClient's connection-failed listener.
package client;

import status.ConnectionState;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionState state);
}
