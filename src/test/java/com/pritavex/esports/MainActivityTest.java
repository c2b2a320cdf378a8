/*
 * Robolectric tests of MainActivity: switching the bottom tabs, the back key, the permission
 * request, and how its screens treat late and malformed replies. The last two set StandInServer's
 * static fields delayMillis and answerWith before launching, and later requests in that test read
 * them.
 */
package com.pritavex.esports;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pritavex.esports.UI.Main.Home.BiFenInfoActivity;
import com.pritavex.esports.UI.Main.Home.HomeFragment;
import com.pritavex.esports.UI.Main.MainActivity;
import com.pritavex.esports.UI.Main.Member.MemberFragment;
import com.pritavex.esports.UI.Main.Publication.InfoActivity;
import com.pritavex.esports.UI.Main.Publication.PublicationFragment;
import com.pritavex.esports.UI.Main.RegProgramme.InfosZiXUnActivity;
import com.pritavex.esports.UI.Main.RegProgramme.RegProgrammeFragment;
import com.pritavex.esports.UI.Main.Shopping.ShoppingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ScreenTestBase {
    /**
     * TABS, LABELS and FRAGMENTS are parallel: index 3 pairs cl_shopping with tv_shopping and
     * HomeFragment.
     */
    private static final int[] TABS = {R.id.cl_home, R.id.cl_reservation, R.id.cl_qrcode, R.id.cl_shopping, R.id.cl_member};
    private static final int[] LABELS = {R.id.tv_home, R.id.tv_reservation, R.id.tv_reg_programme, R.id.tv_shopping, R.id.tv_member};
    private static final List<Class<? extends Fragment>> FRAGMENTS = Arrays.asList(RegProgrammeFragment.class,
            ShoppingFragment.class, PublicationFragment.class, HomeFragment.class, MemberFragment.class);

    @Test
    public void eachTabShowsItsFragmentAndMarksItsLabel() throws Exception {
        Activity main = launch();
        // Visits every tab and ends on tab 0 again, so the first tab is checked after being left
        // and entered again.
        for (int tab : new int[]{0, 4, 3, 2, 1, 0}) {
            main.findViewById(TABS[tab]).performClick();
            waitFor(() -> true);
            for (int i = 0; i < TABS.length; i++) {
                // Only the tab just clicked has its fragment visible.
                assertEquals(i == tab, fragment(main, FRAGMENTS.get(i), null).isVisible());
                TextView label = main.findViewById(LABELS[i]);
                // The clicked tab's label takes colorAccent and every other label color_d2.
                int color = i == tab ? R.color.colorAccent : R.color.color_d2;
                assertEquals(ContextCompat.getColor(main, color), label.getCurrentTextColor());
            }
        }
    }

    @Test
    public void backKeyGoesToTheHomeScreenAndKeepsTheActivity() throws Exception {
        Activity main = launch();
        // Back must be consumed and start the home screen instead of finishing the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void tabPagesComeBackWhenTheTabsViewIsBuiltAgain() throws Exception {
        Activity main = launch();
        FragmentManager manager = ((FragmentActivity) main).getSupportFragmentManager();
        // Tab 0 pairs with pager vp_contents and tab 2 with vp_content.
        int[] tabs = {0, 2}, pagers = {R.id.vp_contents, R.id.vp_content};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(TABS[tabs[i]]).performClick();
            for (int build = 0; build < 2; build++) {
                if (build == 1) {
                    Fragment tab = fragment(main, FRAGMENTS.get(tabs[i]), null);
                    // Detaching and attaching with commitNow destroys and rebuilds the fragment's
                    // view at once while keeping the fragment, and the pager must show a page
                    // again.
                    manager.beginTransaction().detach(tab).commitNow();
                    manager.beginTransaction().attach(tab).commitNow();
                }
                // On tab 0 the pager is reached through tv_zixun, clicked again after each
                // rebuild.
                if (tabs[i] == 0) {
                    main.findViewById(R.id.tv_zixun).performClick();
                }
                ViewGroup pages = main.findViewById(pagers[i]);
                waitFor(() -> pages.getChildCount() > 0 && pages.getChildAt(0).isShown());
            }
        }
    }

    /** The screens' replies come after their fragments have left; noReplyCrashed checks them. */
    @Test
    public void repliesThatComeAfterTheAppIsClosedAreDropped() throws Exception {
        // A 3000 ms delay makes every reply arrive after the activity is destroyed about 100 ms
        // in.
        StandInServer.delayMillis = 3000;
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        // The news pages and the topic pages send their requests too, once shown.
        app.get().findViewById(R.id.tv_zixun).performClick();
        app.get().findViewById(R.id.cl_qrcode).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        app.pause().stop().destroy();
        // 4000 ms outlasts the 3000 ms delay, so the late replies arrive before the test ends.
        Thread.sleep(4000);
    }

    /** Every screen that loads tells a reply that is not its JSON, as an error status is told. */
    @Test
    public void repliesThatAreNotTheirJsonAreToldInAToast() throws Exception {
        // Detail screens started straight from intents, so their own requests are counted too.
        Class<?>[] details = {BiFenInfoActivity.class, InfosZiXUnActivity.class, InfoActivity.class};
        // Lets the replies that earlier tests still wait for come in before the body is changed.
        Thread.sleep(1000);
        // One body is not JSON at all and the other is JSON without the expected content; both
        // must be told the same way.
        for (String body : new String[]{"<html>busy</html>", "{\"code\":1}"}) {
            StandInServer.answerWith = body;
            ShadowToast.reset();
            Activity main = launch();
            main.findViewById(R.id.tv_zixun).performClick();
            main.findViewById(R.id.cl_qrcode).performClick();
            for (Class<?> detail : details) {
                // Each detail screen gets id and type 1.
                start(detail.asSubclass(Activity.class), new Intent(main, detail).putExtra("id", "1").putExtra("type", "1"));
            }
            // One toast for each of the 15 requests that these screens send; several may come at once.
            waitFor(() -> ShadowToast.shownToastCount() >= 15);
            // After waiting for at least 15, the equality also fails on extra toasts.
            assertEquals(15, ShadowToast.shownToastCount());
            // The toast shows status 200, since the reply itself succeeded.
            assertEquals("请求失败：200", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void asksForThePermissionsItLacks() throws Exception {
        Activity main = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The request must use code 1 and include the camera permission.
        assertEquals(1, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
    }
}
