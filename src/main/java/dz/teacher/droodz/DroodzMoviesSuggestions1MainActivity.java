/*
 * Shows every child of the "MoviesSuggestion" database node as a one-column list of titles and
 * images, with a banner ad above. onCreate sets up the ad, the back button and a FirebaseUI
 * adapter. The adapter stays subscribed to the node from creation until onDestroy, so rows appear,
 * change or vanish as the database does. A tap passes the tapped child's key to the poster screen,
 * which uses it to filter the movies it lists.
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
import dz.teacher.droodz.Models.IndianSubModel;
import dz.teacher.droodz.ViewHolder.IndianSubViewHolder;

/**
 * Lists the suggestion lists under "MoviesSuggestion". Tapping one opens
 * DroodzMoviesSuggestions2PosterActivity with its key as "CategoryId".
 */
public class DroodzMoviesSuggestions1MainActivity extends AppCompatActivity {
    /**
     * Application id passed to MobileAds.initialize before the banner request is built.
     */
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    Button btn;
    /**
     * Reference to the whole "MoviesSuggestion" node, used directly as the adapter's query, so
     * every child becomes a row in key order.
     */
    DatabaseReference MCC;
    RecyclerView recyclerView;
    FirebaseRecyclerOptions<IndianSubModel> options;
    FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_droodz_movies_suggestions1_main);

        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() drops this screen from the back stack, so it is not left underneath the
                // movies menu.
                Intent intent = new Intent(DroodzMoviesSuggestions1MainActivity.this, MoviesMainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        MCC = FirebaseDatabase.getInstance().getReference().child("MoviesSuggestion");
        recyclerView = findViewById(R.id.recycler_MoviesSuggestion);
        // A grid with a single column lays the rows out like a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        options = new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC, IndianSubModel.class).build();
        adapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {
            @Override
            protected void onBindViewHolder(IndianSubViewHolder holder, int position, IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);
                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {
                        Intent intent = new Intent(DroodzMoviesSuggestions1MainActivity.this, DroodzMoviesSuggestions2PosterActivity.class);
                        // The child's key becomes the poster screen's "CategoryId" filter; getRef
                        // looks the key up in the adapter's current snapshot when the tap happens.
                        // For example, position 1 gives the key of the second suggestion list.
                        intent.putExtra("CategoryId", adapter.getRef(position).getKey());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public IndianSubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.telegram_items, parent, false);
                return new IndianSubViewHolder(view);
            }
        };
        // Listening starts here and stops only in onDestroy, so updates keep arriving while the
        // screen is in the background.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the database listener; adapter is always non-null here because onCreate builds
        // it unconditionally.
        adapter.stopListening();
    }
}
