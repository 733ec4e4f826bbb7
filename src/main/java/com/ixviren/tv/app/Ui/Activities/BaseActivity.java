/*
 * Subclasses get a creation step that sets the language first and then runs the framework's own
 * creation.
 */
package com.ixviren.tv.app.Ui.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppUtils;

/** The app's activities: each applies the language the user chose before it builds its screen. */
public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so that layouts inflated later already use that
        // language.
        AppUtils.applyLanguage(this);
        super.onCreate(savedInstanceState);
    }
}
