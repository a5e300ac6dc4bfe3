// Stand-in for GMS BaseGmsClient's connection progress callback.
package client;

import status.ConnectionState;

public interface ConnectionReportCallback {
    void handleEvent(ConnectionState state);
}
