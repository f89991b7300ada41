package com.braviza.everycord;

import android.os.Handler;
import android.view.Choreographer;
import android.view.View;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.robolectric.shadows.ShadowLooper;


/**
 * The started app's screen as a user meets it: the texts that its Compose semantics show, and
 * clicking and typing through the semantics actions, as the accessibility services do.
 */
public final class AppScreen {
    private final View root;

    public AppScreen(View root) {
        this.root = root;
        resumeUiDispatcher();
    }

    /**
     * Robolectric empties the main looper between tests, but the main thread's Compose dispatcher
     * lives on: when a test ended with its dispatch or its frame posted, the flag that says so stays
     * set, nothing posts again, and no screen of a later test recomposes. A dispatch whose post is
     * gone is posted again, and so is the dispatcher's frame callback while its flag is set (run
     * twice, the second run finds nothing to do).
     */
    public static void resumeUiDispatcher() {
        try {
            AndroidUiDispatcher dispatcher = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
            Field trampoline = field("scheduledTrampolineDispatch");
            Field frame = field("scheduledFrameDispatch");
            Handler handler = (Handler) field("handler").get(dispatcher);
            Object callback = field("dispatchCallback").get(dispatcher);
            synchronized (field("lock").get(dispatcher)) {
                if (trampoline.getBoolean(dispatcher) && !handler.hasCallbacks((Runnable) callback)) {
                    trampoline.setBoolean(dispatcher, false);
                }
                if (frame.getBoolean(dispatcher)) {
                    dispatcher.getChoreographer().postFrameCallback((Choreographer.FrameCallback) callback);
                }
            }
            dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> { });
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = AndroidUiDispatcher.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public Set<String> texts() {
        Set<String> texts = new HashSet<>();
        StartTest.collectTexts(rootNode(), texts);
        return texts;
    }

    /** Clicks the clickable element that shows label. */
    public void click(String label) {
        SemanticsNode node = find(rootNode(), label, SemanticsActions.INSTANCE.getOnClick().getName());
        AccessibilityAction<Function0<Boolean>> onClick = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        onClick.getAction().invoke();
        settle();
    }

    /** Types text into the text field that label names. */
    public void type(String label, String text) {
        SemanticsNode field = find(rootNode(), label, SemanticsActions.INSTANCE.getSetText().getName());
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText =
                SemanticsConfigurationKt.getOrNull(field.getConfig(), SemanticsActions.INSTANCE.getSetText());
        setText.getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList()));
        settle();
    }

    /** Lets the app run until condition holds, for up to ten seconds of real time. */
    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited in vain for " + what + "; the screen shows " + texts());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void waitForText(String text) {
        waitUntil("\"" + text + "\"", () -> texts().contains(text));
    }

    /** Runs the main looper's work and a few frames. */
    public static void settle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The semantics of the screen as laid out now. Robolectric draws no frames, and Compose lays
     * out what changed inside its view (a lazy list's items, say) when it draws, so the screen is
     * measured and laid out first, as Compose's own test rule does.
     */
    private SemanticsNode rootNode() {
        androidx.compose.ui.platform.ViewRootForTest owner = StartTest.findComposeRoot(root);
        owner.measureAndLayoutForTest();
        return owner.getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /** The nearest node with the named action whose own texts, or its descendants', hold label. */
    private static SemanticsNode find(SemanticsNode node, String label, String actionName) {
        SemanticsNode found = findIn(node, label, actionName);
        if (found == null) {
            throw new AssertionError("no element \"" + label + "\" with " + actionName);
        }
        return found;
    }

    private static SemanticsNode findIn(SemanticsNode node, String label, String actionName) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findIn(child, label, actionName);
            if (found != null) {
                return found;
            }
        }
        boolean hasAction = false;
        for (java.util.Map.Entry<? extends androidx.compose.ui.semantics.SemanticsPropertyKey<?>, ?> entry : node.getConfig()) {
            hasAction |= entry.getKey().getName().equals(actionName);
        }
        if (!hasAction) {
            return null;
        }
        Set<String> texts = new HashSet<>();
        StartTest.collectTexts(node, texts);
        List<AnnotatedString> editable = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        return texts.contains(label) || editable != null && editable.toString().contains(label) ? node : null;
    }
}
