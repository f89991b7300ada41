/*
 * Value holder for a music file, a name and a duration, whose toString, equals and hashCode all
 * cover those three; trackName repeats the name and takes no part in equality or hashing.
 */
package unnamed;

import java.io.File;

public final class EditMusicParams {
  public final File file;
  public final String str;
  public final long durationUs;
  /** The track's name under the name the editor's sources panel reads (ClipSourcesContent). */
  public final String trackName;

  public EditMusicParams(File file, String str, long durationUs) {
    // Throws NullPointerException at once for a null name.
    str.getClass();
    this.file = file;
    this.str = str;
    this.durationUs = durationUs;
    this.trackName = str;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("EditMusic(file=").append(this.file).append(", name=").append(this.str)
        .append(", durationUs=");
    return DataClassHelper.finishToString(this.durationUs, ")", builder);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object instanceof EditMusicParams) {
      EditMusicParams other = (EditMusicParams) object;
      // File must be non-null here, while the name goes through a null-safe comparison.
      return this.file.equals(other.file) && EffectRunner.equalsNullSafe(this.str, other.str) && this.durationUs == other.durationUs;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash folds file, then name, then duration, with factor 31 between steps.
    int n = DataClassHelper.hashWith(this.file.hashCode() * 31, 31, this.str);
    return Long.hashCode(this.durationUs) + n;
  }
}
