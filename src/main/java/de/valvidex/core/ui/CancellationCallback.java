/*
 * Document callback: when an approval is cancelled, it aborts the session with an
 * insufficient-document-count reason, then clears the static approvalRequested flag on
 * IDnowActivity.
 */
package de.valvidex.core.ui;

import de.valvidex.core.util.IDnowCommonUtils;

import java.util.concurrent.atomic.AtomicInteger;

public class CancellationCallback implements IDnowCommonUtils.DocumentCallback {

  public final IDnowActivity activity;
  public final AtomicInteger loadedCount;

  public CancellationCallback(IDnowActivity activity) {
    this.activity = activity;
    this.loadedCount = new AtomicInteger(0);
  }

  @Override
  public final void onApprovalCancelled() {
    activity.abortSession("APP_CANCELLATION_APPROVAL_PHRASE_INSUFFICIENT_DOCUMENT_COUNT");
    IDnowActivity.approvalRequested.set(false);
  }
}
