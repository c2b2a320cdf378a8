package com.pritavex.esports;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.Launch;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test under Robolectric against the stand-in server (stubs/server), with helpers that
 * act on the screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    /** Thrown on OkHttp's threads, where the screens' reply callbacks run; each fails the test. */
    private static final List<Throwable> CRASHES = new CopyOnWriteArrayList<>();

    static {
        Thread.UncaughtExceptionHandler other = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (thread.getName().startsWith("OkHttp")) {
                CRASHES.add(e);
            } else if (other != null) {
                other.uncaughtException(thread, e);
            }
        });
    }

    @Before
    public void startStandIn() {
        StandInServer.start();
        StandInServer.delayMillis = 0;
        StandInServer.failWith = 0;
        StandInServer.answerWith = null;
        CRASHES.clear();
    }

    @After
    public void noReplyCrashed() {
        if (!CRASHES.isEmpty()) {
            throw new AssertionError("a reply's callback crashed", CRASHES.get(0));
        }
    }

    /** Runs the main looper, and lets its clock go on, until done holds; at most 10 s. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the launcher activity with the intent the launcher sends. */
    protected static Activity launch() throws ClassNotFoundException {
        return Launch.launchApp();
    }

    /** Starts the activity that from has just asked for, with its intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The texts of the shown TextViews under root, one a line. */
    protected static String texts(View root) {
        return Launch.texts(root);
    }

    /** The texts of the TextViews with these ids under root, joined. */
    protected static String text(View root, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(((TextView) root.findViewById(id)).getText());
        }
        return out.toString();
    }

    protected static String text(Activity activity, int... ids) {
        return text(activity.getWindow().getDecorView(), ids);
    }

    /** A list of the stand-in's data file. */
    protected static JsonArray standIn(String list) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(StandInServer.DATA_FILE)), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonArray(list);
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Waits for the list's row at position, laid out, and clicks the view clicked of that row. */
    protected static void clickRow(RecyclerView list, int position, int clicked) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(clicked).performClick();
    }

    /** A finger drawn down (dy > 0) or up (dy < 0) across the view, then 1.1 s of looper time. */
    protected static void pull(View view, int dy) {
        drag(view, dy);
        // Past the 1000 ms after which the screens end a refresh or load-more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The finger of pull alone: the main looper does not run. */
    protected static void drag(View view, int dy) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Waits for the fragment of that class, with its view, that the activity holds (or a fragment
     * of it, as a tab holds its pages), with key (a String or int argument) as its "key" argument
     * if key is given.
     */
    protected static <T extends Fragment> T fragment(Activity activity, Class<T> type, Object key) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> (found[0] = find(((FragmentActivity) activity).getSupportFragmentManager(), type, key)) != null);
        return type.cast(found[0]);
    }

    private static Fragment find(FragmentManager manager, Class<?> type, Object key) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null
                    && (key == null || key.equals(f.getArguments().get("key")))) {
                return f;
            }
            Fragment child = f.getHost() == null ? null : find(f.getChildFragmentManager(), type, key);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    protected static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }
}
