/*
 * Loads the station list through JsonLoader, which answers by calling onResults on this activity
 * as its ResultsListener. Each result becomes a map in stations and its name in names. The two
 * lists stay aligned by index, so the position of a tapped row picks its map. The first tap
 * creates an ExoPlayer that later taps reuse, each replacing what was playing. The player is
 * released when the screen is destroyed.
 */
package com.ixviren.tv.app.Ui.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.ixviren.tv.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.JsonLoader;
import unnamed.PrefsStore;
import unnamed.ResultsListener;
import unnamed.Strings;

/**
 * The radio screen: the stations listed at the address the drawer's radio row links to (kept in the
 * preferences), each a name and a stream address; a station plays here through ExoPlayer.
 */
public class Radios extends BaseActivity implements ResultsListener {
    /**
     * This runs parallel to names: entry i in each list describes the same row, and the click
     * listener relies on that through the row position.
     */
    public final ArrayList<Map> stations = new ArrayList<>();
    public final ArrayList<String> names = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public TextView nowPlaying;
    public View progressView;
    public ExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radios);
        nowPlaying = findViewById(R.id.radios_now_playing);
        progressView = findViewById(R.id.radios_progress);
        findViewById(R.id.radios_back).setOnClickListener(v -> finish());
        ListView list = findViewById(R.id.radios_list);
        // The adapter reads names directly, so rows change only when that list is refilled and
        // notifyDataSetChanged is called.
        adapter = new ArrayAdapter<>(this, R.layout.item_text, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> play(stations.get(position)));
        // The address of the list is read from PrefsStore, and the answer arrives later through
        // onResults.
        String url = new PrefsStore(this).getString(Strings.get(""), Strings.get(""));
        new JsonLoader(this).load(url, this, true);
    }

    /** The stations: each entry a map (or its JSON text), or just a stream address. */
    @Override
    public void onResults(String key, List results) {
        // Both lists are cleared first, so a repeated answer replaces the rows instead of adding
        // to them.
        progressView.setVisibility(View.GONE);
        stations.clear();
        names.clear();
        for (Object item : results) {
            Map station = AppUtils.toMap(item);
            // An item that toMap cannot read gives an empty map; the item's own text is then
            // stored under a single key, so the item still gets a row.
            if (station.isEmpty()) {
                station.put(Strings.get(""), String.valueOf(item));
            }
            stations.add(station);
            // A station without a name shows as an empty row and is not skipped, which keeps the
            // two lists aligned.
            names.add(AppUtils.getStringOr(station, Strings.get(""), ""));
        }
        adapter.notifyDataSetChanged();
    }

    public void play(Map station) {
        // The player is created on the first tap and kept for every later tap.
        if (player == null) {
            player = new ExoPlayer.Builder(this).build();
        }
        // A new media item replaces the one playing; prepare starts loading it, and play starts
        // the sound once it is ready.
        player.setMediaItem(MediaItem.fromUri(AppUtils.getStringOr(station, Strings.get(""), "")));
        player.prepare();
        player.play();
        nowPlaying.setText(AppUtils.getStringOr(station, Strings.get(""), ""));
        nowPlaying.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is still null if no station was ever tapped, and then there is nothing to
        // release.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
