package vn.cyneria.sytatra.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vn.cyneria.sytatra.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAppState();
    }

    @Test
    public void listShowsGuideThenHeaderThenTemplates() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitUntil("the posts", () -> activity.recyclerView.getAdapter().getItemCount() > 5);
        java.util.List<PostItem> items = TestSupport.field(activity, "items");
        assertNull(items.get(1).getTextArt());
        assertEquals("Welcome!", items.get(0).getText().toString().split("\n")[0]);
    }
}
