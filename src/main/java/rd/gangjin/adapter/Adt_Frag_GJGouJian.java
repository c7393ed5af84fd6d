/*
 * Shows a RecyclerView list of steel-member test records, one row per GangJinGJInfo set through
 * setData. For each row, onBindViewHolder decodes the record's raw test bytes according to its
 * data type. It counts the readings that fall within the design thickness plus or minus the
 * allowed deviations. It stores that count back into the record and shows it as a percentage of
 * the member's bar count. Row taps and long presses go to the registered OnCliclStyle as a type
 * code and position. setChoiceShowView changes the type codes, and it also shows or hides the row
 * checkboxes.
 */
package rd.gangjin.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import rd.common.utils.Utils_Data;
import rd.gangjin.R;
import rd.gangjin.bean.GangJinGJInfo;
import rd.gangjin.constant.Const_TestPara;

/**
 * The list, the choice-mode flag and the listener are all read during binding, so changing any of
 * them needs a rebind to show on screen. setData and setChoiceShowView trigger that rebind
 * themselves.
 */
public class Adt_Frag_GJGouJian extends RecyclerView.Adapter<Adt_Frag_GJGouJian.MyHodler> {

    private LayoutInflater mInflater;
    //上下文对象
    private Context mContext;

    /**
     * Reassigned on every bind that has a photo path, so it only ever holds the most recently
     * decoded photo.
     */
    private BitmapDrawable mDrawable;
    //钢筋构件数据集合
    private List<GangJinGJInfo> data;


    /**
     * When true, checkboxes are visible, every tap reports type 3 and long presses are not
     * consumed.
     */
    private boolean isShowChoice = false;

    public Adt_Frag_GJGouJian(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 设置数据
     */
    public void setData(List<GangJinGJInfo> data) {
        // The list is kept by reference, not copied. Later edits to it appear only after another
        // notify call.
        this.data = data;
        notifyDataSetChanged();
    }


    public void setChoiceShowView(boolean isshow){
        // Every row is rebound, so every checkbox's visibility and every listener's type code
        // update together.
        this.isShowChoice=isshow;
        notifyDataSetChanged();
    }
    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Passing false leaves attaching the inflated row to the RecyclerView, which adds it
        // itself.
        view = mInflater.inflate(R.layout.adt_gjgoujianlist1, parent, false);
        return new MyHodler(view);
    }

