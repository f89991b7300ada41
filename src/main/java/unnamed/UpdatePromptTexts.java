package unnamed;

import kotlin.Unit;

/**
 * The texts of the update prompt (kinds 10 and 11 of the first commit's DialogTextContent): 10
 * its title, any other kind its message. Each is a dialog's slot: the Java UI's Composer and the
 * changed flags.
 */
public final class UpdatePromptTexts implements ComposableFunction {
    public final byte kind;

    public UpdatePromptTexts(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int intValue;
        switch (this.kind) {
            case (byte) 10:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    wi7.b("Update EveryCord", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    wi7.b("A new version of EveryCord is available. Update to keep using it.", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
