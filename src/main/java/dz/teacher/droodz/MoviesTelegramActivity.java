/*
 * Lists the entries of the MoviesDetailVideo2telegram node that belong to one item, selected by
 * matching the "CategoryId" extra against each entry's ayid field. Each row shows a title and an
 * image, and the list updates live while the adapter listens. This screen shows no ad, and its
 * back button returns to the first movie-suggestions screen. When the extra is missing or empty,
 * no query runs and the list stays empty.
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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import dz.teacher.droodz.Models.IndianSubModel;
import dz.teacher.droodz.ViewHolder.CurrentAffairsViewHolder;

public class MoviesTelegramActivity extends AppCompatActivity {
    Button btn;
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    FirebaseRecyclerAdapter<IndianSubModel, CurrentAffairsViewHolder> adapter;
    FirebaseRecyclerOptions<IndianSubModel> options;
DatabaseReference MCC;
    String categoryId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain the backbutton and recycler_telegram ids looked up below, or
        // findViewById returns null for them.
        setContentView(R.layout.activity_p_s_c_textbook3);

        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back starts the first suggestions screen and finishes this one.
                Intent intent = new Intent(MoviesTelegramActivity.this, DroodzMoviesSuggestions1MainActivity.class);
                startActivity(intent);
                finish();
            }
        });


        MCC = FirebaseDatabase.getInstance().getReference().child("MoviesDetailVideo2telegram");


        recyclerView = findViewById(R.id.recycler_telegram);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this,1));

        // categoryId becomes null if the extra is absent, and the next check covers that case.
        if (getIntent() != null)
            categoryId = getIntent().getStringExtra("CategoryId");
        if (categoryId != null && !categoryId.isEmpty())
        {
            LoadData(categoryId);
        }
    }

    private void LoadData(String categoryId) {
        options = new FirebaseRecyclerOptions.Builder<IndianSubModel>()
                .setQuery(MCC.orderByChild("ayid").equalTo(categoryId), IndianSubModel.class)
                .build();
        adapter = new FirebaseRecyclerAdapter<IndianSubModel, CurrentAffairsViewHolder>(options) {

            @Override
            protected void onBindViewHolder(CurrentAffairsViewHolder holder, int position, IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());
                // Picasso loads the image URL asynchronously into the row's image view. A recycled
                // row gets a fresh load for its new model.
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);

            }

            @Override
            public CurrentAffairsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // telegram_items is inflated without attaching, and RecyclerView adds it itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.telegram_items,parent,false);
                return new CurrentAffairsViewHolder(view);
            }
        };
        // The adapter listens from here until onDestroy.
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
