/*
 * Lists "YourVideoWeb" through the YourFilmReviewActivity flow, in its own layout, and adds an
 * upload button that opens YourWebSeriesUploadActivity.
 */
package dz.teacher.droodz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Lists the entries of "YourVideoWeb" as YourFilmReviewActivity lists its own, with an upload
 * button that opens YourWebSeriesUploadActivity.
 */
public class YourWebSeriesActivity extends YourFilmReviewActivity {
    Button uploadbtn;

    /**
     * These values must be set before super.onCreate reads them.
     */
    public YourWebSeriesActivity() {
        node = "YourVideoWeb";
        layout = R.layout.activity_your_web_series;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run first, because it sets the content view that holds the updtn
        // button.
        super.onCreate(savedInstanceState);
        uploadbtn = findViewById(R.id.updtn);
        uploadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YourWebSeriesActivity.this, YourWebSeriesUploadActivity.class);
                startActivity(intent);
            }
        });
    }
}
