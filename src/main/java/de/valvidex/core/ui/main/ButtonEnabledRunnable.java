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
    if (owner.ghostButton != null) {
      owner.ghostButton.setEnabled(enabled);
    }
    if (owner.primaryButton != null) {
      owner.primaryButton.setEnabled(enabled);
    }
  }
}
