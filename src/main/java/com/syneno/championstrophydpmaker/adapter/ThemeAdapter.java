/*
 * Supplies the rows for a list or grid of photo effect choices, one row per FrameModel in the list
 * it is given. getView inflates or reuses a theme_item row and decodes the model's effect_thumb
 * drawable into its image. It then applies an Effects method chosen by position, labels the row
 * from name, and colors the background of the row at the selected position. setSelectedItem only
 * records that position, so the highlight changes when rows are drawn again.
 */
package com.syneno.championstrophydpmaker.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syneno.championstrophydpmaker.R;
import com.syneno.championstrophydpmaker.activities.Effects;
import com.syneno.championstrophydpmaker.model.FrameModel;

import java.util.ArrayList;

public class ThemeAdapter extends BaseAdapter {

    ArrayList<FrameModel> frames;
    Context context;
    /**
     * Labels indexed by row position; getView reads name[position] only for positions 0 to 18,
     * which matches the 19 entries here.
     */
    public String[] name = {"Original", "Greyscale", "Sepia", "Bloom", "Kakao", "Old", "Moon", "Night", "Gold", "Blue", "Charm", "Happy", "Candy", "Smoky",
            "Green", "Toon", "Moonrise", "Midnight", "Punch"};

    private LayoutInflater inflater;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until
     * setSelectedItem is called.
     */
    private int selectedpos;

    public ThemeAdapter(Context context, ArrayList<FrameModel> frames) {
        this.context = context;
        this.frames = frames;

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
        // Positions double as ids, so an id stays tied to an item only while the frames list keeps
        // its order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row comes back with its old image, text and color, so everything below is set
        // again on each call, not only after inflating.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.theme_item, null);

        ImageView img_theme = (ImageView) convertView.findViewById(R.id.img_theme);
        TextView txt_name = (TextView) convertView.findViewById(R.id.txt_name);
        LinearLayout layLinear = (LinearLayout) convertView.findViewById(R.id.layLinear);

        // The drawable id comes from the model at this position, while the effect and label below
        // depend only on the position number itself.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), frames.get(position).getEffect_thumb());


        img_theme.setImageBitmap(icon);

        // Effect methods are not numbered like positions: position 3 uses applyEffect4 and
        // position 7 uses applyEffect9, so reordering names or frames means keeping this table in
        // step. Positions outside 0 to 18 get neither an effect nor a label here.
        if (position == 0) {
            Effects.applyEffectNone(img_theme);
            txt_name.setText(name[0]);
        }
        if (position == 1) {
            Effects.applyEffect1(img_theme);
            txt_name.setText(name[1]);
        }
        if (position == 2) {
            Effects.applyEffect2(img_theme);
            txt_name.setText(name[2]);
        }
        if (position == 3) {
            Effects.applyEffect4(img_theme);
            txt_name.setText(name[3]);
        }
        if (position == 4) {
            Effects.applyEffect5(img_theme);
            txt_name.setText(name[4]);
        }
        if (position == 5) {
            Effects.applyEffect6(img_theme);
            txt_name.setText(name[5]);
        }
        if (position == 6) {
            Effects.applyEffect7(img_theme);
            txt_name.setText(name[6]);
        }
        if (position == 7) {
            Effects.applyEffect9(img_theme);
            txt_name.setText(name[7]);
        }
        if (position == 8) {
            Effects.applyEffect11(img_theme);
            txt_name.setText(name[8]);
        }
        if (position == 9) {
            Effects.applyEffect12(img_theme);
            txt_name.setText(name[9]);
        }
        if (position == 10) {
            Effects.applyEffect14(img_theme);
            txt_name.setText(name[10]);
        }
        if (position == 11) {
            Effects.applyEffect15(img_theme);
            txt_name.setText(name[11]);
        }
        if (position == 12) {
            Effects.applyEffect16(img_theme);
            txt_name.setText(name[12]);
        }
        if (position == 13) {
            Effects.applyEffect17(img_theme);
            txt_name.setText(name[13]);
        }
        if (position == 14) {
            Effects.applyEffect18(img_theme);
            txt_name.setText(name[14]);
        }
        if (position == 15) {
            Effects.applyEffect19(img_theme);
            txt_name.setText(name[15]);
        }
        if (position == 16) {
            Effects.applyEffect20(img_theme);
            txt_name.setText(name[16]);
        }
        if (position == 17) {
            Effects.applyEffect21(img_theme);
            txt_name.setText(name[17]);
        }
        if (position == 18) {
            Effects.applyEffect22(img_theme);
            txt_name.setText(name[18]);
        }

        // Both branches set a color, so a recycled row that was highlighted earlier is cleared.
        if (position == selectedpos) {

            layLinear.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else {

            layLinear.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        return convertView;
    }

    /**
     * Only stores the index and redraws nothing; the new highlight shows once getView runs again
     * for the affected rows.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedpos = selectedItem;
    }
}
