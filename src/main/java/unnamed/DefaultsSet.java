package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Builds, on first use, a serializer of LiveFeed (see LiveFeed.childSerializers): 19 following
 * and 20 popular, both lists of live sessions. Kind 0 is the layout node's constructor that an
 * emitted node is made with (ThemeTokens.nodeFactory, the served ComposeUiNode.Constructor). Kinds 8
 * and 9 are the saved states of InviteClaimKt's invite status: the last code checked (none yet) and
 * the last count of invite links checked (0).
 */
public final class DefaultsSet implements ClickAction, NodeFactory {
    public final byte kind;

    public DefaultsSet(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return NodeFactoryHandle.LAYOUT_NODE.invoke();
            case 8:
                return StateFactory.mutableStateOf(null);
            case 9:
                return new IntState(0);
            case 19:
            case 20:
                return BuiltinSerializersKt.ListSerializer(LiveSessionSerializer.INSTANCE);
            default:
                throw new IllegalStateException("No serializer of kind " + kind);
        }
    }
}
