/*
 * Holds five strings for one list entry, created whole by the constructor or empty and then filled
 * through setters.
 */
package dz.teacher.droodz.Models;

public class TelegramModel {
   private String title , image , menuid , CYid , ayid;
    /**
     * Stores all five values exactly as passed, without the "_b" rewriting that setTitle applies.
     */
    public TelegramModel(String title, String image, String menuid, String CYid, String ayid) {
        this.title = title;
        this.image = image;
        this.menuid = menuid;
        this.CYid = CYid;
        this.ayid = ayid;
    }

    public TelegramModel(){}

    public String getTitle() {
        return title;
    }

    /**
     * Each "_b" becomes a newline, so "A_bB" is kept as "A\nB". Passing null throws
     * NullPointerException.
     */
    public void setTitle(String title) {
        this.title = title.replace("_b","\n");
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

    public String getCYid() {
        return CYid;
    }

    public void setCYid(String CYid) {
        this.CYid = CYid;
    }

    public String getAyid() {
        return ayid;
    }

    public void setAyid(String ayid) {
        this.ayid = ayid;
    }
}
