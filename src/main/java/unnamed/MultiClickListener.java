/*
 * Runs one of many click actions, chosen by an int tag, against a single stored target object, so
 * many different views can share this one listener class. onClick casts the target to the type
 * that the tag's case expects, so each constructor call must pair the object with a matching tag.
 * Most cases call into the target's own fields and methods. The PlayerFragment case goes further:
 * it compares the clicked view against the fragment's buttons and then opens track selection,
 * changes orientation or resize mode, hands playback state to the PlaybackHolder singleton, or
 * launches outside intents.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.TrackSelectionView;

import com.chartboost.sdk.impl.k9;
import com.inmobi.media.C2;
import com.inmobi.media.o9;
import com.ixviren.tv.app.R;
import com.ixviren.tv.app.Ui.Activities.Frags;
import com.yandex.div.core.view2.errors.ErrorView;
import com.yandex.div.internal.widget.SelectView;
import com.yandex.div.internal.widget.SwitchView;
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;

public final class MultiClickListener implements View.OnClickListener {
    // Selects which click action is run on the target.
    public final int tag;
    /**
     * Receiver of the action. Its runtime type must match the cast done by the case for tag,
     * otherwise onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * Argument order is target first and tag second, which is the reverse of the field
     * declarations.
     */
    public MultiClickListener(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.tag) {
            case 0:
                C2.a((C2) obj, view);
                return;
            case 1:
                // The field is cleared through Editable.clear, so the same Editable is emptied in
                // place. Results are reset only when the field exists, so a null field leaves the
                // results untouched.
                SearchController searchController = (SearchController) obj;
                EditText editText = searchController.searchField;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchController.resetResults();
                    return;
                }
                return;
            case 2:
                ((Activity) obj).finishAffinity();
                return;
            case 3:
                ((AppCompatActivity) obj).finishAffinity();
                return;
            case 4:
                ((Dialog) obj).dismiss();
                return;
            case 5:
                ((PopupWindow) obj).dismiss();
                return;
            case 6:
                ((ActionHandler) obj).performAction();
                return;
            case 7:
                ErrorView.b((ErrorView) obj, view);
                return;
            case 8:
                HostFragment hostFragment = (HostFragment) obj;
                // getActivity is checked first because requireActivity throws
                // IllegalStateException when the fragment is not attached, so a click on a
                // detached fragment does nothing.
                if (hostFragment.getActivity() != null) {
                    hostFragment.requireActivity().onBackPressed();
                    return;
                }
                return;
            case 9:
                Frags frags = (Frags) obj;
                frags.finish();
                return;
            case 10:
                ViewHolder viewHolder = (ViewHolder) obj;
                // 8 is View.GONE, so the overlay also stops taking layout space rather than only
                // turning invisible.
                viewHolder.overlay.setVisibility(8);
                return;
            case 11:
                IntegrationInspectorActivity.d((IntegrationInspectorActivity) obj, view);
                return;
            case 12:
                ((TaskRunner) obj).runTask();
                return;
            case 13:
                SearchFragment searchFragment = (SearchFragment) obj;
                // Only runs while the fragment is attached, since requireActivity would throw
                // otherwise. Every key and most values come from Strings.decode. A
                // case-insensitive comparison of query picks one of two values for one extra, and
                // the fragment's url is passed in the last extra.
                if (searchFragment.getActivity() != null) {
                    searchFragment.startActivity(new Intent(searchFragment.requireActivity(), Frags.class).setFlags(65536).putExtra(Strings.decode(""), searchFragment.getString(R.string.search)).putExtra(Strings.decode(""), Strings.decode("")).putExtra(Strings.decode(""), Strings.decode("")).putExtra(Strings.decode(""), searchFragment.query.equalsIgnoreCase(Strings.decode("")) ? Strings.decode("") : Strings.decode("")).putExtra(Strings.decode(""), searchFragment.getString(R.string.search)).putExtra(Strings.decode(""), searchFragment.url));
                    return;
                }
                return;
            case 14:
                ListFragment listFragment = (ListFragment) obj;
                // Same launch pattern as the search case, except that the fragment's type field is
                // compared instead of a query.
                if (listFragment.getActivity() != null) {
                    listFragment.startActivity(new Intent(listFragment.requireActivity(), Frags.class).putExtra(Strings.decode(""), Strings.decode("")).putExtra(Strings.decode(""), Strings.decode("")).setFlags(65536).putExtra(Strings.decode(""), listFragment.type.equalsIgnoreCase(Strings.decode("")) ? Strings.decode("") : Strings.decode("")).putExtra(Strings.decode(""), listFragment.getString(R.string.search)).putExtra(Strings.decode(""), listFragment.url));
                    return;
                }
                return;
            case 15:
                OverflowMenuWrapper.a((OverflowMenuWrapper) obj, view);
                return;
            case 16:
                PasswordField passwordField = (PasswordField) obj;
                TextView inputView = passwordField.inputView;
                if (inputView != null) {
                    // The caret position is read before the transformation method is swapped,
                    // because swapping the method can reset the selection. getSelectionEnd returns
                    // -1 when there is no selection, and that case is not restored.
                    int selectionEnd = inputView.getSelectionEnd();
                    TextView checkedView = passwordField.inputView;
                    // Masked text becomes plain by setting a null method. Any other state,
                    // including some other transformation method, becomes masked.
                    if (checkedView != null && (checkedView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordField.inputView.setTransformationMethod(null);
                    } else {
                        passwordField.inputView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordField.inputView.setSelection(selectionEnd);
                    }
                    passwordField.refresh();
                    return;
                }
                return;
            case 17:
                PlaybackMenu playbackMenu = (PlaybackMenu) obj;
                // Flips the expanded state by passing the negation of the current flag.
                playbackMenu.setExpanded(!playbackMenu.expanded);
                return;
            case 18:
                PlaybackMenu trackMenu = ((MenuHolder) obj).menu;
                Player trackPlayerRef = trackMenu.playerRef;
                // Does nothing, and leaves the dialog open, when there is no player or the player
                // cannot change track selection parameters.
                if (trackPlayerRef != null && trackPlayerRef.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    // The parameters returned by the player must be a TrackOverrides at runtime
                    // for this cast to succeed.
                    TrackOverrides trackOverrides = (TrackOverrides) ((ExoPlayer) trackMenu.playerRef).getTrackSelectionParameters();
                    Player targetPlayerRef = trackMenu.playerRef;
                    // getClass serves only as a null check that throws NullPointerException before
                    // buildUpon is called.
                    trackOverrides.getClass();
                    TrackSelectionParameters.Builder trackParamsBuilder = trackOverrides.buildUpon();
                    // Type 1 is media3's C.TRACK_TYPE_AUDIO. Clearing its overrides and
                    // re-enabling the type returns audio to the player's automatic choice.
                    trackParamsBuilder.clearOverridesOfType(1);
                    trackParamsBuilder.setTrackTypeDisabled(1, false);
                    TrackSelectionParameters builtParams = trackParamsBuilder.build();
                    ((ExoPlayer) targetPlayerRef).setTrackSelectionParameters(builtParams);
                    ((String[]) trackMenu.labels.entries)[1] = trackMenu.getResources().getString(R.string.exo_track_selection_auto);
                    trackMenu.dialog.dismiss();
                    return;
                }
                return;
            case 19:
                MenuAdapter menuAdapter = (MenuAdapter) obj;
                PlaybackMenu adapterMenu = menuAdapter.menu;
                // Position 0 opens overflowItem and position 1 opens menuItem. Any other position
                // dismisses the dialog, including RecyclerView.NO_POSITION (-1), which is returned
                // when the holder is not bound.
                int bindingAdapterPosition = menuAdapter.getBindingAdapterPosition();
                View anchorView = adapterMenu.anchorView;
                if (bindingAdapterPosition == 0) {
                    OverflowItem overflowItem = adapterMenu.overflowItem;
                    // Null check on the anchor before it is handed to select.
                    anchorView.getClass();
                    adapterMenu.select(overflowItem, anchorView);
                    return;
                } else if (bindingAdapterPosition == 1) {
                    MenuHolder menuHolder = adapterMenu.menuItem;
                    anchorView.getClass();
                    adapterMenu.select(menuHolder, anchorView);
                    return;
                } else {
                    adapterMenu.dialog.dismiss();
                    return;
                }
            case 20:
                PlaybackMenu resetMenu = ((MenuHolder) obj).menu;
                Player resetPlayerRef = resetMenu.playerRef;
                if (resetPlayerRef != null && resetPlayerRef.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackOverrides resetOverrides = (TrackOverrides) ((ExoPlayer) resetMenu.playerRef).getTrackSelectionParameters();
                    Player resetTargetRef = resetMenu.playerRef;
                    resetOverrides.getClass();
                    TrackSelectionParameters.Builder resetBuilder = resetOverrides.buildUpon();
                    // Type 3 is C.TRACK_TYPE_TEXT. Ignoring every selection flag except FORCED
                    // means automatic text selection still reacts to forced tracks only. Unlike
                    // the audio reset, this case updates no label and does not re-enable the type.
                    resetBuilder.clearOverridesOfType(3);
                    resetBuilder.setIgnoredTextSelectionFlags(~C.SELECTION_FLAG_FORCED);
                    TrackSelectionParameters resetParams = resetBuilder.build();
                    ((ExoPlayer) resetTargetRef).setTrackSelectionParameters(resetParams);
                    resetMenu.dialog.dismiss();
                    return;
                }
                return;
            case 21:
                ControlAnimator controlAnimator = (ControlAnimator) obj;
                // Any pending hide is cancelled first. A view id other than the show or hide
                // button then does nothing more than that cancellation.
                controlAnimator.cancelHide();
                if (view.getId() == R.id.exo_overflow_show) {
                    controlAnimator.showAnimator.start();
                    return;
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    controlAnimator.hideAnimator.start();
                    return;
                } else {
                    return;
                }
            case 22:
                SettingsFragment settingsHost = (SettingsFragment) obj;
                // Same attach guard and back action as the HostFragment case.
                if (settingsHost.getActivity() != null) {
                    settingsHost.requireActivity().onBackPressed();
                    return;
                }
                return;
            case 23:
                SelectView.d((SelectView) obj, view);
                return;
            case 24:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                if (settingsFragment.getActivity() != null) {
                    // Same launch pattern as the list case, using the settings fragment's type and
                    // url.
                    settingsFragment.startActivity(new Intent(settingsFragment.requireActivity(), Frags.class).putExtra(Strings.decode(""), Strings.decode("")).putExtra(Strings.decode(""), Strings.decode("")).setFlags(65536).putExtra(Strings.decode(""), settingsFragment.type.equalsIgnoreCase(Strings.decode("")) ? Strings.decode("") : Strings.decode("")).putExtra(Strings.decode(""), settingsFragment.getString(R.string.search)).putExtra(Strings.decode(""), settingsFragment.url));
                    return;
                }
                return;
            case 25:
                SwitchView.a((SwitchView) obj, view);
                return;
            case 26:
                com.zenvovel.ads.fullscreen.activity.c.e((com.zenvovel.ads.fullscreen.activity.c) obj, view);
                return;
            case 27:
                PlayerFragment playerFragment = (PlayerFragment) obj;
                // Requires an attached, non-detached fragment. The clicked view is then matched by
                // identity against each button field, and a view that matches none is ignored.
                if (playerFragment.getActivity() != null && !playerFragment.isDetached() && playerFragment.getActivity() != null) {
                    if (view == playerFragment.tracksButton) {
                        // The flag is set before the dialog is built so that repeated clicks
                        // cannot open a second dialog. No dialog opens when the player has no
                        // tracks to choose.
                        if (!playerFragment.isShowingTrackSelectionDialog && TrackSelectionDialog.hasTracks(playerFragment.player)) {
                            playerFragment.isShowingTrackSelectionDialog = true;
                            ExoPlayer exoPlayer = playerFragment.player;
                            TrackDismissListener trackDismissListener = new TrackDismissListener(playerFragment, 1);
                            ExoPlayer exoPlayer2 = exoPlayer;
                            Tracks dataSourceHolder = exoPlayer2.getCurrentTracks();
                            TrackSelectionParameters trackParameters = exoPlayer2.getTrackSelectionParameters();
                            TrackCallback trackCallback = new TrackCallback(exoPlayer2, 10);
                            TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog();
                            trackSelectionDialog.selectionFactory = new TrackSelectionFactory(trackParameters, trackSelectionDialog, trackCallback);
                            trackSelectionDialog.dismissListener = trackDismissListener;
                            // Each type in trackTypes order gets an entry only if the current
                            // tracks hold groups of that type. For example, two audio groups and
                            // no text groups yield one audio entry with both groups and no text
                            // entry.
                            for (int typeIndex = 0; typeIndex < TrackSelectionDialog.trackTypes.size(); typeIndex++) {
                                Integer num = (Integer) TrackSelectionDialog.trackTypes.get(typeIndex);
                                int intValue = num.intValue();
                                ArrayList arrayList = new ArrayList();
                                ListIterator<Tracks.Group> listIteratorImpl = dataSourceHolder.getGroups().listIterator(0);
                                while (listIteratorImpl.hasNext()) {
                                    Tracks.Group trackGroupInfo = listIteratorImpl.next();
                                    if (trackGroupInfo.getType() == intValue) {
                                        arrayList.add(trackGroupInfo);
                                    }
                                }
                                if (!arrayList.isEmpty()) {
                                    TrackSelectionDialog.Entry entry = new TrackSelectionDialog.Entry();
                                    // selected mirrors whether the type is listed in
                                    // disabledTrackTypes.
                                    boolean contains = trackParameters.disabledTrackTypes.contains(num);
                                    Map<TrackGroup, TrackSelectionOverride> trackSelectorState = trackParameters.overrides;
                                    entry.groups = arrayList;
                                    entry.selected = contains;
                                    // filterOverrides keeps only overrides for the gathered
                                    // groups. With multiple overrides disallowed, at most one is
                                    // kept; it is copied into a mutable HashMap.
                                    entry.overrides = new HashMap<>(TrackSelectionView.filterOverrides(trackSelectorState, arrayList, false));
                                    trackSelectionDialog.entries.put(intValue, entry);
                                    trackSelectionDialog.selectedTypes.add(num);
                                }
                            }
                            trackSelectionDialog.show(playerFragment.getParentFragmentManager(), null);
                            return;
                        }
                        return;
                    } else if (view == playerFragment.fullscreenButton) {
                        // Toggles between SCREEN_ORIENTATION_SENSOR_LANDSCAPE (6) and
                        // SCREEN_ORIENTATION_UNSPECIFIED (-1). Any other requested orientation,
                        // such as portrait, is left unchanged.
                        if (playerFragment.requireActivity().getRequestedOrientation() == 6) {
                            playerFragment.requireActivity().setRequestedOrientation(-1);
                            return;
                        } else if (playerFragment.requireActivity().getRequestedOrientation() == -1) {
                            playerFragment.requireActivity().setRequestedOrientation(6);
                            return;
                        } else {
                            return;
                        }
                    } else if (view == playerFragment.ratioButton) {
                        // Cycles the AspectRatioFrameLayout resize mode 0 to 1 to 2 to 3 to 4 and
                        // back to 0, that is FIT, FIXED_WIDTH, FIXED_HEIGHT, FILL and ZOOM. An
                        // unknown mode stops the cycle.
                        if (playerFragment.playerView.getResizeMode() == 0) {
                            playerFragment.playerView.setResizeMode(1);
                            return;
                        } else if (playerFragment.playerView.getResizeMode() == 1) {
                            playerFragment.playerView.setResizeMode(2);
                            return;
                        } else if (playerFragment.playerView.getResizeMode() == 2) {
                            playerFragment.playerView.setResizeMode(3);
                            return;
                        } else if (playerFragment.playerView.getResizeMode() == 3) {
                            playerFragment.playerView.setResizeMode(4);
                            return;
                        } else if (playerFragment.playerView.getResizeMode() == 4) {
                            playerFragment.playerView.setResizeMode(0);
                            return;
                        } else {
                            return;
                        }
                    } else if (view == playerFragment.pipButton) {
                        if (playerFragment.playerView != null) {
                            try {
                                // Proceeds only with an attached activity, overlay permission and
                                // a live player. Any exception anywhere in this block ends the
                                // click silently.
                                if (playerFragment.getActivity() != null && playerFragment.checkOverlayPermission() && playerFragment.player != null) {
                                    // suppressPause is set before anything else so that it is
                                    // already true when the activity is finished below.
                                    playerFragment.suppressPause = true;
                                    // Player, selector, servers and urls are copied into the
                                    // PlaybackHolder singleton, which keeps them reachable after
                                    // this activity finishes.
                                    PlaybackHolder.getInstance().serverUrls = playerFragment.serverUrls;
                                    PlaybackHolder.getInstance().player = playerFragment.player;
                                    PlaybackHolder.getInstance().userAgent = playerFragment.userAgent;
                                    PlaybackHolder.getInstance().playerBuilder = playerFragment.playerBuilder;
                                    PlaybackHolder.getInstance().servers = playerFragment.servers;
                                    PlaybackHolder.getInstance().selectedIndex = playerFragment.selectedIndex;
                                    PlaybackHolder.getInstance().currentUrl = playerFragment.currentUrl;
                                    PlaybackHolder.getInstance().trackSelector = playerFragment.trackSelector;
                                    // An earlier overlay is removed from its container only when
                                    // both references are present. Both are then cleared so the
                                    // singleton holds no stale views.
                                    if (!(PlaybackHolder.getInstance().container == null || PlaybackHolder.getInstance().overlay == null)) {
                                        PlaybackHolder.getInstance().container.removeView(PlaybackHolder.getInstance().overlay);
                                        PlaybackHolder.getInstance().container = null;
                                        PlaybackHolder.getInstance().overlay = null;
                                    }
                                    // The media session is released before the activity is
                                    // finished, and this step is reached only after the hand-off
                                    // above is complete.
                                    playerFragment.mediaSession.release();
                                    playerFragment.requireActivity().finish();
                                    return;
                                }
                                return;
                            } catch (Exception ignored) {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else if (view == playerFragment.casterButton) {
                        Context context;
                        String packageName;
                        try {
                            context = playerFragment.requireActivity();
                            // Failing to get the activity or the decoded package name ends the
                            // click.
                            packageName = Strings.decode("");
                        } catch (Exception ignored) {
                            return;
                        }
                        boolean installed = false;
                        try {
                            // getPackageInfo throws PackageManager.NameNotFoundException when the
                            // package is not installed, which leaves installed false.
                            context.getPackageManager().getPackageInfo(packageName, 0);
                            installed = true;
                        } catch (Exception ignored) {
                        }
                        try {
                            // When installed, the package is launched with the current url as data
                            // and the server urls as an extra. Otherwise an intent is built from a
                            // decoded action and a decoded URI. Either way, a launch failure such
                            // as ActivityNotFoundException is swallowed.
                            if (installed) {
                                playerFragment.startActivity(new Intent(Strings.decode("")).setPackage(Strings.decode("")).putExtra(Strings.decode(""), true).setDataAndType(Uri.parse(playerFragment.currentUrl), Strings.decode("")).putExtra(Strings.decode(""), playerFragment.serverUrls).putExtra(Strings.decode(""), ""));
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setAction(Strings.decode(""));
                            intent.setData(Uri.parse(Strings.decode("")));
                            playerFragment.startActivity(intent);
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    } else if (view == playerFragment.caster2Button) {
                        try {
                            // Starts an intent that carries only a decoded action. Any failure,
                            // including no matching activity, is ignored.
                            Intent actionIntent = new Intent();
                            actionIntent.setAction(Strings.decode(""));
                            playerFragment.startActivity(actionIntent);
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    } else if (view == playerFragment.closeButton) {
                        playerFragment.closePlayer();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 28:
                k9.b.a((k9) obj, view);
                return;
            // Every tag outside 0 to 28 lands here and casts the target accordingly.
            default:
                o9.a((o9) obj, view);
                return;
        }
    }
}
