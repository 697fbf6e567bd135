/*
 * Shows the web page stored in the "url" field of one child of the "YourVideoTechandhack" node,
 * with the child chosen by the "CategoryId" intent extra. onCreate loads a banner ad, wires the
 * back button and configures the WebView. It then attaches a live listener, so each change to that
 * url reloads the page. onDestroy detaches the listener using the same path, rebuilt from the
 * intent.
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

public class YourTecVideo2Activity extends AppCompatActivity {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    TextView mTitleTv, mDetailTv, mDateTv, mSaveBtn;
    ImageView mImageIv, mShareBtn;
    Button btn;
    Bitmap bitmap;
    private TextView url;
    private WebView webView;
    /**
     * Request code constant. No request in the code shown passes it.
     */
    private static final int WRITE_EXTERNAL_STORAGE_CODE = 1;

    DatabaseReference MCC;
    /**
     * Kept in a field so onDestroy can remove this exact listener instance.
     */
    ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_tec_video2);

        MobileAds.initialize(this, APP_ID);

        final AdView adView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new
                                       View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {
                                               Intent intent = new Intent(YourTecVideo2Activity.this, YourVideoActivity.class);
                                               startActivity(intent);
                                               finish();
                                           }
                                       });
        webView = findViewById(R.id.WebViewId);
        // Scripts and DOM storage are switched on for pages that need them to run. The chrome
        // client gives the WebView browser-level callbacks beyond plain page loading.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDomStorageEnabled(true);

        // Push key of the entry chosen on the list screen. It is the key under which that entry
        // was written.
        String Category_ID = getIntent().getStringExtra("CategoryId");
        MCC = FirebaseDatabase.getInstance().getReference().child("YourVideoTechandhack");



        // addValueEventListener fires once with the current data and again on every change under
        // this child, until it is removed.
        listener = MCC.child(Category_ID).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // If the child has no "url", nothing is loaded and the WebView keeps whatever it
                // showed before.
                if (snapshot.child("url").exists()) {
                    String WebPage = snapshot.child("url").getValue().toString();
                    webView.loadUrl(WebPage);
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
        // Removal works only on the same location the listener was added to, so the path is
        // rebuilt from the same intent extra used in onCreate.
        MCC.child(getIntent().getStringExtra("CategoryId")).removeEventListener(listener);
    }
}
