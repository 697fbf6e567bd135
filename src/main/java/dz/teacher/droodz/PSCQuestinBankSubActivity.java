/*
 * Shows the titles of the children of "PSCQuestionBank2" whose "menuid" matches the "CategoryId"
 * extra, as a vertical list under a banner ad. onCreate reads the extra and, only when it is
 * present and non-empty, builds the query options and calls LoadData, which creates and starts the
 * adapter. onDestroy stops the adapter if it exists. Back opens ZCategoryActivity and finishes
 * this screen.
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
import dz.teacher.droodz.ViewHolder.QuestionBankViewHolder;

/**
 * The questions of one subject: the children of "PSCQuestionBank2" whose "menuid" is the "CategoryId" extra.
 */
public class PSCQuestinBankSubActivity extends AppCompatActivity {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    DatabaseReference MCC;
    RecyclerView recyclerView;
    FirebaseRecyclerAdapter<IndianSubModel, QuestionBankViewHolder> adapter;
    Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_s_c_questin_bank_sub);
        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        btn = findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ZCategoryActivity without extras and finishes, dropping this screen from
                // the back stack.
                startActivity(new Intent(PSCQuestinBankSubActivity.this, ZCategoryActivity.class));
                finish();
            }
        });

        // Parent node for every subject; the menuid filter below picks the subject, not the path.
        MCC = FirebaseDatabase.getInstance().getReference().child("PSCQuestionBank2");
        recyclerView = findViewById(R.id.recycler_qstnbanksub);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The extra is null when the intent carries none; for "s2", only children whose menuid is
        // the string "s2" are listed.
        String categoryId = getIntent().getStringExtra("CategoryId");
        // Only the children whose "menuid" is the tapped row's key; without one the list stays empty.
        if (categoryId != null && !categoryId.isEmpty())
            LoadData(new FirebaseRecyclerOptions.Builder<IndianSubModel>()
                    .setQuery(MCC.orderByChild("menuid").equalTo(categoryId), IndianSubModel.class).build());
    }

    /**
     * Creates the adapter for one subject's query and starts listening; it is reached only with a
     * non-empty category.
     */
    private void LoadData(FirebaseRecyclerOptions<IndianSubModel> options) {
        adapter = new FirebaseRecyclerAdapter<IndianSubModel, QuestionBankViewHolder>(options) {
            @Override
            protected void onBindViewHolder(QuestionBankViewHolder holder, int position, IndianSubModel model) {
                // Only the title is bound, into the thrillersub_title view of the
                // qstnbanksub_items row.
                holder.thrillersub_title.setText(model.getTitle());
            }

            @Override
            public QuestionBankViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.qstnbanksub_items, viewGroup, false);
                return new QuestionBankViewHolder(view);
            }
        };
        // Listening continues until onDestroy, so questions added under the same menuid appear
        // while the screen is open.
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
