/*
 * Renders the share-clip form: an intro line, a range slider over the recording with a length
 * readout, description and tags fields, an optional captions switch, then either a status area or
 * a submit button, and finally any error text. All state lives in the injected holders. titleState
 * also acts as the busy switch: a non-null value locks the slider and replaces the submit button
 * with the message and progress bar.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ShareClipPanel implements ew2 {
    public final float maxDurationSeconds;
    public final List captions;
    public final boolean isPublic;
    public final ComposeModifier actions;
    public final cc1 profile;
    public final Context context;
    public final DropFormState uploader;
    public final AppContainer analytics;
    public final qt4 rangeState;
    public final qt4 titleState;
    public final qt4 descriptionState;
    public final qt4 tagsState;
    public final qt4 captionsState;
    public final za5 progressState;
    public final qt4 errorState;

    public ShareClipPanel(float maxDurationSeconds, List captions, boolean isPublic, ComposeModifier actions, cc1 profile, Context context, DropFormState uploader, AppContainer analytics, qt4 rangeState, qt4 titleState, qt4 descriptionState, qt4 tagsState, qt4 captionsState, za5 progressState, qt4 errorState) {
        this.maxDurationSeconds = maxDurationSeconds;
        this.captions = captions;
        this.isPublic = isPublic;
        this.actions = actions;
        this.profile = profile;
        this.context = context;
        this.uploader = uploader;
        this.analytics = analytics;
        this.rangeState = rangeState;
        this.titleState = titleState;
        this.descriptionState = descriptionState;
        this.tagsState = tagsState;
        this.captionsState = captionsState;
        this.progressState = progressState;
        this.errorState = errorState;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        ox2 composer = (ox2) obj2;
        int i = ((Number) obj3).intValue();
        // If composer.S rejects these flags, the whole form is skipped and the else branch calls
        // composer.V().
        if (composer.S(i & 1, (i & 17) != 16)) {
            h42 localColors = jk7.c;
            wi7.b("Share part of this recording to your ExampleApp profile (3 to 180 seconds).", null, ((i52) composer.k(localColors)).i, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            hx0 range = (hx0) this.rangeState.getValue();
            gx0 valueRange = new gx0(0.0f, this.maxDurationSeconds);
            // The slider is editable only while titleState is null, the same condition that later
            // shows the submit button, so the range cannot change while a status message is shown.
            boolean enabled = (String) this.titleState.getValue() == null;
            // Reuses the callback cached in this composer slot and builds one only when the slot
            // holds the u51.a marker; each field callback below follows the same pattern.
            Object onRangeChange = composer.P();
            if (onRangeChange == u51.a) {
                onRangeChange = new SettingsUpdater(this.rangeState, (byte) 19);
                composer.k0(onRangeChange);
            }
            bv6.a(range, (ov2) onRangeChange, null, enabled, valueRange, null, composer, 48, 228);
            // Clip length is the g() bound minus the e() bound, the same two bounds shown as "e to
            // g" in the readout; 12.5 to 40.0 gives 27.5.
            float floatValue = ((Number) ((hx0) this.rangeState.getValue()).g()).floatValue() - ((Number) ((hx0) this.rangeState.getValue()).e()).floatValue();
            String str = TimeFormat.formatMillis((long) (((Number) ((hx0) this.rangeState.getValue()).e()).floatValue() * 1000.0f)) + " to " + TimeFormat.formatMillis((long) (((Number) ((hx0) this.rangeState.getValue()).g()).floatValue() * 1000.0f)) + "  \u00b7  ";
            long color;
            // Lengths from 3 to 180 inclusive use color i; any length outside that, such as 190 or
            // 2.5, switches the readout to color m, matching the limits in the intro text.
            if (!(floatValue > 180.0f) && !(floatValue < 3.0f)) {
                composer.b0(2019767377);
                color = ((i52) composer.k(localColors)).i;
            } else {
                composer.b0(2019766666);
                color = ((i52) composer.k(localColors)).m;
            }
            // Closes the group opened by whichever color branch ran.
            composer.q(false);
            // The int cast truncates, so 27.5 seconds reads as 27 s.
            wi7.b(str + ((int) floatValue) + " s", null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            // spacerThenValue with 8.0f yields the current description text from descriptionState.
            String description = (String) Outlines.spacerThenValue(op4.b, 8.0f, composer, this.descriptionState);
            Object onDescriptionChange = composer.P();
            if (onDescriptionChange == u51.a) {
                onDescriptionChange = new SettingsUpdater(this.descriptionState, (byte) 20);
                composer.k0(onDescriptionChange);
            }
            tw3.a(description, (ov2) onDescriptionChange, zt6.e(op4.b, 1.0f), false, null, AppUiUtil.keyThirteen, null, null, null, null, null, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
            String tags = (String) Outlines.spacerThenValue(op4.b, 8.0f, composer, this.tagsState);
            Object onTagsChange = composer.P();
            if (onTagsChange == u51.a) {
                onTagsChange = new SettingsUpdater(this.tagsState, (byte) 21);
                composer.k0(onTagsChange);
            }
            tw3.a(tags, (ov2) onTagsChange, zt6.e(op4.b, 1.0f), false, null, AppUiUtil.keyFourteen, null, null, null, null, null, null, null, null, false, 0, 2, null, null, composer, 1573296, 805306368, 7864248);
            // The captions switch and its spacer appear only when a captions list was passed; the
            // else branch still opens and closes an empty group.
            if (this.captions != null) {
                composer.b0(-1811306033);
                float y = 8.0f;
                rv3.c(composer, zt6.g(op4.b, y));
                boolean booleanValue = (Boolean) this.captionsState.getValue();
                Object onCaptionsChange = composer.P();
                if (onCaptionsChange == u51.a) {
                    onCaptionsChange = new SettingsUpdater(this.captionsState, (byte) 22);
                    composer.k0(onCaptionsChange);
                }
                FutureFactory.labeledSwitch("Show captions on the clip", null, booleanValue, (ov2) onCaptionsChange, composer, 3126);
                composer.q(false);
            } else {
                composer.b0(-1811168610);
                composer.q(false);
            }
            String title = (String) Outlines.spacerThenValue(op4.b, 12.0f, composer, this.titleState);
            za5 progressState = this.progressState;
            // A non-null title selects the status branch, which shows the message and progress in
            // place of the submit button.
            if (title != null) {
                composer.b0(-1811094365);
                String message = (String) this.titleState.getValue();
                wi7.b(message, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                rv3.c(composer, zt6.g(op4.b, 6.0f));
                // A progress of 0 or more draws the bar fed by a cached StateReader over
                // progressState; a negative value switches to ar5.c, which takes no progress
                // source.
                if (progressState.f() >= 0.0f) {
                    composer.b0(2019790669);
                    Object progress = composer.P();
                    if (progress == u51.a) {
                        progress = new StateReader(progressState, (byte) 19);
                        composer.k0(progress);
                    }
                    ar5.b((mv2) progress, zt6.e(op4.b, 1.0f), 0L, 0L, 0, 0.0f, null, composer, 54, 124);
                    composer.q(false);
                } else {
                    composer.b0(2019793556);
                    ar5.c(zt6.e(op4.b, 1.0f), 0L, 0L, 0, 0.0f, composer, 6);
                    composer.q(false);
                }
                composer.q(false);
            } else {
                composer.b0(-1810788612);
                boolean booleanValue = this.isPublic;
                // Unlike the other callbacks, the submit action is rebuilt whenever any of these
                // seven captured values changed, not only when the slot is empty; the state
                // holders are passed along but not checked.
                boolean changed = composer.h(this.isPublic) | composer.i(this.actions) | composer.i(this.profile) | composer.i(this.context) | composer.i(this.uploader) | composer.i(this.captions) | composer.i(this.analytics);
                Object onSubmit = composer.P();
                if (changed || onSubmit == u51.a) {
                    onSubmit = new SubmitDropAction(booleanValue, this.actions, this.profile, this.rangeState, this.descriptionState, this.errorState, this.titleState, this.progressState, this.context, this.uploader, this.captions, this.analytics, this.captionsState, this.tagsState);
                    composer.k0(onSubmit);
                }
                mf8.a((mv2) onSubmit, zt6.e(op4.b, 1.0f), false, null, null, null, null, null, bh4.X(-827174759, new ButtonContent((byte) 2, booleanValue), composer), composer, 805306416, 508);
                composer.q(false);
            }
            // Error text shows in both branches, after the rest of the form.
            FormErrors.show((String) this.errorState.getValue(), composer, 0);
        } else {
            composer.V();
        }
        return dv7.a;
    }
}
