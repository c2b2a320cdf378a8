/*
 * Robolectric tests of the member tab's feedback form, the venue list, a venue's detail screen and
 * the booking screen it leads to. Expected venue texts come from the venue_title, venue_addr and
 * venue_text arrays, matched by index. memberTab opens the tab and returns its view; shown gives
 * all the texts in an activity's window.
 */
package com.pritavex.esports;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritavex.esports.UI.Main.Home.FanKuiActivity;
import com.pritavex.esports.UI.Main.Member.MemberFragment;
import com.pritavex.esports.UI.Main.Publication.HuWaiInfoActivity;
import com.pritavex.esports.UI.Main.Publication.YuYueActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemberTabTest extends ScreenTestBase {

    private static View memberTab(Activity main) {
        main.findViewById(R.id.cl_member).performClick();
        waitFor(() -> true);
        return fragment(main, MemberFragment.class, null).getView();
    }

    private static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void feedbackNeedsTextThenConfirmClosesIt() throws Exception {
        Activity main = launch();
        memberTab(main).findViewById(R.id.tv_fankui).performClick();
        FanKuiActivity feedback = follow(main, FanKuiActivity.class);
        // Taken before the empty submit so a dialog opened by it would show up as a change.
        Dialog before = ShadowDialog.getLatestDialog();
        feedback.findViewById(R.id.tv_tijiao).performClick();
        waitFor(() -> "请填写资料".equals(ShadowToast.getTextOfLatestToast()));
        // With empty text only a toast appears and the latest dialog stays the same object.
        assertSame(before, ShadowDialog.getLatestDialog());
        ((EditText) feedback.findViewById(R.id.editText)).setText("场地灯光太暗");
        feedback.findViewById(R.id.tv_tijiao).performClick();
        Dialog d = latestDialog();
        // With text filled in, a new dialog opens, and its positive button closes the screen.
        assertNotSame(before, d);
        d.findViewById(R.id.btn_pos).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void venueRowOpensVenueAndBookingOpensItsCourse() throws Exception {
        Activity main = launch();
        String[] titles = main.getResources().getStringArray(R.array.venue_title);
        String[] addrs = main.getResources().getStringArray(R.array.venue_addr);
        String[] infos = main.getResources().getStringArray(R.array.venue_text);
        // The middle venue: with 5 titles, index 2.
        int pos = titles.length / 2;
        LinearLayout venues = memberTab(main).findViewById(R.id.ll_venues);
        // ll_venues has one child per title, in the array's order.
        assertEquals(titles.length, venues.getChildCount());
        venues.getChildAt(pos).performClick();
        HuWaiInfoActivity venue = follow(main, HuWaiInfoActivity.class);
        // The intent carries the index as pos; the -1 default would show it missing.
        assertEquals(pos, venue.getIntent().getIntExtra("pos", -1));
        for (String want : new String[]{titles[pos], addrs[pos], infos[pos]}) {
            // Adding a newline means each text must end a line of the shown text, not just appear
            // inside a longer one.
            assertTrue(want, shown(venue).contains(want + "\n"));
        }
        venue.findViewById(R.id.tv_send_out).performClick();
        // Confirming the dialog opens the booking screen from the venue screen.
        latestDialog().findViewById(R.id.btn_pos).performClick();
        YuYueActivity booking = follow(venue, YuYueActivity.class);
        Intent in = booking.getIntent();
        // The venue's title arrives as the weizhi extra.
        assertEquals(titles[pos], in.getStringExtra("weizhi"));
        // Each of the four extras must be shown on the booking screen.
        for (String key : new String[]{"name", "jianjie", "weizhi", "banqiu"}) {
            assertTrue(key, shown(booking).contains(in.getStringExtra(key) + "\n"));
        }
        booking.findViewById(R.id.tv_yuyue).performClick();
        Dialog d = latestDialog();
        assertEquals("预约成功，请保持通话畅通", ((TextView) d.findViewById(R.id.tv_msg)).getText().toString());
        d.findViewById(R.id.btn_pos).performClick();
        assertTrue(booking.isFinishing());
    }

    @Test
    public void venueDialsAndCancelStartsNothing() {
        // Started directly with pos 1, with no member tab involved.
        HuWaiInfoActivity venue = start(HuWaiInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HuWaiInfoActivity.class).putExtra("pos", 1));
        venue.findViewById(R.id.iv_phone).performClick();
        Intent dial = shadowOf(venue).getNextStartedActivity();
        // The phone icon opens the dialer with a tel: address instead of placing a call.
        assertEquals(Intent.ACTION_DIAL + " tel:150000000", dial.getAction() + " " + dial.getDataString());
        venue.findViewById(R.id.tv_send_out).performClick();
        Dialog d = latestDialog();
        // The negative button closes the dialog and starts nothing.
        d.findViewById(R.id.btn_neg).performClick();
        assertFalse(d.isShowing());
        assertNull(shadowOf(venue).getNextStartedActivity());
    }

    @Test
    public void courseHighlightFollowsTheTappedSlot() {
        YuYueActivity booking = start(YuYueActivity.class, new Intent(RuntimeEnvironment.getApplication(), YuYueActivity.class));
        int[] slots = {R.id.ll_1, R.id.ll_2};
        // Tapping ll_1, then ll_2, then ll_1 again checks that the highlight moves and comes back.
        for (int tap : new int[]{R.id.ll_1, R.id.ll_2, R.id.ll_1}) {
            booking.findViewById(tap).performClick();
            for (int slot : slots) {
                int want = slot == tap ? R.drawable.green_bg_1dp_r_8dp : R.drawable.white_8dp;
                // Only the tapped slot has the green background; getCreatedFromResId tells which
                // drawable resource each background came from.
                assertEquals(want, shadowOf(booking.findViewById(slot).getBackground()).getCreatedFromResId());
            }
        }
    }
}
