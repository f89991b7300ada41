package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.FilterChipTokens;
import androidx.compose.material3.tokens.SwitchTokens;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/*
 * Hands the Compose copy's names for material3's components and theme on to the served ones
 * (material3 1.4): buttons, progress indicators, menu items, switches, checkboxes, sliders,
 * dividers, the modal bottom sheet, and the colour scheme with the tokens the copy resolves
 * against it. The composables are called through ComposeMaterial3Names.kt with the copy's argument
 * lists. The copy's button names go by their argument count, which tells the served button apart:
 * twelve arguments are the filled Button, eleven the OutlinedButton, ten the TextButton.
 */

/** The served material3 buttons and Modifier.selectable under the copy's name. */
final class ActionButton {
    private ActionButton() {
    }

    // The filter chip colour tokens that the copy resolves against the colour scheme.
    static final ColorToken labelToken = new ColorToken(FilterChipTokens.INSTANCE.getUnselectedLabelTextColor());
    static final ColorToken iconToken = new ColorToken(FilterChipTokens.INSTANCE.getUnselectedLeadingIconColor());
    static final ColorToken selectedContainerToken = new ColorToken(FilterChipTokens.INSTANCE.getFlatSelectedContainerColor());
    static final ColorToken selectedLabelToken = new ColorToken(FilterChipTokens.INSTANCE.getSelectedLabelTextColor());
    static final ColorToken selectedIconToken = new ColorToken(FilterChipTokens.INSTANCE.getSelectedLeadingIconColor());

    /** The Outlined.AspectRatio icon, built on first use by the code that shows it. */
    static ImageVector aspectRatioIcon;

    static Modifier selectable(Modifier modifier, boolean selected, boolean enabled, Object role, Object onClick, int defaults) {
        return ComposeMaterial3NamesKt.materialSelectable(modifier, selected, enabled, role, onClick, defaults);
    }

    static void button(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ComposeMaterial3NamesKt.materialButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, defaults);
    }

    static void primary(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    static void primaryButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    static void filledButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    static void filled(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    static void outlinedButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ComposeMaterial3NamesKt.materialOutlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content, composer, defaults);
    }

    static void outlined(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        outlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content, composer, changed, defaults);
    }

    static void textButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ComposeMaterial3NamesKt.materialTextButton(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, defaults);
    }

    static void button(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        textButton(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, changed, defaults);
    }

    static void secondary(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        textButton(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, changed, defaults);
    }

    static void secondaryButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        textButton(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, changed, defaults);
    }

    static void iconButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        textButton(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, changed, defaults);
    }
}

/** The served material3 Button (a) and TextButton (g) under the copy's scrambled name. */
final class mf8 {
    private mf8() {
    }

    static void a(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    static void g(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.textButton(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, changed, defaults);
    }
}

/** The served ButtonDefaults.buttonColors under the copy's name. */
final class ButtonStyles {
    /** The served ButtonDefaults.ContentPadding. */
    static final Insets DEFAULTS = Insets.of(androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding());

    private ButtonStyles() {
    }

    static androidx.compose.material3.ButtonColors colors(long containerColor, long contentColor, Composer composer, int defaults) {
        return ComposeMaterial3NamesKt.materialButtonColors(containerColor, contentColor, composer, defaults);
    }

    /** The served ButtonDefaults.ContentPadding. */
    static final Insets contentPadding = Insets.of(androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding());
}

/**
 * The served material3 progress indicators under the copy's scrambled name: a the indeterminate
 * circular one, b the linear one of a progress function, c the indeterminate linear one.
 */
final class ar5 {
    private ar5() {
    }

    static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Composer composer, int changed, int defaults) {
        ComposeMaterial3NamesKt.materialCircularProgress(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, defaults);
    }

    static void b(Object progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Object drawStopIndicator, Composer composer, int changed, int defaults) {
        ComposeMaterial3NamesKt.materialLinearProgress(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, defaults);
    }

    static void c(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Composer composer, int defaults) {
        ComposeMaterial3NamesKt.materialLinearIndeterminate(modifier, color, trackColor, strokeCap, gapSize, composer, defaults);
    }
}

