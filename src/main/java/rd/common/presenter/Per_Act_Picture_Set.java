package rd.common.presenter;

import rd.common.activity.Act_PictureSet;
import rd.common.base.Base_Presenter;

/**
 * Act_PictureSet的Pre. The activity does its work itself, so nothing is needed here.
 */
public class Per_Act_Picture_Set extends Base_Presenter<Act_PictureSet> {
}
