/*
 * Hilt entry point installed in the service component; Hilt_NotificationService casts its
 * generated component to this type and calls injectNotificationService() during onCreate.
 */
package com.webank.androidapp.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface NotificationService_GeneratedInjector {
  void injectNotificationService();
}
