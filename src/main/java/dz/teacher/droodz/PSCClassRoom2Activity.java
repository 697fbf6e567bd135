/*
 * Shows each child of "PSCClassRoom" as a vertical list of titles and images under a banner ad.
 * onCreate builds query options for the whole node and hands them to LoadData, which creates and
 * starts the adapter; onDestroy stops it. Rows have no click action. The back button returns to
 * PSCMainActivity and finishes this screen.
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
import dz.teacher.droodz.ViewHolder.ClassRoomViewHolder;

/**
 * List of the "PSCClassRoom" notes: title and image.
 */
public class PSCClassRoom2Activity extends AppCompatActivity {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    DatabaseReference MCC;
    RecyclerView recyclerView;
    FirebaseRecyclerAdapter<IndianSubModel, ClassRoomViewHolder> adapter;
    Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_s_c_class_room2);
        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PSCClassRoom2Activity.this, PSCMainActivity.class));
                finish();
            }
        });

        // The whole node in key order; no filter extra is read from the intent.
        MCC = FirebaseDatabase.getInstance().getReference().child("PSCClassRoom");
        recyclerView = findViewById(R.id.recycler_classroom);
        // LinearLayoutManager defaults to vertical, one row per note.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LoadData(new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC, IndianSubModel.class).build());
    }

    /**
     * Takes prebuilt options, so the adapter code does not depend on the query; here it is always
     * the unfiltered node.
     */
    private void LoadData(FirebaseRecyclerOptions<IndianSubModel> options) {
        adapter = new FirebaseRecyclerAdapter<IndianSubModel, ClassRoomViewHolder>(options) {
            @Override
            protected void onBindViewHolder(ClassRoomViewHolder holder, int position, IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());
                // The title is set at once, while Picasso fills the image asynchronously.
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);
            }

            @Override
            public ClassRoomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.classroom_items, viewGroup, false);
                return new ClassRoomViewHolder(view);
            }
        };
        // Listens until onDestroy, so notes added while the screen is open appear without a
        // reload.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is always set here, since onCreate calls LoadData unconditionally.
        adapter.stopListening();
    }
}
