/*
 * Builds the movies hub screen. It shows a banner ad, fills the bottom image with a cover picture
 * fetched from Firebase Storage, and turns four cards into buttons that each open another screen.
 * All the wiring happens once in onCreate. The cards keep no state, and each click only starts its
 * target activity on top of this one, while the back button replaces this screen with the entry
 * page. The image download runs asynchronously, so the rest of the layout is usable before the
 * picture arrives.
 */
package dz.teacher.droodz;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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

public class MoviesMainActivity extends AppCompatActivity {

    private Toolbar mainToolbar;
    private FloatingActionButton addPostBtn;
    private BottomNavigationView mainbottomNav;

    private FirebaseFirestore firebaseFirestore;
    private long backPressedTime;
    private Toast backToast;
    Button btn;
    TextView smsCountText;
    int  pendingSMSCount=10;
    CardView qustcard,vidcard,qstnpprcrd, psctrollcard,noteCard,crntaffrsCardPSC,personCard,textCard;
    ImageButton stich,spoken,audbnk,vidbank,film,mehndi,language,qstbnk,androiddevelop,text;
    Button policy;
    private ImageView mImageView;
    private ImageView BottomImage;
    private static final String TAG = EnterPageActivity.class.getSimpleName();
    /**
     * Application id passed to MobileAds.initialize before the banner's request is built.
     */
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    public Dialog mDialog;
    public Button mDialogno,mDialogyes;

    FirebaseDatabase database;
    FirebaseStorage mStorageRef;
    private DatabaseReference mDatabase;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_main);

        // The ad SDK is set up before the request is built and loaded. The banner fills in
        // whenever the request completes, without holding up onCreate.
        MobileAds.initialize(MoviesMainActivity.this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Back starts the entry page, and finish() removes this screen from the back stack, so
        // pressing back there does not land here again.
        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoviesMainActivity.this, EnterPageActivity.class);
                startActivity(intent);
                finish();
            }
        });




        BottomImage=findViewById(R.id.BottomImage1);
        FirebaseStorage storage = FirebaseStorage.getInstance();
        // Building the reference downloads nothing. The transfer starts only at getFile below.
        StorageReference pathReference = storage.getReferenceFromUrl("gs://storage-bucket.example").child("PSCCover.jpg");


        try {
            // The download goes to a new temp file, deleted once the download ends. If that file
            // cannot be created, no download starts and the image view keeps whatever the layout
            // gives it.
            final File localFile = File.createTempFile("images", "jpg");
            // getFile writes the object into localFile in the background, and the listeners run on
            // the main thread, so BottomImage can be updated directly inside onSuccess.
            pathReference.getFile(localFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                    // decodeFile returns null if the bytes do not form a decodable image, and
                    // setImageBitmap(null) then leaves the view empty. The file is deleted only
                    // after this step, because the bitmap is read from it.
                    Bitmap bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                    BottomImage.setImageBitmap(bitmap);
                    localFile.delete();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    // A failed transfer still discards the temp file, so failed attempts leave no
                    // file behind.
                    localFile.delete();
                }
            });
        } catch (IOException e ) {}



        // Each card below is looked up by id and given a listener that only starts the next
        // screen. Unlike the back button, these do not call finish(), so leaving the opened screen
        // with the system back key returns here.
        qustcard =  findViewById(R.id.moviesCrd_id);
        qustcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoviesMainActivity.this, DroodzMoviesSuggestions1MainActivity.class);
                startActivity(intent);

            }
        });



        // The trailer card opens the trailer poster list.
        vidcard =  findViewById(R.id.Trailer_id);
        vidcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoviesMainActivity.this, DroodzMoviesTrailer2PosterActivtiy.class);
                startActivity(intent);

            }
        });


        // The review card opens the review topic list.
        qstnpprcrd =  findViewById(R.id.MovieReviewCard_id);
        qstnpprcrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoviesMainActivity.this, MovieReviewTopicActivity.class);
                startActivity(intent);

            }
        });


        // This card opens the quiz question list, MoviesQuiz1Activity, which in turn leads to the
        // answer screen.
        crntaffrsCardPSC =  findViewById(R.id.MovieVideos_id);
        crntaffrsCardPSC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoviesMainActivity.this, MoviesQuiz1Activity.class);
                startActivity(intent);

            }
        });




    }
}
