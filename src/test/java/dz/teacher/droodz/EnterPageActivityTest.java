/*
 * Checks that the app's launcher entry resolves to EnterPageActivity and that each of its four
 * cards starts the matching section screen.
 */
package dz.teacher.droodz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnterPageActivityTest {

    @Test
    public void launcherOpensEachHub() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the MAIN/LAUNCHER intent through the package manager checks the manifest entry
        // itself, not just the class.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(EnterPageActivity.class.getName(), launcher.activityInfo.name);

        // setup() takes the activity through create, start and resume, so its views exist and
        // respond to clicks.
        Activity home = Robolectric.buildActivity(EnterPageActivity.class, main).setup().get();
        int[] cards = {R.id.PSCCard_id, R.id.MoviesCard_id, R.id.ComputerCard_id, R.id.YourVideoCard_id};
        Class<?>[] hubs = {PSCMainActivity.class, MoviesMainActivity.class, computerTopicActivity.class, YourVideoActivity.class};
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the start made by that pass's click; cards and hubs must stay in the same order.
            assertEquals(hubs[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
