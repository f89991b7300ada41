/*
 * Exposes the supported dynamic range profiles, all or per ProfileKind, plus the platform
 * DynamicRangeProfiles.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public interface DynamicRangeCapabilities {

    public Set getSupportedProfiles();

    public Set getSupportedProfilesFor( ProfileKind profile);

    DynamicRangeProfiles getDynamicRangeProfiles();
}
