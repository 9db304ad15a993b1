/*
 * Robolectric tests for AddTextActivity, which shows a dialog with a text field, font and colour
 * grids, an alignment toggle and a done button. textBitmap is cleared before each test so that a
 * bitmap left by an earlier test can't make a check pass. The tests cover rendering on done, the
 * empty-text guard, the alignment cycle and CropBitmapTransparency.
 */
package com.syneno.championstrophydpmaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.syneno.championstrophydpmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddTextActivityTest {

    private AddTextActivity activity;
    private Dialog dialog;
    private EditText edittext;

    @Before
    public void openDialog() {
        AddTextActivity.textBitmap = null;
        activity = Robolectric.buildActivity(AddTextActivity.class).setup().get();
        // The views live in the activity's dialog, which is the latest dialog Robolectric
        // recorded, so they are looked up there.
        dialog = ShadowDialog.getLatestDialog();
        edittext = (EditText) dialog.findViewById(R.id.edittext);
    }

    /**
     * Counts the pixels with non-zero alpha in the half-open box from x0,y0 to x1,y1. A strip one
     * pixel wide checks a single edge of the bitmap.
     */
    private static int visibleIn(Bitmap b, int x0, int y0, int x1, int y1) {
        int count = 0;
        for (int y = y0; y < y1; y++)
            for (int x = x0; x < x1; x++)
                if (Color.alpha(b.getPixel(x, y)) > 0) count++;
        return count;
    }

    @Test
    public void doneRendersTheTextInThePickedFontAndColour() {
        edittext.setText("Champions");
        GridView fonts = (GridView) dialog.findViewById(R.id.gvfontlist);
        fonts.performItemClick(null, 3, 3);
        GridView colors = (GridView) dialog.findViewById(R.id.gvcolorlist);
        // The colour adapter's items are colour ints, so the chosen one can be compared with
        // pixels later.
        int picked = (int) colors.getAdapter().getItem(6);
        colors.performItemClick(null, 6, 6);
        dialog.findViewById(R.id.iv_gravity).performClick();

        dialog.findViewById(R.id.iv_done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        Bitmap text = AddTextActivity.textBitmap;
        int w = text.getWidth(), h = text.getHeight();
        // Something visible on all four edges shows that the bitmap was cropped tight to the drawn
        // text.
        assertTrue(visibleIn(text, 0, 0, w, 1) > 0 && visibleIn(text, 0, h - 1, w, h) > 0);
        assertTrue(visibleIn(text, 0, 0, 1, h) > 0 && visibleIn(text, w - 1, 0, w, h) > 0);
        boolean pickedColourShows = false;
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                pickedColourShows |= text.getPixel(x, y) == picked;
        assertTrue(pickedColourShows);
    }

    @Test
    public void doneOnAnEmptyFieldKeepsTheDialogOpen() {
        dialog.findViewById(R.id.iv_done).performClick();

        assertEquals("text empty", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The result stays cancelled and textBitmap stays null, because done returned before
        // finishing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(AddTextActivity.textBitmap);
    }

    @Test
    public void alignmentCyclesCentreRightLeftCentre() {
        ImageView gravity = (ImageView) dialog.findViewById(R.id.iv_gravity);
        // Starting from centre, each click moves to right, then left, then back to centre, and the
        // icon changes to match.
        int[] expected = {Gravity.RIGHT, Gravity.LEFT, Gravity.CENTER_HORIZONTAL};
        int[] icons = {R.drawable.alignright, R.drawable.alignleft, R.drawable.aligncenter};
        for (int i = 0; i < 3; i++) {
            gravity.performClick();
            assertEquals(expected[i], edittext.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            assertEquals(icons[i], shadowOf(gravity.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void cropKeepsTheVisiblePixelsOnly() {
        Bitmap source = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        // A fully transparent bitmap has nothing to keep, so the crop gives null.
        assertNull(activity.CropBitmapTransparency(source));

        // The filled box spans x 3..7 and y 2..4, so the crop is 5 by 3 and its top-left pixel is
        // the red one set at (3, 2).
        for (int y = 2; y <= 4; y++)
            for (int x = 3; x <= 7; x++)
                source.setPixel(x, y, Color.GREEN);
        source.setPixel(3, 2, Color.RED);
        Bitmap crop = activity.CropBitmapTransparency(source);

        assertEquals(5, crop.getWidth());
        assertEquals(3, crop.getHeight());
        assertEquals(Color.RED, crop.getPixel(0, 0));
    }
}
