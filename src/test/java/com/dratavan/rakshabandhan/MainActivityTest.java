/*
 * Drives MainActivity under Robolectric as a user would, clicking views, swiping the flipper and
 * filling dialogs, then checks the shown wish, its number, the star icon, the menu scroll and the
 * intents started. The helpers do the looper idling and scroll computing that Robolectric needs
 * after each action. Wish texts and counts come from R.array.wishes, so expectations follow the
 * resource. Started intents are taken off a queue one at a time, so each read consumes the one it
 * checks.
 */
package com.dratavan.rakshabandhan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dratavan.facebook.ShareOnFacebook;
import com.google.android.gms.ads.AdView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Replaced by a second launch() inside starMarksTheWishAsFavouriteInTheDatabase, and the
     * helpers always use the current value.
     */
    private MainActivity activity;
    private String[] wishes;

    @Before
    public void start() {
        activity = launch();
        wishes = activity.getResources().getStringArray(R.array.wishes);
    }

    /**
     * The static quetrack keeps its value between activities in one test run, so it is zeroed
     * before building; idling the main looper then runs work posted during setup.
     */
    private static MainActivity launch() {
        MainActivity.quetrack = 0;
        MainActivity started = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return started;
    }

    /**
     * Every click is followed by settle(), so the assertions see the state after any smooth scroll
     * the click started.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Lets a smooth scroll run out; Robolectric draws no frames, so the scroll is computed here. */
    private void settle() {
        // One simulated second lets posted work and the scroller's time pass; computeScroll then
        // moves the scroll view to the scroller's position, which a drawn frame would otherwise
        // do.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.scrollView.computeScroll();
    }

    private String shown() {
        return ((TextView) activity.vf.getCurrentView()).getText().toString();
    }

    private String number() {
        return activity.tvSmsNo.getText().toString();
    }

    private int star() {
        // Reads which drawable resource the star button's image came from, so tests compare
        // resource ids rather than images.
        return shadowOf(((ImageButton) activity.findViewById(R.id.btnAddFav)).getDrawable()).getCreatedFromResId();
    }

    private void swipe(float fromX, float toX) {
        // A down at fromX and an up at toX, both at y 100; the tests expect 300 to 100 to go to
        // the next wish, 100 to 300 to the previous one, and equal x to change nothing.
        activity.vf.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        activity.vf.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    /** Opens a dialog with the button, types the text into its edit field and clicks the button given. */
    private void dialog(int button, int field, String text, int dialogButton) {
        click(button);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.findViewById(dialogButton).performClick();
    }

    private Intent started() {
        // Null when nothing was started since the last read, which tests use to show that nothing
        // was sent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsFirstWishWithItsNumberAndStar() {
        assertEquals(wishes[0], shown());
        assertEquals("1", number());
        assertEquals(R.drawable.rate_star_med_off, star());
    }

    @Test
    public void swipesPageThroughWishesAndWrapAround() {
        swipe(300, 100);
        assertEquals(wishes[1], shown());
        assertEquals("2", number());
        swipe(100, 100);
        assertEquals("2", number());
        // Two steps back from the second wish pass the first and wrap to the last.
        swipe(100, 300);
        swipe(100, 300);
        assertEquals(wishes[wishes.length - 1], shown());
        assertEquals(String.valueOf(wishes.length), number());
        swipe(300, 100);
        assertEquals(wishes[0], shown());
        assertEquals("1", number());
    }

    @Test
    public void searchJumpsToANumberInRangeOnly() {
        dialog(R.id.btnSearch, R.id.editText1, "3", R.id.button1);
        assertEquals(wishes[2], shown());
        assertEquals("3", number());
        // Zero, one past the end, empty and non-numeric input all get the same range toast and
        // leave the third wish shown.
        for (String wrong : new String[] {"0", String.valueOf(wishes.length + 1), "", "three"}) {
            ShadowToast.reset();
            dialog(R.id.btnSearch, R.id.editText1, wrong, R.id.button1);
            assertEquals("Enter SMS number between 1 to " + wishes.length, ShadowToast.getTextOfLatestToast());
            assertEquals(wishes[2], shown());
        }
    }

    @Test
    public void starMarksTheWishAsFavouriteInTheDatabase() {
        swipe(300, 100);
        click(R.id.btnAddFav);
        assertEquals(R.drawable.rate_star_med_on, star());
        click(R.id.tvFav);
        assertEquals(wishes[1], shown());
        assertEquals(1, activity.quotesArray.size());
        click(R.id.tvAll);
        assertEquals(wishes[0], shown());
        assertEquals(wishes.length, activity.quotesArray.size());

        // A new launch must read the star back from the database, which shows the flag was stored;
        // unstarring then leaves the favourite list empty.
        activity = launch();
        swipe(300, 100);
        assertEquals(R.drawable.rate_star_med_on, star());
        click(R.id.btnAddFav);
        assertEquals(R.drawable.rate_star_med_off, star());
        click(R.id.tvFav);
        assertEquals("No favorite SMS found!", shown());
    }

    @Test
    public void noFavouritesHidesSearchAndSharingSaysSo() {
        // Kept so the test can check that switching to an empty favourite list closes this
        // database.
        SQLiteDatabase open = activity.db.getReadableDatabase();
        click(R.id.tvFav);
        assertFalse(open.isOpen());
        assertEquals("No favorite SMS found!", shown());
        assertEquals("", number());
        assertEquals(View.GONE, activity.btnSearch.getVisibility());
        // Each sharing button answers with the empty-list toast, and the null check after the loop
        // shows none started anything.
        for (int button : new int[] {R.id.btnFacebook, R.id.btnTwitter, R.id.btnMsg, R.id.btnEmail}) {
            ShadowToast.reset();
            click(button);
            assertEquals("No favorite SMS found!", ShadowToast.getTextOfLatestToast());
        }
        assertNull(started());
        click(R.id.tvAll);
        assertEquals(View.VISIBLE, activity.btnSearch.getVisibility());
        assertEquals(wishes[0], shown());
    }

    @Test
    public void shareDialogsSendTheEditedTrimmedText() {
        // The typed text is trimmed before sending, so the spaces on both sides are gone from the
        // extra.
        dialog(R.id.ibWhatsapp, R.id.EditText1, "  edited  ", R.id.button1);
        Intent whatsapp = started();
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals("edited", whatsapp.getStringExtra(Intent.EXTRA_TEXT));

        dialog(R.id.btnFacebook, R.id.EditText1, " for facebook ", R.id.button1);
        Intent facebook = started();
        // This button hands over to ShareOnFacebook by class name, with the text in the msg extra.
        assertEquals(ShareOnFacebook.class.getName(), facebook.getComponent().getClassName());
        assertEquals("for facebook", facebook.getStringExtra("msg"));

        dialog(R.id.btnTwitter, R.id.EditText1, "to share ", R.id.button1);
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Raksha Bandhan SMS", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("to share", share.getStringExtra(Intent.EXTRA_TEXT));

        // button2 cancels: the dialog closes and no intent is started.
        dialog(R.id.btnTwitter, R.id.EditText1, "not sent", R.id.button2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(started());
    }

    @Test
    public void smsAndEmailCarryTheWish() {
        click(R.id.btnMsg);
        // The started intent carries the SMS intent in EXTRA_INTENT; its sms_body is the wish plus
        // a trailing newline, while the email gets the bare wish.
        Intent sms = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(wishes[0] + "\n", sms.getStringExtra("sms_body"));

        click(R.id.btnEmail);
        Intent email = started();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("Raksha Bandhan SMS", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(wishes[0], email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sliderAndBackMoveTheMenu() {
        click(R.id.ibSlider);
        // The first slider click scrolls by exactly the menu's width, which is 40 pixels less than
        // the scroll view's; a second click scrolls back to 0.
        assertEquals(activity.menu.getWidth(), activity.scrollView.getScrollX());
        assertEquals(activity.scrollView.getWidth() - 40, activity.menu.getWidth());
        assertEquals(4, activity.lvMenu.getAdapter().getCount());
        click(R.id.ibSlider);
        assertEquals(0, activity.scrollView.getScrollX());

        click(R.id.ibSlider);
        // Back while scrolled away from 0 only scrolls back and keeps the activity; back at 0
        // finishes it.
        activity.onBackPressed();
        settle();
        assertEquals(0, activity.scrollView.getScrollX());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuRowsStartTheirIntentsAndSlideBack() {
        String store = activity.getString(R.string.playstorelink) + activity.getPackageName();
        Intent[] intents = new Intent[4];
        for (int row = 0; row < 4; row++) {
            click(R.id.ibSlider);
            ListView list = activity.lvMenu;
            // The slider is clicked before each row; once the scroll settles back at 0, that row's
            // intent is collected.
            list.performItemClick(list.getChildAt(row), row, row);
            settle();
            assertEquals(0, activity.scrollView.getScrollX());
            intents[row] = started();
        }
        // Rows in order: share text with the store link, the store page, a feedback email, and the
        // more-apps link; the store link is playstorelink followed by the package name.
        assertEquals("Raksha Bandhan SMS\n\n" + store, intents[0].getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(store, intents[1].getDataString());
        assertEquals("feedback@example.com", intents[2].getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getString(R.string.moreapps), intents[3].getDataString());
    }

    @Test
    public void bannerIsPlacedWhenLoaded() {
        RelativeLayout banner = activity.findViewById(R.id.relativeLayout1);
        // launch() idled the main looper, so the load callback that AdView.loadAd posts has
        // already run.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
