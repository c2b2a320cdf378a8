/*
 * Adds a negative button to MyDialog. The overrides narrow the return type to MyCancelDialog, so a
 * chain like builder().setTitle(..).setNegativeButton(..) compiles.
 */
package com.pritavex.esports.UI.View;

import android.content.Context;
import android.view.View;

/**
 * MyDialog with a cancel button beside the confirm button.
 */
public class MyCancelDialog extends MyDialog {

    public MyCancelDialog(Context context) {
        super(context);
    }

    @Override
    public MyCancelDialog builder() {
        super.builder();
        return this;
    }

    @Override
    public MyCancelDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public MyCancelDialog setMsg(String msg) {
        super.setMsg(msg);
        return this;
    }

    /**
     * setIcon, setPositiveButton and setCancelable still return MyDialog, so call this before them
     * in a chain or keep a MyCancelDialog reference.
     */
    public MyCancelDialog setNegativeButton(String text, int textColorRes, View.OnClickListener listener) {
        setButton(btn_neg, text, textColorRes, listener);
        return this;
    }
}
