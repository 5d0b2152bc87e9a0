package network;

import android.content.Context;

/** Whether the device is online, as RunnableTask (default kind) last found it. */
public final class NetworkMonitor {
    public Context context;
    public boolean connected;

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
