package unnamed;

/**
 * A user's row (case 0 of the first commit's ComposeLambda, moved out; the rest of that file stays
 * out): the 56 avatar, then the name (the username where the display name is blank), "@" and the
 * username, and the bio. The person rows of the search and of the people lists show it.
 */
public final class UserRowContent implements ComposableFunction {

    public final byte id;
    public final Object target;

    public UserRowContent(Object obj, byte b) {
        this.id = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        Object captured = this.target;
        switch (this.id) {
            case 0: {
                UserProfile profile = (UserProfile) captured;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // This gate recurs in every composable case. obj3 carries the changed flags, and
                // only bits 0 and 4 are read. Flags 16 give (0, false), so a skip is allowed.
                // Flags 17 give (1, true) and flags 0 give (0, true), so the body runs. When the
                // body is skipped, skipToGroupEnd keeps the slot table in step.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    VerticalAlignment centerVertically = NodeDefaults.centerVertically;
                    // The row contains the 56 avatar, a 14 wide spacer and a column of name,
                    // handle and optional bio.
                    RowMeasurePolicy rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKey);
                    LocalsMap locals = composer.currentLocals();
                    Modifier rowModifier = Modifiers.materialize(composer, modifierCompanion);
                    UiNodeFactory.INSTANCE.getClass();
                    composer.startNode();
                    boolean inserting = composer.inserting;
                    NodeConstructor nodeConstructor = NodeFactories.layoutNode;
                    if (inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeDefaults.setMeasurePolicy;
                    NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                    NodeSetter setLocals = NodeDefaults.setLocals;
                    NodeUpdater.set(setLocals, composer, locals);
                    Integer keyHash = hashCode;
                    NodeSetter setCompositeKeyHash = NodeDefaults.setCompositeKeyHash;
                    NodeUpdater.set(setCompositeKeyHash, composer, keyHash);
                    NodeUpdater.finishUpdate(composer);
                    NodeSetter setModifier = NodeDefaults.setModifier;
                    NodeUpdater.set(setModifier, composer, rowModifier);
                    String avatar = profile.avatar();
                    String username = profile.username;
                    AvatarImage.render(avatar, 56.0F, null, null, composer, 48, 12);
                    SpacerView.show(composer, SizeModifiers.width(modifierCompanion, 14.0F));
                    ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.top, NodeDefaults.start, composer, 0);
                    int hashCode2 = Long.hashCode(composer.compoundKey);
                    LocalsMap locals2 = composer.currentLocals();
                    Modifier columnModifier = Modifiers.materialize(composer, modifierCompanion);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(setLocals, composer, locals2);
                    ComposeHelpers.setCompositeKey(hashCode2, composer, setCompositeKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, columnModifier);
                    String displayName = profile.displayName;
                    // A blank display name falls back to the username, so the first line is never
                    // left empty for a user with a username.
                    DisplayNameText.show(StringUtils.isBlank(displayName) ? username : displayName, null, false, null, false, null, composer, 432, 56);
                    String handle = ComposeHelpers.concat("@", username);
                    CompositionKey colorsKey = ThemeLocals.colors;
                    TextLabel.show(handle, null, ((AppColors) composer.consume(colorsKey)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262138);
                    String bio = profile.bio;
                    if (bio == null) {
                        // A null bio still opens a group, with a key distinct from the non-null
                        // branch. The end(false) below closes whichever one was opened.
                        composer.startReplaceableGroup(270583838);
                    } else {
                        composer.startReplaceableGroup(270583839);
                        TextLabel.show(bio, null, ((AppColors) composer.consume(colorsKey)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((AppTypography) composer.consume(TypographyLocals.typography)).caption, composer, 0, 0, 131066);
                    }
                    // end(false) closes the bio group. The two end(true) calls then close the
                    // column node and the row node, in that order.
                    composer.end(false);
                    composer.end(true);
                    composer.end(true);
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
