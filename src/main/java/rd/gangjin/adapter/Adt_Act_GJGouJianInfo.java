/*
 * Renders inspection rows in a RecyclerView from two lists of short arrays, laid out according to
 * the type passed to setData. setData stores the lists and type, and getItemCount sizes the list
 * from them. onBindViewHolder decodes each row and checks one reading against a band read from the
 * GangJinGJInfo singleton. It then writes the text, a pass mark and an alternating background into
 * the holder. Types HD, WG and BX show one line per reading, with WG adding a second column from
 * the Y list, while type JGJ groups rows in threes around a group average.
 */
package rd.gangjin.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import rd.gangjin.R;
import rd.gangjin.bean.GangJinGJInfo;
import rd.gangjin.constant.Const_TestPara;

/***************************************************************************
 *Description :勾检信息适配器
 */

public class Adt_Act_GJGouJianInfo extends RecyclerView.Adapter<Adt_Act_GJGouJianInfo.MyHolder> {

  private LayoutInflater mInflater;
  private Context mContext;
  private ArrayList<short[]> mXListData;
  private ArrayList<short[]> mYListData;
  private int mnResource;
  private int type;

  /**
   * Group average for type 22, computed for each row from its own group, so rows may be bound in
   * any order.
   */
  private int jgjAvg = 0;


  /**
   * The resource is the row layout inflated for every holder, so it must contain the views that
   * the chosen type writes.
   */
  public Adt_Act_GJGouJianInfo(Context context, int resource) {
    this.mContext = context;
    this.mnResource = resource;
    this.mInflater = LayoutInflater.from(context);
  }

  /**
   * Keeps the given list references as they are and redraws every row.
   */
  public void setData(ArrayList<short[]> xData, ArrayList<short[]> yData, int type) {
    this.type = type;
    this.mXListData = xData;
    this.mYListData = yData;
    notifyDataSetChanged();
  }

