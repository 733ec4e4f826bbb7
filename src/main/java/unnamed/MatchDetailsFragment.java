/*
 * Loads one match's details off the main thread and leaves their display to TaskDispatcher.
 * onCreateView inflates the layout and keeps every view the dispatcher fills. onViewCreated parses
 * the match from the activity's intent, builds the details URL, shows a progress dialog and starts
 * a thread whose page body is posted back to the main thread. The static fields outlive the
 * fragment and tabItems is read by MatchInfoFragment; handler and tick run the countdown and are
 * unhooked in onDestroyView.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixviren.tv.app.R;

import java.util.List;
import java.util.Map;

/**
 * A match's details (the code's "Cache"): teams, kick-off date, the countdown and then the time played,
 * and the tabs. The match comes in the screen's extras; its details load from the address the
 * preferences hold, and TaskDispatcher kind 26 shows them and keeps them in cachedDetails for the tabs.
 */
public class MatchDetailsFragment extends Fragment {
    /**
     * Static, so it is shared by every instance and stays set after this fragment is destroyed.
     */
    public static Map cachedDetails;
    /**
     * MatchInfoFragment falls back to an empty list while this is still null.
     */
    public static List tabItems;

    public Dialog progressDialog;
    public DetailsBinding binding;
    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public TextView primaryView;
    public TextView secondaryView;
    public TextView infoView;
    public TextView ratingView;
    public TextView hoursText;
    public TextView minutesText;
    public TextView secondsText;
    public ImageView logo;
    public ImageView background;
    public CircleProgressView hoursProgress;
    public CircleProgressView minutesProgress;
    public CircleProgressView secondsProgress;
    /** The kick-off time, epoch millis (the countdown runs to it, then counts the time since). */
    public long elapsedMs;
    /**
     * Bound to the main looper, so runnables posted to it may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable tick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_match_details, container, false);
        binding = new DetailsBinding(root);
        titleView = root.findViewById(R.id.detailsTitle);
        subtitleView = root.findViewById(R.id.detailsSubtitle);
        dateView = root.findViewById(R.id.detailsDate);
        primaryView = root.findViewById(R.id.detailsPrimary);
        secondaryView = root.findViewById(R.id.detailsSecondary);
        infoView = root.findViewById(R.id.detailsInfo);
        ratingView = root.findViewById(R.id.detailsRating);
        logo = root.findViewById(R.id.detailsLogo);
        background = root.findViewById(R.id.detailsBackground);
        hoursText = root.findViewById(R.id.hoursText);
        minutesText = root.findViewById(R.id.minutesText);
        secondsText = root.findViewById(R.id.secondsText);
        hoursProgress = root.findViewById(R.id.hoursProgress);
        minutesProgress = root.findViewById(R.id.minutesProgress);
        secondsProgress = root.findViewById(R.id.secondsProgress);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The match arrives as JSON text, and AppUtils.toMap turns it back into a map.
        Map details = AppUtils.toMap(requireActivity().getIntent().getStringExtra(Strings.get("")));
        // The stored string is a format: its first placeholder gets the language code, the second
        // a value taken from the match map.
        String url = String.format(new PrefsStore(requireContext()).getString(Strings.get(""), ""),
                AppUtils.getStoredLanguageCode(requireContext()), AppUtils.getStringOr(details, Strings.get(""), ""));
        progressDialog = Strings.createProgressDialog(requireActivity());
        progressDialog.show();
        // The fetch runs on its own thread because network I/O is not allowed on the main thread;
        // only the posted TaskDispatcher touches the UI.
        new Thread(() -> {
            String body = PageFetch.create(url, null).execute();
            // Kind 26 picks TaskDispatcher's details branch, which gets this fragment, the raw
            // body and the match map.
            AppUtils.mainHandler.post(new TaskDispatcher(this, body, details, 26));
        }).start();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so no tick runs against views that are gone.
        handler.removeCallbacks(tick);
        super.onDestroyView();
    }
}
