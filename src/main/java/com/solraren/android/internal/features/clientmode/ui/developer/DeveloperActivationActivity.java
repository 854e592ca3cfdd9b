/*
 * Builds its layout in code: a password field above an Activate button. The keyboard's Go action
 * is handled by DeveloperActivationEditorListener, and the button by
 * DeveloperActivationClickListener, which also receives the field. Both listeners get the
 * activity, whose public preferencesHolder is set in onCreate before either listener is attached.
 */
package com.solraren.android.internal.features.clientmode.ui.developer;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solraren.android.sdk.DeveloperActivationClickListener;
import com.solraren.android.sdk.DeveloperActivationEditorListener;
import com.solraren.android.sdk.PreferencesHolder2;

/**
 * The client mode's developer activation screen: a password field, sent with Go or the button.
 */
public final class DeveloperActivationActivity extends Activity {

    public PreferencesHolder2 preferencesHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any listener is attached, so it is set by the time either can fire.
        preferencesHolder = new PreferencesHolder2(getApplication());
        final EditText passwordField = new EditText(this);
        // The password variation of a text field masks the typed characters.
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Shows Go on the keyboard, which the editor listener receives.
        passwordField.setImeOptions(EditorInfo.IME_ACTION_GO);
        passwordField.setOnEditorActionListener(new DeveloperActivationEditorListener(this));
        final Button activateButton = new Button(this);
        activateButton.setText("Activate");
        activateButton.setOnClickListener(new DeveloperActivationClickListener(this, passwordField));
        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(passwordField);
        // Added in order, so the field sits above the button.
        layout.addView(activateButton);
        setContentView(layout);
    }
}
