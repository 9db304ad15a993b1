/*
 * Robolectric tests for FrameList. Its grid lists 40 frames with thumbnails from mipmap resources,
 * and a tap opens ImageEditingActivity with the tapped frame's id in FrmID. isOnline follows the
 * ConnectivityManager's active network.
 */
package com.syneno.championstrophydpmaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.syneno.championstrophydpmaker.R;
import com.syneno.championstrophydpmaker.model.FrameModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class FrameListTest {

    @Test
    public void gridHoldsTheFortyFramesAndATapOpensTheEditorWithThatFrame() {
        FrameList activity = Robolectric.buildActivity(FrameList.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.grid_Frame);
        ListAdapter adapter = grid.getAdapter();

        assertEquals(40, adapter.getCount());
        assertEquals(R.mipmap.f1, ((FrameModel) adapter.getItem(0)).getThumbId());
        // The first, the last and one middle item are checked; entry 16 uses the f16a image.
        assertEquals(R.mipmap.f16a, ((FrameModel) adapter.getItem(16)).getThumbId());
        assertEquals(R.mipmap.f39, ((FrameModel) adapter.getItem(39)).getThumbId());
        // The cell view is an ImageView whose drawable must come from the same resource as the
        // model's thumbnail.
        ImageView cell = (ImageView) adapter.getView(16, null, grid);
        assertEquals(R.mipmap.f16a, shadowOf(cell.getDrawable()).getCreatedFromResId());

        // Clicking position 20 must send that frame's id, f20, to the editor as FrmID.
        grid.performItemClick(adapter.getView(20, null, grid), 20, 20);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(R.mipmap.f20, started.getIntExtra("FrmID", 0));
    }

    @Test
    public void isOnlineFollowsTheActiveNetwork() {
        FrameList activity = Robolectric.buildActivity(FrameList.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // No active network means offline, and a connected Wi-Fi network means online.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(activity.isOnline());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(activity.isOnline());
    }
}
