/*
 * Top-level current-affairs screen: lists the children of the CurrentAffairs database node as a
 * live three-column grid of titles, under an ad banner. LoadData builds the FirebaseUI adapter and
 * starts it listening, and onDestroy stops it. Tapping a tile opens PSCCurentAffairsDateActivityII
 * with the tile's key as "CategoryId". The months button opens PSCCurrentAffairesDateIIIActivity
 * on top of this screen, and the back button returns to PSCMainActivity and finishes this one.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.Models.IndianSubModel;
import dz.teacher.droodz.ViewHolder.IndianSubViewHolder;

public class PSCCurrentAffairsActivity extends AppCompatActivity {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    DatabaseReference MCC;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    FirebaseRecyclerOptions<IndianSubModel> options;
    FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder> adapter;

    String categoryId = "";
    Button mbutton;
    Button DDbtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_s_c_current_affairs);
        //admod
        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //Admod

        mbutton = findViewById(R.id.backbutton);
        // Back starts PSCMainActivity anew and finishes this screen, so this screen leaves the
        // stack instead of staying below.
        mbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PSCCurrentAffairsActivity.this, PSCMainActivity.class);
                startActivity(intent);
                finish();
            }

        });

        DDbtn = findViewById(R.id.monthsbtn);
        // This screen is not finished here, so it stays on the stack beneath the screen it opens.
        DDbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PSCCurrentAffairsActivity.this, PSCCurrentAffairesDateIIIActivity.class);
                startActivity(intent);

            }

        });


        // The action bar can be absent depending on the theme, hence the null check before hiding
        // the up and home icons.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        MCC = FirebaseDatabase.getInstance().getReference().child("CurrentAffairs");
        recyclerView = findViewById(R.id.PSCCURntafrsdate_recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        // Tiles are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        LoadData(categoryId);


    }


    private void LoadData(String categoryId) {
        // The query is the whole node, so every child becomes one tile, in key order, and the grid
        // updates as children change.
        options = new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC, IndianSubModel.class).build();
        adapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {
            @Override
            protected void onBindViewHolder(IndianSubViewHolder holder, int position, IndianSubModel model) {

                holder.thrillername.setText(model.getTitle());

                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {
                        Intent SecondCatIntent = new Intent(PSCCurrentAffairsActivity.this, PSCCurentAffairsDateActivityII.class);
                        // The tapped child's key, not its title, is what the next screen receives
                        // as "CategoryId".
                        SecondCatIntent.putExtra("CategoryId", adapter.getRef(position).getKey());
                        startActivity(SecondCatIntent);

                    }
                });
            }

            @Override
            public IndianSubViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sublayout_items, viewGroup, false);
                return new IndianSubViewHolder(view);
            }

        };
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is set in onCreate, so it is non-null here; stopping it detaches its database
        // listener when the screen goes away.
        adapter.stopListening();
    }
}
