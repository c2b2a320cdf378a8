/*
 * Robolectric tests of the publication tab: its four tabs, the recommended page and a topic's
 * detail with comments, the comment box, and a forum's paging with load more and pull to refresh.
 * Expected values come from the "recommended_topics", "topics" and "forums" lists that standIn
 * returns, and one finds an entry by id. page opens a tab's list, loadMore drags past its end, and
 * settle waits for a row count and checks every title.
 */
package com.pritavex.esports;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pritavex.esports.UI.Main.Publication.InfoActivity;
import com.pritavex.esports.UI.Main.Publication.PublicationItemFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublicationTabTest extends ScreenTestBase {

    @Test
    public void recommendedTopicOpensItsDetailAndHotComments() throws Exception {
        Activity main = launch();
        // Key 1 and tab 0 select the recommended page.
        RecyclerView list = page(main, "1", 0);
        JsonArray rec = standIn("recommended_topics");
        waitFor(() -> rows(list) == rec.size());
        // One row bound to each topic in turn: a topic without a picture hides the one before's.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        for (int i = 0; i < rec.size(); i++) {
            list.getAdapter().bindViewHolder(row, i);
            // A topic's picture shows only when its entry has a "picture" field.
            assertEquals(one("topics", rec.get(i).getAsString()).has("picture") ? View.VISIBLE : View.GONE,
                    row.itemView.findViewById(R.id.iv_pic).getVisibility());
        }
        // The second recommended topic is the one opened.
        JsonObject t = one("topics", rec.get(1).getAsString());
        clickRow(list, 1, R.id.cl_context);
        InfoActivity info = follow(main, InfoActivity.class);
        assertEquals(t.get("id").getAsString(), info.getIntent().getStringExtra("id"));
        RecyclerView comments = info.findViewById(R.id.rv_content);
        JsonArray said = t.getAsJsonArray("comments");
        waitFor(() -> text(info, R.id.name).equals(t.get("title").getAsString()) && rows(comments) == said.size());
        // The header must read the nick name, then the name of the forum found by forum_id, then
        // the topic's text.
        assertEquals(t.get("nick_name").getAsString() + one("forums", t.get("forum_id").getAsString()).get("name").getAsString()
                + t.get("text").getAsString(), text(info, R.id.tv_nick_name, R.id.tv_game_name, R.id.tv_context));
        // The last comment's content must show in the list.
        waitFor(() -> texts(comments).contains(said.get(said.size() - 1).getAsJsonObject().get("content").getAsString()));
    }

    @Test
    public void commentBoxRejectsBlankAndConfirmsText() {
        InfoActivity info = start(InfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class).putExtra("id", "t1001"));
        EditText box = info.findViewById(R.id.ed_text);
        // Both an empty and a whitespace-only box are rejected, each with its own toast.
        for (String blank : new String[]{"", "   "}) {
            box.setText(blank);
            info.findViewById(R.id.tv_send).performClick();
        }
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("你想说点什么", ShadowToast.getTextOfLatestToast());
        // No dialog opens for blank input.
        assertNull(ShadowDialog.getLatestDialog());
        box.setText("好");
        info.findViewById(R.id.tv_send).performClick();
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("你的留言已记录，等待工作人员审核", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void forumLoadMoreAppendsNextPageAndRefreshStartsOver() throws Exception {
        Activity main = launch();
        // Key 2 and tab 1 select the first forum page.
        RecyclerView list = page(main, "2", 1);
        View srf = (View) list.getParent();
        // Keyed by create_time in reverse string order, so titles come out newest first; a topic
        // with the same create_time replaces the earlier one's title.
        TreeMap<String, String> newestFirst = new TreeMap<>(Comparator.reverseOrder());
        for (JsonElement e : standIn("topics")) {
            JsonObject o = e.getAsJsonObject();
            // Only topics whose forum_id starts with this prefix belong to this page.
            if (o.get("forum_id").getAsString().startsWith("e1c6013f-")) {
                newestFirst.put(o.get("create_time").getAsString(), o.get("title").getAsString());
            }
        }
        List<String> all = new ArrayList<>(newestFirst.values());
        // The first page is 20 rows and two pages at most 40: with 33 topics, load more gives all
        // 33; subList needs at least 20.
        List<String> first = all.subList(0, 20), two = all.subList(0, Math.min(40, all.size()));
        settle(list, first);
        loadMore(list, srf);
        settle(list, two);
        // The list must be at its top before a pull down counts as a refresh.
        list.scrollToPosition(0);
        waitFor(() -> !list.canScrollVertically(-1));
        pull(srf, 400);
        // Refresh brings the list back to the first page only.
        settle(list, first);
        loadMore(list, srf);
        // Loading more after a refresh must give the same two pages again.
        settle(list, two);
    }

    @Test
    public void refreshThatTheServerRefusesIsToldInAToast() throws Exception {
        Activity main = launch();
        RecyclerView list = page(main, "2", 1);
        waitFor(() -> rows(list) == 20);
        // Set after the first page has loaded, so only the refresh meets the 500 status.
        StandInServer.failWith = 500;
        pull((View) list.getParent(), 400);
        // This toast carries no status, unlike a reply whose body is wrong.
        waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static RecyclerView page(Activity main, String key, int tab) {
        main.findViewById(R.id.cl_qrcode).performClick();
        waitFor(() -> true);
        TabLayout tabs = main.findViewById(R.id.tl_my_article_title);
        String titles = "";
        for (int i = 0; i < tabs.getTabCount(); i++) titles += tabs.getTabAt(i).getText() + " ";
        // The four tabs must appear in exactly this order.
        assertEquals("热门 英雄联盟 王者荣耀 星际争霸 ", titles);
        tabs.getTabAt(tab).select();
        // The page fragment is found by its key and its list returned.
        return fragment(main, PublicationItemFragment.class, key).getView().findViewById(R.id.rv_content);
    }

    /** The next page reaches the list through the UI thread only: not while its looper waits. */
    private static void loadMore(RecyclerView list, View srf) throws InterruptedException {
        int before = rows(list);
        // Scrolls to the last row and waits until the list cannot move further down, so the upward
        // drag reads as load more.
        list.scrollToPosition(before - 1);
        waitFor(() -> !list.canScrollVertically(1));
        drag(srf, -400);
        Thread.sleep(500);
        // After 500 ms of real time the rows are unchanged, because the reply cannot be posted
        // while the main looper is paused.
        assertEquals(before, rows(list));
        // Advancing the looper 1100 ms lets the posted reply and the gesture's close run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Waits for that many rows, past the gesture's 1000 ms close, then checks each row's title. */
    private static void settle(RecyclerView list, List<String> titles) {
        waitFor(() -> rows(list) == titles.size());
        // Running past the 1000 ms close makes the gesture finish before rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            // A fresh holder is bound for each position, so rows that are off screen are read too.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            shown.add(((TextView) row.itemView.findViewById(R.id.tv_context)).getText().toString());
        }
        assertEquals(titles, shown);
    }

    private static JsonObject one(String list, String id) throws Exception {
        for (JsonElement e : standIn(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        // An id with no entry fails the test and names that id.
        throw new AssertionError(id);
    }
}
