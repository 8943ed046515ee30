/*
 * Dialog with a message, an optional title, a cancel button and a confirm button. Title and cancel
 * visibility are read in onCreate, so setTitle and isShowCancel take effect only when they are
 * called before the dialog is first shown. Either button calls the listener with confirm false or
 * true and then dismisses the dialog.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * A message with a title, a cancel and a confirm button; the listener hears which was pressed.
 */
public class CommomDialog extends Dialog {

    private final String content;
    private final OnCloseListener listener;
    private String title;
    private int cancelVisibility = View.VISIBLE;

    public CommomDialog(Context context, int theme, String content, OnCloseListener listener) {
        super(context, theme);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Takes a View visibility constant; View.GONE hides cancel and leaves confirm as the only
     * button.
     */
    public void isShowCancel(int visibility) {
        cancelVisibility = visibility;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom_layout);
        TextView titleView = findViewById(R.id.title);
        titleView.setText(title);
        // A null or empty title hides the title view instead of leaving a blank row.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.content)).setText(content);
        View cancel = findViewById(R.id.cancel);
        cancel.setVisibility(cancelVisibility);
        cancel.setOnClickListener(v -> close(false));
        findViewById(R.id.submit).setOnClickListener(v -> close(true));
    }

    private void close(boolean confirm) {
        if (listener != null) {
            // The listener runs before dismiss, so it can still use the dialog it is passed.
            listener.onClick(this, confirm);
        }
        dismiss();
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
