package com.pririrel.karatetraininginbrief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.StubServer;

/**
 * Runs the app as a device would, from SplashActivity, with the stand-ins of stubs/: the server
 * answers the app's https requests, and each screen the app starts is started here in turn.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    /**
     * Open screens, top first: launch and follow push, back pops, and closeScreens empties the
     * deque.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private NetworkInfo network;

    @Before
    public void startStandIns() {
        StubServer.start();
        StubServer.setNetwork(true);
        // The app leaves its favorites cursors open; the warnings would drown the test output.
        dalvik.system.CloseGuard.setEnabled(false);
        // AsyncTask work runs at execute(); its onPostExecute waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The network at the start, kept so setOnline(true) can restore it after going offline.
        network = connectivity().getActiveNetworkInfo();
    }

    @After
    public void closeScreens() {
        while (!screens.isEmpty()) {
            // Screens close from the top down, each going through pause, stop and destroy.
            screens.pop().pause().stop().destroy();
        }
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    void setOnline(boolean online) {
        // No active network info reads as offline to the app, and the stub server is switched to
        // match so the two agree.
        shadowOf(connectivity()).setActiveNetworkInfo(online ? network : null);
        StubServer.setNetwork(online);
    }

    /** Lets the main thread run what is due, layout included. */
    static void settle() {
        // Five rounds of 100 ms advance the main looper's clock by 500 ms per call.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Settles until the condition holds, for work on the image loaders' own threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds. Each advances the looper 500 ms and sleeps 20 ms of real time, so
        // other threads get to finish.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            settle();
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    <T extends Activity> T launch(Class<T> screen) {
        // setup() takes the activity through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        screens.push(controller);
        settle();
        return controller.get();
    }

    static org.robolectric.shadows.ShadowApplication shadowOfApp() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Starts the app and goes on from the splash screen to the main screen. */
    MainActivity startMain() {
        click(launch(SplashActivity.class), R.id.start);
        return follow(MainActivity.class);
    }

    /** The intent the app started last, which must be for the given screen. */
    static Intent started(Class<?> screen) {
        // This removes the intent from the queue, so each started intent can be checked or
        // followed only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the app just started, over the current one. */
    <T extends Activity> T follow(Class<T> screen) {
        Intent intent = started(screen);
        // The order matches a device: the lower screen pauses, the new one comes up, then the
        // lower one stops.
        ActivityController<? extends Activity> below = screens.peek();
        below.pause();
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        below.stop();
        screens.push(controller);
        settle();
        return controller.get();
    }

    /** Closes the top screen (finished by the app or left with back) and returns to the one below. */
    Activity back() {
        ActivityController<? extends Activity> top = screens.pop();
        top.pause();
        ActivityController<? extends Activity> below = screens.peek();
        // The screen below resumes before the top one stops. With nothing below, peek returns null
        // and this throws.
        below.restart().resume();
        top.stop().destroy();
        settle();
        return below.get();
    }

    static void click(Activity screen, int id) {
        // performClick is true only when a click listener ran, so a view without one fails here.
        assertTrue(screen.findViewById(id).performClick());
        settle();
    }

    /** Clicks the shown view whose text (or, for null, the toolbar's menu button) is given. */
    static void press(Activity screen, String text) {
        press(screen.getWindow().getDecorView(), text);
    }

    static void press(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text + " on screen", view);
        assertTrue(view.performClick());
        settle();
    }

    private static View find(View view, String text) {
        // A hidden view hides its whole subtree, so the search goes no deeper.
        if (!view.isShown()) {
            return null;
        }
        // The first match in depth-first order wins.
        if (text == null ? view instanceof android.widget.ImageButton
                : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row at the adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        // This throws if the position still has no holder after scrolling, as with a position past
        // the end.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Answers the dialog on screen with the button of that text. */
    static void answer(String button) {
        press(dialog().getWindow().getDecorView(), button);
    }

    /** The texts a person sees on the view and its children, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, as are hidden views and their children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** True once every promoted app's icon is in and its name shows. */
    static boolean iconsLoaded(RecyclerView list) {
        // No rows yet counts as not loaded, so waitFor keeps going until the list fills.
        if (list.getChildCount() == 0) {
            return false;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child must contain a tv_app_name view, or this throws.
            if (!list.getChildAt(i).findViewById(R.id.tv_app_name).isShown()) {
                return false;
            }
        }
        return true;
    }

    static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }
}
