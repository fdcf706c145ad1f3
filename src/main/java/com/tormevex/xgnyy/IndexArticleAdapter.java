package com.tormevex.xgnyy;

import android.content.Context;

import com.tormevex.ebase.data.TataActicle;

import java.util.List;

/**
 * The grouped daily list's rows, as ActicleListAdapter shows them.
 */
class IndexArticleAdapter extends ActicleListAdapter {

    IndexArticleAdapter(Context context, List<TataActicle> acticles) {
        super(context, acticles);
    }
}
