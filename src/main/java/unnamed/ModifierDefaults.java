/*
 * Builds two shared modifiers at class load, each combining op4.b with a CombinePart and a
 * FlagMapper, then offset by (10, 0) for leading and (0, 10) for trailing.
 */
package unnamed;

public abstract class ModifierDefaults {
    public static final rp4 leadingModifier;
    public static final rp4 trailingModifier;

    static {
        CombinePart combinePart = new CombinePart((byte) 0);
        op4 companion = op4.b;
        leadingModifier = ModifierHelpers.offset(FlowOperators.applyMapperFlag(StreamCopier.combine(companion, combinePart), true, new FlagMapper((byte) 1)), 10.0f, 0.0f, 2);
        trailingModifier = ModifierHelpers.offset(FlowOperators.applyMapperFlag(StreamCopier.combine(companion, new CombinePart((byte) 1)), true, new FlagMapper((byte) 2)), 0.0f, 10.0f, 1);
    }
}
