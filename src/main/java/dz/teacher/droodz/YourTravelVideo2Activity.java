/*
 * Plays one travel video entry in a WebView. The database key passed as the "CategoryId" extra
 * selects a child of "YourVideoTravel", and a value listener loads that child's "url" into the
 * page each time the entry's data arrives or changes. isWebLink limits loaded addresses to http
 * and https, and onDestroy detaches the listener from the same path.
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

public class YourTravelVideo2Activity extends AppCompatActivity {
    DatabaseReference MCC;
    ValueEventListener listener;
    private WebView webView;
    private TextView url;
    TextView mDetailTv, mDateTv,mTitleTv,mSaveBtn;
    ImageView mImageIv,mShareBtn;
    Button btn;
    //////////Admob//////////
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";

    private static final int WRITE_EXTERNAL_STORAGE_CODE = 1;
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_travel_video2);

        //////////Admob//////////
        MobileAds.initialize(this,APP_ID);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //////////Back Button//////////
        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YourTravelVideo2Activity.this, YourVideoActivity.class);
                startActivity(intent);
                finish();
            }
        });

        webView = findViewById(R.id.WebViewId);
        // Pages that run scripts or use DOM storage need these two settings to work inside the
        // WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDomStorageEnabled(true);
        String index= getIntent().getStringExtra("CategoryId");

        MCC = FirebaseDatabase.getInstance().getReference().child("YourVideoTravel");

        // This is a persistent listener, not a single read: if the stored url changes while the
        // screen is open, the page reloads with the new link. An entry with no "url" child leaves
        // the page blank.
        listener = MCC.child(index).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.child("url").exists()) {
                    String link = snapshot.child("url").getValue().toString();
                    if (isWebLink(link)) {
                        webView.loadUrl(link);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });



    }

    private static boolean isWebLink(String link) {
        String scheme = Uri.parse(link.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reads the same extra again to rebuild the child reference used at registration, because
        // removeEventListener only detaches a listener from the path it was added to.
        MCC.child(getIntent().getStringExtra("CategoryId")).removeEventListener(listener);
    }
}