/**
 * The served material3 progress indicators under the copy's name: the indeterminate circular one
 * (show and a, nine arguments), the linear one of a progress function (show and progressBar, ten);
 * space is the served Spacer.
 */
final class Spinner {
    private Spinner() {
    }

    static void show(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Composer composer, int changed, int defaults) {
        ar5.a(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, defaults);
    }

    static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Composer composer, int changed, int defaults) {
        ar5.a(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, defaults);
    }

    static void show(Object progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Object drawStopIndicator, Composer composer, int changed, int defaults) {
        ar5.b(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, changed, defaults);
    }

    static void progressBar(Object progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Object drawStopIndicator, Composer composer, int changed, int defaults) {
        ar5.b(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, changed, defaults);
    }

    static void space(Composer composer, Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer.served, 0);
    }
}

/** The served material3 DropdownMenuItem under the copy's name (menuItem and item). */
final class MenuItems {
    private MenuItems() {
    }

    static void menuItem(Object text, Object onClick, Modifier modifier, Object leadingIcon, Object trailingIcon, boolean enabled, Object colors, Object contentPadding, Composer composer, int changed, int defaults) {
        ComposeMaterial3NamesKt.materialMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, composer, defaults);
    }

    static void item(Object text, Object onClick, Modifier modifier, Object leadingIcon, Object trailingIcon, boolean enabled, Object colors, Object contentPadding, Composer composer, int changed, int defaults) {
        menuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, composer, changed, defaults);
    }
}

/**
 * The served material3 SwitchColors under the copy's name: its sixteen colours, packed, in the
 * served constructor's order (checked thumb, track, border, icon; unchecked; disabled checked;
 * disabled unchecked).
 */
final class SwitchColors {
    final long[] colors;

    SwitchColors(long checkedThumb, long checkedTrack, long checkedBorder, long checkedIcon,
                 long uncheckedThumb, long uncheckedTrack, long uncheckedBorder, long uncheckedIcon,
                 long disabledCheckedThumb, long disabledCheckedTrack, long disabledCheckedBorder, long disabledCheckedIcon,
                 long disabledUncheckedThumb, long disabledUncheckedTrack, long disabledUncheckedBorder, long disabledUncheckedIcon) {
        colors = new long[]{checkedThumb, checkedTrack, checkedBorder, checkedIcon,
                uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon,
                disabledCheckedThumb, disabledCheckedTrack, disabledCheckedBorder, disabledCheckedIcon,
                disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon};
    }
}

/** The served material3 Switch under the copy's name. */
final class Switches {
    private Switches() {
    }

    static void switchControl(boolean checked, Object onCheckedChange, Modifier modifier, boolean enabled, SwitchColors colors, Composer composer, int changed, int defaults) {
        ComposeMaterial3NamesKt.materialSwitch(checked, onCheckedChange, modifier, enabled, colors == null ? null : colors.colors, composer, defaults);
    }
}

/** The served material3 Checkbox under the copy's name. */
final class Checkboxes {
    private Checkboxes() {
    }

    static void checkbox(boolean checked, Object onCheckedChange, Modifier modifier, boolean enabled, Object colors, Composer composer, int changed, int defaults) {
        ComposeMaterial3NamesKt.materialCheckbox(checked, onCheckedChange, modifier, enabled, colors, composer, defaults);
    }
}

/** The served material3 Slider with a thumb and a track under the copy's name. */
final class Sliders {
    private Sliders() {
    }

    static void slider(float value, Object onValueChange, Modifier modifier, boolean enabled, Object onValueChangeFinished, Object colors, Object thumb, Object track, Object valueRange, Composer composer, int changed, int changed1) {
        ComposeMaterial3NamesKt.materialSlider(value, onValueChange, modifier, enabled, onValueChangeFinished, colors, thumb, track, valueRange, composer);
    }
}

/** The served material3 HorizontalDivider under the copy's name, as ul3.h. */
final class Dividers {
    private Dividers() {
    }

    static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        ul3.h(modifier, thickness, color, composer, changed, defaults);
    }
}

