package core.event.model;

import java.io.Serializable;

/**
 * One recorded event: id (EN), task name (MN), time (ET), identity version code (NT), app version
 * (VC, VN), channel (CI) and its values as deflated, Base64 JSON (EV).
 */
public class EventRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    private int en;
    private String mn;
    private long et;
    private int nt;
    private int vc;
    private String vn;
    private String ci;
    private String ev;

    public int getEN() {
        return en;
    }

    public void setEN(int en) {
        this.en = en;
    }

    public String getMN() {
        return mn;
    }

    public void setMN(String mn) {
        this.mn = mn;
    }

    public long getET() {
        return et;
    }

    public void setET(long et) {
        this.et = et;
    }

    public int getNT() {
        return nt;
    }

    public void setNT(int nt) {
        this.nt = nt;
    }

    public int getVC() {
        return vc;
    }

    public void setVC(int vc) {
        this.vc = vc;
    }

    public String getVN() {
        return vn;
    }

    public void setVN(String vn) {
        this.vn = vn;
    }

    public String getCI() {
        return ci;
    }

    public void setCI(String ci) {
        this.ci = ci;
    }

    public String getEV() {
        return ev;
    }

    public void setEV(String ev) {
        this.ev = ev;
    }
}
