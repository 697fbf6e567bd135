/*
 * Carries fifteen string fields for one video entry. The object is built either all at once by the
 * fifteen-argument constructor or empty and then filled by setters. The setters for title, actor,
 * rating, syn, dir, duration, link and sub rewrite each "_b" into a newline. trl, CYid, addimage,
 * video, tpimg, gyid and url are stored as given. The constructor does no rewriting, so the same
 * input can read differently depending on which path created the object.
 */
package dz.teacher.droodz.Models;

public class MoviesVideoDetailModel {
   private String title , actor , rating , syn , dir , duration , trl , CYid ,link , sub , addimage  ,video , tpimg , gyid , url;

    /**
     * Argument order starts with url, video, tpimg and gyid, then runs title through sub, with
     * addimage placed between syn and dir. Swapping two adjacent strings still compiles, so
     * callers must follow this order exactly.
     */
    public MoviesVideoDetailModel(String url , String video , String tpimg , String gyid  , String title, String actor, String rating, String syn,String addimage, String dir, String duration, String trl, String CYid, String link, String sub) {
        this.title = title;
        this.actor = actor;
        this.rating = rating;
        this.syn = syn;
        this.addimage = addimage;
        this.dir = dir;
        this.duration = duration;
        this.trl = trl;
        this.CYid = CYid;
        this.link = link;
        this.sub = sub;
        this.video = video;
        this.tpimg = tpimg;
        this.gyid = gyid;
        this.url = url;
    }
    /**
     * Leaves every field null so setters can fill it one by one.
     */
    public MoviesVideoDetailModel(){}

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // Example: "Episode_b2" becomes "Episode\n2". As with the other rewriting setters, a null
        // argument throws NullPointerException.
        this.title = title.replace("_b","\n");
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor.replace("_b","\n");
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating.replace("_b","\n");
    }

    public String getSyn() {
        return syn;
    }

    public void setSyn(String syn) {
        this.syn = syn.replace("_b","\n");
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir.replace("_b","\n");
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration.replace("_b","\n");
    }

    public String getTrl() {
        return trl;
    }

    public void setTrl(String trl) {
        this.trl = trl;
    }

    public String getCYid() {
        return CYid;
    }

    public void setCYid(String CYid) {
        this.CYid = CYid;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link.replace("_b","\n");
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub.replace("_b","\n");
    }

    public String getAddimage() {
        return addimage;
    }

    public void setAddimage(String addimage) {
        this.addimage = addimage;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getTpimg() {
        return tpimg;
    }

    public void setTpimg(String tpimg) {
        this.tpimg = tpimg;
    }

    public String getGyid() {
        return gyid;
    }

    public void setGyid(String gyid) {
        this.gyid = gyid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
