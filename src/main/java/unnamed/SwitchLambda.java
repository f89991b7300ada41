/*
 * One Action class whose behaviour is fixed by the kind byte given at construction. invoke casts
 * first, second and its argument to the types the chosen case expects, so a kind paired with the
 * wrong objects fails with ClassCastException. Cases build keyed span entries, register callbacks
 * and return matching disposers, launch the credential HiddenActivity with a pending intent, relay
 * a deferred result's completion, draw into a draw scope, update or rebuild list state, and launch
 * coroutines. Kinds 4, 16 and 22, like any value without a case, run the default branch.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CancellationSignal;
import android.view.View;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import com.braviza.everycord.capture.CaptureService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CancellationException;

public final class SwitchLambda implements Action {
    /**
     * Selects the switch branch in invoke and stays fixed for the life of the instance.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public SwitchLambda(final Object first, final Object second, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object anything) {
        final int kind = this.kind;
        // Starting index shared by the loops in kinds 28 and 15.
        final int n = 0;
        // Only kind 7 uses this result slot.
        Object o2 = null;
        switch (kind) {
            // Turns the span range for the given index into key/label pairs. Keys count up from
            // range.a, while i accumulates the sizes of the preceding items, so with range.a = 5
            // and item sizes 2 and 3 the pairs are (5, layoutInfo.a(0, 2)) and (6, layoutInfo.a(2,
            // 3)).
            case 28: {
                final ArrayList<KeyLabelPair> list = new ArrayList<KeyLabelPair>();
                final dr1 range = ((vv3)this.first).c((int)anything);
                final int a = range.a;
                final List b = range.b;
                list.ensureCapacity(b.size());
                final Iterator<x33> iterator = b.iterator();
                final kv3 layoutInfo = (kv3)this.second;
                int i = n;
                int n2 = a;
                while (iterator.hasNext()) {
                    // Each item's a value must be a boxed Integer for this unboxing cast.
                    final int n3 = (int)iterator.next().a;
                    final Integer n4 = n2;
                    final f91 value = new f91(layoutInfo.a(i, n3));
                    list.add(new KeyLabelPair(n4, value));
                    ++n2;
                    i += n3;
                }
                return list;
            }
            // Adds the callback to state.a and sets state.b to true, then returns an
            // EffectDisposer of kind 3 over the same pair.
            case 27: {
                final sh3 state = (sh3)this.first;
                final ph3 callback = (ph3)this.second;
                final sw1 effectScope = (sw1)anything;
                state.a.c(callback);
                state.b.setValue(Boolean.TRUE);
                return new EffectDisposer(state, callback, (byte)3);
            }
            case 26: {
                final e73 owner = (e73)this.first;
                final String s = (String)this.second;
                final gt4 builder = (gt4)anything;
                // The string goes into the builder under key e73.d before the builder is handed to
                // owner.d.
                builder.c(e73.d, s);
                owner.d(builder, s);
                return null;
            }
            case 25: {
                ((b63)this.first).Z.removeCallbacks((ee1)this.second);
                return dv7.a;
            }
            case 24: {
                ((qs4)this.first).c((kk3)this.second);
                return dv7.a;
            }
            case 23: {
                ((jd2)this.first).b.b((id2)this.second);
                return dv7.a;
            }
            case 21: {
                final CancellationSignal cancellationSignal = (CancellationSignal)this.first;
                final ae1 controller = (ae1)this.second;
                final Context context = controller.c;
                final PendingIntent pendingIntent = (PendingIntent)anything;
                final dv7 done = dv7.a;
                // Throws NullPointerException on a null pending intent before anything else runs.
                pendingIntent.getClass();
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // Only when ke1.a returns false for the signal is an intent for HiddenActivity
                // built, carrying the pending intent under EXTRA_FLOW_PENDING_INTENT and tagged
                // SIGN_IN_INTENT through ud1.a. If startActivity throws, ke1.a is checked again
                // and a kind 19 CallbackRunnable runs on controller.d()'s executor; the exception
                // is not rethrown, and dv7.a is returned on every path.
                if (!ke1.a(cancellationSignal)) {
                    final Intent intent = new Intent(context, HiddenActivity.class);
                    ud1.a(controller.g, intent, "SIGN_IN_INTENT");
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);
                    try {
                        context.startActivity(intent);
                    }
                    catch (final Exception ex) {
                        CredentialProviderPlayServicesImpl.Companion.getClass();
                        if (!ke1.a(cancellationSignal)) {
                            controller.d().execute(new CallbackRunnable(controller, (byte)19));
                        }
                    }
                }
                return done;
            }
            // Same flow as kind 21, except that the pending intent comes from result.X, the tag is
            // BEGIN_SIGN_IN, and a failed start posts kind 18.
            case 20: {
                final CancellationSignal cancellationSignal2 = (CancellationSignal)this.first;
                final td1 controller = (td1)this.second;
                final Context context = controller.c;
                final z40 result = (z40)anything;
                final dv7 done = dv7.a;
                CredentialProviderPlayServicesImpl.Companion.getClass();
                if (!ke1.a(cancellationSignal2)) {
                    final Intent intent2 = new Intent(context, HiddenActivity.class);
                    ud1.a(controller.g, intent2, "BEGIN_SIGN_IN");
                    intent2.putExtra("EXTRA_FLOW_PENDING_INTENT", result.X);
                    try {
                        context.startActivity(intent2);
                    }
                    catch (final Exception ex2) {
                        CredentialProviderPlayServicesImpl.Companion.getClass();
                        if (!ke1.a(cancellationSignal2)) {
                            controller.d().execute(new CallbackRunnable(controller, (byte)18));
                        }
                    }
                }
                return done;
            }
            // Completion handler that copies an outcome onto deferredResult: a
            // CancellationException goes to E, any other throwable to o0, and a null throwable
            // counts as success, completing with source.d().
            case 18: {
                final cs1 source = (cs1)this.first;
                final DeferredResult deferredResult = (DeferredResult)this.second;
                final Throwable t = (Throwable)anything;
                source.getClass();
                deferredResult.getClass();
                if (t != null) {
                    if (t instanceof CancellationException) {
                        deferredResult.E((CancellationException)t);
                    }
                    else {
                        deferredResult.o0(t);
                    }
                }
                else {
                    deferredResult.a0(source.d());
                }
                return dv7.a;
            }
            // Same mapping as kind 18, but onto completerCallback: cancellation calls b, other
            // failures call c, and success calls a with deferredResult2.d().
            case 19: {
                final CompleterCallback completerCallback = (CompleterCallback)this.first;
                final DeferredResult deferredResult2 = (DeferredResult)this.second;
                final Throwable t2 = (Throwable)anything;
                if (t2 != null) {
                    if (t2 instanceof CancellationException) {
                        completerCallback.b();
                    }
                    else {
                        completerCallback.c(t2);
                    }
                }
                else {
                    completerCallback.a(deferredResult2.d());
                }
                return dv7.a;
            }
            case 17: {
                final SparksState sparksState = (SparksState)this.first;
                final o90 target = (o90)this.second;
                final eu3 drawScope = (eu3)anything;
                drawScope.b();
                // drawScope.b() runs on every call, but the target is drawn only while flag s or
                // flag t holds true.
                if ((Boolean)sparksState.s.getValue() || (Boolean)sparksState.t.getValue()) {
                    tz1.L(drawScope, target, 0L, 0L, 0.0f, null, 0, 126);
                }
                return dv7.a;
            }
            // Finds the first item whose a equals clipItem.a under ApiRoutes.equalsNullSafe and
            // replaces it with a copy from ClipItem.a carrying the new int. With items keyed x, y,
            // z and a search for y, index ends at 1. No match leaves index at -1 and the list
            // unchanged, and later duplicates are never touched.
            case 15: {
                final ClipList2 list2 = (ClipList2)this.first;
                final ClipItem clipItem = (ClipItem)this.second;
                final int intValue2 = (int)anything;
                final ListIterator iterator2 = list2.listIterator();
                int index = n;
                while (true) {
                    final r73 cursor = (r73)iterator2;
                    if (!cursor.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (ApiRoutes.equalsNullSafe(((ClipItem)cursor.next()).a, clipItem.a)) {
                        break;
                    }
                    ++index;
                }
                if (index >= 0) {
                    list2.set(index, ClipItem.a((ClipItem)list2.get(index), 0, intValue2, false, null, 130047));
                }
                return dv7.a;
            }
            case 14: {
                final List list3 = (List)this.first;
                final ListState listState = (ListState)this.second;
                final RecordingState recordingState = (RecordingState)anything;
                final int defaultState = CaptureService.DEFAULT_STATE;
                recordingState.getClass();
                // Every entry becomes an i75 in state CONNECTING, keeping its a, c and d values.
                final ArrayList list4 = new ArrayList(az0.i0(list3, 10));
                final Iterator<zn0> iterator3 = (Iterator<zn0>)list3.iterator();
                while (iterator3.hasNext()) {
                    final zn0 entry = iterator3.next();
                    list4.add(new i75(entry.a, j75.CONNECTING, null, entry.c, entry.d));
                }
                // Returns RecordingState.a's result, built from recordingState, the new list and
                // the value read from listState.X.
                return RecordingState.a(recordingState, null, list4, null, null, null, false, ((ks)listState.X).a(), false, null, 3575);
            }
            case 13: {
                final s63 tag = (s63)this.first;
                final qt4 state = (qt4)this.second;
                // The value is stored before tag.a(16) is called.
                state.setValue((w07)anything);
                ((li5)tag).a(16);
                return dv7.a;
            }
            case 12: {
                ((vt4)((hh4)this.first).Y).l((v91)this.second);
                return dv7.a;
            }
            case 11: {
                final m65 source = (m65)this.first;
                final o90 target = (o90)this.second;
                final eu3 drawScope = (eu3)anything;
                // Kinds 11 and 10 differ only in the source passed to tz1.b0: here it is the i
                // field of an m65, and in kind 10 it is the ag itself.
                drawScope.b();
                tz1.b0(drawScope, source.i, target, 0.0f, null, 60);
                return dv7.a;
            }
            case 10: {
                final ag source = (ag)this.first;
                final o90 target = (o90)this.second;
                final eu3 drawScope = (eu3)anything;
                drawScope.b();
                tz1.b0(drawScope, source, target, 0.0f, null, 60);
                return dv7.a;
            }
            case 9: {
                final ei5 entry = (ei5)this.first;
                final q60 holder = (q60)this.second;
                final di5 target = (di5)anything;
                di5.p(target, entry, holder.o0);
                return dv7.a;
            }
            case 8: {
                final cc1 scope = (cc1)this.first;
                final Disposable2 disposable2 = (Disposable2)this.second;
                final dr2 event = (dr2)anything;
                // Launches a kind 6 CoroutineTask in scope for the event and returns without
                // waiting for it.
                Builders.J(scope, null, null, new CoroutineTask(event, disposable2, null, (byte)6), 3);
                return dv7.a;
            }
            // When owner.a exists, info.b is registered on it directly. Otherwise dispatcher
            // info.a is wrapped in a c35, which is added to the dispatcher's a list and registered
            // through owner.b. Either path returns an EffectDisposer of kind 0 over owner and
            // info.
            case 7: {
                final z00 owner = (z00)this.first;
                final x41 info = (x41)this.second;
                final sw1 effectScope = (sw1)anything;
                final ClientContext context = owner.a;
                if (context != null) {
                    ClientContext.c(context, info.b);
                }
                else {
                    final i35 registry = owner.b;
                    if (registry == null) {
                        // With neither owner.a nor owner.b set, Errors.p is called, and null is
                        // returned if it returns.
                        Errors.p("Unreachable");
                        return o2;
                    }
                    final d35 dispatcher = info.a;
                    dispatcher.getClass();
                    final BackCallbackRegistration registration = new BackCallbackRegistration(null, dispatcher);
                    final c35 callback = new c35(dispatcher, registration);
                    dispatcher.a.add(callback);
                    ClientContext.c(registry.b().c, callback);
                }
                o2 = new EffectDisposer(owner, info, (byte)0);
                return o2;
            }
            case 6: {
                final wz view = (wz)this.first;
                final xz holder = (xz)this.second;
                final FrameKey frameKey = (FrameKey)anything;
                final dv7 done = dv7.a;
                // Calls b() on any pending job and completes any surface future with done. Both
                // fields are cleared, so a second call finds nothing to act on.
                final uk7 job = view.o0;
                if (job != null) {
                    job.b();
                }
                view.o0 = null;
                final SurfaceFuture future = holder.c;
                if (future != null) {
                    future.a0(done);
                }
                holder.c = null;
                return done;
            }
            case 5: {
                final AppContainer appContainer = (AppContainer)this.first;
                final String value = (String)this.second;
                final DisposableEffectScope entry = (DisposableEffectScope)anything;
                entry.getClass();
                // The string is written into appContainer.g.f before the NavEffectDisposer over
                // entry and the container is returned.
                appContainer.g.f = value;
                return new NavEffectDisposer(entry, appContainer, (byte)0);
            }
            case 3: {
                ((ThemeTokens)this.first).e0(((rp4)anything).d((rp4)this.second));
                return dv7.a;
            }
            case 2: {
                final rm5 popup = (rm5)this.first;
                final tm5 positionProvider = (tm5)this.second;
                final sw1 effectScope = (sw1)anything;
                // The position provider is set before popup.r() runs.
                popup.setPositionProvider(positionProvider);
                popup.r();
                return new EffectResult((byte)0);
            }
            case 1: {
                // Ignores the argument and wraps first with a kind 1 BoundCallback over second.
                return new pi3((lz3)this.first, new BoundCallback((hg)this.second, (byte)1));
            }
            case 0: {
                ((qs4)this.first).c((co5)this.second);
                return dv7.a;
            }
            default: {
                // Default branch, also taken by kinds 4, 16 and 22: spans.g maps the index to a
                // span, and provider.z receives the index, layoutInfo.a(0, span), 0, the span and
                // provider.e.
                final kv3 layoutInfo = (kv3)this.first;
                final jv3 provider = (jv3)this.second;
                final int intValue = (int)anything;
                final vv3 spans = layoutInfo.e;
                final int count = spans.f;
                final int span = spans.g(intValue);
                return provider.z(intValue, layoutInfo.a(0, span), 0, span, provider.e);
            }
        }
    }
}
