package rd.gangjin.presenter;

import rd.common.base.Base_Presenter;
import rd.gangjin.activity.Act_GJPerMore;

/**
 * Act_GJPerMore的Pre. The activity does its work itself, so nothing is needed here.
 */
public class Per_Act_GJGoujianPerMore extends Base_Presenter<Act_GJPerMore> {
}
