package unnamed;

/**
 * The creator drop's detail rows (case 10 of the first commit's ComposeLambda, moved out): the
 * status, the review's message, the game, the watch minutes, the viewers' age, the start and the
 * end, the codes uploaded and left, and the notice of a drop that Streamly paused. DropsCreator.kt's
 * DropSummary shows them in the drop's card.
 */
public final class DropDetailRows implements ComposableFunction {

    public final byte id;
    public final Object target;

    public DropDetailRows(Object obj, byte b) {
        this.id = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        Object captured = this.target;
        switch (this.id) {
            case 10: {
                DropResponse dropResponse = (DropResponse) captured;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    String status = dropResponse.status;
                    String reason = dropResponse.reason;
                    // Rows are emitted in a fixed order: status, optional message, game, watch,
                    // viewers, starts, ends, codes.
                    DropScreens.infoRow("Status", DropScreens.statusLabel(status), composer, 6);
                    boolean noMessage = StringUtils.isBlank(dropResponse.message);
                    if (!noMessage) {
                        // A blank message still opens and closes a group, under a different key,
                        // so the groups that follow keep their positions.
                        composer.startReplaceableGroup(1845754665);
                        TextLabel.show(dropResponse.message, Paddings.symmetric(modifierCompanion, 0.0F, 4.0F, 1), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                                0, ((AppTypography) composer.consume(TypographyLocals.typography)).caption, composer, 48, 0, 131068);
                    } else {
                        composer.startReplaceableGroup(1383912986);
                    }
                    composer.end(false);
                    DropScreens.infoRow("Game", dropResponse.game.name, composer, 6);
                    DropScreens.infoRow("Watch", dropResponse.watchMinutes + " minutes", composer, 6);
                    DropScreens.infoRow("Viewers", dropResponse.maxViewers + " or older", composer, 6);
                    DropScreens.infoRow("Starts", DropScreens.formatInstant(dropResponse.startsAt), composer, 6);
                    DropScreens.infoRow("Ends", DropScreens.formatInstant(dropResponse.endsAt), composer, 6);
                    DropScreens.infoRow("Codes", ComposeHelpers.concatAll(DropScreens.formatCount(dropResponse.codes.uploaded), " uploaded, ",
                            DropScreens.formatCount(dropResponse.codesLeft), " left"), composer, 6);
                    // The paused notice is shown only for the reasons "system" and "admin". Any
                    // other reason takes the empty group.
                    if (!Checks.areEqual(reason, "system") && !Checks.areEqual(reason, "admin")) {
                        composer.startReplaceableGroup(1384597466);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(1384365865);
                        TextLabel.show("Streamly paused this drop. Contact Live Support to resume it.",
                                Paddings.only(modifierCompanion, 0.0F, 4.0F, 0.0F, 0.0F, 13), ((AppColors) composer.consume(ThemeLocals.colors)).secondaryText, 0L, null, null, null,
                                0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(TypographyLocals.typography)).caption, composer, 54, 0, 131064);
                        composer.end(false);
                    }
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
