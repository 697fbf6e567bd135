/*
 * Lists quiz questions read live from the MoviesQuizQuestion node of the Realtime Database, one
 * per row, each with a title and an image. onCreate sets up the ad, the back button and the list.
 * LoadData then builds a FirebaseRecyclerAdapter over the node and starts it listening, so rows
 * appear and change as the database does. Tapping a row opens the answer screen and passes that
 * row's database key as "CategoryId", and the answer screen filters its own list by that key. The
 * adapter keeps listening until onDestroy stops it.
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
import com.squareup.picasso.Picasso;

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.Models.TrollModel;
import dz.teacher.droodz.ViewHolder.VayanashalaViewHolder;

public class MoviesQuiz1Activity extends AppCompatActivity {
    Button btn,mShareBtn,mSaveBtn;
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    FirebaseRecyclerAdapter<TrollModel, VayanashalaViewHolder> adapter;
    FirebaseRecyclerOptions<TrollModel> options;
    String categoryId = "";
    /**
     * Reference to the question node. It is assigned in onCreate before LoadData, which builds its
     * query from it.
     */
    DatabaseReference MCC;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_quiz1);

        MobileAds.initialize(MoviesQuiz1Activity.this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back reopens the movies hub and finishes this screen.
                Intent intent = new Intent(MoviesQuiz1Activity.this, MoviesMainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        MCC = FirebaseDatabase.getInstance().getReference().child("MoviesQuizQuestion");


        recyclerView = findViewById(R.id.MovieQuiz1_recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        // A one-column grid lays the rows out as a single vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this,1));

        // Must run after MCC is assigned, because the adapter options capture the query when they
        // are built.
        LoadData(categoryId);
    }


    private void LoadData(String categoryId) {
        // Each child of MCC is mapped to a TrollModel and becomes one row, in the node's key
        // order.
        options = new FirebaseRecyclerOptions.Builder<TrollModel>()
                .setQuery(MCC, TrollModel.class)
                .build();
        adapter = new FirebaseRecyclerAdapter<TrollModel, VayanashalaViewHolder>(options) {

            @Override
            protected void onBindViewHolder(VayanashalaViewHolder holder, int position, TrollModel model) {
                holder.thrillername.setText(model.getTitle());
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);
                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {

                        Intent intent = new Intent(MoviesQuiz1Activity.this, MoviesQuizAnswerActivity.class);
                        // getRef gives the database reference of the row at the position the click
                        // listener reports. Its key, not the title, is what the answer screen
                        // matches against its menuid field.
                        intent.putExtra("CategoryId", adapter.getRef(position).getKey() );
                        startActivity(intent);

                    }
                });
            }

            @Override
            public VayanashalaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false so that RecyclerView can attach the row itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aswamedham_items,parent,false);
                return new VayanashalaViewHolder(view);
            }
        };
        // startListening attaches the database listener. Without it, no rows would ever be
        // delivered.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LoadData always runs in onCreate, so the adapter exists here. Stopping it detaches the
        // database listener once the screen is gone.
        adapter.stopListening();
    }
}