/**
 * The served material3 SheetState under the copy's name (field served). The copy's sheet internals
 * read the state's value check through its anchored-drag state (draggableState and
 * anchoredDraggableState, this state here): the served check, which the copy's sheets leave at
 * accepting every value.
 */
final class ModalSheetState {
    final SheetState served;
    final ModalSheetState draggableState = this;
    final ModalSheetState anchoredDraggableState = this;
    // An Action (the served Function1 under the copy's name), as the copy's sheet internals cast it.
    final Action confirmValueChange = new Action() {
        @Override
        public Object invoke(Object value) {
            return Boolean.TRUE;
        }
    };
    final Action positionChange = confirmValueChange;

    ModalSheetState(SheetState served) {
        this.served = served;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModalSheetState && served == ((ModalSheetState) other).served;
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }
}

/** The served material3 ModalBottomSheet and its remembered state under the copy's name. */
final class ModalSheets {
    private ModalSheets() {
    }

    /** The remembered sheet state; the copy's sheets skip the partly expanded stop. */
    static ModalSheetState rememberSheetState(int changed, int defaults, Composer composer) {
        return new ModalSheetState(ComposeMaterial3NamesKt.materialSheetState(composer));
    }

    static void bottomSheet(Object onDismissRequest, Modifier modifier, ModalSheetState sheetState, float sheetMaxWidth, boolean sheetGesturesEnabled, Object shape,
                            long containerColor, long contentColor, long scrimColor, Object dragHandle, Object contentWindowInsets, Object properties,
                            Object content, Composer composer, int changed, int defaults) {
        ComposeMaterial3NamesKt.materialBottomSheet(onDismissRequest, modifier, sheetState == null ? null : sheetState.served, sheetMaxWidth, sheetGesturesEnabled, shape,
                containerColor, contentColor, scrimColor, dragHandle, contentWindowInsets, properties, content, composer, defaults);
    }
}

/** The served material3 colour token (ColorSchemeKeyTokens) under the copy's name. */
final class ColorToken {
    final ColorSchemeKeyTokens served;

    ColorToken(ColorSchemeKeyTokens served) {
        this.served = served;
    }
}

/**
 * The served material3 ColorScheme under the copy's name (field served), with the colours the copy
 * reads as fields; the base of ThemeHolder.
 */
class ColorScheme {
    final androidx.compose.material3.ColorScheme served;
    final long surface;

    ColorScheme(androidx.compose.material3.ColorScheme served) {
        this.served = served;
        this.surface = ComposeMaterial3NamesKt.packedSurface(served);
    }
}

/**
 * The served material3 ColorScheme under the copy's name, with the default chip colours that the
 * copy works out once for it (as the served scheme keeps its default component colours).
 */
final class ThemeHolder extends ColorScheme {
    ChipColors cachedChipColors;

    ThemeHolder(androidx.compose.material3.ColorScheme served) {
        super(served);
    }
}

/**
 * The default colours of a filter chip as the copy works them out from the colour scheme: label,
 * icon, selected container, selected label and icon, and the disabled selected label and icon.
 */
final class ChipColors {
    final long labelColor;
    final long iconColor;
    final long selectedContainerColor;
    final long selectedLabelColor;
    final long selectedIconColor;
    final long disabledSelectedLabelColor;
    final long disabledSelectedIconColor;

    ChipColors(long labelColor, long iconColor, long selectedContainerColor, long selectedLabelColor, long selectedIconColor,
               long disabledSelectedLabelColor, long disabledSelectedIconColor) {
        this.labelColor = labelColor;
        this.iconColor = iconColor;
        this.selectedContainerColor = selectedContainerColor;
        this.selectedLabelColor = selectedLabelColor;
        this.selectedIconColor = selectedIconColor;
        this.disabledSelectedLabelColor = disabledSelectedLabelColor;
        this.disabledSelectedIconColor = disabledSelectedIconColor;
    }
}

/**
 * The served material3 colour scheme under the copy's name: the local of the current scheme (as
 * the copy's ThemeHolder) and the colour of a token in it.
 */
final class ColorSchemes {
    private ColorSchemes() {
    }

