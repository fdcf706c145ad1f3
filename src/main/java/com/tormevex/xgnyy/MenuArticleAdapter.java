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
 * The articles of a menu screen: the adapter keeps the activity's own list and refills it in place,
 * so the activity's download walk sees the rows shown. One title a row.
 */
class MenuArticleAdapter extends BaseAdapter {
    private final Context context;
    private final List<TataActicle> acticles;

    MenuArticleAdapter(Context context, List<TataActicle> acticles) {
        this.context = context;
        this.acticles = acticles;
    }

    void updateActicles(List<TataActicle> list) {
        acticles.clear();
        acticles.addAll(list);
        notifyDataSetChanged();
    }

    void clear() {
        acticles.clear();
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
