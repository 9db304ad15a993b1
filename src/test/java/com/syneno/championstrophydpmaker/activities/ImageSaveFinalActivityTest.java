/*
 * Robolectric tests for ImageSaveFinalActivity, which reads the picture and path that
 * ImageEditingActivity leaves in its static fields. Setup fills both statics before the activity
 * is built. The tests check the preview and path, sharing to WhatsApp with and without the app
 * present, the general share chooser, and going home.
 */
package com.syneno.championstrophydpmaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.syneno.championstrophydpmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageSaveFinalActivityTest {

    private ImageSaveFinalActivity activity;

    @Before
    public void showSavedPicture() {
        ImageEditingActivity.finalEditedBitmapImage = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        // The path only has to name a file; no file is written at it in these tests.
        ImageEditingActivity._url = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DP_1.png").getPath();
        activity = Robolectric.buildActivity(ImageSaveFinalActivity.class).setup().get();
    }

    @Test
    public void showsThePictureAndItsPath() {
        ImageView image = (ImageView) activity.findViewById(R.id.iv_Show_Image);
        // assertSame requires the view to show the very Bitmap object held in the static.
        assertSame(ImageEditingActivity.finalEditedBitmapImage, ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals(ImageEditingActivity._url, ((TextView) activity.findViewById(R.id.ic_path)).getText().toString());
    }

    @Test
    public void whatsAppSharesTheFileOnlyWhenInstalled() throws Exception {
        // With checkActivities(true), starting an intent that no app can handle fails, which gives
        // the missing-WhatsApp case.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.iv_whatsapp).performClick();
        // With no matching app, a toast appears and no intent is started.
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        activity.findViewById(R.id.iv_whatsapp).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("image/*", share.getType());
        // The shared stream is the file URI of the saved path, and the text joins the app name and
        // package id.
        assertEquals(Uri.fromFile(new File(ImageEditingActivity._url)), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Champions Trophy DP Maker Created By : com.syneno.championstrophydpmaker",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareMoreOpensAChooser() {
        activity.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    @Test
    public void homeGoesBackToTheStartInANewTask() {
        activity.findViewById(R.id.iv_Home).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Both flags must be set, so the start screen opens in a fresh task with the old
        // activities cleared.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, home.getFlags() & flags);
        assertTrue(activity.isFinishing());
    }
}
