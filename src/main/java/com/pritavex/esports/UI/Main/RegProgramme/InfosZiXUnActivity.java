/*
 * Shows one news article, taken either from intent extras or from a detail request by numeric id.
 * When there is no "id" extra, the title, date, source tag, image URL and HTML content come
 * straight from the intent, and the content is rendered in the WebView. Otherwise getInfoData
 * fetches the article, parses it as InfoData and fills the same views on the UI thread, but
 * renders the content as HTML text in tv_context instead. The img field carries the chosen image
 * URL from the image loop to Glide.
 */
package com.pritavex.esports.UI.Main.RegProgramme;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritavex.esports.NetWork.respond.InfoData;
import com.pritavex.esports.R;
import com.pritavex.esports.UI.Basic.BasicActivity;
import com.pritavex.esports.utils.GsonUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InfosZiXUnActivity extends BasicActivity {

    private TextView tv_title, tv_titles, tv_date, tv_source, tv_context;
    private String img;
    private ImageView iv_pic;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infos_zi_x_un);

        findViewById(R.id.iv_back).setOnClickListener(this);
        iv_pic = findViewById(R.id.iv_pic);
        tv_context = findViewById(R.id.tv_context);
        tv_title = findViewById(R.id.tv_title);
        tv_titles = findViewById(R.id.tv_titles);
        tv_source = findViewById(R.id.tv_source);
        tv_date = findViewById(R.id.tv_date);
        webview = findViewById(R.id.webview);

        // -1 is the default when no id is given, and it selects the intent-only branch below.
        int id = getIntent().getIntExtra("id", -1);

        String title = getIntent().getStringExtra("title");
        String date = getIntent().getStringExtra("date");
        String biaoqian = getIntent().getStringExtra("biaoqian");
        String img = getIntent().getStringExtra("img");
        String content = getIntent().getStringExtra("content");

        tv_title.setText("详情");
        // Without an id the details come from the intent; otherwise they are fetched
        if (id == -1) {
            tv_titles.setText(title);
            tv_date.setText(date);
            tv_source.setText(biaoqian);
            Glide.with(this)
                    .load(img)
                    .into(iv_pic);
            // With a null base URL the HTML is loaded as given, so relative links inside content
            // have nothing to resolve against.
            webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else {
            getInfoData(id);
        }

    }

    private void getInfoData(int id) {
        // The loading indicator stays visible until one of the three callback paths below calls
        // dismissLoading.
        showLoading();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url("https://apis.zhanqi.com/esports/v1/information/" + id + "/detail.json")
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dismissLoading();
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed before anything else is checked. The parsed code
                // field decides what happens, and response.code() only appears in the failure
                // toast.
                String str = response.body().string();
                Type jsonType = new TypeToken<InfoData>() {
                }.getType();
                InfoData infos = GsonUtil.fromJson(new Gson(), str, jsonType);
                // A body that is neither an article nor its 20001 answer is told in a toast.
                if (infos == null || infos.getCode() != 20001 && infos.getData() == null) {
                    dismissLoading();
                    showToast("请求失败：" + response.code());
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // Any code other than 20001 fills the views. With 20001, which may come
                        // without data, the fields keep their layout defaults.
                        if (infos.getCode() != 20001) {
                            List<String> content = infos.getData().getContent();
                            // Each pass overwrites img, so the last image in the list is the one
                            // shown. If the list is empty, img keeps its previous value, which is
                            // null on the first load.
                            for (InfoData.DataBean.ImgBean imgBean : infos.getData().getImg()) {
                                img = imgBean.getSrc();
                            }
                            tv_titles.setText(infos.getData().getTitle());
                            tv_date.setText(infos.getData().getCreated_date());
                            tv_source.setText(infos.getData().getSource());
                            // Glide is bound to the activity rather than the inner Runnable, and
                            // it loads whatever URL the loop above left in img.
                            Glide.with(InfosZiXUnActivity.this)
                                    .load(img)
                                    .into(iv_pic);

                            // Paragraphs are joined as they are before HTML parsing, so
                            // ["<p>a</p>", "<p>b</p>"] becomes "<p>a</p><p>b</p>". String.join
                            // needs API level 26.
                            tv_context.setText(Html.fromHtml(String.join("", content)));
                        }
                    }
                });

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