    static final ProvidableCompositionLocal<ThemeHolder> localColorScheme = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new ThemeHolder(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));
    static final ProvidableCompositionLocal<ThemeHolder> LocalColorScheme = localColorScheme;

    /** The packed colour of token in the scheme. */
    static long resolveColor(ColorScheme theme, ColorToken token) {
        return ColorSchemeKt.fromToken(theme.served, token.served);
    }

    /** The packed colour of token in the current scheme. */
    static long fromToken(ColorToken token, Composer composer) {
        return ColorSchemeKt.fromToken((androidx.compose.material3.ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), token.served);
    }
}

/**
 * The served Switch tokens that the copy reads under its name Tokens (whose other members, the
 * arrangements, are the layout family's): Tokens reaches these by extending this class.
 */
class SwitchTokenValues {
    SwitchTokenValues() {
    }

    static final ColorToken SelectedIconColor = new ColorToken(SwitchTokens.INSTANCE.getSelectedIconColor());
    static final ColorToken UnselectedHandleColor = new ColorToken(SwitchTokens.INSTANCE.getUnselectedHandleColor());
    static final ColorToken UnselectedTrackColor = new ColorToken(SwitchTokens.INSTANCE.getUnselectedTrackColor());
    static final ColorToken UnselectedFocusTrackOutlineColor = new ColorToken(SwitchTokens.INSTANCE.getUnselectedFocusTrackOutlineColor());
    static final ColorToken UnselectedIconColor = new ColorToken(SwitchTokens.INSTANCE.getUnselectedIconColor());
    static final ColorToken DisabledSelectedHandleColor = new ColorToken(SwitchTokens.INSTANCE.getDisabledSelectedHandleColor());
    static final float DisabledSelectedHandleOpacity = SwitchTokens.INSTANCE.getDisabledSelectedHandleOpacity();
    static final ColorToken DisabledSelectedTrackColor = new ColorToken(SwitchTokens.INSTANCE.getDisabledSelectedTrackColor());
    static final float DisabledTrackOpacity = SwitchTokens.INSTANCE.getDisabledTrackOpacity();
    static final ColorToken DisabledSelectedIconColor = new ColorToken(SwitchTokens.INSTANCE.getDisabledSelectedIconColor());
    static final float DisabledSelectedIconOpacity = SwitchTokens.INSTANCE.getDisabledSelectedIconOpacity();
    static final ColorToken DisabledUnselectedHandleColor = new ColorToken(SwitchTokens.INSTANCE.getDisabledUnselectedHandleColor());
    static final float DisabledUnselectedHandleOpacity = SwitchTokens.INSTANCE.getDisabledUnselectedHandleOpacity();
    static final ColorToken DisabledUnselectedTrackColor = new ColorToken(SwitchTokens.INSTANCE.getDisabledUnselectedTrackColor());
    static final ColorToken DisabledUnselectedTrackOutlineColor = new ColorToken(SwitchTokens.INSTANCE.getDisabledUnselectedTrackOutlineColor());
    static final ColorToken DisabledUnselectedIconColor = new ColorToken(SwitchTokens.INSTANCE.getDisabledUnselectedIconColor());
    static final float DisabledUnselectedIconOpacity = SwitchTokens.INSTANCE.getDisabledUnselectedIconOpacity();
}

/** The served material3 HorizontalDivider under the copy's name, as ul3.h. */
final class DividerView {
    private DividerView() {
    }

    static void show(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        ul3.h(modifier, thickness, color, composer, changed, defaults);
    }
}

/** The served material3 ModalBottomSheet under the copy's name (Surface), as ModalSheets.bottomSheet. */
final class SurfaceComposables {
    private SurfaceComposables() {
    }

    static void Surface(Object onDismissRequest, Modifier modifier, ModalSheetState sheetState, float sheetMaxWidth, boolean sheetGesturesEnabled, Object shape,
                        long containerColor, long contentColor, long scrimColor, Object dragHandle, Object contentWindowInsets, Object properties,
                        Object content, Composer composer, int changed, int defaults) {
        ModalSheets.bottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, sheetGesturesEnabled, shape, containerColor, contentColor, scrimColor,
                dragHandle, contentWindowInsets, properties, content, composer, changed, defaults);
    }
}

