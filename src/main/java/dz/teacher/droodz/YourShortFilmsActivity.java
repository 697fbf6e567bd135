/*
 * Shows every entry under the "YourShortfilms" database node as a live list of title and image
 * rows, newest at the top, and lets the user search it by exact title. onCreate wires the category
 * labels and the back and upload buttons to other screens and loads a banner ad. It then builds
 * the full-list adapter through LoadData before setting up the search bar. loadSuggest fills
 * suggestList once from the same node, and the text watcher filters it as the user types. A
 * confirmed search swaps in a second adapter built by startSearch, and closing the search puts the
 * full-list adapter back. Tapping a row in either list opens YourShortFilms2Activity with that
 * row's database key.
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

public class YourShortFilmsActivity extends AppCompatActivity {

    /**
     * Back button: goes to YourVideoActivity and closes this screen.
     */
    Button mbutton;
    /**
     * Opens the upload form, which starts a new instance of this screen after a successful save.
     */
    public Button uploadbtn;
    String categoryId = "";
    /**
     * Points at the "YourShortfilms" node. It is set in onCreate before LoadData and loadSuggest
     * run, and both of them dereference it.
     */
    DatabaseReference MCC;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Shared by LoadData and startSearch. Each adapter receives the options object when it is
     * constructed, so assigning a new value here later leaves an existing adapter on its own
     * query.
     */
    FirebaseRecyclerOptions<IndianSubModel> options;
    /**
     * adapter shows the whole node and is created in onCreate. SearchAdapter stays null until the
     * first confirmed search and is replaced on each new search.
     */
    FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder> adapter, SearchAdapter;
    MaterialSearchBar materialSearchBar;
    /**
     * Holds every title read by loadSuggest. It is only ever appended to and never cleared.
     */
    List<String> suggestList= new ArrayList<>();
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    public Dialog mDialog;
    public Button mDialogyes;
    public Button mDialogno;
    /**
     * Category labels. Each one starts a different list screen.
     */
    TextView Allbtn;
    TextView ShortBtn;
    TextView webBtn;
    TextView filmbtn;
    TextView funbtn;
    TextView foodbtn;
    TextView tecbtn;
    TextView sortsbtn;
    TextView travalbtn;
    TextView newsbtn;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_short_films);

        // Each category label starts its target screen without finishing this one, so pressing
        // Back from there returns here.
        Allbtn = findViewById(R.id.Allvideos_ID);
        Allbtn.setOnClickListener(new
                                                  View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          Intent intent = new Intent(YourShortFilmsActivity.this, YourVideoActivity.class);
                                                          startActivity(intent);

                                                      }
                                                  });

        // Targets this same class, so a tap stacks a fresh instance of this screen on top of the
        // current one.
        ShortBtn = findViewById(R.id.short_ID);
        ShortBtn.setOnClickListener(new
                                                  View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          Intent intent = new Intent(YourShortFilmsActivity.this, YourShortFilmsActivity.class);
                                                          startActivity(intent);

                                                      }
                                                  });
        webBtn = findViewById(R.id.webvideo_ID);
        webBtn.setOnClickListener(new
                                            View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(YourShortFilmsActivity.this, YourWebSeriesActivity.class);
                                                    startActivity(intent);

                                                }
                                            });
        filmbtn = findViewById(R.id.film_ID);
        filmbtn.setOnClickListener(new
                                                  View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          Intent intent = new Intent(YourShortFilmsActivity.this, YourFilmReviewActivity.class);
                                                          startActivity(intent);

                                                      }
                                                  });

        funbtn = findViewById(R.id.fun_ID);
        funbtn.setOnClickListener(new
                                                  View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          Intent intent = new Intent(YourShortFilmsActivity.this, YourFunVideoActivity.class);
                                                          startActivity(intent);

                                                      }
                                                  });

        foodbtn = findViewById(R.id.food_ID);
        foodbtn.setOnClickListener(new
                                                 View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         Intent intent = new Intent(YourShortFilmsActivity.this, YourFoodVideoActivity.class);
                                                         startActivity(intent);

                                                     }
                                                 });

        tecbtn = findViewById(R.id.tech_ID);
        tecbtn.setOnClickListener(new
                                                View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(YourShortFilmsActivity.this, YourTecVideoActivity.class);
                                                        startActivity(intent);

                                                    }
                                                });

        sortsbtn = findViewById(R.id.sports_ID);
        sortsbtn.setOnClickListener(new
                                              View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                      Intent intent = new Intent(YourShortFilmsActivity.this, YoursportsVideoActivity.class);
                                                      startActivity(intent);

                                                  }
                                              });
        travalbtn = findViewById(R.id.travel_ID);
        travalbtn.setOnClickListener(new
                                               View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       Intent intent = new Intent(YourShortFilmsActivity.this, YourTravelVideoActivity.class);
                                                       startActivity(intent);

                                                   }
                                               });
        newsbtn = findViewById(R.id.news_ID);
        newsbtn.setOnClickListener(new
                                             View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     Intent intent = new Intent(YourShortFilmsActivity.this, YourNewsVideoActivity.class);
                                                     startActivity(intent);

                                                 }
                                             });

        // Initializes the ads library before the banner below requests its ad.
        MobileAds.initialize(this, APP_ID);

        final AdView adView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        // Unlike the category labels, this button also calls finish, so this screen leaves the
        // back stack.
        mbutton=findViewById(R.id.backbutton);
        mbutton.setOnClickListener(new
                                           View.OnClickListener() {
                                               @Override
                                               public void onClick(View view) {
                                                   Intent intent = new Intent(YourShortFilmsActivity.this, YourVideoActivity.class);
                                                   startActivity(intent);
                                                   finish();
                                               }
                                           });

        uploadbtn=findViewById(R.id.updtn);
        uploadbtn.setOnClickListener(new
                                             View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View view) {
                                                     Intent intent = new Intent(YourShortFilmsActivity.this, YourShortFilmsUploadActivity.class);
                                                     startActivity(intent);
                                                 }
                                             });

        //define first reference
        MCC = FirebaseDatabase.getInstance().getReference().child("YourShortfilms");

        // With no ordering given, the adapter's query orders by key. Push keys sort by creation
        // time, so the last child is the newest one. Reversing the layout and stacking from the
        // end puts that newest entry at the top and opens the list scrolled to it.
        recyclerView =findViewById(R.id.recycler_ShortYOur1);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);

        recyclerView.setLayoutManager(linearLayoutManager);

        // Must run after MCC and the layout manager are set, because it queries MCC and attaches
        // the adapter to recyclerView.
        LoadData(categoryId);

        materialSearchBar = findViewById(R.id.searchBar);
        materialSearchBar.setHint("Enter Subject");
        //load suggestion list
        loadSuggest();
        // loadSuggest only fills suggestList when the database answers, so the list handed over
        // here may still be empty at this point.
        materialSearchBar.setLastSuggestions(suggestList);
        materialSearchBar.setCardViewElevation(10);
        materialSearchBar.addTextChangeListener(new
                                                        TextWatcher() {
                                                            @Override
                                                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                            }

                                                            @Override
                                                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                                                //when user type their text,we will change the suggestion list
                                                                List<String> suggest = new ArrayList<>();
                                                                // Case-insensitive substring match against every
                                                                // stored title. For titles "Rain Walk" and "Night
                                                                // Bus", typing "rain" keeps only "Rain Walk". An
                                                                // empty search text matches every title, because any
                                                                // string contains "".
                                                                for (String search:suggestList)
                                                                {
                                                                    if (search.toLowerCase().contains(materialSearchBar.getText().toLowerCase()))
                                                                        suggest.add(search);
                                                                }
                                                                // Replaces the shown suggestions with the filtered
                                                                // list. suggestList itself keeps every title.
                                                                materialSearchBar.setLastSuggestions(suggest);

                                                            }

                                                            @Override
                                                            public void afterTextChanged(Editable editable) {

                                                            }
                                                        });
        materialSearchBar.setOnSearchActionListener(new
                                                            MaterialSearchBar.OnSearchActionListener() {
                                                                @Override
                                                                public void onSearchStateChanged(boolean enabled) {
                                                                    // Runs when the search bar closes. It restores the
                                                                    // full-list adapter in place of any search results.
                                                                    if (!enabled)
                                                                        recyclerView.setAdapter(adapter);


                                                                }

                                                                // Runs when the user submits the search.
                                                                @Override
                                                                public void onSearchConfirmed(CharSequence text) {
                                                                    //when search finish, show result
                                                                    startSearch(text);

                                                                }

                                                                @Override
                                                                public void onButtonClicked(int buttonCode) {

                                                                }
                                                            });

    }
    /**
     * Shows only children whose "title" equals the submitted text exactly, with case and spacing
     * counted: "rain walk" does not find "Rain Walk". Any earlier search adapter is stopped before
     * the new one is built, so only one search query keeps listening.
     */
    private void startSearch(CharSequence text) {
        if (SearchAdapter != null) SearchAdapter.stopListening();
        // orderByChild and equalTo together select the children whose "title" value equals the
        // string.
        options=new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC.orderByChild("title").equalTo(text.toString()),IndianSubModel.class).build();

        SearchAdapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull IndianSubViewHolder holder, int position, @NonNull IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);
                // The click handler is set on every bind, so a recycled holder always carries a
                // handler for the current list.
                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {
                        Intent intent =new Intent(YourShortFilmsActivity.this, YourShortFilms2Activity.class);
                        // getRef uses the position passed to the click and returns that row's
                        // reference. Its key is the child's push key, which the next screen
                        // receives as "CategoryId".
                        intent.putExtra("CategoryId",SearchAdapter.getRef(position).getKey());
                        startActivity(intent);
                    }
                });
            }

            @NonNull
            @Override
            public IndianSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.yourvideoweb_items,parent,false);
                return new IndianSubViewHolder(view);
            }
        };
        // Listening is started before the adapter is attached, so query results begin arriving and
        // fill the rows once they are shown.
        SearchAdapter.startListening();
        recyclerView.setAdapter(SearchAdapter);
    }
    /**
     * Reads the node once, not as a live listener, and appends the title of each child in key
     * order. Entries added later do not reach the suggestions until onCreate runs again. Duplicate
     * titles in the database give duplicate suggestions.
     */
    private void loadSuggest() {
        MCC.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot postSnapshot:snapshot.getChildren())
                {
                    // Maps the child's fields onto IndianSubModel, whose title is added below.
                    IndianSubModel item = postSnapshot.getValue(IndianSubModel.class);
                    suggestList.add(item.getTitle()); //ADD SUGGEST TO LIST


                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Builds and starts the adapter for the full, unfiltered node, then attaches it to the list.
     */
    private void LoadData(String categoryId)
    {



        options=new FirebaseRecyclerOptions.Builder<IndianSubModel>().setQuery(MCC,IndianSubModel.class).build();

        adapter = new FirebaseRecyclerAdapter<IndianSubModel, IndianSubViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull IndianSubViewHolder holder, int position, @NonNull IndianSubModel model) {
                holder.thrillername.setText(model.getTitle());
                Picasso.get().load(model.getImage()).into(holder.thrillersimage);
                holder.setItemClickListner(new ItemClickListner() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {
                        Intent intent =new Intent(YourShortFilmsActivity.this,YourShortFilms2Activity.class);
                        // Opens the detail screen with the push key of the tapped child, read
                        // through this full-list adapter.
                        intent.putExtra("CategoryId",adapter.getRef(position).getKey());
                        startActivity(intent);
                    }
                });
            }

            @NonNull
            @Override
            public IndianSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.yourvideoweb_items,parent,false);
                return new IndianSubViewHolder(view);
            }
        };
        // The adapter fills only after startListening. The matching stopListening call is in
        // onDestroy.
        adapter.startListening();
        recyclerView.setAdapter(adapter);

    }

    /**
     * adapter is always set here, because LoadData runs in onCreate. SearchAdapter is set only if
     * a search was confirmed, hence the null check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.stopListening();
        if (SearchAdapter != null) SearchAdapter.stopListening();
    }
}
