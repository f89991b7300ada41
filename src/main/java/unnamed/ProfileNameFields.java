package unnamed;

/**
 * The edit-profile form's name and username fields at "editProfile" (kind 3 of the first commit's
 * ComposeSwitchLambda, moved out; the rest of that file stays out): the name ("Your name", words
 * capitalised) and, 8 dp below, the username ("Username", its placeholder and "@" prefix, an ASCII
 * keyboard) with the username check's status icon at its end (OverlayEditorLambda kind 9). Each
 * field's change is a ProfileFieldInput (the copy's ItemAction kinds 5 and 6, another type than
 * the build's ItemAction) over the field and the form's shared state. fourth is the name's state,
 * first the username's, second the shared state, third the username's status (UsernameStatus);
 * the receiver is the form's column.
 */
public final class ProfileNameFields implements ComposableFunction {
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    public ProfileNameFields(MutableState2 name, MutableState2 username, MutableState2 shared, MutableState2 status) {
        this.fourth = name;
        this.first = username;
        this.second = shared;
        this.third = status;
    }

    @Override
    public final Object invoke(Object value, Object param, Object explicitState) {
        UnitValue unit = UnitValue.instance;
        EmptyValue emptyValue = NullValues.empty;
        MutableState2 firstField = (MutableState2) fourth;
        MutableState2 secondField = (MutableState2) first;
        MutableState2 sharedState = (MutableState2) second;
        MutableState2 owner = (MutableState2) third;
        ColumnReceiver columnScope = (ColumnReceiver) value;
        UiComposer composer = (UiComposer) param;
        int i = (Integer) explicitState;
        columnScope.getClass();
        if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
            String value2 = (String) firstField.getValue();
            ModifierCompanion modifier = ModifierCompanion.instance;
            UiModifier modifier2 = LayoutModifiers.fillMaxWidth(modifier, 1.0F);
            InputOptions options = new InputOptions(2, 0, 0, 126);
            // Each field's change callback captures its own state plus sharedState. It is
            // rebuilt only when that field's state object changes, not when sharedState
            // does.
            boolean changed = composer.changed(firstField);
            Object nextSlot = composer.nextSlot();
            if (changed || nextSlot == emptyValue) {
                nextSlot = new ProfileFieldInput(firstField, sharedState, (byte) 5);
                composer.updateValue(nextSlot);
            }
            MediaTypeFactory.textField(value2, (Action) nextSlot, modifier2, false, null, ComposeParts.firstFieldLabel, ComposeParts.firstFieldHint, null, null, null, null, null, options, null, true, 0, 0, null, null, composer, 14156160, 12779520, 8224568);
            String value3 = (String) Constants.spaceAndRead(modifier, 8.0F, composer, secondField);
            UiModifier modifier3 = LayoutModifiers.fillMaxWidth(modifier, 1.0F);
            InputOptions options2 = new InputOptions(0, 2, 0, 121);
            boolean changed2 = composer.changed(secondField);
            Object nextSlot2 = composer.nextSlot();
            if (changed2 || nextSlot2 == emptyValue) {
                nextSlot2 = new ProfileFieldInput(secondField, sharedState, (byte) 6);
                composer.updateValue(nextSlot2);
            }
            // Only the second field passes extra content, built from owner through a
            // remembered lambda.
            MediaTypeFactory.textField(value3, (Action) nextSlot2, modifier3, false, null, ComposeParts.secondFieldLabel, ComposeParts.secondFieldHint, null, ComposableLambdas.remember(-1853235082, new OverlayEditorLambda(owner, (byte) 9), composer), ComposeParts.secondFieldExtra, null, null, options2, null, true, 0, 0, null, null, composer, 819462528, 12582918, 8223032);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
