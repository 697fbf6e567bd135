/*
 * Holds ten string fields describing one list item. It is filled either through the nine-argument
 * constructor or through the no-argument constructor plus setters. Only setTitle changes its
 * input, turning each "_b" into a line break; every other setter and the constructor store values
 * unchanged.
 */
package dz.teacher.droodz.Models;

public class IndianSubModel {
private  String date , cat , title , image , CYid , ayid , menuid , gg , cc , yy ;

    /**
     * Creates an empty item whose fields all start null until setters fill them.
     */
    public IndianSubModel() {
    }

    /**
     * Parameters come in the order title, date, image and so on, which differs from the field
     * declaration order. Callers must match this signature rather than the field order.
     */
    public IndianSubModel(String title, String date, String image, String CYid, String ayid, String menuid, String gg, String cc, String yy) {
        this.date = date;
        this.cat = cat;
        this.title = title;
        this.image = image;
        this.CYid = CYid;
        this.ayid = ayid;
        this.menuid = menuid;
        this.gg = gg;
        this.cc = cc;
        this.yy = yy;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Example: "Part_bOne" is stored as "Part\nOne". A null title throws NullPointerException from
     * replace.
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

    public String getMenuid() {
        return menuid;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getYy() {
        return yy;
    }

    public void setYy(String yy) {
        this.yy = yy;
    }
}
