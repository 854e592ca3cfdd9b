/*
 * Reacts to network changes for IDnowActivity. When a network becomes available, it reconnects the
 * socket unless it was disconnected on purpose. Both availability and loss are forwarded to the
 * socket client on the UI thread.
 */
package de.valvidex.core.ui;

import android.net.ConnectivityManager;
import android.net.Network;

import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.util.ValueUtils;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
  public final IDnowActivity activity;

  public NetworkStateCallback(IDnowActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAvailable(final Network network) {
    IDnowActivity activity = this.activity; {
      final NetworkClient client = activity.networkClient;
      if (client != null) {
        // The network client is cast to WebSocketManager; the manualDisconnect check keeps a
        // deliberate disconnect from being undone.
        final WebSocketManager ws = (WebSocketManager) client;
        if (!ws.manualDisconnect) {
          ws.connect();
        }
      }

      // Network callbacks arrive off the main thread, so the socket client is notified through
      // runOnUiThread.
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          if (ValueUtils.isNotNull(activity.socketClient)) {
            activity.socketClient.onConnectionRestored();
          }
        }
      });
    }
  }

  @Override
  public final void onLost(final Network network) {
    Runnable networkLost = new Runnable() {
      @Override
      public void run() {
        if (ValueUtils.isNotNull(activity.socketClient)) {
          activity.socketClient.onConnectionLost();
        }
      }
    };

    activity.runOnUiThread(networkLost);
  }
}
