/*
 * Robolectric tests for the movie and computer screens. Each test writes fixture entries into the
 * database through put, opens a screen, reads what its lists show through texts, and clicks rows.
 * follow then checks the screen each click started, including its CategoryId, and opens it with
 * that same intent. The last test checks that every list screen and web screen stops following the
 * database once it is destroyed. In the stored titles, "_b" is expected to appear on screen as a
 * line break.
 */
package dz.teacher.droodz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dz.teacher.droodz.ViewHolder.MoviesVideoDetailViewHolder;

@RunWith(RobolectricTestRunner.class)
public class MoviesComputerTest extends ScreenTest {

    @Test
    public void moviesHubShowsCoverAndOpensItsScreens() throws Exception {
        // Puts a 7-by-5 PNG under the firebase.storage.root directory; the hub is expected to show
        // it as the cover.
        File cover = new File(System.getProperty("firebase.storage.root"), "storage-bucket.example/PSCCover.jpg");
        cover.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity hub = open(MoviesMainActivity.class, null);
        // A cover 7 pixels wide proves the hub loaded the file written above.
        assertEquals(7, coverWidth(hub));

        cover.delete();
        hub = open(MoviesMainActivity.class, null);
        // With the file gone, the hub must show some other image, not the 7-pixel one.
        assertNotEquals(7, coverWidth(hub));

        int[] cards = {R.id.moviesCrd_id, R.id.Trailer_id, R.id.MovieReviewCard_id, R.id.MovieVideos_id};
        Class<?>[] screens = {DroodzMoviesSuggestions1MainActivity.class, DroodzMoviesTrailer2PosterActivtiy.class,
                MovieReviewTopicActivity.class, MoviesQuiz1Activity.class};
        // cards and screens are parallel arrays; each click is checked against the intent it
        // started.
        for (int i = 0; i < cards.length; i++) {
            hub.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        hub.findViewById(R.id.backbutton).performClick();
        assertEquals(EnterPageActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        // Back must also finish the hub, not just open the entry page.
        assertTrue(hub.isFinishing());
    }

    @Test
    public void suggestionsLeadToMatchingMoviesTrailerAndTelegramLinks() throws Exception {
        put("MoviesSuggestion/s1", "title", "Top_bpicks");
        put("MoviesDetailVideo/m1", "CYid", "s1", "title", "Film_bOne", "dir", "Dir_bA", "rating", "8.1",
                "actor", "Ann", "syn", "A plot", "duration", "2h", "link", "Telegram", "url", "https://example.org/m1");
        put("MoviesDetailVideo/m2", "CYid", "s2", "title", "Other", "url", "https://example.org/m2");
        put("MoviesDetailVideo2telegram/t1", "ayid", "m1", "title", "Part 1");
        put("MoviesDetailVideo2telegram/t2", "ayid", "m2", "title", "Part 2");

        Activity suggestions = open(DroodzMoviesSuggestions1MainActivity.class, null);
        RecyclerView lists = list(suggestions, R.id.recycler_MoviesSuggestion);
        // The stored title "Top_bpicks" is expected to be shown as "Top\npicks".
        assertEquals("[Top\npicks]", texts(lists).toString());
        lists.getChildAt(0).performClick();

        Activity posters = follow(suggestions, DroodzMoviesSuggestions2PosterActivity.class, "s1");
        RecyclerView movies = list(posters, R.id.recycler_MoviesPoster);
        // Only m1 has CYid s1, so the poster list for s1 holds one row, and m2 (s2) is left out.
        assertEquals(1, movies.getAdapter().getItemCount());
        MoviesVideoDetailViewHolder row = (MoviesVideoDetailViewHolder) movies.findViewHolderForAdapterPosition(0);
        // Every detail field of m1 has to land in its own view; the duration "2h" is expected in
        // generview.
        assertEquals("Film\nOne|Dir\nA|8.1|Ann|A plot|2h|Telegram", row.vTitle.getText() + "|" + row.directorView.getText()
                + "|" + row.ratingView.getText() + "|" + row.staringView.getText() + "|" + row.synview.getText()
                + "|" + row.generview.getText() + "|" + row.telegramView.getText());

        row.itemView.performClick();
        // The row tap, like the telegram tap below, is read back through follow in click order,
        // because each call takes the next started intent.
        assertEquals("https://example.org/m1", loadedUrl(follow(posters, MoviesTrailerWebActivity.class, "m1")));

        row.telegramView.performClick();
        Activity telegram = follow(posters, MoviesTelegramActivity.class, "m1");
        assertEquals("[Part 1]", texts(list(telegram, R.id.recycler_telegram)).toString());
        // Opened with no CategoryId, the telegram screen is expected to leave its list without an
        // adapter.
        assertEquals(null, list(open(MoviesTelegramActivity.class, null), R.id.recycler_telegram).getAdapter());
    }

    @Test
    public void trailerPostersOpenTheirPageAndReviewsList() throws Exception {
        put("MoviesDetailVideo/m1", "title", "First", "url", "https://example.org/m1");
        put("MoviesDetailVideo/m2", "title", "Second", "url", "https://example.org/m2");
        put("MovieReview/r1", "title", "Great_bfilm", "desc", "Worth it");

        Activity trailers = open(DroodzMoviesTrailer2PosterActivtiy.class, null);
        RecyclerView posters = list(trailers, R.id.recycler_MoviesTrailer);
        // This list has no filter, so both movies show, m1 before m2.
        assertEquals("[First, Second]", texts(posters).toString());
        // Position 1 is m2, so the page it opens must load m2's url.
        posters.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://example.org/m2", loadedUrl(follow(trailers, MoviesTrailerWebActivity.class, "m2")));

        Activity reviews = open(MovieReviewTopicActivity.class, null);
        // Each review row shows both its title and its desc.
        assertEquals("[Great\nfilm, Worth it]", texts(list(reviews, R.id.recycler_MovieReview)).toString());
    }

    @Test
    public void quizQuestionShowsOnlyItsAnswers() throws Exception {
        put("MoviesQuizQuestion/q1", "title", "Who directed it?");
        put("MoviesQuizQuestion/q2", "title", "When was it made?");
        put("MoviesQuizAnswer/a1", "menuid", "q1", "title", "Dir A", "desc", "He did");
        put("MoviesQuizAnswer/a2", "menuid", "q2", "title", "1999", "desc", "That year");

        Activity quiz = open(MoviesQuiz1Activity.class, null);
        RecyclerView questions = list(quiz, R.id.MovieQuiz1_recyclerView);
        assertEquals("[Who directed it?, When was it made?]", texts(questions).toString());
        questions.getChildAt(0).performClick();

        Activity answers = follow(quiz, MoviesQuizAnswerActivity.class, "q1");
        // Only answers whose menuid is q1 are shown, so a2 (menuid q2) is absent.
        assertEquals("[Dir A, He did]", texts(list(answers, R.id.recycler_MoviesQuizAnswer2)).toString());
        assertEquals(null, list(open(MoviesQuizAnswerActivity.class, null), R.id.recycler_MoviesQuizAnswer2).getAdapter());
    }

    @Test
    public void computerTopicsSuggestAndLeadToTheirVideos() throws Exception {
        put("ComputerTopic/t1", "title", "Networks");
        put("ComputerTopic/t2", "title", "Internet");
        put("ComputerTopic/t3", "title", "Graphics");
        put("ComputerSub/c1", "menuid", "t1", "title", "Routers", "url", "https://example.org/routers");
        put("ComputerSub/c2", "menuid", "t2", "title", "Browsers", "url", "https://example.org/browsers");

        Activity topics = open(computerTopicActivity.class, null);
        RecyclerView grid = list(topics, R.id.recycler_Indiansub);
        assertEquals("[Networks, Internet, Graphics]", texts(grid).toString());
        ViewGroup bar = topics.findViewById(R.id.searchBar);
        EditText field = (EditText) bar.getChildAt(0);
        field.requestFocus();
        field.setText("NET");
        // The suggestions match case-insensitively: "NET" is found in Networks and in Internet but
        // not in Graphics.
        assertEquals("[Networks, Internet]", texts(bar).toString());
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        field.setText("Internet");
        // Two searches in a row; only the last one's exact-title match, Internet, may be listed.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("[Internet]", texts(list(topics, R.id.recycler_Indiansub)).toString());
        grid.getChildAt(0).performClick();
        // The only row is Internet, so its click must send key t2.
        assertEquals("t2", shadowOf(topics).getNextStartedActivity().getStringExtra("CategoryId"));
        // Dropping the adapter first means the rows seen next can only come from clearing the
        // text, which must bring the full topic list back.
        grid.setAdapter(null);
        field.setText("");
        idle();

        list(topics, R.id.recycler_Indiansub).getChildAt(0).performClick();
        // Networks, key t1, is again first, so tapping row 0 opens the sub-list for t1.
        Activity items = follow(topics, computerSubActivity.class, "t1");
        RecyclerView sub = list(items, R.id.recycler_compSub);
        assertEquals("[Routers]", texts(sub).toString());
        sub.getChildAt(0).performClick();
        assertEquals("https://example.org/routers", loadedUrl(follow(items, ComputerVideoWebActivity.class, "c1")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void screensLetGoOfTheDatabaseWhenDestroyed() throws Exception {
        put("MoviesSuggestion/s1", "title", "Top");
        put("MoviesDetailVideo/m1", "CYid", "s1", "title", "One", "url", "https://example.org/m1");
        put("MoviesDetailVideo2telegram/t1", "ayid", "m1", "title", "Part 1");
        put("MovieReview/r1", "title", "Great", "desc", "Worth it");
        put("MoviesQuizQuestion/q1", "title", "Who?");
        put("MoviesQuizAnswer/a1", "menuid", "q1", "title", "A", "desc", "B");
        put("ComputerTopic/t1", "title", "Networks");
        put("ComputerSub/c1", "menuid", "t1", "title", "Routers", "url", "https://example.org/c1");
        Object[][] screens = {
                {DroodzMoviesSuggestions1MainActivity.class, null, R.id.recycler_MoviesSuggestion},
                {DroodzMoviesSuggestions2PosterActivity.class, "s1", R.id.recycler_MoviesPoster},
                {DroodzMoviesTrailer2PosterActivtiy.class, null, R.id.recycler_MoviesTrailer},
                {MoviesTelegramActivity.class, "m1", R.id.recycler_telegram},
                {MovieReviewTopicActivity.class, null, R.id.recycler_MovieReview},
                {MoviesQuiz1Activity.class, null, R.id.MovieQuiz1_recyclerView},
                {MoviesQuizAnswerActivity.class, "q1", R.id.recycler_MoviesQuizAnswer2},
                {computerTopicActivity.class, null, R.id.recycler_Indiansub},
                {computerSubActivity.class, "t1", R.id.recycler_compSub},
                {MoviesTrailerWebActivity.class, "m1", "MoviesDetailVideo/m1/url"},
                {ComputerVideoWebActivity.class, "c1", "ComputerSub/c1/url"}};
        for (Object[] screen : screens) {
            // screen[1] is null for screens opened with no key, so the extra is put with a null
            // value.
            Intent intent = new Intent().putExtra("CategoryId", (String) screen[1]);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) screen[0], intent).setup();
            idle();
            String name = ((Class<?>) screen[0]).getName();
            if (screen[2] instanceof Integer) {
                RecyclerView.Adapter<?> adapter = ((RecyclerView) controller.get().findViewById((Integer) screen[2])).getAdapter();
                // One fixture child per list screen, so a live adapter reports exactly one item.
                assertEquals(name, 1, adapter.getItemCount());
                controller.destroy();
                // After destroy, the same adapter object must report no items, showing it stopped
                // listening.
                assertEquals(name, 0, adapter.getItemCount());
                // Also builds and destroys each screen with no intent extras; that cycle must
                // complete without an exception.
                Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().destroy();
            } else {
                String shown = loadedUrl(controller.get());
                controller.destroy();
                // Changes the url after destroy. If the listener were still attached, the WebView
                // would load the edited address.
                FirebaseDatabase.getInstance().getReference().child((String) screen[2]).setValue("https://example.org/edited");
                idle();
                assertEquals(name, "https://example.org/" + screen[1], shown);
                assertEquals(name, shown, loadedUrl(controller.get()));
            }
        }
    }

    /**
     * Arguments alternate key and value: put("MovieReview/r1", "title", "Great", "desc", "Worth
     * it") stores {title=Great, desc=Worth it} at that path, replacing whatever was there. An odd
     * count of strings throws when the last key has no value.
     */
    private static void put(String path, String... keysAndValues) {
        Map<String, Object> value = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) value.put(keysAndValues[i], keysAndValues[i + 1]);
        FirebaseDatabase.getInstance().getReference().child(path).setValue(value);
        // Waits for the write to be delivered, so screens opened afterwards already see the data.
        idle();
    }

    /** Checks that `from` started `screen` with CategoryId `id`, and opens it with that intent. */
    private static Activity follow(Activity from, Class<? extends Activity> screen, String id) {
        // Removes the intent from the started queue, so follow calls must run in the same order as
        // the clicks.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("CategoryId"));
        return open(screen, next);
    }

    private static RecyclerView list(Activity activity, int id) {
        return laidOut(activity.findViewById(id));
    }

    /** The non-empty texts shown under a view, in order, leaving out text fields. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // EditText is left out so that a typed query such as "NET" never shows up among the listed
        // texts. Unlike Launcher.printTexts, this walk does not check visibility.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    private static int coverWidth(Activity hub) {
        // The cover must be a BitmapDrawable in both checks; any other drawable would make this
        // cast throw.
        return ((BitmapDrawable) ((ImageView) hub.findViewById(R.id.BottomImage1)).getDrawable()).getBitmap().getWidth();
    }
}
