/*
 * Opens the section that the launching intent names. After the shared language step, it inflates
 * the frags layout and sets the title from an extra. It publishes the menu button, logo and player
 * frame through static fields that other code can read. On a first creation only, it puts the
 * fragment that fragmentFor picks into the container. The static fields hold the views of the most
 * recently created instance, so each new instance overwrites them.
 */
package com.ixviren.tv.app.Ui.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixviren.tv.app.R;

import unnamed.CategoryFragment;
import unnamed.ChannelsFragment;
import unnamed.ChannelsFragment2;
import unnamed.ListFragment;
import unnamed.MatchDetailsFragment;
import unnamed.MultiClickListener;
import unnamed.PlayerFragment;
import unnamed.SearchFragment;
import unnamed.SettingsFragment;
import unnamed.Strings;

/**
 * The section screen: a top bar with the section's title, logo and menu button, and the fragment that
 * the extras ask for (its type), which reads the rest of the extras itself.
 */
public class Frags extends BaseActivity {
    /**
     * This becomes true once any instance has been created.
     */
    public static boolean active;
    /**
     * Static, so each new instance replaces the previous value, and it holds a view of that
     * activity.
     */
    public static View anchorView;
    public static ImageView logo;
    public static View playerFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frags);
        active = true;
        anchorView = findViewById(R.id.frags_menu);
        logo = findViewById(R.id.frags_logo);
        playerFrame = findViewById(R.id.frags_player_frame);
        ((TextView) findViewById(R.id.frags_title)).setText(getIntent().getStringExtra(Strings.get("")));
        logo.setOnClickListener(new MultiClickListener(this, 9));
        // On recreation the fragment manager restores the earlier fragment itself, so adding one
        // here would put a second copy in the container.
        if (savedInstanceState == null) {
            // String.valueOf turns a missing extra into the text "null", so fragmentFor never
            // calls equals on a null type.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frags_container, fragmentFor(String.valueOf(getIntent().getStringExtra(Strings.get("")))))
                    .commit();
        }
    }

    /** The fragment of a section type. */
    public static Fragment fragmentFor(String type) {
        // The type names are tried in turn, and the first one that matches decides the fragment.
        if (type.equals(Strings.get(""))) {
            return new ChannelsFragment();
        } else if (type.equals(Strings.get(""))) {
            return new ChannelsFragment2();
        } else if (type.equals(Strings.get(""))) {
            return new PlayerFragment();
        } else if (type.equals(Strings.get(""))) {
            return new CategoryFragment();
        } else if (type.equals(Strings.get(""))) {
            return new ListFragment();
        } else if (type.equals(Strings.get(""))) {
            return new SearchFragment();
        } else if (type.equals(Strings.get(""))) {
            return new SettingsFragment();
        } else if (type.equals(Strings.get(""))) {
            return new MatchDetailsFragment();
        }
        // A type matching none of the names gets a ChannelsFragment, the same as the first type.
        return new ChannelsFragment();
    }
}
