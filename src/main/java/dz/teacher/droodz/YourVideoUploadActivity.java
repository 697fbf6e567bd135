/*
 * A form that saves one new video entry in the database. A press on save builds a map of the three
 * fields and pushes it under "YourVideoAll". On success the app shows a toast, opens
 * YourVideoActivity and finishes this screen. On failure the form stays open, with the error
 * shown.
 */
package dz.teacher.droodz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;
import com.muddzdev.styleabletoast.StyleableToast;

import java.util.HashMap;

/**
 * Form that pushes one entry with url, title and image under "YourVideoAll", the node
 * YourVideoActivity lists.
 */
public class YourVideoUploadActivity extends AppCompatActivity {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    private Button btn, save;
    private EditText videoID, titleID, imgurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_video_upload);

        MobileAds.initialize(this, APP_ID);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YourVideoUploadActivity.this, YourVideoActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // The three EditTexts are looked up once here and read only when save is pressed, so
        // whatever is typed last is what gets sent.
        save = findViewById(R.id.postBtn);
        videoID = findViewById(R.id.video_id);
        titleID = findViewById(R.id.VTitle_id);
        imgurl = findViewById(R.id.IMGURL);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys are the child names the rest of the app reads; YourVideoVideoActivity,
                // for example, loads the "url" child of an entry. Fields are sent as typed, and an
                // empty field is stored as an empty string.
                HashMap<String, String> map = new HashMap<>();
                map.put("url", videoID.getText().toString());
                map.put("title", titleID.getText().toString());
                map.put("image", imgurl.getText().toString());
                // push() creates a new unique child key on each call, so every press adds a
                // separate entry and never overwrites an existing one; pressing twice stores two
                // entries.
                FirebaseDatabase.getInstance().getReference().child("YourVideoAll").push().setValue(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        StyleableToast.makeText(YourVideoUploadActivity.this, "Uploded... Please wait for a while", R.style.QuizRight).show();
                        // Only a completed write leads back to the list, so the list is opened
                        // after the entry exists in the database.
                        Intent intent = new Intent(YourVideoUploadActivity.this, YourVideoActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The form is not cleared or finished on failure, so the typed values
                        // remain for another attempt.
                        Toast.makeText(YourVideoUploadActivity.this, "Upload failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
}