/**
 * The served material3 OutlinedTextField of a String under the copy's scrambled name: value, the
 * change handler, modifier, enabled, text style, label, placeholder, leading and trailing icons,
 * prefix, supporting text, visual transformation, keyboard options and actions, single line,
 * maximum and minimum lines, shape and colours.
 */
final class tw3 {
    private tw3() {
    }

    static void a(String value, Object onValueChange, Modifier modifier, boolean enabled, Object textStyle, Object label, Object placeholder,
                  Object leadingIcon, Object trailingIcon, Object prefix, Object supportingText, Object visualTransformation, Object keyboardOptions,
                  Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object shape, Object colors,
                  Composer composer, int changed, int changed1, int defaults) {
        ComposeMaterial3NamesKt.materialOutlinedTextField(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon,
                prefix, supportingText, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape, colors, composer, defaults);
    }
}

/** The served material3 OutlinedTextField under the copy's name, as tw3.a. */
final class InputFields {
    private InputFields() {
    }

    static void textField(String value, Object onValueChange, Modifier modifier, boolean enabled, Object textStyle, Object label, Object placeholder,
                          Object leadingIcon, Object trailingIcon, Object prefix, Object supportingText, Object visualTransformation, Object keyboardOptions,
                          Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object shape, Object colors,
                          Composer composer, int changed, int changed1, int defaults) {
        tw3.a(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, supportingText,
                visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape, colors, composer, changed, changed1, defaults);
    }
}

/** The served material3 OutlinedTextField under the copy's name, as tw3.a. */
final class SettingTextField {
    private SettingTextField() {
    }

    static void textField(String value, Object onValueChange, Modifier modifier, boolean enabled, Object textStyle, Object label, Object placeholder,
                          Object leadingIcon, Object trailingIcon, Object prefix, Object supportingText, Object visualTransformation, Object keyboardOptions,
                          Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object shape, Object colors,
                          Composer composer, int changed, int changed1, int defaults) {
        tw3.a(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, supportingText,
                visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape, colors, composer, changed, changed1, defaults);
    }
}

/** The served indeterminate CircularProgressIndicator under the copy's name, as ar5.a. */
final class ProgressIndicatorHelper {
    private ProgressIndicatorHelper() {
    }

    static void spinner(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Composer composer, int changed, int defaults) {
        ar5.a(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, defaults);
    }
}

/** The served material3 Checkbox under the copy's name, as Checkboxes.checkbox. */
final class Toggles {
    private Toggles() {
    }

    static void checkbox(boolean checked, Object onCheckedChange, Modifier modifier, boolean enabled, Object colors, Composer composer, int changed, int defaults) {
        Checkboxes.checkbox(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults);
    }
}

/** Packed sp text units under the copy's name, as TextUnits.sp. */
final class FontSizes {
    private FontSizes() {
    }

    static long sp(int value) {
        return TextUnits.sp(value);
    }
}

/**
 * The served material3 AlertDialog under the copy's name: the dismiss handler, confirm button,
 * modifier, dismiss button, title, text, shape, container and icon, title and text colours, and
 * properties.
 */
final class DialogUi {
    private DialogUi() {
    }

    static void alertDialog(Object onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton, Object title, Object text, Object shape,
                            long containerColor, long iconContentColor, long titleContentColor, long textContentColor, Object properties,
                            Composer composer, int changed, int changed1, int defaults) {
        ComposeMaterial3NamesKt.materialAlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
                iconContentColor, titleContentColor, textContentColor, properties, composer, defaults);
    }
}

/** The served material3 Surface under the copy's name (the menu's container). */
final class MenuContainer {
    private MenuContainer() {
    }

    static void show(Modifier modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation, Object content,
                     Composer composer, int changed, int defaults) {
        ComposeMaterial3NamesKt.materialSurface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, composer, defaults);
    }
}

/** The served material3 HorizontalDivider between menu items under the copy's name, with its defaults. */
final class Menu {
    private Menu() {
    }

    static void showDivider(Modifier modifier, Composer composer, int changed) {
        ul3.h(modifier, 0f, 0L, composer, changed, 6);
    }
}

