/*
 * Passes the fetched article to the player, which shows its title and starts it; a failed fetch
 * only shows the toast "加载失败".
 */
package com.tormevex.listen;

import com.tormevex.base.http.HttpModuleHandleListener;
import com.tormevex.base.util.ToastUtils;
import com.tormevex.ebase.data.ListenActicle;

class ListenLoadListener implements HttpModuleHandleListener {
    final ListenerBrowserActivity activity;

    ListenLoadListener(ListenerBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Object t, String m) {
        ToastUtils.show(activity, "加载失败");
    }

    @Override
    public void onComplete(Object t, Object m) {
        activity.show((ListenActicle) m);
    }
}
