/*
 * Shows the travel video entries stored under the "YourVideoTravel" database node as a live list
 * with the newest first, beside a row of category links that each start another video screen.
 * onCreate wires the links and the ad banner, builds the main adapter through LoadData, then
 * starts a one-time title read through loadSuggest. Typing filters the loaded titles into
 * suggestions. Confirming a search swaps in a second adapter that matches titles exactly, and
 * closing the search puts the main adapter back. Tapping any row opens YourTravelVideo2Activity
 * with that entry's key, and the adapters stop listening in onDestroy.
 */
package dz.teacher.droodz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.squareup.picasso.Picasso;

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.Models.IndianSubModel;
import dz.teacher.droodz.ViewHolder.IndianSubViewHolder;

import java.util.ArrayList;
import java.util.List;

public class YourTravelVideoActivity extends AppCompatActivity {

    Button mbutton;
    /**
     * Set in onCreate to the "YourVideoTravel" node; the main list, every search query and the
     * suggestion read all start from it.
     */
    DatabaseReference MCC;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;

    /**
     * Shared by LoadData and startSearch, each of which rebuilds it just before creating its
     * adapter, so it holds whichever query was built last.
     */
    FirebaseRecyclerOptions<IndianSubModel> options;
    /**
     * Main adapter over the whole node; it is the one restored when the search bar closes.
     */
    FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder> adapter;

    String categoryId = "";

    public Button uploadbtn;

    public Dialog mDialog;
    public Button mDialogyes, mDialogno;

    /**
     * Adapter for the latest confirmed search, null until the first search; startSearch stops the
     * previous one before replacing it.
     */
    FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder> SearchAdapter;
    MaterialSearchBar materialSearchBar;
    /**
     * Filled by loadSuggest's single read with the title of each child in node order; duplicate
     * titles are kept.
     */
    List<String> suggestList = new ArrayList<>();

