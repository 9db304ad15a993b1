/*
 * Checks that tapping btn_start on MainActivity starts FrameList, then builds FrameList from that
 * exact intent to show it can start without extras.
 */
package com.syneno.championstrophydpmaker.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syneno.championstrophydpmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsAndOpensTheFramePicker() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.btn_start).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameList.class.getName(), started.getComponent().getClassName());
        // There is no assertion here; the test fails only if FrameList throws while being set up.
        Robolectric.buildActivity(FrameList.class, started).setup();
    }
}
