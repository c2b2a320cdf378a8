/*
 * Shows a booking screen filled from the name, jianjie, weizhi and banqiu intent extras, where the
 * user picks one of two option rows and confirms. Every click goes to onClick, which this activity
 * registers for the back button, the confirm text and both rows. Confirming opens a MyDialog whose
 * positive button closes the screen, and nothing is sent or stored.
 */
package com.pritavex.esports.UI.Main.Publication;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritavex.esports.R;
import com.pritavex.esports.UI.Basic.BasicActivity;
import com.pritavex.esports.UI.View.MyDialog;

public class YuYueActivity extends BasicActivity {

    private TextView tv_name, tv_jianjie, tv_weizhi, tv_banji_qiule, tv_title;
    private LinearLayout ll_1, ll_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_yue);

        // An extra missing from the intent comes back null, and setText(null) leaves that field
        // empty.
        String name = getIntent().getStringExtra("name");
        String jianjie = getIntent().getStringExtra("jianjie");
        String weizhi = getIntent().getStringExtra("weizhi");
        String banqiu = getIntent().getStringExtra("banqiu");

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_yuyue).setOnClickListener(this);
        ll_1 = findViewById(R.id.ll_1);
        ll_1.setOnClickListener(this);
        ll_2 = findViewById(R.id.ll_2);
        ll_2.setOnClickListener(this);

        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        tv_jianjie = findViewById(R.id.tv_jianjie);
        tv_banji_qiule = findViewById(R.id.tv_banji_qiule);
        tv_weizhi = findViewById(R.id.tv_weizhi);

        tv_title.setText("预约课程");
        tv_name.setText(name);
        tv_jianjie.setText(jianjie);
        tv_weizhi.setText(weizhi);
        tv_banji_qiule.setText(banqiu);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_yuyue:
                new MyDialog(this).builder()
                        .setTitle(getResourcesString(R.string.hint))
                        .setMsg("预约成功，请保持通话畅通")
                        .setPositiveButton("确定", R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog's positive button also finishes the activity, which
                                // returns to the previous screen.
                                finish();
                            }
                        })
                        .show();
                break;
            case R.id.ll_1:
                // The two rows work as a two-way choice. The tapped row gets the green outlined
                // background and the other goes back to plain white, so only one looks selected at
                // a time. The choice exists only in these backgrounds.
                ll_1.setBackground(getResources().getDrawable(R.drawable.green_bg_1dp_r_8dp));
                ll_2.setBackground(getResources().getDrawable(R.drawable.white_8dp));
                break;
            case R.id.ll_2:
                ll_1.setBackground(getResources().getDrawable(R.drawable.white_8dp));
                ll_2.setBackground(getResources().getDrawable(R.drawable.green_bg_1dp_r_8dp));
                break;
        }
    }

}
