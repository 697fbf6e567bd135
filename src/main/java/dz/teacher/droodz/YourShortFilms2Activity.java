/*
 * Shows one entry from the Firebase node "YourShortfilms", picked by the "CategoryId" intent
 * extra, by loading its "url" child into a WebView with JavaScript and DOM storage enabled. The
 * value listener registered in onCreate is removed in onDestroy with the same key read from the
 * intent. Only http or https addresses are loaded.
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

public class YourShortFilms2Activity extends AppCompatActivity {

    private WebView webView;
    private TextView url;
    private static final int WRITE_EXTERNAL_STORAGE_CODE = 1;
    Bitmap bitmap;
    Button btn;
    TextView mTitleTv,mDetailTv,mDateTv,mSaveBtn;
    ImageView mImageIv,mShareBtn;
    DatabaseReference MCC;
    ValueEventListener listener;
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_short_films2);



        MobileAds.initialize(YourShortFilms2Activity.this, APP_ID);
        AdView mAdview = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);


        btn=findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1=new Intent(YourShortFilms2Activity.this,YourVideoActivity.class);
                startActivity(intent1);
                finish();
            }
        });
        webView = findViewById(R.id.WebViewId);
        // The WebView is configured here, before the listener below can load any page into it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());

        webView.getSettings().setDomStorageEnabled(true);
        // Read again in onDestroy to build the same child path for removing the listener.
        String  categoryId = getIntent().getStringExtra("CategoryId");
        //connect firebase to defference variable
        MCC = FirebaseDatabase.getInstance().getReference().child("YourShortfilms");
        // A listener kept until destroy, so any later change to the entry reloads the page. A
        // missing entry or url leaves the WebView blank.
        listener = MCC.child(categoryId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if (snapshot.child("url").exists()) {
                    // getValue().toString() turns whatever value is stored, not only a string,
                    // into text before the scheme check.
                    String urlString = snapshot.child("url").getValue().toString();
                    String scheme = Uri.parse(urlString).getScheme();
                    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                        webView.loadUrl(urlString);
                    }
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
        // Rebuilds the same child path from the intent extra so removeEventListener detaches the
        // listener added in onCreate.
        MCC.child(getIntent().getStringExtra("CategoryId")).removeEventListener(listener);
    }
}
