package com.tormevex.xgnyy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tormevex.ebase.data.TataActicle;

import java.util.List;

/**
 * The course rows of the course home, one title a row.
 */
class IndexAdapter extends BaseAdapter {
    private final Context context;
    private final List<TataActicle> acticles;

    IndexAdapter(Context context, List<TataActicle> acticles) {
        this.context = context;
        this.acticles = acticles;
    }

    /**
     * Replaces the rows; null or empty leaves none.
     */
    void updateActicles(List<TataActicle> list) {
        acticles.clear();
        if (list != null) {
            acticles.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return acticles.size();
    }

    @Override
    public TataActicle getItem(int position) {
        return acticles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getTitle());
        return convertView;
    }
}
