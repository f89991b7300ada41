/*
 * One Thunk whose call() picks an action by the kind byte and casts the captured first and second
 * objects to the types that action needs. Two constructors fix the kind: 26 for a sheet state with
 * a coroutine scope, and 27 for a registry with an observer. The general constructor takes the
 * kind from the caller, who must supply objects of the matching types or the casts throw
 * ClassCastException. The actions include toggling state and launching coroutines, searching a
 * composition slot table, checking edit text length, collecting alternative JSON names, walking
 * modifier nodes, and removing an observer under a lock.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.compose.material3.SheetValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class DispatchCallable implements Thunk {
    /**
     * Chooses the branch in call(). Kinds with no case, such as 14, 16, 17 or anything above 28,
     * go to the default branch.
     */
    public final byte kind;
    public final Object second;
    public final Object first;

    /**
     * Stores the scope in first and the sheet state in second, which is the layout case 26 reads.
     */
    public DispatchCallable(ModalSheetState modalSheetState, CoroutineScope coroutineScope) {
        this.kind = 26;
        this.second = modalSheetState;
        this.first = coroutineScope;
    }

    /**
     * The general form takes the arguments in the order first, second, kind, and the caller must
     * match kind to the object types.
     */
    public DispatchCallable(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Sets kind to 27 and stores the registry in first and the observer in second. The boolean
     * argument is not stored.
     */
    public DispatchCallable(Registry registry, Observer observer, boolean z) {
        this.kind = 27;
        this.first = registry;
        this.second = observer;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                MutableState mutableState = (MutableState) this.second;
                // Flips the stored Boolean right away, then launches a ToggleLambda over the same
                // state in the scope.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                Builders.launch(coroutineScope, null, null, new ToggleLambda(mutableState, null, (byte) 3), 3);
                return Unit.INSTANCE;
            case 1:
                SourceHolder sourceHolder = (SourceHolder) this.first;
                Tag tag = (Tag) this.second;
                return CollectionUtils.wrap(new LabelTagPair(sourceHolder, tag));
            case 2:
                ActionHolder actionHolder = (ActionHolder) this.first;
                Object target = this.second;
                Composer action = actionHolder.action;
                SlotTable slotTable = action.slotTable;
                SlotReader openReader = slotTable.openReader();
                Hit hit = null;
                try {
                    // Scans groups in index order. For each group it checks the group key first,
                    // then each data slot. The first identity (==) match on the target, or on the
                    // first element of a Pair2, ends the whole search.
                    int group = 0;
                    loop0:
                    while (true) {
                        int tableSize = slotTable.size;
                        if (group >= tableSize) {
                            break;
                        }
                        if (openReader.isGroupAt(group)) {
                            Object keyAt = openReader.keyAt(group);
                            if (keyAt == target) {
                                hit = new Hit(group, null);
                                break;
                            }
                            Pair2 pair2 = keyAt instanceof Pair2 ? (Pair2) keyAt : null;
                            if ((pair2 != null ? pair2.first : null) == target) {
                                hit = new Hit(group, null);
                                break;
                            }
                        }
                        // A group's slot count is where the next group's slots start, or slotsEnd
                        // for the last group, minus this group's start. For example, a start of 10
                        // and a next start of 14 gives slots 0 to 3.
                        int[] groups = openReader.groups;
                        int slotStart = SlotTableKt.slotStart(group, groups);
                        int next = group + 1;
                        int slotEnd = (next < openReader.groupCount ? groups[(next * 5) + 4] : openReader.slotsEnd) - slotStart;
                        for (int slot = 0; slot < slotEnd; slot++) {
                            Object dataAt = openReader.dataAt(group, slot);
                            if (dataAt == target) {
                                hit = new Hit(group, slot);
                                break loop0;
                            }
                            Pair2 dataPair = dataAt instanceof Pair2 ? (Pair2) dataAt : null;
                            if ((dataPair != null ? dataPair.first : null) == target) {
                                hit = new Hit(group, slot);
                                break loop0;
                            }
                        }
                        group = next;
                    }
                } finally {
                    // The reader is closed in finally, so it also closes when a match leaves the
                    // loop through break.
                    openReader.close();
                }
                // With no match, the result carries an empty list.
                List list = EmptyList.INSTANCE;
                if (hit != null) {
                    int groupIndex = hit.groupIndex;
                    Integer slotIndex = hit.slot;
                    // Opens a fresh reader and collects from the matched group. The slot is null
                    // when the match was the group key itself.
                    SlotReader openReader2 = slotTable.openReader();
                    ArrayList collected;
                    try {
                        collected = Builders.collectRange(openReader2, groupIndex, slotIndex);
                    } finally {
                        openReader2.close();
                    }
                    list = ListUtils.mapAll(collected, action.getContext());
                }
                // The origin of the composer is attached whether or not a match was found.
                return new ResultHolder(list, action.origin);
            case 3:
                ((Action) this.first).invoke(((ListState) this.second).value);
                return Unit.INSTANCE;
            case 4:
                // Calls the second object as a Thunk to get the Label to look up, then boxes the
                // unwrapped lookup result as a LongBox.
                return new LongBox(KeyEvents.unwrap(((Store) this.first).find((Label) ((Thunk) this.second).call())));
            case 5:
                ((ListenerHolder) this.first).listeners.add((Listener) this.second);
                return Unit.INSTANCE;
            case 6:
                ((MutableState) this.second).setValue((SessionInfo) this.first);
                return Unit.INSTANCE;
            case 7:
                ((Controller) this.first).detach((Observer) this.second, false);
                return Unit.INSTANCE;
            case 8:
                Navigator navigator = (Navigator) this.first;
                ((MutableState) this.second).setValue(Boolean.FALSE);
                navigator.navigate(RouteFactory.create(Destination.DEFAULT), null);
                return Unit.INSTANCE;
            case 9:
                ((Action) this.first).invoke((EditorTool) this.second);
                return Unit.INSTANCE;
            case 10:
                VideoEditorViewModel videoEditorViewModel = (VideoEditorViewModel) this.first;
                String str = (String) ((MutableState) this.second).getValue();
                str.getClass();
                // Nothing happens unless the view model reports it is ready for edits.
                if (videoEditorViewModel.isReadyForEdit()) {
                    // Text of 161 characters sets the validation error and skips the edit. Text of
                    // 160 clears the error and applies the edit with that text.
                    if (str.length() > 160) {
                        videoEditorViewModel.setErrorState(new ValidationError("Use 160 characters or fewer."));
                    } else {
                        videoEditorViewModel.setErrorState(null);
                        videoEditorViewModel.applyEdit(new ActionHandler3(str, (byte) 6));
                    }
                }
                return Unit.INSTANCE;
            case 11:
                ((ListState) this.first).value = AppUtils.readCompositionLocal((ValueSource) this.second, Defaults.NONE);
                return Unit.INSTANCE;
            case 12:
                ((ListState) this.first).value = ((FocusNode) this.second).getValue();
                return Unit.INSTANCE;
            case 13:
                ((ListState) this.first).value = AppUtils.readCompositionLocal((ValueProvider) this.second, Defaults.NONE);
                return Unit.INSTANCE;
            case 15:
                // Opens the key's URL with a VIEW intent. If no activity handles it, the
                // ActivityNotFoundException is caught and Unit is still returned.
                try {
                    ((Context) this.first).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((BoostKey) this.second).url)));
                } catch (ActivityNotFoundException e) {
                }
                return Unit.INSTANCE;
            case 18:
                ((Listener2) this.first).dispatch((ModifierNode) this.second);
                return Unit.INSTANCE;
            case 19:
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.first;
                NameRegistry nameRegistry = (NameRegistry) this.second;
                // Maps each alternative JSON name to the index of the element that declares it.
                Map linkedHashMap = new LinkedHashMap();
                Builders.registerNames(nameRegistry, serialDescriptor);
                int elementCount = serialDescriptor.getElementsCount();
                for (int index = 0; index < elementCount; index++) {
                    Iterable annotations = serialDescriptor.getElementAnnotations(index);
                    ArrayList arrayList = new ArrayList();
                    for (Object annotation : annotations) {
                        if (annotation instanceof JsonNamesAnnotation) {
                            arrayList.add(annotation);
                        }
                    }
                    // An element's names are used only when exactly one JsonNamesAnnotation is
                    // present on it. Zero or several such annotations mean the element is skipped.
                    JsonNamesAnnotation jsonNamesAnnotation = (JsonNamesAnnotation) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (jsonNamesAnnotation != null) {
                        String[] names = jsonNamesAnnotation.names();
                        if (names != null) {
                            for (String name : names) {
                                // The message says enum value when the descriptor's e() equals
                                // SerialKinds.ENUM, and property otherwise.
                                String kindName = ApiRoutes.equalsNullSafe(serialDescriptor.e(), SerialKinds.ENUM) ? "enum value" : "property";
                                // A name already in the map throws, whether it came from the same
                                // element or an earlier one. For example, id on element 0 and
                                // again on element 2 throws while handling element 2, and the
                                // message cites element 0.
                                if (linkedHashMap.containsKey(name)) {
                                    throw new DuplicateNameException(Messages.create(-1, "The suggested name '" + name + "' for " + kindName + ' ' + serialDescriptor.g(index) + " is already one of the names for " + kindName + ' ' + serialDescriptor.g(((Number) MapUtils.getOrFail(name, linkedHashMap)).intValue()) + " in " + serialDescriptor, null, null, null));
                                }
                                linkedHashMap.put(name, Integer.valueOf(index));
                            }
                        }
                    }
                }
                // Returns the shared EmptyMap when no alternative names were found.
                return linkedHashMap.isEmpty() ? EmptyMap.INSTANCE : linkedHashMap;
            case 20:
                ThemeTokens themeTokens = (ThemeTokens) this.first;
                ListState listState = (ListState) this.second;
                NodeChain nodeChain = themeTokens.rootNode;
                // Skips the whole walk unless bit 8 is set in the head's aggregateChildKindSet.
                if ((((ModifierNode) nodeChain.head).aggregateChildKindSet & 8) != 0) {
                    // Follows child links from the tail and visits only nodes whose kindSet has
                    // bit 8.
                    for (ModifierNode modifierNode = (FirstNode) nodeChain.tail; modifierNode != null; modifierNode = modifierNode.child) {
                        if ((modifierNode.kindSet & 8) != 0) {
                            // Walks the node and its delegates, feeding every writable one into the accumulator
                            ModifierNode node = modifierNode;
                            Sink sink = null;
                            while (node != null) {
                                if (node instanceof Writable) {
                                    Writable writable = (Writable) node;
                                    // When a writable asks for it, a new Accumulator replaces the
                                    // value in listState and is marked dirty, so this writable and
                                    // later ones write into it.
                                    if (writable.shouldCreate()) {
                                        Accumulator accumulator = new Accumulator();
                                        listState.value = accumulator;
                                        accumulator.dirty = true;
                                    }
                                    if (writable.needsRemeasure()) {
                                        ((Accumulator) listState.value).visited = true;
                                    }
                                    writable.apply((PropertyWriter) listState.value);
                                } else if ((node.kindSet & 8) != 0 && node instanceof DelegatingNode) {
                                    // Counts the delegates that have bit 8. The first one becomes
                                    // the next node directly. When a second one appears, the
                                    // pending node and every further match are pushed onto the
                                    // lazily created sink.
                                    int count = 0;
                                    for (ModifierNode delegate = ((DelegatingNode) node).delegate; delegate != null; delegate = delegate.parent) {
                                        if ((delegate.kindSet & 8) != 0) {
                                            count++;
                                            if (count != 1) {
                                                if (sink == null) {
                                                    sink = new Sink(new ModifierNode[16]);
                                                }
                                                if (node != null) {
                                                    sink.push(node);
                                                    node = null;
                                                }
                                                sink.push(delegate);
                                            } else {
                                                node = delegate;
                                            }
                                        }
                                    }
                                    // With exactly one matching delegate, the walk continues with
                                    // it without popping.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // Otherwise the next node comes from the sink. The walk for this
                                // chain node ends when that gives null.
                                node = StreamUtils.pop(sink);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 21:
                StateRef stateRef = (StateRef) this.first;
                Owner owner = (Owner) this.second;
                Snapshot snapshot = (Snapshot) stateRef.getValue();
                // Pairs the owner with the current snapshot and a Combined built from the current
                // channel state and that same snapshot.
                return new Result(owner, snapshot, new Combined((ChannelState) owner.state.stateFlow.getValue(), snapshot));
            case 22:
                StateRef stateRef2 = (StateRef) this.first;
                Mediator mediator = (Mediator) this.second;
                Snapshot2 snapshot2 = (Snapshot2) stateRef2.getValue();
                return new Result2(mediator, snapshot2, new Combined((ChannelState) ((Flow) mediator.state.stateFlow).getValue(), snapshot2));
            case 23:
                // Creates a registry under the parent scope with an empty starting map and the
                // given key.
                return new ScopedValueRegistry((ParentScope) this.first, EmptyMap.INSTANCE, (ProviderKey) this.second);
            case 24:
                ((MutableState) this.second).setValue((Payload) this.first);
                return Unit.INSTANCE;
            case 25:
                ComposeModifier composeModifier = (ComposeModifier) this.first;
                ArrayList arrayList2 = (ArrayList) this.second;
                // Navigates to the user route for the login of the first membership in the list.
                NavigationHelper.navigate("user/", ((ChannelMembership) ListUtils.first(arrayList2)).user.login, composeModifier);
                return Unit.INSTANCE;
            case 26:
                ModalSheetState modalSheetState = (ModalSheetState) this.second;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.first;
                // Launches the expand coroutine only when positionChange returns true for
                // PartiallyExpanded. The branch returns TRUE in every case.
                if (((Boolean) ((Action) modalSheetState.anchoredDraggableState.positionChange).invoke(SheetValue.PartiallyExpanded)).booleanValue()) {
                    Builders.launch(coroutineScope2, null, null, new ExpandLambda(modalSheetState, null, (byte) 7), 3);
                }
                return Boolean.TRUE;
            case 27:
                Registry registry = (Registry) this.first;
                Observer observer = (Observer) this.second;
                observer.getClass();
                // The list is rebuilt and written back while holding registry.lock.
                synchronized (registry.lock) {
                    ObservableState observableState = registry.observers;
                    Iterable iterable = (Iterable) observableState.getValue();
                    ArrayList arrayList3 = new ArrayList();
                    boolean removed = false;
                    for (Object element : iterable) {
                        // Removes only the first element equal to the observer, so [a, b, a]
                        // without a becomes [b, a]. The update runs even when nothing matched.
                        if (!removed && ApiRoutes.equalsNullSafe((Observer) element, observer)) {
                            removed = true;
                            continue;
                        }
                        arrayList3.add(element);
                    }
                    observableState.update(null, arrayList3);
                }
                return Unit.INSTANCE;
            case 28:
                StateUpdater stateUpdater = (StateUpdaterImpl) this.first;
                MutableState mutableState3 = (MutableState) this.second;
                // Enabled only when the list holds more than one entry. One entry or none disables
                // it.
                stateUpdater.setEnabled(((List) mutableState3.getValue()).size() > 1);
                // The selected option is the head of the unsorted list. The items come from a
                // sorted copy, and others is reset to empty.
                Option option = new Option((Observer) ListUtils.head((List) mutableState3.getValue()));
                List<Observer> sorted = ListUtils.sorted(ListUtils.copy((List) mutableState3.getValue()));
                ArrayList arrayList4 = new ArrayList(sorted.size());
                for (Observer item : sorted) {
                    arrayList4.add(new Option(item));
                }
                EmptyList emptyList = EmptyList.INSTANCE;
                stateUpdater.selected = option;
                stateUpdater.items = arrayList4;
                stateUpdater.others = emptyList;
                ClientContext clientContext = stateUpdater.context;
                // Notifies the listener only if a context is attached.
                if (clientContext != null) {
                    ((StateListener) clientContext.listener).onStateChanged(stateUpdater);
                }
                return Unit.INSTANCE;
            default:
                TaggedHolder taggedHolder = (TaggedHolder) this.first;
                Callback callback = (Callback) this.second;
                // Runs the callback only when the counter reads 0.
                if (((Counter) taggedHolder.primaryState).get() == 0) {
                    callback.run();
                }
                return Unit.INSTANCE;
        }
    }
}
