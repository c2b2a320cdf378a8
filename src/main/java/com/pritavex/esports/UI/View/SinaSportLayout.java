/*
 * Builds a horizontal vote bar in code from a left button, a thin two-part bar and a right button,
 * added in that child order. Clicks only reach the listener set with setOnSinaSportListener. The
 * counts change only through the two increment methods, and each increment calls showProportion,
 * which reweights the two bar parts so their widths follow the counts.
 */
package com.pritavex.esports.UI.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pritavex.esports.R;

/**
 * A vote bar: a button for each side and between them a bar split in the proportion of the two
 * sides' counts (half and half while both are 0). The listener decides what a button click adds.
 */
public class SinaSportLayout extends LinearLayout {
    private TextView tv_left, tv_right;
    private View v_left, v_right;
    /**
     * Running totals that only the increment methods change; both start at 0, which showProportion
     * draws as an even split.
     */
    private int leftProgressValue, rightProgressValue;
    private OnSinaSportListener onSinaSportListener;

    /**
     * Children go in as left button, bar, right button, so the buttons are the first and last
     * child; HomeTabTest finds them by those positions.
     */
    public SinaSportLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int accent = ContextCompat.getColor(context, R.color.colorAccent);
        int gray = ContextCompat.getColor(context, R.color.gray);
        tv_left = addButton(accent);
        LinearLayout bar = new LinearLayout(context);
        v_left = new View(context);
        v_left.setBackgroundColor(accent);
        v_right = new View(context);
        v_right.setBackgroundColor(gray);
        // Each part starts at weight 1 with width 0, so before any increment the bar is split
        // evenly between accent and gray.
        bar.addView(v_left, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        bar.addView(v_right, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // Width 0 with weight 1 lets the bar take whatever width the two wrap-content buttons
        // leave, less 8 dp on each side.
        LayoutParams barParams = new LayoutParams(0, dp(8), 1);
        barParams.setMargins(dp(8), 0, dp(8), 0);
        addView(bar, barParams);
        tv_right = addButton(gray);
        tv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click changes no count here, and with no listener set it is ignored.
                if (onSinaSportListener != null) {
                    onSinaSportListener.onLeftClick(tv_left);
                }
            }
        });
        tv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSinaSportListener != null) {
                    onSinaSportListener.onRightClick(tv_right);
                }
            }
        });
    }

    private TextView addButton(int color) {
        TextView button = new TextView(getContext());
        button.setText("支持");
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(color);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(12), dp(6), dp(12), dp(6));
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    /**
     * Converts dp to pixels by the screen density and drops the fraction: at density 2.75, 6 dp
     * gives 16.5 and so 16 px.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Each part's weight becomes its count, so left 3 and right 1 give the left part three
     * quarters of the bar; a side at 0 gets no width while the other is above 0.
     */
    private void showProportion() {
        // A zero sum would leave both weights at 0, so both fall back to 1 for an even split.
        boolean none = leftProgressValue + rightProgressValue == 0;
        ((LayoutParams) v_left.getLayoutParams()).weight = none ? 1 : leftProgressValue;
        ((LayoutParams) v_right.getLayoutParams()).weight = none ? 1 : rightProgressValue;
        // Setting the weight field on the params does not lay the view out again by itself, so
        // both parts ask for a new layout.
        v_left.requestLayout();
        v_right.requestLayout();
    }

    public void setOnSinaSportListener(OnSinaSportListener onSinaSportListener) {
        this.onSinaSportListener = onSinaSportListener;
    }

    public void incrementLeftProgressValue(int value) {
        leftProgressValue += value;
        showProportion();
    }

    public void incrementRightProgressValue(int value) {
        rightProgressValue += value;
        showProportion();
    }

    public int getLeftProgressValue() {
        return leftProgressValue;
    }

    public int getRightProgressValue() {
        return rightProgressValue;
    }

    /**
     * Each callback gets the clicked button itself, so the listener can change that button, such
     * as its text.
     */
    public interface OnSinaSportListener {
        void onLeftClick(TextView tv_left);

        void onRightClick(TextView tv_right);
    }
}
