/*
 * Value object wrapping a channel string; equality, hashing and text form all come from that one
 * field, so two accounts with the same channel act as the same map key.
 */
package unnamed;

public final class ChannelAccount {

    public final String channel;

    public ChannelAccount(final String channel) {
        this.channel = channel;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelAccount)) {
            return false;
        }
        // channel must be non-null, or equals and hashCode throw.
        return this.channel.equals(((ChannelAccount) obj).channel);
    }

    @Override
    public final int hashCode() {
        return this.channel.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat(
                "Account(channel=", this.channel, ")");
    }
}
