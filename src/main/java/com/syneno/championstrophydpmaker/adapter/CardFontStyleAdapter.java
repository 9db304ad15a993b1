/*
 * Grid adapter for font choices. Each entry of the fonts array is an asset path, and its cell is a
 * white, centred TextView showing a fixed sample in that typeface. getItem gives the path and
 * getItemId gives the position.
 */
package com.syneno.championstrophydpmaker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One cell per font, in the given order, each a sample drawn in that font.
 */
public class CardFontStyleAdapter extends BaseAdapter {

    Context context;
    String[] fonts;

    public CardFontStyleAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return fonts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txt_font = (TextView) convertView;
        // Only a new TextView gets its colour, size, padding and sample text, because a recycled
        // one already has them. The typeface is set for every position, since a recycled cell
        // still carries its previous font.
        if (txt_font == null) {
            txt_font = new TextView(context);
            txt_font.setGravity(Gravity.CENTER);
            txt_font.setTextColor(Color.WHITE);
            txt_font.setTextSize(24);
            txt_font.setPadding(8, 16, 8, 16);
            txt_font.setText("Abc");
        }
        txt_font.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        return txt_font;
    }
}
