/*
 * Shows one match's detail screen. The header (team logos, names, date, state and score) is filled
 * straight from intent extras. The match id and type are then posted as a form to a remote
 * endpoint, and its JSON reply is parsed into BiFenInfoDate, whose data_detail list feeds a
 * News5Adapter-backed list. onCreate reads id and type, builds the views in initViews and only
 * then starts the request, so the adapter already exists when the async callback uses it. The two
 * side counters on SinaSportLayout change only when tapped.
 */
package com.pritavex.esports.UI.Main.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritavex.esports.Adapter.News5Adapter;
import com.pritavex.esports.NetWork.request.BiFenInfoDate;
import com.pritavex.esports.R;
import com.pritavex.esports.UI.Basic.BasicActivity;
import com.pritavex.esports.UI.View.SinaSportLayout;
import com.pritavex.esports.utils.GsonUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BiFenInfoActivity extends BasicActivity {
    private TextView tv_date, tv_left_name, tv_right_name,tv_bifen,tv_state;
    private ImageView iv_left_pic, iv_right_pic;
    private SinaSportLayout ss_layout;
    private RecyclerView rv_content;
    private News5Adapter adapter;
    private String id,type;
    /**
     * Backing list for the adapter. Results are appended, not replaced, and the list is touched
     * only inside runOnUiThread.
     */
    private ArrayList<BiFenInfoDate.ResultDTO.DataDetailDTO> itemDate = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bi_fen_info);
        findViewById(R.id.iv_back).setOnClickListener(this);
        rv_content = findViewById(R.id.rv_content);
        setSystemBarHeight();
        setBlackTextStatusBar(false);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        initViews();
        // id and type come straight from the intent, and the request is fired once per onCreate.
        getBiFenDate(id,type);
    }

    //获取分析数据
    private void getBiFenDate(String id,String type) {
        // A new client is built for each call. The request is asynchronous, so this method returns
        // before any data arrives.
        OkHttpClient client = new OkHttpClient();
        FormBody build = new FormBody.Builder()
                .add("match_id", id)
                .add("type", type)
                .build();
        Request request = new Request.Builder()
                .post(build)
                .url("http://api.matchdata.example/data/match-api/get-match-prospect")
                .build();
        // enqueue runs both callbacks on an OkHttp worker thread, not on the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string before parsing.
                String responseString = response.body().string();
                // The TypeToken gives Gson the full target type. A reply without a 2xx status is
                // never parsed and becomes null.
                Type jsonType = new TypeToken<BiFenInfoDate>() {
                }.getType();
                //反序列化
                BiFenInfoDate biFenInfoDate = response.isSuccessful() ? GsonUtil.fromJson(new Gson(), responseString, jsonType) : null;
                // Both a failed HTTP status and a reply without a result take this branch. For
                // example, a 500 reply shows "请求失败：500" and leaves the list untouched.
                if (biFenInfoDate == null || biFenInfoDate.getResult() == null) {
                    showToast("请求失败：" + response.code());
                    return;
                }

                // Views, the adapter and the list it holds may only be touched on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Items are appended to the existing list, and the same list object is
                        // passed to the adapter again.
                        itemDate.addAll(biFenInfoDate.getResult().getData_detail());
                        adapter.setDatas(itemDate);
                    }
                });
            }
        });
    }

    private void initViews() {
        // Any extra the caller did not supply comes back as null, which leaves that view empty.
        String left_logo = getIntent().getStringExtra("left_logo");
        String left_name = getIntent().getStringExtra("left_name");
        String right_logo = getIntent().getStringExtra("right_logo");
        String right_name = getIntent().getStringExtra("right_name");
        String date = getIntent().getStringExtra("date");
        String state = getIntent().getStringExtra("state");
        String bifen = getIntent().getStringExtra("bifen");

        tv_date = findViewById(R.id.tv_date);
        ss_layout = findViewById(R.id.ss_layout);
        iv_left_pic = findViewById(R.id.iv_left_pic);
        tv_left_name = findViewById(R.id.tv_left_name);
        iv_right_pic = findViewById(R.id.iv_right_pic);
        tv_right_name = findViewById(R.id.tv_right_name);
        tv_bifen=findViewById(R.id.tv_bifen);
        tv_state=findViewById(R.id.tv_state);

        Glide.with(this).load(left_logo).into(iv_left_pic);
        Glide.with(this).load(right_logo).into(iv_right_pic);
        tv_left_name.setText(left_name);
        tv_right_name.setText(right_name);
        tv_state.setText(state);
        tv_date.setText(date);
        tv_bifen.setText(bifen);

        // Each tap on a side adds 1 to that side's value and writes the new total into the
        // TextView the layout passes in. For example, a left value of 3 becomes 4 and shows "4".
        ss_layout.setOnSinaSportListener(new SinaSportLayout.OnSinaSportListener() {
            @Override
            public void onLeftClick(TextView tv_left) {
                ss_layout.incrementLeftProgressValue(1);
                tv_left.setText(ss_layout.getLeftProgressValue() + "");
            }

            @Override
            public void onRightClick(TextView tv_right) {
                ss_layout.incrementRightProgressValue(1);
                tv_right.setText(ss_layout.getRightProgressValue() + "");
            }
        });

        rv_content.setLayoutManager(new LinearLayoutManager(this));
        // Created here with no data; the request callback fills it later.
        adapter = new News5Adapter(this);
        rv_content.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so it is the only case.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
