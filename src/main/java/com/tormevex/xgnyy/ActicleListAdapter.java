/*
 * Backs a list view with a list of articles, replacing its contents on each update and drawing
 * title rows and article rows from two platform layouts.
 */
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
 * Article rows: an entry with id -1 or 0 is a title row (its title alone), any other an article
 * (title and type), tagged with its TataActicle.
 */
class ActicleListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * This is the caller's list itself, not a copy, so clear and updateActicles change it in
     * place.
     */
    private final List<TataActicle> acticles;

    ActicleListAdapter(Context context, List<TataActicle> acticles) {
        this.context = context;
        this.acticles = acticles;
    }

    /**
     * Empties the rows without calling notifyDataSetChanged, so the view keeps showing the old
     * rows until a later notify.
     */
    void clear() {
        acticles.clear();
    }

    /** Replaces the rows; null leaves none. */
    void updateActicles(List<TataActicle> list) {
        acticles.clear();
        if (list != null) {
            acticles.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces rather than appends: it runs updateActicles, so earlier rows are dropped.
     */
    void addArticles(List<TataActicle> list) {
        updateActicles(list);
    }

    /** The entry at position, null outside the rows. */
    TataActicle getArticle(int position) {
        // For example, position -1 or a position equal to size gives null here, where getItem
        // would throw.
        return position >= 0 && position < acticles.size() ? acticles.get(position) : null;
    }

    private static boolean isTitle(TataActicle a) {
        return a.getId() == -1 || a.getId() == 0;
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
        // The id is just the position, so it changes whenever rows shift.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types let the list recycle a view only into a row of the same kind, so a reused
        // article row always has text2.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isTitle(getItem(position)) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TataActicle a = getItem(position);
        boolean title = isTitle(a);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(title ? android.R.layout.simple_list_item_1
                    : android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(a.getTitle());
        if (!title) {
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(a.toTypeStr());
        }
        // Title rows carry no tag, so code that reads the tag finds an article only on article
        // rows.
        convertView.setTag(title ? null : a);
        return convertView;
    }
}
