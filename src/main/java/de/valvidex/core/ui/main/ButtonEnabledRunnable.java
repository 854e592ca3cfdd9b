/*
 * Sets the owning result fragment's cancel and ok buttons to one fixed enabled state when run,
 * skipping a button that is still null.
 */
package de.valvidex.core.ui.main;

public class ButtonEnabledRunnable implements Runnable {

  public final OcrResultFragment owner;
  public final boolean enabled;

  public ButtonEnabledRunnable(OcrResultFragment owner, boolean enabled) {
    this.owner = owner;
    this.enabled = enabled;
  }


  @Override
  public void run() {
    if (owner.cancelButton != null) {
      owner.cancelButton.setEnabled(enabled);
    }
    if (owner.okButton != null) {
      owner.okButton.setEnabled(enabled);
    }
  }
}
