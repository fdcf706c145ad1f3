// Stand-in for the Tata ad SDK (com.tormevex.sdk.nativeads): wraps a list's adapter to mix ads into
// its rows. No ad is ever served, so the rows are the wrapped adapter's, unchanged, and positions
// map back to themselves. Observers go to the wrapped adapter, so its changes show.
package com.tormevex.sdk.nativeads;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

public class TataAdAdapter extends BaseAdapter {
    private final ListAdapter original;

    public TataAdAdapter(Context context, ListAdapter original,
            TataNativeAdPositioning.TataClientPositioning positioning) {
        this.original = original;
    }

    public void loadAds(String adUnitId) {
    }

    public void registerAdRenderer(TataNativeAdRenderer renderer) {
    }

    public void setNativeEventListener(TataNative.TataNativeEventListener listener) {
    }

    public int getOriginalPosition(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return original.getCount();
    }

    @Override
    public Object getItem(int position) {
        return original.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return original.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return original.getView(position, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return original.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return original.getViewTypeCount();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return original.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return original.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        original.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        original.unregisterDataSetObserver(observer);
    }
}