/** The served material3 SheetValue under the copy's name. */
final class SheetPosition {
    private SheetPosition() {
    }

    static final SheetValue Expanded = SheetValue.Expanded;
}

/**
 * The served material3 buttons, Modifier.selectable and the nullable serializer under the copy's
 * name Stacks: as ActionButton's, the button goes by its argument count (twelve the filled Button,
 * eleven the OutlinedButton, ten the TextButton), whatever name the call gives it.
 */
final class Stacks {
    private Stacks() {
    }

    static void button(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.textButton(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, changed, defaults);
    }

    static void primaryButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.textButton(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, changed, defaults);
    }

    static void ActionButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.textButton(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, changed, defaults);
    }

    static void actionIcon(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.textButton(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, changed, defaults);
    }

    static void show(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.textButton(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, changed, defaults);
    }

    static void secondaryButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.outlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content, composer, changed, defaults);
    }

    static void outlinedButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.outlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content, composer, changed, defaults);
    }

    static void outlinedButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    static void iconButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    static void filledButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    static void actionChip(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    static Modifier selectable(Modifier modifier, boolean selected, boolean enabled, Object role, Object onClick, int defaults) {
        return ActionButton.selectable(modifier, selected, enabled, role, onClick, defaults);
    }

    /** kotlinx-serialization's nullable form of a serializer (BuiltinSerializersKt.getNullable). */
    static kotlinx.serialization.KSerializer nullable(kotlinx.serialization.KSerializer serializer) {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer);
    }
}

/**
 * The served material3 Text, Modifier.background and a ViewModel's viewModelScope under the
 * copy's name UiUtils (the name also holds app pieces, which are not
 * the library's).
 */
final class UiUtils {
    private UiUtils() {
    }

    /** The served MaterialTheme.colorScheme, packed (ChatAndMessagingUtils.IconLabelRow's colours). */
    static SchemeColors colors(Composer composer) {
        return ComposeMaterial3NamesKt.materialColors(composer);
    }

    /** The served foundation Image of a painter (SheetButtonContent's Google icon); colour filter defaulted. */
    static void ImageLabel(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription, Modifier modifier, Object alignment,
                           Object contentScale, float alpha, Composer composer, int changed, int defaults) {
        ImageUi.painterImage(painter, contentDescription, modifier, (androidx.compose.ui.Alignment) alignment,
                (androidx.compose.ui.layout.ContentScale) contentScale, alpha, composer, changed, defaults);
    }

    static void Text(String text, Modifier modifier, long color, long fontSize, androidx.compose.ui.text.font.FontStyle fontStyle, Object fontWeight,
                     androidx.compose.ui.text.font.FontFamily fontFamily, long letterSpacing, Object textAlign, long lineHeight, int overflow,
                     boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        TextBlock.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    static UiModifier background(Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return Backgrounds.background(modifier, color, shape);
    }

    /** The served Modifier.clickable (enabled, click label, role, onClick), as ah4.F. */
    static Modifier withClickableSemantics(Modifier modifier, boolean enabled, String onClickLabel, Object role, Object onClick, int defaults) {
        return ah4.F(modifier, enabled, onClickLabel, role, (kotlin.jvm.functions.Function0) onClick, defaults);
    }

    static kotlinx.coroutines.CoroutineScope scopeOf(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }

    /** The app's panel look (SectionCard's): the surface colour in 12dp rounded corners. */
    static UiModifier withPanelStyle(Composer composer, Modifier modifier) {
        long surface = ((EcColors) composer.consume(ColorLocals.COLORS)).surface;
        return Backgrounds.background(modifier, surface, RoundedShapes.rounded(12.0f));
    }

    /** A panel's icon: the served Icon of the vector in the tint, 40dp unless size (bit 2 of defaults) is given. */
    static void ProgressIndicator(ImageVector icon, long tint, float size, Composer composer, int changed, int defaults) {
        ComposeMaterial3NamesKt.panelIcon(icon, tint, (defaults & 4) != 0 ? 40.0f : size, composer);
    }

    // The app's own composables under this name.

    /** A clip's card (ProfileScreenKt.channelCard, the profile's clip tile); changed is not read. */
    static void ChannelCard(ClipItem clip, Modifier modifier, boolean enabled, Thunk onClick, Composer composer, int changed) {
        ProfileScreenKt.channelCard(clip, modifier, enabled, onClick, composer);
    }

    /** A past stream's card, width wide: Widgets.PastStreamCard under this name. */
    static void PastStreamCard(PastStream stream, Dp width, boolean showPosted, Thunk onClick, Composer composer, int changed, int defaults) {
        Widgets.PastStreamCard(stream, width, showPosted, onClick, composer, changed, defaults);
    }

    /** The served Modifier.drawBehind. */
    static UiModifier withDrawBehind(androidx.compose.ui.Modifier modifier, Consumer2 onDraw) {
        return ModifierHandle.of(androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier, onDraw));
    }

