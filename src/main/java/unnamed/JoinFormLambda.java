/*
 * Renders a column's contents for one of two screens, picked by the kind fixed in the constructor.
 * Kind 0 is a giveaway entry form, and kind 1, reached through the default branch, is a menu for a
 * live session. Both constructors fill the same fields, so userSource, extra, context and
 * profileState hold different types per variant, and invoke casts them back to match. Every click
 * handler is kept in the composer's remembered values and is rebuilt only when its listed inputs
 * change or nothing is stored yet. The shared selectedCity, selectedAge and acceptedRules states
 * are read by the form and passed on to callbacks.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class JoinFormLambda implements ContentFunction {

   /**
    * 0 runs the form branch of invoke and any other value runs the menu branch. Each constructor
    * sets it, so invoke's casts match the objects that constructor stored.
    */
   public final byte kind;

   // Live session menu variant.
   public JoinFormLambda(boolean isSignedIn, LiveSession session, ScreenActions actions, Context context,
           String text, AppContainer dataStore, ObservableValue profileState, MutableState selectedCity,
           MutableState selectedAge, MutableState acceptedRules, MutableState hasLocation) {
      // Kind 1 reaches the default branch, which casts userSource to LiveSession, context to
      // Context and extra to String.
      this.kind = 1;
      this.isSignedIn = isSignedIn;
      this.userSource = session;
      this.actions = actions;
      this.context = context;
      this.extra = text;
      this.dataStore = dataStore;
      this.profileState = profileState;
      this.selectedCity = selectedCity;
      this.selectedAge = selectedAge;
      this.acceptedRules = acceptedRules;
      this.hasLocation = hasLocation;
   }

   // Giveaway join form variant.
   public JoinFormLambda(boolean isSignedIn, ScreenActions actions, Giveaway giveaway, CoroutineScope scope,
           AppContainer dataStore, MutableState selectedCity, MutableState selectedAge, MutableState acceptedRules,
           MutableState hasLocation, MutableState extraState, MutableState profileState) {
      // Kind 0 reaches the form branch. Here context holds a CoroutineScope and extra a
      // MutableState, and profileState must be a MutableState because invoke casts it to one.
      this.kind = 0;
      this.isSignedIn = isSignedIn;
      this.actions = actions;
      this.userSource = giveaway;
      this.context = scope;
      this.dataStore = dataStore;
      this.selectedCity = selectedCity;
      this.selectedAge = selectedAge;
      this.acceptedRules = acceptedRules;
      this.hasLocation = hasLocation;
      this.extra = extraState;
      this.profileState = profileState;
   }

   public final boolean isSignedIn;
   public final ScreenActions actions;
   /**
    * A LiveSession for the menu or a Giveaway for the form.
    */
   public final Object userSource;
   /**
    * The menu's text String or the form's extra MutableState. Either way it is forwarded to
    * callbacks unchanged.
    */
   public final Object extra;
   /**
    * An Android Context for the menu or a CoroutineScope for the form.
    */
   public final Object context;
   public final AppContainer dataStore;
   public final MutableState selectedCity;
   public final MutableState selectedAge;
   public final MutableState acceptedRules;
   public final MutableState hasLocation;
   /**
    * The menu compares the userId of its value with the session host id. The form passes it, as a
    * MutableState, to the join action.
    */
   public final ObservableValue profileState;

   @Override
   public final Object invoke(Object columnScope, Object composerArg, Object changedArg) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      // rememberedValue returns this sentinel when the slot has never been stored, which forces a
      // callback to be built.
      ComposerEmpty empty = ComposerDefaults.EMPTY;
      MutableState acceptedRules = this.acceptedRules;
      ObservableValue profileState = this.profileState;
      Object extra = this.extra;
      Object context = this.context;
      ScreenActions actions = this.actions;
      Object userSource = this.userSource;
      boolean isSignedIn = this.isSignedIn;
      switch (kind) {
         case 0: {
            NodeSetter setModifier = LayoutDefaults.SET_MODIFIER;
            NodeSetter setCompositeKeyHash = LayoutDefaults.SET_COMPOSITE_KEY_HASH;
            NodeSetter setLocals = LayoutDefaults.SET_LOCALS;
            NodeSetter setMeasurePolicy = LayoutDefaults.SET_MEASURE_POLICY;
            // These casts hold only for objects from the kind 0 constructor. A mismatch throws
            // ClassCastException.
            Giveaway giveaway = (Giveaway)userSource;
            CoroutineScope scope = (CoroutineScope)context;
            MutableState extraState = (MutableState)extra;
            MutableState profileStateHolder = (MutableState)profileState;
            Column column = (Column)columnScope;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            Arrangement arrangement = Arrangements.HORIZONTAL;
            VerticalAlignment alignment = LayoutDefaults.CENTER_VERTICALLY;
            // Throws NullPointerException if no column scope is passed.
            column.getClass();
            // The second argument is true unless bits 0 and 4 of changed equal exactly 16. For
            // example, changed 16 gives false and 17 gives true. When the body does not run,
            // skipToGroupEnd keeps the previous output.
            if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               ModifierCompanion modifier = ModifierCompanion.INSTANCE;
               // Signed-out users get only a hint and a full-width sign-in button. The rest of the
               // form is not emitted.
               if(!isSignedIn) {
                  composer.startReplaceGroup(-1023273306);
                  TextViews.text("Sign in to join. Entry is free.", null, ((EcColors)composer.consume(
                     ThemeLocals.COLORS)).secondaryText, 0L, null, null, null, 0L, null, 0L,
                     0, false, 0, 0, null, composer, 6, 0, 262138);
                  // The sign-in callback is rebuilt only when actions is a different instance or
                  // nothing was stored yet.
                  boolean actionsChanged = composer.changedInstance(actions);
                  Object action = composer.rememberedValue();
                  if(actionsChanged || action == empty) {
                     action = new ScreenActionLambda(actions, (byte)7);
                     composer.updateRememberedValue(action);
                  }

                  Buttons.button((Thunk)action, LayoutModifiers.fillWidth(modifier, 1.0F), false, null,
                     null, null, null, null, ComposableLambdas.SIGN_IN_LABEL, composer,
                     805306416, 508);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(-1023000847);
                  // The region list is recomputed only when the giveaway changes. The same list
                  // feeds the dropdown names and the selection callback.
                  boolean changedGiveaway = composer.changed(giveaway);
                  Object options = composer.rememberedValue();
                  if(changedGiveaway || options == empty) {
                     options = Giveaways.regionsOf(giveaway);
                     composer.updateRememberedValue(options);
                  }

                  Iterable regions = (List)options;
                  MutableState selectedCity = this.selectedCity;
                  Region value = (Region)selectedCity.getValue();
                  String cityValue;
                  // Falls back to "Choose" when no region is selected or the selected region's
                  // name is null.
                  if(value == null || (cityValue = value.name) == null) {
                     cityValue = "Choose";
                  }

                  ArrayList cityNames = new ArrayList<>(CollectionUtils.sizeOrDefault(regions, 10));

                  // Names follow the regions' order, one entry per region.
                  for(Region option : (Iterable<Region>)regions) {
                     cityNames.add(option.name);
                  }

                  // The selection callback gets the regions, the selected-region state and the age
                  // state. It is rebuilt when the list is a different instance.
                  boolean optionsChanged = composer.changedInstance(regions);
                  Object onCitySelected = composer.rememberedValue();
                  MutableState selectedAge = this.selectedAge;
                  if(optionsChanged || onCitySelected == empty) {
                     onCitySelected = new SelectionLambda(regions, selectedCity, selectedAge, (byte)18);
                     composer.updateRememberedValue(onCitySelected);
                  }

                  Dropdowns.dropdownField("Where you live", cityValue, cityNames, (Action)onCitySelected,
                     composer, 6);
                  // Starts the age row. It is a layout node with a horizontal arrangement and
                  // vertically centred children, and it is closed by endGroup(true) after its
                  // label.
                  MeasurePolicy rowPolicy = MeasureLayouts.rowMeasurePolicy(arrangement, alignment, composer, 48);
                  int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                  LocalMap rowLocals = composer.currentLocals();
                  Modifier rowModifier = ModifierMaterializer.materialize(composer, modifier);
                  UiNode.COMPANION.getClass();
                  composer.startNode();
                  boolean inserting = composer.inserting;
                  NodeFactory factory = NodeFactories.LAYOUT_NODE;
                  // While inserting, a fresh node is created. Otherwise the existing node is
                  // reused and only updated.
                  if(inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }

                  // Measure policy, locals, key hash and modifier are applied to the node before
                  // any child is emitted.
                  NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                  NodeUpdater.set(setLocals, composer, rowLocals);
                  CommonUtils.setCompositeKeyHash(compositeKeyHash, composer, setCompositeKeyHash, composer);
                  NodeUpdater.set(setModifier, composer, rowModifier);
                  // Unboxing assumes the age and rules states always hold a non-null Boolean. A
                  // null value throws NullPointerException.
                  boolean selectedAgeValue = (Boolean)selectedAge.getValue();
                  Object onAgeChanged = composer.rememberedValue();
                  // The toggle depends only on the state object, so it is built once and is not
                  // keyed on any input.
                  if(onAgeChanged == empty) {
                     onAgeChanged = new StateToggle(selectedAge, (byte)1);
                     composer.updateRememberedValue(onAgeChanged);
                  }

                  Checkboxes.checkbox(selectedAgeValue, (Action)onAgeChanged, null, false, null,
                     composer, 48, 60);
                  Region selected = (Region)selectedCity.getValue();
                  String ageLabel;
                  // When a region is chosen, the label uses that region's minimum age.
                  if(selected != null) {
                     ageLabel = Strings.wrapNumber(selected.minimumAge, "I am at least ", " years old.");
                  } else {
                     // Lists the regions whose minimum age is above the general requirement, grouped by age.
                     int requiredAge = Math.max(18, giveaway.ageRule.minimumAge);
                     ArrayList allRegions = Giveaways.regionsOf(giveaway);
                     ArrayList legalOptions = new ArrayList<>();
                     int index = 0;

                     for(int size = allRegions.size(); index < size; ++index) {
                        Object element = allRegions.get(index);
                        // The comparison is strictly greater, so a region whose age equals the
                        // baseline is not listed.
                        if(((Region)element).minimumAge > requiredAge) {
                           legalOptions.add(element);
                        }
                     }

                     // Groups keep first-seen order here. The TreeMap below reorders them by
                     // ascending age.
                     LinkedHashMap grouped = new LinkedHashMap<>();
                     index = 0;

                     for(int size = legalOptions.size(); index < size; ++index) {
                        Object element = legalOptions.get(index);
                        Integer key = ((Region)element).minimumAge;
                        Object bucket = grouped.get(key);
                        if(bucket == null) {
                           ArrayList created = new ArrayList<>();
                           grouped.put(key, created);
                           bucket = created;
                        }

                        ((List)bucket).add(element);
                     }

                     TreeMap sortedByAge = new TreeMap<>(grouped);
                     ArrayList groupedLabels = new ArrayList<>(sortedByAge.size());

                     for(Map.Entry entry : (Set<Map.Entry>)sortedByAge.entrySet()) {
                        Integer age = (Integer)entry.getKey();
                        Iterable legalCities = (List)entry.getValue();
                        legalCities.getClass();
                        ArrayList legalNames = new ArrayList<>(CollectionUtils.sizeOrDefault(legalCities, 10));

                        for(Region region : (Iterable<Region>)legalCities) {
                           legalNames.add(region.name);
                        }

                        String names;
                        // A single name is used as is. Two or more read as "A, B and C": all but
                        // the last are joined with commas, then " and " precedes the last.
                        if(legalNames.size() <= 1) {
                           names = ListUtils.joinToString(legalNames, null, null, null, null, 63);
                        } else {
                           String head = ListUtils.joinToString(ListUtils.dropLast(legalNames), ", ", null, null,
                              null, 62);
                           Object lastName = ListUtils.last(legalNames);
                           names = new StringBuilder(head).append(" and ").append(lastName).toString();
                        }

                        // Example with baseline 18 and regions X 21, Y 19, Z 21. The groups are
                        // 19:[Y] and 21:[X, Z], so the labels become "19 in Y" and "21 in X and
                        // Z".
                        groupedLabels.add(age + " in " + names);
                     }

                     ageLabel = "I am at least " + requiredAge + " years old" + (groupedLabels.isEmpty() ? ""
                        : Strings.wrapText(" (", ListUtils.joinToString(groupedLabels, ", ", null, null, null, 62),
                        ")")) + ".";
                  }

                  TextViews.text(ageLabel, new WeightModifier(1.0F, true), 0L, 0L, null, null, null, 0L, null, 0L,
                     0, false, 0, 0, null, composer, 0, 0, 262140);
                  // Closes the age row node.
                  composer.endGroup(true);
                  // A second row, built the same way and reusing the same node factory, holds the
                  // rules checkbox, its label and the rules link.
                  MeasurePolicy rulesRowPolicy = MeasureLayouts.rowMeasurePolicy(arrangement, alignment, composer, 48);
                  int rulesKeyHash = Long.hashCode(composer.compoundKeyHash);
                  LocalMap rulesLocals = composer.currentLocals();
                  Modifier rulesModifier = ModifierMaterializer.materialize(composer, modifier);
                  UiNode.COMPANION.getClass();
                  composer.startNode();
                  if(composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }

                  NodeUpdater.set(setMeasurePolicy, composer, rulesRowPolicy);
                  NodeUpdater.set(setLocals, composer, rulesLocals);
                  CommonUtils.setCompositeKeyHash(rulesKeyHash, composer, setCompositeKeyHash, composer);
                  NodeUpdater.set(setModifier, composer, rulesModifier);
                  boolean rulesValue = (Boolean)acceptedRules.getValue();
                  Object onRulesChanged = composer.rememberedValue();
                  if(onRulesChanged == empty) {
                     onRulesChanged = new StateToggle(acceptedRules, (byte)2);
                     composer.updateRememberedValue(onRulesChanged);
                  }

                  Checkboxes.checkbox(rulesValue, (Action)onRulesChanged, null, false, null,
                     composer, 48, 60);
                  TextViews.text("I accept the Official Rules", new WeightModifier(1.0F, true), 0L, 0L,
                     null, null, null, 0L, null, 0L, 0, false, 0, 0,
                     null, composer, 6, 0, 262140);
                  AppContainer dataStore = this.dataStore;
                  // The non-short-circuit | makes all three instance checks run on every pass,
                  // whatever the earlier ones return.
                  boolean rulesInputsChanged = composer.changedInstance(scope) | composer.changedInstance(dataStore)
                     | composer.changedInstance(giveaway);
                  Object onRulesAction = composer.rememberedValue();
                  if(rulesInputsChanged || onRulesAction == empty) {
                     onRulesAction = new CreatorAction((byte)5, this.hasLocation, scope, dataStore, giveaway);
                     composer.updateRememberedValue(onRulesAction);
                  }

                  Buttons.textButton((Thunk)onRulesAction, null, false, null, null, null,
                     ComposableLambdas.RULES_LABEL, composer, 805306368, 510);
                  composer.endGroup(true);
                  // Joining needs a chosen region and both boxes ticked. For example, a region
                  // plus a ticked age box but an unticked rules box gives false. The result is
                  // handed to the join button.
                  boolean canJoin = (Region)selectedCity.getValue() != null
                     && (Boolean)selectedAge.getValue() && (Boolean)acceptedRules.getValue();
                  Modifier joinModifier = LayoutModifiers.fillWidth(modifier, 1.0F);
                  boolean joinInputsChanged = composer.changedInstance(scope) | composer.changedInstance(dataStore)
                     | composer.changedInstance(giveaway);
                  Object onJoin = composer.rememberedValue();
                  if(joinInputsChanged || onJoin == empty) {
                     // The join action gets the region state plus the extra and profile states
                     // supplied to the constructor.
                     onJoin = new GiveawayJoinAction(selectedCity, dataStore, giveaway, scope, extraState,
                        profileStateHolder);
                     composer.updateRememberedValue(onJoin);
                  }

                  Buttons.button((Thunk)onJoin, joinModifier, canJoin, null, null, null, null, null,
                     ComposableLambdas.JOIN_LABEL, composer, 805306416, 504);
                  // Closes the signed-in replace group.
                  composer.endGroup(false);
               }
            } else {
               // When the body is not run, the form's previous output is kept.
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            // These casts hold only for objects from the kind 1 constructor.
            LiveSession session = (LiveSession)userSource;
            UserProfile host = session.host;
            Context appContext = (Context)context;
            String text = (String)extra;
            Column column = (Column)columnScope;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            column.getClass();
            if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               MutableState selectedCity = this.selectedCity;
               if(isSignedIn) {
                  SignedInUser user = (SignedInUser)profileState.getValue();
                  // The host-only item appears only when signed in and the profile's userId equals
                  // the host's id. A missing profile compares null against the host id.
                  if(Checks.areEqual(user != null ? user.userId : null, host.id)) {
                     composer.startReplaceGroup(1291939673);
                     ComposableContent hostLabel = MenuLabels.HOST_ONLY_ITEM;
                     boolean hostInputsChanged = composer.changedInstance(actions) | composer.changedInstance(session);
                     Object onHostItem = composer.rememberedValue();
                     if(hostInputsChanged || onHostItem == empty) {
                        onHostItem = new HostMenuAction(actions, session, selectedCity, (byte)3);
                        composer.updateRememberedValue(onHostItem);
                     }

                     MenuItems.menuItem(hostLabel, (Thunk)onHostItem, null, null, null, false,
                        null, null, composer, 6, 508);
                     composer.endGroup(false);
                  } else {
                     // Both non-host paths open and close an empty group under the same key. The
                     // group layout stays the same whichever check fails.
                     composer.startReplaceGroup(1292102082);
                     composer.endGroup(false);
                  }
               } else {
                  composer.startReplaceGroup(1292102082);
                  composer.endGroup(false);
               }

               ComposableContent contextLabel = MenuLabels.CONTEXT_ITEM;
               // Rebuilt when the context or session is a different instance, or when the text
               // value changes. The text is compared with changed rather than by instance.
               boolean contextInputsChanged = composer.changedInstance(appContext) | composer.changed(text)
                  | composer.changedInstance(session);
               Object onContextItem = composer.rememberedValue();
               if(contextInputsChanged || onContextItem == empty) {
                  onContextItem = new ContextMenuAction(appContext, text, session, selectedCity, (byte)1);
                  composer.updateRememberedValue(onContextItem);
               }

               MenuItems.menuItem(contextLabel, (Thunk)onContextItem, null, null, null, false, null,
                  null, composer, 6, 508);
               ComposableContent containerLabel = MenuLabels.CONTAINER_ITEM;
               // The copy-link callback is keyed on the context, text, data store and session. It
               // also carries the region and age states.
               boolean containerInputsChanged = composer.changedInstance(appContext) | composer.changed(text);
               AppContainer dataStore = this.dataStore;
               containerInputsChanged = containerInputsChanged | composer.changedInstance(dataStore)
                  | composer.changedInstance(session);
               Object onContainerItem = composer.rememberedValue();
               if(containerInputsChanged || onContainerItem == empty) {
                  CopyLinkAction task = new CopyLinkAction(appContext, text, dataStore, session, selectedCity,
                     this.selectedAge);
                  composer.updateRememberedValue(task);
                  onContainerItem = task;
               }

               MenuItems.menuItem(containerLabel, (Thunk)onContainerItem, null, null, null, false, null,
                  null, composer, 6, 508);
               // Viewer items need a loaded profile whose userId is not the host's id. isSignedIn
               // is not consulted here.
               if((SignedInUser)profileState.getValue() != null) {
                  SignedInUser user = (SignedInUser)profileState.getValue();
                  if(!Checks.areEqual(user != null ? user.userId : null, host.id)) {
                     composer.startReplaceGroup(1292747130);
                     ComposableContent viewerLabel = MenuLabels.VIEWER_ONLY_ITEM;
                     Object onViewerItem = composer.rememberedValue();
                     if(onViewerItem == empty) {
                        // Both viewer callbacks depend only on state objects, so each is built
                        // once.
                        onViewerItem = new StatePairAction(selectedCity, acceptedRules, (byte)11);
                        composer.updateRememberedValue(onViewerItem);
                     }

                     MenuItems.menuItem(viewerLabel, (Thunk)onViewerItem, null, null, null, false,
                        null, null, composer, 54, 508);
                     // The host-name label is a remembered composable built from the session under
                     // a fixed key.
                     ComposableContent hostNameLabel = ComposableLambdas.remember(-52822233,
                        new SessionLabelContent(session, (byte)1), composer);
                     Object onHostNameItem = composer.rememberedValue();
                     if(onHostNameItem == empty) {
                        onHostNameItem = new StatePairAction(selectedCity, this.hasLocation, (byte)12);
                        composer.updateRememberedValue(onHostNameItem);
                     }

                     MenuItems.menuItem(hostNameLabel, (Thunk)onHostNameItem, null, null, null,
                        false, null, null, composer, 54, 508);
                     composer.endGroup(false);
                     // Returns early so the empty fallback group below is not also emitted.
                     return unit;
                  }
               }

               // Reached for the host and for users without a profile. It keeps a group in this
               // position.
               composer.startReplaceGroup(1293123842);
               composer.endGroup(false);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
