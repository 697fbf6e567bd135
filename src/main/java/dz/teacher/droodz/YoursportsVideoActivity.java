/*
 * Lists every entry of the "YourVideoSports" node in a RecyclerView through a FirebaseUI adapter
 * and lets the user search it by title. LoadData builds the full-list adapter. loadSuggest reads
 * all titles once into suggestList, which the search bar filters by substring as the user types.
 * Confirming a search has startSearch build a second adapter for an exact title match, and closing
 * the search puts the full-list adapter back. Tapping a row in either list opens
 * YoursportsVideo2Activity with that entry's push key, and onDestroy stops whichever adapters were
 * started.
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

public class YoursportsVideoActivity extends AppCompatActivity {

    /**
     * This is the root of the sports video entries. LoadData, startSearch and loadSuggest all
     * query it, so it must be assigned before LoadData and loadSuggest run in onCreate.
     */
    DatabaseReference MCC;

RecyclerView recyclerView;
RecyclerView.LayoutManager layoutManager;
    String categoryId = "";
    FirebaseRecyclerOptions<IndianSubModel> options;
    /**
     * Full-list adapter, built once in onCreate and restored when the search closes.
     */
    FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder> adapter;
    /**
     * Adapter for the latest search only; it is null until the first confirmed search.
     */
    FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder> SearchAdapter;
    /**
     * Filled asynchronously by loadSuggest with one title per entry, duplicates included; the text
     * watcher filters it on each keystroke.
     */
    List<String> suggestList = new ArrayList<>();
    private static final String APP_ID ="ca-app-pub-0000000000000000~0000000000";
