/*
 * Sends the state given at construction to the orchestrator as a SessionStateData with a null
 * second value. The state is fixed when the runnable is built, not read when it runs.
 */
package de.valvidex.core.ui;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.dto.SessionStateData;

public class SessionStateRunnable implements Runnable {

  public final IDnowActivity activity;
  public final SessionState sessionState;

  public SessionStateRunnable(IDnowActivity activity, SessionState sessionState) {
    this.activity = activity;
    this.sessionState = sessionState;
  }

  @Override
  public final void run() {
    SessionStateData sessionStateData = new SessionStateData<>(sessionState, null);
    IDnowOrchestrator.getInstance().sendMessage(sessionStateData);
  }
}
