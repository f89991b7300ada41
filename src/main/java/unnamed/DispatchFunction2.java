/*
 * One Action type whose dispatch picks a behaviour by the kind byte fixed at construction. The
 * receiver is cast to the type that kind expects, and the input is the call's argument. Most kinds
 * do a side effect and return Unit. Some return a value: a descriptor label, a boolean check, a
 * clamped offset, a scroll amount, a supplier value or a mapped state. Kind and receiver are
 * final, so a receiver of the wrong type for its kind only shows up as a ClassCastException when
 * dispatch runs.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonObject;
import kotlin.Unit;

public final class DispatchFunction2 implements Action {
   public final byte kind;
   public final Object receiver;

   public DispatchFunction2(Object receiver, byte kind) {
      this.kind = kind;
      this.receiver = receiver;
   }

   @Override
   public final Object dispatch(Object input) {
      Object receiver = this.receiver;
      switch (this.kind) {
      // Kinds 0 and 1, the playback stats' entries, moved out to StatsEntriesBlock.
      case 2: {
         // Builds "name: serialName" for the element at the given index; e.g. an element named id
         // whose descriptor's serial name is kotlin.Int gives "id: kotlin.Int".
         SerialDescriptor descriptor = (SerialDescriptor) receiver;
         int index = (Integer) input;
         return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
      }
      case 3: {
         // Passes the motion event to whatever listener the target holds at call time.
         TouchTarget target = (TouchTarget) receiver;
         MotionEvent event = (MotionEvent) input;
         ((TouchListener) target.getListener()).onMotionEvent(event);
         return Unit.INSTANCE;
      }
      // Appends the input to the tail of the receiver's event queue.
      case 4:
         ((EventQueue) ((Input) receiver).queue).addLast(input);
         return Unit.INSTANCE;
      case 5: {
         // The result is written into coverage[0] instead of being returned, so the caller reads
         // it from the array it supplied as receiver.
         double[] coverage = (double[]) receiver;
         Label label = (Label) input;
         Rect2 bounds = Dimens.getBounds(label, true);
         Map messages = BoostErrors.messages;
         // The label size is one packed long: the high 32 bits hold the width and the low 32 bits
         // the height, each turned into a float.
         float width = (int) (label.getSize() >> 32);
         float height = (int) (label.getSize() & 0xffffffffL);
         // Any non-positive full or visible dimension gives 0. E.g. a 100 by 50 label with 50 by
         // 50 visible gives 2500 / 5000 = 0.5, and a ratio above 1 is clamped down to 1.
         float visibleWidth = bounds.right - bounds.left;
         float visibleHeight = bounds.bottom - bounds.top;
         // Share of the label's area that is visible, clamped to [0, 1]
         coverage[0] = !(width <= 0.0F) && !(height <= 0.0F) && !(visibleWidth <= 0.0F) && !(visibleHeight <= 0.0F)
               ? LazyFactory.clamp((double) visibleWidth * visibleHeight / ((double) width * height), 0.0, 1.0) : 0.0;
         return Unit.INSTANCE;
      }
      case 6: {
         // The cause is not used, so failure and normal completion both complete the future with
         // Unit.
         SurfaceFuture future = (DeferredResult) receiver;
         Throwable cause = (Throwable) input;
         Unit unit = Unit.INSTANCE;
         future.setResult(unit);
         return unit;
      }
      case 7: {
         // Same effect as kind 6, but the future is reached through the close handler.
         CloseHandler handler = (CloseHandler) receiver;
         Throwable cause = (Throwable) input;
         SurfaceFuture future = handler.future;
         Unit unit = Unit.INSTANCE;
         future.setResult(unit);
         return unit;
      }
      case 8: {
         // Wraps the input event in a RequestCloseEvent and sends it down the overlay's pipeline.
         OverlayHolder holder = (OverlayHolder) receiver;
         InputEvent event = (InputEvent) input;
         OverlayState overlay = holder.overlay;
         RequestCloseEvent closeEvent = new RequestCloseEvent(event);
         ((Pipeline) overlay.pipeline).dispatch(closeEvent);
         return Unit.INSTANCE;
      }
      case 9:
         ((EventQueue) ((OverlayState) receiver).queue).addLast(input);
         return Unit.INSTANCE;
      case 10: {
         // Only a positive value is written, as a float property with the interval 0 to 1. Zero or
         // a negative value leaves the writer untouched.
         ValueSource source = (ValueSource) receiver;
         PropertyWriter writer = (PropertyWriter) input;
         if (source.getValue() > 0.0F) {
            PropertyHelper.setProperty(writer, new FloatProperty(source.getValue(), new Interval(0.0F, 1.0F), 0));
         }

         return Unit.INSTANCE;
      }
      case 11:
         ((Emitter) receiver).emit(input);
         return Unit.INSTANCE;
      case 12: {
         // Runs when the recomposer's effect job completes. Every state change below happens while
         // holding the recomposer lock.
         Recomposer recomposer = (Recomposer) receiver;
         Throwable cause = (Throwable) input;
         CancellationException exception = AppUtils.newCancellationException("Recomposer effect job completed", cause);
         synchronized (recomposer.lock) {
            ClientSession job = recomposer.unregisterApplyObserver;
            // If an apply-observer job is still registered, the code moves toward ShuttingDown,
            // cancels the job with the wrapped cause, clears pendingCompletion and leaves the rest
            // to the job's completion callback. Otherwise it stores the exception as the failure
            // and moves toward ShutDown directly.
            if (job != null) {
               ObservableState state = recomposer.state;
               RecomposerState shuttingDown = RecomposerState.ShuttingDown;
               state.compareAndSet(null, shuttingDown);
               job.cancel(exception);
               recomposer.pendingCompletion = null;
               job.invokeOnCompletion(new RecomposerCompletion(recomposer, cause, (byte) 19));
            } else {
               recomposer.failure = exception;
               ObservableState state = recomposer.state;
               RecomposerState shutDown = RecomposerState.ShutDown;
               state.compareAndSet(null, shutDown);
            }
         }

         return Unit.INSTANCE;
      }
      case 13:
         ((Subscriber) receiver).onEvent((Event) input);
         return Unit.INSTANCE;
      case 14:
         ((NavController) receiver).setValue((Float) input);
         return Unit.INSTANCE;
      case 15: {
         // A StateRequirement is rebuilt with the mapper applied to its value and with the same
         // rule; a null value stays null. Any other state goes to Errors.fail, and null is
         // returned if that call returns.
         Mapper mapper = (Mapper) receiver;
         MutableState state = (MutableState) input;
         Object result = null;
         if (state instanceof StateRequirement) {
            StateRequirement requirement = (StateRequirement) state;
            if (requirement.getValue() != null) {
               Object current = requirement.getValue();
               Objects.requireNonNull(current);
               result = mapper.convert(current);
            }

            Rule rule = requirement.getRule();
            Objects.requireNonNull(rule);
            result = new MutableStateImpl(result, rule);
         } else {
            Errors.fail("Failed requirement.");
         }

         return result;
      }
      case 16: {
         // True only when, for every key in the expected map, the filter's requested list for that
         // key equals the expected list. An empty map gives true.
         Map expected = (Map) receiver;
         CaptureFilter filter = (CaptureFilter) input;
         Iterator iterator = expected.entrySet().iterator();
         while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
            List values = (List) entry.getValue();
            if (!ListUtils.listEquals(values, filter.requested.get(key))) {
               return false;
            }
         }

         return true;
      }
      case 17: {
         // A wrapper without a validator accepts every input.
         Validator validator = ((Wrapper) receiver).validator;
         return validator != null ? validator.validate(input) : true;
      }
      case 18: {
         // Moves the counter by delta and keeps the fractional remainder in residual, so small
         // deltas add up across calls. E.g. counter 10, residual 0.3, delta 0.4 gives target 10.7,
         // consumed 0.7 and rounded 1, so the counter becomes 11 and residual -0.3.
         Slider slider = (Slider) receiver;
         float delta = (Float) input;
         IntCounter counter = slider.counter;
         float target = counter.getValue() + delta + slider.residual;
         float clamped = LazyFactory.coerceIn(target, 0.0F, slider.maxValue.getValue());
         boolean withinBounds = target == clamped;
         float consumed = clamped - counter.getValue();
         int rounded = Math.round(consumed);
         counter.setValue(counter.getValue() + rounded);
         slider.residual = consumed - rounded;
         // Inside the range the whole delta is reported as used; at an edge only the part that
         // fit. E.g. counter 99, max 100 and delta 5 give target 104 and clamped 100, so the call
         // returns 1.
         return withinBounds ? delta : consumed;
      }
      case 19: {
         OffsetScroller scroller = (OffsetScroller) receiver;
         OffsetFormat offset = (OffsetFormat) input;
         // Passes the packed offset, together with the scroller's origin and limit, to clampOffset
         // and wraps the result in a new OffsetFormat.
         long clamped = scroller.clampOffset(scroller.origin, offset.packedValue, scroller.limit);
         return new OffsetFormat(clamped);
      }
      case 20: {
         ItemState state = (ItemState) receiver;
         String query = (String) input;
         // Replaces the item state's results with its current candidates filtered by the query
         // string.
         state.setResults(SearchUtils.filter(query, (List) state.candidates.getValue()));
         return Unit.INSTANCE;
      }
      case 21: {
         SelectionHolder holder = (SelectionHolder) receiver;
         PointerInputChange change = (PointerInputChange) input;
         long position = change.position;
         TextEditState editState = (TextEditState) holder.editState;
         // Word selection at the pointer position happens only when the field is focused, its text
         // is non-empty and it has a spark. The change is consumed only in that case.
         boolean selected = false;
         if (editState.isFocused() && editState.getValue().annotated.text.length() != 0) {
            SparksState sparks = editState.sparks;
            if (sparks != null && sparks.getSpark() != null) {
               holder.select(editState.getValue(), position, false, SelectionMode.Word);
               selected = true;
            }
         }

         if (selected) {
            change.consume();
         }

         return Unit.INSTANCE;
      }
      case 22: {
         BoundsHolder holder = (BoundsHolder) receiver;
         PropertyHelper.setBounds((PropertyWriter) input, holder.bounds);
         return Unit.INSTANCE;
      }
      case 23: {
         FloatSupplier supplier = (FloatSupplier) receiver;
         ((List) input).add((Float) supplier.get());
         return true;
      }
      case 24: {
         Supplier supplier = (Supplier) receiver;
         // The input is not used; the result is whatever the supplier gives.
         return supplier.get();
      }
      case 25: {
         ScaleParams params = (ScaleParams) receiver;
         ShapeBuilder builder = (ShapeBuilder) input;
         // The width is the builder's base width times the scale. Height, position and depth are
         // copied unchanged.
         float scale = params.scale;
         builder.setWidth(builder.baseWidth.invoke() * scale);
         builder.setHeight(params.height);
         builder.setX(params.x);
         builder.setY(params.y);
         builder.setDepth(params.depth);
         return Unit.INSTANCE;
      }
      case 26: {
         ShapeState shape = (ShapeState) receiver;
         ShapeBuilder builder = (ShapeBuilder) input;
         // Copies every visual attribute from the shape to the builder. Each attribute written
         // directly to a field sets its own dirty bit only when the value differs, e.g. alpha sets
         // 0x8 and translationX 0x100, so unchanged values leave dirtyFlags as they were.
         builder.setPivotX(shape.pivotX);
         builder.setPivotY(shape.pivotY);
         builder.setRotation(shape.rotation);
         float alpha = shape.alpha;
         if (builder.alpha != alpha) {
            builder.dirtyFlags |= 8;
            builder.alpha = alpha;
         }

         builder.setClip(shape.clip);
         builder.setWidth(shape.width);
         float translationX = shape.translationX;
         if (builder.translationX != translationX) {
            builder.dirtyFlags |= 0x100;
            builder.translationX = translationX;
         }

         float translationY = shape.translationY;
         if (builder.translationY != translationY) {
            builder.dirtyFlags |= 0x200;
            builder.translationY = translationY;
         }

         float scaleX = shape.scaleX;
         if (builder.scaleX != scaleX) {
            builder.dirtyFlags |= 0x400;
            builder.scaleX = scaleX;
         }

         float scaleY = shape.scaleY;
         if (builder.scaleY != scaleY) {
            builder.dirtyFlags |= 0x800;
            builder.scaleY = scaleY;
         }

         builder.setShadowColor(shape.shadowColor);
         builder.setHeight(shape.height);
         builder.setX(shape.x);
         builder.setZ(shape.z);
         builder.setY(shape.y);
         builder.setDepth(shape.depth);
         int transform = shape.transform;
         if (builder.transform != transform) {
            builder.dirtyFlags |= 0x8000;
            builder.transform = transform;
         }

         int shader = shape.shader;
         if (builder.shader != shader) {
            builder.dirtyFlags |= 0x80000;
            builder.shader = shader;
         }

         // Shadow and gradient are objects, so they are compared with equalsNullSafe instead of
         // !=. A change from null to a value, or from a value to null, also marks them dirty.
         Shadow shadow = shape.shadow;
         if (!ApiRoutes.equalsNullSafe(builder.shadow, shadow)) {
            builder.dirtyFlags |= 0x40000;
            builder.shadow = shadow;
         }

         Gradient gradient = shape.gradient;
         if (!ApiRoutes.equalsNullSafe(builder.gradient, gradient)) {
            builder.dirtyFlags |= 0x100000;
            builder.gradient = gradient;
         }

         return Unit.INSTANCE;
      }
      case 27: {
         // Records the input as watched by the single subscription. The first object goes into
         // workingSoleWatchedObject; the second moves both into a new ObjectSet and clears the
         // sole field; later objects are added to that set. These branches keep at most one of the
         // two fields non-null.
         SubscriptionState state = (SubscriptionState) receiver;
         Subscription subscription = state.subscription;
         Objects.requireNonNull(subscription);
         if (!ApiRoutes.equalsNullSafe(state.subscription, subscription)) {
            StateChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
         }

         ObjectSet watchSet = state.workingWatchSet;
         Object soleWatched = state.workingSoleWatchedObject;
         if (watchSet == null) {
            if (soleWatched == null) {
               state.workingSoleWatchedObject = input;
            } else {
               ObjectSet empty = ObjectSets.EMPTY;
               ObjectSet created = new ObjectSet();
               created.add(soleWatched);
               created.add(input);
               state.workingWatchSet = created;
               state.workingSoleWatchedObject = null;
            }
         } else {
            if (soleWatched != null) {
               StateChecks.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
            }

            watchSet.add(input);
         }

         return Unit.INSTANCE;
      }
      case 28: {
         Key key = (Key) receiver;
         // True when the holder's key equals this key, and also when both are null.
         return ApiRoutes.equalsNullSafe(((KeyHolder) input).key, key);
      }
      default: {
         // Under the registry lock, creates the current bucket on first use and stores it in the
         // map under the current key, then dispatches the input with the slot count. Both buckets
         // and its key must be non-null.
         Registry registry = (Registry) receiver;
         synchronized (registry.lock) {
            SlottedBuckets buckets = registry.buckets;
            Objects.requireNonNull(buckets);
            Object key = buckets.key;
            Objects.requireNonNull(key);
            int count = buckets.count;
            Bucket bucket = buckets.bucket;
            if (bucket == null) {
               bucket = new Bucket();
               buckets.bucket = bucket;
               buckets.map.set(key, bucket);
            }

            buckets.dispatch(input, count, key, bucket);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
