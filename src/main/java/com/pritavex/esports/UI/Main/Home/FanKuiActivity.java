/*
 * Feedback form screen. The back arrow closes it, and the submit button checks that the text box
 * is not empty, then shows a notice dialog whose confirm button closes the screen. The entered
 * text is only checked for emptiness here.
 */
package com.pritavex.esports.UI.Main.Home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritavex.esports.R;
import com.pritavex.esports.UI.Basic.BasicActivity;
import com.pritavex.esports.UI.View.MyDialog;

public class FanKuiActivity extends BasicActivity {
    private TextView tv_title;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fan_kui);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_tijiao).setOnClickListener(this);
        editText = findViewById(R.id.editText);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("问题反馈");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tijiao:
                // TextUtils.isEmpty is true only for an empty string, so text made only of spaces
                // passes.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    showToast("请填写资料");
                } else {
                    // setCancelable(false) means only the confirm button dismisses this dialog,
                    // and that button also finishes the activity.
                    new MyDialog(this)
                            .builder()
                            .setTitle("提示")
                            .setMsg("工作人员将在三个工作日之内与你联系，请保持电话畅通", R.color.black)
                            .setPositiveButton(getResources().getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            })
                            .setCancelable(false)
                            .show();
                }
                break;
        }
    }
}
