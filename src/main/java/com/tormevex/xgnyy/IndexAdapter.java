package com.tormevex.xgnyy;

import android.content.Context;

import com.tormevex.ebase.data.TataActicle;

import java.util.List;

/**
 * The course rows of the course home, as ActicleListAdapter shows them.
 */
class IndexAdapter extends ActicleListAdapter {

    IndexAdapter(Context context, List<TataActicle> acticles) {
        super(context, acticles);
    }
}
