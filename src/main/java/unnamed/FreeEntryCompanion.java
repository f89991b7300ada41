/*
 * Gives FreeEntry's serializer: the FreeEntrySerializer singleton, cast through the raw
 * KSerializer type to the typed one.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** FreeEntry.Companion: its serializer. */
public final class FreeEntryCompanion {
    public KSerializer<FreeEntry> serializer() {
        return (KSerializer<FreeEntry>) (KSerializer) FreeEntrySerializer.INSTANCE;
    }
}
