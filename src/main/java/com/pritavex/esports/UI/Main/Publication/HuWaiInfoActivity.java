/*
 * Shows a detail screen for one item and lets the user go back, open the phone dialer, or confirm
 * a booking. onCreate fills the text views from the "title", "addr" and "text" intent extras. It
 * also loads a picture picked by the int extra "pos" from a fixed URL array. pos is kept in a
 * field because the booking dialog later uses it to pick the coach, class, ball type, intro and
 * venue from parallel arrays and pass them on to YuYueActivity.
 */
package com.pritavex.esports.UI.Main.Publication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pritavex.esports.R;
import com.pritavex.esports.UI.Basic.BasicActivity;
import com.pritavex.esports.UI.View.MyCancelDialog;

import java.io.Serializable;

public class HuWaiInfoActivity extends BasicActivity implements Serializable {

    private ImageView iv_pic;
    private TextView tv_title, tv_name, tv_text, tv_address;
    /**
     * Read once in onCreate, where it defaults to -1 if the intent has no "pos" extra; both the
     * picture and the booking extras index by it.
     */
    private int pos;

    //图片链接
    private final String[] url = {"http://tyggfw.ty.sx.gov.cn:9999/api-file/foreign/files-anon/download?fileID=7ae07d7fa6224cb3b664cc507b33e055",
            "http://tyggfw.ty.sx.gov.cn:9999/api-file/foreign/files-anon/download?fileID=010d77a3409f43a19b3f1cc49d4af72f",
            "http://tyggfw.ty.sx.gov.cn:9999/api-file/foreign/files-anon/download?fileID=30308acdc2c14c838544fa566bdc563e",
            "http://tyggfw.ty.sx.gov.cn:9999/api-file/foreign/files-anon/download?fileID=5e509862259544ebb210e6ee9b36647a",
            "http://tyggfw.ty.sx.gov.cn:9999/api-file/foreign/files-anon/download?fileID=1a50738d797a4cdb99065367aa948722"};
    /**
     * names (the coaches) is indexed by pos together with banji, qiulei, jianjie and changdi. All
     * have four entries, so booking needs pos in 0..3, while url has five.
     */
    private String[] names = {"张三", "李四", "王五", "赵六"};
    //班级
    private String[] banji = {"基础班", "中级班", "基础班", "中级班"};
    //球类
    private String[] qiulei = {"羽毛球", "篮球", "乒乓球", "乒乓球"};
    //介绍
    private String[] jianjie = {"2013年4月13日获得羽毛球教练员资格证书", "荣获2007-2010全州体育先进个人",
            "青年男子团体品势", "2014年8月13日获得优胜奖"};
    //地址
    private String[] changdi = {"南洲名苑小区", "浩洋羽毛球篮球管", "华美中学运动营", "军雄羽毛球馆"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hu_wai_info);
        // The activity is the listener for all three views, and onClick below tells them apart by
        // view id.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_phone).setOnClickListener(this);
        findViewById(R.id.tv_send_out).setOnClickListener(this);
        //获得传递的值
        String name = getIntent().getStringExtra("title");
        String address = getIntent().getStringExtra("addr");
        String text = getIntent().getStringExtra("text");
        // Must be set before the Glide call below, which indexes url with it.
        pos = getIntent().getIntExtra("pos", -1);
        //实例化
        iv_pic = findViewById(R.id.iv_pic);
        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        tv_text = findViewById(R.id.tv_text);
        tv_address = findViewById(R.id.tv_address);
        //设置显示
        tv_title.setText(name);
        // The single "title" extra fills both the title bar and the name view.
        tv_name.setText(name);
        tv_address.setText(address);
        tv_text.setText(text);
        // Glide loads the picture asynchronously and binds the request to this activity's
        // lifecycle, so it is dropped when the activity goes away.
        Glide.with(HuWaiInfoActivity.this)
                .load(url[pos])
                .into(iv_pic)
        ;
    }

    //拨打电话
    private void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The "tel:" scheme makes the dialer treat the data as a phone number.
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_phone:
                //打电话
                callPhone("150000000");
                break;
            case R.id.tv_send_out:
                // Only the positive button gets a listener, so the booking screen starts only
                // after the user confirms.
                new MyCancelDialog(this)
                        .builder()
                        .setTitle(getString(R.string.hint))
                        .setMsg("确定是否预约此场馆")
                        .setNegativeButton(getString(R.string.cancel), R.color.black, null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            // pos is read when the button is clicked, not when the dialog is
                            // built. For pos 0 the "banqiu" extra is "基础班/羽毛球", which is banji and
                            // qiulei joined by a slash.
                            @Override
                            public void onClick(View view) {
                                //预约
                                startActivity(new Intent(HuWaiInfoActivity.this, YuYueActivity.class)
                                        .putExtra("name", names[pos])
                                        .putExtra("jianjie", jianjie[pos])
                                        .putExtra("weizhi", changdi[pos])
                                        .putExtra("banqiu", banji[pos] + "/" + qiulei[pos]));
                            }
                        }).show();
                break;
        }
    }
}
