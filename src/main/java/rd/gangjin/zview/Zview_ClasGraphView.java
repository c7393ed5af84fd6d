/*
 * Draws one of five charts into a custom Android view, chosen by the type code passed to
 * setPointsAndDrawType, from lists of short[] entries. Each pass paints three off-screen bitmap
 * layers: axes and labels, data marks, and a red highlight. onDraw then stacks them on the screen
 * canvas in that order. Horizontal and vertical drags move shared scroll offsets that every chart
 * adds to its axis origin. A single tap stores the touch point and requests a redraw. The type's
 * highlight pass then finds the nearest item, draws it in red and records its index, and the tap
 * handler reports that index to the registered listener. All layout fields are shared and
 * rewritten by whichever chart method runs, so the layout step must run before the marks that read
 * it.
 */
package rd.gangjin.zview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import rd.common.base.Base_Application;
import rd.gangjin.R;
import rd.gangjin.bean.Bean_GJAnalyzePara;
import rd.gangjin.bean.GangJinGJInfo;
import rd.gangjin.constant.Const_TestPara;

/**
 * Chart view that keeps all geometry, scroll, touch and selection state in fields. onDraw first
 * runs a layout-and-marks method for the current type, then that type's highlight method, which
 * reuses the same fields. Each highlight method must therefore run after its drawing method in the
 * same pass.
 */
@SuppressLint("HandlerLeak")
public class Zview_ClasGraphView extends View implements OnGestureListener {

    private Context  m_appContext                 	= null;
    private Base_Application mBase_Application      = null;

    /**
     * Created once in the constructor with this view as its listener, so onTouchEvent hands
     * touches to onDown, onScroll and onSingleTapUp below.
     */
    private GestureDetector mGestureDetector 		= null;

    /**
     * View size in pixels, stored by onSizeChanged. Every margin, gap, radius, stroke width and
     * bitmap size is computed from these.
     */
    private float mfWidth                  			= 0;
    private float mfHeight                 			= 0;

    /**
     * Plot rectangle in pixels. DrawYCoord, drawBxView and drawWgView each set it with their own
     * margins, and all later placement and visibility tests read it.
     */
    private float mfLeft                  			= 0.0f ;
    private float mfTop                   			= 0.0f ;
    private float mfRight                   		= 0.0f ;
    private float mfBottom                  		= 0.0f ;
    /**
     * Major and minor tick spacing in pixels, with the minor gap one fifth of the major. On the X
     * axis of the HD, PM and WG charts a major gap spans 50 data units, so one minor gap equals 10
     * units.
     */
    private float mfXGapB                           = 0.0f ;
    private float mfXGapS                           = 0.0f ;
    private float mfYGapB                           = 0.0f ;
    private float mfYGapS                           = 0.0f ;

    /**
     * Number of major Y rows between mfTop and mfBottom. mfYGapB is the plot height divided by
     * this count.
     */
    private int mnImax                              = 0;
    /**
     * Number of major X ticks. A value above 10 means the data is wider than the visible plot, and
     * only then does onScroll move the X offset. mnYCoordMax plays the same role for vertical
     * scrolling.
     */
    private int mnXCoordMax                         = 0;
    private int mnYCoordMax                         = 0;
    /**
     * Mark sizes in pixels: the circle radius or line stroke width for X-list items, and the
     * stroke width for Y-list lines in the WG chart.
     */
    private float mXRadius                          = 0;
    private float mYRadius                          = 0;
    /**
     * Scratch pixel coordinates of the item being drawn or hit-tested. They are overwritten on
     * each loop step and are not meaningful between calls.
     */
    private float mfXPos                           	= 0.0f ;
    private float mfYPos                           	= 0.0f ;
    /**
     * Pixel position of data value 0 on each axis after scrolling, equal to the plot edge plus the
     * scroll offset.
     */
    private float mfXDesi                           = 0.0f ;
    private float mfYDesi                           = 0.0f ;
    /**
     * Drag offsets in pixels, always zero or negative after onScroll clamps them.
     * setPointsAndDrawType resets both to 0 when new data arrives.
     */
    private float mfXScrollDistance                 = 0.0f ;
    private float mfYScrollDistance                 = 0.0f ;

    /**
     * Data lists. In each short[] the first two elements are combined as the high and low byte of
     * a 16-bit position, ((a[0] << 8) & 0xFF00) + (a[1] & 0xFF). For example, 1 and 44 give 300.
     * Elements 2 and 3 hold values that only some charts use.
     */
    private ArrayList<short[]> mXListData         	= null;
    private ArrayList<short[]> mYListData         	= null;
    private ArrayList<short[]> mBxAllListData       = null;

    /**
     * Chart selector compared against the Const_TestPara type codes in onDraw. Any other value
     * leaves all three layers untouched.
     */
    private int mnDataType                        	= 0;

    /**
     * Receives the selected index on each single tap. It may be null, and onSingleTapUp checks for
     * that.
     */
    AdapterView.OnItemClickListener m_listener;

