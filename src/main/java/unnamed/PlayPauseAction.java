package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * A tap on the clip player (ClipPageContent, the feed's page): plays when the paused flag is set,
 * else pauses, and stores the opposite flag (kind 25 of the first commit's TaskRunner, moved out;
 * the rest of that file stays out). first is the player, second the state of its paused flag.
 */
public final class PlayPauseAction implements Thunk {
   public final Object arg1;
   public final Object arg2;

   public PlayPauseAction(ExoPlayer player, MutableValue<Boolean> paused) {
      this.arg1 = player;
      this.arg2 = paused;
   }

   @Override
   public final Object invoke() {
      UnitValue unit = UnitValue.INSTANCE;
      Object second = this.arg2;
      Object first = this.arg1;
      ExoPlayer player = (ExoPlayer) first;
      ValueState state = (ValueState) second;
      boolean paused = (Boolean) state.getValue();
      // The copy's BasePlayer (PlayerCommands) play and pause: the served player's
      // setPlayWhenReady, which the served ExoPlayer answers under no copy name.
      ExoPlayer commands = player;
      Boolean next;
      // The state holds the paused flag, so starting playback stores false and stopping
      // stores true.
      if (paused) {
         commands.setPlayWhenReady(true);
         next = Boolean.FALSE;
      } else {
         commands.setPlayWhenReady(false);
         next = Boolean.TRUE;
      }
      state.setValue(next);
      return unit;
   }
}
