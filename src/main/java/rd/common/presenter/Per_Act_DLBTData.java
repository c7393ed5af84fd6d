package rd.common.presenter;

import rd.common.activity.Act_DLBTData;
import rd.common.base.Base_Presenter;

/**
 * Act_DLBTData的Pre. The activity does its work itself, so nothing is needed here.
 */
public class Per_Act_DLBTData extends Base_Presenter<Act_DLBTData> {
}
