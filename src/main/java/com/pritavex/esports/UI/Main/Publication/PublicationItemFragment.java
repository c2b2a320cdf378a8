/*
 * Loads one tab's topics into a pull-to-refresh list and opens a topic's details when a row is
 * tapped. The tab key stored by newInstance picks one of four request methods, both for the first
 * load in initView and for each refresh or load-more. Every request method parses the response
 * body into ReMenData and passes it to setDatas. The index field is the page counter shared by the
 * load-more handler and the paged requests. rmData is the list the adapter shows and the click
 * handler reads by position, and initAdapter has to run before any request because setDatas and
 * onRefresh use lyAdapter.
 */
package com.pritavex.esports.UI.Main.Publication;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritavex.esports.Adapter.LiuYanAdapter;
import com.pritavex.esports.NetWork.respond.ReMenData;
import com.pritavex.esports.R;
import com.pritavex.esports.UI.Basic.BasicFragment;
import com.pritavex.esports.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One tab of topics, chosen by the "key" argument. Every response's topics are appended to rmData
 * on the UI thread, and the whole list is then handed to the adapter again.
 */
public class PublicationItemFragment extends BasicFragment {

    /**
     * Tab key read from the arguments. A value that matches none of the four PublicationFragment
     * constants sets up the list and its listeners but never requests anything.
     */
    private String key;
    private SmartRefreshLayout srf_content;
    private RecyclerView rv_content;
    /**
     * Next page to request for the paged tabs. It starts at 1 and is raised before each load-more,
     * so the first load-more asks for page 2.
     */
    private int index = 1;
    private LiuYanAdapter lyAdapter;
    /**
     * Rows in display order. The position of a tapped row indexes into this list to find the topic
     * id.
     */
    private ArrayList<ReMenData.TopicsBean> rmData = new ArrayList<>();

    /**
     * initView reads the key back through getArguments and calls key.equals on it, so a fragment
     * created without this factory has no key to compare.
     */
    public static PublicationItemFragment newInstance(String string) {
        Bundle bundle = new Bundle();
        bundle.putString("key", string);
        PublicationItemFragment fragment = new PublicationItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void reShow() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_3, container, false);
        key = getArguments().getString("key");
        srf_content = view.findViewById(R.id.srf_content);
        rv_content = view.findViewById(R.id.rv_content);
        // The adapter and the refresh listeners are set up before the first request is sent,
        // because setDatas calls lyAdapter when the response arrives.
        initAdapter();

        // REMEN: recommended topics; YXLM, WZRY, XJZB: topic lists of one forum each
        if (key.equals(PublicationFragment.REMEN)) {
            getReMenData();
        } else if (key.equals(PublicationFragment.YXLM)) {
            getYxlmData(index);
        } else if (key.equals(PublicationFragment.WZRY)) {
            getWzryData(index);
        } else if (key.equals(PublicationFragment.XJZB)) {
            getXjzbData(index);
        }

