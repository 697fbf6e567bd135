/*
 * Shows every child of the GK database node as a live single-column list of cards, each with a
 * title, a description and an image, under an ad banner. onCreate calls LoadData, which builds and
 * starts the FirebaseUI adapter, and onDestroy stops it. The cards have no click handling.
 */
package dz.teacher.droodz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class PSCGKTopicActivity extends AppCompatActivity {

    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    DatabaseReference MCC;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    FirebaseRecyclerOptions<TrollModel> options;
    FirebaseRecyclerAdapter<TrollModel, GKViewHolder> adapter;
    Button mSaveBtn, mShareBtn, btn;
    String categoryId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pscgk_topic);
        //admod
        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //Admod

        MCC = FirebaseDatabase.getInstance().getReference().child("GK");
        recyclerView = findViewById(R.id.GK_recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        // A grid with one column lays the cards out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        LoadData(categoryId);

    }

    private void LoadData(String categoryId) {
        // Each child of the node is mapped to TrollModel, and its title, desc and image fields
        // fill one card.
        options = new FirebaseRecyclerOptions.Builder<TrollModel>().setQuery(MCC, TrollModel.class).build();
        adapter = new FirebaseRecyclerAdapter<TrollModel, GKViewHolder>(options) {
            @Override
            protected void onBindViewHolder(GKViewHolder holder, int position, TrollModel model) {

                holder.thrillername.setText(model.getTitle());
                holder.thrillerDesc.setText(model.getDesc());
                // Picasso fetches the image off the main thread and sets it when ready, so text
                // appears before the picture.
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);

            }

            @Override
            public GKViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gk_items, viewGroup, false);
                return new GKViewHolder(view);
            }

        };
        // Listening starts here and stops in onDestroy, which keeps the list in step with the node
        // for as long as the screen lives.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.stopListening();
    }
}
