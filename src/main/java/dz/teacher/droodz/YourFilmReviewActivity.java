/*
 * Lists the children of one Realtime Database node, newest first, each row with a title and a
 * Picasso-loaded image; tapping a row opens YourVideoVideoActivity with that child's key and this
 * node's name. onCreate does all the setup in order: content view, ad, back button, query and
 * adapter, which starts listening there and stops in onDestroy. Subclasses change only the node
 * and layout fields in their constructors; the rest of the flow is shared.
 */
package dz.teacher.droodz;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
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

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.Models.IndianSubModel;
import dz.teacher.droodz.ViewHolder.IndianSubViewHolder;

/**
 * Lists the entries of "YourVideoFilmReview", newest first; a row opens its page in YourVideoVideoActivity.
 * YourFunVideoActivity and YourWebSeriesActivity list their own nodes the same way.
 */
public class YourFilmReviewActivity extends AppCompatActivity {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    Button mbutton;
    RecyclerView recyclerView;
    DatabaseReference MCC;
    FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder> adapter;
    /**
     * Read in onCreate for both the query and the "Node" extra, so a subclass must set it in its
     * constructor; YourFunVideoActivity and YourWebSeriesActivity do.
     */
    String node = "YourVideoFilmReview";
    /**
     * Any layout placed here must hold the adView, backbutton and recycler_YourListID ids, because
     * onCreate looks them up in whichever layout is set.
     */
    int layout = R.layout.activity_your_film_review;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);

        MobileAds.initialize(this, APP_ID);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        mbutton = findViewById(R.id.backbutton);
        mbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YourFilmReviewActivity.this, YourVideoActivity.class);
                startActivity(intent);
                finish();
            }
        });

        MCC = FirebaseDatabase.getInstance().getReference().child(node);
        recyclerView = findViewById(R.id.recycler_YourListID);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // reverseLayout puts the last adapter item at the top. stackFromEnd keeps a short list
        // starting at the top edge. Children with keys k1, k2 and k3 therefore show as k3, k2, k1.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        FirebaseRecyclerOptions<IndianSubModel> options = new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC, IndianSubModel.class).build();
        adapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull IndianSubViewHolder holder, int position, @NonNull IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);
                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {
                        Intent intent = new Intent(YourFilmReviewActivity.this, YourVideoVideoActivity.class);
                        // getRef maps the clicked adapter position to its database child. That
                        // child's key, together with the node name, lets YourVideoVideoActivity
                        // read exactly that entry's url.
                        intent.putExtra("CategoryId", adapter.getRef(position).getKey());
                        // node is read when the row is tapped. It holds the subclass's value by
                        // then, because the constructor set it before onCreate.
                        intent.putExtra("Node", node);
                        startActivity(intent);
                    }
                });
            }

            @NonNull
            @Override
            public IndianSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yourvideoweb_items, parent, false);
                return new IndianSubViewHolder(view);
            }
        };
        // The adapter must be listening before rows appear; it is stopped in onDestroy.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the adapter's database listener, so the destroyed screen gets no more updates.
        adapter.stopListening();
    }
}
