/*
 * Lists the "ComputerSub" children whose "menuid" equals the "CategoryId" extra, one per row, and
 * opens ComputerVideoWebActivity with the tapped child's key. onCreate reads the extra and calls
 * LoadData only when it is non-empty. Otherwise the adapter field stays null, which is why
 * onDestroy checks it. The back button opens computerTopicActivity and finishes this screen.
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
import dz.teacher.droodz.Models.computerSubModel;
import dz.teacher.droodz.ViewHolder.computerSubViewHolder;

public class computerSubActivity extends AppCompatActivity {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    DatabaseReference MCC;
    RecyclerView recyclerView;
    Button    btn;
    FirebaseRecyclerOptions<computerSubModel> options;
    /**
     * Null until LoadData runs; its click handlers read it to turn a row position into a database
     * key.
     */
    FirebaseRecyclerAdapter<computerSubModel, computerSubViewHolder> adapter;
    RecyclerView.LayoutManager layoutManager;
    String categoryId="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_computer_sub);
        MobileAds.initialize(this, APP_ID);
        AdView mAdView= findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        btn=findViewById(R.id.backbutton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent start= new Intent(computerSubActivity.this,computerTopicActivity.class);
                startActivity(start);
                // finish removes this screen, so pressing back from computerTopicActivity does not
                // land here again.
                finish();
            }
        });

        // Rows are selected by the "menuid" field of each child under this node, not by a path
        // built from the category id.
        MCC= FirebaseDatabase.getInstance().getReference().child("ComputerSub");
        //recylerview
        recyclerView=findViewById(R.id.recycler_compSub);
        //fixed size
        recyclerView.setHasFixedSize(true);
        //layout manager
        layoutManager =new LinearLayoutManager(this);
        // Span count 1 gives a single column, one item per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,1));

        // getStringExtra returns null when the extra is absent, and the check below handles that
        // case.
        if(getIntent()!=null)
            categoryId= getIntent().getStringExtra("CategoryId");
        // With a null or empty id no query is made and the list stays blank.
        if(categoryId!=null && !categoryId.isEmpty())
        {
            LoadData(categoryId);
        }
    }

    private void LoadData(String categoryId) {
        // orderByChild with equalTo keeps only children whose menuid exactly equals the passed
        // key: with key "abc", a child whose menuid is "abc" is shown and one with "abcd" is not.
        options = new FirebaseRecyclerOptions.Builder<computerSubModel>().setQuery(MCC.orderByChild("menuid").equalTo(categoryId),computerSubModel.class).build();

        adapter=new FirebaseRecyclerAdapter<computerSubModel, computerSubViewHolder>(options) {
            @NonNull
            @Override
            public computerSubViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View binditem= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.webvideoview_items,viewGroup,false);
                return new computerSubViewHolder(binditem);
            }

            @Override
            protected void onBindViewHolder(@NonNull computerSubViewHolder holder, int position, @NonNull computerSubModel model) {
                holder.thrillersub_title.setText(model.getTitle());
                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongclick) {
                        Intent computervdo= new Intent(computerSubActivity.this, ComputerVideoWebActivity.class);
                        // Forwards the tapped ComputerSub child's own key, not the category id
                        // this screen received.
                        computervdo.putExtra("CategoryId",adapter.getRef(position).getKey());
                        startActivity(computervdo);


                    }
                });

            }
        };

        // Listening must start before the adapter can fill the list; it is stopped in onDestroy.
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
