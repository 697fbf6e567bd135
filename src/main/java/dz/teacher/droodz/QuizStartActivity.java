/*
 * Shows every child of one Realtime Database node as a live vertical list, each row with a title,
 * a description and an image that Picasso loads. onCreate loads an ad, wires the back button,
 * builds a query on the node held in the node field and passes it to LoadData, which creates the
 * adapter, starts it and attaches it. onDestroy stops that same adapter.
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

import dz.teacher.droodz.Models.TrollModel;
import dz.teacher.droodz.ViewHolder.GKViewHolder;

/**
 * List of the "PSCQuiz" questions, each with its answer (desc) and image. ReadingRoomTopicActivity
 * lists its own node the same way.
 */
public class QuizStartActivity extends AppCompatActivity {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    DatabaseReference MCC;
    RecyclerView recyclerView;
    FirebaseRecyclerAdapter<TrollModel, GKViewHolder> adapter;
    Button btn;
    /**
     * onCreate reads this once, so a subclass that lists another node must set it in its
     * constructor, as ReadingRoomTopicActivity does, before onCreate runs.
     */
    String node = "PSCQuiz";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_start);
        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back starts PSCMainActivity afresh and finishes this screen, so the screen does
                // not stay on the back stack.
                startActivity(new Intent(QuizStartActivity.this, PSCMainActivity.class));
                finish();
            }
        });

        MCC = FirebaseDatabase.getInstance().getReference().child(node);
        recyclerView = findViewById(R.id.recycler_quiz);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The query has no ordering, filter or limit, so every child of the node becomes one
        // TrollModel row.
        LoadData(new FirebaseRecyclerOptions.Builder<TrollModel>().setQuery(MCC, TrollModel.class).build());
    }

    private void LoadData(FirebaseRecyclerOptions<TrollModel> options) {
        adapter = new FirebaseRecyclerAdapter<TrollModel, GKViewHolder>(options) {
            @Override
            protected void onBindViewHolder(GKViewHolder holder, int position, TrollModel model) {
                holder.thrillername.setText(model.getTitle());
                holder.thrillerDesc.setText(model.getDesc());
                // Picasso fetches the image off the main thread and sets it on the row's ImageView
                // once it arrives, so the text can show before the picture.
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);
            }

            @Override
            public GKViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gk_items, viewGroup, false);
                return new GKViewHolder(view);
            }
        };
        // The adapter receives no data, and the list stays empty, until startListening is called;
        // this call is paired with stopListening in onDestroy.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the database listener that LoadData started, so the destroyed screen no longer
        // gets updates; adapter is always set by then, because onCreate calls LoadData.
        adapter.stopListening();
    }
}
