/*
 * Collects a video URL, a title and an image URL, then writes them as a new child of the
 * "YourVideoTravel" node that the travel list screen displays. On success it shows a toast, opens
 * the list screen and finishes. On failure it shows the error message and stays on the form so the
 * user can retry.
 */
package dz.teacher.droodz;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.muddzdev.styleabletoast.StyleableToast;

import java.util.HashMap;

public class YourTravelVideoUploadActivity extends AppCompatActivity {
    private EditText videoID, titleID, ContactID, desciD, imgurl;
    private Button save,btn;
    private FirebaseDatabase rootNode;
    private DatabaseReference reference;
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_travel_video_upload);
        // Starts YourVideoActivity and finishes, so pressing back from there does not reopen this
        // form.
        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {

            Intent intent = new Intent(YourTravelVideoUploadActivity.this, YourVideoActivity.class);
            startActivity(intent);
            finish();

        }
        });

        // The ads SDK is initialized before the banner request is loaded.
        MobileAds.initialize(this, APP_ID );
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        save = findViewById(R.id.postBtn);
        videoID = findViewById(R.id.video_id);
        titleID = findViewById(R.id.VTitle_id);
        imgurl = findViewById(R.id.IMGURL);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "title" and "image" are the property names the list screen reads through
                // IndianSubModel's getTitle and getImage. Empty fields are still written, as empty
                // strings.
                HashMap<String, String> map = new HashMap<>();
                map.put("url", videoID.getText().toString());
                map.put("title", titleID.getText().toString());
                map.put("image", imgurl.getText().toString());
                // push() creates a new child with a unique time-ordered key, so every tap adds a
                // separate entry, never overwriting one, and the list shows it first.
                FirebaseDatabase.getInstance()
                        .getReference()
                        .child("YourVideoTravel")
                        .push()
                        .setValue(map)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // Runs after both success and failure, so it only logs.
                                Log.i("jfbvkj", "onComplete: ");
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.i("jfbvkj", "onFailure: " + e.toString());
                                // Shows the exception message and leaves the form filled in for
                                // another attempt.
                                Toast.makeText(YourTravelVideoUploadActivity.this, "Upload failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        })
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Log.i("jfbvkj", "onSuccess: ");
                                StyleableToast.makeText(YourTravelVideoUploadActivity.this, "Uploded... Please wait for a while", R.style.QuizRight).show();

                                // Opens a fresh list screen rather than returning to an earlier
                                // one, then finishes so back does not show the form again.
                                Intent intent = new Intent(YourTravelVideoUploadActivity.this, YourTravelVideoActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });

            }

        });
    }


}
