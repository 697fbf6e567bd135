/*
 * Shows the entries under the "YourVideo5Cookery" database node as a live one-column list of
 * titles and images, and opens YourVideoVideoActivity for a tapped entry. onCreate loads a banner
 * ad and wires the back and upload buttons. It then calls LoadData to attach a FirebaseUI adapter
 * over the whole node, and loadSuggest to read the node once so suggestList holds every title. The
 * search bar filters suggestList as the user types. Confirming a search swaps in SearchAdapter, an
 * exact-title query, and closing the search bar puts adapter back. Both adapters keep listening
 * for database changes until onDestroy stops them.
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

public class YourFoodVideoActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    String categoryId="";
    FirebaseRecyclerOptions<IndianSubModel> options;
    /**
     * adapter always shows the whole node and is built once in onCreate; SearchAdapter holds only
     * the latest search result and stays null until the first search. Both are live listeners, so
     * each one started must later be stopped.
     */
    FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder> adapter,SearchAdapter;
    DatabaseReference MCC;

    MaterialSearchBar materialSearchBar;
    /**
     * Filled once by loadSuggest and never cleared; every keystroke filters it into a fresh list
     * rather than changing it.
     */
    List<String> suggestList = new ArrayList<>();


    Button mbutton;
    private static final String APP_ID="ca-app-pub-0000000000000000~0000000000";
    public Dialog mDialog;
    public Button mDialogyes,mDialogno,uploadbtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_video);





        // Initializes the ads SDK before the first banner request on this screen.
        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mbutton= findViewById(R.id.backbutton);
        mbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(YourFoodVideoActivity.this,YourVideoActivity.class);

                startActivity(i);
                // finish() takes this screen off the back stack, so pressing back in
                // YourVideoActivity does not return here.
                finish();



            }
        });

        uploadbtn=findViewById(R.id.updtn);
        uploadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(YourFoodVideoActivity.this, YourVideoUploadActivity.class);
                startActivity(i);

            }
        });



        // Every query in this class reads from this node: the full list, the suggestions and the
        // search, so it must be set before LoadData and loadSuggest run.
        MCC = FirebaseDatabase.getInstance().getReference().child("YourVideo5Cookery");
        recyclerView=findViewById(R.id.recycler_YourvideoTOpic_iD);
        recyclerView.setHasFixedSize(true);
        layoutManager= new LinearLayoutManager(this);
        // A span count of 1 lays the grid out as a single column of rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this,1));

        // Runs before any search listener is set, so adapter is non-null when onSearchStateChanged
        // or onDestroy read it.
        LoadData(categoryId);
        materialSearchBar = findViewById(R.id.searchBar);
        materialSearchBar.setHint("Enter Subject");
        // The read is asynchronous: titles are added in a later callback, so suggestList may still
        // be empty when it is handed to the bar on the next line.
        loadSuggest();
        materialSearchBar.setLastSuggestions(suggestList);
        materialSearchBar.setCardViewElevation(10);

        materialSearchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Case-insensitive substring match against the whole bar text. For example, typing
                // "cur" keeps "Chicken Curry" because "chicken curry" contains "cur". Empty text
                // keeps every title, since contains("") is true.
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

                // Restores the full list that LoadData built when search closes.
                if(!enabled)
                    recyclerView.setAdapter(adapter);
            }

            @Override
            public void onSearchConfirmed(CharSequence text) {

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
        if (SearchAdapter != null) SearchAdapter.stopListening();
        // equalTo matches the whole title exactly and is case-sensitive, so "chicken curry" finds
        // no entry titled "Chicken Curry".
        options=new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC.orderByChild("title").equalTo(text.toString()), IndianSubModel.class).build();
        SearchAdapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {

            @Override
            protected void onBindViewHolder(@NonNull final IndianSubViewHolder holder, final int position, @NonNull final IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());
                // Picasso fetches the image URL in the background and sets it on the row's image
                // view when it arrives.
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);
                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {

                        Intent Compuster= new Intent(YourFoodVideoActivity.this, YourVideoVideoActivity.class);
                        // Sends the clicked row's database key as "CategoryId", looked up through
                        // the SearchAdapter field when the click happens.
                        Compuster.putExtra("CategoryId",SearchAdapter.getRef(position).getKey());
                        // Tells the detail screen which database node the key in "CategoryId"
                        // belongs to.
                        Compuster.putExtra("Node","YourVideo5Cookery");
                        startActivity(Compuster);

                    }
                });
            }

            @NonNull
            @Override
            public IndianSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
                View view= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.computer_topic_items,parent,false);

                return new IndianSubViewHolder(view);
            }
        };
        // Rows appear only after startListening, and they then follow database changes until
        // stopListening.
        SearchAdapter.startListening();

        recyclerView.setAdapter(SearchAdapter);

    }

    /**
     * Reads the node once and appends each child's title in child order. onCancelled is empty, so
     * if the read fails suggestList stays empty and the bar shows no suggestions.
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
        // Queries the whole node with no ordering, so FirebaseUI lists the children in key order.
        options=new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC, IndianSubModel.class).build();
        adapter= new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {

            @Override
            protected void onBindViewHolder(@NonNull final IndianSubViewHolder holder, final int position, @NonNull final IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);
                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {

                        Intent Compuster= new Intent(YourFoodVideoActivity.this, YourVideoVideoActivity.class);
                        // The key of the tapped row in the full list. The detail screen receives
                        // it as "CategoryId" together with the node name.
                        Compuster.putExtra("CategoryId",adapter.getRef(position).getKey());
                        Compuster.putExtra("Node","YourVideo5Cookery");
                        startActivity(Compuster);

                    }
                });
            }

            @NonNull
            @Override
            public IndianSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
                View view= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.computer_topic_items,parent,false);

                return new IndianSubViewHolder(view);
            }
        };
        // Must run before the adapter is shown; otherwise the list stays empty.
        adapter.startListening();

        recyclerView.setAdapter(adapter);



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter was started in onCreate. SearchAdapter is checked for null because it exists
        // only after a search.
        adapter.stopListening();
        if (SearchAdapter != null) SearchAdapter.stopListening();
    }
}
