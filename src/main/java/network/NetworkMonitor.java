package network;

import android.content.Context;

/** Whether the device has a usable network, as last found by its owner. */
public class NetworkMonitor {

    public Context context;
    public boolean connected;

    public NetworkMonitor() {
    }

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
