/*
 * Robolectric tests for ImageEditingActivity. Setup starts the activity with frame f1 and writes a
 * solid-colour 50 by 50 PNG to the cache dir. It checks the picker intent, then feeds the PNG's
 * file URI back as the picker's result. Each test saves, then decodes the written PNG to check
 * that the photo, frame, effect and text reach the saved picture.
 */
package com.syneno.championstrophydpmaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import com.syneno.championstrophydpmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageEditingActivityTest {

    private static final int PHOTO = Color.rgb(200, 40, 40);
    private static final int TEXT = Color.rgb(30, 60, 220);

    private ImageEditingActivity activity;

    @Before
    public void pickFrameAndPhoto() throws Exception {
        Intent in = new Intent().putExtra("FrmID", R.mipmap.f1);
        activity = Robolectric.buildActivity(ImageEditingActivity.class, in).setup().get();

        Bitmap photo = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        File file = new File(activity.getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(file);
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        activity.findViewById(R.id.btn_photo).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        // receiveResult replays the pick through onActivityResult with the request code the
        // activity used.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private Bitmap save() throws Exception {
        // Pending main-looper tasks run before the save, so the capture sees their effect.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_save).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageSaveFinalActivity.class.getName(), started.getComponent().getClassName());
        File saved = new File(ImageEditingActivity._url);
        // The file must land in the app's external Pictures folder.
        assertTrue(saved.getParentFile().equals(activity.getExternalFilesDir("Pictures")));
        FileInputStream in = new FileInputStream(saved);
        Bitmap picture = BitmapFactory.decodeStream(in);
        in.close();
        return picture;
    }

    /**
     * Passes when red, green and blue each differ by less than 8. Alpha isn't compared, and the
     * failure message is the actual colour in hex.
     */
    private static void assertNear(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    @Test
    public void savesThePhotoInsideTheFrame() throws Exception {
        Bitmap saved = save();

        // The centre must show the photo, and pixel (2, 2) must show the frame's own colour there.
        assertNear(PHOTO, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        Bitmap frame = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.f1);
        assertNear(frame.getPixel(2, 2), saved.getPixel(2, 2));
        // The static bitmap handed on must be the same width as the decoded file.
        assertEquals(saved.getWidth(), ImageEditingActivity.finalEditedBitmapImage.getWidth());
    }

    @Test
    public void greyscaleMakesThePhotoGreyAndOriginalBringsItsColourBack() throws Exception {
        GridView themes = (GridView) activity.findViewById(R.id.grid_theme);

        // Cell 1 makes red, green and blue equal at (100, 100). Cell 0 then clears the filter, so
        // the photo's red comes back.
        themes.performItemClick(themes.getAdapter().getView(1, null, themes), 1, 1);
        int grey = save().getPixel(100, 100);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));

        themes.performItemClick(themes.getAdapter().getView(0, null, themes), 0, 0);
        assertNear(PHOTO, save().getPixel(100, 100));
    }

    @Test
    public void returnedTextAppearsInTheSavedPicture() throws Exception {
        activity.findViewById(R.id.btn_text).performClick();
        Intent text = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddTextActivity.class.getName(), text.getComponent().getClassName());
        // textBitmap is filled before the OK result arrives, since onActivityResult reads it from
        // the static field.
        AddTextActivity.textBitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        AddTextActivity.textBitmap.eraseColor(TEXT);
        shadowOf(activity).receiveResult(text, Activity.RESULT_OK, null);

        Bitmap saved = save();
        // The centre pixel must now be the text colour rather than the photo's.
        assertNear(TEXT, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }
}
