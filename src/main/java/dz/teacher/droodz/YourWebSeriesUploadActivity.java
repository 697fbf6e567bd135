/*
 * Collects a video link, a title and an image link from three text fields and pushes them as one
 * new entry under the "YourVideoWeb" node of Firebase Realtime Database. onCreate loads a banner
 * ad, binds the fields and wires the save button. The write runs asynchronously, and its outcome
 * decides the next screen. On success the user is sent to YourWebSeriesActivity and this form
 * closes; on failure an error toast is shown and the form stays open with its text.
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

public class YourWebSeriesUploadActivity extends AppCompatActivity {
    private static final String APP_ID ="ca-app-pub-0000000000000000~0000000000";
    private EditText titleID,videoID,desciD,ContactID,imgurl;
    private Button save;
    private FirebaseDatabase rootNode;
    private DatabaseReference reference;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_web_series_upload);

        // The Mobile Ads SDK is initialized before the banner request is built and loaded.
        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        save = findViewById(R.id.postBtn);


        videoID = findViewById(R.id.video_id);
        titleID = findViewById(R.id.VTitle_id);
        imgurl = findViewById(R.id.IMGURL);




        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The map keys become the child names of the new database entry. Text is saved
                // exactly as typed, so an empty field is stored as an empty string.
                HashMap<String ,String>UserMap= new HashMap<>();
                UserMap.put("url",videoID.getText().toString());
                UserMap.put("title",titleID.getText().toString());
                UserMap.put("image",imgurl.getText().toString());

                // push() creates a new unique child key, so two saves never overwrite each other
                // even with identical text.
                FirebaseDatabase.getInstance().getReference().child("YourVideoWeb").push().setValue(UserMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // The complete listener runs after both success and failure, so it only
                        // logs; the outcome is handled by the two listeners below.
                        Log.i("jfbvkj", "onComplete: ");
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.i("jfbvkj", "onFailure: "+e.toString());
                        // The form is not finished here, so the typed values remain for another
                        // attempt.
                        Toast.makeText(YourWebSeriesUploadActivity.this, "Upload failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.i("jfbvkj", "onSuccess: ");
                        StyleableToast.makeText(YourWebSeriesUploadActivity.this, "Uploded... Please wait for a while", R.style.QuizRight).show();
                        // Calling finish() after starting the list removes the form from the back
                        // stack, so Back does not return to the saved form.
                        Intent HomeIntent = new Intent(YourWebSeriesUploadActivity.this,YourWebSeriesActivity.class);
                        startActivity(HomeIntent);
                        finish();
                    }
                });
            }
        });
    }


}
