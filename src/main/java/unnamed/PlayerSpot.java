package unnamed;

/** UndoSnapshot under the name VideoEditorViewModel uses (its toString already says PlayerSpot). */
public final class PlayerSpot extends UndoSnapshot {
    public PlayerSpot(int generation, long positionMs, boolean playing) {
        super(generation, positionMs, playing);
    }
}
