/*
 * Shows one topic's detail and its list of hot comments, both fetched by the "id" intent extra.
 * onCreate binds the views and sets up the comment list, then starts two independent OkHttp
 * requests. Each response is parsed on OkHttp's background thread, and views are touched only
 * inside runOnUiThread. The send button only checks that the input is not blank and shows a dialog
 * saying the message awaits review; no network call is made for it. The id is held in a public
 * static field, so it is shared across instances.
 */
package com.pritavex.esports.UI.Main.Publication;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritavex.esports.Adapter.PingLunAdapter;
import com.pritavex.esports.NetWork.request.ContextReq;
import com.pritavex.esports.NetWork.respond.PingLunData;
import com.pritavex.esports.NetWork.respond.PubInfoData;
import com.pritavex.esports.R;
import com.pritavex.esports.UI.Basic.BasicActivity;
import com.pritavex.esports.UI.View.MyDialog;
import com.pritavex.esports.utils.GsonUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InfoActivity extends BasicActivity {
    /**
     * Static, so each onCreate overwrites the value every instance sees.
     */
    public static String id = "";
    private TextView tv_title;
    private TextView name;
    private ImageView iv_head;
    private ImageView iv_pic;
    private TextView tv_nick_name;
    private TextView tv_date;
    private TextView tv_game_name;
    private TextView tv_context;
    private TextView tv_time;
    private RecyclerView rv_content;
    private EditText ed_text;
    private TextView tv_send;
    private PingLunAdapter plAdapter;

    /**
     * The adapter is given this list after each comment load.
     */
    private ArrayList<PingLunData.ReplyListBean> plData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        // The same id feeds both requests below.
        id = getIntent().getStringExtra("id");
        tv_title = findViewById(R.id.tv_title);
        name = findViewById(R.id.name);
        iv_head = findViewById(R.id.iv_head);
        iv_pic = findViewById(R.id.iv_pic);
        tv_nick_name = findViewById(R.id.tv_nick_name);
        tv_date = findViewById(R.id.tv_date);
        tv_game_name = findViewById(R.id.tv_game_name);
        tv_context = findViewById(R.id.tv_context);
        tv_time = findViewById(R.id.tv_time);
        rv_content = findViewById(R.id.rv_content);
        ed_text = findViewById(R.id.ed_text);
        tv_title.setText("详情");
        // Turns off the list's own nested scrolling, so it does not scroll separately from its
        // parent.
        rv_content.setNestedScrollingEnabled(false);
        // Must run before getPingLunData, whose callback calls plAdapter.setDatas; a null adapter
        // there would fail.
        initAdapter();
        getInfoData(id);
        getPingLunData(id);
    }

    private void initAdapter() {
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        // The item click callback is empty, so tapping a comment does nothing.
        plAdapter = new PingLunAdapter(this, new PingLunAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {

            }
        });
        rv_content.setAdapter(plAdapter);
    }

    private void getInfoData(String id) {
        // A new client is built for each call, with its own connection pool and threads.
        final OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url("https://prod2-app.api.dianjingquan.cn/v1/topic/detail?topicId=" + id)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, not the UI
        // thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read into a string before the status is
                // checked.
                String string = response.body().string();
                Type type = new TypeToken<PubInfoData>() {
                }.getType();
                // JSON is parsed only for a 2xx status. A 404 leaves infos null and shows
                // "请求失败：404". A success with no contents shows the same message with the code.
                PubInfoData infos = response.isSuccessful() ? GsonUtil.fromJson(new Gson(), string, type) : null;
                if (infos == null || infos.getContents() == null) {
                    showToast("请求失败：" + response.code());
                    return;
                }
                // View changes must happen on the main thread, so the parsed result is handed over
                // here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        name.setText(infos.getTitle());
                        Glide.with(InfoActivity.this)
                                .load(infos.getAvatar_url())
                                .into(iv_head);
                        tv_nick_name.setText(infos.getNick_name());
                        // Keeps at most the first 10 characters. A 19-character timestamp is cut
                        // to its date part, and shorter values are shown whole.
                        tv_date.setText(infos.getCreate_time().length() > 10 ? infos.getCreate_time().substring(0, 10) : infos.getCreate_time());
                        tv_game_name.setText(infos.getForum_name());
                        tv_time.setText("最后更新于：" + infos.getEdit_update_time());
                        List<PubInfoData.ContentsBean> contents = infos.getContents();
                        // Each block with text overwrites tv_context and each block with a link
                        // reloads iv_pic, so the last block of each kind is what stays on screen.
                        // A view is made visible only if some block of that kind exists.
                        for (int i = 0; i < contents.size(); i++) {
                            PubInfoData.ContentsBean contentsBean = contents.get(i);
                            if (contentsBean.getContent() != null) {
                                tv_context.setVisibility(View.VISIBLE);
                                Log.d("contextReq", "run: " + contentsBean.getContent());
                                Type type = new TypeToken<ContextReq>() {
                                }.getType();
                                // The block's content is itself a JSON string, parsed again into
                                // ContextReq to get the text.
                                ContextReq contextReq = new Gson().fromJson(contentsBean.getContent(), type);
                                if (contextReq != null) {
                                    tv_context.setText(contextReq.getText());
                                }
                            }
                            if (contentsBean.getLink_url() != null) {
                                iv_pic.setVisibility(View.VISIBLE);
                                Glide.with(InfoActivity.this)
                                        .load(contentsBean.getLink_url())
                                        .into(iv_pic);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks for the first page only, with up to 20 comments, passed as query parameters.
     */
    private void getPingLunData(String id) {
        final OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url("https://prod2-app.api.dianjingquan.cn/v1/comment/topic/detail/listByHot?topicId=" + id + "&page=1&pageCount=20")
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                Type type = new TypeToken<PingLunData>() {
                }.getType();
                PingLunData data = response.isSuccessful() ? GsonUtil.fromJson(new Gson(), string, type) : null;
                // Same check as for the detail: a non-2xx status, a failed parse or a missing
                // reply list ends in a toast with the status code.
                if (data == null || data.getReply_list() == null) {
                    showToast("请求失败：" + response.code());
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Appended on the UI thread, where the adapter reads it. A second load into
                        // this instance would add to the list, not replace it.
                        plData.addAll(data.getReply_list());
                        plAdapter.setDatas(plData);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                // The input is trimmed first, so text made only of spaces counts as empty.
                if (TextUtils.isEmpty(ed_text.getText().toString().trim())) {
                    showToast("你想说点什么");
                    return;
                }
                // Only a dialog is shown; the text is neither sent nor cleared.
                new MyDialog(this)
                        .builder()
                        .setTitle(getResourcesString(R.string.hint))
                        .setMsg("你的留言已记录，等待工作人员审核")
                        .setPositiveButton(getResourcesString(R.string.confirm), R.color.white, null)
                        .show();
                break;
        }
    }
}
