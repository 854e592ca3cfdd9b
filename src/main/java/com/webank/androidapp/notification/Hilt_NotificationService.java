/*
 * Base for a Firebase messaging service that lazily builds one Hilt ServiceComponentManager and
 * runs member injection once in onCreate, before the superclass onCreate runs. componentManager()
 * uses double-checked locking on componentManagerLock with a volatile field, so concurrent callers
 * share one manager.
 */
package com.webank.androidapp.notification;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_NotificationService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both passed the first check from
        // each creating a manager.
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  public final void onCreate() {
    // The flag is set before injecting, so any later onCreate call skips injection.
    if (!injected) {
      injected = true;
      NotificationService_GeneratedInjector injector = (NotificationService_GeneratedInjector) generatedComponent();
      // Fails fast if this service is not a NotificationService.
      NotificationService service = (NotificationService) this;
      injector.injectNotificationService();
    }
    super.onCreate();
  }
}
