/*
 * Holds a title, desc, image and menuid for one entry. setTitle and setDesc turn every "_b" into a
 * newline, while the constructor and the other setters store values unchanged.
 */
package dz.teacher.droodz.Models;

public class TrollModel {
   private String title , desc  , image  , menuid;

    public TrollModel(String title, String desc , String image, String menuid) {
        this.title = title;
        this.desc = desc;
        this.image = image;
        this.menuid = menuid;
    }

    public TrollModel(){}

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title.replace("_b","\n");
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        // Example: "Top_bBottom" becomes "Top\nBottom". A null desc throws NullPointerException.
        this.desc = desc.replace("_b","\n");
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMenuid() {
        return menuid;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }
}
