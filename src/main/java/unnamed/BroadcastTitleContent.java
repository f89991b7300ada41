package unnamed;

import kotlin.jvm.functions.Function2;

/** The "Go live on YouTube" dialog's title (ContentLambda3's variant 0, moved out). */
public final class BroadcastTitleContent implements Function2<Object, Object, Object> {
	@Override
	public final Object invoke(Object first, Object second) {
		UnitResult result = UnitResult.VALUE;
			UiComposer composer = (UiComposer) first;
			int flags = (Integer) second;
			// The low two bits of flags feed the check. Flags 2 passes (0, false) and flags 3
			// passes (1, true). When the check refuses, skipToEnd runs instead of rendering. Every
			// UI branch below follows this pattern.
			if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
				TextComponent.render("Go live on YouTube", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
						composer, 6, 0, 262142);
			} else {
				composer.skipToEnd();
			}
			return result;
	}
}
