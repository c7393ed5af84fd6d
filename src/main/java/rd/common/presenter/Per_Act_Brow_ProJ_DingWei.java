package rd.common.presenter;

import rd.common.activity.Act_DingWei;
import rd.common.base.Base_Presenter;

/**
 * Act_DingWei的Pre. The activity does its work itself, so nothing is needed here.
 */
public class Per_Act_Brow_ProJ_DingWei extends Base_Presenter<Act_DingWei> {
}
