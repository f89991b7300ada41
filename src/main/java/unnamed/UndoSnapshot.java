/*
 * Value object holding a generation number, a position in milliseconds and a playing flag, with
 * equals and hashCode over all three.
 */
package unnamed;

public class UndoSnapshot {
    public final int generation;
    public final long positionMs;
    public final boolean playing;

    public UndoSnapshot(int generation, long positionMs, boolean playing) {
        this.generation = generation;
        this.positionMs = positionMs;
        this.playing = playing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UndoSnapshot)) {
            return false;
        }
        UndoSnapshot undoSnapshot = (UndoSnapshot) obj;
        // Fields are compared one by one, and the first mismatch returns false at once.
        if (this.generation != undoSnapshot.generation) {
            return false;
        }
        if (this.positionMs != undoSnapshot.positionMs) {
            return false;
        }
        return this.playing == undoSnapshot.playing;
    }

    @Override
    public final int hashCode() {
        // Combines 31 times the generation hash with the position through Constants.mixLong, then
        // adds the boolean's hash, 1231 for true and 1237 for false.
        return Boolean.hashCode(this.playing) + Constants.mixLong(Integer.hashCode(this.generation) * 31, 31, this.positionMs);
    }

    @Override
    public final String toString() {
        return "PlayerSpot(generation=" + this.generation + ", positionMs=" + this.positionMs + ", playing=" + this.playing + ")";
    }
}
