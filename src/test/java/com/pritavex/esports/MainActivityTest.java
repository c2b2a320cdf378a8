package com.pritavex.esports;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pritavex.esports.UI.Main.Home.HomeFragment;
import com.pritavex.esports.UI.Main.Member.MemberFragment;
import com.pritavex.esports.UI.Main.Publication.PublicationFragment;
import com.pritavex.esports.UI.Main.RegProgramme.RegProgrammeFragment;
import com.pritavex.esports.UI.Main.Shopping.ShoppingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ScreenTestBase {
    private static final int[] TABS = {R.id.cl_home, R.id.cl_reservation, R.id.cl_qrcode, R.id.cl_shopping, R.id.cl_member};
    private static final int[] LABELS = {R.id.tv_home, R.id.tv_reservation, R.id.tv_reg_programme, R.id.tv_shopping, R.id.tv_member};
    private static final List<Class<? extends Fragment>> FRAGMENTS = Arrays.asList(RegProgrammeFragment.class,
            ShoppingFragment.class, PublicationFragment.class, HomeFragment.class, MemberFragment.class);

    @Test
    public void eachTabShowsItsFragmentAndMarksItsLabel() throws Exception {
        Activity main = launch();
        for (int tab : new int[]{0, 4, 3, 2, 1, 0}) {
            main.findViewById(TABS[tab]).performClick();
            waitFor(() -> true);
            for (int i = 0; i < TABS.length; i++) {
                assertEquals(i == tab, fragment(main, FRAGMENTS.get(i), null).isVisible());
                TextView label = main.findViewById(LABELS[i]);
                int color = i == tab ? R.color.colorAccent : R.color.color_d2;
                assertEquals(ContextCompat.getColor(main, color), label.getCurrentTextColor());
            }
        }
    }

    @Test
    public void backKeyGoesToTheHomeScreenAndKeepsTheActivity() throws Exception {
        Activity main = launch();
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void asksForThePermissionsItLacks() throws Exception {
        Activity main = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
    }
}
