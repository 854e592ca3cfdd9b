package de.valvidex.core.ui.main;

public class ButtonEnabledRunnable implements Runnable {

  public final OcrCheckFragment owner;
  public final boolean enabled;

  public ButtonEnabledRunnable(OcrCheckFragment owner, boolean enabled) {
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
