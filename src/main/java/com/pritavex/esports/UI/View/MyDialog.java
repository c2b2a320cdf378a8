/*
 * Wraps an Android Dialog built from dialog_alert. builder() must run first, because it fills the
 * view fields and creates the Dialog. Every setter and show() dereferences those fields, so
 * calling any of them earlier throws NullPointerException. Calling builder() again discards the
 * earlier views and Dialog.
 */
package com.pritavex.esports.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pritavex.esports.R;

/**
 * A message dialog: an optional icon and title, a message and a confirm button. builder() makes
 * the dialog, each setter returns this so calls chain, and a button click runs its listener, if
 * any, then dismisses the dialog.
 */
public class MyDialog {
    protected Context context;
    protected Dialog dialog;
    protected ImageView iv_icon;
    /**
     * Protected so that subclasses such as MyCancelDialog can pass btn_neg to setButton.
     */
    protected TextView tv_title, tv_msg, btn_neg, btn_pos;

    public MyDialog(Context context) {
        this.context = context;
    }

    public MyDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        iv_icon = view.findViewById(R.id.iv_icon);
        tv_title = view.findViewById(R.id.tv_title);
        tv_msg = view.findViewById(R.id.tv_msg);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        // The title stays hidden unless setTitle is called.
        tv_title.setVisibility(View.GONE);
        dialog = new Dialog(context);
        // Android requires requestWindowFeature before setContentView, and the reverse order
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // With the window background transparent, only the layout's own background is drawn around
        // the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public MyDialog setTitle(String title) {
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }

    public MyDialog setMsg(String msg) {
        tv_msg.setText(msg);
        return this;
    }

    /**
     * colorRes is a color resource id, resolved through ContextCompat before the text is set.
     */
    public MyDialog setMsg(String msg, int colorRes) {
        tv_msg.setTextColor(ContextCompat.getColor(context, colorRes));
        return setMsg(msg);
    }

    public MyDialog setIcon(Drawable icon) {
        iv_icon.setImageDrawable(icon);
        iv_icon.setVisibility(View.VISIBLE);
        return this;
    }

    public MyDialog setPositiveButton(String text, int textColorRes, View.OnClickListener listener) {
        setButton(btn_pos, text, textColorRes, listener);
        return this;
    }

    public MyDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    protected void setButton(TextView button, String text, int textColorRes, final View.OnClickListener listener) {
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(context, textColorRes));
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and the button then only closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                // Because this comes after the listener, the listener still runs while the dialog
                // is showing; calling setButton again on the same button replaces this handler.
                dialog.dismiss();
            }
        });
    }
}
