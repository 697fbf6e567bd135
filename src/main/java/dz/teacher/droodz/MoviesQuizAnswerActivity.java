/*
 * Shows the answers for one quiz question. onCreate reads the question key passed as "CategoryId".
 * Only when that key is present and non-empty does LoadData list the children of MoviesQuizAnswer
 * whose menuid equals it. Each matching child is bound as a row with a title, a description and an
 * image, and the list updates live while the adapter listens. Without the key, no query runs and
 * the list stays empty.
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

import dz.teacher.droodz.Models.TrollModel;
import dz.teacher.droodz.ViewHolder.AswamedhamAnswerViewHolder;

public class MoviesQuizAnswerActivity extends AppCompatActivity {
    Button btn,mShareBtn,mSaveBtn;
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    FirebaseRecyclerAdapter<TrollModel, AswamedhamAnswerViewHolder> adapter;
    FirebaseRecyclerOptions<TrollModel> options;
    String categoryId = "";
    DatabaseReference MCC;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_quiz_answer);

        MobileAds.initialize(MoviesQuizAnswerActivity.this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to the movies hub rather than to the question list, and finishes this
                // screen.
                Intent intent = new Intent(MoviesQuizAnswerActivity.this, MoviesMainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        MCC = FirebaseDatabase.getInstance().getReference().child("MoviesQuizAnswer");


        recyclerView = findViewById(R.id.recycler_MoviesQuizAnswer2);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this,1));


        // getStringExtra returns null when the extra is missing, which is why the next check tests
        // for null before isEmpty.
        if (getIntent() != null)
            categoryId = getIntent().getStringExtra("CategoryId");
        // Only a non-empty key starts the query. Otherwise the RecyclerView never gets an adapter
        // and shows nothing.
        if (categoryId != null && !categoryId.isEmpty())
        {
            LoadData(categoryId);
        }


    }

    private void LoadData(String categoryId) {
        options = new FirebaseRecyclerOptions.Builder<TrollModel>()
                .setQuery(MCC.orderByChild("menuid").equalTo(categoryId), TrollModel.class)
                .build();
        adapter = new FirebaseRecyclerAdapter<TrollModel, AswamedhamAnswerViewHolder>(options) {

            @Override
            protected void onBindViewHolder(AswamedhamAnswerViewHolder holder, int position, TrollModel model) {
                holder.thrillername.setText(model.getTitle());
                // Unlike the question list, each answer row also fills in a description.
                holder.thrillerDesc.setText(model.getDesc());
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);



            }

            @Override
            public AswamedhamAnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows use the vayanashala_items layout, inflated unattached so that RecyclerView
                // can add it itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vayanashala_items,parent,false);
                return new AswamedhamAnswerViewHolder(view);
            }
        };
        // Listening starts at once and lasts until onDestroy stops it.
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
