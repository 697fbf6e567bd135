/*
 * Lists the video entries under the Firebase node "YourVideowonder" in a RecyclerView, with a
 * search bar that can swap in a second adapter limited to one exact title. onCreate wires the
 * category views and buttons to other activities, starts ads and binds MCC. It then builds the
 * main list and loads title suggestions, so MCC must be set before LoadData and loadSuggest run.
 * Both LoadData and startSearch rebuild the shared options field, while adapter and SearchAdapter
 * each keep listening until stopped. Tapping a row in either list opens YourNewsVideo2Activity
 * with that entry's key in the "CategoryId" extra.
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

public class YourNewsVideoActivity extends AppCompatActivity {
    TextView
            newsbtn,Allbtn,ShortBtn,webBtn,filmbtn,funbtn,foodbtn,tecbtn,sortsbtn,travalbtn;
    Button mbutton;
    /**
     * Ad application id handed to MobileAds.initialize before the banner is loaded.
     */
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    String categoryId = "";
    DatabaseReference MCC;
    /**
     * Holds the titles that loadSuggest reads once from MCC. onTextChanged filters this full list
     * into a fresh list on each keystroke, so this list itself is never narrowed.
     */
    List<String> suggestList = new ArrayList<>();
    MaterialSearchBar materialSearchBar;
    public Button uploadbtn;
    public Button mDialogno;
    public Button mDialogyes;
    public Dialog mDialog;

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Main list adapter over all of MCC, created by LoadData in onCreate and stopped in onDestroy.
     */
    FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder> adapter;
    /**
     * Adapter for the current title search. It stays null until the first confirmed search, which
     * is why startSearch and onDestroy check it before stopping it.
     */
    FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder> SearchAdapter;
    /**
     * Shared by LoadData and startSearch, each of which builds its own value here just before
     * creating its adapter, so the field describes whichever adapter was made last.
     */
    FirebaseRecyclerOptions<IndianSubModel>   options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_news_video);
        Allbtn = findViewById(R.id.Allvideos_ID);
        Allbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each category view starts its own activity without finishing this one, so Back
                // returns here.
                Intent intent1=new Intent(YourNewsVideoActivity.this,YourVideoActivity.class);
                startActivity(intent1);
            }
        });
        ShortBtn = findViewById(R.id.short_ID);
        ShortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1=new Intent(YourNewsVideoActivity.this,YourShortFilmsActivity.class);
                startActivity(intent1);
            }
        });
        webBtn = findViewById(R.id.webvideo_ID);
        webBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1=new Intent(YourNewsVideoActivity.this,YourWebSeriesActivity.class);
                startActivity(intent1);
            }
        });
        filmbtn = findViewById(R.id.film_ID);
        filmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1=new Intent(YourNewsVideoActivity.this,YourFilmReviewActivity.class);
                startActivity(intent1);
            }
        });
        funbtn = findViewById(R.id.fun_ID);
        funbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1=new Intent(YourNewsVideoActivity.this,YourFunVideoActivity.class);
                startActivity(intent1);
            }
        });
        foodbtn = findViewById(R.id.food_ID);
        foodbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1=new Intent(YourNewsVideoActivity.this,YourFoodVideoActivity.class);
                startActivity(intent1);
            }
        });
        tecbtn = findViewById(R.id.tech_ID);
        tecbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1=new Intent(YourNewsVideoActivity.this,YourTecVideoActivity.class);
                startActivity(intent1);
            }
        });
        sortsbtn = findViewById(R.id.sports_ID);
        sortsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1=new Intent(YourNewsVideoActivity.this,YoursportsVideoActivity.class);
                startActivity(intent1);
            }
        });
        travalbtn = findViewById(R.id.travel_ID);
        travalbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1=new Intent(YourNewsVideoActivity.this,YourTravelVideoActivity.class);
                startActivity(intent1);
            }
        });
        newsbtn = findViewById(R.id.news_ID);
        newsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1=new Intent(YourNewsVideoActivity.this,YourNewsVideoActivity.class);
                startActivity(intent1);
            }
        });

        // The banner request is built and loaded only after MobileAds has been initialized with
        // APP_ID.
        MobileAds.initialize(YourNewsVideoActivity.this, APP_ID);
        AdView mAdview = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);
        mbutton=findViewById(R.id.backbutton);
        // Unlike the category views, the back button also finishes this activity, so it is not
        // left on the back stack under YourVideoActivity.
        mbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1=new Intent(YourNewsVideoActivity.this,YourVideoActivity.class);
                startActivity(intent1);
                finish();
            }
        });
        uploadbtn=findViewById(R.id.updtn);
        uploadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1=new Intent(YourNewsVideoActivity.this,YourNewsVideoUploadActivity.class);
                startActivity(intent1);
            }
        });

        //connect firebase to defference variable
        MCC = FirebaseDatabase.getInstance().getReference().child("YourVideowonder");


        //set up the video list, newest first
        recyclerView = findViewById(R.id.recycler_YourNewsiD);
        // reverseLayout draws the last item of the query at the top, and stackFromEnd anchors the
        // list at that end so it opens there. Because push keys sort by creation time, the most
        // recent upload comes first.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Runs only after MCC and the layout manager are set, since the adapter it builds queries
        // MCC and is attached to recyclerView at once.
        LoadData(categoryId);

        //search bar
        materialSearchBar = findViewById(R.id.searchBar);
        materialSearchBar.setHint("Enter Subject");
        // The single read that fills suggestList reports back later through a callback on the main
        // thread. The list handed over on the next line is therefore still empty here and gains
        // titles only when that read returns.
        loadSuggest(); //Load suggest from firebase
        materialSearchBar.setLastSuggestions(suggestList);
        materialSearchBar.setCardViewElevation(10);
        materialSearchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //when user type their text , we will change suggest list

                List<String> suggest = new ArrayList<>();
                // Matching is a case-insensitive substring test on the bar's current text. Typing
                // "ne" keeps "World News", and empty text keeps every title because contains("")
                // is true.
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
            // Closing the search bar puts the main adapter back. SearchAdapter is not stopped here
            // and keeps listening until the next search or onDestroy.
            @Override
            public void onSearchStateChanged(boolean enabled) {
                //when search bar is closed
                //reattach the adapter
                if(!enabled)
                    recyclerView.setAdapter(adapter);

            }

            @Override
            public void onSearchConfirmed(CharSequence text) {
                //when search finish
                startSearch(text);

            }

            @Override
            public void onButtonClicked(int buttonCode) {

            }
        });
    }

    /**
     * Builds SearchAdapter over the MCC entries whose title equals the search text and shows it,
     * after stopping the previous one. Closing the search bar reattaches the adapter field.
     */
    private void startSearch(CharSequence text) {
        // Stops the previous search adapter's listener before the field is replaced, so only one
        // search query stays live at a time.
        if (SearchAdapter != null) SearchAdapter.stopListening();

        // equalTo on the ordered "title" child is an exact, case-sensitive match. Searching "news"
        // does not find an entry titled "News", and partial text finds nothing.
        options = new FirebaseRecyclerOptions.Builder<IndianSubModel>()
                .setQuery(MCC.orderByChild("title").equalTo(text.toString()),IndianSubModel.class)
                .build();

        SearchAdapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull IndianSubViewHolder holder, int position, @NonNull IndianSubModel model) {

                holder.thrillername.setText(model.getTitle());
                // Picasso fetches the entry's image string asynchronously and puts it into the
                // row's image view.
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);
                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {

                        Intent intent=new Intent(YourNewsVideoActivity.this,
                                YourNewsVideo2Activity.class);
                        // Reads the SearchAdapter field when the click happens, not the adapter
                        // this holder was bound by. The position is the one the holder reports at click
                        // time. The extra carries the entry's push key.
                        intent.putExtra("CategoryId",SearchAdapter.getRef(position).getKey());
                        startActivity(intent);

                    }
                });


            }

            @NonNull
            @Override
            public IndianSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false because the RecyclerView adds the row view itself; the
                // parent is passed only so the layout params resolve against it.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.computer_topic_items, parent, false);
                IndianSubViewHolder holder =  new IndianSubViewHolder(view);


                return holder;
            }
        };

        //set Adapter
        SearchAdapter.startListening();
        // Replaces whatever adapter the list showed, normally the main one, which keeps listening
        // in the background.
        recyclerView.setAdapter(SearchAdapter);

    }






    //load suggestions from firebase into the suggest list
    private void loadSuggest() {
        // Reads all of MCC once, appending each child's title, so entries added later are not
        // picked up. If the read is cancelled, onCancelled does nothing and the suggestions stay
        // empty.
        MCC.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for(DataSnapshot postSnapShot:snapshot.getChildren())
                {
                    IndianSubModel item = postSnapShot.getValue(IndianSubModel.class);
                    suggestList.add(item.getTitle()); //add title to suggest list
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }


    /**
     * Builds the main adapter over every child of MCC in the query's default key order and
     * attaches it. Row binding and click handling mirror startSearch, differing only in the query
     * and in which adapter field a click reads.
     */
    private void LoadData(String categoryId) {

        options = new FirebaseRecyclerOptions.Builder<IndianSubModel>()
                .setQuery(MCC,IndianSubModel.class)
                .build();

        adapter=new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull IndianSubViewHolder holder, int position, @NonNull IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);

                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {

                        Intent intent=new Intent(YourNewsVideoActivity.this, YourNewsVideo2Activity.class);
                        // Resolves the key through the adapter field at click time, as startSearch
                        // does through SearchAdapter.
                        intent.putExtra("CategoryId",adapter.getRef(position).getKey());
                        startActivity(intent);

                    }
                });
            }

            @NonNull
            @Override
            public IndianSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.computer_topic_items,parent,false);
                IndianSubViewHolder holder=new IndianSubViewHolder(view);


                return holder;
            }
        };
        // A FirebaseRecyclerAdapter receives no rows until startListening is called, so it is
        // started as soon as it is built.
        adapter.startListening();
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is always created in onCreate, so it is stopped without a check, while
        // SearchAdapter exists only after a search.
        adapter.stopListening();
        if (SearchAdapter != null) SearchAdapter.stopListening();
    }
}