Button mbutton;
    public Button uploadbtn;
    public Dialog mDialog;
    MaterialSearchBar materialSearchBar;

    /**
     * Category buttons shown as text views; each one opens its own category screen.
     */
    TextView Allbtn,ShortBtn,webBtn,filmbtn,funbtn,foodbtn,tecbtn,sortsbtn,travalbtn,newsbtn;

    public Button mDialogyes,mDialogno;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoursports_video);


        Allbtn= findViewById(R.id.Allvideos_ID);
        // The category buttons start their screens without calling finish(), so this list stays on
        // the back stack and Back returns to it.
        Allbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent HomeIntent = new Intent(YoursportsVideoActivity.this, YourVideoActivity.class);
                startActivity(HomeIntent);




            }
        });



        ShortBtn= findViewById(R.id.short_ID);
        ShortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent HomeIntent = new Intent(YoursportsVideoActivity.this, YourShortFilmsActivity.class);
                startActivity(HomeIntent);




            }
        });



        webBtn= findViewById(R.id.webvideo_ID);
        webBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent HomeIntent = new Intent(YoursportsVideoActivity.this, YourWebSeriesActivity.class);
                startActivity(HomeIntent);




            }
        });



        filmbtn= findViewById(R.id.film_ID);
        filmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent HomeIntent = new Intent(YoursportsVideoActivity.this, YourFilmReviewActivity.class);
                startActivity(HomeIntent);




            }
        });


        funbtn= findViewById(R.id.fun_ID);
        funbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent HomeIntent = new Intent(YoursportsVideoActivity.this, YourFunVideoActivity.class);
                startActivity(HomeIntent);




            }
        });



        foodbtn= findViewById(R.id.food_ID);
        foodbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent HomeIntent = new Intent(YoursportsVideoActivity.this, YourFoodVideoActivity.class);
                startActivity(HomeIntent);




            }
        });


        tecbtn= findViewById(R.id.tech_ID);
        tecbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent HomeIntent = new Intent(YoursportsVideoActivity.this, YourTecVideoActivity.class);
                startActivity(HomeIntent);




            }
        });



        sortsbtn= findViewById(R.id.sports_ID);
        sortsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the current screen's own class, so a tap stacks a second copy of this
                // list on top of the first.
                Intent HomeIntent = new Intent(YoursportsVideoActivity.this, YoursportsVideoActivity.class);
                startActivity(HomeIntent);




            }
        });


        travalbtn= findViewById(R.id.travel_ID);
        travalbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent HomeIntent = new Intent(YoursportsVideoActivity.this, YourTravelVideoActivity.class);
                startActivity(HomeIntent);




            }
        });

        newsbtn= findViewById(R.id.news_ID);
        newsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent HomeIntent = new Intent(YoursportsVideoActivity.this, YourNewsVideoActivity.class);
                startActivity(HomeIntent);




            }
        });





        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mbutton = findViewById(R.id.backbutton);
        mbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the category buttons, this back button finishes the screen after opening
                // YourVideoActivity.
                Intent HomeIntent = new Intent(YoursportsVideoActivity.this,YourVideoActivity.class);
                startActivity(HomeIntent);
                finish();
            }
        });
        uploadbtn = findViewById(R.id.updtn);
        uploadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a successful upload, the upload form starts a fresh
                // YoursportsVideoActivity and finishes itself, while this instance stays below it.
                Intent HomeIntent = new Intent(YoursportsVideoActivity.this,YoursportsVideoUploadActivity.class);
                startActivity(HomeIntent);


            }      });


        MCC = FirebaseDatabase.getInstance().getReference().child("YourVideoSports");
        // recyclerView must be found before LoadData runs, because LoadData attaches the adapter
        // to it.
        recyclerView = findViewById(R.id.recycler_YourSportsID);


        // A plain reference query returns children in key order, and push keys sort by creation
        // time. Reversing the layout therefore shows the newest upload at the top, and
        // stackFromEnd keeps the rows anchored to the top edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        LoadData(categoryId);



        //search

        materialSearchBar = findViewById(R.id.searchBar);
        materialSearchBar.setHint("Enter Subject");
        // loadSuggest returns before the data arrives. suggestList is filled later in its
        // callback, so suggestions can be empty right after the screen opens.
        loadSuggest();
        materialSearchBar.setLastSuggestions(suggestList);
        materialSearchBar.setCardViewElevation(10);
        // Of the three TextWatcher callbacks, only onTextChanged does any work.
        materialSearchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Builds a new list on each change. A title matches when it contains the typed
                // text, ignoring case, so "foot" matches "Football Final". Empty text matches
                // every title because contains("") is true.
                List<String> suggest = new ArrayList<>();

                for(String search : suggestList){
                    // The text is read from the search bar itself rather than from charSequence.
                    if(search.toLowerCase().contains(materialSearchBar.getText().toLowerCase()))
                        suggest.add(search);
                }
                materialSearchBar.setLastSuggestions(suggest);


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        materialSearchBar.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {
            @Override
            public void onSearchStateChanged(boolean enabled) {
                // Closing the search reattaches the adapter field, the whole node's list;
                // startSearch keeps its results in SearchAdapter.
                if(!enabled)
                    recyclerView.setAdapter(adapter);
            }

            @Override
            public void onSearchConfirmed(CharSequence text) {
                // Runs only when the user confirms the search, not on each keystroke.
                startSearch(text);

            }

            @Override
            public void onButtonClicked(int buttonCode) {

            }
        });



        // finish search
    }
    /**
     * Builds and attaches a new SearchAdapter over the "YourVideoSports" entries whose title equals
     * the search text, stopping the previous one.
     */
    private void startSearch(CharSequence text) {
        // Stopping the previous search adapter ends its database listener before the field is
        // overwritten; after the reassignment it could no longer be reached to stop it.
        if (SearchAdapter != null) SearchAdapter.stopListening();
        // equalTo matches the whole title exactly and is case-sensitive, so a search for
        // "football" does not find "Football Final".
        options = new FirebaseRecyclerOptions.Builder<IndianSubModel>()
                .setQuery(MCC.orderByChild("title").equalTo(text.toString()), IndianSubModel.class).build();

        SearchAdapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull IndianSubViewHolder holder, final int position, @NonNull final IndianSubModel model) {

                holder.thrillername.setText(model.getTitle());
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);

                // The row's push key is looked up at click time with getRef(position) and passed
                // as "CategoryId", the key YoursportsVideo2Activity reads to find the entry.
                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, final int position, boolean isLongClick) {

                        Intent WebIntent = new Intent(YoursportsVideoActivity.this,YoursportsVideo2Activity.class);
                        WebIntent.putExtra("CategoryId",SearchAdapter.getRef(position).getKey());
                        startActivity(WebIntent);
                    }
                });
            }

            @NonNull
            @Override
            public IndianSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Passing false takes layout params from the parent without adding the view; the
                // RecyclerView adds the view itself.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.computer_topic_items, parent, false);

                return new IndianSubViewHolder(view);
            }
        };
        // The adapter fetches rows only after startListening runs; onDestroy stops it.
        SearchAdapter.startListening();
        recyclerView.setAdapter(SearchAdapter);
    }

    private void loadSuggest() {
        MCC.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each child is mapped to IndianSubModel by property name, so its "title" value
                // becomes the suggestion.
                for(DataSnapshot postSnapshot : snapshot.getChildren()){
                    IndianSubModel item = postSnapshot.getValue(IndianSubModel.class);
                    suggestList.add(item.getTitle());
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }


    private void LoadData(String data) {

        // No ordering or filter is applied, so the query covers every child of the node.
        options = new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC,IndianSubModel.class).build();
        adapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull IndianSubViewHolder holder, final int position, @NonNull final IndianSubModel model) {

                holder.thrillername.setText(model.getTitle());
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);

                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, final int position, boolean isLongClick) {

                        Intent WebIntent = new Intent(YoursportsVideoActivity.this, YoursportsVideo2Activity.class);
                        // Uses the full-list adapter's ref, which matches the list this row was
                        // bound from.
                        WebIntent.putExtra("CategoryId", adapter.getRef(position).getKey());
                        startActivity(WebIntent);
                    }
                });
            }

            @NonNull
            @Override
            public IndianSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.computer_topic_items, parent, false);

                return new IndianSubViewHolder(view);
            }
        };
        adapter.startListening();
        // This is the adapter that the search close handler puts back.
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LoadData always sets adapter in onCreate, so it needs no null check; SearchAdapter
        // exists only after a search.
        adapter.stopListening();
        if (SearchAdapter != null) SearchAdapter.stopListening();
    }
}
