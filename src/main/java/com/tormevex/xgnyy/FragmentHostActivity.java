/*
 * Hosts one support fragment picked by the caller: open stores the fragment's class name in the
 * intent, and onCreate instantiates that class and puts it into the window's content area.
 */
package com.tormevex.xgnyy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Shows one fragment on its own screen, such as the today list or the grouped daily list.
 */
public class FragmentHostActivity extends FragmentActivity {

    public static void open(Context context, Class<? extends Fragment> fragment) {
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra("fragment", fragment.getName());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped after recreation, when the fragment manager restores the fragment itself; adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra("fragment"));
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