    /**
     * Creates the gesture detector and fetches the application singleton. The singleton is later
     * written by DrawWgRedPoint.
     */
    public Zview_ClasGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_appContext = context;
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(context, this);
        }
        if (mBase_Application == null) {
            mBase_Application = Base_Application.getInstance();
        }
    }

    /**
     * Replaces the three data lists and the chart type, and sets both scroll offsets back to 0 so
     * the new data starts at the axis origin. The lists are stored by reference, so changing them
     * later changes what the next redraw shows. The highlight index is not reset, so
     * m_nClickPosition keeps its previous value until the next tap's highlight pass.
     */
    public void setPointsAndDrawType(ArrayList<short[]> xListData, ArrayList<short[]> yListData, ArrayList<short[]> bxAllListData, int xListDataType) {
        this.mXListData    	= xListData;
        this.mYListData    	= yListData;
        this.mBxAllListData = bxAllListData;
        this.mnDataType     = xListDataType;
        mfXScrollDistance   = 0.0f;
        mfYScrollDistance   = 0.0f;

        invalidate();
    }

	/**
	 * Stores the tap listener and requests a redraw. The listener is called from onSingleTapUp.
	 */
	public void SetOnItemClickListener(OnItemClickListener listener) {
		m_listener = listener;
		invalidate();
	}

    /**
     * Paints are created on the first onDraw, sized from the view height, and then changed freely
     * by the chart methods. A color or width set in one method carries over into later calls
     * unless it is set again.
     */
    private Paint mCoordPaint                 		= null;
    private Paint mPointPaint              			= null;
    private Paint mTextPaint              			= null;
    private Paint mRedTextPaint              		= null;
    private Paint mDotteLinePaint                   = null;
    /**
     * Dash pattern of 15 pixels on and 13 off, shared by both dotted-line paints.
     */
    private DashPathEffect m_Path50                 = null;
    private Paint mRedDotteLinePaint           		= null;
    private Paint mRedPointPaint                 	= null;

    /**
     * Reusable paths. Each use calls reset before adding segments, so no geometry from an earlier
     * line remains.
     */
    private Path mRedPath		      				= null;
    private Path mBxPath		      				= null;
    private Path mPath			      				= null;

    /**
     * Layer bitmaps held through SoftReference. They are created in onDraw with the view size at
     * that moment and dropped by recycleView.
     */
    private SoftReference<Bitmap>mCoordBitmap    	= null;
    private SoftReference<Bitmap>mPointBitmap    	= null;
    private SoftReference<Bitmap>mRedPointBitmap   	= null;

    /**
     * Canvases that draw into the matching layer bitmaps. recycleView sets a canvas to null
     * together with its bitmap, so onDraw rebuilds both as a pair.
     */
    private Canvas mCoordCanvas                   	= null;
    private Canvas mPointCanvas                  	= null;
    private Canvas mRedPointCanvas                  = null;

    /**
     * Recycles each layer bitmap that is present and not yet recycled, then nulls the reference
     * and its canvas. This makes the next onDraw allocate fresh ones.
     */
    private void recycleView() {
        if (mCoordBitmap != null && !mCoordBitmap.get().isRecycled()) {
            mCoordBitmap.get().recycle();
            mCoordBitmap = null;
            mCoordCanvas = null;
        }
        if (mPointBitmap != null && !mPointBitmap.get().isRecycled()) {
            mPointBitmap.get().recycle();
            mPointBitmap = null;
            mPointCanvas = null;
        }
        if (mRedPointBitmap != null && !mRedPointBitmap.get().isRecycled()) {
            mRedPointBitmap.get().recycle();
            mRedPointBitmap = null;
            mRedPointCanvas = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Frees the layer bitmaps before the superclass handles detachment. If the view is
        // attached again, onDraw recreates them.
        recycleView();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Index of the last selected item, written by the highlight methods and passed to the
     * listener. For the BX chart it counts only bar entries; for the JGJ chart it counts groups of
     * three entries.
     */
    private int m_nClickPosition           			= 0;

    /**
     * When true and no drag is in progress, the PM chart redraws only its highlight layer.
     * onScroll sets it to false so a drag repaints the whole chart.
     */
    private boolean mbRefreshPoint 					= false;

    /**
     * Index of the first and last item whose mark falls inside the plot, rewritten by each drawing
     * pass. Both are -1 when nothing is visible.
     */
    private int  mnXFirstPos                   = -1;
    private int  mnXLastPos                    = -1;
    private int  mnYFirstPos                   = -1;
    private int  mnYLastPos                    = -1;

    /**
     * Passed to DrawYCoord and tested by drawPmView before the dotted vertical grid lines are
     * drawn.
     */
    private boolean  mbGridSetOn                = true;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only records the new size. Bitmaps created earlier keep their old dimensions until
        // recycleView clears them.
        mfWidth  = w;
        mfHeight = h;

    }

    /**
     * Hex colors parsed with Color.parseColor each time they are applied.
     */
    private String strColorRed      = "#FF0000";
    private String strColorGrey     = "#707070";
    private String strColorGreen    = "#06B416";

    private String strColorBxBlueLine = "#FF0000";
    private String strColorBxBlueWave = "#1390FC";
    private String strColorJGJBlueLine = "#0000FF";

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {

        // Each canvas and bitmap is created only when null. This happens on the first draw and
        // after recycleView, using the current mfWidth and mfHeight.
        if (mCoordCanvas == null) {
            mCoordCanvas = new Canvas();
            mCoordCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }

        if (mCoordBitmap == null) {
            mCoordBitmap = new SoftReference<>(Bitmap.createBitmap((int) mfWidth, (int) mfHeight, Config.ARGB_8888));
            mCoordCanvas.setBitmap(mCoordBitmap.get());
        }
        if (mPointCanvas == null) {
            mPointCanvas = new Canvas();
            mPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        if (mPointBitmap == null) {
            mPointBitmap = new SoftReference<>(Bitmap.createBitmap((int) mfWidth, (int) mfHeight, Config.ARGB_8888));
            mPointCanvas.setBitmap(mPointBitmap.get());
        }
        if (mRedPointCanvas == null) {
            mRedPointCanvas = new Canvas();
            mRedPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        if (mRedPointBitmap == null) {
            mRedPointBitmap = new SoftReference<>(Bitmap.createBitmap((int) mfWidth, (int) mfHeight, Config.ARGB_8888));
            mRedPointCanvas.setBitmap(mRedPointBitmap.get());
        }

        // Stroke and text sizes scale with the view height. For a 700-pixel-high view, height/600
        // gives about a 1.17-pixel stroke and height/35 gives 20-pixel text.
        if (mCoordPaint == null) {
            mCoordPaint = new Paint();
            SetPaint(mCoordPaint, Style.STROKE, mfHeight / 600, mfHeight / 35);
        }
        if (mTextPaint == null) {
            mTextPaint = new Paint();
            SetPaint(mTextPaint,  Style.FILL,   mfHeight / 600, mfHeight / 35);
        }
        if (mRedTextPaint == null) {
            mRedTextPaint = new Paint();
            SetPaint(mRedTextPaint,  Style.FILL,   mfHeight / 600, mfHeight / 35);
            mRedTextPaint.setColor(Color.parseColor(strColorGreen));
        }
        if (mPointPaint == null) {
            mPointPaint = new Paint();
            SetPaint(mPointPaint, Style.FILL, mfHeight / 300, mfHeight / 35);
        }
        if (mRedPointPaint == null) {
            mRedPointPaint = new Paint();
            SetPaint(mRedPointPaint, Style.FILL, mfHeight / 300, mfHeight / 35);
            mRedPointPaint.setColor(Color.parseColor(strColorRed));
        }
        if (m_Path50 == null) {
            // Created once and shared by mDotteLinePaint and mRedDotteLinePaint.
            m_Path50 = new DashPathEffect(new float[] { 15, 13 }, 0);
        }
        if (mDotteLinePaint == null) {
            mDotteLinePaint = new Paint();
            SetPaint(mDotteLinePaint, Style.STROKE, mfHeight / 1200, mfHeight / 35);
            mDotteLinePaint.setPathEffect(m_Path50);
        }
        if (mRedDotteLinePaint == null) {
            mRedDotteLinePaint = new Paint();
            SetPaint(mRedDotteLinePaint, Style.STROKE, mfHeight / 200, mfHeight / 35);
            mRedDotteLinePaint.setColor(Color.parseColor(strColorRed));
            mRedDotteLinePaint.setPathEffect(m_Path50);
        }
        if (mPath == null) {
            mPath = new Path();
        }
        if (mBxPath == null) {
            mBxPath = new Path();
        }
        if (mRedPath == null) {
            mRedPath = new Path();
        }

        // The data type code selects which chart is drawn
        switch (mnDataType) {
            // Most types clear all three layers, rebuild axes and marks, and then run the
            // highlight pass. The highlight pass is skipped while mbScroll is set, so no red mark
            // is shown during a drag.
            case Const_TestPara.GJ_DATA_TYPE_HD:
                mCoordCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                mPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                mRedPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                drawHdView();
                if (!mbScroll) {
                    DrawHdRedPoint();
                }
                break;
            case Const_TestPara.GJ_DATA_TYPE_PM:
                // Shortcut path that clears and redraws only the highlight layer. The axes and
                // marks left from the previous pass are reused.
                if (mbRefreshPoint && !mbScroll) {
                    mRedPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    DrawPmRedPoint();

                } else {
                    mCoordCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    mPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    mRedPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    drawPmView();
                    if (!mbScroll) {
                        DrawPmRedPoint();
                    }
                }
                break;
            case Const_TestPara.GJ_DATA_TYPE_WG:
                mCoordCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                mPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                mRedPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                drawWgView();
                if (!mbScroll) {
                    DrawWgRedPoint();
                }
                break;
            case Const_TestPara.GJ_DATA_TYPE_BX:
                mCoordCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                mPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                mRedPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                drawBxView();
                if (!mbScroll) {
                    DrawBxRedPoint();
                }
                break;
            case Const_TestPara.GJ_DATA_TYPE_JGJ:
                mCoordCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                mPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                mRedPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                DrawFcView();
                if (!mbScroll) {
                    DrawFcRedPoint();
                }
                break;
            default:
                break;
        }

        // Stacks the layers in a fixed order (axes, then marks, then highlight), so the red mark
        // is always painted on top.
        canvas.drawBitmap(mCoordBitmap.get(), 0, 0,mCoordPaint);
        canvas.drawBitmap(mPointBitmap.get(), 0, 0, mPointPaint);
        canvas.drawBitmap(mRedPointBitmap.get(), 0, 0, mRedPointPaint);
        super.onDraw(canvas);
    }

    /**
     * Values kept across loop steps: the largest X position used for tick counting, the nearest
     * hit's pixel position and value, and the Y pixel of the current item.
     */
    private int mnXnMaxPos                          = 0;
    private float mfXPosBef                         = 0;
    private float mfYHoudu                           = 0;

    private int  mnYHouduVal                 	= 0;
    private float mfYHouduBef                       = 0.0f;

    /**
     * Distances used by the nearest-hit search. Each highlight pass resets mdGap2 to width +
     * height before searching. That is at least the view's diagonal, so the first hit inside the
     * view always wins the comparison.
     */
    private double mdGap1                           = 0f;
    private double mdGap2                           = mfWidth;
    /**
     * Width of the label being centred, measured just before each drawText.
     */
    private float mfEasureText                      = 0.0f;
    /**
     * Last tap position in view pixels, set by onSingleTapUp and read by every highlight method.
     */
    private float mfTouchX                          = 0.0f;
    private float mfTouchY                          = 0.0f;

    /**
     * Pixel rows for a design value and its plus and minus deviations, computed in DrawYCoord.
     */
    private float mfSheJiHoudu                      = 0.0f;
    /**
     * Value at the top edge of the Y axis when mnHouDuMin is above 10; otherwise values start from
     * 0. Each Y mapping subtracts it in the first case.
     */
    private float mfYInitialCal                     = 0.0f;
    private float mfDeviationPLine					= 0.0f;
	private float mfDeviationNLine					= 0.0f;
    /**
     * Y value range found by DrawYCoord from the GangJinGJInfo limits, design value and
     * deviations.
     */
    private int mnHouDuMin                          = 0;
    private int mnHouDuMax                          = 0;

    /**
     * HD chart. DrawYCoord lays out the plot and Y scale, then an X scale with labels every 50
     * units is drawn along the top. Each entry becomes a circle hanging from the top edge by a
     * line, at height element 3, with the value written under it. Between neighbouring visible
     * marks, the position difference is written along the top.
     */
    private void drawHdView() {
        DrawYCoord(mbGridSetOn);

        mnXnMaxPos = 0;

        // Circle radius follows getNZhiJing1 clamped to the range 14 to 22, scaled by width/3000.
        // For example, a width of 1500 and a value of 30 give 0.5 × 22 = 11 pixels.
        if(GangJinGJInfo.getInstance().getNZhiJing1() < 14) {
            mXRadius = mfWidth / 3000.0f * 14;
        } else if(GangJinGJInfo.getInstance().getNZhiJing1() > 22) {
            mXRadius = mfWidth / 3000.0f * 22;
        } else {
            mXRadius = mfWidth / 3000.0f * GangJinGJInfo.getInstance().getNZhiJing1();
        }

        mfXGapB = (mfRight - mfLeft) / 10;
        mfXGapS = mfXGapB / 5;

        // The last entry's position sets the axis length. The entries are taken to be in ascending
        // order of position.
        if (mXListData.size() > 0) {
            mnXnMaxPos = (((mXListData.get(mXListData.size() - 1)[0] << 8) & 0xFF00) + (mXListData.get(mXListData.size() - 1)[1] & 0xFF));
        }
        // Below 500 units the axis keeps 10 major ticks. Otherwise it gets ceil(max/50) ticks, for
        // example 730 → 14 + 1 = 15 ticks, which enables horizontal scrolling in onScroll.
        if (mnXnMaxPos / 500 < 1) {
            mnXCoordMax = 10;
        } else {
            if (mnXnMaxPos % 50 != 0) {
                mnXCoordMax = mnXnMaxPos / 50 + 1;
            } else {
                mnXCoordMax = mnXnMaxPos / 50;
            }
        }

        // Ticks are placed from the scrolled origin, and only those inside mfLeft to mfRight are
        // drawn, so scrolled-out ticks disappear.
        mfXDesi = mfLeft + mfXScrollDistance;

        mTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_7dp));
        for (int i = 0; i < mnXCoordMax + 1; i++) {
            if (mfXDesi + mfXGapB * i >= mfLeft && mfXDesi + mfXGapB * i <= mfRight) {
                mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi + mfXGapB * i, mfHeight / 19,
                        mCoordPaint);
                mfEasureText = mTextPaint.measureText(String.valueOf(50 * i));
                mCoordCanvas.drawText(String.valueOf(50 * i), mfXDesi + mfXGapB * i - mfEasureText / 2,
                        mfHeight / 21, mTextPaint);
            }
            // Four minor ticks between each pair of majors. They are skipped after the last major
            // so the scale ends on a labelled tick.
            if (i < mnXCoordMax) {
                for (int j = 1; j < 5; j++) {
                    if (mfXDesi + mfXGapB * i + mfXGapS * j >= mfLeft && mfXDesi + mfXGapB * i + mfXGapS * j <= mfRight) {
                        mCoordCanvas.drawLine(mfXDesi + mfXGapB * i + mfXGapS * j, mfTop,
                                mfXDesi + mfXGapB * i + mfXGapS * j, mfHeight / 16.2f, mCoordPaint);
                    }
                }
            }
        }

        if (mXListData == null) {
            return;
        }


        // Grey dotted reference line across the plot near the top, drawn only when there is data.
        if (mXListData.size() > 0) {
            mRedDotteLinePaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_979797));
            mRedDotteLinePaint.setStrokeWidth(mfWidth / 600);
            mRedPath.reset();
            mRedPath.moveTo(mfLeft, mfTop + mfHeight / 20);
            mRedPath.lineTo(mfRight, mfTop + mfHeight / 20);
            mRedPath.close();
            mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);
        }

        // Resets the visible range and the previous-mark marker before the loop. Zero in mfXBefPos
        // means no previous mark yet.
        mnXFirstPos = -1;
        mnXLastPos = -1;
        mfXBefPos = 0;

        mPointPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_7dp));
        mPointPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FFFFFF));
        mPointPaint.setStrokeWidth(2);

        mRedTextPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FFFFFF));
        mRedTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_8dp));
        for (int i = 0; i < mXListData.size(); i++) {

                // A position of p units lands p/10 minor gaps right of the origin. For example,
                // 300 units with a 20-pixel minor gap gives mfXDesi + 600.
                mfXPos = (((mXListData.get(i)[0] << 8) & 0xFF00) + (mXListData.get(i)[1] & 0xFF)) / 10.0f * mfXGapS + mfXDesi;
            if (mfXBefPos == 0) {
                mfXBefPos = mfXPos;
            }
            mnYHouduVal = mXListData.get(i)[3];

            // Maps element 3 to a pixel row with 1 unit per minor Y gap, measured down from mfTop
            // and offset by mfYInitialCal when the range starts above 10.
            if(mnHouDuMin > 10){
                mfYHoudu = (mnYHouduVal - mfYInitialCal) * mfYGapS + mfTop;
            }else {
                mfYHoudu = mnYHouduVal * mfYGapS + mfTop;
            }

            if (mfXPos >= mfLeft && mfXPos <= mfRight) {
                if (mnXFirstPos < 0) {
                    mnXFirstPos = i;
                }
                mnXLastPos = i;
                mPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius, mPointPaint);
                mPointCanvas.drawLine(mfXPos, mfTop, mfXPos, mfYHoudu - mXRadius, mPointPaint);
                mPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPos - mXRadius * 2, mfYHoudu + mXRadius * 4,mPointPaint);
            } else {
                // An off-screen mark is pinned to the nearer plot edge rather than drawn. The gap
                // label to its neighbour is then centred inside the visible part of the span.
                if(mfXPos > mfRight)
                    mfXPos = mfRight;
                if(mfXPos < mfLeft)
                    mfXPos = mfLeft;
            }

            // Writes the position difference to the previous entry midway between the two marks.
            // For example, entries at 300 and 420 give the label 120. It is skipped when both were
            // pinned to the same edge.
            if (mfXBefPos != mfXPos && i > 0) {
                mfEasureText = mTextPaint.measureText(String.valueOf(((mXListData.get(i)[0] << 8) & 0xFF00)
                        + (mXListData.get(i)[1] & 0xFF) - (((mXListData.get(i - 1)[0] << 8) & 0xFF00)
                        + (mXListData.get(i - 1)[1] & 0xFF))));
                mCoordCanvas.drawText(String.valueOf(((mXListData.get(i)[0] << 8) & 0xFF00) + (mXListData.get(i)[1] & 0xFF)
                        - (((mXListData.get(i - 1)[0] << 8) & 0xFF00) + (mXListData.get(i - 1)[1] & 0xFF))),
                        mfXBefPos + (mfXPos - mfXBefPos) / 2 - mfEasureText / 2, mfTop + mfHeight / 12, mRedTextPaint);
            } else if(i == 0 && mnXFirstPos == 0) {
                // When the very first entry is visible, its own position is written midway between
                // the left edge and the mark.
                mfEasureText = mTextPaint.measureText(String.valueOf(((mXListData.get(i)[0] << 8) & 0xFF00) + (mXListData.get(i)[1] & 0xFF)));
                mCoordCanvas.drawText(String.valueOf(((mXListData.get(i)[0] << 8) & 0xFF00) + (mXListData.get(i)[1] & 0xFF)),
                        mfLeft + (mfXPos - mfLeft) / 2 - mfEasureText / 2, mfTop + mfHeight / 12, mRedTextPaint);
            }
            mfXBefPos = mfXPos;
        }
    }

    /**
     * Highlight for the HD chart. It recomputes every mark's pixel position with the same formulas
     * as drawHdView, so it depends on the origin, gaps and Y offset left by that call. A tap
     * counts for a mark only within a square of ±4 radii around it; among those, the smallest
     * straight-line distance wins, and a tie goes to the later entry.
     */
    private void DrawHdRedPoint() {

        mdGap1 = 0;
        mdGap2 = mfWidth + mfHeight;
        mnYHouduVal = 0;
        mfXPosBef = 0;
        mfYHouduBef = 0;

        if (mXListData == null) {
            return;
        }

        mRedPointPaint.setColor(Color.parseColor(strColorRed));
        for (int i = 0; i < mXListData.size(); i++) {
            mfXPos = (((mXListData.get(i)[0] << 8) & 0xFF00) + (mXListData.get(i)[1] & 0xFF)) / 10.0f * mfXGapS + mfXDesi;
            if(mnHouDuMin > 10){
                mfYHoudu = (mXListData.get(i)[3] - mfYInitialCal) * mfYGapS + mfTop;
            }else {
                mfYHoudu = mXListData.get(i)[3] * mfYGapS + mfTop;
            }

            if ((mfXPos - mXRadius * 4) <= mfTouchX && mfTouchX <= (mXRadius * 4 + mfXPos)
                    && mfYHoudu - mXRadius * 4 <= mfTouchY && mfTouchY <= mfYHoudu + mXRadius * 4) {
                mdGap1 = Math.sqrt(Math.pow((mfXPos - mfTouchX), 2.0)
                        + Math.pow((mfYHoudu - mfTouchY), 2.0));
                if (mdGap1 <= mdGap2) {
                    mdGap2 = mdGap1;
                    mfXPosBef = mfXPos;
                    mfYHouduBef = mfYHoudu;
                    mnYHouduVal = mXListData.get(i)[3];
                    m_nClickPosition = i;
                }
            }
        }
        // Nothing is drawn when no mark was within reach, because both saved coordinates are still
        // 0.
        if (mfXPosBef > 0 && mfYHouduBef > 0) {
            mRedPointCanvas.drawCircle(mfXPosBef, mfYHouduBef, mXRadius, mRedPointPaint);
            mRedPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPosBef + mXRadius, mfYHouduBef + mXRadius, mRedPointPaint);
        }
    }

        /**
         * BX chart with its own margins and Y row count. Entries whose element 0 is 0 form a
         * filled outline from element 1. Entries with a non-zero element 0 become vertical bars at
         * their element 1 height, labelled with element 0 underneath. Below the plot, a green line
         * marks each interval between consecutive bars, with its length in units written under it.
         */
        private void drawBxView() {
            mfLeft   = mfWidth / 12;
            mfTop    = mfHeight / 14;
            mfRight  = mfWidth - mfWidth / 24;
            mfBottom = mfHeight - mfHeight / 8;


            // Row count from the GangJinGJInfo limits with integer division. For example, limits
            // 20 and 45 give (25 + 10)/10 × 2 + 2 = 8 rows.
            mnImax 	 = (GangJinGJInfo.getInstance().getNHouDuMax() - GangJinGJInfo.getInstance().getNHouDuMin() + 10) / 10 * 2 + 2;

            mfYGapB  = (mfBottom - mfTop) / mnImax;
            mfYGapS  = mfYGapB / 5;

            mfXGapB = (mfRight - mfLeft) / 10;
            mfXGapS = mfXGapB / 5;

            // Three text rows below the plot: bar labels, the top of the dotted ticks, and the
            // bottom of the dotted ticks.
            float mfTextHeight1_xbx = mfHeight / 30 + mfBottom;
            float mfTextHeight2_xbx = mfHeight / 22 + mfBottom;
            float mfTextHeight3_xbx= mfBottom + mfHeight / 13;

            mfXBefPos = 0;

			int i                                   = 0;
			mCoordPaint.setColor(Color.WHITE);
    		mCoordCanvas.drawRect(mfLeft, mfTop, mfRight, mfBottom, mCoordPaint);
    		mCoordCanvas.drawLine(mfLeft, mfBottom, mfRight, mfBottom, mCoordPaint);

            // Each entry counts as 2 units, so the axis length is twice the entry count. For
            // example, 300 entries give 600 units and ceil(600/50) = 12 major ticks.
            mnXnMaxPos = mBxAllListData.size() * 2;
            if (mnXnMaxPos /500 < 1) {
                mnXCoordMax = 10;
            } else {
                if (mnXnMaxPos % 50 != 0) {
                    mnXCoordMax = mnXnMaxPos / 50 + 1;
                } else {
                    mnXCoordMax = mnXnMaxPos / 50;
                }
            }

            mfXDesi = mfLeft + mfXScrollDistance;

            for (i = 0; i < mnXCoordMax + 1; i++) {
                if (mfXDesi + mfXGapB * i >= mfLeft && mfXDesi + mfXGapB * i <= mfRight) {
                    mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi + mfXGapB * i, mfHeight / 19, mCoordPaint);
                    mfEasureText = mTextPaint.measureText(String.valueOf(50 * i));
                    mCoordCanvas.drawText(String.valueOf(50 * i), mfXDesi + mfXGapB * i - mfEasureText / 2,
                            mfHeight / 21, mTextPaint);
                }

                if (i < mnXCoordMax) {
                    for (int j = 1; j < 5; j++) {
                        if (mfXDesi + mfXGapB * i + mfXGapS * j >= mfLeft && mfXDesi + mfXGapB * i + mfXGapS * j <= mfRight) {
                            mCoordCanvas.drawLine(mfXDesi + mfXGapB * i + mfXGapS * j, mfTop,
                                    mfXDesi + mfXGapB * i + mfXGapS * j, mfHeight / 16.2f, mCoordPaint);
                        }
                    }
                }
            }


            mBxPath.reset();
            // The outline starts at the bottom-left corner and is closed back to the bottom. With
            // the FILL-style text paint this fills the area under the curve.
            mBxPath.moveTo(mfLeft, mfBottom);
            if (mBxAllListData == null) {
                return;
            }

            // Wave outline from the entries without a bar value
            for (i = 0; i < mBxAllListData.size(); i++) {
                if (mBxAllListData.get(i)[0] == 0) {
                    // Entry i sits 2i units from the origin, so 25 entries fill one major gap.
                    mfXPos = mfXGapB / 50 * 2 * i + mfXDesi;
                    if (mfXPos < mfLeft) {
                        mfXPos = mfLeft;
                    }
                    if (mfXPos > mfRight) {
                        mfXPos = mfRight;
                    }
                    // Height is element 1, read as an unsigned byte, as a fraction of
                    // Bean_GJAnalyzePara.fMaxBxSignal across the full plot height.
                    mfYPos = mfBottom - (mBxAllListData.get(i)[1] & 0xFF) * (mfBottom - mfTop) / Bean_GJAnalyzePara.fMaxBxSignal;
                    mBxPath.lineTo(mfXPos, mfYPos);
                }
            }

            // Drops the outline back to the bottom at the last outline entry's X position before
            // closing.
            mBxPath.lineTo(mfXPos, mfBottom);
            mBxPath.close();

            mTextPaint.setColor(Color.parseColor(strColorBxBlueWave));
            mCoordCanvas.drawPath(mBxPath, mTextPaint);

            // Restores mTextPaint to the defaults from SetPaint, since the fill color was changed
            // just above.
            SetPaint(mTextPaint, Style.FILL, mfHeight / 600, mfHeight / 35);

            mnXFirstPos = -1;
            mnXLastPos = -1;
            // Bar width follows getNZhiJing1 scaled by width/4800. nCangCnt counts bars only, and
            // nJiange keeps the previous bar's end in units.
            mXRadius = mfWidth / 4800.0f   * GangJinGJInfo.getInstance().getNZhiJing1();
            int nCangCnt = 0;
            int nJiange = 0;
            for (i = 0; i < mBxAllListData.size(); i++) {
                if (mBxAllListData.get(i)[0] != 0 )
                {
                    mfXPos = mfXGapB / 50 * 2 * i + mfXDesi;
                    if (mfXPos < mfLeft) {
                        mfXPos = mfLeft;
                    }
                    if (mfXPos > mfRight) {
                        mfXPos = mfRight;
                    }

                    if (mfXBefPos == 0) {
                        mfXBefPos = mfXPos;
                    }
                    mfYPos = mfBottom - (mBxAllListData.get(i)[1] & 0xFF) * (mfBottom - mfTop) / Bean_GJAnalyzePara.fMaxBxSignal;
                    // Strict bounds exclude bars pinned to an edge, so bars scrolled out of view
                    // are not drawn. Their interval lines still reach the edge.
                    if (mfXPos > mfLeft && mfXPos < mfRight) {
                        if (mnXFirstPos < 0) {
                            mnXFirstPos = nCangCnt;
                        }
                        mnXLastPos = nCangCnt;
                        mRedPointPaint.setStrokeWidth(mXRadius);
                        mRedPointPaint.setColor(Color.parseColor(strColorBxBlueLine));
                        mCoordCanvas.drawLine(mfXPos, mfYPos, mfXPos, mfBottom, mRedPointPaint);
                        mfEasureText = mTextPaint.measureText(String.valueOf(mBxAllListData.get(i)[0]));
                        mCoordCanvas.drawText(String.valueOf(mBxAllListData.get(i)[0] & 0xFF), mfXPos - mfEasureText / 2, mfTextHeight1_xbx, mTextPaint);

                        // The dotted tick under each bar depends on the size of mXListData, not on
                        // the BX list.
                        if (mXListData.size() > 1) {
                            mPath.reset();
                            mPath.moveTo(mfXPos, mfTextHeight2_xbx);
                            mPath.lineTo(mfXPos, mfTextHeight3_xbx);
                            mPath.close();
                            mCoordCanvas.drawPath(mPath, mDotteLinePaint);
                        }
                    }
                    mRedPointPaint.setColor(Color.parseColor(strColorGreen));
                    mRedPointPaint.setStrokeWidth(mfWidth / 600);

                    mCoordCanvas.drawLine(mfXBefPos, mfBottom + mfHeight / 15, mfXPos, mfBottom + mfHeight / 15, mRedPointPaint);
                    if (mfXBefPos != mfXPos) {
                        // Interval label is this bar's end, (i + 1) × 2, minus the previous bar's
                        // end. For example, bars at entries 4 and 9 give 20 − 10 = 10. The first
                        // bar has no label because mfXBefPos was just set to its own X.
                        mfEasureText = mTextPaint.measureText(String.valueOf((i + 1) * 2 - nJiange));
                        mCoordCanvas.drawText(String.valueOf((i + 1) * 2 - nJiange), mfXBefPos + (mfXPos - mfXBefPos) / 2 - mfEasureText / 2,
                                mfTextHeight3_xbx - mfHeight / 25, mRedTextPaint);
                    }
                    nJiange = (i + 1) * 2;
                    mfXBefPos = mfXPos;
                    mRedPointPaint.setStrokeWidth(mfWidth / 300);
                    nCangCnt++;
                }
            }
    }

	/**
	 * Highlight for the BX chart. Among bars whose X lies within width/60 of the tap, it picks the
	 * nearest in X only and draws a red bar over it. m_nClickPosition becomes the bar's ordinal
	 * among non-zero entries, matching nCangCnt in drawBxView. This pass reuses mfXGapB, mfXDesi,
	 * mfTop and mfBottom left by drawBxView.
	 */
	private void DrawBxRedPoint() {
        mdGap1 = 0;
        mdGap2 = mfWidth + mfHeight;
        mfXPosBef = 0;
        mfYHouduBef = 0;

		if (mBxAllListData == null) {
			return;
		}

        mXRadius = mfWidth / 4800 * GangJinGJInfo.getInstance().getNZhiJing1();
        mRedPointPaint.setStrokeWidth(mXRadius);
        mRedPointPaint.setColor(Color.parseColor(strColorRed));
        int nClickCangCnt = 0;
		for (int j = 0; j < mBxAllListData.size(); j++) {
            if (mBxAllListData.get(j)[0] != 0 )
            {
                mfXPos = mfXGapB / 50 * 2 * j + mfXDesi;
                mfYPos = mfBottom - (mBxAllListData.get(j)[1] & 0xFF) * (mfBottom - mfTop) / Bean_GJAnalyzePara.fMaxBxSignal;

                if ((mfXPos - mfWidth / 300 * 5) <= mfTouchX
                        && mfTouchX <= (mfWidth / 300 * 5 + mfXPos)) {
                    mdGap1 = Math.abs(mfXPos - mfTouchX);
                    if (mdGap1 <= mdGap2) {
                        mdGap2 = mdGap1;
                        mfXPosBef = mfXPos;
                        mfYHouduBef = mfYPos;
                        m_nClickPosition = nClickCangCnt;
                    }
                }
                nClickCangCnt++;
            }
		}
        mRedPointPaint.setColor(Color.parseColor(strColorRed));
        // Only the X coordinate is checked before drawing, since a bar can reach the bottom edge.
        if (mfXPosBef > 0) {
            mRedPointCanvas.drawLine(mfXPosBef, mfYHouduBef, mfXPosBef, mfBottom, mRedPointPaint);
        }
    }


	/**
	 * Pixel X of the previous item in the current loop. Zero marks the start of a run.
	 */
	private float mfXBefPos = 0.0f;
    /**
     * PM chart. It has the same Y scale as HD, an X scale with optional dotted grid lines, marks
     * as circles with their values, and interval lines and labels below the plot. For the device
     * type string GY71 all positions are doubled; axis lengths are doubled for every device type.
     */
    private void drawPmView() {
        DrawYCoord(mbGridSetOn);

        mfXGapB = (mfRight - mfLeft) / 10;
        mfXGapS = mfXGapB / 5;

        mnXnMaxPos = 0;

        if(GangJinGJInfo.getInstance().getNZhiJing1() < 14) {
            mXRadius = mfWidth / 3000.0f * 14;
        } else if(GangJinGJInfo.getInstance().getNZhiJing1() > 22) {
            mXRadius = mfWidth / 3000.0f * 22;
        } else {
            mXRadius = mfWidth / 3000.0f * GangJinGJInfo.getInstance().getNZhiJing1();
        }

        // Axis length is twice the last position. For example, a last position of 400 gives 800
        // and ceil(800/50) = 16 ticks.
        if (mXListData.size() > 0) {
            mnXnMaxPos = (((mXListData.get(mXListData.size() - 1)[0] << 8) & 0xFF00) + (mXListData.get(mXListData.size() - 1)[1] & 0xFF));
            mnXnMaxPos = mnXnMaxPos * 2;
        }

        if (mnXnMaxPos / 500 < 1) {
            mnXCoordMax = 10;
        } else {
            if (mnXnMaxPos % 50 != 0) {
                mnXCoordMax = mnXnMaxPos / 50 + 1;
            } else {
                mnXCoordMax = mnXnMaxPos / 50;
            }
        }
        mfXDesi = mfLeft + mfXScrollDistance;

        for (int i = 0; i < mnXCoordMax + 1; i++) {
            if (mfXDesi + mfXGapB * i >= mfLeft && mfXDesi + mfXGapB * i <= mfRight) {
                mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi + mfXGapB * i, mfHeight / 19, mCoordPaint);
                mfEasureText = mTextPaint.measureText(String.valueOf(50 * i));
                mCoordCanvas.drawText(String.valueOf(50 * i), mfXDesi + mfXGapB * i - mfEasureText / 2, mfHeight / 21, mTextPaint);
                // Dotted grid lines are drawn only at inner major ticks, so neither plot border is
                // overdrawn.
                if (i > 0 && i < mnXCoordMax) {
                    if (mbGridSetOn) {
                        mPath.reset();
                        mPath.moveTo(mfXDesi + mfXGapB * i, mfTop);
                        mPath.lineTo(mfXDesi + mfXGapB * i, mfBottom);
                        mCoordCanvas.drawPath(mPath, mDotteLinePaint);
                    }
                }
            }
            if (i < mnXCoordMax) {
                for (int j = 1; j < 5; j++) {
                    if (mfXDesi + mfXGapB * i + mfXGapS * j >= mfLeft && mfXDesi + mfXGapB * i + mfXGapS * j <= mfRight) {
                        mCoordCanvas.drawLine(mfXDesi + mfXGapB * i + mfXGapS * j, mfTop,
                                mfXDesi + mfXGapB * i + mfXGapS * j, mfHeight / 16.2f, mCoordPaint);
                    }
                }
            }
        }
        if (mXListData == null) {
            return;
        }

        mnXFirstPos = -1;
        mnXLastPos = -1;
        mfXBefPos = 0;

        for (int i = 0; i < mXListData.size(); i++) {
            if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71")) {
				// For device type string GY71 the position counts double, for example 300 is
				// placed at 600 units. For GY31 it is placed as read.
				mfXPos = (((mXListData.get(i)[0] << 8) & 0xFF00) + (mXListData.get(i)[1] & 0xFF)) * 2.0f / 10.0f * mfXGapS
						+ mfXDesi;
			} else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")) {
				mfXPos = (((mXListData.get(i)[0] << 8) & 0xFF00) + (mXListData.get(i)[1] & 0xFF)) / 10.0f * mfXGapS
						+ mfXDesi;
			}
            if (mfXBefPos == 0) {
                mfXBefPos = mfXPos;
            }
            mnYHouduVal = mXListData.get(i)[3];
            if(mnHouDuMin > 10){
                mfYHoudu = (mnYHouduVal - mfYInitialCal) * mfYGapS + mfTop;
            }else {
                mfYHoudu = mnYHouduVal * mfYGapS + mfTop;
            }

            if (mfXPos >= mfLeft && mfXPos <= mfRight) {
                if (mnXFirstPos < 0) {
                    mnXFirstPos = i;
                }
                mnXLastPos = i;
                mPointPaint.setColor(Color.parseColor(strColorBxBlueLine));
                mPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius, mPointPaint);
                mPointPaint.setColor(Color.parseColor(strColorGreen));
                mPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPos + mXRadius, mfYHoudu + mXRadius, mPointPaint);
                // Draws the red highlight on the first entry while the stored selection is still
                // 0. This way a highlight appears before any tap has chosen a point.
                if (i == m_nClickPosition && m_nClickPosition == 0 && !mbScroll) {
                    mRedPointPaint.setColor(Color.parseColor(strColorRed));
                    mRedPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius, mRedPointPaint);
                    mRedPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPos + mXRadius, mfYHoudu + mXRadius, mRedPointPaint);
                }

				// Green dotted tick below the plot at each visible mark. The paint is set back to
				// white afterwards because the grid lines share it.
				if (mXListData.size() > 1) {
                    mDotteLinePaint.setColor(Color.parseColor(strColorGreen));
                    mPath.reset();
                    mPath.moveTo(mfXPos, mfBottom);
                    mPath.lineTo(mfXPos, mfBottom + mfBottom / 20);
                    mPath.close();
                    mCoordCanvas.drawPath(mPath, mDotteLinePaint);

                    mDotteLinePaint.setColor(Color.WHITE);
                }
            } else {
                if(mfXPos > mfRight)
                    mfXPos = mfRight;
                if(mfXPos < mfLeft)
                    mfXPos = mfLeft;
            }

			mRedPointPaint.setColor(Color.parseColor(strColorGreen));
			mRedPointPaint.setStrokeWidth(mfWidth / 600);
            mCoordCanvas.drawLine(mfXBefPos, mfBottom + mfHeight / 20, mfXPos, mfBottom + mfHeight / 20, mRedPointPaint);
            // Interval labels are doubled for every device type. For example, positions 300 and
            // 360 give the label 120.
            if (mfXBefPos != mfXPos && i > 0) {
                mfEasureText = mTextPaint.measureText(String.valueOf(((((mXListData.get(i)[0] << 8) & 0xFF00) + (mXListData.get(i)[1] & 0xFF))
                        - (((mXListData.get(i - 1)[0] << 8) & 0xFF00) + (mXListData.get(i - 1)[1] & 0xFF))) * 2));
                mCoordCanvas.drawText(String.valueOf(((((mXListData.get(i)[0] << 8) & 0xFF00) + (mXListData.get(i)[1] & 0xFF))
                        - (((mXListData.get(i - 1)[0] << 8) & 0xFF00) + (mXListData.get(i - 1)[1] & 0xFF))) * 2),
                        mfXBefPos + (mfXPos - mfXBefPos) / 2 - mfEasureText / 2, mfBottom + mfHeight / 25, mRedTextPaint);
            }
            mfXBefPos = mfXPos;
        }
		// Returns the shared red paint to its default width, since later passes use it for
		// strokes.
		mRedPointPaint.setStrokeWidth(mfWidth / 300);
	}

    /**
     * Highlight for the PM chart. It repeats drawPmView's position formulas and uses a square of
     * ±5 radii around each mark for the hit test. The nearest mark by straight-line distance is
     * drawn in red with its value, and its list index is stored.
     */
    private void DrawPmRedPoint() {

		mnYHouduVal = 0;
		mdGap1 = 0;
		mdGap2 = mfWidth + mfHeight;
		mfXPosBef = 0;
		mfYHouduBef = 0;



        if (mXListData == null) {
            return;
        }


        for (int j = 0; j < mXListData.size(); j++) {
            if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71")) {
				mfXPos = (((mXListData.get(j)[0] << 8) & 0xFF00) + (mXListData.get(j)[1] & 0xFF)) * 2.0f / 10.0f * mfXGapS
						+ mfXDesi;
            } else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")) {
                mfXPos = (((mXListData.get(j)[0] << 8) & 0xFF00) + (mXListData.get(j)[1] & 0xFF)) / 10.0f * mfXGapS
                        + mfXDesi;
            }
            if(mnHouDuMin > 10){
                mfYHoudu = (mXListData.get(j)[3] - mfYInitialCal) * mfYGapS + mfTop;
            }else {
                mfYHoudu = mXListData.get(j)[3] * mfYGapS + mfTop;
            }

            if ((mfXPos - mXRadius * 5) <= mfTouchX && mfTouchX <= (mXRadius * 5 + mfXPos)
                    && mfYHoudu - mXRadius * 5 <= mfTouchY && mfTouchY <= mfYHoudu + mXRadius * 5) {
                mdGap1 = Math.sqrt(Math.pow((mfXPos - mfTouchX), 2.0) + Math.pow((mfYHoudu - mfTouchY), 2.0));
                if (mdGap1 <= mdGap2) {
                    mdGap2 = mdGap1;
                    mfXPosBef = mfXPos;
                    mfYHouduBef = mfYHoudu;
                    mnYHouduVal = mXListData.get(j)[3];
                    m_nClickPosition = j;
                }
            }
        }
        if (mfXPosBef > 0 && mfYHouduBef > 0) {
            mRedPointPaint.setColor(Color.parseColor(strColorRed));
            mRedPointCanvas.drawCircle(mfXPosBef, mfYHouduBef, mXRadius, mRedPointPaint);
            mRedPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPosBef + mXRadius, mfYHouduBef + mXRadius, mRedPointPaint);
        }
    }

	/**
	 * Y-axis counterparts of the X position and range fields, used by the WG chart.
	 */
	private int  mnYPos                      = 0;
	private int  mnYMaxPos                   = 0;
	private float mfYBefPos                    = 0.0f ;

    /**
     * WG chart with scales on both axes. Each X-list entry becomes a vertical line across the plot
     * and each Y-list entry a horizontal line. Interval lengths between neighbouring lines are
     * written below the plot for X and to the right for Y.
     */
    private void drawWgView() {
        mfLeft   = mfWidth /17;
        mfTop    = mfHeight / 14;
        mfRight  = mfWidth - mfWidth / 12;
        mfBottom = mfHeight - mfHeight / 10;

        mfYGapB  = (mfBottom - mfTop) / 10;
        mfYGapS  = mfYGapB / 5;

        mfXGapB  = (mfRight - mfLeft) / 10;
        mfXGapS  = mfXGapB / 5;

        // Initial radius based on the width. It is replaced further down once the X list is
        // processed.
        mXRadius = mfWidth / 170;

        mCoordCanvas.drawRect(mfLeft, mfTop, mfRight, mfBottom, mCoordPaint);

        if (mXListData.size() > 0) {
            mnXnMaxPos = (((mXListData.get(mXListData.size() - 1)[0] << 8) & 0xFF00) + (mXListData.get(mXListData.size() - 1)[1] & 0xFF));
        }
        if (mnXnMaxPos / 500 < 1) {
            mnXCoordMax = 10;
        } else {
            if (mnXnMaxPos % 50 != 0) {
                mnXCoordMax = mnXnMaxPos / 50 + 1;
            } else {
                mnXCoordMax = mnXnMaxPos / 50;
            }
        }

        // Finds the largest Y position, which sets the number of Y ticks in the same way as the X
        // axis.
        for (int i = 0; i < mYListData.size(); i++) {
            mnYPos = (((mYListData.get(i)[0] << 8) & 0xFF00) + (mYListData.get(i)[1] & 0xFF));
            if (mnYPos >= mnYMaxPos) {
                mnYMaxPos = mnYPos;
            }
        }
        if (mnYMaxPos / 500 < 1) {
            mnYCoordMax = 10;
        } else {
            if (mnYMaxPos % 50 != 0) {
                mnYCoordMax = mnYMaxPos / 50 + 1;
            } else {
                mnYCoordMax = mnYMaxPos / 50;
            }
        }

        // Y labels run down the left margin from the scrolled origin, with only ticks inside mfTop
        // to mfBottom drawn.
        mfYDesi = mfTop + mfYScrollDistance;
        mTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_6dp));
        for (int i = 0; i < mnYCoordMax + 1; i++) {
            if (mfYDesi + mfYGapB * i >= mfTop && mfYDesi + mfYGapB * i <= mfBottom) {
                mCoordCanvas.drawLine(mfLeft, mfYDesi + mfYGapB * i, mfWidth / 22, mfYDesi + mfYGapB * i, mCoordPaint);
                mfEasureText = mTextPaint.measureText(String.valueOf(50 * i));
                mCoordCanvas.drawText(String.valueOf(50 * i), mfWidth / 22 - mfEasureText * 1.1f, mfYDesi + mfYGapB * i + mfHeight / 120, mTextPaint);
            }
            if (i < mnYCoordMax) {
                for (int j = 1; j < 5; j++) {
                    if (mfYDesi + mfYGapB * i + mfYGapS * j >= mfTop && mfYDesi + mfYGapB * i + mfYGapS * j <= mfBottom) {
                        mCoordCanvas.drawLine(mfLeft, mfYDesi + mfYGapB * i + mfYGapS * j, mfWidth / 19,
                                mfYDesi + mfYGapB * i + mfYGapS * j, mCoordPaint);
                    }
                }
            }
        }
        mfXDesi  = mfLeft + mfXScrollDistance;
        for (int i = 0; i < mnXCoordMax + 1; i++) {
            if (mfXDesi + mfXGapB * i >= mfLeft && mfXDesi + mfXGapB * i <= mfRight) {
                mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi + mfXGapB * i, mfHeight / 19,mCoordPaint);
                mfEasureText = mTextPaint.measureText(String.valueOf(50 * i));
                mCoordCanvas.drawText(String.valueOf(50 * i), mfXDesi + mfXGapB * i - mfEasureText / 2,
                        mfHeight / 21, mTextPaint);
            }
            if (i < mnXCoordMax) {
                for (int j = 1; j < 5; j++) {
                    if (mfXDesi + mfXGapB * i + mfXGapS * j >= mfLeft && mfXDesi + mfXGapB * i + mfXGapS * j <= mfRight) {
                        mCoordCanvas.drawLine(mfXDesi + mfXGapB * i + mfXGapS * j, mfTop,
                                mfXDesi + mfXGapB * i + mfXGapS * j, mfHeight / 16.2f, mCoordPaint);
                    }
                }
            }
        }

        mnXFirstPos = -1;
        mnXLastPos = -1;
        // Line thickness follows getNZhiJing1 for X lines, scaled by width/4800.
        if (mXListData != null) {
            mXRadius = mfWidth / 4800 * GangJinGJInfo.getInstance().getNZhiJing1();
            mPointPaint.setStrokeWidth(mXRadius);
            mRedPointPaint.setStrokeWidth(mXRadius);
            mRedTextPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FFFFFF));
            mRedTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_7dp));
            for (int i = 0; i < mXListData.size(); i++) {
                mfXPos = (((mXListData.get(i)[0] << 8) & 0xFF00) + (mXListData.get(i)[1] & 0xFF)) / 10.0f * mfXGapS
                        + mfXDesi;
                if (mfXBefPos == 0) {
                    mfXBefPos = mfXPos;
                }
                if (mfXPos >= mfLeft && mfXPos <= mfRight) {
                    if (mnXFirstPos < 0) {
                        mnXFirstPos = i;
                    }
                    mnXLastPos = i;
                    mPointCanvas.drawLine(mfXPos, mfTop, mfXPos, mfBottom, mPointPaint);
                    if (mXListData.size() > 1) {
                    	mPath.reset();
                    	mPath.moveTo(mfXPos, mfBottom);
                    	mPath.lineTo(mfXPos, mfBottom + mfBottom / 18);
                    	mPath.close();
                        mCoordCanvas.drawPath(mPath, mDotteLinePaint);
                    }
                } else {
                    if(mfXPos > mfRight)
                        mfXPos = mfRight;
                    if(mfXPos < mfLeft)
                        mfXPos = mfLeft;
                }
                mRedPointPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FFFFFF));
                mRedPointPaint.setStrokeWidth(mfWidth / 600);
                // The first entry has no previous line, so the interval line and label start from
                // the second.
                if(i > 0) {
                	mCoordCanvas.drawLine(mfXBefPos, mfBottom + mfHeight / 20, mfXPos, mfBottom + mfHeight / 20, mRedPointPaint);

                    if (mfXBefPos != mfXPos && i > 0) {
                        mfEasureText = mTextPaint.measureText(String.valueOf(((mXListData.get(i)[0] << 8) & 0xFF00)
                                + (mXListData.get(i)[1] & 0xFF)
								- (((mXListData.get(i - 1)[0] << 8) & 0xFF00)
										+ (mXListData.get(i - 1)[1] & 0xFF))));
                        mCoordCanvas.drawText(String.valueOf(((mXListData.get(i)[0] << 8) & 0xFF00)
                                        + (mXListData.get(i)[1] & 0xFF)
										- (((mXListData.get(i - 1)[0] << 8) & 0xFF00)
												+ (mXListData.get(i - 1)[1] & 0xFF))),
                                mfXBefPos + (mfXPos - mfXBefPos) / 2 - mfEasureText / 2, mfBottom + mfHeight / 25, mRedTextPaint);
                    }
                }
                mfXBefPos = mfXPos;
            }
		}

        mnYFirstPos = -1;
        mnYLastPos = -1;
        if(mYListData != null) {
            // Horizontal line thickness follows getNZhiJing2. The same 10-units-per-minor-gap
            // scale as X is used, but measured down from the scrolled Y origin.
            mYRadius = mfWidth / 4800 * GangJinGJInfo.getInstance().getNZhiJing2();
            mPointPaint.setStrokeWidth(mYRadius);
            mRedPointPaint.setStrokeWidth(mYRadius);

			for (int i = 0; i < mYListData.size(); i++) {
				mfYPos = (((mYListData.get(i)[0] << 8) & 0xFF00) + (mYListData.get(i)[1] & 0xFF)) / 10.0f * mfYGapS + mfYDesi;
				if (mfYPos >= mfTop && mfYPos <= mfBottom) {
					if (mnYFirstPos < 0) {
						mnYFirstPos = i;
					}
					mnYLastPos = i;
					mPointCanvas.drawLine(mfLeft, mfYPos, mfRight, mfYPos, mPointPaint);
					if (mYListData.size() > 1) {
						mPath.reset();
						mPath.moveTo(mfRight, mfYPos);
						mPath.lineTo(mfRight + mfWidth / 20, mfYPos);
						mPath.close();
						mCoordCanvas.drawPath(mPath, mDotteLinePaint);
					}
				} else {
                    // Off-screen Y lines are pinned to the top or bottom edge, so interval labels
                    // stay inside the plot height.
                    if(mfYPos < mfTop)
                        mfYPos = mfTop;
                    if(mfYPos > mfBottom)
                        mfYPos = mfBottom;
				}

				mRedPointPaint.setColor(Color.parseColor(strColorGreen));
				mRedPointPaint.setStrokeWidth(mfWidth / 600);
				if(i > 0) {
					// Vertical interval line to the right of the plot, with the difference to the
					// previous Y entry written at its midpoint.
					mCoordCanvas.drawLine(mfRight + mfWidth / 20, mfYBefPos, mfRight + mfWidth / 20, mfYPos, mRedPointPaint);

					if (mfYBefPos != mfYPos && i > 0) {
						mfEasureText = mTextPaint.measureText(String.valueOf(((mYListData.get(i)[0] << 8) & 0xFF00)
								+ (mYListData.get(i)[1] & 0xFF)
								- (((mYListData.get(i - 1)[0] << 8) & 0xFF00)
										+ (mYListData.get(i - 1)[1] & 0xFF))));
						mCoordCanvas.drawText(String.valueOf(((mYListData.get(i)[0] << 8) & 0xFF00)
										+ (mYListData.get(i)[1] & 0xFF)
										- (((mYListData.get(i - 1)[0] << 8) & 0xFF00)
												+ (mYListData.get(i - 1)[1] & 0xFF))),
								mfRight + mfWidth / 40 - mfEasureText / 2, mfYBefPos + (mfYPos - mfYBefPos) / 2 + mfHeight / 120, mRedTextPaint);
					}
				}
				mfYBefPos = mfYPos;
			}
		}

        // Returns the shared red paint to its default width.
        mRedPointPaint.setStrokeWidth(mfWidth / 300);
    }

    /**
     * Highlight for the WG chart. X lines are tested first, using the X distance within height/50
     * of the tap. If one is hit it is drawn in red, the application's bWgClickXData is set to
     * true, and the method returns without testing Y. Otherwise Y lines are tested the same way,
     * and a hit sets the flag to false. m_nClickPosition is then an index into whichever list was
     * hit.
     */
    private void DrawWgRedPoint() {
        mdGap1 = 0;
        mdGap2 = mfWidth + mfHeight;
        mfXPosBef = 0;
        mfYHouduBef = 0;


        if (mXListData != null) {
            mXRadius = mfWidth / 4800.0f * GangJinGJInfo.getInstance().getNZhiJing1();
            mRedPointPaint.setStrokeWidth(mXRadius);
            mRedPointPaint.setColor(Color.parseColor(strColorRed));
            for (int j = 0; j < mXListData.size(); j++) {
                if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71")) {
                    mfXPos = (((mXListData.get(j)[0] << 8) & 0xFF00) + (mXListData.get(j)[1] & 0xFF)) / 10.0f * mfXGapS
                            + mfXDesi;
                } else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")) {
                    mfXPos = (((mXListData.get(j)[0] << 8) & 0xFF00) + (mXListData.get(j)[1] & 0xFF)) / 10.0f * mfXGapS
                            + mfXDesi;
                }
                if ((mfXPos - mfHeight / 50) <= mfTouchX && mfTouchX <= (mfHeight / 50 + mfXPos)) {
                    mdGap1 = Math.abs(mfXPos - mfTouchX);
                    if (mdGap1 <= mdGap2) {
                        mdGap2 = mdGap1;
                        mfXPosBef = mfXPos;
                        m_nClickPosition = j;
                    }
                }
            }
			// A hit is detected by a saved X above 0, since the field was reset to 0 at the start.
			if (mfXPosBef > 0) {
                mBase_Application.bWgClickXData = true;
				mRedPointCanvas.drawLine(mfXPosBef, mfTop, mfXPosBef, mfBottom, mRedPointPaint);
				return;
			}
        }

        if (mYListData != null) {
            mYRadius = mfWidth / 4800.0f * GangJinGJInfo.getInstance().getNZhiJing2();
            mRedPointPaint.setStrokeWidth(mYRadius);
            for (int y = 0; y < mYListData.size(); y++) {
                if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71")) {
                    mfYPos = (((mYListData.get(y)[0] << 8) & 0xFF00) + (mYListData.get(y)[1] & 0xFF)) / 10.0f * mfYGapS
                            + mfYDesi;
                } else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")) {
                    mfYPos = (((mYListData.get(y)[0] << 8) & 0xFF00) + (mYListData.get(y)[1] & 0xFF)) / 10.0f * mfYGapS
                            + mfYDesi;
                }
                if ((mfYPos - mfHeight / 50) <= mfTouchY && mfTouchY <= (mfHeight / 50 + mfYPos)) {
                    mdGap1 = Math.abs(mfYPos - mfTouchY);
                    if (mdGap1 <= mdGap2) {
                        mdGap2 = mdGap1;
                        mfYHouduBef= mfYPos;
                        m_nClickPosition = y;
                    }
                }
            }
			if (mfYHouduBef > 0) {
                mBase_Application.bWgClickXData = false;
				mRedPointCanvas.drawLine(mfRight, mfYHouduBef, mfLeft, mfYHouduBef, mRedPointPaint);
				return;
			}
        }
    }

    /**
     * JGJ chart. It averages element 2 over each group of three entries and plots one circle per
     * group, hanging from the top like HD. Groups are spaced one major gap apart. A trailing group
     * of fewer than three entries is not plotted.
     */
    private void DrawFcView() {
        DrawFcCoord();
        if (mXListData == null) {
			return;
		}

        mnXFirstPos = -1;
        mnXLastPos = -1;

        mfYHoudu = 0;
        int nSanshuju      = 0;
        mnYHouduVal = 0;
        // Every three samples form one point, averaged over the non-zero values
        for (int j = 0; j < mXListData.size(); j++) {
            if ((mXListData.get(j)[2] & 0xFF) != 0) {
                mfYHoudu += (mXListData.get(j)[2] & 0xFF);
                nSanshuju++;
            }

            if ((j + 1) % 3 == 0) {
				// Average of the non-zero values in the group. For example, 30, 0 and 34 give 64/2
				// = 32. If all three are 0, 0f/0 is NaN and Math.round returns 0.
				mnYHouduVal = Math.round(mfYHoudu / nSanshuju);

                if(mnHouDuMin > 10){
                    mfYHoudu = (mnYHouduVal - mfYInitialCal) * mfYGapS + mfTop;
                }else {
                    mfYHoudu = mnYHouduVal * mfYGapS + mfTop;
                }

                // Group k sits k major gaps from the origin. That origin is already shifted half a
                // gap right by DrawFcCoord, so the marks sit between the axis edges.
                mfXPos = (j / 3) * mfXGapB + mfXDesi;

                if (mfXPos >= mfLeft && mfXPos <= mfRight) {
                    if (mnXFirstPos < 0) {
                        mnXFirstPos = j / 3;
                    }
                    mnXLastPos = j / 3;
                    mPointPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FFFFFF));
                    mPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius, mPointPaint);
                    mPointPaint.setStrokeWidth(2);
                    mPointCanvas.drawLine(mfXPos, mfTop, mfXPos, mfYHoudu - mXRadius, mPointPaint);
                    mPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPos - mXRadius * 2, mfYHoudu + mXRadius * 4,mPointPaint);
                }
                // Clears the accumulators so the next group starts from zero.
                mfYHoudu = 0;
                nSanshuju = 0;
            }
        }
    }

    /**
     * Highlight for the JGJ chart. It rebuilds the group averages the same way as DrawFcView and
     * checks each group's circle against a square of ±5 radii around the tap. The nearest group
     * index is stored as m_nClickPosition.
     */
    private void DrawFcRedPoint() {

        mdGap1 = 0;
        mdGap2 = mfWidth + mfHeight;
        mfXPosBef = 0;
        mfYHouduBef = 0;
        mfYHoudu = 0;
        mnYHouduVal = 0;

        if (mXListData == null) {
			return;
		}

        int nSanshuju = 0;
        for (int j = 0; j < mXListData.size(); j++) {
			if ((mXListData.get(j)[2] & 0xFF) != 0) {
				mfYHoudu += (mXListData.get(j)[2] & 0xFF);
				nSanshuju++;
			}
			// Computed on every entry, but only used when a group of three is complete.
			int nRound = Math.round(mfYHoudu / nSanshuju);

			if ((j + 1) % 3 == 0) {
                if(mnHouDuMin > 10){
                    mfYHoudu = (nRound - mfYInitialCal) * mfYGapS + mfTop;
                }else {
                    mfYHoudu = nRound * mfYGapS + mfTop;
                }

                mfXPos = (j / 3) * mfXGapB + mfXDesi;
                if ((mfXPos - mXRadius * 5) <= mfTouchX && mfTouchX <= (mXRadius * 5 + mfXPos)
						&& mfYHoudu - mXRadius * 5 <= mfTouchY && mfTouchY <= mfYHoudu + mXRadius * 5) {
                    mdGap1 = Math.sqrt(Math.pow((mfXPos - mfTouchX), 2.0) + Math.pow((mfYHoudu - mfTouchY), 2.0));
                    if (mdGap1 <= mdGap2) {
                        mdGap2 = mdGap1;
                        mfXPosBef = mfXPos;
                        mfYHouduBef = mfYHoudu;
                        mnYHouduVal = nRound;
                        m_nClickPosition = j / 3;
                    }
                }
                // Draws the current nearest group at every group boundary once any hit has been
                // found.
                if (mfXPosBef > 0 && mfYHouduBef > 0) {
                    mRedPointPaint.setColor(Color.parseColor(strColorRed));
                    mRedPointCanvas.drawCircle(mfXPosBef, mfYHouduBef, mXRadius, mRedPointPaint);
                    mRedPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPosBef + mXRadius, mfYHouduBef + mXRadius, mRedPointPaint);
                }
                mfYHoudu = 0;
                nSanshuju = 0;
            }
        }
    }

	/**
	 * Lays out the JGJ chart. DrawYCoord provides the plot and Y scale, the radius uses the same
	 * clamped formula as HD, and the top X labels number the groups from 1.
	 */
	private void DrawFcCoord() {
		DrawYCoord(mbGridSetOn);
		mfXGapB = (mfRight - mfLeft) / 10;

        if(GangJinGJInfo.getInstance().getNZhiJing1() < 14) {
            mXRadius = mfWidth / 3000.0f * 14;
        } else if(GangJinGJInfo.getInstance().getNZhiJing1() > 22) {
            mXRadius = mfWidth / 3000.0f * 22;
        } else {
            mXRadius = mfWidth / 3000.0f * GangJinGJInfo.getInstance().getNZhiJing1();
        }

		// At most 10 groups fit without scrolling. For example, 45 entries give 15 labels and
		// enable horizontal scrolling.
		if (mXListData.size() / 3 <= 10) {
			mnXCoordMax = 10;
		} else {
			mnXCoordMax = mXListData.size() / 3;
		}

		mfXDesi = mfLeft + mfXGapB / 2 + mfXScrollDistance;
		for (int i = 0; i < mnXCoordMax; i++) {
			if (mfXDesi + mfXGapB * i >= mfLeft && mfXDesi + mfXGapB * i <= mfRight) {
				mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi + mfXGapB * i, mfHeight / 19, mCoordPaint);
				mfEasureText = mTextPaint.measureText(String.valueOf(i + 1));
				mCoordCanvas.drawText(String.valueOf(i + 1), mfXDesi + mfXGapB * i - mfEasureText / 2,
						mfHeight / 21, mTextPaint);
			}
		}
	}

	/**
	 * Shared Y layout for the HD, PM and JGJ charts. It sets the plot rectangle and chooses the
	 * value range from the GangJinGJInfo limits, widened to include the design value minus and
	 * plus its deviations. It also computes the row count and pixel rows and draws the
	 * design-value line and the labelled left scale. The parameter is not read.
	 */
	private void DrawYCoord(boolean mIsGridSetsetOn){
        mfLeft                              = mfWidth / 18;
		mfTop                               = mfHeight / 14;
		mfRight                   			= mfWidth - mfWidth / 24;
		mfBottom                   			= mfHeight - mfHeight / 10;

        mnHouDuMin							= 0;
        mnHouDuMax							= 0;
        mfYInitialCal                    	= 0.0f;

			mCoordCanvas.drawLine(mfLeft, mfTop, mfRight, mfTop, mCoordPaint);
			mCoordCanvas.drawLine(mfLeft, mfTop, mfLeft, mfBottom, mCoordPaint);
			// The range is widened to include the design value with its deviations. For example,
			// limits of 25 and 40 with a design value of 30, minus 8 and plus 12, give a range of
			// 22 to 42.
			if (GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo.getInstance().getNDeviationN() < GangJinGJInfo.getInstance().getNHouDuMin()) {
				mnHouDuMin = GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo.getInstance().getNDeviationN();
			} else {
				mnHouDuMin = GangJinGJInfo.getInstance().getNHouDuMin();
			}
			if (GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo.getInstance().getNDeviationP() > GangJinGJInfo.getInstance().getNHouDuMax()) {
				mnHouDuMax = GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo.getInstance().getNDeviationP();
			} else {
				mnHouDuMax = GangJinGJInfo.getInstance().getNHouDuMax();
			}

			// The top of the axis is moved to a multiple of 5 at least 5 below the minimum. For
			// example, 23 gives 23 − 5 − 3 = 15. This applies only when the result is positive.
			if(mnHouDuMin - 5 - mnHouDuMin % 5 > 0){
                mfYInitialCal = mnHouDuMin * 1.0f  - 5 - mnHouDuMin % 5;
            }
			
        // Row count with integer division. For example, 22 to 42 gives (20 + 10)/10 × 2 + 2 = 8
        // rows.
        mnImax = (mnHouDuMax - mnHouDuMin + 10) / 10 * 2 + 2;

        mfYGapB = (mfBottom - mfTop) / mnImax;
        mfYGapS = mfYGapB / 5;

		mfDeviationPLine				   	= 0.0f;
		mfDeviationNLine				   	= 0.0f;

		// Pixel rows use 1 unit per minor gap from the top edge. A deviation line is kept at 0
		// when its value is not positive.
		if(mnHouDuMin > 10){
			mfSheJiHoudu = (GangJinGJInfo.getInstance().getNXShejiHouDu() - mfYInitialCal) * mfYGapS + mfTop;
			if (GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo.getInstance().getNDeviationP() > 0) {
				mfDeviationPLine = (GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo.getInstance().getNDeviationP() - mfYInitialCal) * mfYGapS + mfTop;
			}
			if (GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo.getInstance().getNDeviationN() > 0) {
				mfDeviationNLine = (GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo.getInstance().getNDeviationN() - mfYInitialCal) * mfYGapS + mfTop;
			}
		} else {
			mfSheJiHoudu = GangJinGJInfo.getInstance().getNXShejiHouDu() * mfYGapS + mfTop;
			if (GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo.getInstance().getNDeviationP() > 0) {
				mfDeviationPLine = (GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo.getInstance().getNDeviationP()) * mfYGapS + mfTop;
			}
			if (GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo.getInstance().getNDeviationN() > 0) {
				mfDeviationNLine = (GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo.getInstance().getNDeviationN()) * mfYGapS + mfTop;
			}
		}


			mRedDotteLinePaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FF0505));
			// The design value is drawn as a dotted red line ending 60 pixels before the right
			// edge, with its whole-number value written after it.
			if (mfSheJiHoudu > 0 && mfDeviationNLine >= 0) {
				mRedPath.reset();
				mRedPath.moveTo(mfLeft, mfSheJiHoudu);
				mRedPath.lineTo(mfRight - 60, mfSheJiHoudu);
				mRedPath.close();
				mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);

				String strSheJiHouDu = "";

				mTextPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FF0505));
				mTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_10sp));
				strSheJiHouDu = "" + (int)GangJinGJInfo.getInstance().getNXShejiHouDu();
				mCoordCanvas.drawText(strSheJiHouDu, mfRight - 30, mfSheJiHoudu, mTextPaint);
			}

        mTextPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FFFFFF));
        mTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_8sp));
        // One more label than rows, so both the top and bottom edges are labelled. Labels step by
        // 5 per major row, starting at mfYInitialCal when the minimum is above 10 and at 0
        // otherwise.
        for (int i = 0; i < (mnImax + 1); i++) {
            mCoordCanvas.drawLine(mfLeft, mfTop + mfYGapB * i, mfWidth / 25, mfTop + mfYGapB * i, mCoordPaint);
            if(mnHouDuMin > 10){
                mfEasureText = mTextPaint.measureText(String.valueOf((mnHouDuMin + 5 * i - 5)));
                mCoordCanvas.drawText(String.valueOf(mnHouDuMin + 5 * i - 5 - mnHouDuMin % 5), mfWidth / 32 - mfEasureText * 0.9f,
                        mfTop + mfYGapB * i + mfHeight / 120, mTextPaint);
            }else {
                mfEasureText = mTextPaint.measureText(String.valueOf((5 * i)));
                mCoordCanvas.drawText(String.valueOf(5 * i), mfWidth / 32 - mfEasureText * 0.9f,
                        mfTop + mfYGapB * i + mfHeight / 120, mTextPaint);
            }
            if (i < mnImax) {
                for (int j = 1; j < 5; j++) {
                    mCoordCanvas.drawLine(mfLeft, mfTop + mfYGapB * i + mfYGapS * j, mfWidth / 20,
                            mfTop + mfYGapB * i + mfYGapS * j, mCoordPaint);
                }
            }
        }
    }

	/**
	 * Applies style, stroke width, anti-aliasing, dithering and the color_FFFFFF resource color,
	 * and returns the same Paint. A TextSize of 0 keeps the paint's current text size.
	 */
	public Paint SetPaint(Paint paint, Style style,  float StrokeWidth, float TextSize) {
		paint.setStyle(style);
		paint.setStrokeWidth(StrokeWidth);
		paint.setAntiAlias(true);
		paint.setDither(true);
		if(TextSize != 0.0f)
			paint.setTextSize(TextSize);
		paint.setColor(m_appContext.getResources().getColor(R.color.color_FFFFFF));

        return paint;
	  }


    /**
     * All touches go through the gesture detector, and its result tells the framework whether the
     * event was used.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    private boolean mbScroll = false;

    /**
     * Returning true claims the down event, so the following move and up events reach the detector
     * and onScroll and onSingleTapUp can fire.
     */
    @Override
    public boolean onDown(MotionEvent arg0) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent arg0) {
    }

    /**
     * Moves the content with the drag, one axis at a time, only when that axis has more than 10
     * major ticks. Each offset is clamped to the range from −gap × (ticks − 10) to 0. For example,
     * 15 ticks with a 100-pixel gap allow −500 to 0. Dragging left gives a positive distanceX,
     * which lowers the offset and shifts content left.
     */
    @Override
    public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float distanceX, float distanceY) {

        if (mnXCoordMax > 10) {
            if (mfXScrollDistance - distanceX > 0) {
                if (mfXScrollDistance - distanceX >= 0) {
                    mfXScrollDistance = 0;
                } else {
                    mfXScrollDistance -= distanceX;
                }
            } else {
                if (mfXScrollDistance - distanceX <= -(mfXGapB * (mnXCoordMax - 10))) {
                    mfXScrollDistance = -(mfXGapB * (mnXCoordMax - 10));
                } else {
                    mfXScrollDistance -= distanceX;
                }
            }
            mbRefreshPoint = false;
            invalidate();
        }
        // Vertical scrolling is bounded the same way by mnYCoordMax and mfYGapB. Only drawWgView
        // sets those values.
        if (mnYCoordMax > 10) {
            if (mfYScrollDistance - distanceY > 0) {
                if (mfYScrollDistance - distanceY >= 0) {
                    mfYScrollDistance = 0;
                } else {
                    mfYScrollDistance -= distanceY;
                }
            } else {
                if (mfYScrollDistance - distanceY <= -(mfYGapB * (mnYCoordMax - 10))) {
                    mfYScrollDistance = -(mfYGapB * (mnYCoordMax - 10));
                } else {
                    mfYScrollDistance -= distanceY;
                }
            }
            mbRefreshPoint = false;
            invalidate();
        }
		// Once this is set, onDraw skips the highlight passes until a tap clears it.
		mbScroll = true;
        return true;
    }

    @Override
    public void onShowPress(MotionEvent arg0) {
    }

    /**
     * Stores the tap point and clears the drag flag so the next onDraw runs the highlight pass.
     * The listener receives m_nClickPosition as both position and id, with a null parent view.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent arg0) {
        mfTouchX = arg0.getX();
        mfTouchY = arg0.getY();
        mbScroll = false;
        invalidate();
        // invalidate only schedules onDraw, so the index passed here is the one from the most
        // recent completed highlight pass. The pass for this tap runs afterwards.
        if (m_listener != null) {
            m_listener.onItemClick(null, this, m_nClickPosition, m_nClickPosition);
        }
        return true;
    }

}
