/*
 * Robolectric tests that build rows of three list adapters straight from Gson-parsed data, with no
 * screen around them. Each test parses a small JSON array into the adapter's bean type, passes it
 * to setDatas, then creates and binds rows through row and reads their texts with text. The shared
 * RecyclerView only serves as the parent that new holders are created for.
 */
package com.pritavex.esports;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritavex.esports.Adapter.News2Adapter;
import com.pritavex.esports.Adapter.TuiJianAdapter;
import com.pritavex.esports.Adapter.YingXiongAdapter;
import com.pritavex.esports.NetWork.respond.SaiChengData;
import com.pritavex.esports.NetWork.respond.TuiJianData;
import com.pritavex.esports.NetWork.respond.YingXiongData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Rows of the list adapters that no screen test reaches with such data. */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A RecyclerView needs a layout manager before holders are created and bound for it.
     */
    private final RecyclerView parent = new RecyclerView(context);

    {
        // An instance initializer, so it runs for each test, since JUnit makes a new test object
        // per test method.
        parent.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Always asks for view type 0, then binds the position; the raw cast below is needed because a
     * holder cannot be passed to an adapter typed with a wildcard.
     */
    private View row(RecyclerView.Adapter<?> adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
        ((RecyclerView.Adapter) adapter).bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void scheduleHasARowForEachEntryUnderItsDayAndALoadReplacesThem() {
        // Gson's default parsing accepts these unquoted names and single-quoted strings.
        ArrayList<SaiChengData.ResultBean.ListBean> days = new Gson().fromJson(
                "[{day_time:'05-01',day_time_str:'周三',data_list:[{name:'A',match_list:[]},{name:'B',match_list:[]}]},"
                        + "{day_time:'05-02',day_time_str:'周四',data_list:[{name:'C',match_list:[]}]}]",
                new TypeToken<ArrayList<SaiChengData.ResultBean.ListBean>>() {
                }.getType());
        // The second constructor argument is passed as null, so no test here reaches what it is
        // used for.
        News2Adapter adapter = new News2Adapter(context, null);
        // Loading the same list twice checks that setDatas replaces the rows: a second load still
        // gives 3, not 6.
        for (int load = 0; load < 2; load++) {
            adapter.setDatas(days);
            // 3 comes from the entries under each day, two on the first day and one on the second,
            // so each entry is its own row.
            assertEquals(3, adapter.getItemCount());
            String shown = "";
            for (int i = 0; i < 3; i++) {
                View row = row(adapter, i);
                shown += text(row, R.id.tv_date) + text(row, R.id.tv_week) + text(row, R.id.tv_name) + " ";
            }
            // Every row repeats its day's date and weekday before its own name.
            assertEquals("05-01周三A 05-01周三B 05-02周四C ", shown);
        }
    }

    @Test
    public void recommendedRowsBindWhateverTheirCoverCount() {
        // The first item has two covers and the others none, so the row binds with either count.
        ArrayList<TuiJianData.DataBean.ListBean> items = new Gson().fromJson(
                "[{id:1,title:'a',cover:['x','y']},{id:2,title:'b',cover:[]},{id:3,title:'c',cover:[]}]",
                new TypeToken<ArrayList<TuiJianData.DataBean.ListBean>>() {
                }.getType());
        TuiJianAdapter adapter = new TuiJianAdapter(context, null);
        adapter.setDatas(items);
        for (int i = 0; i < items.size(); i++) {
            assertEquals(items.get(i).getTitle(), text(row(adapter, i), R.id.tv_title));
        }
    }

    @Test
    public void heroRowShowsItsOwnOptionsAndReportsItsClick() {
        ArrayList<YingXiongData.ResultBean.DataBean> heroes = new Gson().fromJson(
                "[{name:'a',option_list:[{name:'a1'}]},{name:'b',option_list:[{name:'b1'},{name:'b2'}]}]",
                new TypeToken<ArrayList<YingXiongData.ResultBean.DataBean>>() {
                }.getType());
        List<Integer> clicked = new ArrayList<>();
        // The listener records each reported position, so the list shows which rows were clicked
        // and in what order.
        YingXiongAdapter adapter = new YingXiongAdapter(context, (position, view) -> clicked.add(position));
        adapter.setDatas(heroes);
        View row = row(adapter, 1);
        // Hero b at position 1 carries its own nested option list, here with two entries.
        RecyclerView.Adapter<?> options = ((RecyclerView) row.findViewById(R.id.rv_list)).getAdapter();
        assertEquals(2, options.getItemCount());
        assertEquals("b2", ((TextView) row(options, 1).findViewById(R.id.tv_name)).getText().toString());
        // Clicking the hero row itself must report that row's position, 1, exactly once.
        row.performClick();
        assertEquals(List.of(1), clicked);
    }
}
