/*
 * Starts the app through the manifest's launcher intent, checks that it resolves to MainActivity,
 * draws the first screen to a PNG, then checks the navigation graph and the start screen's texts.
 * Every destination route is compared with ROUTES, so that set must change whenever the graph
 * does. The static helpers findComposeRoot, collectTexts and writeScreenshot are shared with the
 * other screen tests, which find a window's Compose root, gather its texts and write screenshots
 * through them.
 */
package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a launcher does: through the manifest's launcher intent. Writes what the
 * screen shows to target/screenshots/start.png (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /** The routes of the app's graph (AppNavGraph). */
    static final Set<String> ROUTES = new HashSet<>(Arrays.asList(
            "capture", "addDestination", "social", "live/{id}", "clip/{id}", "clips", "past/{id}",
            "pastStreamsAll", "suggested", "user/{id}", "search", "activity", "editProfile",
            "people/{list}/{id}", "blocked", "devices", "library", "editor/{name}", "recording/{name}",
            "settings", "sparks", "sparksSetup", "sparksHistory", "getSparks?need={need}&purpose={purpose}",
            "earnings", "myPastStreams", "quickClip/{id}", "support", "cohost/{id}", "cohostManage/{id}",
            "cohostLink/{token}", "overlays", "twitch", "videoRequests", "videoRequest/{id}",
            "requestVideo/{userId}", "videoRequestSettings", "giveaway", "invites", "drops", "dropsCreator",
            "dropsCreatorNew", "dropsCreator/{id}", "dropsCreatorEdit/{id}", "whatsFree", "boosts",
            "boost/{type}/{id}", "inviteClaim?code={code}&via={via}", "signin", "onboarding"));

    @Test
    public void launcherStartsMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof EveryCordApp);
        // The package manager answers null when no activity declares the main action with the
        // launcher category, hence the not-null check before the component is read.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        // The component's class name is loaded by reflection, and asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(MainActivity.class, launcher);

        // -Deverycord.link=LINK starts the app as if the link was opened.
        String link = System.getProperty("everycord.link");
        if (link != null) {
            // Keeping the launcher's component makes the view intent explicit, so the link reaches
            // MainActivity rather than whichever activity would resolve it.
            launch = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).setComponent(launch.getComponent());
        }
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the tasks queued on the main thread during setup, so the first frame is laid out
        // and the decor view has its size.
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero width or height, so writeScreenshot needs a
        // laid-out view.
        assertTrue(screen.getWidth() > 0 && screen.getHeight() > 0);
        writeScreenshot(screen, new File("target/screenshots/start.png"));

        // The root's NavHost has built the whole graph and shows its start route.
        NavGraph graph = ((MainActivity) activity).navigator.getGraph();
        Set<String> routes = new HashSet<>();
        // Iterating a NavGraph yields its direct destinations, and a HashSet makes the comparison
        // with ROUTES independent of order.
        for (NavDestination destination : graph) {
            routes.add(destination.getRoute());
        }
        assertEquals(ROUTES, routes);
        assertEquals("capture", graph.getStartDestinationRoute());
        // With a link, the current route depends on that link, so the run prints the route and
        // skips the capture checks below.
        if (link != null) {
            System.out.println("everycord.link opened " + ((MainActivity) activity).navigator.getCurrentDestination().getRoute());
            return;
        }
        assertEquals("capture", ((MainActivity) activity).navigator.getCurrentDestination().getRoute());

        // The start route's screen composed: the capture screen's mode selector and start button,
        // over the bar of the top-level screens.
        Set<String> texts = new HashSet<>();
        // The unmerged tree keeps each text on its own node, so separate labels such as the bar
        // items are not joined, and containsAll lets other texts appear too.
        collectTexts(findComposeRoot(screen).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Recording", "Live", "Start recording",
                "Capture", "Social", "Clips", "Recordings", "Settings")));
    }

    /**
     * Depth-first over the view tree in child order: it returns the first Compose root for tests
     * that it meets, or null when there is none.
     */
    static ViewRootForTest findComposeRoot(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewRootForTest found = findComposeRoot(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Pre-order walk: a node's texts are added before its children's, so a LinkedHashSet keeps
     * them in tree order, and a text shown twice is kept once.
     */
    static void collectTexts(SemanticsNode node, Set<String> texts) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            for (AnnotatedString part : text) {
                texts.add(part.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collectTexts(child, texts);
        }
    }

    public static void writeScreenshot(View screen, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Creates the screenshot folder if it is missing, since FileOutputStream fails when the
        // directory does not exist.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
