package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the pickerview library's TimePickerView, which no Maven registry serves (see
 * README): a dialog with a cancel and a submit button above the platform's DatePicker, built with
 * the Builder calls that the app makes. It picks a day (year, month, day); submit hands that day
 * to the listener and closes the dialog.
 */
public class TimePickerView {
    private final Dialog dialog;

    private TimePickerView(final Builder builder) {
        Context context = builder.context;
        final DatePicker picker = new DatePicker(context);
        Calendar date = builder.date == null ? Calendar.getInstance() : builder.date;
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (builder.startDate != null) {
            picker.setMinDate(builder.startDate.getTimeInMillis());
            picker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(bar, builder.cancelText, builder.cancelColor, builder.titleSize);
        TextView submit = button(bar, builder.submitText, builder.submitColor, builder.titleSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                builder.listener.onTimeSelect(picked.getTime(), v);
                dialog.dismiss();
            }
        });
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(picker);
        dialog.setContentView(root);
    }

    private static TextView button(LinearLayout bar, String text, int color, int size) {
        TextView button = new TextView(bar.getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(size);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 24, 0, 24);
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void show() {
        dialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * setType, setContentSize and isCenterLabel are taken and have no effect here: the DatePicker
     * always shows year, month and day in its own size, without labels.
     */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String cancelText = "取消", submitText = "确定";
        private int cancelColor = 0xFF000000, submitColor = 0xFF000000, titleSize = 16;
        private boolean outSideCancelable = true;
        private Calendar date, startDate, endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            return this;
        }

        /**
         * Unlike the library, where setTitleSize sizes the title text and setSubCalSize sizes the
         * cancel and submit texts, this stub has no title and applies this value, 16 by default,
         * to those two buttons.
         */
        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
