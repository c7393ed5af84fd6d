/*
 * Holds a name with two int values, zPiancha and fPianCha, set together in the constructor and
 * changeable through setters.
 */
package rd.gangjin.bean;

public class Bean_GJSetRuleList {
    private String name;
    private int zPiancha;
    private int fPianCha;

    public Bean_GJSetRuleList(String name, int zPiancha, int fPianCha) {
        this.name = name;
        this.zPiancha = zPiancha;
        this.fPianCha = fPianCha;
    }

    public String getName() {
        // Returns an empty string instead of null when no name is set.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getzPiancha() {
        return zPiancha;
    }

    public void setzPiancha(int zPiancha) {
        this.zPiancha = zPiancha;
    }

    public int getfPianCha() {
        return fPianCha;
    }

    public void setfPianCha(int fPianCha) {
        this.fPianCha = fPianCha;
    }
}
