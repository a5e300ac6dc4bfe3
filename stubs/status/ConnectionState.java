// Stand-in for GMS ConnectionResult: its status code.
package status;

public class ConnectionState {
    public int code;
}
