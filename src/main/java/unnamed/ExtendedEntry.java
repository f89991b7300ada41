/*
 * File entry that adds local and synced flags and passes every other field unchanged to the
 * FileEntry constructor.
 */
package unnamed;

public final class ExtendedEntry extends FileEntry {
   public final boolean isLocal;
   public final boolean isSynced;

   public ExtendedEntry(String id, EntryType type, long size, int orderKey, long expiresAtMillis, EntryMetadata metadata, String title, String serverPath, long serverFileSize, long serverModifiedMillis, boolean isServerFile, boolean isLocal, boolean isSynced) {
      super(id, type, size, orderKey, expiresAtMillis, metadata, title, serverPath, serverFileSize, serverModifiedMillis, isServerFile);
      this.isLocal = isLocal;
      this.isSynced = isSynced;
   }
}
