package dz.teacher.droodz;

/**
 * The "ReadingRoom" topics: title, description and image, shown as QuizStartActivity shows its
 * questions; back opens PSCMainActivity.
 */
public class ReadingRoomTopicActivity extends QuizStartActivity {
    public ReadingRoomTopicActivity() {
        node = "ReadingRoom";
    }
}
