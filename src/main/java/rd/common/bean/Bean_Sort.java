/*
 * Static helpers that sort lists of file and folder records in place by their time fields, either
 * descending or ascending; a null list is left untouched. The order comes from compareTo on the
 * time values, so string times sort lexicographically: "9:00" sorts after "10:00". Time order is
 * matched only when all values share one fixed-width format.
 */
package rd.common.bean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Bean_Sort {
    public static void gjOrderByTime(List<Bean_BTGJFileInfo> mBTGJFileList, boolean bDESC) {
        if (mBTGJFileList == null) {
            return;
        }
        if (bDESC) {
            Collections.sort(mBTGJFileList, new Comparator<Bean_BTGJFileInfo>()
            {
                @Override
                public boolean equals(Object obj){
                    return true;
                }
                @Override
                public int compare(Bean_BTGJFileInfo lhs,Bean_BTGJFileInfo rhs ){
                    // Mapping res<0 to 1 puts the larger time first: with lhs "a" and rhs "b", res
                    // is below 0 and 1 is returned, so "b" sorts before "a".
                    int res = lhs.strGjFileTime.compareTo( rhs.strGjFileTime );
                    return res < 0  ? 1: (res == 0 ? 0 : -1);
                }
            });
        } else {
            Collections.sort( mBTGJFileList , new Comparator<Bean_BTGJFileInfo> ()
            {
                @Override
                public boolean equals(Object obj){
                    return true;
                }
                @Override
                public int compare (Bean_BTGJFileInfo lhs, Bean_BTGJFileInfo rhs ){
                    // The operands are swapped: with lhs "b" and rhs "a", res is
                    // "a".compareTo("b"), which is below 0, so 1 is returned and "a" sorts first,
                    // giving ascending order.
                    int res = rhs.strGjFileTime.compareTo(lhs.strGjFileTime);
                    return res < 0  ? 1: (res == 0 ? 0 : -1);
                }
            });
        }
    }

    public static void projOrderByTime(List<Bean_BTFolderInfo> mProjFileInfoList, boolean bDESC) {
        if (mProjFileInfoList == null) {
            return;
        }
        if (bDESC) {
            Collections.sort(mProjFileInfoList, new Comparator<Bean_BTFolderInfo>()
            {
                @Override
                public boolean equals(Object obj){
                    return true;
                }
                @Override
                public int compare(Bean_BTFolderInfo lhs, Bean_BTFolderInfo rhs ){
                    // This uses the same descending mapping as gjOrderByTime, applied to
                    // mProjFileTime.
                    int res = lhs.mProjFileTime.compareTo( rhs.mProjFileTime  );
                    return  res < 0  ? 1: (res == 0 ? 0 : -1);
                }
            });
        } else {
            Collections .sort(mProjFileInfoList, new Comparator<Bean_BTFolderInfo> ()
            {
                @Override
                public boolean equals(Object obj ){
                    return true;
                }
                @Override
                public int compare (Bean_BTFolderInfo lhs,Bean_BTFolderInfo rhs)
                {
                    // Ascending order, following the same rule as the second branch of the file
                    // sort.
                    int res = rhs.mProjFileTime.compareTo( lhs.mProjFileTime  );
                    return  res < 0  ? 1: (res == 0 ? 0 : -1);
                }
            });
        }
    }
}
