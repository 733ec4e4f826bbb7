/*
 * Draws one team's line-up inside the field FrameLayout from a JSON string, and shows that team's
 * formation and coach. onCreateView binds the required child views into binding. onViewCreated
 * styles the TextViews in binding.store and binding.owner, attaches their listeners and starts a
 * TaskDispatcher thread with a URL built from the shared MatchDetailsFragment.cachedDetails map.
 * renderTeam parses lineupJson and passes the team's formation to addPlayers, which builds each
 * player view with createPlayerView and places it with positionPlayer; renderTeam then fills the
 * coach block. renderTeam needs lineupJson set, and needs onViewCreated to have assigned
 * playerName and playerImage first.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixviren.tv.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LineupFragment extends Fragment {

    public TaggedHolder binding;
    /**
     * Must be assigned before renderTeam runs; an unset or malformed string makes parsing throw,
     * and renderTeam's catch ends rendering with the field already cleared.
     */
    public String lineupJson;
    /**
     * Coach photo and name views, looked up inside binding.path by onViewCreated; renderTeam
     * writes to them.
     */
    public CircleImageView playerImage;
    public TextView playerName;

    public final View createPlayerView(String name, String number, String imageUrl, String position) {
        // Inflated without a parent, so the layout's root params are dropped; positionPlayer sets
        // FrameLayout params after the view is added.
        View v = LayoutInflater.from(this.requireContext()).inflate(R.layout.item_player, (ViewGroup) null);
        TextView playerName = (TextView) v.findViewById(R.id.playerName);
        TextView textView2 = (TextView) v.findViewById(R.id.rate);
        TextView textView3 = (TextView) v.findViewById(R.id.playerNumber);
        CircleImageView circleImageView = (CircleImageView) v.findViewById(R.id.playerImage);
        // Each text is shown only when it is non-null, non-empty and not equal, ignoring case, to
        // a looked-up placeholder; otherwise the view keeps the visibility from its layout.
        if (name != null && !name.isEmpty() && !name.equalsIgnoreCase(Strings.lookup(""))) {
            playerName.setText(name);
            playerName.setVisibility(View.VISIBLE);
        }

        // The second argument fills the rate view; addPlayers passes the player's rating here.
        if (number != null && !number.isEmpty() && !number.equalsIgnoreCase(Strings.lookup(""))) {
            textView2.setText(number);
            textView2.setVisibility(View.VISIBLE);
        }

        // The fourth argument fills the number view; addPlayers passes the player's number here.
        if (position != null && !position.isEmpty() && !position.equalsIgnoreCase(Strings.lookup(""))) {
            textView3.setText(position);
            textView3.setVisibility(View.VISIBLE);
        }

        AppUtils.loadImage(requireContext(), imageUrl, circleImageView);
        return v;
    }

    public final int dpToPx(int dp) {
        float density = this.getResources().getDisplayMetrics().density;
        // The cast truncates, so 80 dp at density 2.75 gives 220 px.
        return (int) (dp * density);
    }

    public final void renderTeam(String side) {
        try {
            // Clearing first stops players of a previously rendered side from staying under the
            // new ones.
            FrameLayout fieldLayout = (FrameLayout) binding.extra;
            fieldLayout.removeAllViews();
            JSONObject json = new JSONObject(lineupJson);
            // An absent section becomes an empty object; with empty lineups, addPlayers finds no
            // formation and places no players.
            JSONObject teams = json.has(Strings.lookup("")) ? json.getJSONObject(Strings.lookup("")) : new JSONObject();
            JSONObject lineups = json.has(Strings.lookup("")) ? json.getJSONObject(Strings.lookup("")) : new JSONObject();
            // The value stored under side in teams is the key of this team's formation inside
            // lineups.
            String teamKey = AppUtils.toJsonString(teams.has(side) ? teams.get(side) : "");
            this.addPlayers(teamKey, lineups);
            // The coach and formation keys come from side with a looked-up substring removed and a
            // looked-up suffix appended.
            String coachKey = side.replace(Strings.lookup(""), "") + Strings.lookup("");
            String formationKey = side.replace(Strings.lookup(""), "") + Strings.lookup("");
            TextView lineupText = (TextView) binding.extraTwo;
            lineupText.setText(AppUtils.toJsonString(teams.optString(formationKey, "")));
            JSONObject coach;
            // Without a coach entry, the name and image lookups read an empty object and receive
            // the empty defaults.
            if (teams.has(coachKey)) {
                coach = teams.getJSONObject(coachKey);
            } else {
                coach = new JSONObject();
            }

            playerName.setText(AppUtils.toJsonString(coach.optString(Strings.lookup(""), "")));
            AppUtils.loadImage(this.requireContext(), AppUtils.toJsonString(coach.optString(Strings.lookup(""), "")), playerImage);
            LinearLayout detailsCard = (LinearLayout) binding.path;
            detailsCard.setVisibility(View.VISIBLE);
            playerName.setVisibility(View.VISIBLE);
        } catch (Throwable e) {
            ;
        }

    }

    public final void positionPlayer(View playerView, String position, int index, int total) {
        int leftMargin = 0;

        int topMargin;
        // The hash only narrows the line key, and equals confirms it. The five recognised lines
        // sit at 20, 120, 250, 380 and 470 dp from the top; any other key sits at 0.
        switch (position.hashCode()) {
            case 68:
                topMargin = position.equals(Strings.lookup("")) ? 380 : 0;
                break;
            case 70:
                topMargin = position.equals(Strings.lookup("")) ? 120 : 0;
                break;
            case 71:
                topMargin = position.equals(Strings.lookup("")) ? 470 : 0;
                break;
            case 77:
                topMargin = position.equals(Strings.lookup("")) ? 250 : 0;
                break;
            case 83:
                topMargin = position.equals(Strings.lookup("")) ? 20 : 0;
                break;
            default:
                topMargin = 0;
        }

        int slotMargin = 0;
        // The horizontal slot in dp depends on the line size and the player's index. One player
        // sits at 150; two sit at 80 for index 1, else 220; three at 30, 155 and 280; four at 15,
        // 105, 205 and 290; five at 10, 70, 150, 230 and 300. For three to five, an index outside
        // 1..total gives 0, as does a total of 0 or above 5.
        switch (total) {
            case 1:
                slotMargin = 150;
                break;
            case 2:
                if (index == 1) {
                    slotMargin = 80;
                } else {
                    slotMargin = 220;
                }
                break;
            case 3:
                if (index == 1) {
                    slotMargin = 30;
                } else {
                    slotMargin = 0;
                }

                if (index == 2) {
                    slotMargin = 155;
                }

                if (index == 3) {
                    slotMargin = 280;
                }
                break;
            case 4:
                if (index == 1) {
                    slotMargin = 15;
                } else {
                    slotMargin = 0;
                }

                if (index == 2) {
                    slotMargin = 105;
                }

                if (index == 3) {
                    slotMargin = 205;
                }

                if (index == 4) {
                    slotMargin = 290;
                }
                break;
            case 5:
                if (index == 1) {
                    slotMargin = 10;
                } else {
                    slotMargin = 0;
                }

                if (index == 2) {
                    slotMargin = 70;
                }

                if (index == 3) {
                    slotMargin = 150;
                }

                if (index == 4) {
                    slotMargin = 230;
                }

                if (index == 5) {
                    slotMargin = 300;
                }
        }

        // Copies the slot into leftMargin; for example, total 3 and index 2 give 155 dp, which
        // dpToPx turns into 310 px at density 2.
        switch (total) {
            case 1:
                leftMargin = 150;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                leftMargin = slotMargin;
        }

        // Each player view gets a fixed 80 by 90 dp box at the computed offsets.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.dpToPx(80), this.dpToPx(90));
        params.leftMargin = this.dpToPx(leftMargin);
        params.topMargin = this.dpToPx(topMargin);
        playerView.setLayoutParams(params);
    }

    public final void addPlayers(String teamKey, JSONObject teamJson) {
        try {
            // teamJson is the lineups object. Each key of the formation names a line for
            // positionPlayer, and total counts the players in that line.
            JSONObject formations = teamJson.getJSONObject(teamKey);
            Iterator<String> lineKeys = formations.keys();
            while (lineKeys.hasNext()) {
                String lineKey = lineKeys.next();
                JSONObject line = formations.getJSONObject(lineKey);
                int total = line.length();
                Iterator<String> playerIds = line.keys();

                while (playerIds.hasNext()) {
                    try {
                        // Each player entry holds a player object under a looked-up key, plus a
                        // rating and the slot index that positionPlayer reads as 1-based.
                        JSONObject playerData = line.getJSONObject(playerIds.next());
                        JSONObject player = playerData.getJSONObject(Strings.lookup(""));
                        String imageUrl = player.optString(Strings.lookup(""), "");
                        String playerName = player.optString(Strings.lookup(""), "");
                        String playerNumber = player.optString(Strings.lookup(""), "");
                        String rating = playerData.optString(Strings.lookup(""), "");
                        int index = playerData.getInt(Strings.lookup(""));
                        View playerView = this.createPlayerView(playerName, rating, imageUrl, playerNumber);
                        ((FrameLayout) binding.extra).addView(playerView);
                        this.positionPlayer(playerView, lineKey, index, total);
                    } catch (JSONException ignored) {
                        // a player entry lacking its object or index is skipped; the others are still placed
                    }
                }
            }
        } catch (Exception ignored) {
            // A missing formation, or a line that is not an object, ends this team silently;
            // players already added stay on the field.
            ;
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_lineup, container, false);
        // Children are looked up in a fixed order, and id keeps the last one tried, so a miss
        // reports the first absent view by its resource name.
        int id = R.id.away;
        TextView away = (TextView) ViewFinder.findChildView(id, root);
        if (away != null) {
            id = R.id.coach;
            LinearLayout coach = (LinearLayout) ViewFinder.findChildView(id, root);
            if (coach != null) {
                id = R.id.fieldLayout;
                FrameLayout fieldLayout = (FrameLayout) ViewFinder.findChildView(id, root);
                if (fieldLayout != null) {
                    id = R.id.home;
                    TextView home = (TextView) ViewFinder.findChildView(id, root);
                    if (home != null) {
                        id = R.id.lineupText;
                        TextView lineupText = (TextView) ViewFinder.findChildView(id, root);
                        if (lineupText != null) {
                            id = R.id.teams;
                            LinearLayout teams = (LinearLayout) ViewFinder.findChildView(id, root);
                            if (teams != null) {
                                LinearLayout rootLayout = (LinearLayout) root;
                                this.binding = new TaggedHolder(rootLayout, away, coach, fieldLayout, home, lineupText);
                                return rootLayout;
                            }
                        }
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException(Strings.lookup("").concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shared cache is created when absent. After that, the screen is filled and the
        // request started only if the cache holds the looked-up entry.
        if (MatchDetailsFragment.cachedDetails == null) {
            MatchDetailsFragment.cachedDetails = new HashMap();
        }

        Map cachedValues = MatchDetailsFragment.cachedDetails;
        if (cachedValues != null) {
            if (cachedValues.containsKey(Strings.lookup(""))) {
                Map map = AppUtils.toMap(cachedValues.get(Strings.lookup("")));
                // A looked-up format string is filled with the stored language code and one value
                // of the cached entry to build the request URL.
                String url = String.format(Strings.lookup(""), AppUtils.getStoredLanguageCode(this.requireContext()), AppUtils.getStringOr(map, Strings.lookup(""), ""));
                this.playerImage = (CircleImageView) ((LinearLayout) this.binding.path).findViewById(R.id.playerImage);
                this.playerName = (TextView) ((LinearLayout) this.binding.path).findViewById(R.id.playerName);
                AppUtils.setFocusStyle((TextView) this.binding.store, 30, AppUtils.getColorCompat(this.getResources(), R.color.color_bar_secondary), 0);
                AppUtils.setFocusStyle((TextView) this.binding.owner, 30, AppUtils.getColorCompat(this.getResources(), R.color.color_bar_secondary), 0);
                // Only the first TextView gets the bar colour; the second gets colour 0, which is
                // fully transparent.
                AppUtils.setRoundedBackground((TextView) this.binding.store, 30, AppUtils.getColorCompat(this.getResources(), R.color.color_bar));
                AppUtils.setRoundedBackground((TextView) this.binding.owner, 30, 0);
                // Each label is looked up in the defaults map with a key read from PrefsStore,
                // with "" as the fallback.
                Map defaults = AppUtils.toMap(Defaults.defaultValues);
                ((TextView) this.binding.store).setText(AppUtils.getStringOr(defaults, new PrefsStore(this.requireContext()).getString(Strings.lookup(""), ""), ""));
                ((TextView) this.binding.owner).setText(AppUtils.getStringOr(defaults, new PrefsStore(this.requireContext()).getString(Strings.lookup(""), ""), ""));
                ((FrameLayout) this.binding.extra).removeAllViews();
                // The progress dialog is shown before the worker thread starts, and is handed to
                // TaskDispatcher along with this fragment and the URL.
                Dialog progressDialog = Strings.createProgressDialog(this.requireActivity());
                progressDialog.show();
                (new Thread(new TaskDispatcher(this, url, progressDialog, 0x18))).start();
                ((TextView) this.binding.store).setOnClickListener(new Listener(this, 0));
                ((TextView) this.binding.owner).setOnClickListener(new Listener(this, 1));
            }
        }

    }

}
