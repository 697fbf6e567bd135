/*
 * Shows a scrolling list of video entries stored under the "YourVideoTechandhack" node of the
 * Firebase Realtime Database. The screen also has a search bar, a banner ad and buttons that open
 * sibling category screens. onCreate wires the buttons, sets up the list and calls LoadData, which
 * binds a live FirebaseRecyclerAdapter over the whole node, while loadSuggest fills suggestList
 * with every title once. Typing filters those titles into the search bar's suggestions, confirming
 * a query swaps in a second adapter built by startSearch, and closing the search puts the
 * full-list adapter back. Tapping a row in either adapter opens YourTecVideo2Activity with that
 * entry's database key.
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

public class YourTecVideoActivity extends AppCompatActivity {
    /**
     * Category tabs; each starts another screen without finishing this one, so Back returns here.
     */
    TextView sortsbtn,filmbtn,foodbtn,funbtn,travalbtn,newsbtn,tecbtn,webBtn,Allbtn,ShortBtn;
    RecyclerView recyclerView;
    DatabaseReference MCC;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Full-list adapter created in LoadData; it keeps listening while search results are shown, so
     * it can be put back at once when the search bar closes.
     */
    FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder> adapter;
    /**
     * Adapter for the latest confirmed search; it is null until the first search, hence the null
     * checks before stopListening.
     */
    FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder> SearchAdapter;
    /**
     * Shared by LoadData and startSearch, each of which overwrites it before building its own
     * adapter, so it only describes the most recently built one.
     */
    FirebaseRecyclerOptions<IndianSubModel> options;
    Button mbutton;
    //////////UploadData//////////
    public Button uploadbtn;
    public Dialog mDialog;
    public Button mDialogno;
    public Button mDialogyes;
    String categoryId = "";
    MaterialSearchBar materialSearchBar;
    /**
     * Titles of all entries under the node, filled asynchronously by loadSuggest and read on each
     * keystroke by the text watcher.
     */
    List<String> suggestList = new ArrayList<>();

    //////////Admob//////////
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_tec_video);

        //////////Navegation Section//////////
        Allbtn = findViewById(R.id.Allvideos_ID);
        Allbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YourTecVideoActivity.this, YourVideoActivity.class);
                startActivity(intent);
            }
        });

        ShortBtn = findViewById(R.id.short_ID);
        ShortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YourTecVideoActivity.this, YourShortFilmsActivity.class);
                startActivity(intent);
            }
        });

        webBtn = findViewById(R.id.webvideo_ID);
        webBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YourTecVideoActivity.this, YourWebSeriesActivity.class);
                startActivity(intent);
            }
        });

        filmbtn = findViewById(R.id.film_ID);
        filmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YourTecVideoActivity.this, YourFilmReviewActivity.class);
                startActivity(intent);
            }
        });

        funbtn = findViewById(R.id.fun_ID);
        funbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YourTecVideoActivity.this, YourFunVideoActivity.class);
                startActivity(intent);
            }
        });

        foodbtn = findViewById(R.id.food_ID);
        foodbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YourTecVideoActivity.this, YourFoodVideoActivity.class);
                startActivity(intent);
            }
        });

        tecbtn = findViewById(R.id.tech_ID);
        tecbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a fresh instance of this same screen on top of the current one.
                Intent intent = new Intent(YourTecVideoActivity.this, YourTecVideoActivity.class);
                startActivity(intent);
            }
        });

        sortsbtn = findViewById(R.id.sports_ID);
        sortsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YourTecVideoActivity.this, YoursportsVideoActivity.class);
                startActivity(intent);
            }
        });

        travalbtn = findViewById(R.id.travel_ID);
        travalbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YourTecVideoActivity.this, YourTravelVideoActivity.class);
                startActivity(intent);
            }
        });

        newsbtn = findViewById(R.id.news_ID);
        newsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YourTecVideoActivity.this, YourNewsVideoActivity.class);
                startActivity(intent);
            }
        });

        //////////Admob//////////
        MobileAds.initialize(this,APP_ID);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //////////Back Button//////////
       mbutton=findViewById(R.id.backbutton);
       mbutton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Unlike the category tabs, this calls finish() so the list screen leaves the back
               // stack once YourVideoActivity opens.
               Intent intent = new Intent(YourTecVideoActivity.this, YourVideoActivity.class);
               startActivity(intent);
               finish();
           }
       });

        //////////Upload Button Opens The Upload Screen//////////
        uploadbtn =findViewById(R.id.updtn);
        uploadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YourTecVideoActivity.this, YourTecVideoUploadActivity.class);
                startActivity(intent);
            }
        });

        // Root node shared by the full list, the search query and the suggestion loader; the
        // upload screen pushes new entries to this same path.
        MCC = FirebaseDatabase.getInstance().getReference().child("YourVideoTechandhack");
        recyclerView = findViewById(R.id.recycler_YourTEcID);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // With reverse layout the adapter's last item is drawn at the top, and since push keys
        // sort by time that is the most recently uploaded video.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Must follow the assignment of MCC, because the adapter built in LoadData queries that
        // reference.
        LoadData(categoryId);
        ///////////search//////////
        materialSearchBar = findViewById(R.id.searchBar);
        materialSearchBar.setHint("Enter Subject");
        // The fetch finishes after this returns; titles are appended later to the same suggestList
        // object the text watcher reads, so filtering includes them once they arrive.
        loadSuggest(); // load suggestions from firebase
        materialSearchBar.setLastSuggestions(suggestList); //set suggest from firebase to last search
        materialSearchBar.setCardViewElevation(10);
        materialSearchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Builds a fresh list on each keystroke, keeping a title when its lowercased form
                // contains the lowercased query: typing "AND" keeps "Android tips". Repeated
                // titles stay repeated.
                List<String> suggest = new ArrayList<>();
                for (String search: suggestList) //loop in suggest list
                {
                    if (search.toLowerCase().contains(materialSearchBar.getText().toLowerCase()))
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
                // Closing the bar swaps the full adapter back in; the search adapter keeps
                // listening until the next search or onDestroy.
                if (!enabled) //if search close
                //restore original adapter
                    recyclerView.setAdapter(adapter);
            }
            @Override
            public void onSearchConfirmed(CharSequence text) {
                //when search is confirmed, run startSearch
                startSearch(text);
            }
            @Override
            public void onButtonClicked(int buttonCode) {
            }
        });
    }
    //////////search//////////
    private void startSearch(CharSequence text) {
        // Stops the previous search adapter before it is replaced, so an old query does not keep
        // listening once nothing displays it.
        if (SearchAdapter != null) SearchAdapter.stopListening();
        // The database query returns only entries whose title equals the confirmed text exactly,
        // case included: "android" does not match "Android tips", although the suggestion filter
        // would show that title.
        options = new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC.orderByChild("title").equalTo(text.toString()), IndianSubModel.class).build();
        SearchAdapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {
            @Override
            protected void onBindViewHolder(IndianSubViewHolder holder, int position, final IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);

                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {
                        Intent IndianNews2Activity = new Intent(YourTecVideoActivity.this,YourTecVideo2Activity.class);
                        // The key is taken from the search adapter, not the full one, so it
                        // belongs to the tapped search result.
                        IndianNews2Activity.putExtra("CategoryId",SearchAdapter.getRef(position).getKey());
                        startActivity(IndianNews2Activity);
                    }
                });
            }

            @Override
            public IndianSubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Both adapters inflate the same row layout into IndianSubViewHolder, whose
                // thrillername and thrillersimage views are filled in onBindViewHolder.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.computer_topic_items, parent, false);
                return new IndianSubViewHolder(view);
            }
        };
        // The adapter receives no data until it starts listening.
        SearchAdapter.startListening();
        recyclerView.setAdapter(SearchAdapter);
    }

    private void loadSuggest() {
        // A one-time read of the whole node, so entries uploaded later do not reach suggestList
        // until the screen is created again; each child's title is appended, duplicates included.
        MCC.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapShot : dataSnapshot.getChildren())
                {
                    IndianSubModel item = postSnapShot.getValue(IndianSubModel.class);
                    suggestList.add(item.getTitle()); //add name subject to list suggest
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    //////////LoadData//////////
    private void LoadData(String brandname) {
        // The query is the whole node with no ordering clause, so rows follow the default key
        // order.
        options = new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC, IndianSubModel.class).build();
        adapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {
            @Override
            protected void onBindViewHolder(IndianSubViewHolder holder, int position, final IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);

                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {



                        Intent IndianNews2Activity = new Intent(YourTecVideoActivity.this,YourTecVideo2Activity.class);
                        // getRef(position).getKey() yields the push key of the tapped row, which
                        // YourTecVideo2Activity receives as the "CategoryId" extra.
                        IndianNews2Activity.putExtra("CategoryId",adapter.getRef(position).getKey());
                        startActivity(IndianNews2Activity);

                    }
                });
            }

            @Override
            public IndianSubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.computer_topic_items, parent, false);
                return new IndianSubViewHolder(view);
            }
        };
        // Listening starts here and stops only in onDestroy, so the list keeps updating while
        // other screens are on top.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both adapters are stopped so that their database listeners end with the activity; the
        // search adapter is stopped only if a search ran.
        adapter.stopListening();
        if (SearchAdapter != null) SearchAdapter.stopListening();
    }
}
