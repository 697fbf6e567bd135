package dz.teacher.droodz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Loads the page whose address is stored at ComputerSub/<CategoryId>/url into a WebView.
 */
public class ComputerVideoWebActivity extends AppCompatActivity {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    Button btn;
    WebView webView;
    DatabaseReference MCC;
    ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_computer_video_web);

        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ComputerVideoWebActivity.this, computerTopicActivity.class);
                startActivity(intent);
                finish();
            }
        });

        webView = findViewById(R.id.WebViewId);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDomStorageEnabled(true);

        String categoryId = getIntent().getStringExtra("CategoryId");
        MCC = FirebaseDatabase.getInstance().getReference().child("ComputerSub");
        listener = MCC.child(categoryId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.child("url").exists()) {
                    webView.loadUrl(snapshot.child("url").getValue().toString());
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
        MCC.child(getIntent().getStringExtra("CategoryId")).removeEventListener(listener);
    }
}
