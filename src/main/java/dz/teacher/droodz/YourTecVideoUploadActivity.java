/*
 * Collects a video URL, a title and an image URL from text fields and pushes them as a new child
 * of "YourVideoTechandhack", the node that YourTecVideoActivity lists. The Post handler builds a
 * map, writes it under a fresh push key and reacts to the asynchronous result. On failure it shows
 * the error in a toast; on success it shows a confirmation, opens the list screen and finishes
 * this one.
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

public class YourTecVideoUploadActivity extends AppCompatActivity {
    //////////Button//////////
    private Button btn,save;
    //////////EditText//////////
    private EditText titleID,videoID,desciD,imgurl,ContactID;
    /////////Database/////////
    private DatabaseReference reference;
    private FirebaseDatabase rootNode;
    //////////Admob//////////
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_tec_video_upload);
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
                // Goes to YourVideoActivity rather than to the upload's own list, and finish()
                // drops this form from the back stack.
                Intent intent = new Intent(YourTecVideoUploadActivity.this, YourVideoActivity.class);
                startActivity(intent);
                finish();
            }
        });
        //////////EditText//////////
        save=findViewById(R.id.postBtn);
        videoID=findViewById(R.id.video_id);
        titleID=findViewById(R.id.VTitle_id);
        imgurl=findViewById(R.id.IMGURL);

        //////////Post Button Pushes The Video Entry To Firebase//////////
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys "url", "title" and "image" must stay in step with the list screen,
                // which reads title and image through IndianSubModel and searches by ordering on
                // "title".
                HashMap<String,String> map = new HashMap<>();
                map.put("url",videoID.getText().toString());
                map.put("title",titleID.getText().toString());
                map.put("image",imgurl.getText().toString());

                // push() makes a new time-ordered key on every tap, so tapping Post twice before
                // the first write finishes stores two entries, and the list shows the newest
                // first.
                FirebaseDatabase.getInstance().getReference().child("YourVideoTechandhack").push().setValue(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Runs after either outcome; what the user sees is handled by the failure
                        // and success listeners below.
                        Log.i("jfbvkj", "onComplete: ");
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.i("jfbvkj", "onFailure: "+e.toString());
                        Toast.makeText(YourTecVideoUploadActivity.this, "Upload failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.i("jfbvkj", "onSuccess: ");
                        StyleableToast.makeText(YourTecVideoUploadActivity.this, "Uploded... Please wait for a while", R.style.QuizRight).show();

                        // Opens a new list screen and finishes this form, so Back from the list
                        // does not return to the filled-in form.
                        Intent intent = new Intent(YourTecVideoUploadActivity.this, YourTecVideoActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }
}
