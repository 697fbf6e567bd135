/*
 * Shows every child of the "PSCQuestionBank1" database node in a two-column grid and lets the user
 * narrow it by exact title. onCreate builds the full-list adapter through LoadData and starts a
 * one-time read that fills suggestList with titles. It then wires the search bar: typing filters
 * suggestions from suggestList, confirming calls startSearch, and closing the search swaps the
 * full-list adapter back in. Both adapters live in fields that click handlers and onDestroy read
 * later, and each is started before it is attached so it receives data.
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

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.Models.IndianSubModel;
import dz.teacher.droodz.ViewHolder.IndianSubViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of every entry under "PSCQuestionBank1". Tapping one opens PSCQuestinBankSubActivity with
 * that entry's key as "CategoryId". The search bar offers title suggestions, and confirming a
 * search lists the entries with that title.
 */
public class ZCategoryActivity extends AppCompatActivity {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    /**
     * Root reference shared by LoadData, loadSuggest and startSearch; it is assigned in onCreate
     * before any of them runs.
     */
    DatabaseReference MCC;
    RecyclerView recyclerView;
    FirebaseRecyclerOptions<IndianSubModel> options;
    /**
     * adapter holds the full list and is set once in onCreate; SearchAdapter stays null until the
     * first confirmed search and is replaced by each later one.
     */
    FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder> adapter,SearchAdapter;
    RecyclerView.LayoutManager layoutManager;
    Button mbutton;
    public Button mDialogyes;
    public Button mDialogno;
    MaterialSearchBar materialSearchBar;
    /**
     * Stays empty here and is only passed to LoadData, which ignores it.
     */
    String categoryId = "";
    /**
     * Titles appended by loadSuggest's listener and read on every keystroke by the text watcher;
     * nothing clears it, so repeated titles stay as duplicates.
     */
    List<String> suggestList = new ArrayList<>();
    public Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_s_c_questin_bank);
        MobileAds.initialize(this, APP_ID);
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        mbutton = findViewById(R.id.backbutton);
        mbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts PSCMainActivity without finishing, so this screen stays on the
                // back stack beneath it.
                Intent start = new Intent(ZCategoryActivity.this, PSCMainActivity.class);
                startActivity(start);
            }
        });
        // getSupportActionBar returns null when the activity has no action bar, so the check
        // guards the calls that hide the home and up affordances.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }


        MCC = FirebaseDatabase.getInstance().getReference().child("PSCQuestionBank1");

        //recylerview

        recyclerView = findViewById(R.id.recycler_pscquestionBank__Topic);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        // The GridLayoutManager with span count 2 is the one the list uses, so items fill two per
        // row: five entries take three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Runs before the search bar is set up, so adapter is already non-null when
        // onSearchStateChanged or onDestroy dereferences it.
        LoadData(categoryId);

        //search bar data

        materialSearchBar = findViewById(R.id.searchBar);
        materialSearchBar.setHint("Enter Subject");
        // loadSuggest only starts an asynchronous read, so suggestList may still be empty when the
        // next line hands it to the search bar; it fills once the read completes.
        loadSuggest();
        materialSearchBar.setLastSuggestions(suggestList);
        materialSearchBar.setCardViewElevation(10);
        materialSearchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                List<String> suggest = new ArrayList<>();
                for (String search : suggestList)
                {
                    // Case-insensitive substring match against the whole current bar text: typing
                    // "his" keeps "History" and "Prehistory" but not "Maths". With an empty bar
                    // every title matches, since any string contains the empty string.
                    if (search.toLowerCase().contains(materialSearchBar.getText().toLowerCase()))
                        suggest.add(search);
                }
                // A fresh list is built on each keystroke, so suggestList itself is never narrowed
                // and deleting characters widens the suggestions again.
                materialSearchBar.setLastSuggestions(suggest);

            }

            @Override
            public void afterTextChanged(Editable s) {




            }
        });
        materialSearchBar.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {
            @Override
            public void onSearchStateChanged(boolean enabled) {

                // Closing the search reattaches the adapter field, the full list.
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

    // Lists the entries whose title equals the search text, stopping the previous search's adapter.
    private void startSearch(CharSequence text) {
        // Without this, the earlier search adapter would keep its database listener running after
        // the field is overwritten, with no reference left for onDestroy to stop it.
        if (SearchAdapter != null) SearchAdapter.stopListening();

        // equalTo is an exact, case-sensitive match on the title child, unlike the substring
        // suggestions: searching "history" finds nothing if the stored title is "History".
        options = new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC.orderByChild("title").equalTo(text.toString()), IndianSubModel.class).build();
        SearchAdapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull IndianSubViewHolder holder, int position, @NonNull IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());

                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongclick) {
                        Intent indian = new Intent(ZCategoryActivity.this, PSCQuestinBankSubActivity.class);
                        // The SearchAdapter field is read at click time, so the position resolves
                        // against the search results shown.
                        indian.putExtra("CategoryId", SearchAdapter.getRef(position).getKey());
                        startActivity(indian);


                    }
                });


            }

            @NonNull
            @Override
            public IndianSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewtype) {
                // Search rows use the same pscqstnbnk_items layout as the full list, so both
                // adapters build the same IndianSubViewHolder.
                View binditem = LayoutInflater.from(parent.getContext()).inflate(R.layout.pscqstnbnk_items, parent, false);
                return  new IndianSubViewHolder(binditem);
            }
        };
        // Started before being attached; it is stopped when the next search replaces it or in
        // onDestroy.
        SearchAdapter.startListening();
        recyclerView.setAdapter(SearchAdapter);
    }

    private void loadSuggest() {

        MCC.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // The single-value listener fires once with the whole node, and every child's
                // title is appended to suggestList.
                for ( DataSnapshot ds : snapshot.getChildren())
                {
                    IndianSubModel item = ds.getValue(IndianSubModel.class);
                    suggestList.add(item.getTitle());
                }
            }

            // Errors are ignored, so a failed read leaves suggestList empty and typing shows no
            // suggestions.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    // Shows every entry; the id is not used to filter the query.
    private void LoadData(String categoryId) {
        // An unfiltered query on MCC, so every child under the node becomes a row.
        options = new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC, IndianSubModel.class).build();
        adapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull IndianSubViewHolder holder, int position, @NonNull IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());

                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongclick) {
                        Intent indian = new Intent(ZCategoryActivity.this, PSCQuestinBankSubActivity.class);
                        // getRef(position) maps the tapped row back to its database child; that
                        // child's key is what PSCQuestinBankSubActivity receives as "CategoryId".
                        indian.putExtra("CategoryId", adapter.getRef(position).getKey());
                        startActivity(indian);


                    }
                });


            }

            @NonNull
            @Override
            public IndianSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewtype) {
                View binditem = LayoutInflater.from(parent.getContext()).inflate(R.layout.pscqstnbnk_items, parent, false);
                return  new IndianSubViewHolder(binditem);
            }
        };
        // Listening starts here and stops only in onDestroy, so the full list keeps updating while
        // a search adapter is displayed.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is always set in onCreate; SearchAdapter needs the null check because it exists
        // only after a confirmed search.
        adapter.stopListening();
        if (SearchAdapter != null) SearchAdapter.stopListening();
    }
}
