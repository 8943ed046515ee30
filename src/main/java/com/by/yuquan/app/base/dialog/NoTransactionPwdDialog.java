/*
 * Dialog with a message and one button whose text the caller gives. Pressing the button only calls
 * the listener with confirm true. Unlike CommomDialog it does not dismiss itself, so the listener
 * must close it if it should go away.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * A message with one button; the listener decides what the button does.
 */
public class NoTransactionPwdDialog extends Dialog {

    private final String content;
    private final String button;
    private final OnCloseListener listener;

    public NoTransactionPwdDialog(Context context, int theme, String content, String button, OnCloseListener listener) {
        super(context, theme);
        this.content = content;
        this.button = button;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notransactionpwd_layout);
        ((TextView) findViewById(R.id.content)).setText(content);
        TextView submit = findViewById(R.id.submit);
        submit.setText(button);
        // Without a listener the button does nothing.
        submit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, true);
            }
        });
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
