/*
 * Home screen that opens one section screen per card; each card's listener comes from open, which
 * captures the target class.
 */
package dz.teacher.droodz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

/**
 * Home screen: one card per section (exam prep, movies, computer lessons, users' videos).
 */
public class EnterPageActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate, after setContentView has inflated the layout that holds these cards.
     */
    CardView pscCard, moviesCard, computerCard, videoCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_page);

        pscCard = findViewById(R.id.PSCCard_id);
        pscCard.setOnClickListener(open(PSCMainActivity.class));
        moviesCard = findViewById(R.id.MoviesCard_id);
        moviesCard.setOnClickListener(open(MoviesMainActivity.class));
        computerCard = findViewById(R.id.ComputerCard_id);
        computerCard.setOnClickListener(open(computerTopicActivity.class));
        videoCard = findViewById(R.id.YourVideoCard_id);
        videoCard.setOnClickListener(open(YourVideoActivity.class));
    }

    /**
     * Builds a listener that starts the given screen without finishing this one, so back from a
     * section returns here; all four cards use this one helper.
     */
    private View.OnClickListener open(final Class<?> screen) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(EnterPageActivity.this, screen));
            }
        };
    }
}
