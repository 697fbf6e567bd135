/*
 * Plays one movie's trailer page in a WebView. The "CategoryId" extra names a child of
 * MoviesDetailVideo, and a value listener on that child loads its url field into the web view.
 * Because the listener stays registered, a later change to the url reloads the page while the
 * screen is open. onDestroy removes the same listener from the same child.
 */
package dz.teacher.droodz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class MoviesTrailerWebActivity extends AppCompatActivity {
    Button btn;
    private WebView webView;
    private TextView url;
    DatabaseReference MCC;
    ValueEventListener listener;
    private static final int WRITE_EXTERNAL_STORAGE_CODE = 1;
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    TextView mTitleTv,mDetailTv,mDateTv,mSaveBtn;
    ImageView mImageIv,mShareBtn;
    Bitmap bitmap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_trailer_web);

        MobileAds.initialize(MoviesTrailerWebActivity.this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns to the second suggestions screen and finishes this one.
                Intent intent = new Intent(MoviesTrailerWebActivity.this, DroodzMoviesSuggestions2PosterActivity.class);
                startActivity(intent);
                finish();
            }
        });


        webView = findViewById(R.id.WebViewId);
        // Script and DOM storage support are switched on before any URL is loaded, so they already
        // apply to the first page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDomStorageEnabled(true);


        String categoryId =  getIntent().getStringExtra("CategoryId");
        MCC = FirebaseDatabase.getInstance().getReference().child("MoviesDetailVideo");
        // The listener fires once with the current data, then again after every change under this
        // child.
        listener = MCC.child(categoryId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // A child without a url entry is ignored, so the web view stays blank.
                if (snapshot.child("url").exists()) {
                    // toString turns the stored value, whatever its type, into the address string.
                    String videourl = snapshot.child("url").getValue().toString();
                    webView.loadUrl(videourl);


                }

            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same child is looked up again from the intent extra, so removeEventListener targets
        // the reference the listener was added to. This stops reloads once the screen is gone.
        MCC.child(getIntent().getStringExtra("CategoryId")).removeEventListener(listener);
    }
}