  @Override
  public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mInflater.inflate(mnResource, parent, false);
    return new MyHolder(view);
  }

  /**
   * Colour picked during each bind and applied to the row container as the last step; being a
   * field, it keeps the previous row's colour when a bind picks none.
   */
  private int mnBgColor = 0;

  @Override
  public void onBindViewHolder(MyHolder holder, int position) {
    if (mXListData == null && mYListData == null) {
      return;
    }

    // Stays null when position is past the end of the X list, which WG allows because getItemCount
    // uses the longer list; the X cells then show 0 and ×.
    short[] xrow = null;
    if (position < mXListData.size()) {
      xrow = mXListData.get(position);
    }

    short[] yrow;
    int nXshedingHouDu = GangJinGJInfo.getInstance().getNXShejiHouDu();
    // Pass band, inclusive at both ends: the upper bound is getNXShejiHouDu plus getNDeviationP
    // and the lower bound is getNXShejiHouDu minus getNDeviationN, e.g. 30, 5 and 3 give 27 to 35.
    int max = GangJinGJInfo.getInstance().getNDeviationP() + nXshedingHouDu;
    int min = nXshedingHouDu - GangJinGJInfo.getInstance().getNDeviationN();
    boolean hgX = false;
    int poX = 0;
    int jjX = 0;
    int poY = 0;
    int jjY = 0;
    int hdX = 0;
    int hdY = 0;
    boolean hgY = false;
    if (type == Const_TestPara.GJ_DATA_TYPE_HD || type == Const_TestPara.GJ_DATA_TYPE_WG) {/*单列勾检、双列勾检*/
      if (xrow != null) {
        // Builds a 16-bit position from the low bytes of elements 0 and 1, high byte first, e.g. 1
        // and 44 give 256 + 44 = 300.
        poX = ((xrow[0] << 8) & 0xff00) + (xrow[1] & 0xff);
        // The first row's interval is its own position, its distance from zero; later rows
        // subtract the previous row's decoded position, e.g. 300 after 250 gives 50.
        if (position == 0) {
          jjX = poX;
        } else {
          jjX = (((xrow[0] << 8) & 0xff00) + (xrow[1] & 0xff)) - (((mXListData.get(position - 1)[0] << 8) & 0xff00) + (mXListData.get(position - 1)[1] & 0xff));
        }

        // The reading checked against the band is element 3, masked to 0..255.
        hdX = (xrow[3]) & 0xff;
        if (hdX <= max && hdX >= min) {
          hgX = true;
        }
      }
      /*双列勾检增加一排*/
      if (type == Const_TestPara.GJ_DATA_TYPE_WG) {
        // A Y row past the end of the Y list leaves poY, hdY and jjY at 0 and hgY false, so that
        // column shows zeros and a fail mark.
        if (position < mYListData.size()) {
          yrow = mYListData.get(position);
          poY = ((yrow[0] << 8) & 0xff00) + (yrow[1] & 0xff);
          if (position == 0) {
            jjY = poY;
          } else {
            jjY = (((yrow[0] << 8) & 0xff00) + (yrow[1] & 0xff)) - (((mYListData.get(position - 1)[0] << 8) & 0xff00)
                + (mYListData.get(position - 1)[1] & 0xff));
          }

          hdY = (yrow[3]) & 0xff;
          if (hdY <= max && hdY >= min) {
            hgY = true;
          }
        }
      }
    } else if (type == Const_TestPara.GJ_DATA_TYPE_JGJ) {/*单列勾检增加平均*/
      // Each row averages its own group, which starts at first. getItemCount trims the list to a
      // multiple of three, so first+1 and first+2 exist.
      int first = position - position % 3;
      // Reset needed because the field still holds the average from the previous bind.
      jgjAvg = 0;

      int numSuanShu = 0;
      for (int i = 0; i < 3; i++) {
        int hd = (mXListData.get(first + i)[2] & 0xff);
        // Zero readings are left out of both sum and count, e.g. 30, 0 and 33 give 63 / 2 = 31.5,
        // rounded to 32.
        if (hd != 0) {
          jgjAvg += hd;
          numSuanShu++;
        }
      }
      // If all three readings are zero the division gives NaN, which Math.round turns into 0, so
      // the group shows 0 and passes only if 0 lies in the band.
      jgjAvg = (int) Math.round(jgjAvg * 1.0d / numSuanShu);
      if (jgjAvg <= max && jgjAvg >= min) {
        hgX = true;
      }
    } else if (type == Const_TestPara.GJ_DATA_TYPE_BX) {
      if (xrow != null) {
        // BX rows take the position from element 1 as is, without byte assembly, and the checked
        // reading from element 0 masked to 0..255.
        poX = xrow[1];
        if (position == 0) {
          jjX = xrow[1];
        } else {
          jjX = xrow[1] - mXListData.get(position - 1)[1];
        }

        hdX = (xrow[0]) & 0xff;
        hgX = hdX <= max && hdX >= min;
      }
    }

    // JGJ rows show elements 0 and 1 and their mean, while the pass mark comes from the group
    // average of element 2 computed above.
    if (type == Const_TestPara.GJ_DATA_TYPE_JGJ) {/*单列勾检增加平均*/
      if (xrow != null) {
        holder.tv_adt_GJInfoNum.setText((position - 1) / 3 + 1 + "-" + (1 + (position - 1) % 3));
        holder.et_adt_GJInfoHD1.setText((xrow[0] & 0xff) + "");
        holder.et_adt_GJInfoHD2.setText((xrow[1] & 0xff) + "");
        holder.et_adt_GJInfoHDAvg.setText((((xrow[0] & 0xff) + (xrow[1] & 0xff)) / 2) + "");
        if (position % 3 == 1) {
          holder.et_adt_GJInfoHDX.setText(jgjAvg + "");
          if (hgX) {
            holder.adt_GJInfoHGX.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
          } else {
            holder.adt_GJInfoHGX.setTextColor(mContext.getResources().getColor(R.color.color_FF0000));
          }
          holder.adt_GJInfoHGX.setText(hgX ? "√" : "×");
        } else {
          holder.et_adt_GJInfoJJX.setText("");
          holder.adt_GJInfoHGX.setText("");
        }

        // The background changes with each group of three, so positions 0 to 2 take color_313131,
        // 3 to 5 take color_1E1E1E, and so on.
        if ((position / 3) % 2 == 0) {
          mnBgColor = ContextCompat.getColor(mContext, R.color.color_313131);
        } else {
          mnBgColor = ContextCompat.getColor(mContext, R.color.color_1E1E1E);
        }
        // Labels the row as group and member, both counted from 1, e.g. position 4 shows 2-2.
        holder.tv_adt_GJInfoNum.setText(position / 3 + 1 + "-" + (1 + position % 3));
        holder.et_adt_GJInfoHD1.setText((xrow[0] & 0xff) + "");
        holder.et_adt_GJInfoHD2.setText((xrow[1] & 0xff) + "");
        // Integer division truncates the mean, e.g. 31 and 34 show 32.
        holder.et_adt_GJInfoHDAvg.setText((((xrow[0] & 0xff) + (xrow[1] & 0xff)) / 2) + "");
        holder.et_adt_GJInfoHDX.setText(jgjAvg + "");
        if (hgX) {
          holder.adt_GJInfoHGX.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        } else {
          holder.adt_GJInfoHGX.setTextColor(mContext.getResources().getColor(R.color.color_FF0000));
        }
        holder.adt_GJInfoHGX.setText(hgX ? "√" : "×");
      }
    } else {
      // Numbers are 1-based and zero-padded to two digits: position 8 shows 09 and position 9
      // shows 10.
      holder.tv_adt_GJInfoNum.setText(position < 9 ? "0" + (position + 1) : (position + 1) + "");
      holder.et_adt_GJInfoPoX.setText(poX + "");
      holder.et_adt_GJInfoHDX.setText(hdX + "");
      holder.et_adt_GJInfoJJX.setText(jjX + "");
      // A pass is shown as a white √ and a fail as a red ×.
      if (hgX) {
        holder.adt_GJInfoHGX.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
      } else {
        holder.adt_GJInfoHGX.setTextColor(mContext.getResources().getColor(R.color.color_FF0000));
      }
      holder.adt_GJInfoHGX.setText(hgX ? "√" : "×");
      if (type == Const_TestPara.GJ_DATA_TYPE_WG) {
        holder.et_adt_GJInfoPoY.setText(poY + "");
        holder.et_adt_GJInfoHDY.setText(hdY + "");
        holder.et_adt_GJInfoJJY.setText(jjY + "");
        if (hgY) {
          holder.adt_GJInfoHGY.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        } else {
          holder.adt_GJInfoHGY.setTextColor(mContext.getResources().getColor(R.color.color_FF0000));
        }
        holder.adt_GJInfoHGY.setText(hgY ? "√" : "×");
      }

      // Outside JGJ the background alternates on every row.
      if (position % 2 == 0) {
        mnBgColor = ContextCompat.getColor(mContext, R.color.color_313131);
      } else {
        mnBgColor = ContextCompat.getColor(mContext, R.color.color_1E1E1E);
      }
    }
    holder.ll_Item.setBackgroundColor(mnBgColor);

  }

  @Override
  public int getItemCount() {
    // WG counts the longer of the two lists so that neither column is cut short.
    if (mYListData != null && type == Const_TestPara.GJ_DATA_TYPE_WG) {
      if (mXListData.size() > mYListData.size()) {
        return mXListData != null ? mXListData.size() : 0;
      } else {
        return mYListData != null ? mYListData.size() : 0;
      }
    } else if (mYListData != null && type == Const_TestPara.GJ_DATA_TYPE_JGJ) {
      // Drops a trailing partial group, e.g. 8 rows give 6.
      return mXListData != null ? mXListData.size() - mXListData.size() % 3 : 0;
    }else {
      return mXListData != null ? mXListData.size() : 0;
    }
  }

  /**
   * Caches a row's views once per inflated layout; only WG binds write the Y views, and only JGJ
   * binds write HD1, HD2 and HDAvg.
   */
  class MyHolder extends RecyclerView.ViewHolder {

    LinearLayout ll_Item;
    TextView tv_adt_GJInfoNum;
    TextView et_adt_GJInfoPoX;
    TextView et_adt_GJInfoHDX;
    TextView adt_GJInfoHGX;

    TextView et_adt_GJInfoPoY;
    TextView et_adt_GJInfoHDY;
    TextView adt_GJInfoHGY;

    TextView et_adt_GJInfoJJX;
    TextView et_adt_GJInfoJJY;

    TextView et_adt_GJInfoHD1;
    TextView et_adt_GJInfoHD2;
    TextView et_adt_GJInfoHDAvg;

    public MyHolder(View itemView) {
      super(itemView);
      ll_Item = (LinearLayout) itemView.findViewById(R.id.ll_Item);
      tv_adt_GJInfoNum = (TextView) itemView.findViewById(R.id.tv_adt_GJInfoNum);
      et_adt_GJInfoHD1 = (TextView) itemView.findViewById(R.id.et_adt_GJInfoHD1);
      et_adt_GJInfoHD2 = (TextView) itemView.findViewById(R.id.et_adt_GJInfoHD2);
      et_adt_GJInfoHDAvg = (TextView) itemView.findViewById(R.id.et_adt_GJInfoHDAvg);
      et_adt_GJInfoHDX = (TextView) itemView.findViewById(R.id.et_adt_GJInfoHDX);
      et_adt_GJInfoPoX = (TextView) itemView.findViewById(R.id.et_adt_GJInfoPoX);
      et_adt_GJInfoJJX = (TextView) itemView.findViewById(R.id.et_adt_GJInfoJJX);
      adt_GJInfoHGX = (TextView) itemView.findViewById(R.id.adt_GJInfoHGX);
      et_adt_GJInfoPoY = (TextView) itemView.findViewById(R.id.et_adt_GJInfoPoY);
      et_adt_GJInfoHDY = (TextView) itemView.findViewById(R.id.et_adt_GJInfoHDY);
      et_adt_GJInfoJJY = (TextView) itemView.findViewById(R.id.et_adt_GJInfoJJY);
      adt_GJInfoHGY = (TextView) itemView.findViewById(R.id.adt_GJInfoHGY);
    }
  }
}
