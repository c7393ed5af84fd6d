package rd.common.presenter;

import rd.common.activity.Act_BlueTooth;
import rd.common.base.Base_Presenter;

/**
 * Act_BlueTooth的Pre. The activity does its work itself, so nothing is needed here.
 */
public class Per_Act_BlueTooth extends Base_Presenter<Act_BlueTooth> {
}
