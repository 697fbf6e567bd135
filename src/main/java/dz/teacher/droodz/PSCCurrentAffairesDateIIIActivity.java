/*
 * Shows the children of the CurrentAffairsCatI database node as a live two-column grid, with a
 * search bar to narrow it. onCreate sets up the ads, the back button, the grid and the search bar.
 * LoadData builds the full-list adapter, and loadSuggest reads every entry's title once into
 * suggestList, which the text watcher filters as the user types. startSearch swaps in a second
 * adapter for an exact-title query. Both adapters share one RecyclerView, so the one set last is
 * shown, and closing the search puts the full list back. Tapping an item in either list opens
 * PSCCurentAffairsMonthsII with that entry's key as the "CategoryId" extra.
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

public class PSCCurrentAffairesDateIIIActivity extends AppCompatActivity {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    /**
     * Root of the queries for both adapters and of the one-time title read; it must be assigned
     * before LoadData and loadSuggest run, since both build on it.
     */
    DatabaseReference MCC;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    FirebaseRecyclerOptions<IndianSubModel> options;
    /**
     * adapter always lists the whole node; SearchAdapter stays null until the first confirmed
     * search and is replaced on each later one.
     */
    FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder> adapter, SearchAdapter;
    String categoryId = "";
    Button mbutton;
    MaterialSearchBar materialSearchBar;
    /**
     * Filled asynchronously by loadSuggest with one title per child; it is the fixed source that
     * the text watcher filters on each keystroke.
     */
    List<String> suggestList = new ArrayList<>();
    public Dialog mDialog;
    public Button mDialogyes;
    public Button mDialogno;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_s_c_current_affaires_date_i_i_i);
        //admod
        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //Admod
        mbutton = findViewById(R.id.backbutton);
        // Back starts the current-affairs list screen explicitly and finishes this one instead of
        // popping the back stack.
        mbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PSCCurrentAffairesDateIIIActivity.this, PSCCurrentAffairsActivity.class);
                startActivity(intent);
                finish();
            }

        });

        MCC = FirebaseDatabase.getInstance().getReference().child("CurrentAffairsCatI");
        recyclerView = findViewById(R.id.recycler_CrntAffrscaatI_id);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        // Items are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        LoadData(categoryId);

        materialSearchBar = findViewById(R.id.searchBar);
        materialSearchBar.setHint("Enter Subject");
        // The read is asynchronous, so suggestList can still be empty when it is handed to the bar
        // on the next line; titles are appended once the snapshot arrives.
        loadSuggest();
        materialSearchBar.setLastSuggestions(suggestList);
        materialSearchBar.setCardViewElevation(10);

        materialSearchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //when user makes type text ,then it change Suggestion list
                List<String> suggest = new ArrayList<>();
                for (String search : suggestList) {
                    // Case-insensitive substring match on the bar's current text: typing "his"
                    // keeps "History". An empty text keeps every title because contains("") is
                    // true.
                    if (search.toLowerCase().contains(materialSearchBar.getText().toLowerCase()))
                        suggest.add(search);
                }
                materialSearchBar.setLastSuggestions(suggest);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        materialSearchBar.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {
            @Override
            public void onSearchStateChanged(boolean enabled) {
                //when search closes, show the full list again
                if (!enabled)
                    recyclerView.setAdapter(adapter);
            }

            @Override
            public void onSearchConfirmed(CharSequence text) {
                //When user press enter on keyboard ,then search starts
                startSearch(text);
            }

            @Override
            public void onButtonClicked(int buttonCode) {

            }
        });
    }

    /**
     * Builds a new live SearchAdapter over the node's entries whose title equals the search text
     * and shows it, stopping the previous one. Items here show the title only, with no image.
     */
    private void startSearch(CharSequence text) {
        // The old search adapter is stopped before its field is overwritten, so only one search
        // query is listening at a time.
        if (SearchAdapter != null) SearchAdapter.stopListening();
        // equalTo matches the whole title exactly and case-sensitively, so "history" does not find
        // "History", even though the suggestion filter ignores case. options is shared with
        // LoadData and now holds the search query.
        options = new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC.orderByChild("title").equalTo(text.toString()), IndianSubModel.class).build();
        SearchAdapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {
            @Override
            protected void onBindViewHolder(IndianSubViewHolder holder, int position, IndianSubModel model) {

                holder.thrillername.setText(model.getTitle());

                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {
                        Intent catIntent = new Intent(PSCCurrentAffairesDateIIIActivity.this, PSCCurentAffairsMonthsII.class);
                        // The SearchAdapter field is read at tap time. The key of the tapped child
                        // becomes the next screen's "CategoryId".
                        catIntent.putExtra("CategoryId", SearchAdapter.getRef(position).getKey());
                        startActivity(catIntent);

                    }
                });
            }


            @Override
            public IndianSubViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pscqstnbnk_items, viewGroup, false);
                return new IndianSubViewHolder(view);
            }

        };
        // The query only attaches and fills the list after startListening; without it the grid
        // would stay empty.
        SearchAdapter.startListening();
        recyclerView.setAdapter(SearchAdapter);
    }

    private void loadSuggest() {
        MCC.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Each direct child of the node adds one title, in key order; a title that is
                // already present is added again.
                for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                    IndianSubModel item = postSnapshot.getValue(IndianSubModel.class);
                    suggestList.add(item.getTitle());// add title to suggest list

                }
            }


            // A cancelled read leaves suggestList as it was, so the filter has no new titles to
            // offer.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Builds the full-node adapter that the search bar falls back to when the search is closed.
     */
    private void LoadData(String categoryId) {
        options = new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC, IndianSubModel.class).build();
        adapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {
            @Override
            protected void onBindViewHolder(IndianSubViewHolder holder, int position, IndianSubModel model) {

                holder.thrillername.setText(model.getTitle());
                // Picasso loads each image asynchronously into the holder's image view; search
                // results skip this step and show titles only.
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);

                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {

                        Intent catIntent = new Intent(PSCCurrentAffairesDateIIIActivity.this, PSCCurentAffairsMonthsII.class);
                        // getRef(position) gives the database child behind the tapped tile, so its
                        // key, not its title, is passed to the next screen.
                        catIntent.putExtra("CategoryId", adapter.getRef(position).getKey());
                        startActivity(catIntent);

                    }
                });
            }


            @Override
            public IndianSubViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pscqstnbnk_items, viewGroup, false);
                return new IndianSubViewHolder(view);
            }

        };
        adapter.startListening();
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is non-null here because onCreate always calls LoadData; SearchAdapter exists
        // only after a search, hence the check.
        adapter.stopListening();
        if (SearchAdapter != null) SearchAdapter.stopListening();
    }
}
