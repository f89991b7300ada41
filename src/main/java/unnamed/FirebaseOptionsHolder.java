/*
 * Exposes fixed option values through equals, hashCode and toString. The class has no fields, so
 * every instance reports the same hash and the same text.
 */
package unnamed;

import java.util.Arrays;

public final class FirebaseOptionsHolder
{
    @Override
    public final boolean equals(Object other)
    {
        // Every pair passed to Equality.same has the same value on both sides, so apart from those
        // calls the result rests on the instanceof check.
        return other instanceof FirebaseOptionsHolder
                && Equality.same("YOUR_APPLICATION_ID", "YOUR_APPLICATION_ID")
                && Equality.same("YOUR_API_KEY", "YOUR_API_KEY")
                && Equality.same(null, null)
                && Equality.same(null, null)
                && Equality.same("YOUR_SENDER_ID", "YOUR_SENDER_ID")
                && Equality.same(null, null)
                && Equality.same("YOUR_PROJECT_ID", "YOUR_PROJECT_ID");
    }

    @Override
    public final int hashCode()
    {
        // Hashes seven entries, including three nulls, while toString lists six names.
        return Arrays.hashCode(new Object[] {"YOUR_APPLICATION_ID", "YOUR_API_KEY", null, null, "YOUR_SENDER_ID", null, "YOUR_PROJECT_ID"});
    }

    @Override
    public final String toString()
    {
        ToStringHelper helper = new ToStringHelper(this);
        helper.add("applicationId", "YOUR_APPLICATION_ID");
        helper.add("apiKey", "YOUR_API_KEY");
        helper.add("databaseUrl", null);
        helper.add("gcmSenderId", "YOUR_SENDER_ID");
        helper.add("storageBucket", null);
        helper.add("projectId", "YOUR_PROJECT_ID");
        return helper.toString();
    }
}
