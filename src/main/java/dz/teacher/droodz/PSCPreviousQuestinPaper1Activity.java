/*
 * Shows the title of each child of "PSCPreviousQuestionPaper1" as a vertical list under a banner
 * ad. onCreate builds options for the whole node and passes them to LoadData, which creates and
 * starts the adapter; onDestroy stops it. Rows show only a title: no image is loaded and no click
 * action is set. Back returns to PSCMainActivity and finishes this screen.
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

import dz.teacher.droodz.Models.IndianSubModel;
import dz.teacher.droodz.ViewHolder.QuestionPaperFourthViewHolder;

/**
 * List of the "PSCPreviousQuestionPaper1" titles.
 */
public class PSCPreviousQuestinPaper1Activity extends AppCompatActivity {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    DatabaseReference MCC;
    RecyclerView recyclerView;
    FirebaseRecyclerAdapter<IndianSubModel, QuestionPaperFourthViewHolder> adapter;
    Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_s_c_previous_questin_paper1);
        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PSCPreviousQuestinPaper1Activity.this, PSCMainActivity.class));
                finish();
            }
        });

        // The whole node, unfiltered and in key order; no extra is read from the intent.
        MCC = FirebaseDatabase.getInstance().getReference().child("PSCPreviousQuestionPaper1");
        recyclerView = findViewById(R.id.recycler_qstnpaper);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Options for the full node are built here; LoadData only uses them.
        LoadData(new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC, IndianSubModel.class).build());
    }

    private void LoadData(FirebaseRecyclerOptions<IndianSubModel> options) {
        adapter = new FirebaseRecyclerAdapter<IndianSubModel, QuestionPaperFourthViewHolder>(options) {
            @Override
            protected void onBindViewHolder(QuestionPaperFourthViewHolder holder, int position, IndianSubModel model) {
                // IndianSubModel also has getImage, which other screens use, but this row binds
                // only the title.
                holder.thrillername.setText(model.getTitle());
            }

            @Override
            public QuestionPaperFourthViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.qstnpaper_items, viewGroup, false);
                return new QuestionPaperFourthViewHolder(view);
            }
        };
        // Listens from here until onDestroy, so titles added to the node appear while the screen
        // is open.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is always non-null here because onCreate runs LoadData unconditionally.
        adapter.stopListening();
    }
}
