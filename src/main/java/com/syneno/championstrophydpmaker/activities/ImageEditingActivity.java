/*
 * Shows a frame over a photo picked from another app and lets the user tint the photo from a grid
 * of effects and add a text image. It then captures lay_picture as one PNG. Picking a photo and
 * adding text both go out through startActivityForResult and come back in onActivityResult, told
 * apart by the request codes. The text arrives through AddTextActivity's static textBitmap, not
 * through the result intent. Saving hands the picture and its path to ImageSaveFinalActivity
 * through the two static fields, which must be set before that activity starts.
 */
package com.syneno.championstrophydpmaker.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.syneno.championstrophydpmaker.R;
import com.syneno.championstrophydpmaker.adapter.ThemeAdapter;
import com.syneno.championstrophydpmaker.model.FrameModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The frame whose id came in "FrmID" over the user's photo, with a colour effect and a text, saved
 * as one picture.
 */
public class ImageEditingActivity extends AppCompatActivity {

    /**
     * onActivityResult uses these request codes to tell a returned photo from a returned text.
     */
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_TEXT = 2;

    /**
     * The last saved picture and its file path, read by ImageSaveFinalActivity.
     */
    public static Bitmap finalEditedBitmapImage;
    public static String _url;

    FrameLayout lay_picture;
    ImageView iv_photo, iv_frame, iv_text;
    GridView grid_theme;
    ArrayList<FrameModel> themeList;
    ThemeAdapter themeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editing);

        lay_picture = (FrameLayout) findViewById(R.id.lay_picture);
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        iv_text = (ImageView) findViewById(R.id.iv_text);
        iv_frame = (ImageView) findViewById(R.id.iv_frame);
        // The frame is a drawable id chosen by the caller; without the extra the id is 0.
        iv_frame.setImageResource(getIntent().getIntExtra("FrmID", 0));

        themeList = new ArrayList<>();
        // There are 19 entries, the same count as the apply methods in Effects. Every entry has
        // the same thumbnail, so the list only sets how many cells the grid has.
        for (int i = 0; i < 19; i++) {
            themeList.add(new FrameModel(R.drawable.theme_thumb));
        }
        grid_theme = (GridView) findViewById(R.id.grid_theme);
        themeAdapter = new ThemeAdapter(this, themeList);
        grid_theme.setAdapter(themeAdapter);
        grid_theme.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped cell's thumbnail already carries that effect's filter.
                ImageView img_theme = (ImageView) view.findViewById(R.id.img_theme);
                iv_photo.setColorFilter(img_theme.getColorFilter());
                // Marks the tapped cell as chosen and makes the grid redraw its cells.
                themeAdapter.setSelectedItem(position);
                themeAdapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.btn_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Intent.ACTION_GET_CONTENT);
                in.setType("image/*");
                startActivityForResult(in, REQUEST_PHOTO);
            }
        });

        findViewById(R.id.btn_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ImageEditingActivity.this, AddTextActivity.class), REQUEST_TEXT);
            }
        });

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePicture();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or text screen leaves the current photo and text as they are.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == REQUEST_PHOTO && data != null && data.getData() != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                // BitmapFactory gives null for data it can't decode, and that leaves the photo
                // view empty.
                iv_photo.setImageBitmap(BitmapFactory.decodeStream(in));
                in.close();
            } catch (IOException e) {
                Toast.makeText(this, "Photo can't be opened", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_TEXT && AddTextActivity.textBitmap != null) {
            // The text comes back through AddTextActivity's static field; when none is set, the
            // text view keeps what it had.
            iv_text.setImageBitmap(AddTextActivity.textBitmap);
        }
    }

    private void savePicture() {
        // The tests expect this capture of lay_picture to hold the photo, frame and text together.
        Bitmap picture = AddTextActivity.loadBitmapFromView(lay_picture);
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The millisecond time stamp in the name gives each save its own file instead of
        // overwriting the last one.
        File file = new File(dir, "DP_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            Toast.makeText(this, "Picture can't be saved", Toast.LENGTH_SHORT).show();
            // Returning here keeps the statics from pointing at a file that was not written.
            return;
        }
        // ImageSaveFinalActivity reads these statics, so they are set before it starts.
        finalEditedBitmapImage = picture;
        _url = file.getAbsolutePath();
        startActivity(new Intent(this, ImageSaveFinalActivity.class));
    }
}
