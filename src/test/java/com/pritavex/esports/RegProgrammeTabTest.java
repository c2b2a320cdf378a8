/*
 * Drives the first tab of the launched app through ScreenTestBase's helpers and checks the screens
 * against lists of the data file that standIn reads. Three tests reach InfosZiXUnActivity from the
 * main activity by following the intent that a row click starts. One starts that screen directly
 * with an id the data lacks, and one sets https.proxyPort to a port nothing listens on so that
 * remote calls fail.
 */
package com.pritavex.esports;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pritavex.esports.UI.Main.RegProgramme.InfosZiXUnActivity;
import com.pritavex.esports.UI.Main.RegProgramme.RegProgrammeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The first tab: recommended articles (推荐), the news pages (资讯) and the article screen. */
public class RegProgrammeTabTest extends ScreenTestBase {

    @Test
    public void recommendedArticleOpensItsFetchedDetail() throws Exception {
        Activity main = launch();
        RecyclerView list = main.findViewById(R.id.rv_xuanshou);
        // Waits for all 15 rows, so the list has loaded before row 0 is clicked.
        waitFor(() -> rows(list) == 15);
        clickRow(list, 0, R.id.cl_context);
        InfosZiXUnActivity detail = follow(main, InfosZiXUnActivity.class);
        JsonObject article = standIn("articles").get(0).getAsJsonObject();
        // The title arrives after the detail's fetch, so the test waits on it; the source is
        // checked only once the title matches.
        waitFor(() -> text(detail, R.id.tv_titles).equals(article.get("title").getAsString()));
        assertEquals(article.get("source").getAsString(), text(detail, R.id.tv_source));
        List<String> paragraphs = new ArrayList<>();
        for (JsonElement p : article.getAsJsonArray("paragraphs")) {
            // Drops every tag but keeps its inner text: "<p>Hi <b>you</b></p>" becomes "Hi you".
            paragraphs.add(p.getAsString().replaceAll("<[^>]*>", ""));
        }
        // The screen is expected to show the paragraphs with one blank line between each pair.
        assertEquals(String.join("\n\n", paragraphs), text(detail, R.id.tv_context).trim());
    }

    @Test
    public void unknownArticleLeavesTheDetailAsItIs() throws Exception {
        InfosZiXUnActivity detail = start(InfosZiXUnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfosZiXUnActivity.class).putExtra("id", 404404));
        // Taken right after start, before waitFor runs the main looper again.
        String before = texts(detail.getWindow().getDecorView());
        Dialog loading = latestDialog();
        // The loading dialog closing marks the reply as handled.
        waitFor(() -> !loading.isShowing());
        // Gives a late reply real time to reach the main thread, then runs one more 50 ms round of
        // the looper so that whatever it posted also runs.
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals(before, texts(detail.getWindow().getDecorView()));
    }

    @Test
    public void newsPaneShowsTheNewsAndANewsItemOpensWithItsExtras() throws Exception {
        Activity main = launch();
        main.findViewById(R.id.tv_zixun).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.ll_1).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_2).getVisibility());
        // Key 0 is an Integer, so it matches only a page whose "key" argument is the int 0, not
        // the String "0".
        RecyclerView news = fragment(main, RegProgrammeFragment.ItemFragment.class, 0).getView().findViewById(R.id.rv_xuanshou);
        waitFor(() -> rows(news) == 20);
        clickRow(news, 0, R.id.ll_date);
        InfosZiXUnActivity detail = follow(main, InfosZiXUnActivity.class);
        JsonObject newest = standIn("news").get(0).getAsJsonObject();
        assertEquals(newest.get("title").getAsString(), text(detail, R.id.tv_titles));
        assertEquals(newest.get("author").getAsString(), text(detail, R.id.tv_source));
        // Checked at once, without waiting: these texts come from the started intent's extras, not
        // from a fetch.
        assertEquals(newest.get("publish_time").getAsString(), text(detail, R.id.tv_date));
    }

    @Test
    public void newsRefreshStartsOverAndLoadMoreAddsTheNextPage() throws Exception {
        Activity main = launch();
        main.findViewById(R.id.tv_zixun).performClick();
        View page = fragment(main, RegProgrammeFragment.ItemFragment.class, 0).getView();
        RecyclerView news = page.findViewById(R.id.rv_xuanshou);
        View refresh = page.findViewById(R.id.refreshLayout);
        waitFor(() -> rows(news) == 20);
        for (int round = 0; round < 2; round++) {
            news.scrollToPosition(19);
            // A load-more starts only once the list can scroll no further down.
            waitFor(() -> !news.canScrollVertically(1));
            pull(refresh, -300);
            // A finger drawn up by 300 px loads the next page, so the 20 rows become 31.
            waitFor(() -> rows(news) == 31);
            news.scrollToPosition(0);
            waitFor(() -> !news.canScrollVertically(-1));
            // A finger drawn down by 300 px refreshes, which leaves only the first 20 rows.
            pull(refresh, 300);
            waitFor(() -> rows(news) == 20);
        }
    }

    @Test
    public void failedRemoteCallShowsItsErrorInAToast() throws Exception {
        String port = System.getProperty("https.proxyPort");
        // Port 0 gives a free port, and closing the socket leaves nothing listening there, so
        // connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            Activity main = launch();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // Expects the toast to begin with the exception's class name.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.net.ConnectException"));
        } finally {
            // Restored even when the test fails, so later tests run with the old port.
            System.setProperty("https.proxyPort", port);
        }
    }
}
