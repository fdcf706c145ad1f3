package com.tormevex.base.http;

/**
 * Answer of a data manager's request, on the main thread: t is what was asked (the request path),
 * m the result.
 */
public interface HttpModuleHandleListener {
    public void onFail(Object t, String m);

    public void onComplete(Object t, Object m);
}
