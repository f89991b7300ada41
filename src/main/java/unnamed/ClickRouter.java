/*
 * One listener class serves five jobs, and the kind byte fixed at construction decides how the
 * target object is cast and what the click does. Kind 0 flips a toggle, kinds 1 and 3 reset audio
 * or text track choices on the player, and kind 2 opens a sub-menu from a settings row. Any other
 * kind restarts the controls' hide timer and may start an overflow animation. A target of the
 * wrong type fails with ClassCastException at click time, not at construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.everycord.app.R;

// Click listener for several player-control targets, chosen by kind.
public final class ClickRouter implements View.OnClickListener {
    /**
     * 0 toggle, 1 audio reset, 2 settings row, 3 text reset; every other value falls to the
     * visibility-manager branch.
     */
    public final byte kind;
    public final Object target;

    public ClickRouter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                PlayerControls controls = (PlayerControls) obj;
                // Reads the current toggled field and passes its negation, so each click flips the
                // state.
                controls.setToggled(!controls.toggled);
                return;
            case 1:
                PlayerControls audioControls = ((TrackAdapter) obj).controls;
                PlayerHandle player = audioControls.player;
                // The command with id 29 is checked first; with no player or that command
                // unavailable, the click does nothing and the settings window stays open.
                if (player != null && ((BasePlayerHandle) player).isCommandAvailable(29)) {
                    TrackSelectionSettings settings = audioControls.player.getTrackSelectionSettings();
                    PlayerHandle samePlayer = audioControls.player;
                    String label = Assert.label;
                    // Rebuilds from the current settings so other choices are kept, clearing
                    // overrides of track type 1 and re-enabling that type.
                    samePlayer.setTrackSelectionSettings(settings.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                    SettingsAdapter settingsAdapter = audioControls.settingsAdapter;
                    String string = audioControls.getResources().getString(R.string.exo_track_selection_auto);
                    // Slot 1 of the descriptions array is updated to the auto-selection text so
                    // the row matches the reset just applied.
                    settingsAdapter.descriptions[1] = string;
                    audioControls.settingsWindow.dismiss();
                    return;
                }
                return;
            case 2:
                SettingViewHolder holder = (SettingViewHolder) obj;
                PlayerControls owner = holder.controls;
                RecyclerAdapter boundAdapter = holder.bindingAdapter;
                // Stays -1 unless every check below passes, and -1 sends the click to the dismiss
                // branch.
                int i = -1;
                if (boundAdapter != null) {
                    RecyclerView recyclerView = holder.ownerRecyclerView;
                    if (recyclerView != null) {
                        RecyclerAdapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            int position = holder.ownerRecyclerView.D(holder);
                            if (position != -1) {
                                // The looked-up value is kept only when it is not -1 and the
                                // holder's binding adapter is the same object as the
                                // RecyclerView's adapter.
                                if (holder.bindingAdapter == adapter) {
                                    i = position;
                                }
                            }
                        }
                    }
                }
                float[] speeds = PlayerControls.PLAYBACK_SPEEDS;
                View anchor = owner.settingsButton;
                // Row 0 opens the speed list and row 1 the audio track list, both anchored to the
                // settings button; any other row, including -1, just closes the settings window.
                if (i == 0) {
                    SpeedAdapter speedAdapter = owner.speedAdapter;
                    owner.showSettingsWindow(speedAdapter, anchor);
                    return;
                } else if (i == 1) {
                    TrackAdapter audioAdapter = owner.audioTrackAdapter;
                    owner.showSettingsWindow(audioAdapter, anchor);
                    return;
                } else {
                    owner.settingsWindow.dismiss();
                    return;
                }
            case 3:
                PlayerControls textControls = ((TrackAdapter) obj).controls;
                PlayerHandle textPlayer = textControls.player;
                if (textPlayer != null && ((BasePlayerHandle) textPlayer).isCommandAvailable(29)) {
                    TrackSelectionSettings textSettings = textControls.player.getTrackSelectionSettings();
                    // Starting from the current settings, clears overrides of track type 3 and
                    // resets the text language, role and flag preferences.
                    textControls.player.setTrackSelectionSettings(textSettings.buildUpon().clearOverridesOfType(3).resetTextLanguage().resetTextRoles().resetTextFlags().build());
                    textControls.settingsWindow.dismiss();
                    return;
                }
                return;
            default:
                ControlsVisibilityManager manager = (ControlsVisibilityManager) obj;
                // The hide timer is restarted before the id check, so this runs for any view, even
                // one matching neither overflow id.
                manager.resetHideTimer();
                // Compares the clicked view's id with the two overflow buttons; a view with
                // neither id gets only the timer reset.
                if (view.getId() == R.id.exo_overflow_show) {
                    manager.overflowShowAnimator.start();
                    return;
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    manager.overflowHideAnimator.start();
                    return;
                } else {
                    return;
                }
        }
    }
}
