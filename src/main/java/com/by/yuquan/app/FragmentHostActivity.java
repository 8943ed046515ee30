/*
 * Hosts one fragment whose class name comes in the FRAGMENT extra, and passes the whole extras
 * bundle as the fragment's arguments, so a fragment opened from a link receives each link field as
 * a string argument.
 */
package com.by.yuquan.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.by.yuquan.app.base.BaseActivity;

/**
 * Shows the fragment that ActivityManager names, with the link's fields as its arguments.
 */
public class FragmentHostActivity extends BaseActivity {

    public static final String FRAGMENT = "fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_host_layout);
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment into the container, and adding another here would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(FRAGMENT), getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
