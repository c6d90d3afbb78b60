/*
 * Starts ShareOnFacebook with a msg extra and checks what it passes on: an ACTION_SEND aimed at
 * the com.facebook.katana package with the message as EXTRA_TEXT, and that the activity finishes
 * itself right after.
 */
package com.dratavan.rakshabandhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.dratavan.facebook.ShareOnFacebook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareOnFacebookTest {
    @Test
    public void handsTheMessageToTheFacebookAppAndFinishes() {
        Intent intent = new Intent().putExtra("msg", "Happy Rakhi");
        ShareOnFacebook activity = Robolectric.buildActivity(ShareOnFacebook.class, intent).setup().get();
        // Robolectric records the started intent rather than launching it, so it can be read back
        // here.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals("Happy Rakhi", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }
}
