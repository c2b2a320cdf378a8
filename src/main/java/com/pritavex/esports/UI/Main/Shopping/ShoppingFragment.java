/*
 * Shows the competition list: initView sets up the RecyclerView with a NewsAdapter and starts an
 * OkHttp request for page 1 with 20 items. The reply arrives on an OkHttp worker thread and is
 * parsed into HomeData. Its matches are then appended to matchData on the UI thread and handed to
 * the adapter. The click handler reads matchData by adapter position, so the adapter's rows must
 * stay in matchData's order.
 */
package com.pritavex.esports.UI.Main.Shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritavex.esports.Adapter.NewsAdapter;
import com.pritavex.esports.NetWork.respond.HomeData;
import com.pritavex.esports.R;
import com.pritavex.esports.UI.Basic.BasicFragment;
import com.pritavex.esports.UI.Main.Home.JianShenInfoActivity;
import com.pritavex.esports.utils.GsonUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The 比赛 tab: the list of competitions. A card's click opens JianShenInfoActivity with the
 * competition's id and its registration state.
 */
public class ShoppingFragment extends BasicFragment {
    private RecyclerView rv_content;
    private NewsAdapter adapter;
    /**
     * Belongs to the fragment object, not its view, so it keeps earlier items when the view is
     * built again and a new load appends after them.
     */
    private ArrayList<HomeData.MatchsBean> matchData = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping, container, false);
        rv_content = view.findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NewsAdapter(getActivity(), new NewsAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                startActivity(new Intent(getActivity(), JianShenInfoActivity.class)
                        .putExtra("id", matchData.get(position).getId())
                        .putExtra("state", matchData.get(position).getStages()));
            }
        });
        rv_content.setAdapter(adapter);
        getMatchData();
        return view;
    }

    private void getMatchData() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url("https://prod2-app.api.dianjingquan.cn/v2019/match/list/mobile?page_no=1&page_size=20")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read before the status is checked, and an OkHttp body can be
                // read only once.
                String string = response.body().string();
                Type type = new TypeToken<HomeData>() {
                }.getType();
                // Only 2xx replies are parsed. Any other status, a null result or a reply without
                // matchs ends in a toast with the HTTP code, such as 请求失败：404, or 请求失败：200 when a
                // 200 reply has no matchs.
                HomeData bean = response.isSuccessful() ? GsonUtil.fromJson(new Gson(), string, type) : null;
                if (bean == null || bean.getMatchs() == null) {
                    showToast("请求失败：" + response.code());
                    return;
                }
                // Both the list change and the adapter update run on the UI thread, the same
                // thread where clicks read matchData, so a click never sees the list mid-change.
                // If the fragment has left its activity, nothing runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        matchData.addAll(bean.getMatchs());
                        adapter.setDatas(matchData);
                    }
                });
            }
        });
    }

    /**
     * Required because BasicFragment implements View.OnClickListener; nothing in this file
     * registers the fragment as a listener.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void reShow() {

    }
}
