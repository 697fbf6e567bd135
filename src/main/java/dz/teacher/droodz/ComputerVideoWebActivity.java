package dz.teacher.droodz;

/**
 * Loads the page whose address is stored at ComputerSub/<CategoryId>/url, as YourVideoVideoActivity
 * loads its entries; back opens computerTopicActivity.
 */
public class ComputerVideoWebActivity extends YourVideoVideoActivity {
    public ComputerVideoWebActivity() {
        defaultNode = "ComputerSub";
        layout = R.layout.activity_computer_video_web;
        backTo = computerTopicActivity.class;
    }
}
