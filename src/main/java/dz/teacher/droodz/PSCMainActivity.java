/*
 * Hub screen for the PSC section, set up entirely in onCreate. It holds an ad banner, a bottom
 * navigation bar, a back button, a cover image fetched from Firebase Storage, and cards that each
 * open one section screen. The bottom bar and the back button lead to other screens, and the back
 * button also finishes this one. The cards open their screens on top, so system back returns here.
 * The cover image is downloaded to a temp file and decoded into the bottom image view, and the
 * file is deleted whether the download succeeds or fails.
 */
package dz.teacher.droodz;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;

public class PSCMainActivity extends AppCompatActivity {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";

    Button btn;
    private Toolbar mainToolbar;
    ImageButton vidbank, mehndi, stich, audbnk, spoken, text, language, androiddevelop, film, qstbnk;
    private FloatingActionButton addPostBtn;
    private DatabaseReference mDatabase;
    public Button mDialogyes, mDialogno;
    public Dialog mDialog;
    private long backPressedTime;
    private Toast backToast;
    FirebaseStorage mStorageRef;
    private BottomNavigationView mainbottomNav;
    private ImageView mImageView;
    private ImageView BottomImage;
    private FirebaseFirestore firebaseFirestore;
    FirebaseDatabase database;
    CardView qustcard, vidcard, qstnpprcrd, crntaffrsCardPSC, psctrollcard, gkcard, noteCard, personCard, textCard;
    Button policy;
    TextView smsCountText;
    int pendingSMSCount = 10;
    private static final String TAG = EnterPageActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_s_c_main);
        //admod
        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //Admod
        BottomNavigationView bottomNavigationView = findViewById(R.id.botmnavigation);
        // This screen's item is marked selected before the listener is attached, so the initial
        // selection triggers no navigation.
        bottomNavigationView.setSelectedItemId(R.id.action_notification);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Returning true shows the tapped item as selected; an id not listed falls through
                // to false, and the selection does not change.
                switch (item.getItemId()) {
                    case R.id.myhome:
                        startActivity(new Intent(getApplicationContext(), EnterPageActivity.class));
                        // Zero for both animations makes the switch between bottom-bar screens
                        // instant.
                        overridePendingTransition(0, 0);
                        return true;
                    case R.id.action_notification:
                        // This item is the current screen, so nothing is started.
                        return true;
                    case R.id.action_privacy:
                        startActivity(new Intent(getApplicationContext(), ReadingRoomTopicActivity.class));
                        overridePendingTransition(0, 0);
                        return true;
                }
                return false;
            }

        });

        btn = findViewById(R.id.backbutton);
        // Back goes to EnterPageActivity and finishes this screen rather than popping the stack.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PSCMainActivity.this, EnterPageActivity.class);
                startActivity(intent);
                finish();
            }

        });
        // Download the cover image into a temp file and show it
        BottomImage = findViewById(R.id.BottomImage1);
        // getReferenceFromUrl takes the bucket's gs URL; child then appends the object name within
        // that bucket.
        StorageReference reference = FirebaseStorage.getInstance().getReferenceFromUrl("gs://demo-bucket.example")
                .child("PSCCover.jpg");
        try {
            // A new temp file is created on every onCreate and deleted once the download ends. Its
            // suffix has no dot; decoding reads the content, not the name.
            final File localFile = File.createTempFile("images", "jpg");
            // The download is asynchronous, and its listeners run later on the main thread, so the
            // image view is filled after onCreate has returned.
            reference.getFile(localFile)
                    .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(FileDownloadTask.TaskSnapshot snapshot) {
                            // decodeFile returns null if the bytes are not a decodable image, and
                            // setImageBitmap(null) then leaves the view empty.
                            Bitmap bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                            BottomImage.setImageBitmap(bitmap);
                            localFile.delete();

                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // The file is deleted on failure too, so a failed download does not leave the
                    // temp file behind.
                    localFile.delete();
                }
            });
        } catch (IOException e) {

        }


        qustcard = findViewById(R.id.questcard_id);
        // Each card opens its screen without finishing this one, so system back returns to this
        // hub.
        qustcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PSCMainActivity.this, ZCategoryActivity.class);
                startActivity(intent);
            }
        });
        vidcard = findViewById(R.id.QuizCard);
        vidcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PSCMainActivity.this, QuizStartActivity.class);
                startActivity(intent);
            }
        });
        qstnpprcrd = findViewById(R.id.PSCQstnPaperCard_id);
        qstnpprcrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PSCMainActivity.this, PSCPreviousQuestinPaper1Activity.class);
                startActivity(intent);
            }
        });
        // Opens the current-affairs list, whose months button leads on to the dated screen.
        crntaffrsCardPSC = findViewById(R.id.PSCCurntaFFRs_id);
        crntaffrsCardPSC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PSCMainActivity.this, PSCCurrentAffairsActivity.class);
                startActivity(intent);
            }
        });
        noteCard = findViewById(R.id.PSCNotesCard_id);
        noteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PSCMainActivity.this, PSCClassRoom2Activity.class);
                startActivity(intent);
            }
        });
        //GK
        gkcard= findViewById(R.id.GK_id);
        // The GK screen has no back button of its own, so leaving it with system back returns
        // here.
        gkcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(PSCMainActivity.this,PSCGKTopicActivity.class);
                startActivity(intent);
            }
        });

    }


}
