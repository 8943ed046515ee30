/*
 * Hosts MyLoginSelectFragment in a single container layout; the page's own behaviour all lives in
 * that fragment.
 */
package com.by.yuquan.app.login;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * The sign-in page: holds MyLoginSelectFragment.
 */
public class MyLoginSelectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_host_layout);
        // Only add the fragment on a fresh start, because after recreation the fragment manager
        // restores the one already added, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new MyLoginSelectFragment()).commit();
        }
    }
}