    /**
     * Category links; each starts its own activity without finishing this one, so this screen
     * stays on the back stack beneath it.
     */
    TextView newsbtn , travalbtn,sortsbtn,tecbtn,funbtn ,foodbtn ,filmbtn,webBtn, ShortBtn, Allbtn;
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_travel_video);

        Allbtn = findViewById(R.id.Allvideos_ID);
        Allbtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(YourTravelVideoActivity.this, YourVideoActivity.class);
                startActivity(intent);

            }
        });

        ShortBtn = findViewById(R.id.short_ID);
        ShortBtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(YourTravelVideoActivity.this, YourShortFilmsActivity.class);
                startActivity(intent);

            }
        });

        webBtn = findViewById(R.id.webvideo_ID);
        webBtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(YourTravelVideoActivity.this, YourWebSeriesActivity.class);
                startActivity(intent);

            }
        });

        filmbtn = findViewById(R.id.film_ID);
        filmbtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(YourTravelVideoActivity.this, YourFilmReviewActivity.class);
                startActivity(intent);

            }
        });

        funbtn = findViewById(R.id.fun_ID);
        funbtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(YourTravelVideoActivity.this, YourFunVideoActivity.class);
                startActivity(intent);

            }
        });

        foodbtn = findViewById(R.id.food_ID);
        foodbtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(YourTravelVideoActivity.this, YourFoodVideoActivity.class);
                startActivity(intent);

            }
        });

        tecbtn = findViewById(R.id.tech_ID);
        tecbtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(YourTravelVideoActivity.this, YourTecVideoActivity.class);
                startActivity(intent);

            }
        });

        sortsbtn = findViewById(R.id.sports_ID);
        sortsbtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(YourTravelVideoActivity.this, YoursportsVideoActivity.class);
                startActivity(intent);

            }
        });

        travalbtn = findViewById(R.id.travel_ID);
        travalbtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(YourTravelVideoActivity.this, YourTravelVideoActivity.class);
                startActivity(intent);

            }
        });

        newsbtn = findViewById(R.id.news_ID);
        newsbtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(YourTravelVideoActivity.this, YourNewsVideoActivity.class);
                startActivity(intent);

            }
        });

        // The ads SDK is initialized before the banner's first request is built and loaded.
        MobileAds.initialize(this, APP_ID );
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Unlike the category links, this button finishes the screen after starting
        // YourVideoActivity, so pressing back from there does not return to this instance.
        mbutton = findViewById(R.id.backbutton);
        mbutton.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {

            Intent intent = new Intent(YourTravelVideoActivity.this, YourVideoActivity.class);
            startActivity(intent);
            finish();

        }
         });

        // After a successful write, the upload screen starts a new copy of this activity and
        // finishes itself.
        uploadbtn = findViewById(R.id.updtn);
        uploadbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(YourTravelVideoActivity.this, YourTravelVideoUploadActivity.class);
                startActivity(intent);

            }
        });


        // The upload screen pushes new posts to this same node, so they show up in the live list.
        MCC = FirebaseDatabase.getInstance().getReference().child("YourVideoTravel");

        recyclerView = findViewById(R.id.recycler_YourTravelID);

        // Newest entries first
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Reverse layout draws the last adapter position at the top; the adapter follows the
        // node's key order, and push keys grow with creation time, so the most recently pushed
        // entry appears first.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        //Load data
        LoadData(categoryId);


        //Search
        materialSearchBar = findViewById(R.id.searchBar);
        materialSearchBar.setHint("Enter Subject");
        loadSuggest(); //Function to load Suggest from Firebase
        // loadSuggest returns before its read completes, so suggestList may still be empty here;
        // titles are appended to the same list object when the data arrives.
        materialSearchBar.setLastSuggestions(suggestList);
        materialSearchBar.setCardViewElevation(10);
        materialSearchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //When user type their text, we will change suggest list
                List<String> suggest = new ArrayList<>();
                for (String search : suggestList) //loop in suggest list
                {
                    // Case-insensitive substring match: typing "par" keeps "Paris Trip" and "Sea
                    // Paradise". An empty query keeps every title, because any string contains "".
                    if (search.toLowerCase().contains(materialSearchBar.getText().toLowerCase()))
                        suggest.add(search);
                }
                materialSearchBar.setLastSuggestions(suggest);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        materialSearchBar.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {
            @Override
            public void onSearchStateChanged(boolean enabled) {
                //When Search Bar is close
                //Restore original adapter
                if (!enabled)

                    recyclerView.setAdapter(adapter);
            }

            @Override
            public void onSearchConfirmed(CharSequence text) {
                //When search finish
                //Show result of search adapter
                startSearch(text);
            }

            @Override
            public void onButtonClicked(int buttonCode) {

            }
        });
    }

    /**
     * Attaches a new SearchAdapter over the entries whose title equals the search text, after
     * stopping the previous one. The adapter field keeps the full list for when search closes.
     */
    private void startSearch(CharSequence text) {
        // Stopping the old search adapter first leaves at most one search query listening.
        if (SearchAdapter != null) SearchAdapter.stopListening();
        // equalTo matches the whole title exactly and by case: "paris" finds a title "paris" but
        // not "Paris" or "paris trip", unlike the substring filter used for suggestions.
        options = new FirebaseRecyclerOptions.Builder<IndianSubModel>()
                .setQuery(MCC.orderByChild("title").equalTo(text.toString()),IndianSubModel.class)
                .build();

        SearchAdapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull IndianSubViewHolder holder, int position, @NonNull IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());
                // Picasso fetches the image URL in the background and sets it into the row's
                // ImageView once it loads.
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);

                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick)
                    {

                        Intent PoliticsList = new Intent(YourTravelVideoActivity.this, YourTravelVideo2Activity.class);
                        // Reads the field SearchAdapter when the item is clicked, not when it is bound.
                        // The key is the push key of that entry, sent under the extra name
                        // "CategoryId".
                        PoliticsList.putExtra("CategoryId",SearchAdapter.getRef(position).getKey());
                        startActivity(PoliticsList);

                    }
                });
            }

            @NonNull
            @Override
            public IndianSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false because the RecyclerView attaches the row view itself.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.computer_topic_items,parent,false);
                return new IndianSubViewHolder(itemView);

            }
        };
        // The adapter is attached right after it starts listening, so the list shows no rows until
        // the query's first result arrives.
        SearchAdapter.startListening();
        recyclerView.setAdapter(SearchAdapter);
    }

    private void loadSuggest() {
        // A single read of the whole node, so titles posted later are not suggested until
        // loadSuggest runs again in a new instance.
        MCC.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot postSnapShot:snapshot.getChildren())
                {
                    IndianSubModel item = postSnapShot.getValue(IndianSubModel.class);
                    suggestList.add(item.getTitle());    // Add title to suggest list
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }


    /**
     * Builds the main adapter over every child of the node, starts it and attaches it to the list.
     */
    private void LoadData(String categoryId) {
        options = new FirebaseRecyclerOptions.Builder<IndianSubModel>()
                .setQuery(MCC,IndianSubModel.class)
                .build();

        adapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull IndianSubViewHolder holder, int position, @NonNull IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);

                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick)
                    {

                        Intent PoliticsList = new Intent(YourTravelVideoActivity.this, YourTravelVideo2Activity.class);
                        // getRef(position) gives the database reference of the tapped row, and its
                        // key is the push key of that entry, sent under "CategoryId".
                        PoliticsList.putExtra("CategoryId",adapter.getRef(position).getKey());
                        startActivity(PoliticsList);

                    }
                });
            }

            @NonNull
            @Override
            public IndianSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.computer_topic_items,parent,false);
                return new IndianSubViewHolder(itemView);

            }
        };
        // Listening starts in onCreate and stops only in onDestroy, so the list keeps updating for
        // the activity's whole life, including while another screen covers it.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is non-null here because onCreate always calls LoadData, while SearchAdapter
        // exists only after a confirmed search.
        adapter.stopListening();
        if (SearchAdapter != null) SearchAdapter.stopListening();
    }
}
