/*
 * Acts as the hub screen for user videos. It lists every entry under the "YourVideoAll" database
 * node, with the last child in key order shown at the top, and opens YourVideoVideoActivity for a
 * tapped entry. onCreate wires one TextView per category to its own screen, loads a banner ad, and
 * sets up the back and upload buttons. It then calls LoadData to attach a FirebaseUI adapter over
 * the node, and loadSuggest to read it once for the search bar's suggestions. Confirming a search
 * swaps in SearchAdapter, an exact-title query, and closing the bar restores adapter. Both
 * adapters listen until onDestroy stops them.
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

public class YourVideoActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    LinearLayoutManager mLayoutManager;

    /**
     * Each of these category views starts a separate activity. None of their handlers call
     * finish(), so this screen stays under the one that opens.
     */
    TextView webBtn,filmbtn,funbtn,foodbtn,tecbtn,sortsbtn,travalbtn,newsbtn,ShortBtn;
    String categoryId="";
    FirebaseRecyclerOptions<IndianSubModel> options;
    /**
     * adapter shows the whole node and is built once in onCreate; SearchAdapter is null until the
     * first search and is replaced on each later one.
     */
    FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder> adapter,SearchAdapter;
    DatabaseReference MCC;

    MaterialSearchBar materialSearchBar;
    /**
     * Titles collected once by loadSuggest; each keystroke filters this list into a fresh one, so
     * it is never changed after loading.
     */
    List<String> suggestList = new ArrayList<>();


    Button mbutton;
    private static final String APP_ID="ca-app-pub-0000000000000000~0000000000";
    public Dialog mDialog;
    public Button mDialogyes,mDialogno,uploadbtn;
    TextView Allbtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_video);

        Allbtn = findViewById(R.id.Allvideos_ID);
        Allbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           // Starts another copy of this same activity on top of the current one and leaves the
           // current one running, so back returns to the earlier copy.
           Intent i = new Intent(YourVideoActivity.this, YourVideoActivity.class);
           startActivity(i);

            }
        });


        ShortBtn = findViewById(R.id.short_ID);
        ShortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           Intent i = new Intent(YourVideoActivity.this, YourShortFilmsActivity.class);
           startActivity(i);

            }
        });



        // Every category button from here down follows the same pattern: an explicit intent to
        // that category's activity, with no extras.
        webBtn = findViewById(R.id.webvideo_ID);
        webBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           Intent i = new Intent(YourVideoActivity.this, YourWebSeriesActivity.class);
           startActivity(i);

            }
        });

        filmbtn = findViewById(R.id.film_ID);
        filmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           Intent i = new Intent(YourVideoActivity.this, YourFilmReviewActivity.class);
           startActivity(i);

            }
        });



        funbtn = findViewById(R.id.fun_ID);
        funbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           Intent i = new Intent(YourVideoActivity.this, YourFunVideoActivity.class);
           startActivity(i);

            }
        });

        foodbtn = findViewById(R.id.food_ID);
        foodbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           Intent i = new Intent(YourVideoActivity.this, YourFoodVideoActivity.class);
           startActivity(i);

            }
        });



        tecbtn = findViewById(R.id.tech_ID);
        tecbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           Intent i = new Intent(YourVideoActivity.this, YourTecVideoActivity.class);
           startActivity(i);

            }
        });


        sortsbtn = findViewById(R.id.sports_ID);
        sortsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           Intent i = new Intent(YourVideoActivity.this, YoursportsVideoActivity.class);
           startActivity(i);

            }
        });

        travalbtn = findViewById(R.id.travel_ID);
        travalbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           Intent i = new Intent(YourVideoActivity.this, YourTravelVideoActivity.class);
           startActivity(i);

            }
        });
        newsbtn = findViewById(R.id.news_ID);
        newsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           Intent i = new Intent(YourVideoActivity.this, YourNewsVideoActivity.class);
           startActivity(i);

            }
        });

        // Initializes the ads SDK before this screen requests its banner.
        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mbutton= findViewById(R.id.backbutton);
        mbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(YourVideoActivity.this,EnterPageActivity.class);

                startActivity(i);
                // finish() takes this screen off the back stack after EnterPageActivity starts, so
                // back from there does not return here.
                finish();



            }
        });

        uploadbtn=findViewById(R.id.updtn);
        uploadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the upload screen on top; this screen stays, so back returns to the list.
                Intent i = new Intent(YourVideoActivity.this, YourVideoUploadActivity.class);
                startActivity(i);

            }
        });



        // Every query in this class reads from this node: the full list, the suggestions and the
        // search. It must be set before LoadData and loadSuggest run.
        MCC = FirebaseDatabase.getInstance().getReference().child("YourVideoAll");
        recyclerView=findViewById(R.id.recycler_YourvideoTOpic_iD);


        LinearLayoutManager manager = new LinearLayoutManager(YourVideoActivity.this);
        manager.setReverseLayout(true);
        manager.setStackFromEnd(true);
        // reverseLayout draws item 0 at the bottom, and stackFromEnd keeps the view filled from
        // the top. Children with keys A, B, C therefore appear as C, B, A from the top.
        recyclerView.setLayoutManager(manager);
        // Runs before the search listener is set, so adapter is non-null whenever
        // onSearchStateChanged or onDestroy reads it.
        LoadData(categoryId);
        materialSearchBar = findViewById(R.id.searchBar);
        materialSearchBar.setHint("Enter Subject");
        // The read finishes later on a callback, so suggestList may still be empty when it is
        // passed to setLastSuggestions just below.
        loadSuggest();
        materialSearchBar.setLastSuggestions(suggestList);
        materialSearchBar.setCardViewElevation(10);

        materialSearchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keeps titles that contain the current text, ignoring case. For example, "trip"
                // keeps "Road Trip Day 2". An empty bar keeps every title, because any string
                // contains "".
                List<String> suggest = new ArrayList<>();
                for(String search:suggestList)
                {
                    if(search.toLowerCase().contains(materialSearchBar.getText().toLowerCase()))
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

                // Closing the search bar shows the adapter field again, the full list that
                // LoadData built.
                if(!enabled)
                    recyclerView.setAdapter(adapter);
            }

            @Override
            public void onSearchConfirmed(CharSequence text) {

                // Runs when the user submits the text; the list shows only exact title matches
                // until the bar is closed.
                startSearch(text);
            }

            @Override
            public void onButtonClicked(int buttonCode) {

            }
        });

    }

    /**
     * Builds a new live SearchAdapter over the entries whose title equals the search text and shows
     * it, after stopping the previous one.
     */
    private void startSearch(CharSequence text) {
        // Stops the previous search listener before the field is overwritten, so at most one
        // search query is listening at a time.
        if (SearchAdapter != null) SearchAdapter.stopListening();
        // equalTo compares the whole title exactly and is case-sensitive. For example, "road trip"
        // does not match "Road Trip".
        options=new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC.orderByChild("title").equalTo(text.toString()), IndianSubModel.class).build();
        SearchAdapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {

            @Override
            protected void onBindViewHolder(@NonNull final IndianSubViewHolder holder, final int position, @NonNull final IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());
                // Picasso loads the image URL in the background and sets it on the row's image
                // view when it arrives.
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);
                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {

                        Intent Compuster= new Intent(YourVideoActivity.this, YourVideoVideoActivity.class);
                        // The row's database key is sent as "CategoryId". Here position is the
                        // click listener's own argument, not the one from onBindViewHolder, and
                        // SearchAdapter is read from the field at click time.
                        Compuster.putExtra("CategoryId",SearchAdapter.getRef(position).getKey());
                        // Only the key is sent here; no "Node" extra is added.
                        startActivity(Compuster);

                    }
                });
            }

            @NonNull
            @Override
            public IndianSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
                View view= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.yourvideoweb_items,parent,false);

                return new IndianSubViewHolder(view);
            }
        };
        // No rows are delivered until startListening; after that they follow changes under the
        // matching query.
        SearchAdapter.startListening();

        recyclerView.setAdapter(SearchAdapter);

    }

    /**
     * Reads the node once and appends every child's title in child order. The failure callback
     * does nothing, so on error the suggestions stay empty.
     */
    private void loadSuggest() {
        MCC.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                for(DataSnapshot postSnapShot:dataSnapshot.getChildren())
                {
                    IndianSubModel item=postSnapShot.getValue(IndianSubModel.class);
                    suggestList.add(item.getTitle());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }


    private void LoadData(final String  categoryId) {
        // Queries the whole node with no ordering; the reversed layout manager then shows the last
        // key first.
        options=new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC, IndianSubModel.class).build();
        adapter= new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {

            @Override
            protected void onBindViewHolder(@NonNull final IndianSubViewHolder holder, final int position, @NonNull final IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);
                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {

                        Intent Compuster= new Intent(YourVideoActivity.this, YourVideoVideoActivity.class);
                        // Sends the tapped row's key as "CategoryId", read through the adapter
                        // field at click time.
                        Compuster.putExtra("CategoryId",adapter.getRef(position).getKey());
                        startActivity(Compuster);

                    }
                });
            }

            @NonNull
            @Override
            public IndianSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
                View view= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.yourvideoweb_items,parent,false);

                return new IndianSubViewHolder(view);
            }
        };
        // Must start before the adapter is attached, or the list stays empty.
        adapter.startListening();

        recyclerView.setAdapter(adapter);



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter was started in onCreate. SearchAdapter is checked for null because it exists
        // only once a search has run.
        adapter.stopListening();
        if (SearchAdapter != null) SearchAdapter.stopListening();
    }
}
