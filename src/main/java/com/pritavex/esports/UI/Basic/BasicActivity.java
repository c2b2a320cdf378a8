package com.pritavex.esports.UI.Basic;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: toasts (also from OkHttp's worker threads), a loading dialog, and the
 * status bar area, which shows a drawable above the content.
 */
public abstract class BasicActivity extends AppCompatActivity implements View.OnClickListener {
    private Dialog loading;
    /**
     * Sits over the status bar, which is made transparent, so its background is what the status
     * bar area shows. Added by setSystemBarHeight.
     */
    private View systemBar;

    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BasicActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showLoading() {
        if (loading == null) {
            loading = new Dialog(this);
            loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loading.setContentView(new ProgressBar(this));
            loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public String getResourcesString(int id) {
        return getResources().getString(id);
    }

    /**
     * Lets the window draw under the status bar and puts a view of the status bar's height at the
     * top, with the content moved down below it. Calling it again changes nothing.
     */
    public void setSystemBarHeight() {
        if (systemBar != null) {
            return;
        }
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id == 0 ? 0 : getResources().getDimensionPixelSize(id);
        ViewGroup content = findViewById(android.R.id.content);
        View page = content.getChildAt(0);
        ((ViewGroup.MarginLayoutParams) page.getLayoutParams()).topMargin = height;
        page.requestLayout();
        systemBar = new View(this);
        content.addView(systemBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * The status bar area shows this drawable; setSystemBarHeight must have run.
     */
    public void setSystemBarColor(Drawable drawable) {
        systemBar.setBackground(drawable);
    }

    /**
     * Dark status bar text and icons when black is true, light ones otherwise.
     */
    public void setBlackTextStatusBar(boolean black) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(black ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