    /**
     * 数据和每个条目进行绑定的方法
     */
    @Override
    public void onBindViewHolder(final MyHodler hodler, final int position) {
        // A null list gives a count of zero, so this is only reached after setData has supplied a
        // list.
        final GangJinGJInfo info = data.get(position);

        short nxShejiHouDu = 0;
        //纲金编号
        hodler.tv_itemGJGouJianNum.setText(info.getStrGjNo());
        //纲金类型在范围内时显示类型名
        if (info.getNGJType() < Const_TestPara.GJ_TYPE.length) {
            hodler.tv_itemGJGouJianLType.setText(Const_TestPara.GJ_TYPE[info.getNGJType()]);
        }
        //测试类型
        byte nDataType = info.getNDataType();
        //测试数据
        byte[] bTestData = info.getBTestData();
        //设置合格的后度的上下偏差
        byte nDeviationP = info.getNDeviationP();
        // Deviations outside 0..10 are replaced with what Utils_Data.getGangJinNPData returns for
        // this member type: true asks for the upper deviation and false for the lower one.
        if (nDeviationP < 0 || nDeviationP > 10) {
            nDeviationP = Utils_Data.getGangJinNPData(true, info.getNGJType());
        }
        byte nDeviationN = info.getNDeviationN();
        if (nDeviationN < 0 || nDeviationN > 10) {
            nDeviationN = Utils_Data.getGangJinNPData(false, info.getNGJType());
        }
        // The accepted range is the design thickness minus nDeviationN up to the design thickness
        // plus nDeviationP, both ends included. Example: design 30, N 2, P 3 gives 28..33.
        nxShejiHouDu = info.getNXShejiHouDu();

        short nHouDu = 0;
        //合格厚度的个数
        short nHeGeCnt = 0;
        // Holds the record being assembled from the byte stream. It is allocated fresh at each
        // record boundary, so each finished record in JGJDatas keeps its own array.
        short[] lNTestData = null;
        ArrayList<short[]> JGJDatas = new ArrayList<short[]>();
        // Thickness data is a run of 4-byte records, and only the fourth byte, read unsigned, is
        // the thickness. Example: a record ending in 31 with range 28..33 counts as qualified.
        // Trailing bytes short of a full record are never checked.
        if (nDataType == Const_TestPara.GJ_DATA_TYPE_HD) {  //厚度检测

            hodler.tv_itemGJGouJianCType.setText("厚度检测");
            for (int i = 0; i < bTestData.length; i++) {
                if (i % 4 == 0) {
                    lNTestData = new short[4];
                }
                // Bytes are sign-extended into shorts here, which is why the thickness is masked
                // with 0xFF before comparing.
                lNTestData[i % lNTestData.length] = bTestData[i];
                if (i % lNTestData.length == lNTestData.length - 1) {
                    nHouDu = (short) (lNTestData[3] & 0xFF);
                    if (nHouDu >= (nxShejiHouDu - nDeviationN) && nHouDu <= (nxShejiHouDu + nDeviationP)) {
                        //合格加1
                        nHeGeCnt++;
                    }
                }
            }
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_WG) { // 网格检测
            // Grid data also uses 4-byte records with the thickness in the fourth byte. Whatever
            // the third byte's flag is, the thickness is tested against the same range.
            hodler.tv_itemGJGouJianCType.setText("网格检测");
            for (int i = 0; i < bTestData.length; i++) {
                if (i % 4 == 0) {
                    lNTestData = new short[4];
                }
                lNTestData[i % lNTestData.length] = bTestData[i];
                if (i % lNTestData.length == lNTestData.length - 1) {
                    if (lNTestData[2] == 1) {
                        nHouDu = (short) (lNTestData[3] & 0xFF);
                        if (nHouDu >= (nxShejiHouDu - nDeviationN) && nHouDu <= (nxShejiHouDu + nDeviationP)) {
                            //合格加1
                            nHeGeCnt++;
                        }
                    } else {
                        nHouDu = (short) (lNTestData[3] & 0xFF);

                        if (nHouDu >= (nxShejiHouDu - nDeviationN) && nHouDu <= (nxShejiHouDu + nDeviationP)) {
                            //合格加1
                            nHeGeCnt++;
                        }
                    }
                }
            }
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_BX) {  //波形扫描
            // Waveform data is a run of 2-byte pairs, and the first byte of each pair is the
            // thickness.
            hodler.tv_itemGJGouJianCType.setText("波形扫描");
            for (int i = 0; i < bTestData.length; i++) {
                if (i % 2 == 0) {
                    lNTestData = new short[2];
                }
                lNTestData[i % lNTestData.length] = bTestData[i];
                if (i % lNTestData.length == lNTestData.length - 1) {
                    // The value is not masked, so zero and bytes from 128 to 255, which become
                    // negative when sign-extended, never count as qualified.
                    if (lNTestData[0] > 0 && lNTestData[0] >= (nxShejiHouDu - nDeviationN) && lNTestData[0] <= (nxShejiHouDu + nDeviationP)) {
                        //合格加1
                        nHeGeCnt++;
                    }
                }
            }
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_JGJ) {   //JGJ扫描
            // JGJ data is a run of 3-byte records. Each group of three consecutive records yields
            // one averaged thickness, and records left over after the last full group are not
            // evaluated.
            hodler.tv_itemGJGouJianCType.setText("JGJ扫描");
            for (int i = 0; i < bTestData.length; i++) {
                if (i % 3 == 0) {
                    lNTestData = new short[3];
                }
                lNTestData[i % lNTestData.length] = bTestData[i];
                if (i % lNTestData.length == lNTestData.length - 1) {
                    JGJDatas.add(lNTestData);
                    //每三组数据取非零厚度的平均值
                    if (JGJDatas.size() % 3 == 0) {
                        int count = 0;
                        int sum = 0;
                        for (int t = 1; t <= 3; t++) {
                            // Reads the third byte of each of the last three records as unsigned,
                            // skipping zeros.
                            int b = JGJDatas.get(JGJDatas.size() - t)[2] & 0xFF;
                            if (b != 0) {
                                count++;
                                sum += b;
                            }
                        }
                        // Example: thicknesses 30, 0 and 32 give count 2 and sum 62, which rounds
                        // to 31. If all three are zero, 0/0 is NaN and Math.round returns 0, which
                        // is then compared to the range.
                        int tempThichness = (int) Math.round(sum * 1.0 / count);
                        if (tempThichness >= (nxShejiHouDu - nDeviationN) && tempThichness <= (nxShejiHouDu + nDeviationP)) {
                            //合格加1
                            nHeGeCnt++;
                        }
                    }

                }
            }
        }
        // The record is updated on every bind, and the percentage below reads this stored count,
        // so this call must come before it.
        info.setNHeGeHouDuCnt(nHeGeCnt);

           /*
            * 设置是否上传到服务器
            */
        if (info.getNUpLoadStatu() == 2) {
            // Only status 2 is treated as uploaded. Every other value shows as not uploaded.
            hodler.tv_itemGJGouJianIsUp.setText("已上传");
        } else {
            hodler.tv_itemGJGouJianIsUp.setText("未上传");
        }

        //纲金个数、合格度设置
        if (nDataType == Const_TestPara.GJ_DATA_TYPE_JGJ) {
            // The bar count comes from the record itself, not from how many readings were decoded
            // above.
            hodler.tv_itemGJGouJianGJNum.setText("" + info.getNGangJingNumber());
            if (info.getNGangJingNumber() == 0) {
                hodler.tv_itemGJGouJianHGNum.setText("0%");
            } else {

                if (info.getNGangJingNumber() == 0) {
                    hodler.tv_itemGJGouJianHGNum.setText("0%");
                } else {
                    // Example: 7 qualified readings out of 9 bars gives 77.78, which rounds to
                    // 78%. The zero check before it keeps the division from running with a zero
                    // divisor.
                    int hgd = Math.round(info.getNHeGeHouDuCnt() * 100f / info.getNGangJingNumber());
                    hodler.tv_itemGJGouJianHGNum.setText(hgd + "%");
                }
            }
        } else {
            hodler.tv_itemGJGouJianGJNum.setText("" + info.getNGangJingNumber());
            if (info.getNGangJingNumber() == 0) {
                hodler.tv_itemGJGouJianHGNum.setText("0%");
            } else {
                int hgd = Math.round(info.getNHeGeHouDuCnt() * 100f / info.getNGangJingNumber());
                hodler.tv_itemGJGouJianHGNum.setText(hgd + "%");
            }
        }
           /*
            * 显示纲金的检测得日期
            */
        String strTime = info.getStrTestTime();
        // Keeps only the text before the first space and swaps slashes for hyphens. For example,
        // "a/b/c hh:mm" is shown as "a-b-c".
        if (strTime.contains(" ")) {
            strTime = strTime.split(" ")[0];
        }
        strTime = strTime.replace("/", "-");
        hodler.tv_itemGJGouJianDate.setText(strTime);


        String strPicAdd1 = info.getStrPicAdress1();
        // A saved photo path turns the button's background into that image and clears its label.
        // Otherwise the button shows the take-photo label on a plain grey background.
        if (strPicAdd1 != null && !strPicAdd1.equals("")) {
            mDrawable = new BitmapDrawable(BitmapFactory.decodeFile(strPicAdd1));
            hodler.bt_itemGJGouJianPic.setBackground(mDrawable);
            hodler.bt_itemGJGouJianPic.setText("");
        } else {
            hodler.bt_itemGJGouJianPic.setText("拍照");
            hodler.bt_itemGJGouJianPic.setBackgroundColor(mContext.getResources().getColor(R.color.color_E5E5E5));
        }

        //是否显示选择框和是否选中选择框
        hodler.cb_GJGouJianNum.setVisibility(isShowChoice ? View.VISIBLE : View.GONE);
        // The checkbox state is set on every bind because rows are recycled, and a reused view
        // would otherwise keep the previous record's check.
        if (info.getBSelect()) {
            hodler.cb_GJGouJianNum.setChecked(true);
        } else {
            hodler.cb_GJGouJianNum.setChecked(false);
        }


        //1：单击，2：查看图片，3：选择模式下点击，4：长按
        hodler.cb_GJGouJianNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound. The listener is replaced on
                // every bind, so the reported position matches the latest binding of this view.
                if (mOnCliclStyle != null) {
                    if (isShowChoice) {
                        mOnCliclStyle.onClick(3, position);
                    } else {
                        mOnCliclStyle.onClick(1, position);
                    }
                }
            }
        });
        hodler.ll_GJGouJianNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCliclStyle != null) {
                    if (isShowChoice) {
                        mOnCliclStyle.onClick(3, position);
                    } else {
                        mOnCliclStyle.onClick(1, position);
                    }
                }
            }
        });

        hodler.ll_itemGJGouJianCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCliclStyle != null) {
                    if (isShowChoice) {
                        mOnCliclStyle.onClick(3, position);
                    } else {
                        mOnCliclStyle.onClick(1, position);
                    }
                }
            }
        });

        hodler.bt_itemGJGouJianPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCliclStyle != null) {
                    if (isShowChoice) {
                        mOnCliclStyle.onClick(3, position);
                    } else {
                        mOnCliclStyle.onClick(2, position);
                    }
                }
            }
        });

        // A long press returns true, consuming the event, only when it is reported. In choice mode
        // it returns false, so the platform handles the press normally.
        hodler.ll_GJGouJianNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnCliclStyle != null && !isShowChoice) {
                    mOnCliclStyle.onClick(4, position);
                    return true;
                }
                return false;
            }
        });
        hodler.ll_itemGJGouJianCon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnCliclStyle != null && !isShowChoice) {
                    mOnCliclStyle.onClick(4, position);
                    return true;
                }
                return false;
            }
        });

        hodler.bt_itemGJGouJianPic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnCliclStyle != null && !isShowChoice) {
                    mOnCliclStyle.onClick(4, position);
                    return true;
                }
                return false;
            }
        });

	 	/*
	 	 * 设置列表的索引号
	 	 */
        int index = position + 1;
        // Shows a 1-based index padded to two digits: position 0 shows "01", and position 9 shows
        // "10".
        hodler.tv_itemGJGouJianLNum.setText(index < 10 ? "0" + index : index + "");
    }


    @Override
    public int getItemCount() {
        // Returning zero while the list is null keeps onBindViewHolder from being called before
        // setData.
        return data == null ? 0 : data.size();
    }


    /**
     * May stay null: every listener checks it, and without it taps do nothing and long presses
     * return false.
     */
    private OnCliclStyle mOnCliclStyle;

    /**
     * 定义点击事件接口
     */
    public interface OnCliclStyle {
        /**
         * type is one of the four codes listed above the click setup, and position is the adapter
         * position captured at bind time.
         */
        void onClick(int type, int position);
    }

    public void setOnCliclStyle(OnCliclStyle mOnCliclStyle) {
        this.mOnCliclStyle = mOnCliclStyle;
    }

    /**
     * Field names must match those the ViewBinder assigns and clears, because it writes them
     * directly.
     */
    class MyHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itemGJGouJianLNum)
        TextView tv_itemGJGouJianLNum;
        @BindView(R.id.ll_GJGouJianNum)
        LinearLayout ll_GJGouJianNum;
        @BindView(R.id.ll_itemGJGouJianCon)
        LinearLayout ll_itemGJGouJianCon;
        @BindView(R.id.tv_itemGJGouJianNum)
        TextView tv_itemGJGouJianNum;
        @BindView(R.id.tv_itemGJGouJianGJNum)
        TextView tv_itemGJGouJianGJNum;
        @BindView(R.id.tv_itemGJGouJianLType)
        TextView tv_itemGJGouJianLType;
        @BindView(R.id.tv_itemGJGouJianCType)
        TextView tv_itemGJGouJianCType;
        @BindView(R.id.tv_itemGJGouJianIsUp)
        TextView tv_itemGJGouJianIsUp;
        @BindView(R.id.tv_itemGJGouJianHGNum)
        TextView tv_itemGJGouJianHGNum;
        @BindView(R.id.tv_itemGJGouJianDate)
        TextView tv_itemGJGouJianDate;
        @BindView(R.id.bt_itemGJGouJianPic)
        Button bt_itemGJGouJianPic;
        @BindView(R.id.cb_GJGouJianNum)
        CheckBox cb_GJGouJianNum;



        public MyHodler(View itemView) {
            super(itemView);
            // Fills the annotated fields once, when the holder is created, so later binds only
            // update their contents.
            ButterKnife.bind(this, itemView);

        }
    }
}
