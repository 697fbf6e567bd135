/*
 * Holds seven strings for one entry, built by the seven-argument constructor or by the empty
 * constructor and setters. Only setTitle and setT rewrite "_b" into a newline; the other setters
 * and the constructor keep input as given.
 */
package dz.teacher.droodz.Models;

public class computerSubModel {
   private String title , image , menuid , cyid , ayid , t ,mm;

    public computerSubModel(){}

    /**
     * Values must be passed in declaration order: title, image, menuid, cyid, ayid, t, mm.
     */
    public computerSubModel(String title, String image, String menuid, String cyid, String ayid, String t, String mm) {
        this.title = title;
        this.image = image;
        this.menuid = menuid;
        this.cyid = cyid;
        this.ayid = ayid;
        this.t = t;
        this.mm = mm;
    }

    public String getTitle() {
        return title;
    }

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

    public String getCyid() {
        return cyid;
    }

    public void setCyid(String cyid) {
        this.cyid = cyid;
    }
    public String getAyid() {
        return ayid;
    }

    public void setAyid(String ayid) {
        this.ayid = ayid;
    }

    public String getT() {
        return t;
    }

    /**
     * Rewrites the same way as setTitle, so "a_bb" is kept as "a\nb". Null input throws
     * NullPointerException.
     */
    public void setT(String t) {
        this.t = t.replace("_b","\n");
    }

    public String getMm() {
        return mm;
    }

    public void setMm(String mm) {
        this.mm = mm;
    }
}
