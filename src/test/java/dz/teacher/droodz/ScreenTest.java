package dz.teacher.droodz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.robolectric.Robolectric;

/** What the screen tests share: an empty database before each test, and ways to open and read screens. */
public abstract class ScreenTest {

    @Before
    public void emptyDatabaseAndStartPicasso() {
        // Android creates the manifest's providers at start; Robolectric only on demand. PicassoProvider
        // gives Picasso.get() its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        FirebaseDatabase.getInstance().getReference().setValue(null);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The list, measured and laid out on a tall screen so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    static String loadedUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.WebViewId)).getLastLoadedUrl();
    }
}
