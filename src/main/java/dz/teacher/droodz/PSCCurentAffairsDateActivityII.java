/*
 * Shows a filtered list of titles and images from one database node, chosen by the node field,
 * under a banner ad. The "CategoryId" extra keeps the children whose "menuid" equals it. LoadData
 * builds and starts the adapter from those options, and onDestroy stops it. Subclasses set node
 * and backTo in their constructors, which run before onCreate, so they reuse all of this with
 * another node and another back target.
 */
package dz.teacher.droodz;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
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

import dz.teacher.droodz.Models.IndianSubModel;
import dz.teacher.droodz.ViewHolder.CurrentAffairsViewHolder;

/**
 * The children of "CurrentAffairsII" whose "menuid" is the "CategoryId" extra: title and image.
 * PSCCurentAffairsMonthsII lists another node the same way.
 */
public class PSCCurentAffairsDateActivityII extends AppCompatActivity {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    DatabaseReference MCC;
    RecyclerView recyclerView;
    FirebaseRecyclerAdapter<IndianSubModel, CurrentAffairsViewHolder> adapter;
    Button btn;
    /**
     * Read once in onCreate to build the reference, so a subclass must set it in its constructor;
     * a change after onCreate would not affect the list.
     */
    String node = "CurrentAffairsII";
    /**
     * Read when the back button is tapped, so the screen opened is whatever backTo holds at that
     * moment.
     */
    Class<?> backTo = PSCCurrentAffairsActivity.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_s_c_curent_affairs_date_i_i);
        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PSCCurentAffairsDateActivityII.this, backTo));
                finish();
            }
        });

        MCC = FirebaseDatabase.getInstance().getReference().child(node);
        recyclerView = findViewById(R.id.recycler_crntaffrsdate);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // For example, with CategoryId "m1" only children whose menuid is the string "m1" are
        // listed; a numeric menuid does not equal a string in the query.
        String categoryId = getIntent().getStringExtra("CategoryId");
        // Only the children whose "menuid" is the tapped row's key; without one the list stays empty.
        if (categoryId != null && !categoryId.isEmpty())
            LoadData(new FirebaseRecyclerOptions.Builder<IndianSubModel>()
                    .setQuery(MCC.orderByChild("menuid").equalTo(categoryId), IndianSubModel.class).build());
    }

    /**
     * Builds the adapter from the given options and starts listening; onCreate calls it at most
     * once, and only with a non-empty category.
     */
    private void LoadData(FirebaseRecyclerOptions<IndianSubModel> options) {
        adapter = new FirebaseRecyclerAdapter<IndianSubModel, CurrentAffairsViewHolder>(options) {
            @Override
            protected void onBindViewHolder(CurrentAffairsViewHolder holder, int position, IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);
            }

            @Override
            public CurrentAffairsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sublayout_items, viewGroup, false);
                return new CurrentAffairsViewHolder(view);
            }
        };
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
