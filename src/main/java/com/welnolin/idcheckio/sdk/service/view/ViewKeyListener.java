/*
 * Handles key events in one of two ways chosen by branch. The three fields are cast only inside
 * the chosen case, so what they must hold depends on the branch.
 */
package com.welnolin.idcheckio.sdk.service.view;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welnolin.idcheckio.sdk.service.view.mvi.state.ActionState;
import com.google.android.material.appbar.AppBarLayout;

public final class ViewKeyListener implements View.OnKeyListener {

  public final Object firstArg;
  public final Object secondArg;
  public final ViewGroup thirdArg;
  // Selects which key handler this listener forwards to.
  public final int branch;

  public ViewKeyListener(Object firstArg, Object secondArg, ViewGroup thirdArg, int branch) {
    this.branch = branch;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event) {
    boolean result;
    switch (this.branch) {
      case 0:
        // Branch 0 needs an ActionState, a ViewService and a FrameLayout, in field order. Its
        // result tells the framework whether the key was consumed.
        result = ViewService.onActionKeyPressed(
                (ActionState) this.firstArg, (ViewService) this.secondArg, (FrameLayout) this.thirdArg,
                view, keyCode, event
        );
        break;

      default:
        // Every other branch returns false, leaving the key unconsumed. It needs a View and an
        // AppBarLayout in the second and third fields and never reads the first.
        result = false;
        View scrollingView = (View) this.secondArg;
        AppBarLayout appBarLayout = (AppBarLayout) this.thirdArg;
        AppBarLayout.BaseBehavior.F(event, scrollingView, appBarLayout);
        break;
    }

    return result;
  }

}
