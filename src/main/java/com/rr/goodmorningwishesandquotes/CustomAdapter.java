/*
 * Feeds a grid from a list of drawable resource ids. The cell count is the list size, and each
 * cell inflates grid_item and has Glide load the id at its position into its icon view.
 */
package com.rr.goodmorningwishesandquotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CustomAdapter extends BaseAdapter {

    Context context;
    ArrayList<Integer> images;

    public CustomAdapter(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // An empty list yields an empty grid; getView is only asked for positions below this
        // count, so images.get stays in range.
        return images.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item, null);
        ImageView imageView = convertView.findViewById(R.id.icon);
        // Each element is a drawable resource id, which Glide loads.
        Glide.with(context).load(images.get(position)).into(imageView);
        return convertView;
    }
}
