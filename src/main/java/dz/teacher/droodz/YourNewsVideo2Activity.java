package dz.teacher.droodz;

/**
 * Loads the "url" of YourVideowonder/CategoryId, the news entry tapped in YourNewsVideoActivity, as
 * YourVideoVideoActivity loads its entries.
 */
public class YourNewsVideo2Activity extends YourVideoVideoActivity {
    public YourNewsVideo2Activity() {
        defaultNode = "YourVideowonder";
    }
}
