package de.valvidex.core.ui.main;

import de.valvidex.core.util.CallbackMarker;

/**
 * Holds a BankTransferFragment, whatever the field name says, and carries the CallbackMarker type.
 */
public class ActivityHolder implements CallbackMarker {
   public final BankTransferFragment activityRef;
   
   public ActivityHolder(BankTransferFragment activityRef) {
      this.activityRef = activityRef;
   }
}
