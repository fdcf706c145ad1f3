package com.tormevex.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tormevex.stat.graph.StatGraph;
import com.tormevex.xgnyy.R;

/**
 * Base of the app's screens: the status bar in the main colour, a back view that finishes, and a
 * page view reported to the statistics on resume.
 */
public class ETActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatGraph.onPageView(getStatType(), getStatValue());
    }

    public void setStatusColor() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.main_color));
    }

    public void loginBack(View view) {
        finish();
    }

    public String getStatType() {
        return getClass().getSimpleName();
    }

    public String getStatValue() {
        return "";
    }
}
