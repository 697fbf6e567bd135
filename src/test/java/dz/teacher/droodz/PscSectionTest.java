/*
 * Drives the PSC screens through Robolectric against a database that ScreenTest empties before
 * each test, seeding nodes with put and reading text from laid-out RecyclerViews. Each test checks
 * what a screen lists, which screen a click starts and with what CategoryId extra, how the search
 * bar narrows the list, and that destroying a screen empties its adapters. Two-level lists are
 * linked by a menuid field on each child entry that equals the parent entry's key, and that key
 * reaches the started screen as CategoryId. search and destroyStopsListening capture adapters
 * before the screen replaces or releases them, so the tests can check them afterwards.
 */
package dz.teacher.droodz;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.mancj.materialsearchbar.MaterialSearchBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PscSectionTest extends ScreenTest {

    @Test
    public void hubShowsCoverAndOpensEachScreen() throws Exception {
        // The cover is looked up under the root given by the firebase.storage.root system
        // property; deleting it first makes the first opening take the no-cover path.
        File cover = new File(System.getProperty("firebase.storage.root"), "demo-bucket.example/PSCCover.jpg");
        cover.delete();
        PSCMainActivity hub = open(PSCMainActivity.class, null);
        ImageView image = hub.findViewById(R.id.BottomImage1);
        // Without a cover file the image holds a 48-pixel-wide bitmap, and opening the hub starts
        // no other screen by itself.
        assertEquals(48, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertNull(shadowOf(hub).getNextStartedActivity());

        // A 13 by 11 PNG written as the cover must then be what the hub shows, which its width of
        // 13 confirms.
        writePng(cover, 13, 11);
        hub = open(PSCMainActivity.class, null);
        image = hub.findViewById(R.id.BottomImage1);
        assertEquals(13, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // cards and screens are parallel arrays: clicking cards[i] must start screens[i], and next
        // consumes each started intent so the following check sees only its own.
        int[] cards = {R.id.questcard_id, R.id.QuizCard, R.id.PSCQstnPaperCard_id, R.id.PSCCurntaFFRs_id,
                R.id.PSCNotesCard_id, R.id.GK_id};
        Class<?>[] screens = {ZCategoryActivity.class, QuizStartActivity.class, PSCPreviousQuestinPaper1Activity.class,
                PSCCurrentAffairsActivity.class, PSCClassRoom2Activity.class, PSCGKTopicActivity.class};
        for (int i = 0; i < cards.length; i++) {
            hub.findViewById(cards[i]).performClick();
            next(hub, screens[i]);
        }
        BottomNavigationView nav = hub.findViewById(R.id.botmnavigation);
        nav.setSelectedItemId(R.id.myhome);
        next(hub, EnterPageActivity.class);
        nav.setSelectedItemId(R.id.action_privacy);
        next(hub, ReadingRoomTopicActivity.class);
        // Back returns to EnterPageActivity and must also finish the hub.
        hub.findViewById(R.id.backbutton).performClick();
        next(hub, EnterPageActivity.class);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void currentAffairsRowOpensItsDates() {
        // Months a1 and a2 each own one date entry through its menuid, so the second row,
        // February, must pass a2 and lead to Election alone.
        put("CurrentAffairs", "a1", "title", "January");
        put("CurrentAffairs", "a2", "title", "February");
        put("CurrentAffairsII", "d1", "title", "Budget", "menuid", "a1");
        put("CurrentAffairsII", "d2", "title", "Election", "menuid", "a2");
        PSCCurrentAffairsActivity list = open(PSCCurrentAffairsActivity.class, null);
        assertEquals(asList("January", "February"), rows(list, R.id.PSCCURntafrsdate_recyclerView, R.id.thriller_name));

        list.findViewById(R.id.monthsbtn).performClick();
        next(list, PSCCurrentAffairesDateIIIActivity.class);
        row(list, R.id.PSCCURntafrsdate_recyclerView, 1).performClick();
        Intent dates = next(list, PSCCurentAffairsDateActivityII.class);
        assertEquals("a2", dates.getStringExtra("CategoryId"));
        Activity sub = open(PSCCurentAffairsDateActivityII.class, dates);
        assertEquals(asList("Election"), rows(sub, R.id.recycler_crntaffrsdate, R.id.thriller_name));
        // Both the list and the date screen, reopened with the same intent, must release their
        // database listeners on destroy.
        destroyStopsListening(PSCCurrentAffairsActivity.class, null, R.id.PSCCURntafrsdate_recyclerView);
        destroyStopsListening(PSCCurentAffairsDateActivityII.class, dates, R.id.recycler_crntaffrsdate);
    }

    @Test
    public void categoriesSearchAndOpenMonths() throws Exception {
        // A local image Picasso can load here (no network; file URIs need the excluded EXIF library).
        String uri = "android.resource://dz.teacher.droodz/drawable/ic_launcher_background";
        // c1 and c2 both contain "history" in some case and c3 does not; month m1 belongs to c2
        // and m2 to c1.
        put("CurrentAffairsCatI", "c1", "title", "History", "image", uri);
        put("CurrentAffairsCatI", "c2", "title", "World history", "image", uri);
        put("CurrentAffairsCatI", "c3", "title", "Science", "image", uri);
        put("CurrentAffairsCatII", "m1", "title", "March", "menuid", "c2");
        put("CurrentAffairsCatII", "m2", "title", "April", "menuid", "c1");
        // The controller is kept so the screen can be destroyed at the end and its adapters
        // checked.
        ActivityController<PSCCurrentAffairesDateIIIActivity> screen = Robolectric.buildActivity(PSCCurrentAffairesDateIIIActivity.class).setup();
        idle();
        PSCCurrentAffairesDateIIIActivity cats = screen.get();
        int list = R.id.recycler_CrntAffrscaatI_id;
        List<String> all = asList("History", "World history", "Science");
        assertEquals(all, rows(cats, list, R.id.thriller_name));
        for (int i = 0; i < 3; i++) {
            ImageView image = row(cats, list, i).findViewById(R.id.thriller_image);
            // Picasso decodes off the main thread, so each row is polled up to 100 times,
            // advancing the main looper 100 ms and sleeping 20 ms of real time per try, before its
            // image must be set.
            for (int t = 0; t < 100 && image.getDrawable() == null; t++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertNotNull(image.getDrawable());
        }

        MaterialSearchBar bar = cats.findViewById(R.id.searchBar);
        // The bar's first child is its text field and its second holds the suggestion views, which
        // texts reads in order.
        EditText field = (EditText) bar.getChildAt(0);
        field.setText("HIS");
        // "HIS" suggests History and World history but not Science, so suggestions match
        // regardless of case.
        assertEquals(asList("History", "World history"), texts((ViewGroup) bar.getChildAt(1)));
        // The confirmed search for "History" lists only History, although "World history" contains
        // the word in lower case.
        RecyclerView.Adapter<?> full = search(cats, list, "History");
        assertEquals(asList("History"), rows(cats, list, R.id.thriller_name));
        RecyclerView.Adapter<?> first = search(cats, list, "World history");
        assertEquals(asList("World history"), rows(cats, list, R.id.thriller_name));
        // first is the adapter the "History" search installed; once the next search replaces it,
        // it must report no items.
        assertEquals(0, first.getItemCount());

        // Row 0 is now World history, key c2, so c2 is passed on and the months screen lists only
        // March, whose menuid is c2.
        row(cats, list, 0).performClick();
        Intent months = next(cats, PSCCurentAffairsMonthsII.class);
        assertEquals("c2", months.getStringExtra("CategoryId"));
        Activity sub = open(PSCCurentAffairsMonthsII.class, months);
        assertEquals(asList("March"), rows(sub, R.id.recycler_crntaffrsdate, R.id.thriller_name));
        // shown is the adapter of the last search; after destroy, both it and the full-list
        // adapter must be empty.
        RecyclerView.Adapter<?> shown = ((RecyclerView) cats.findViewById(list)).getAdapter();
        screen.destroy();
        assertEquals(0, full.getItemCount());
        assertEquals(0, shown.getItemCount());
    }

    @Test
    public void gkShowsTitleAndDescriptionWithLineBreaks() {
        // The "_b" in desc must show as a line break, so "New Delhi_bIndia" appears as "New Delhi"
        // and "India" on two lines.
        put("GK", "g1", "title", "Capital", "desc", "New Delhi_bIndia");
        Activity gk = open(PSCGKTopicActivity.class, null);
        assertEquals(asList("Capital"), rows(gk, R.id.GK_recyclerView, R.id.RTitle));
        assertEquals(asList("New Delhi\nIndia"), rows(gk, R.id.GK_recyclerView, R.id.rDescriptionTv));
        destroyStopsListening(PSCGKTopicActivity.class, null, R.id.GK_recyclerView);
    }

    @Test
    public void questionBankListsSubjectsAndTheirQuestions() {
        put("PSCQuestionBank1", "s1", "title", "Maths");
        put("PSCQuestionBank1", "s2", "title", "Physics");
        put("PSCQuestionBank2", "q1", "title", "What is 2+2?", "menuid", "s1");
        put("PSCQuestionBank2", "q2", "title", "What is speed?", "menuid", "s2");
        ActivityController<ZCategoryActivity> screen = Robolectric.buildActivity(ZCategoryActivity.class).setup();
        idle();
        ZCategoryActivity bank = screen.get();
        int list = R.id.recycler_pscquestionBank__Topic;
        assertEquals(asList("Maths", "Physics"), rows(bank, list, R.id.thriller_name));
        MaterialSearchBar bar = bank.findViewById(R.id.searchBar);
        EditText field = (EditText) bar.getChildAt(0);
        field.requestFocus();
        // "pH" suggests only Physics, so the suggestion match ignores case.
        field.setText("pH");
        assertEquals(asList("Physics"), texts((ViewGroup) bar.getChildAt(1)));
        // full is the all-subjects adapter from before any search; first is the Maths result
        // adapter, which the Physics search replaces and which must then be empty.
        RecyclerView.Adapter<?> full = search(bank, list, "Maths");
        RecyclerView.Adapter<?> first = search(bank, list, "Physics");
        assertEquals(asList("Physics"), rows(bank, list, R.id.thriller_name));
        assertEquals(0, first.getItemCount());

        // The only row, Physics, carries key s2, so its question screen lists just the question
        // whose menuid is s2.
        row(bank, list, 0).performClick();
        Intent questions = next(bank, PSCQuestinBankSubActivity.class);
        assertEquals("s2", questions.getStringExtra("CategoryId"));
        Activity sub = open(PSCQuestinBankSubActivity.class, questions);
        assertEquals(asList("What is speed?"), rows(sub, R.id.recycler_qstnbanksub, R.id.thrillerSub_name));
        destroyStopsListening(PSCQuestinBankSubActivity.class, questions, R.id.recycler_qstnbanksub);
        RecyclerView.Adapter<?> shown = ((RecyclerView) bank.findViewById(list)).getAdapter();
        // Clearing the search text must bring back the full subject list.
        field.setText("");
        assertEquals(asList("Maths", "Physics"), rows(bank, list, R.id.thriller_name));
        // Back from the question bank starts the PSC hub.
        bank.findViewById(R.id.backbutton).performClick();
        next(bank, PSCMainActivity.class);
        screen.destroy();
        assertEquals(0, full.getItemCount());
        assertEquals(0, shown.getItemCount());
    }

    @Test
    public void quizPapersNotesAndReadingRoomListTheirNodes() {
        // The four arrays are parallel per screen; the quiz and reading room screens share one
        // list id, so each is read on its own screen.
        Class<?>[] screens = {QuizStartActivity.class, PSCPreviousQuestinPaper1Activity.class,
                PSCClassRoom2Activity.class, ReadingRoomTopicActivity.class};
        String[] nodes = {"PSCQuiz", "PSCPreviousQuestionPaper1", "PSCClassRoom", "ReadingRoom"};
        int[] lists = {R.id.recycler_quiz, R.id.recycler_qstnpaper, R.id.recycler_classroom, R.id.recycler_quiz};
        int[] titles = {R.id.RTitle, R.id.thriller_name, R.id.thrillerSub_name, R.id.RTitle};
        for (int i = 0; i < screens.length; i++) {
            // Each node gets two entries whose desc is "Answer_b" plus the loop index, e.g.
            // "Answer_b0" for the quiz, which must show as "Answer" with "0" on the next line.
            put(nodes[i], "e1", "title", nodes[i] + " one", "desc", "Answer_b" + i);
            put(nodes[i], "e2", "title", nodes[i] + " two", "desc", "Answer_b" + i);
            Activity screen = open(screens[i].asSubclass(Activity.class), null);
            assertEquals(asList(nodes[i] + " one", nodes[i] + " two"), rows(screen, lists[i], titles[i]));
            // Only screens whose title view is RTitle are checked for the description.
            if (titles[i] == R.id.RTitle)
                assertEquals("Answer\n" + i, rows(screen, lists[i], R.id.rDescriptionTv).get(0));
            screen.findViewById(R.id.backbutton).performClick();
            next(screen, PSCMainActivity.class);
            assertTrue(screen.isFinishing());
            destroyStopsListening(screens[i].asSubclass(Activity.class), null, lists[i]);
        }
    }

    /**
     * Fields come in name, value pairs, so an odd count throws on the missing value. The map
     * replaces whatever was at node/key, and idle lets the write reach open listeners before the
     * test reads a screen.
     */
    private static void put(String node, String key, String... fields) {
        Map<String, Object> value = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) value.put(fields[i], fields[i + 1]);
        FirebaseDatabase.getInstance().getReference().child(node).child(key).setValue(value);
        idle();
    }

    /** Confirms a search for the text; returns the list's adapter from before it. */
    private static RecyclerView.Adapter<?> search(Activity screen, int list, String text) {
        RecyclerView.Adapter<?> before = ((RecyclerView) screen.findViewById(list)).getAdapter();
        EditText field = (EditText) ((ViewGroup) screen.findViewById(R.id.searchBar)).getChildAt(0);
        field.setText(text);
        // The search action confirms the query, as pressing search on the keyboard would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // The caller keeps the old adapter to check that the screen empties it once replaced.
        return before;
    }

    /** Opens the screen and destroys it: its list must then have let go of the database. Opened bare, it closes too. */
    private static void destroyStopsListening(Class<? extends Activity> screen, Intent intent, int list) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) controller.get().findViewById(list)).getAdapter();
        // The list must have rows first, or the emptiness check after destroy would prove nothing;
        // the class name labels any failure.
        assertTrue(screen.getName(), adapter.getItemCount() > 0);
        controller.destroy();
        assertEquals(screen.getName(), 0, adapter.getItemCount());
        // A second instance built without an intent must also set up and be destroyed without
        // throwing.
        Robolectric.buildActivity(screen).setup().destroy();
    }

    private static Intent next(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk the started
        // screens in order; when none is left it returns null and the next line throws.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView rv = laidOut(activity.findViewById(list));
        // A negative position asks for the list itself, which rows uses; otherwise the result is
        // the child at that index among the laid-out rows.
        return position < 0 ? rv : rv.getChildAt(position);
    }

    private static List<String> rows(Activity activity, int list, int text) {
        ViewGroup rv = (ViewGroup) row(activity, list, -1);
        List<String> out = new ArrayList<>();
        // Rows are read in child order, and text is the id of the TextView inside each row.
        for (int i = 0; i < rv.getChildCount(); i++)
            out.add(((TextView) rv.getChildAt(i).findViewById(text)).getText().toString());
        return out;
    }

    private static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        // Every child of the group must be a TextView.
        for (int i = 0; i < group.getChildCount(); i++) out.add(((TextView) group.getChildAt(i)).getText().toString());
        return out;
    }

    private static void writePng(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank bitmap of the given size is enough, since only the decoded width is checked.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
