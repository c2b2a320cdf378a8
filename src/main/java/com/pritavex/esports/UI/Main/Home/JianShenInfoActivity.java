/*
 * Shows one match's detail page. It reads a match id and a registration state from the launching
 * Intent and sets the state label and dot straight away. It then fetches the match detail and
 * fills the remaining views. getHomeData runs the request off the main thread, parses the reply
 * into HomeDataInfo and posts the view updates with runOnUiThread. The back button closes the
 * screen, and the QQ row and the send button each open a dialog with a fixed message.
 */
package com.pritavex.esports.UI.Main.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritavex.esports.NetWork.respond.HomeDataInfo;
import com.pritavex.esports.R;
import com.pritavex.esports.UI.Basic.BasicActivity;
import com.pritavex.esports.UI.View.MyDialog;
import com.pritavex.esports.utils.DateTimeUtil;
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

public class JianShenInfoActivity extends BasicActivity {
    private ImageView iv_pic,iv_logo,iv_state;
    private TextView tv_title,tv_game_name,tv_name,tv_date,tv_type,tv_qq,tv_jianjie,tv_state,tv_jianjie_info,tv_nick_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jian_shen_info);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        findViewById(R.id.ll_qq).setOnClickListener(this);
        // If the id extra is absent, the default -1 is still sent as the id in the request.
        int id = getIntent().getIntExtra("id", -1);
        int state = getIntent().getIntExtra("state", -1);
        iv_pic=findViewById(R.id.iv_pic);
        tv_title=findViewById(R.id.tv_title);
        tv_game_name=findViewById(R.id.tv_game_name);
        tv_name=findViewById(R.id.tv_name);
        tv_date=findViewById(R.id.tv_date);
        tv_type=findViewById(R.id.tv_type);
        tv_qq=findViewById(R.id.tv_qq);
        iv_logo=findViewById(R.id.iv_logo);
        tv_jianjie=findViewById(R.id.tv_jianjie);
        iv_state=findViewById(R.id.iv_state);
        tv_state=findViewById(R.id.tv_state);
        tv_jianjie_info=findViewById(R.id.tv_jianjie_info);
        tv_nick_name=findViewById(R.id.tv_nick_name);
        tv_title.setText("比赛详情");
        // Only state 1 shows the open label and the green dot. Any other value, including the -1
        // default, shows the closed label and the gray dot.
        tv_state.setText(state==1?"正在报名中":"报名已结束");
        iv_state.setBackground(getDrawable(state==1?R.drawable.shape_oval_green:R.drawable.shape_oval_gray));
        getHomeData(id);
    }
    private void getHomeData(int id) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // The id goes into the query string, with enroll_show_count fixed at 8.
        okHttpClient.newCall(new Request.Builder()
                .get()
                .url("https://prod2-app.api.dianjingquan.cn/v2019/match/detail/mobile?id=" + id + "&enroll_show_count=8")
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // On failure the exception text is shown, and the views keep the values they had
                // from the layout.
                showToast(e.toString());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read before the status check, and a response body can be read only
                // once.
                String responseData = response.body().string();
                Type allType = new TypeToken<HomeDataInfo>() {
                }.getType();
                // An error status, or a body that holds no match, fills nothing and is told in a toast.
                HomeDataInfo homeDataInfo = response.isSuccessful() ? GsonUtil.fromJson(new Gson(), responseData, allType) : null;
                if (homeDataInfo == null || homeDataInfo.getGame() == null) {
                    showToast("请求失败：" + response.code());
                    return;
                }

                // These values are read on the callback thread; only the view writes are posted to
                // the main thread.
                HomeDataInfo.GameBean game = homeDataInfo.getGame();
                ArrayList<HomeDataInfo.RefereeListBean> referee_list = homeDataInfo.getReferee_list();
                List<HomeDataInfo.CustomPropertyListBean> custom_property_list = homeDataInfo.getCustom_property_list();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Glide is bound to this activity, so its image loads follow the
                        // activity's lifecycle.
                        Glide.with(JianShenInfoActivity.this).load(homeDataInfo.getBg_url()).into(iv_pic);
                        tv_game_name.setText(homeDataInfo.getName());
                        tv_name.setText(game.getName());
                        tv_type.setText(homeDataInfo.getAddress());
                        // create_time is turned into a string by appending "" and then passed to
                        // DateTimeUtil.getStrTime for display.
                        tv_date.setText(DateTimeUtil.getStrTime(homeDataInfo.getCreate_time()+""));
                        // Each pass overwrites the same two views, so only the last custom
                        // property stays shown. An empty list leaves the views unchanged.
                        for (HomeDataInfo.CustomPropertyListBean custom_property_listBean : custom_property_list) {
                            tv_jianjie.setText(custom_property_listBean.getTitle());
                            tv_jianjie_info.setText(custom_property_listBean.getContent());
                        }
                        // Referees work the same way: the last entry's avatar, QQ and nick name
                        // remain. With three referees, for example, the third one is shown.
                        for (HomeDataInfo.RefereeListBean refereeListBean : referee_list) {
                            Glide.with(JianShenInfoActivity.this).load(refereeListBean.getAvatar_url()).into(iv_logo);
                            tv_qq.setText("QQ："+refereeListBean.getQq());
                            tv_nick_name.setText(refereeListBean.getNick_name());
                        }
                    }
                });
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_qq:
                // Shows a fixed message; the confirm button's handler is empty, so pressing it
                // does nothing further.
                new MyDialog(this).builder()
                        .setIcon(getDrawable(R.mipmap.ic_app_logo))
                        .setMsg("已复制QQ，快来加入我们吧！")
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                break;
            case R.id.tv_send:
                // Uses the same dialog form as the QQ row but with a different fixed message and
                // an empty confirm handler.
                new MyDialog(this).builder()
                        .setIcon(getDrawable(R.mipmap.ic_app_logo))
                        .setMsg("已申请，请等待")
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                break;
        }
    }
}
