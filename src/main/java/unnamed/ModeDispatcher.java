/*
 * Stores the arguments of one of four composable calls with a mode set by the constructor, so the
 * call can be made later through o. Each constructor puts its values into the generic slots first
 * to fifth in its own order, and o casts them back in the matching order before calling
 * AnimatedSettingRow (mode 0), showStatus (1), ThemeRenderer.render (2) or updateTransition (3).
 * The second argument of o is unboxed but the flags passed on are derived from the stored flags.
 */
package unnamed;

// Calls one of four composable functions, chosen by mode, with the captured arguments
public final class ModeDispatcher implements cw2 {

    // Fields
    public final Object first;
    public final Object second;
    /**
     * Modes 0, 2 and 3 pass flags | 1 through updateChangedFlags; mode 1 hands flags to showStatus
     * as an ordinary argument instead.
     */
    public final int flags;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Fixed by the constructor used; 0, 1 and 2 have their own case in o, and 3 takes the default
     * branch.
     */
    public final byte mode;

    // Constructor
    public ModeDispatcher(SettingItem setting, SlotContent content,
    Disposable2 disposable, rp4 modifier, SlotContent trailing, int flags)
    {
        super();
        this.mode = 0;
        this.first = setting;
        this.second = content;
        // Slot order is not parameter order: disposable goes to fourth and trailing to third,
        // matching the casts in case 0 of o.
        this.fourth = disposable;
        this.fifth = modifier;
        this.third = trailing;
        this.flags = flags;
    }

    public ModeDispatcher(FloatAnimatable animatable, VectorSpec vectorSpec, Object target, Object initial, km2 spec,
    int flags) {
        super();
        this.mode = 3;
        this.first = animatable;
        this.second = vectorSpec;
        this.third = target;
        this.fourth = initial;
        this.fifth = spec;
        this.flags = flags;
    }

    /**
     * The last parameter is never stored; flags keeps the third argument.
     */
    public ModeDispatcher(String title, String subtitle, int flags, Action onClick,
    Thunk onDelete, Action onClickPrimary, int unusedFlags)
    {
        super();
        this.mode = 1;
        this.first = title;
        this.second = subtitle;
        this.flags = flags;
        this.third = onClick;
        this.fourth = onDelete;
        this.fifth = onClickPrimary;
     }

    public ModeDispatcher(ThemeHolder theme, ColorSpec color, ShapeSpec shape, it7 text,
    SlotContent content, int flags)
    {
        super();
        this.mode = 2;
        this.first = theme;
        // Content is stored in second and color in third, unlike the parameter order, mirroring
        // the casts in case 2 of o.
        this.third = color;
        this.fourth = shape;
        this.fifth = text;
        this.second = content;
        this.flags = flags;
    }

    @Override
    public final Object o(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                SettingItem setting = (SettingItem) first;
                SlotContent content = (SlotContent) second;
                Disposable2 disposable = (Disposable2) fourth;
                rp4 modifier = (rp4) fifth;
                SlotContent trailing = (SlotContent) third;
                ox2 composer = (ox2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Example: stored flags 6 becomes 7 before updateChangedFlags, so bit 0 is always
                // set in this call.
                int updatedFlags = BackHandlerKey.updateChangedFlags(flags | 1);
                AppUtils.AnimatedSettingRow(setting, content, disposable, modifier, trailing, composer, updatedFlags);
                break;
            }
            case 1: {
                String title = (String) first;
                String subtitle = (String) second;
                Action onClick = (Action) third;
                Thunk onDelete = (Thunk) fourth;
                Action onClickPrimary = (Action) fifth;
                ox2 composer = (ox2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Mode 1 ignores the stored flags here and always passes the constant 24577 to
                // updateChangedFlags.
                int fixedFlags = 24577;
                int updatedFlags = BackHandlerKey.updateChangedFlags(fixedFlags);
                FetchStatusHelper.showStatus(title, subtitle, flags, onClick, onDelete, onClickPrimary, composer, updatedFlags);
                break;
            }
            case 2: {
                ThemeHolder theme = (ThemeHolder) first;
                ColorSpec color = (ColorSpec) third;
                ShapeSpec shape = (ShapeSpec) fourth;
                it7 text = (it7) fifth;
                SlotContent content = (SlotContent) second;
                ox2 composer = (ox2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                int updatedFlags = BackHandlerKey.updateChangedFlags(flags | 1);
                ThemeRenderer.render(theme, color, shape, text, content, composer, updatedFlags);
                break;
            }
            default: {
                FloatAnimatable animatable = (FloatAnimatable) first;
                VectorSpec vectorSpec = (VectorSpec) second;
                // Target and initial stay untyped and are passed through as Object.
                Object target = (Object) third;
                Object initial = (Object) fourth;
                km2 spec = (km2) fifth;
                ox2 composer = (ox2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                int updatedFlags = BackHandlerKey.updateChangedFlags(flags | 1);
                AppHelpers.updateTransition(animatable, vectorSpec, target, initial, spec, composer, updatedFlags);
                break;
            }
        }
        return dv7.a;
    }
}
