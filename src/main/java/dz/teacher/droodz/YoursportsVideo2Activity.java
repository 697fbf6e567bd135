/*
 * Shows one uploaded sports video page in a WebView. The entry's push key arrives as the
 * "CategoryId" intent extra. onCreate attaches a value listener to that child of "YourVideoSports"
 * and loads its "url" value when isWebUrl accepts it. onDestroy detaches the same listener by
 * rebuilding the child path from the intent, so both methods rely on the extra staying the same
 * for the activity's whole life. A back button opens YourVideoActivity and closes this screen.
 */
package dz.teacher.droodz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class YoursportsVideo2Activity extends AppCompatActivity {
    private static final int WRITE_EXTERNAL_STORAGE_CODE = 1;

Button btn;
    private WebView webView;

    private static final String APP_ID ="ca-app-pub-0000000000000000~0000000000";
    DatabaseReference MCC;
    ValueEventListener listener;
    TextView mDateTv,mDetailTv,mTitleTv,mSaveBtn;
    ImageView mImageIv,mShareBtn;
    Bitmap bitmap;
private TextView  url;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoursports_video2);


        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent HomeIntent = new Intent(YoursportsVideo2Activity.this,YourVideoActivity.class);
                startActivity(HomeIntent);
                finish();
            }
        });



        webView = findViewById(R.id.WebViewId);
        // WebView leaves JavaScript and DOM storage off by default, so pages that need scripts or
        // localStorage would not run without these two settings.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDomStorageEnabled(true);


        // This is the push key of the entry chosen on the list screen, which passes
        // adapter.getRef(position).getKey().
        String categoryId = getIntent().getStringExtra("CategoryId");

        MCC = FirebaseDatabase.getInstance().getReference().child("YourVideoSports");
            // This listener stays attached until destroy, so a later change to the entry's url
            // loads the new page again.
            listener = MCC.child(categoryId).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // An entry without a "url" child leaves the WebView unchanged.
                    if (snapshot.child("url").exists()) {
                        // Surrounding spaces are trimmed before the scheme check.
                        String videourl = snapshot.child("url").getValue().toString().trim();

                        if (isWebUrl(videourl)) {
                            webView.loadUrl(videourl);
                        }


                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });

    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MCC.child(getIntent().getStringExtra("CategoryId")).removeEventListener(listener);
    }
}
