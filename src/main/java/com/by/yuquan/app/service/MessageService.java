/*
 * Singleton service whose only request fetches the message list, with the stored token.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class MessageService extends BaseService {

    private static MessageService instance;

    /**
     * Each call rebinds the shared instance to the application context.
     */
    public static synchronized MessageService getInstance(Context context) {
        if (instance == null) {
            instance = new MessageService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void getMsgList(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().MESSAGE_LIST, null, listener);
    }
}
