package com.pritavex.esports.UI.Main.Home;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pritavex.esports.R;
import com.pritavex.esports.UI.Basic.BasicActivity;

/**
 * Search screen. The search key shows the loading indicator for 2000 ms; no search service is
 * called.
 */
public class SearchActivity extends BasicActivity {
    private EditText ed_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        ed_name=findViewById(R.id.ed_name);
        ed_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key shows the loading indicator and hides it after 2000 ms. Input that
                // is blank after trimming also drops focus and consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showLoading();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                        }
                    }, 2000);
                    if (TextUtils.isEmpty(ed_name.getText().toString().trim())) {
                        ed_name.clearFocus();
                        return true;
                    }
                }
                // Returning false leaves every other editor action to its default handling.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
