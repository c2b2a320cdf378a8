/*
 * Checks the competitions tab, reached by clicking cl_reservation in the launched app, and the
 * detail screen JianShenInfoActivity against the "competitions" list of the data file. The list
 * test walks every row, then opens one whose referee_list has more than one entry and checks the
 * extras of the started intent and the detail's texts. The other tests start the detail directly
 * with an id and an optional state extra. loaded is the wait they share: tv_type showing the
 * address marks the fetch as handled. StandInServer.answerWith swaps the reply body for one test,
 * and ScreenTestBase resets it before each test.
 */
package com.pritavex.esports;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pritavex.esports.UI.Main.Home.JianShenInfoActivity;
import com.pritavex.esports.UI.Main.Shopping.ShoppingFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShoppingTabTest extends ScreenTestBase {

    /**
     * Throws if the key is absent, since JsonObject.get then returns null.
     */
    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /** Waits for the stand-in's detail of c on a. */
    private static JianShenInfoActivity loaded(JianShenInfoActivity a, JsonObject c) {
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_type).equals(s(c, "address")));
        return a;
    }

    private static Intent detailIntent(JsonObject c) {
        return new Intent(RuntimeEnvironment.getApplication(), JianShenInfoActivity.class).putExtra("id", c.get("id").getAsInt());
    }

    @Test
    public void listsCompetitionsAndACardOpensItsDetail() throws Exception {
        JsonArray all = standIn("competitions");
        Activity main = launch();
        main.findViewById(R.id.cl_reservation).performClick();
        RecyclerView list = fragment(main, ShoppingFragment.class, null).getView().findViewById(R.id.rv_content);
        // One row per competition in the data file.
        waitFor(() -> rows(list) == all.size());
        int pick = 0;
        for (int i = 0; i < all.size(); i++) {
            JsonObject c = all.get(i).getAsJsonObject();
            int at = i;
            // Rows are bound only once they are scrolled near the screen, so each row is scrolled
            // to before its holder is read.
            list.scrollToPosition(i);
            waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(s(c, "name"), text(row, R.id.tv_name));
            assertEquals(s(c, "address"), text(row, R.id.tv_address));
            // A stages value of 1 reads 正在报名; any other value, such as 2, reads 报名结束.
            assertEquals(c.get("stages").getAsInt() == 1 ? "正在报名" : "报名结束", text(row, R.id.tv_state));
            if (c.getAsJsonArray("referee_list").size() > 1) {
                pick = i; // several referees: the detail must show the last
            }
        }
        JsonObject c = all.get(pick).getAsJsonObject();
        list.scrollToPosition(pick);
        clickRow(list, pick, R.id.ll_date);
        // peek leaves the intent in place, so follow can still take it.
        Intent sent = shadowOf(main).peekNextStartedActivity();
        assertEquals(c.get("id").getAsInt(), sent.getIntExtra("id", -1));
        assertEquals(c.get("stages").getAsInt(), sent.getIntExtra("state", -9));
        JianShenInfoActivity info = loaded(follow(main, JianShenInfoActivity.class), c);
        String shown = texts(info.getWindow().getDecorView());
        JsonArray refs = c.getAsJsonArray("referee_list");
        JsonObject last = refs.get(refs.size() - 1).getAsJsonObject();
        for (String want : new String[]{s(c, "name"), s(c, "game_name"), s(c, "address"),
                new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.get("create_time").getAsLong() * 1000)),
                s(last, "nick_name"), "QQ：" + s(last, "qq"), c.get("stages").getAsInt() == 1 ? "正在报名中" : "报名已结束"}) {
            // Requiring the line end stops a want that only begins a longer text, such as QQ：12
            // within QQ：123, from passing.
            assertTrue(want + " in " + shown, shown.contains(want + "\n"));
        }
    }

    @Test
    public void detailShowsOpenOnlyForStateOne() throws Exception {
        JsonObject c = standIn("competitions").get(0).getAsJsonObject();
        // -1 leaves the state extra out; only state 1 reads as open, while 0, 2 and a missing
        // extra read as closed.
        for (int state : new int[]{1, 0, 2, -1}) {
            Intent in = state == -1 ? detailIntent(c) : detailIntent(c).putExtra("state", state);
            JianShenInfoActivity a = loaded(start(JianShenInfoActivity.class, in), c);
            assertEquals(state == 1 ? "正在报名中" : "报名已结束", text(a.getWindow().getDecorView(), R.id.tv_state));
        }
    }

    @Test
    public void unknownCompetitionIsToldInAToast() {
        start(JianShenInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), JianShenInfoActivity.class).putExtra("id", 404404));
        // An unknown id is answered with status 404, which the toast names.
        waitFor(() -> "请求失败：404".equals(ShadowToast.getTextOfLatestToast()));
        // A reply that is not JSON, or JSON that holds no match, is told the same way.
        for (String body : new String[]{"<html>busy</html>", "{\"code\":1}"}) {
            // Clears the last toast so that the earlier one cannot satisfy the wait.
            ShadowToast.reset();
            // Replaces the body of the following replies, so id 1 is looked up in that body and
            // the toast names status 200.
            StandInServer.answerWith = body;
            start(JianShenInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), JianShenInfoActivity.class).putExtra("id", 1));
            waitFor(() -> "请求失败：200".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void qqAndApplyShowFixedDialogsThatConfirmCloses() throws Exception {
        JsonObject c = standIn("competitions").get(0).getAsJsonObject();
        JianShenInfoActivity a = loaded(start(JianShenInfoActivity.class, detailIntent(c).putExtra("state", 1)), c);
        int[] ids = {R.id.ll_qq, R.id.tv_send};
        String[] msgs = {"已复制QQ，快来加入我们吧！", "已申请，请等待"};
        for (int i = 0; i < 2; i++) {
            a.findViewById(ids[i]).performClick();
            Dialog d = latestDialog();
            assertEquals(msgs[i], text(d.getWindow().getDecorView(), R.id.tv_msg));
            // Not cancelable, so only btn_pos closes it.
            assertFalse(shadowOf(d).isCancelable());
            d.findViewById(R.id.btn_pos).performClick();
            assertFalse(d.isShowing());
        }
    }
}