    /** The served Text, the text last (SparksPanelRenderer kind 8's "Clips"). */
    static void label(int changed, int defaults, Modifier modifier, Composer composer, String text) {
        TextBlock.text(text, modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, changed, 0, 262142);
    }
}

/** The served material3 IconButton under the copy's scrambled name (kj3.c). */
final class kj3 {
    private kj3() {
    }

    static void c(Object onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource, Object content, Composer composer, int changed, int defaults) {
        ComposeMaterial3NamesKt.materialIconButton(onClick, modifier, enabled, colors, content, composer, defaults);
    }
}

/**
 * The served material3 OutlinedTextField under the copy's name CoroutineSingletons2 (the name also
 * holds app helpers, which are not the library's), as tw3.a.
 */
final class CoroutineSingletons2 {
    private CoroutineSingletons2() {
    }

    static void TextField(String value, Object onValueChange, Modifier modifier, boolean enabled, Object textStyle, Object label, Object placeholder,
                          Object leadingIcon, Object trailingIcon, Object prefix, Object supportingText, Object visualTransformation, Object keyboardOptions,
                          Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object shape, Object colors,
                          Composer composer, int changed, int changed1, int defaults) {
        tw3.a(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, supportingText,
                visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape, colors, composer, changed, changed1, defaults);
    }

    /**
     * An app helper under this name: the recording with the title kept for it, or null (the
     * library's RecordingItem.forFile, which the first commit calls under both names); its text is
     * the title shown (the editor's opening, RecordingTitleAndCaptions).
     */
    static RecordingItem titleFrom(java.io.File file, String title) {
        return RecordingItem.forFile(file, title);
    }
}

/**
 * The served material3 RangeSlider under the copy's scrambled name (bv6.a): the change handler is
 * given the range under the copy's name (hx0), as the copy's readers cast it.
 */
final class bv6 {
    private bv6() {
    }

    @SuppressWarnings("unchecked")
    static void a(Object value, Object onValueChange, Modifier modifier, boolean enabled, Object valueRange, Object onValueChangeFinished,
                  Composer composer, int changed, int defaults) {
        Function1<Object, Object> handOn = range -> ((Function1<Object, Object>) onValueChange).invoke(gx0.of((kotlin.ranges.ClosedFloatingPointRange<Float>) range));
        ComposeMaterial3NamesKt.materialRangeSlider(value, handOn, modifier, enabled, valueRange, onValueChangeFinished, composer, defaults);
    }
}

/** The served material3 AlertDialog under the copy's name here too (DialogUi's hand-on, same arguments). */
final class InputSourceManager {
    private InputSourceManager() {
    }

    static void alertDialog(Object onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton, Object title, Object text, Object shape,
                            long containerColor, long iconContentColor, long titleContentColor, long textContentColor, Object properties,
                            Composer composer, int changed, int changed1, int defaults) {
        DialogUi.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor, iconContentColor,
                titleContentColor, textContentColor, properties, composer, changed, changed1, defaults);
    }
}

/**
 * The served material3 RadioButton under the copy's name: selected and the click (null leaves the
 * click to the row); the other two are the defaults' placeholders (enabled, colours).
 */
final class Lazies {
    private Lazies() {
    }

    static void radioButton(boolean selected, Object onClick, boolean enabled, Object colors, Composer composer, int changed) {
        ComposeMaterial3NamesKt.materialRadioButton(selected, onClick, composer);
    }

