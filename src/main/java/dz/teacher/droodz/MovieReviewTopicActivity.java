/*
 * Shows each child of the "MovieReview" node as a one-column list of title, description and image,
 * with a banner ad above. Rows are TrollModel values bound into GKViewHolder using the
 * vayanashala_items layout. The adapter listens from onCreate until onDestroy, so database edits
 * show up while the screen is open.
 */
package dz.teacher.droodz;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import dz.teacher.droodz.Models.TrollModel;
import dz.teacher.droodz.ViewHolder.GKViewHolder;

/**
 * Lists the reviews under "MovieReview": title, text and image. Rows have no tap action.
 */
public class MovieReviewTopicActivity extends AppCompatActivity {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    Button btn;
    /**
     * The whole node in key order; no filter and no intent extra are used.
     */
    DatabaseReference MCC;
    RecyclerView recyclerView;
    FirebaseRecyclerOptions<TrollModel> options;
    FirebaseRecyclerAdapter<TrollModel, GKViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_review_topic);

        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the movies menu and finishes this screen, so back from the menu does not
                // return to the reviews.
                Intent intent = new Intent(MovieReviewTopicActivity.this, MoviesMainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        MCC = FirebaseDatabase.getInstance().getReference().child("MovieReview");
        recyclerView = findViewById(R.id.recycler_MovieReview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        options = new FirebaseRecyclerOptions.Builder<TrollModel>().setQuery(MCC, TrollModel.class).build();
        adapter = new FirebaseRecyclerAdapter<TrollModel, GKViewHolder>(options) {
            @Override
            protected void onBindViewHolder(GKViewHolder holder, int position, TrollModel model) {
                // Every bind overwrites all three views, so a recycled row never keeps another
                // review's text.
                holder.thrillername.setText(model.getTitle());
                holder.thrillerDesc.setText(model.getDesc());
                // Picasso replaces any earlier request aimed at the same ImageView, so fast
                // scrolling does not leave a stale image in a reused row.
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);
            }

            @Override
            public GKViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vayanashala_items, parent, false);
                return new GKViewHolder(view);
            }
        };
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the listener started in onCreate; the adapter is always built there.
        adapter.stopListening();
    }
}
