/*
 * Lets a user post a new video entry by writing the three bound text fields as "url", "title" and
 * "image" strings under a fresh push key in "YourVideowonder", the node YourNewsVideoActivity
 * lists. On success it shows a toast, opens the list again and finishes. On failure it shows the
 * error and stays on the form so the user can send again.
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

public class YourNewsVideoUploadActivity extends AppCompatActivity {

    private Button save,btn;
    private EditText videoID, titleID,imgurl,desciD,ContactID;
    private DatabaseReference reference;
    private FirebaseDatabase rootNode;
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_news_video_upload);


        MobileAds.initialize(YourNewsVideoUploadActivity.this, APP_ID);
        AdView mAdview = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);

        save=findViewById(R.id.postBtn);
        videoID=findViewById(R.id.video_id);
        titleID=findViewById(R.id.VTitle_id);
        imgurl=findViewById(R.id.IMGURL);


        btn=findViewById(R.id.backbutton);
        // Returns to YourVideoActivity and finishes this form, dropping any typed text.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1=new Intent(YourNewsVideoUploadActivity.this,YourVideoActivity.class);
                startActivity(intent1);
                finish();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Text is stored exactly as typed with no checks, so an empty field is saved as an
                // empty string. The keys must match the "title" and "image" properties the list
                // reads through IndianSubModel, and the "title" child its search orders by.
                HashMap<String,String> itemsMap=new HashMap<String,String>();
                itemsMap.put("url",videoID.getText().toString());
                itemsMap.put("title",titleID.getText().toString());
                itemsMap.put("image",imgurl.getText().toString());



                // push() creates a new child whose key sorts after earlier pushes, so the list's
                // reversed layout shows this entry first.
                FirebaseDatabase.getInstance().getReference().child("YourVideowonder").push().setValue(itemsMap)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            // Runs on both success and failure.
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // Only logs; the failure and success listeners below handle the
                                // outcome.
                                Log.i("jfbvkj", "onComplete: ");
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.i("jfbvkj", "onFailure: " + e.toString());
                                // The activity stays open, so the fields keep their text for
                                // another attempt.
                                Toast.makeText(YourNewsVideoUploadActivity.this, "Upload failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        })
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {

                                Log.i("jfbvkj", "onSuccess: ");
                                StyleableToast.makeText(YourNewsVideoUploadActivity.this, "Uploded... Please wait for a while", R.style.QuizRight).show();
                                // Starts the list fresh and finishes the form, so Back from the
                                // list does not return to the filled form.
                                Intent intent1=new Intent(YourNewsVideoUploadActivity.this,YourNewsVideoActivity.class);
                                startActivity(intent1);
                                finish(); //close Activity
                            }
                        });
            }
        });
    }

}
