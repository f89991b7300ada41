/*
 * Mutable entry of a title, subtitle and tag list, compared and hashed on all three fields through
 * null-safe Objects helpers. It therefore stays a usable map key only while those fields are left
 * unchanged.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class UserListEntry {
  public String title;

  public String subtitle;

  public List tags;

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof UserListEntry)) {
      return false;
    }
    UserListEntry listEntry = (UserListEntry) other;
    return Objects.equals(title, listEntry.title) && Objects.equals(subtitle, listEntry.subtitle) && Objects.equals(tags, listEntry.tags);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(title, subtitle, tags);
  }
}
