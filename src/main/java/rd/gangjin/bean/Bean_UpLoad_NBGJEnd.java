package rd.gangjin.bean;

public class Bean_UpLoad_NBGJEnd {
    /**
     * token and jy_lsh start as null here, unlike the head and info beans, which start them as
     * empty strings.
     */
    public String token;
    public String jy_lsh;
    public int jy_sjzs;
}
