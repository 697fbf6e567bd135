/*
 * Shows one database entry's "url" in a WebView and reloads it whenever that value changes. The
 * entry is Node/CategoryId, both read from the starting intent, with defaultNode used when there
 * is no "Node" extra. The listener is added on that exact child in onCreate and removed from the
 * same child in onDestroy. Subclasses change defaultNode, layout or backTo in their constructors,
 * before onCreate reads them.
 */
package dz.teacher.droodz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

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

/**
 * Loads the "url" of one entry, Node/CategoryId, into a WebView. The opening list names its node in
 * the "Node" extra; "YourVideoAll" when none is named (YourNewsVideo2Activity: "YourVideowonder",
 * ComputerVideoWebActivity: "ComputerSub").
 */
public class YourVideoVideoActivity extends AppCompatActivity {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    private WebView webView;
    Button btn;
    DatabaseReference MCC;
    ValueEventListener listener;
    /**
     * Used only when the intent has no "Node" extra; YourNewsVideo2Activity sets it to
     * "YourVideowonder".
     */
    String defaultNode = "YourVideoAll";
    int layout = R.layout.activity_your_video_video;
    /**
     * The screen that back opens; the back button starts it and finishes this one.
     */
    Class<?> backTo = YourVideoActivity.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);

        MobileAds.initialize(this, APP_ID);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(YourVideoVideoActivity.this, backTo);
                startActivity(intent);
                finish();
            }
        });
        webView = findViewById(R.id.WebViewId);
        // JavaScript and DOM storage are switched on for the pages loaded here; the
        // WebChromeClient handles browser-side events such as page titles and dialogs.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDomStorageEnabled(true);

        String Category_ID = getIntent().getStringExtra("CategoryId");
        String node = getIntent().getStringExtra("Node");
        // With a "Node" extra of "YourVideoFun" the entry is read from YourVideoFun; with no
        // extra, the base class reads YourVideoAll.
        MCC = FirebaseDatabase.getInstance().getReference().child(node == null ? defaultNode : node);

        // A persistent listener rather than a one-time read: editing the url in the database later
        // reloads the page. The returned listener is kept so that onDestroy can remove it.
        listener = MCC.child(Category_ID).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // An entry with no url child leaves the WebView as it was.
                if (snapshot.child("url").exists()) {
                    webView.loadUrl(snapshot.child("url").getValue().toString());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener has to be removed from the same child path it was added on, so the key is
        // read again from the same intent.
        MCC.child(getIntent().getStringExtra("CategoryId")).removeEventListener(listener);
    }
}