    /** The radio button under the name OverlayEditorLambda kind 5 calls (a RadioButton role row). */
    static void Switch(boolean selected, Object onClick, boolean enabled, Object colors, Composer composer, int changed) {
        radioButton(selected, onClick, enabled, colors, composer, changed);
    }
}

/**
 * The served AlertDialog's button row under the copy's name (ContentLambda2's frame): DEFAULTS holds
 * its spacings, frame lays the buttons out with them.
 */
final class ContentFrame {
    static final FrameDefaults DEFAULTS = new FrameDefaults(8.0F, 12.0F);

    private ContentFrame() {
    }

    static void frame(Object content, Composer composer, int changed) {
        ComposeMaterial3NamesKt.alertButtonRow(DEFAULTS.mainAxisSpacing, DEFAULTS.crossAxisSpacing, content, composer);
    }
}

/** The AlertDialog button row's spacings in dp (ButtonsMainAxisSpacing, ButtonsCrossAxisSpacing) under the copy's name. */
final class FrameDefaults {
    final float mainAxisSpacing;
    final float crossAxisSpacing;

    FrameDefaults(float mainAxisSpacing, float crossAxisSpacing) {
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSpacing = crossAxisSpacing;
    }
}

/** The served material3 Text under the copy's name TextUi, as TextBlock's. */
final class TextUi {
    private TextUi() {
    }

    static void text(String text, Modifier modifier, long color, long fontSize, androidx.compose.ui.text.font.FontStyle fontStyle, Object fontWeight,
                     androidx.compose.ui.text.font.FontFamily fontFamily, long letterSpacing, Object textAlign, long lineHeight, int overflow,
                     boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        TextBlock.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}

/** The served material3 Button under the copy's name ButtonUi, as ActionButton's. */
final class ButtonUi {
    private ButtonUi() {
    }

    static void button(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        ActionButton.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }
}

/** A status line under the copy's name (RecordingCaptionsContent): the text, where there is one. */
final class TextField {
    private TextField() {
    }

    static void label(String text, Composer composer, int changed) {
        if (text != null) {
            wi7.b(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
    }
}

/** The served material3 DropdownMenu under the copy's name (ChatAndMessagingUtils' slow mode menu). */
final class Dropdowns {
    private Dropdowns() {
    }

    static void menu(boolean expanded, Object onDismissRequest, Modifier modifier, long offset, Object scrollState, Object properties, Object shape, long containerColor, float tonalElevation,
                     Object content, Composer composer, int changed) {
        ComposeMaterial3NamesKt.materialDropdownMenu(expanded, onDismissRequest, modifier, content, composer);
    }

    /** The app's dropdown field (the giveaway join form's "Where you live"): the label, the value, the options by index. */
    static void dropdownField(String label, String value, java.util.List options, Object onSelect, Composer composer, int changed) {
        ComposeMaterial3NamesKt.dropdownField(label, value, options, onSelect, composer);
    }
}

/** Packed sp text units under the copy's name Units (ActionDispatcher kind 27), as TextUnits.sp. */
final class Units {
    private Units() {
    }

    static long sp(int value) {
        return TextUnits.sp(value);
    }
}

/** The served material3 DropdownMenuItem under the copy's name DropdownItems, as MenuItems.item. */
final class DropdownItems {
    private DropdownItems() {
    }

    static void item(Object text, Object onClick, Modifier modifier, Object leadingIcon, Object trailingIcon, boolean enabled, Object colors, Object contentPadding, Composer composer, int changed, int defaults) {
        MenuItems.item(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, composer, changed, defaults);
    }
}

/** The served material3 FilterChip under the copy's name FilterChips (OccasionChips), as materialFilterChip. */
final class FilterChips {
    private FilterChips() {
    }

    static void chip(boolean selected, Object onClick, Object label, Modifier modifier, boolean flag, Object leadingIcon, Object trailingIcon, Object shape, Object colors, Composer composer, int changed) {
        ComposeMaterial3NamesKt.materialFilterChip(selected, onClick, label, modifier, composer);
    }
}
