package dz.teacher.droodz;

/**
 * Lists the entries of "YourVideoFun" as YourFilmReviewActivity lists its own.
 */
public class YourFunVideoActivity extends YourFilmReviewActivity {
    public YourFunVideoActivity() {
        node = "YourVideoFun";
    }
}
