/*
 * Exercises the user video screens under Robolectric: entries are pushed into per-category
 * database nodes, lists are read in on-screen order, and clicks are followed through the intents
 * they start. The tests cover tab and back navigation from the all-videos list, search suggestions
 * and confirmed searches, upload forms that write a new entry and then open its list, and pages
 * that load an entry's url into a WebView. Several tests loop over table rows, each holding a
 * screen class, its database node and its list id. ScreenTest empties the database before each
 * test, but not between rows. After a screen is destroyed, its adapters must report no items and
 * its page must keep the url it already loaded.
 */
package dz.teacher.droodz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unchecked casts are needed to pull screen classes out of Object tables and maps out of
 * snapshots.
 */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class YourVideoTest extends ScreenTest {
    /**
     * A local drawable URI, so entries carry an image that needs no network.
     */
    private static final String IMAGE = "android.resource://dz.teacher.droodz/drawable/ic_launcher_background";

    @Test
    public void allVideosListTabsRowAndBack() {
        push("YourVideoAll", "Old one", "https://v.test/old");
        // Only the key of the second push is kept, because the list must show the newest entry
        // first.
        String newest = push("YourVideoAll", "New one", "https://v.test/new");
        Activity list = open(YourVideoActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recycler_YourvideoTOpic_iD);
        assertEquals("[New one, Old one]", titles(rv).toString());

        // Parallel arrays: tabs[i] must start screens[i], and the first tab restarts the
        // all-videos screen itself.
        int[] tabs = {R.id.Allvideos_ID, R.id.short_ID, R.id.webvideo_ID, R.id.film_ID, R.id.fun_ID,
                R.id.food_ID, R.id.tech_ID, R.id.sports_ID, R.id.travel_ID, R.id.news_ID};
        Class<?>[] screens = {YourVideoActivity.class, YourShortFilmsActivity.class, YourWebSeriesActivity.class,
                YourFilmReviewActivity.class, YourFunVideoActivity.class, YourFoodVideoActivity.class,
                YourTecVideoActivity.class, YoursportsVideoActivity.class, YourTravelVideoActivity.class,
                YourNewsVideoActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            list.findViewById(tabs[i]).performClick();
            assertEquals(screens[i].getName(), next(list).getComponent().getClassName());
        }

        // The top row is the newest entry, so its key goes out as CategoryId and the page loads
        // its url.
        topRow(rv).performClick();
        Intent open = next(list);
        assertEquals(YourVideoVideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(newest, open.getStringExtra("CategoryId"));
        Activity page = open(YourVideoVideoActivity.class, open);
        assertEquals("https://v.test/new", loadedUrl(page));

        list.findViewById(R.id.backbutton).performClick();
        assertEquals(EnterPageActivity.class.getName(), next(list).getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void searchNarrowsSuggestionsAndListThenShowsTheListUntilDestroyed() {
        // Each row holds the screen class, the database node and the list id; the food screen
        // reuses the all-videos list id.
        Object[][] lists = {
                {YourVideoActivity.class, "YourVideoAll", R.id.recycler_YourvideoTOpic_iD},
                {YourTecVideoActivity.class, "YourVideoTechandhack", R.id.recycler_YourTEcID},
                {YoursportsVideoActivity.class, "YourVideoSports", R.id.recycler_YourSportsID},
                {YourTravelVideoActivity.class, "YourVideoTravel", R.id.recycler_YourTravelID},
                {YourNewsVideoActivity.class, "YourVideowonder", R.id.recycler_YourNewsiD},
                {YourShortFilmsActivity.class, "YourShortfilms", R.id.recycler_ShortYOur1},
                {YourFoodVideoActivity.class, "YourVideo5Cookery", R.id.recycler_YourvideoTOpic_iD}};
        for (Object[] l : lists) {
            String node = (String) l[1];
            push(node, "Applied Mathematics", "https://v.test/1");
            String history = push(node, "History", "https://v.test/2");
            push(node, "MATH tricks", "https://v.test/3");
            // Built through a controller so the screen can be destroyed at the end of each round.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity((Class<? extends Activity>) l[0]).setup();
            idle();
            Activity list = screen.get();
            ViewGroup bar = list.findViewById(R.id.searchBar);
            RecyclerView rv = list.findViewById((Integer) l[2]);
            RecyclerView.Adapter<?> full = rv.getAdapter();
            // views walks the whole bar, so the field is found by type wherever it sits.
            EditText field = (EditText) views(bar, EditText.class).get(0);

            field.requestFocus();
            // "mAtH" must suggest both entries containing "math" in any case, and leave out
            // History.
            field.setText("mAtH");
            idle();
            List<View> shown = views(bar, TextView.class);
            // The EditText is itself a TextView, so it is removed to leave only the suggestion
            // views.
            shown.remove(field);
            assertEquals(node, "[Applied Mathematics, MATH tricks]", texts(shown).toString());

            // Clicking the second suggestion, MATH tricks, and then searching must list only that
            // entry. Removing the adapter first ensures the rows come from the adapter the search
            // installs.
            shown.get(1).performClick();
            rv.setAdapter(null);
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            idle();
            assertEquals(node, "[MATH tricks]", titles(rv).toString());
            RecyclerView.Adapter<?> first = rv.getAdapter();
            field.setText("History");
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            idle();
            assertEquals(node, "[History]", titles(rv).toString());
            // The adapter of the first search must be emptied once the History search replaces it.
            assertEquals(node, 0, first.getItemCount());
            topRow(rv).performClick();
            assertEquals(node, history, next(list).getStringExtra("CategoryId"));

            // search is the History result adapter; clearing the text must list all three entries
            // again.
            RecyclerView.Adapter<?> search = rv.getAdapter();
            field.setText("");
            idle();
            assertEquals(node, 3, titles(rv).size());

            screen.destroy();
            // An entry pushed after destroy must not reach either adapter, so both stay empty.
            push(node, "After", "https://v.test/4");
            assertEquals(node, 0, full.getItemCount());
            assertEquals(node, 0, search.getItemCount());
        }
    }

    @Test
    public void eachUploadScreenPushesAnEntryShownFirst() {
        // Each row holds the upload form, the node it writes, the list screen it then starts, and
        // that list's id.
        Object[][] forms = {
                {YourTecVideoUploadActivity.class, "YourVideoTechandhack", YourTecVideoActivity.class, R.id.recycler_YourTEcID},
                {YoursportsVideoUploadActivity.class, "YourVideoSports", YoursportsVideoActivity.class, R.id.recycler_YourSportsID},
                {YourTravelVideoUploadActivity.class, "YourVideoTravel", YourTravelVideoActivity.class, R.id.recycler_YourTravelID},
                {YourNewsVideoUploadActivity.class, "YourVideowonder", YourNewsVideoActivity.class, R.id.recycler_YourNewsiD},
                {YourShortFilmsUploadActivity.class, "YourShortfilms", YourShortFilmsActivity.class, R.id.recycler_ShortYOur1},
                {YourWebSeriesUploadActivity.class, "YourVideoWeb", YourWebSeriesActivity.class, R.id.recycler_YourListID},
                {YourVideoUploadActivity.class, "YourVideoAll", YourVideoActivity.class, R.id.recycler_YourvideoTOpic_iD}};
        for (Object[] f : forms) {
            String node = (String) f[1];
            // An older entry is pushed first so the form's entry becomes the node's second child,
            // since push keys sort by time.
            push(node, "Older", "https://v.test/older");
            Activity form = open((Class<? extends Activity>) f[0], null);
            ((EditText) form.findViewById(R.id.video_id)).setText("https://v.test/" + node);
            ((EditText) form.findViewById(R.id.VTitle_id)).setText("Fresh " + node);
            ((EditText) form.findViewById(R.id.IMGURL)).setText(IMAGE);
            form.findViewById(R.id.postBtn).performClick();
            idle();

            List<Map<String, Object>> entries = new ArrayList<>();
            // The whole node is read back, one map per child in key order.
            for (DataSnapshot s : read(node).getChildren()) entries.add((Map<String, Object>) s.getValue());
            assertEquals(node, 2, entries.size());
            Map<String, Object> added = entries.get(1);
            assertEquals(node, "https://v.test/" + node, added.get("url"));
            assertEquals(node, "Fresh " + node, added.get("title"));
            assertEquals(node, IMAGE, added.get("image"));
            // The toast text is compared exactly as the form shows it.
            assertEquals(node, "Uploded... Please wait for a while", ShadowToast.getTextOfLatestToast());

            // After posting, the form must start its category list, which then shows the new entry
            // on top.
            Intent opened = next(form);
            assertEquals(node, ((Class<?>) f[2]).getName(), opened.getComponent().getClassName());
            Activity list = open((Class<? extends Activity>) f[2], opened);
            assertEquals(node, "Fresh " + node, titles((RecyclerView) list.findViewById((Integer) f[3])).get(0));
        }
    }

    @Test
    public void eachCategoryRowOpensItsPage() {
        // Each row holds the list screen, node, list id, page screen, and whether that page must
        // also refuse a javascript: url.
        Object[][] lists = {
                {YourTecVideoActivity.class, "YourVideoTechandhack", R.id.recycler_YourTEcID, YourTecVideo2Activity.class, false},
                {YoursportsVideoActivity.class, "YourVideoSports", R.id.recycler_YourSportsID, YoursportsVideo2Activity.class, true},
                {YourTravelVideoActivity.class, "YourVideoTravel", R.id.recycler_YourTravelID, YourTravelVideo2Activity.class, true},
                {YourNewsVideoActivity.class, "YourVideowonder", R.id.recycler_YourNewsiD, YourNewsVideo2Activity.class, false},
                {YourShortFilmsActivity.class, "YourShortfilms", R.id.recycler_ShortYOur1, YourShortFilms2Activity.class, true},
                {YourFoodVideoActivity.class, "YourVideo5Cookery", R.id.recycler_YourvideoTOpic_iD, YourVideoVideoActivity.class, false},
                {YourWebSeriesActivity.class, "YourVideoWeb", R.id.recycler_YourListID, YourVideoVideoActivity.class, false},
                {YourFilmReviewActivity.class, "YourVideoFilmReview", R.id.recycler_YourListID, YourVideoVideoActivity.class, false},
                {YourFunVideoActivity.class, "YourVideoFun", R.id.recycler_YourListID, YourVideoVideoActivity.class, false}};
        for (Object[] l : lists) {
            String node = (String) l[1];
            String url = "https://v.test/" + node;
            // key identifies the entry so its url can be edited after the screens are gone.
            String key = push(node, "Entry " + node, url);
            ActivityController<? extends Activity> list = Robolectric.buildActivity((Class<? extends Activity>) l[0]).setup();
            idle();
            RecyclerView rv = list.get().findViewById((Integer) l[2]);
            RecyclerView.Adapter<?> rows = rv.getAdapter();
            topRow(rv).performClick();
            Intent open = next(list.get());
            assertEquals(node, ((Class<?>) l[3]).getName(), open.getComponent().getClassName());
            ActivityController<? extends Activity> page = Robolectric.buildActivity((Class<? extends Activity>) l[3], open).setup();
            idle();
            assertEquals(node, url, loadedUrl(page.get()));

            // With both screens destroyed, editing the url in the database must not change what
            // the page loaded, and the list adapter must be empty.
            page.destroy();
            list.destroy();
            db().child(node).child(key).child("url").setValue(url + "/edited");
            idle();
            assertEquals(node, url, loadedUrl(page.get()));
            assertEquals(node, 0, rows.getItemCount());

            // An entry with a title but no url must leave the page with nothing loaded.
            DatabaseReference bare = db().child(node).push();
            bare.child("title").setValue("No link");
            idle();
            // The same intent is reused with its CategoryId swapped for the new key.
            open.putExtra("CategoryId", bare.getKey());
            assertNull(node, loadedUrl(open((Class<? extends Activity>) l[3], open)));

            // Only rows flagged true also check that a javascript: url is not loaded.
            if ((Boolean) l[4]) {
                open.putExtra("CategoryId", push(node, "Bad", "javascript:alert(1)"));
                assertNull(node, loadedUrl(open((Class<? extends Activity>) l[3], open)));
            }
        }
    }

    private static DatabaseReference db() {
        return FirebaseDatabase.getInstance().getReference();
    }

    /**
     * Every entry gets a url, a title and the local image; the generated key is returned for
     * comparison with CategoryId extras.
     */
    private static String push(String node, String title, String url) {
        Map<String, String> map = new HashMap<>();
        map.put("url", url);
        map.put("title", title);
        map.put("image", IMAGE);
        DatabaseReference ref = db().child(node).push();
        ref.setValue(map);
        idle();
        return ref.getKey();
    }

    private static DataSnapshot read(String node) {
        // A one-element array lets the anonymous listener hand the snapshot back; idle delivers
        // the callback, and out[0] stays null if onCancelled runs instead.
        final DataSnapshot[] out = new DataSnapshot[1];
        db().child(node).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                out[0] = snapshot;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        idle();
        return out[0];
    }

    private static Intent next(Activity a) {
        // Removes and returns the next started intent, or null if none is left.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Row views of the list, top to bottom. */
    private static List<View> rows(RecyclerView rv) {
        laidOut(rv);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        // Sorting by top edge puts the highest row first, whatever order the children were added
        // in.
        rows.sort((a, b) -> a.getTop() - b.getTop());
        return rows;
    }

    private static View topRow(RecyclerView rv) {
        // Throws if the list has no rows.
        return rows(rv).get(0);
    }

    private static List<String> titles(RecyclerView rv) {
        List<String> titles = new ArrayList<>();
        // Every row must hold a TextView with id thriller_name.
        for (View row : rows(rv)) titles.add(((TextView) row.findViewById(R.id.thriller_name)).getText().toString());
        return titles;
    }

    private static List<String> texts(List<View> views) {
        List<String> texts = new ArrayList<>();
        for (View v : views) texts.add(((TextView) v).getText().toString());
        return texts;
    }

    private static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        // Depth-first: the root comes before its descendants, and each child's subtree follows in
        // child order.
        if (type.isInstance(root)) found.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return found;
    }
}
