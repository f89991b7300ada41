package unnamed;

/**
 * The follow button's label on a clip's page (case 6 of the first commit's ComposeLambda, moved
 * out; the rest of that file stays out): "Follow back" to a clip's author who follows you, else
 * "Follow". The clip feed's ClipInfoOverlay shows it.
 */
public final class FollowLabelContent implements ComposableFunction {

    public final byte id;
    public final Object target;

    public FollowLabelContent(Object obj, byte b) {
        this.id = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UnitValue unit = UnitValue.INSTANCE;
        Object captured = this.target;
        switch (this.id) {
            case 6: {
                ClipItem clipItem = (ClipItem) captured;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // The label depends on whether the clip's author already follows the user.
                    TextLabel.show(clipItem.author.followsYou ? "Follow back" : "Follow", null, 0L, FontSizes.sp(13), null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                return unit;
        }
    }
}
