/*
 * Covers the premium flow on the main screen: what an unpaid user sees, a purchase through
 * BillingStandIn, and whether opening the editor asks for an interstitial ad. The main looper is
 * idled after each step, because billing answers and view updates arrive as posted work. Ad
 * requests are measured as the difference in InterstitialAd.getLoadRequestCount before and after
 * the editor starts.
 */
package vn.cyneria.sytatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingStandIn;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import vn.cyneria.sytatra.module.editor.EditorActivity;
import vn.cyneria.sytatra.module.main.MainActivity;
import vn.cyneria.sytatra.view.SlantedTextView;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAppState();
    }

    @Test
    public void unpaidShowsPromptWarnsWithoutProductAndEditorAsksForAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Unpaid: the get-premium view shows and the gift text is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_get_premium).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.txt_premium_gift).getVisibility());

        main.findViewById(R.id.view_get_premium).performClick();
        // After the reset no product is offered, so the click can only show the error toast.
        assertEquals("Something wrong", ShadowToast.getTextOfLatestToast());
        // An unpaid user's editor start asks for exactly one ad load.
        assertEquals(1, adRequestsOnEditorStart(main));
    }

    @Test
    public void paidThroughBillingAcknowledgesShowsGiftAndSkipsAds() {
        // The product is offered and purchases set to complete before the activity is built, so
        // its billing setup sees both.
        BillingStandIn.offerProduct("premium_postery", "$1.99");
        BillingStandIn.completePurchases(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The price ribbon shows the offered product's price.
        assertEquals("$1.99", ((SlantedTextView) main.findViewById(R.id.txt_premium_price)).getSlantedText());

        main.findViewById(R.id.view_get_premium).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Acknowledgement is checked in the log, where success appears with response code 0.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.startsWith("onAcknowledgePurchaseResponse 0")));
        assertTrue(PostItApp.isReady());
        assertEquals(View.GONE, main.findViewById(R.id.view_get_premium).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_premium_gift).getVisibility());
        // A paid user's editor start asks for no ad.
        assertEquals(0, adRequestsOnEditorStart(main));

        // Clears the paid flag, then pauses and resumes; the resumed activity must find the
        // purchase and set the flag again.
        PostItApp.setReady(false);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PostItApp.isReady());
    }

    /** Opens the editor the way the add button does and counts the ad loads it asks for. */
    private static int adRequestsOnEditorStart(MainActivity main) {
        // Counted before, so ads requested earlier in the test don't count.
        int before = InterstitialAd.getLoadRequestCount();
        main.findViewById(R.id.btn_add_poster).performClick();
        // Starts the editor with the exact intent the add button launched.
        ActivityController<EditorActivity> editor =
                Robolectric.buildActivity(EditorActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        int requests = InterstitialAd.getLoadRequestCount() - before;
        // Tears the editor down before returning, so it doesn't stay alive into later checks.
        editor.pause().stop().destroy();
        return requests;
    }
}
