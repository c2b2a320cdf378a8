/*
 * Robolectric tests of the home tab: today's matches and their detail screen, the day picker, and
 * the search screen. Expected rows come from the "matches" list that standIn returns, where each
 * match's "day" is an offset from today. home opens the tab, day waits until a given day's group
 * is listed and checks its match count, and pick chooses a day in the date dialog.
 */
package com.pritavex.esports;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pritavex.esports.UI.Main.Home.BiFenInfoActivity;
import com.pritavex.esports.UI.Main.Home.HomeFragment;
import com.pritavex.esports.UI.Main.Home.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends ScreenTestBase {

    @Test
    public void todaysMatchOpensItsHeaderAnalysisAndVoteBar() throws Exception {
        Activity main = launch();
        List<JsonObject> today = matchesOn(LocalDate.now());
        // The last of today's matches in start order is the one clicked.
        int last = today.size() - 1;
        JsonObject m = today.get(last);
        clickRow(day(home(main), LocalDate.now()), last, R.id.cv_content);
        BiFenInfoActivity info = follow(main, BiFenInfoActivity.class);
        // The start is today's date at the match's "time", so whether it counts as ended depends
        // on when the test runs.
        LocalDateTime start = LocalDate.now().atTime(LocalTime.parse(m.get("time").getAsString()));
        // A start not after now counts as ended: a 09:00 match seen at 10:30 expects its score and
        // 已完场, a 20:00 one expects 0-0 and 未开始.
        boolean ended = !start.isAfter(LocalDateTime.now());
        assertEquals(m.get("id").getAsString(), info.getIntent().getStringExtra("id"));
        // LocalDateTime.toString leaves out zero seconds, so a 09:00 start prints as the date, a T
        // and 09:00, and the T becomes a space.
        assertEquals(m.get("team_a").getAsString() + start.toString().replace('T', ' ')
                        + (ended ? m.get("score_a") + "-" + m.get("score_b") + "已完场" : "0-0未开始") + m.get("team_b").getAsString(),
                text(info.getWindow().getDecorView(), R.id.tv_left_name, R.id.tv_date, R.id.tv_bifen, R.id.tv_state, R.id.tv_right_name));
        StringBuilder rows = new StringBuilder();
        // Builds the expected analysis text: for each entry, its team_a_num, desc and team_b_num,
        // each followed by a newline.
        for (JsonElement a : m.getAsJsonArray("analysis")) {
            for (String k : new String[]{"team_a_num", "desc", "team_b_num"}) {
                rows.append(a.getAsJsonObject().get(k).getAsString()).append('\n');
            }
        }
        RecyclerView analysis = info.findViewById(R.id.rv_content);
        waitFor(() -> texts(analysis).equals(rows.toString()));
        LinearLayout bar = info.findViewById(R.id.ss_layout);
        // The vote buttons are the bar's first and last children, as SinaSportLayout adds them.
        TextView left = (TextView) bar.getChildAt(0), right = (TextView) bar.getChildAt(bar.getChildCount() - 1);
        left.performClick();
        left.performClick();
        right.performClick();
        // Two left clicks and one right click must leave the buttons reading 2 and 1.
        assertEquals("2/1", left.getText() + "/" + right.getText());
    }

    @Test
    public void pickedDayIsLabelledAndLoaded() throws Exception {
        Activity main = launch();
        View home = home(main);
        LocalDate today = LocalDate.now(), yesterday = today.minusDays(1);
        // Today's group must be listed before the picker is used.
        day(home, today);
        pick(home, yesterday);
        // The date label changes as soon as the day is picked.
        assertEquals(label(yesterday), text(home, R.id.tv_date));
        // Until the picked day arrives, the list's adapter still holds the shown one.
        assertEquals(1, rows(home.findViewById(R.id.rv_home)));
        // Picking today again labels it 今日赛事 rather than with its date and weekday.
        day(home, yesterday);
        pick(home, today);
        assertEquals("今日赛事", text(home, R.id.tv_date));
        day(home, today);
    }

    @Test
    public void searchShowsLoadingForTwoSecondsAndCancelCloses() throws Exception {
        Activity main = launch();
        home(main).findViewById(R.id.ll_search).performClick();
        SearchActivity search = follow(main, SearchActivity.class);
        EditText name = search.findViewById(R.id.ed_name);
        // A blank query and a real one must behave the same.
        for (String query : new String[]{"  ", "赤焰"}) {
            name.setText(query);
            name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Dialog loading = latestDialog();
            assertTrue(loading.isShowing());
            // Advancing the main looper's clock by hand shows the dialog lasts exactly 2000 ms:
            // still showing at 1999, gone at 2000.
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            looper.idleFor(Duration.ofMillis(1999));
            assertTrue(loading.isShowing());
            looper.idleFor(Duration.ofMillis(1));
            // The query is the failure message, so a failure shows which input kept the dialog
            // open.
            assertFalse(query, loading.isShowing());
        }
        search.findViewById(R.id.tv_cancel).performClick();
        // Cancel finishes the search screen.
        assertTrue(search.isFinishing());
    }

    private static View home(Activity main) {
        // The home fragment sits behind the cl_shopping tab, as the table of tabs in
        // MainActivityTest also pairs them.
        main.findViewById(R.id.cl_shopping).performClick();
        return fragment(main, HomeFragment.class, null).getView();
    }

    /** Waits until the list shows just day's group, with its matches; returns that group's list. */
    private static RecyclerView day(View home, LocalDate day) throws Exception {
        RecyclerView list = home.findViewById(R.id.rv_home);
        // Exactly one group both in the adapter and on screen, and its name must be that day's
        // label.
        waitFor(() -> rows(list) == 1 && list.getChildCount() == 1 && text(list.getChildAt(0), R.id.tv_name).equals(label(day)));
        RecyclerView inner = list.getChildAt(0).findViewById(R.id.rv_list);
        // The inner list has one row per match on that day.
        assertEquals(matchesOn(day).size(), rows(inner));
        return inner;
    }

    private static void pick(View home, LocalDate day) {
        home.findViewById(R.id.tv_select_date).performClick();
        View root = latestDialog().getWindow().getDecorView();
        DatePicker picker = (DatePicker) find(root, v -> v instanceof DatePicker);
        // The day's local midnight in epoch ms must fall inside the picker's allowed range, or
        // updateDate could not pick it.
        long at = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertTrue(day + " is in the picker's range", picker.getMinDate() <= at && at <= picker.getMaxDate());
        // DatePicker months start at 0, so March, month value 3, is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The confirm button is found by its text 确定 and clicked.
        find(root, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
    }

    /**
     * Depth-first search that tests a view before its children and stops at the first match; it
     * returns null when nothing matches.
     */
    private static View find(View v, Predicate<View> p) {
        View found = p.test(v) ? v : null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = find(((ViewGroup) v).getChildAt(i), p);
        }
        return found;
    }

    private static String label(LocalDate day) {
        // ISO weekdays run Monday 1 to Sunday 7, so value minus 1 indexes the seven-character
        // string: a Friday, 5, gives index 4, 五.
        return day + " 星期" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1);
    }

    /** The stand-in's matches on that day, in start order. */
    private static List<JsonObject> matchesOn(LocalDate day) throws Exception {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : standIn("matches")) {
            // A match belongs to the day equal to today plus its "day" offset: 0 is today, -1
            // yesterday.
            if (LocalDate.now().plusDays(e.getAsJsonObject().get("day").getAsInt()).equals(day)) {
                out.add(e.getAsJsonObject());
            }
        }
        // Comparing "time" as strings gives start order only for same-width forms such as 09:00.
        out.sort(Comparator.comparing(o -> o.get("time").getAsString()));
        return out;
    }
}
