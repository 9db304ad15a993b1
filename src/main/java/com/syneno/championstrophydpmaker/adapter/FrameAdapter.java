/*
 * Grid adapter that shows one frame thumbnail per FrameModel, taking the drawable id from
 * getThumbId. getItem returns the FrameModel itself and getItemId returns its position.
 */
package com.syneno.championstrophydpmaker.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syneno.championstrophydpmaker.R;
import com.syneno.championstrophydpmaker.model.FrameModel;

import java.util.ArrayList;

public class FrameAdapter extends BaseAdapter {

    ArrayList<FrameModel> frames;
    Context context;
    private LayoutInflater inflater;

    public FrameAdapter(Context context, ArrayList<FrameModel> frames) {
        this.context = context;
        this.frames = frames;

        // The inflater is looked up once here rather than for each cell.
        inflater = (LayoutInflater) this.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return frames.size();
    }

    @Override
    public Object getItem(int position) {
        return frames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated from frame_item without a parent. A recycled cell is reused as
        // is, and only its image is replaced.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.frame_item, null);

        ImageView img_frame = (ImageView) convertView.findViewById(R.id.img_frame);
        img_frame.setImageResource(frames.get(position).getThumbId());

        return convertView;
    }
}
