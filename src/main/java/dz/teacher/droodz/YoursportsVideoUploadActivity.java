/*
 * Lets the user post a new sports video entry. A video link, a title and an image link typed into
 * three fields are pushed as one new child of "YourVideoSports", the node the sports list and
 * player screens read. onCreate loads a banner ad, binds the fields, and wires a back button and
 * the save button. The write is asynchronous. On success the user lands on a fresh
 * YoursportsVideoActivity and this form closes; on failure an error toast is shown and the form
 * stays open.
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

public class YoursportsVideoUploadActivity extends AppCompatActivity {

    private static final String APP_ID ="ca-app-pub-0000000000000000~0000000000";
    private EditText titleID,videoID,desciD,ContactID,imgurl;
    private Button save,btn;
private FirebaseDatabase rootNode;
private DatabaseReference reference;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoursports_video_upload);

        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        save = findViewById(R.id.postBtn);


        videoID = findViewById(R.id.video_id);
        titleID = findViewById(R.id.VTitle_id);
        imgurl = findViewById(R.id.IMGURL);


        // Back opens YourVideoActivity and finishes the form, dropping anything typed.
        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent HomeIntent = new Intent(YoursportsVideoUploadActivity.this,YourVideoActivity.class);
                startActivity(HomeIntent);
                finish();
            }
        });


        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The keys must stay "url", "title" and "image": the player reads the "url" child,
                // and the list maps "title" and "image" onto IndianSubModel by property name. Text
                // is stored as typed, so empty fields are saved as empty strings.
                HashMap<String ,String>UserMap= new HashMap<>();
                UserMap.put("url",videoID.getText().toString());
                UserMap.put("title",titleID.getText().toString());
                UserMap.put("image",imgurl.getText().toString());

                // push() creates a new time-ordered key, so the list's reversed layout shows this
                // entry first.
                FirebaseDatabase.getInstance().getReference().child("YourVideoSports").push().setValue(UserMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Runs after success and after failure alike, so it only logs.
                        Log.i("jfbvkj", "onComplete: ");
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.i("jfbvkj", "onFailure: "+e.toString());
                        // The form is not finished, so the typed values remain for a retry.
                        Toast.makeText(YoursportsVideoUploadActivity.this, "Upload failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.i("jfbvkj", "onSuccess: ");
                        StyleableToast.makeText(YoursportsVideoUploadActivity.this, "Uploded... Please wait for a while", R.style.QuizRight).show();
                        // Starting the list and then finishing removes the form from the back
                        // stack.
                        Intent HomeIntent = new Intent(YoursportsVideoUploadActivity.this,YoursportsVideoActivity.class);
                        startActivity(HomeIntent);
                        finish();
                    }
                });
            }
        });
    }


}
