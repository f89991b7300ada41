package com.braviza.everycord;

import android.os.Handler;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.InfiniteAnimationPolicy;
import androidx.compose.ui.platform.WindowRecomposerFactory;
import androidx.compose.ui.platform.WindowRecomposerPolicy;
import androidx.compose.ui.platform.WindowRecomposer_androidKt;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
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

    /**
     * Ends infinite animations, as Compose's own test rule does: a popup (a DropdownMenu's) polls
     * its anchor's place on every frame while it is open, and Robolectric's choreographer moves the
     * clock on with each frame, so with the loop running settle() never returns. The windows'
     * Recomposers get an InfiniteAnimationPolicy that cancels such a loop when it starts; a screen
     * shows the animation's first frame. Call it before the activity is built, and
     * runInfiniteAnimations() when the test ends: the policy outlives the test, and other tests'
     * screens wait for their loading spinners to go.
     */
    public static void stopInfiniteAnimations() {
        WindowRecomposerPolicy.INSTANCE.setFactory(view ->
                WindowRecomposer_androidKt.createLifecycleAwareWindowRecomposer(view, new NoInfiniteAnimations(), null));
    }

    public static void runInfiniteAnimations() {
        WindowRecomposerPolicy.INSTANCE.setFactory(WindowRecomposerFactory.Companion.getLifecycleAware());
    }

    private static final class NoInfiniteAnimations extends AbstractCoroutineContextElement implements InfiniteAnimationPolicy {
        NoInfiniteAnimations() {
            super(InfiniteAnimationPolicy.Key);
        }

        @Override
        public <R> Object onInfiniteOperation(Function1<? super Continuation<? super R>, ?> block, Continuation<? super R> continuation) {
            throw new CancellationException("infinite animations are stopped in the tests");
        }
    }

    /** The window opened last (a menu's popup, a dialog), from WindowManagerGlobal's root views. */
    @SuppressWarnings("unchecked")
    public static AppScreen latestWindow() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = (List<View>) views.get(global.getMethod("getInstance").invoke(null));
            return new AppScreen(roots.get(roots.size() - 1));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = AndroidUiDispatcher.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The first Android view of that type on the screen (one that Compose hosts, such as a player), or null. */
    public <T extends View> T view(Class<T> type) {
        return view(root, type);
    }

    private static <T extends View> T view(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = view(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public Set<String> texts() {
        Set<String> texts = new HashSet<>();
        StartTest.collectTexts(rootNode(), texts);
        return texts;
    }

    /**
     * Clicks the clickable element that shows label, or that an icon's description names. As under
     * a finger, a disabled one does nothing, and one that lies on the screen is taken before one
     * off it (a pager lays out the pages beside the shown one, off the screen, with the same
     * buttons); only where none is on the screen, the first in the tree, as a finger would scroll to it.
     */
    public void click(String label) {
        SemanticsNode root = rootNode();
        perform(find(root, label, SemanticsActions.INSTANCE.getOnClick().getName(), root.getBoundsInRoot()));
    }

    /** Clicks the control just before the text label in its row (a checkbox beside its text), as click does. */
    public void clickBeside(String label) {
        SemanticsNode text = find(rootNode(), label, SemanticsProperties.INSTANCE.getText().getName());
        SemanticsNode box = null;
        for (SemanticsNode sibling : text.getParent().getChildren()) {
            if (sibling.getId() == text.getId()) {
                break;
            }
            box = sibling.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) ? sibling : null;
        }
        if (box == null) {
            throw new AssertionError("no control beside \"" + label + "\"");
        }
        perform(box);
    }

    private static void perform(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
            settle();
            return;
        }
        AccessibilityAction<Function0<Boolean>> onClick = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        onClick.getAction().invoke();
        settle();
    }

    /** The fractions that the screen's determinate progress bars show, in the tree's order. */
    public List<Float> progressValues() {
        List<Float> values = new java.util.ArrayList<>();
        java.util.ArrayDeque<SemanticsNode> nodes = new java.util.ArrayDeque<>(java.util.Collections.singleton(rootNode()));
        while (!nodes.isEmpty()) {
            SemanticsNode node = nodes.removeFirst();
            androidx.compose.ui.semantics.ProgressBarRangeInfo info = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getProgressBarRangeInfo());
            if (info != null) {
                values.add(info.getCurrent());
            }
            nodes.addAll(node.getChildren());
        }
        return values;
    }

    /** Whether the clickable element that shows label (or that an icon's description names) is enabled. */
    public boolean isEnabled(String label) {
        return !find(rootNode(), label, SemanticsActions.INSTANCE.getOnClick().getName()).getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
    }

    /** Types text into the text field that label names. */
    public void type(String label, String text) {
        SemanticsNode field = find(rootNode(), label, SemanticsActions.INSTANCE.getSetText().getName());
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText =
                SemanticsConfigurationKt.getOrNull(field.getConfig(), SemanticsActions.INSTANCE.getSetText());
        setText.getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList()));
        settle();
    }

    /** How many lines the text element that shows text takes (a label squeezed into a sliver wraps). */
    @SuppressWarnings("unchecked")
    public int lineCount(String text) {
        SemanticsNode node = find(rootNode(), text, SemanticsActions.INSTANCE.getGetTextLayoutResult().getName());
        List<TextLayoutResult> layouts = new java.util.ArrayList<>();
        ((AccessibilityAction<Function1<List<TextLayoutResult>, Boolean>>) SemanticsConfigurationKt.getOrNull(node.getConfig(),
                SemanticsActions.INSTANCE.getGetTextLayoutResult())).getAction().invoke(layouts);
        return layouts.get(0).getLineCount();
    }

    /** Lets the app run until condition holds, for up to ten seconds of real time. */
    public void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(what, 10, condition);
    }

    /** Lets the app run until condition holds, for up to seconds of real time. */
    public void waitUntil(String what, int seconds, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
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

    /** Whether an element showing right stands on the same line as one showing left, to its right (a row's texts). */
    public boolean onOneLine(String left, String right) {
        List<SemanticsNode> lefts = new java.util.ArrayList<>();
        List<SemanticsNode> rights = new java.util.ArrayList<>();
        showing(rootNode(), left, lefts);
        showing(rootNode(), right, rights);
        for (SemanticsNode a : lefts) {
            for (SemanticsNode b : rights) {
                androidx.compose.ui.geometry.Rect l = a.getBoundsInRoot();
                androidx.compose.ui.geometry.Rect r = b.getBoundsInRoot();
                if (r.getLeft() >= l.getRight() && r.getTop() < l.getBottom() && l.getTop() < r.getBottom()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void showing(SemanticsNode node, String text, List<SemanticsNode> found) {
        List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (shown != null && shown.size() == 1 && shown.get(0).getText().equals(text)) {
            found.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            showing(child, text, found);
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

    /**
     * The nearest node with the named action whose own texts, or its descendants', hold label (for
     * typing, also a field whose typed text is label); else the nearest whose content descriptions do
     * (an icon button).
     */
    private static SemanticsNode find(SemanticsNode node, String label, String actionName) {
        return find(node, label, actionName, null);
    }

    /** As find, among the nodes that lie within screen, when it is given and one does. */
    private static SemanticsNode find(SemanticsNode node, String label, String actionName, androidx.compose.ui.geometry.Rect screen) {
        SemanticsNode found = findIn(node, label, actionName, false, screen);
        if (found == null) {
            found = findIn(node, label, actionName, true, screen);
        }
        if (found == null && screen != null) {
            return find(node, label, actionName, null);
        }
        if (found == null) {
            throw new AssertionError("no element \"" + label + "\" with " + actionName);
        }
        return found;
    }

    private static SemanticsNode findIn(SemanticsNode node, String label, String actionName, boolean described, androidx.compose.ui.geometry.Rect screen) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findIn(child, label, actionName, described, screen);
            if (found != null) {
                return found;
            }
        }
        // Laid out off the screen (bounds clipped away by its pager or list), or beside it.
        androidx.compose.ui.geometry.Rect bounds = node.getBoundsInRoot();
        if (screen != null && (bounds.isEmpty() || !bounds.overlaps(screen))) {
            return null;
        }
        boolean hasAction = false;
        for (java.util.Map.Entry<? extends androidx.compose.ui.semantics.SemanticsPropertyKey<?>, ?> entry : node.getConfig()) {
            hasAction |= entry.getKey().getName().equals(actionName);
        }
        if (!hasAction) {
            return null;
        }
        Set<String> texts = new HashSet<>();
        if (described) {
            collectDescriptions(node, texts);
        } else {
            StartTest.collectTexts(node, texts);
        }
        List<AnnotatedString> editable = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        AnnotatedString typed = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
        return texts.contains(label) || editable != null && editable.toString().contains(label)
                || typed != null && typed.getText().equals(label) && actionName.equals(SemanticsActions.INSTANCE.getSetText().getName()) ? node : null;
    }

    private static void collectDescriptions(SemanticsNode node, Set<String> descriptions) {
        List<String> described = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (described != null) {
            descriptions.addAll(described);
        }
        for (SemanticsNode child : node.getChildren()) {
            collectDescriptions(child, descriptions);
        }
    }
}
