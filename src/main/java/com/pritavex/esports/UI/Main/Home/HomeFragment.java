/*
 * Shows the matches for one day, fetched from a remote match-list service, and lets the user pick
 * another day or open search. initView builds the views, sets up the refresh layout and adapter
 * through initAdapter, then requests today's matches. Picking a day in showDateDialog requests
 * that day instead. getBiFenData posts the day on a background call and, on the main thread,
 * refills two shared lists: downData, the grouped result handed to the adapter, and itemDate, the
 * same matches flattened in order. A tapped row is looked up in itemDate by its position, and its
 * details are passed to BiFenInfoActivity.
 */
package com.pritavex.esports.UI.Main.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.pritavex.esports.Adapter.News4Adapter;
import com.pritavex.esports.NetWork.request.BiFenData;
import com.pritavex.esports.R;
import com.pritavex.esports.UI.Basic.BasicFragment;
import com.pritavex.esports.utils.DateTimeUtil;
import com.pritavex.esports.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HomeFragment extends BasicFragment {
    private SmartRefreshLayout srf_home;
    private RecyclerView rv_home;
    private News4Adapter downAdapter;
    private TextView tv_date;
    /**
     * Holds the groups returned under the result's list. It is refilled in place on each load and
     * passed to setDatas again.
     */
    private ArrayList<BiFenData.ResultDTO.ListDTO> downData=new ArrayList();
    /**
     * Holds every match of every group, in group order and then data-list order. The click handler
     * indexes it by row position, so it must be refilled together with downData.
     */
    private ArrayList<BiFenData.ResultDTO.ListDTO.DataListDTO.MatchListDTO> itemDate=new ArrayList();
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout attributes on the root element are not applied at
        // this point.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);
        // The fragment handles these three clicks itself. onClick sends both the date label and
        // the calendar icon to the same picker.
        view.findViewById(R.id.tv_select_date).setOnClickListener(this);
        view.findViewById(R.id.iv_rili).setOnClickListener(this);
        view.findViewById(R.id.ll_search).setOnClickListener(this);
        tv_date = view.findViewById(R.id.tv_date);
        srf_home = view.findViewById(R.id.srf_home);
        rv_home = view.findViewById(R.id.rv_home);
        initAdapter();
        // The first load uses today's date as built by getToday().
        getBiFenData(getToday());
        return view;
    }
    /**
     * Builds today's date string the way getTime() builds a picked day's, "yyyy-MM-dd" with month
     * and day zero-padded, so that onTimeSelect can compare the two.
     */
    private String getToday() {
        return getTime(Calendar.getInstance().getTime());
    }
    private void initAdapter() {
        srf_home.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        srf_home.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads nothing: it only closes the header after 1000 ms, so the
                // shown day's list stays as it is.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more likewise fetches nothing: it shows a no-more-items toast and closes
                // the footer after 1000 ms.
                showToast("没有更多了");
                refreshLayout.finishLoadMore(1000);
            }
        });
        rv_home.setLayoutManager(new LinearLayoutManager(getActivity()));
        downAdapter = new News4Adapter(getActivity(), new News4Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // Every extra comes from itemDate at the clicked position. state gets one label
                // when type is "1" and the other for any other value. bifen joins both scores with
                // a dash, so scores 3 and 1 give "3-1".
                startActivity(new Intent(getActivity(), BiFenInfoActivity.class)
                        .putExtra("id",itemDate.get(position).getMatch_id())
                        .putExtra("type",itemDate.get(position).getType())
                        .putExtra("left_logo",itemDate.get(position).getTeam_a_logo())
                        .putExtra("left_name",itemDate.get(position).getTeam_a_name())
                        .putExtra("right_logo",itemDate.get(position).getTeam_b_logo())
                        .putExtra("right_name",itemDate.get(position).getTeam_b_name())
                        .putExtra("state",itemDate.get(position).getType().equals("1")?"已完场":"未开始")
                        .putExtra("date",itemDate.get(position).getStart_time())
                        .putExtra("bifen",itemDate.get(position).getTeam_a_score()+"-"+itemDate.get(position).getTeam_b_score())
                );
            }
        });
        rv_home.setAdapter(downAdapter);
    }
    private void getBiFenData(String date) {
        // A new client is built for each request.
        OkHttpClient okHttpClient = new OkHttpClient();
        // The day is sent as time in yyyy-MM-dd form, with flag fixed at "0".
        FormBody formBody = new FormBody.Builder()
                .add("time",date)
                .add("flag","0")
                .build();

        // Enqueued calls run off the main thread and so do their callbacks, which is why the list
        // update below is posted with runOnUiThread.
        okHttpClient.newCall(new Request.Builder()
                .post(formBody)
                .url("http://api.saishikong.com/data/match-api/get-match-list")
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A network failure shows the exception text and leaves the current list
                // unchanged.
                showToast(e.toString());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The whole body is read before the status is checked; a response body can be read
                // only once.
                String responseData = response.body().string();
                Type allType = new TypeToken<BiFenData>() {
                }.getType();
                // A lenient Gson accepts some JSON that strict parsing rejects. A non-2xx status
                // skips parsing and leads to the toast below with the status code.
                BiFenData biFenData = response.isSuccessful() ? GsonUtil.fromJson(new GsonBuilder().setLenient().create(), responseData, allType) : null;
                if (biFenData == null || biFenData.getResult() == null) {
                    showToast("请求失败：" + response.code());
                    return;
                }
                // The lists that the adapter holds change on the main thread only, together with
                // its redraw: the shown day stays until the picked one arrives, and it replaces it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downData.clear();
                        itemDate.clear();
                        downData.addAll(biFenData.getResult().getList());
                        // For example, two groups whose data lists hold 2 and 3 matches give
                        // itemDate 5 entries, with the first group's matches first.
                        for (BiFenData.ResultDTO.ListDTO listDTO : downData) {
                            for (BiFenData.ResultDTO.ListDTO.DataListDTO dataListDTO : listDTO.getData_list()) {
                                itemDate.addAll(dataListDTO.getMatch_list());
                            }
                        }
                        // Only downData goes to the adapter; itemDate is kept for the click
                        // lookup.
                        downAdapter.setDatas(downData);
                    }
                });
            }
        });
    }
    /**
     * Opens a year/month/day picker set to today. Its range runs from a week before today
     * (DateTimeUtil.getOldDate(7)) to a week after it (getOldDate(-7)).
     */
    private void showDateDialog(TextView textView) {
        // now sets the picker's starting selection.
        Calendar now = Calendar.getInstance();
        Calendar defaultDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        // If a parse fails, the trace is printed and that bound stays at the current moment, which
        // narrows the range on that side.
        try {
            defaultDate.setTime(DateTimeUtil.parseStringToDate(DateTimeUtil.getOldDate(7)));
            maxDate.setTime(DateTimeUtil.parseStringToDate(DateTimeUtil.getOldDate(-7)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The six flags in setType show the year, month and day columns and hide hour, minute and
        // second. A tap outside the picker cancels it.
        TimePickerView timePickerView = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label shows "今日赛事" when the picked day equals getToday(); otherwise it
                // shows the date plus its weekday. The list is then reloaded for the picked day.
                textView.setText(getTime(date).equals(getToday())? ("今日赛事"):(getTime(date)+" "+DateTimeUtil.getEEEE(getTime(date))));
                getBiFenData(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getResources().getString(R.string.cancel))
                .setSubmitText(getResources().getString(R.string.confirm))
                .setContentSize(18)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setCancelColor(getResources().getColor(R.color.black))

                .setDate(now)
                .setRangDate(defaultDate, maxDate)
                .isCenterLabel(false)
                .build();
        timePickerView.show();


    }
    /**
     * Formats in the device's default locale and time zone, so the day produced for a given Date
     * follows the device setting. A new formatter is built on each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_date:
            case R.id.iv_rili:
                // The picker's result is written into tv_date.
                showDateDialog(tv_date);
                break;
            case R.id.ll_search:
                // Search opens as its own activity, and this fragment's list is left untouched.
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    /**
     * reShow does nothing here, so it triggers no reload.
     */
    @Override
    public void reShow() {

    }
}
