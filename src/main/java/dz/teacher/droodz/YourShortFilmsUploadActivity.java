/*
 * Form that adds one entry to the "YourShortfilms" node from three text fields, then returns to
 * the list on success. The save button builds a map with "url", "title" and "image" keys and
 * pushes it under a newly generated key. The completion, failure and success listeners log the
 * outcome. On success the form shows a toast, starts YourShortFilmsActivity and finishes this
 * screen. A failed write shows its message in a toast and leaves the form filled in, so the user
 * can save again.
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

public class YourShortFilmsUploadActivity extends AppCompatActivity {

    private Button btn;
    private Button save;
    private FirebaseDatabase rootNode;
    private DatabaseReference reference;
    private  EditText videoID,titleID,imgurl,ContactID,desciD;
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_short_films_upload);

        // Initializes the ads library before the banner requests an ad.
        MobileAds.initialize(this, APP_ID);

        final AdView adView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        btn=findViewById(R.id.backbutton);
        btn.setOnClickListener(new
                                       View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {
                                               // Leaves for YourVideoActivity and removes this form
                                               // from the back stack.
                                               Intent intent = new Intent(YourShortFilmsUploadActivity.this, YourVideoActivity.class);
                                               startActivity(intent);
                                               finish();
                                           }
                                       });

        save=findViewById(R.id.postBtn);
        videoID=findViewById(R.id.video_id);
        titleID=findViewById(R.id.VTitle_id);
        imgurl=findViewById(R.id.IMGURL);


        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Field text is stored as typed, so an empty field is saved as an empty string.
                // The key names must match what the list screen reads: it searches on "title" and
                // binds the title and image through IndianSubModel.
                HashMap<String, Object> map = new HashMap<>();
                map.put("url", videoID.getText().toString());
                map.put("title", titleID.getText().toString());
                map.put("image", imgurl.getText().toString());
                // push() generates a new, time-ordered child key, so every tap adds a separate
                // entry, even when the same title is saved twice. That key order is what lets the
                // list show the newest entry first.
                FirebaseDatabase.getInstance().getReference().child("YourShortfilms")
                        .push().setValue(map).addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // Fires for both outcomes, so this log line appears whether the
                                // write succeeded or failed.
                                Log.i("jfbvkj", "onComplete: ");
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.i("jfbvkj", "onFailure: "+e.toString());
                        Toast.makeText(YourShortFilmsUploadActivity.this, "Upload failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        Log.i("jfbvkj", "onSuccess: ");
                        StyleableToast.makeText(YourShortFilmsUploadActivity.this, "Uploded... Please wait for a while", R.style.QuizRight).show();


                        // Starts a new list screen rather than returning to an earlier one. finish
                        // then removes the form, so Back does not lead to it again.
                        Intent intent = new Intent(YourShortFilmsUploadActivity.this, YourShortFilmsActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

            }
        });



    }
}