        return view;
    }

    private void setDatas(final ReMenData reMenData) {
        // OkHttp delivers responses on a background thread, so the list and the adapter are only
        // updated on the UI thread. An error status or an answer without topics changes nothing
        // and is told in a toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (reMenData == null || reMenData.getTopics() == null) {
                    showToast("请求失败");
                    return;
                }
                // Topics are appended, not replaced. With pageCount=20, page 1 followed by page 2
                // gives 40 rows. The refresh handler clears the list first so page 1 does not
                // appear twice.
                rmData.addAll(reMenData.getTopics());
                lyAdapter.setDatas(rmData);
            }
        });
    }

    private void initAdapter() {
        // Sets the footer that is shown while the list is pulled up to load more.
        srf_content.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        srf_content.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts the list over: it is emptied and the page counter goes back to 1,
                // so page 1's rows replace the old ones and the next load-more asks for page 2.
                rmData.clear();
                // The adapter is told at once that the rows are gone, so the list stays empty
                // until page 1 arrives.
                lyAdapter.notifyDataSetChanged();
                index = 1;
                if (key.equals(PublicationFragment.REMEN)) {
                    getReMenData();
                } else if (key.equals(PublicationFragment.YXLM)) {
                    getYxlmData(1);
                } else if (key.equals(PublicationFragment.WZRY)) {
                    getWzryData(1);
                } else if (key.equals(PublicationFragment.XJZB)) {
                    getXjzbData(1);
                }
                // finishRefresh(1000) closes the header after a fixed 1000 ms delay, whether or
                // not the request has finished. The response still appends its rows when it
                // arrives.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // REMEN ignores this counter because its request has no page parameter. Each
                // load-more there simply appends another batch.
                index += 1;
                if (key.equals(PublicationFragment.REMEN)) {
                    getReMenData();
                } else if (key.equals(PublicationFragment.YXLM)) {
                    getYxlmData(index);
                } else if (key.equals(PublicationFragment.WZRY)) {
                    getWzryData(index);
                } else if (key.equals(PublicationFragment.XJZB)) {
                    getXjzbData(index);
                }
                // Load-more also ends on a 1000 ms timer that does not depend on the request.
                refreshLayout.finishLoadMore(1000);
            }
        });

        rv_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The index the listener receives is the row position. It is looked up in rmData, and that
        // topic's id is passed to InfoActivity as the "id" extra.
        lyAdapter = new LiuYanAdapter(getActivity(), new LiuYanAdapter.OnItemClickListener() {
            @Override
            public void onClick(int index, View view) {
                startActivity(new Intent(getActivity(), InfoActivity.class)
                        .putExtra("id", rmData.get(index).getId()));
            }
        });
        rv_content.setAdapter(lyAdapter);
    }

    private void getReMenData() {
        // Each call builds its own OkHttpClient. enqueue runs the request off the UI thread and
        // calls back there, which is why setDatas switches threads.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url("https://prod2-app.api.dianjingquan.cn/v1/topic/recommend/rec?size=20")
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only shows the exception text, and rmData is left unchanged.
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read as a string before the status is checked, so it is consumed
                // even for error responses.
                String str = response.body().string();
                Type jsonType = new TypeToken<ReMenData>() {
                }.getType();
                // A non-2xx status gives null, so setDatas shows the failure toast. A null result
                // from GsonUtil.fromJson takes the same path.
                ReMenData reMenData = response.isSuccessful() ? GsonUtil.fromJson(new Gson(), str, jsonType) : null;
                setDatas(reMenData);

            }
        });
    }

    /**
     * Same flow as getReMenData, but the URL names a forum and carries the page number with 20
     * topics per page. For example, index 3 is requested as page=3&pageCount=20.
     */
    private void getYxlmData(int index) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url("https://prod2-app.api.dianjingquan.cn/v1/topic/forum/listByNew?forumId=e1c6013f-409a-464a-b647-8ed316f788d8&page="
                        + index + "&pageCount=20")
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                Type jsonType = new TypeToken<ReMenData>() {
                }.getType();
                ReMenData reMenData = response.isSuccessful() ? GsonUtil.fromJson(new Gson(), str, jsonType) : null;
                setDatas(reMenData);

            }
        });
    }

    /**
     * Identical to getYxlmData except for the forumId in the URL.
     */
    private void getWzryData(int index) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url("https://prod2-app.api.dianjingquan.cn/v1/topic/forum/listByNew?forumId=890fbd89-59a6-4225-aeae-aac4be73bf41&page="
                        + index + "&pageCount=20")
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                Type jsonType = new TypeToken<ReMenData>() {
                }.getType();
                ReMenData reMenData = response.isSuccessful() ? GsonUtil.fromJson(new Gson(), str, jsonType) : null;
                setDatas(reMenData);

            }
        });
    }

    /**
     * Identical to getYxlmData except for the forumId in the URL.
     */
    private void getXjzbData(int index) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url("https://prod2-app.api.dianjingquan.cn/v1/topic/forum/listByNew?forumId=5fc7358a-50a7-4786-9731-52c8be5a8fc1&page="
                        + index + "&pageCount=20")
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                Type jsonType = new TypeToken<ReMenData>() {
                }.getType();
                ReMenData reMenData = response.isSuccessful() ? GsonUtil.fromJson(new Gson(), str, jsonType) : null;
                setDatas(reMenData);

            }
        });
    }

}
