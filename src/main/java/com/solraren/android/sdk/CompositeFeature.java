/*
 * Fans the feature's start and stop events out to a fixed array of session listeners, passing
 * itself to each.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

public final class CompositeFeature extends BaseFeature implements Disposable {
  @NonNull public final SessionListener[] handlers;

  public CompositeFeature(int id, @NonNull SessionListener... handlers) {
    super(id);
    this.handlers = handlers;
  }

  @Override
  public final void onStart() {
    // Listeners are notified in array order.
    for (SessionListener handler : handlers) {
      handler.onAttached(this);
    }
  }

  @Override
  public final void onStop() {
    // Detach runs in the same order as attach, not reversed.
    for (SessionListener handler : handlers) {
      handler.onDetached(this);
    }
  }

}
