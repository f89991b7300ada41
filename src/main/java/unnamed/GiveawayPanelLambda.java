/*
 * Composable card body for an offer form: two text fields bound to states, a delivery-deadline
 * dropdown, a note field and a submit button, in that order. The only constructor sets variant 3,
 * so invoke runs its default branch, reading the offer and details JSON and the MutableStates
 * passed in. Each callback is cached in the composer's remembered slots and rebuilt only when the
 * slot is empty or a checked input changes, so recomposition reuses the same handlers.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

// One class backs four composable card bodies; variant picks which one runs.
// Variants 0 and 1, the co-host link's invitation card and inviting a co-host by search, are
// moved out as CohostInvitationCard and CohostSearchPanel, and variant 2, the moderators, as
// CohostModeratorList.
public final class GiveawayPanelLambda implements ComposableFunction {
    public final byte variant;
    /**
     * first to sixth are untyped slots; this constructor puts the offer in first, details in
     * second, and the secondary input, deadline days, deadline label and note states in third to
     * sixth.
     */
    public final Object first;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final Object second;
    /**
     * Holds the primary input, read as a String for the first text field.
     */
    public final MutableState state;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public GiveawayPanelLambda(kotlinx.serialization.json.JsonObject offer, CoroutineScope scope, AppContainer container,
            kotlinx.serialization.json.JsonObject details, MutableState primaryInput, MutableState secondaryInput,
            MutableState deadlineDays, MutableState deadlineLabel, MutableState note) {
        this.variant = 3;
        this.first = offer;
        this.scope = scope;
        this.container = container;
        this.second = details;
        this.state = primaryInput;
        this.third = secondaryInput;
        this.fourth = deadlineDays;
        this.fifth = deadlineLabel;
        this.sixth = note;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // composerArg is cast to Composer and changedArg to Integer; the result is always the Unit
        // singleton.
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // rememberedValue returns this sentinel for an empty slot, which is what triggers each
        // handler's first creation below.
        SentinelValue empty = Defaults3.DEFAULT_CONFIG;
        ModifierCompanion root = ModifierCompanion.INSTANCE;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            default:
                {
                    kotlinx.serialization.json.JsonObject offer = (kotlinx.serialization.json.JsonObject) first;
                    kotlinx.serialization.json.JsonObject details = (kotlinx.serialization.json.JsonObject) second;
                    MutableState secondaryInput = (MutableState) third;
                    MutableState deadlineDays = (MutableState) fourth;
                    MutableState deadlineLabel = (MutableState) fifth;
                    MutableState note = (MutableState) sixth;
                    Composer composer = (Composer) composerArg;
                    int dirty = (Integer) changedArg;
                    // Passes bit 0 of dirty and whether the 0x11 bits differ from 16: dirty = 16
                    // gives 0 and false, dirty = 0 gives 0 and true, dirty = 17 gives 1 and true.
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
                        MutableState primaryInput = this.state;
                        String value = (String) primaryInput.getValue();
                        Modifier fieldModifier = LayoutModifiers.fillMaxWidth(root, 1.0F);
                        // The primary and secondary setters capture only their own state and are
                        // cached without change checks, so each is built once per slot.
                        Object onPrimaryChange = composer.rememberedValue();
                        if (onPrimaryChange == empty) {
                            onPrimaryChange = new TextStateSetter(primaryInput, (byte) 8);
                            composer.updateRememberedValue(onPrimaryChange);
                        }
                        // The label text comes from details through FieldLabelLambda variant 0
                        // under a fixed composable key; the second field uses variant 1.
                        MediaTypeFactory.textField(value, (Action) onPrimaryChange, fieldModifier, false, null,
                                ComposableLambdas.composableLambda(725548458, new FieldLabelLambda(details, (byte) 0),
                                        composer),
                                null, null, null, null, null, null, null, null, true, 0, 0, null, null, composer,
                                1573296, 12582912, 8257464);
                        String secondaryValue = (String) secondaryInput.getValue();
                        Modifier secondaryModifier = LayoutModifiers.fillMaxWidth(root, 1.0F);
                        Object onSecondaryChange = composer.rememberedValue();
                        if (onSecondaryChange == empty) {
                            onSecondaryChange = new TextStateSetter(secondaryInput, (byte) 9);
                            composer.updateRememberedValue(onSecondaryChange);
                        }
                        MediaTypeFactory.textField(secondaryValue, (Action) onSecondaryChange, secondaryModifier, false,
                                null,
                                ComposableLambdas.composableLambda(-725243693, new FieldLabelLambda(details, (byte) 1),
                                        composer),
                                null, null, null, null, null, null, null, null, true, 0, 0, null, null, composer,
                                1573296, 12582912, 8257464);
                        // The dropdown text comes from the offer's deadlineDays, or 7 when absent,
                        // so a missing value shows "7 days" and a value of 10 shows "10 days",
                        // which is not one of the three options.
                        Integer days = JsonFields.optInt(offer, "deadlineDays");
                        String selectedDays = HashMix.withSuffix(days != null ? days.intValue() : 7, " days");
                        List options = CollectionUtils.listOf(new String[]{"3 days", "5 days", "7 days"});
                        CoroutineScope scope = this.scope;
                        boolean changedScope = composer.changedInstance(scope);
                        AppContainer container = this.container;
                        // The bitwise | runs both changedInstance calls every time, so the
                        // composer reads both inputs in the same order on each recomposition.
                        boolean changed = changedScope | composer.changedInstance(container);
                        Object onDeadlineChange = composer.rememberedValue();
                        if (changed || onDeadlineChange == empty) {
                            onDeadlineChange = new DeadlineChangeHandler(scope, container, deadlineDays, deadlineLabel,
                                    (byte) 2);
                            composer.updateRememberedValue(onDeadlineChange);
                        }
                        FormWidgets.dropdownField("Deliver within", selectedDays, options, (Action) onDeadlineChange,
                                composer, 390);
                        String noteValue = (String) note.getValue();
                        // The note handler captures details, so a new details object rebuilds it.
                        boolean changedDetails = composer.changedInstance(details);
                        Object onNoteChange = composer.rememberedValue();
                        if (changedDetails || onNoteChange == empty) {
                            onNoteChange = new NoteChangeHandler(details, note, (byte) 2);
                            composer.updateRememberedValue(onNoteChange);
                        }
                        // Unlike the first two fields, the note field uses the fixed NOTE_LABEL
                        // and passes false where they pass true.
                        MediaTypeFactory.textField(noteValue, (Action) onNoteChange,
                                LayoutModifiers.fillMaxWidth(root, 1.0F), false, null, FormWidgets.NOTE_LABEL, null,
                                null, null, null, null, null, null, null, false, 0, 0, null, null, composer, 1573248, 0,
                                8388536);
                        // Submit is rebuilt only when scope or container changes; it receives the
                        // MutableState objects themselves, not values read here.
                        boolean changedSubmit = composer.changedInstance(scope) | composer.changedInstance(container);
                        Object onSubmit = composer.rememberedValue();
                        if (changedSubmit || onSubmit == empty) {
                            onSubmit = new SubmitOfferAction(primaryInput, secondaryInput, note, scope, container,
                                    deadlineDays, deadlineLabel);
                            composer.updateRememberedValue(onSubmit);
                        }
                        // The button fills the width, is padded with edge values 0, 8, 0, 0 and
                        // shows FormWidgets.SUBMIT_CONTENT.
                        ActionButton.filledButton((Thunk) onSubmit,
                                VerticalPadding.paddingEdges(LayoutModifiers.fillMaxWidth(root, 1.0F), 0.0F, 8.0F, 0.0F,
                                        0.0F, 13),
                                false, null, null, null, null, null, FormWidgets.SUBMIT_CONTENT, composer, 805306416,
                                508);
                    } else {
                        // When shouldExecute declines, the group is skipped and the previously
                        // emitted content stays.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
