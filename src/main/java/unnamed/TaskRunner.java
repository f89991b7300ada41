/*
 * Runs a deferred action chosen by the kind byte, casting the two untyped arguments to whatever
 * that kind expects. Actions include navigation, launching coroutine blocks, clearing stored
 * settings, refreshing accessibility bounds after scrolling, unregistering camera callbacks and
 * updating state holders. invoke returns UnitValue.INSTANCE for most kinds; kind 6 returns the
 * key-handling result, 14 a StyledValue, 15 Boolean.TRUE and 16 a rectangle or null. Kinds without
 * a case, such as 3, 5 and 22, fall to the default branch, which toggles an item's selection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

// Runs one of several small actions, selected by kind, on the two stored arguments.
public final class TaskRunner implements Thunk {
   public final byte kind;
   public final Object arg1;
   public final Object arg2;

   public TaskRunner(Object arg1, Object arg2, byte kind) {
      this.kind = kind;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   /**
    * Overload that takes the navigator typed; it is still stored in arg1, so kinds that cast arg1
    * to ComposeModifier work with either constructor.
    */
   public TaskRunner(Object arg2, ComposeModifier navigator, byte kind) {
      this.kind = kind;
      this.arg2 = arg2;
      this.arg1 = navigator;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Activity activity = null;
      Object result = null;
      int rationale = 0;
      UnitValue unit = UnitValue.INSTANCE;
      Object second = this.arg2;
      Object first = this.arg1;
      switch (kind) {
         case 0: {
            ComposeModifier navigator = (ComposeModifier) first;
            // Navigates to the "user/" route with the invite's user id as the argument.
            CommonUtil.navigateWithArg("user/", ((InviteInfo) second).userId, navigator);
            return unit;
         }
         case 1: {
            LaunchScope scope = (LaunchScope) first;
            Context context = (Context) second;
            Builders.launch(scope, null, null, new AnimateToTargetBlock(context, null, (byte) 0), 3);
            return unit;
         }
         case 2: {
            AppContainer container = (AppContainer) first;
            ValueState loggedIn = (ValueState) second;
            ((SharedPreferences) ((TypedDelegate) container.settingsStore.delegate).target).edit().clear().apply();
            loggedIn.setValue(Boolean.FALSE);
            return unit;
         }
         case 4: {
            ((DispatchFunction2) first).dispatch((Command) second);
            return unit;
         }
         case 6:
            // Returns whatever KeyEventHost.handleKey returns instead of the unit value.
            return KeyEventHost.handleKey((KeyEventHost) first, (KeyEvent) second);
         case 7: {
            ScrollObservation observation = (ScrollObservation) first;
            AccessibilityBridge bridge = (AccessibilityBridge) second;
            ScrollRange horizontal = observation.horizontalRange;
            ScrollRange vertical = observation.verticalRange;
            Float lastX = observation.lastX;
            Float lastY = observation.lastY;
            // Scroll deltas since the previous observation; a missing range or a missing last
            // value gives 0. For example, a current value of 120 with lastX 100 gives deltaX 20.
            float deltaX = horizontal != null && lastX != null ? ((Number) horizontal.value.invoke()).floatValue() - lastX.floatValue() : 0.0F;
            float deltaY = vertical != null && lastY != null ? ((Number) vertical.value.invoke()).floatValue() - lastY.floatValue() : 0.0F;
            // Bounds refreshes and the subtree-change event happen only when either axis actually
            // moved.
            if (deltaX != 0.0F || deltaY != 0.0F) {
               int virtualId = bridge.toVirtualId(observation.nodeId);
               BoundedNode focused = (BoundedNode) bridge.currentNodes().get(bridge.focusedId);
               if (focused != null) {
                  // IllegalStateException from updating the focused node's bounds is ignored, so
                  // the remaining updates still run.
                  try {
                     NodeInfoWrapper focusedInfo = bridge.focusedInfo;
                     if (focusedInfo != null) {
                        Rect bounds = bridge.boundsOf(focused);
                        focusedInfo.info.setBoundsInScreen(bounds);
                     }
                  } catch (IllegalStateException e) {
                  }
               }
               BoundedNode accessibilityFocused = (BoundedNode) bridge.currentNodes().get(bridge.accessibilityFocusedId);
               if (accessibilityFocused != null) {
                  try {
                     NodeInfoWrapper accessibilityFocusedInfo = bridge.accessibilityFocusedInfo;
                     if (accessibilityFocusedInfo != null) {
                        Rect bounds = bridge.boundsOf(accessibilityFocused);
                        accessibilityFocusedInfo.info.setBoundsInScreen(bounds);
                     }
                  } catch (IllegalStateException e) {
                  }
               }
               // The view is invalidated after both focus bounds are updated, before the scrolled
               // node is looked up.
               bridge.view.invalidate();
               BoundedNode scrolled = (BoundedNode) bridge.currentNodes().get(virtualId);
               if (scrolled != null) {
                  SemanticNode node = scrolled.node;
                  if (node != null) {
                     UiNode uiNode = node.uiNode;
                     if (uiNode != null) {
                        // Ranges are stored per virtual id before sendSubtreeChange is called, and
                        // only for a node whose semantics and UI node are present.
                        if (horizontal != null) {
                           bridge.pendingHorizontal.put(virtualId, horizontal);
                        }
                        if (vertical != null) {
                           bridge.pendingVertical.put(virtualId, vertical);
                        }
                        bridge.sendSubtreeChange(uiNode);
                     }
                  }
               }
            }
            // Last values are recorded even when nothing moved, so the next call measures deltas
            // from the current position.
            if (horizontal != null) {
               observation.lastX = (Float) horizontal.value.invoke();
            }
            if (vertical != null) {
               observation.lastY = (Float) vertical.value.invoke();
            }
            return unit;
         }
         case 8:
            ((ValueRef) first).value = ((Thunk) second).invoke();
            return unit;
         case 9: {
            ((ItemSource) first).accept(second);
            return unit;
         }
         case 10:
            ((ComposeModifier) first).navigate(((RouteTarget) second).route, new IndexedCallback((byte) 20));
            return unit;
         case 11:
            ((CallbackHolder) first).callback = (Thunk) second;
            return unit;
         case 12: {
            BackgroundShapeNode node = (BackgroundShapeNode) first;
            DrawingScope scope = (DrawingScope) second;
            // Recomputes the outline from the current draw size and layout direction, passing the
            // drawing scope as the third argument.
            node.outline = node.shape.createOutline(scope.drawContext.size(), scope.getLayoutDirection(), scope);
            return unit;
         }
         case 13: {
            SparksPrice price = (SparksPrice) first;
            ValueState state = (ValueState) second;
            // Writes the new price only when its span or detail differs from the stored one, so an
            // equal price causes no state write.
            if (!SpanMath.same(price.span, ((SparksPrice) state.getValue()).span) || !ApiRoutes.equalsNullSafe(price.detail, ((SparksPrice) state.getValue()).detail)) {
               state.setValue(price);
            }
            return unit;
         }
         case 14: {
            ValueTransformer transformer = (ValueTransformer) first;
            StyledValue fallback = (StyledValue) second;
            // With no transformer the fallback is returned as is.
            if (transformer != null) {
               ClipList2 steps = transformer.steps;
               boolean empty = steps.isEmpty();
               StyledValue current = transformer.current;
               if (!empty) {
                  // Applies each step in list order to a scope seeded with the current value; the
                  // scope's final value becomes the new current.
                  TransformScope scope = new TransformScope(current);
                  int size = steps.size();
                  for (int index = 0; index < size; index++) {
                     ((Action) steps.get(index)).apply(scope);
                  }
                  current = scope.value;
               }
               transformer.current = current;
               // A non-null current value wins over the fallback.
               if (current != null) {
                  fallback = current;
               }
            }
            return fallback;
         }
         case 15: {
            LaunchScope scope = (LaunchScope) first;
            Disposable2 disposable = (Disposable2) second;
            Builders.launch(scope, null, null, new StateTaskBlock(disposable, null, (byte) 0), 3);
            // Returns Boolean.TRUE right after launching, without waiting for the block.
            return Boolean.TRUE;
         }
         case 16: {
            Thunk provider = (Thunk) first;
            PlacementCoordinator coordinator = (PlacementCoordinator) second;
            // A non-null rectangle from the provider wins; otherwise the coordinator supplies one.
            if (provider != null) {
               Rect2 rect = (Rect2) provider.invoke();
               if (rect != null) {
                  return rect;
               }
            }
            // A detached node yields a null result; an attached one gives a rectangle at a 0L
            // packed offset with the measured size.
            if (!coordinator.getNode().attached) {
               coordinator = null;
            }
            if (coordinator != null) {
               result = ChatAndMessagingUtils.createRectFromPacked(0L, Sizes.toSize(coordinator.measuredSize));
            }
            return result;
         }
         case 17: {
            CameraHost host = (CameraHost) first;
            CameraCallbackEntry entry = (CameraCallbackEntry) second;
            // Passes the entry to the host's callback handler.
            host.callbacks.handle(entry);
            return unit;
         }
         case 18:
            ((CameraManager) first).unregisterAvailabilityCallback((CameraAvailabilityCallback) second);
            return unit;
         case 19: {
            CameraWatcher watcher = (CameraWatcher) first;
            AvailabilityCallbackImpl callback = (AvailabilityCallbackImpl) second;
            watcher.cameraManager.unregisterAvailabilityCallback(callback);
            return unit;
         }
         case 20:
            ((CameraManager) first).unregisterAvailabilityCallback((AvailabilityCallbackImpl) second);
            return unit;
         case 21: {
            AppContainer container = (AppContainer) second;
            ComposeModifier navigator = (ComposeModifier) first;
            // Resets the recording state holder, launches a container task on the container's
            // scope and opens the "sparksSetup" route, in that order.
            RecordingStateHolder.reset();
            Builders.launch(container.scope, null, null, new ContainerTask(container, null, (byte) 4), 3);
            ComposeModifier.openRoute(navigator, "sparksSetup");
            return unit;
         }
         case 23: {
            ComposeModifier navigator = (ComposeModifier) first;
            File file = (File) second;
            ObservableState recordingState = RecordingStateHolder.state;
            Object value;
            // Retries until the updated state is stored without a concurrent change in between.
            while (!recordingState.compareAndSet(value = recordingState.getValue(),
                    RecordingState.copy((RecordingState) value, null, null, null, null, null, false, false, false, null, 4031))) {
            }
            // Navigation happens only after the updated recording state has been stored, using the
            // file name as the route argument.
            CommonUtil.navigateWithArg("recording/", file.getName(), navigator);
            return unit;
         }
         default: {
            ((Action) first).apply(!((ClipItem) second).selected);
            return unit;
         }
      }
   }
}
