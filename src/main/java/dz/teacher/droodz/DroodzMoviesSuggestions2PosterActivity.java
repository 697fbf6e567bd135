/*
 * Shows the movies of one suggestion list as detailed cards: title, director, rating, cast,
 * synopsis, the getDuration value, a link label, a top image and a second image. The "CategoryId"
 * extra filters "MoviesDetailVideo" on its "CYid" child; when this screen is opened from
 * DroodzMoviesSuggestions1MainActivity, that extra is the key of a "MoviesSuggestion" child.
 * onCreate sets up the ad, the back button and the list, then LoadData builds and starts the
 * filtered adapter. onDestroy stops the adapter only if it was built. From a card, the movie's own
 * key is passed on to either the trailer screen or the telegram screen.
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

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.Models.MoviesVideoDetailModel;
import dz.teacher.droodz.ViewHolder.MoviesVideoDetailViewHolder;

/**
 * Lists the movies under "MoviesDetailVideo" whose "CYid" equals the "CategoryId" extra. A row
 * opens MoviesTrailerWebActivity and its telegram label opens MoviesTelegramActivity, both with
 * the movie's key as "CategoryId".
 */
public class DroodzMoviesSuggestions2PosterActivity extends AppCompatActivity {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    Button btn;
    DatabaseReference MCC;
    RecyclerView recyclerView;
    FirebaseRecyclerOptions<MoviesVideoDetailModel> options;
    FirebaseRecyclerAdapter<MoviesVideoDetailModel, MoviesVideoDetailViewHolder> adapter;
    /**
     * Overwritten in onCreate by the extra, which may be null; the "" default is not read before
     * that.
     */
    String categoryId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_droodz_movies_suggestions2_poster);

        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the suggestion lists, which start without extras and load their whole
                // node, and finishes this screen.
                Intent intent = new Intent(DroodzMoviesSuggestions2PosterActivity.this, DroodzMoviesSuggestions1MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        MCC = FirebaseDatabase.getInstance().getReference().child("MoviesDetailVideo");
        recyclerView = findViewById(R.id.recycler_MoviesPoster);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // A missing or empty CategoryId leaves the list without an adapter.
        categoryId = getIntent().getStringExtra("CategoryId");
        if (categoryId != null && !categoryId.isEmpty()) {
            LoadData(categoryId);
        }
    }

    /**
     * Builds the adapter for one category. The query keeps only children whose "CYid" equals
     * categoryId exactly: for "abc", a movie with CYid "abc" is listed, but one with "abcd" or
     * with no CYid is not.
     */
    private void LoadData(String categoryId) {
        options = new FirebaseRecyclerOptions.Builder<MoviesVideoDetailModel>()
                .setQuery(MCC.orderByChild("CYid").equalTo(categoryId), MoviesVideoDetailModel.class)
                .build();
        adapter = new FirebaseRecyclerAdapter<MoviesVideoDetailModel, MoviesVideoDetailViewHolder>(options) {
            // holder is final so the telegram click handler below can ask it for its position at
            // click time.
            @Override
            protected void onBindViewHolder(final MoviesVideoDetailViewHolder holder, int position, MoviesVideoDetailModel model) {
                holder.vTitle.setText(model.getTitle());
                holder.directorView.setText(model.getDir());
                holder.ratingView.setText(model.getRating());
                holder.staringView.setText(model.getActor());
                holder.synview.setText(model.getSyn());
                holder.generview.setText(model.getDuration());
                holder.telegramView.setText(model.getLink());
                Picasso.get().load(model.getTpimg()).into(holder.TOpImage);
                Picasso.get().load(model.getAddimage()).into(holder.Adimage);
                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {
                        Intent intent = new Intent(DroodzMoviesSuggestions2PosterActivity.this, MoviesTrailerWebActivity.class);
                        // The position reported by the item listener selects the movie whose key
                        // goes to MoviesTrailerWebActivity.
                        intent.putExtra("CategoryId", adapter.getRef(position).getKey());
                        startActivity(intent);
                    }
                });
                holder.telegramView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DroodzMoviesSuggestions2PosterActivity.this, MoviesTelegramActivity.class);
                        // getAdapterPosition is read when the label is tapped, not at bind time,
                        // so a row that moved after binding still resolves to its current key.
                        intent.putExtra("CategoryId", adapter.getRef(holder.getAdapterPosition()).getKey());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public MoviesVideoDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movies_detail_items, parent, false);
                return new MoviesVideoDetailViewHolder(view);
            }
        };
        // Started here rather than earlier in onCreate, so it only runs once a valid category
        // exists.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No adapter was built when the screen opened without a "CategoryId".
        if (adapter != null) adapter.stopListening();
    }
}
