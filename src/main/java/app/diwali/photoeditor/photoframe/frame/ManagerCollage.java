package app.diwali.photoeditor.photoframe.frame;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.ui.collage.FramePathLoader;
import app.layout.CollageHost;
import app.layout.CollageItem;
import app.layout.CollageSize;
import app.layout.ImageUtils;
import app.layout.PathShapeType;
import app.layout.ShapePaths;
import app.layout.ShapeType;
import app.layout.UiHelper;

import com.technozer.framemasking.ItemRectInfo;
import com.technozer.framemasking.MainActivity;

import logging.AppLogger;
import util.AppUtils;
import utils.StickerUtils;
import prefs.PrefsHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * A FrameLayout that finds its item host and its border child by view tag and keeps all
 * per-collage state in instance fields, apart from the static sizes that scaleToScreen reads.
 */
public class ManagerCollage extends FrameLayout {

    /**
     * Multiplier applied to the source ratios before fitting, so fitSize works on sizes such as
     * 10000 by 10000 for a 1:1 source rather than on 1 by 1, which keeps the source larger than
     * either box.
     */
    static int scaleBase = 10000;
    /**
     * referenceWidth and referenceHeight give the box that masking rectangles are measured in;
     * scaleToScreen compares the fit inside this box with the fit inside the screen box.
     */
    public static int referenceWidth = 1080;
    public static int referenceHeight = 1440;
    /**
     * Width and height ratio of the source image; only their proportion matters, since
     * scaleToScreen multiplies both by scaleBase before fitting.
     */
    public static int sourceWidthRatio = 1;
    public static int sourceHeightRatio = 1;

    /**
     * These are static and shared by every instance. In this class they are set by the masking
     * branches of loadCollageLayout and updateItemCount.
     */
    public static int screenWidth = 1;
    public static int screenHeight = 1;

    /**
     * Read by RotateTask on every tick: 1 rotates left, any other value, including the default 0,
     * rotates right.
     */
    int rotateDirection;
    /**
     * Read by ZoomTask on every tick: 2 zooms in, any other value, including the default 0, zooms
     * out.
     */
    int zoomDirection;

    /**
     * Set by initCollage and used for the inflater, the content resolver and display metrics, so
     * the methods that build items or load bitmaps must run after initCollage.
     */
    private Activity activity;

    /**
     * Border overlay looked up by tag only in mode 1 of initCollage; in mode 2 it stays as
     * setViewBorder left it, which is why many callers check it for null before use.
     */
    ViewBorder viewBorder;
    /**
     * Parent of all item containers, found by tag in initCollage; item views are added to and
     * removed from it directly.
     */
    private FrameLayout containerLayout;
    /**
     * Container that rotate, flip, zoom and image replacement act on; set by
     * CollageTouchHandler.selectItem or by its setter, and null until then.
     */
    public CollageItemContainer selectedContainer;
    /**
     * Item views in layout order; index i lines up with index i of itemInfos or listItemData, and
     * with index i of the link list in loadImages.
     */
    private ArrayList<CollageItemContainer> itemContainers;
    /**
     * Layout provider built for the current container size; getItemsForType reads item rectangles
     * from it, and resizeViews replaces it when the size changes.
     */
    CollageSize collageSize;
    /**
     * Rectangles of the current non-masking layout, replaced by every getItemsForType result.
     */
    private ArrayList<CollageItem> itemInfos;
    /**
     * Copy of MainActivity.itemRectList taken at each masking rebuild; its sizes and positions are
     * text and are parsed before scaling.
     */
    private ArrayList<ItemRectInfo> listItemData;

    /**
     * Host screen; CollageTouchHandler casts it to PhotoEditorActivity, so when it is non-null it
     * has to be that activity.
     */
    CollageHost collageCallback;

    private Bitmap backgroundBitmap = null;
    /**
     * Starts at -1 until setBackgroundColorCollage stores a color and forwards it to the border.
     */
    private int backgroundColor = -1;
    /**
     * corner and space are the shared rounding and gap in pixels applied to every item; size holds
     * the value last given to setSize2 or setSize, though refreshItems and updateItemCount can
     * also store an item count in it.
     */
    int corner = 0, space, size;
    /**
     * Current pixel size of the whole collage area; loadScaledBitmap uses it to pick the sample
     * size and target size, and isInside uses it to test edge midpoints.
     */
    public float containerWidth, containerHeight = 0;

    /**
     * Delay in milliseconds between repeated rotate or zoom steps.
     */
    int repeatDelay;

    /**
     * Only sets defaults; the tagged children are looked up later in initCollage. new Handler()
     * binds to the looper of the thread running the constructor, so the rotate and zoom steps run
     * on that thread.
     */
    public ManagerCollage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.itemContainers = new ArrayList<>();
        this.currentLayout = 0;
        this.listItemData = new ArrayList<>();
        this.framePaths = null;
        this.handler = new Handler();
        this.rotateRunnable = new RotateTask();
        this.zoomRunnable = new ZoomTask();
        this.maxProgressCorner = 0;
        this.maxProgressSpace = 0;
        corner = 0;
        this.space = 0;
        this.size = 0;
        this.backgroundBitmap = null;
        this.backgroundColor = -1;
        this.repeatDelay = 10;
        // Default item count until initCollage or a layout change replaces it.
        this.totalCollageItemContainer = 2;
        containerWidth = 0;
        containerHeight = 0;
    }

    /**
     * Number of items in the current layout; getItemsForType overwrites it whenever it reads a
     * layout.
     */
    int totalCollageItemContainer;
    /**
     * Layout index within the current item count; for a single item it also picks framePaths entry
     * currentLayout - 1, so it counts from 1 there.
     */
    int currentLayout;

    /**
     * Scales a length from the reference box to the screen box by fitting the source aspect into
     * both and taking the ratio of fitted widths. With the default 1:1 source, reference 1080 by
     * 1440 and a 720 by 1200 screen, the fits are 1080 by 1080 and 720 by 720, so 540 becomes 540
     * * 720 / 1080 = 360. Until a masking branch sets the static screen size it is 1 by 1, giving
     * a factor of 1 / 1080.
     */
    public static float scaleToScreen(float val) {
        // 1. Tỉ lệ đúng của ảnh
        float[] aspect = fitSize(sourceWidthRatio * scaleBase, sourceHeightRatio * scaleBase, referenceWidth, referenceHeight);

        // 2. Scale sang screen
        float[] fitted = fitSize(sourceWidthRatio * scaleBase, sourceHeightRatio * scaleBase, screenWidth, screenHeight);

        // The width ratio alone is enough because both fits keep the source aspect, so the height
        // ratio comes out the same.
        return val * (fitted[0] / aspect[0]); // giữ tỉ lệ ngang
    }

    /**
     * Single-item frame outlines loaded by setupCollage and scaled in place from 10000 units per
     * view width; applyOneShape picks one by layout index.
     */
    private ArrayList<Path> framePaths;
    /**
     * Runs ZoomTask and RotateTask on the looper of the constructing thread; removeCallbacks on it
     * is how the stop methods end a chain.
     */
    Handler handler;
    Runnable rotateRunnable;
    Runnable zoomRunnable;

    /**
     * Upper limits derived in initCollage mode 1 from the size argument and exposed through
     * getters and setters; they stay 0 in mode 2 unless set.
     */
    private int maxProgressCorner, maxProgressSpace;

    /**
     * Sets up the view in one of two modes. The layout params are forced to ScreenSize before
     * containerWidth, containerHeight and the layout provider read them, so the provider's rectangles use
     * that size. The size argument only feeds the collage branch and does not change the size
     * field.
     */
    public void initCollage(
            final Activity activity,
            int size,
            ArrayList<String> listItemLink,
            int totalCollageItemContainer,
            int currentLayout,
            int mode,
            CollageHost collageCallback
    ) {

        this.activity = activity;
        this.collageCallback = collageCallback;
        this.totalCollageItemContainer = totalCollageItemContainer;
        this.currentLayout = currentLayout;
        getLayoutParams().width = StickerUtils.screenWidth;
        getLayoutParams().height = StickerUtils.screenHeight;

        containerWidth = getLayoutParams().width;
        containerHeight = getLayoutParams().height;

        // The container is looked up by tag among this view's descendants; addItemsToLayout and
        // addMaskingItems add children to it, so it must be found before setupCollage or
        // setupFrame runs.
        containerLayout = (FrameLayout) findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
        // The provider is built for the screen-sized params just written; resizeViews builds a new
        // one whenever the size changes, with the same third argument of 0.
        collageSize = new CollageSize(getLayoutParams().width, getLayoutParams().height, 0);

        // AppUtils.counter is static, so the mode chosen last applies to every reader of it.
        AppUtils.counter = mode;

        // Installs this instance's touch handler into the static AppUtils.collageTouchHandler, so the most recent
        // initCollage receives all item events.
        initListener();

        // Mode 1 is the collage path: a size of 1080 gives maxProgressSpace 90, maxProgressCorner
        // 270, corner 0 and a starting space of 9. Integer division makes any size below 12 give a
        // space limit of 0 and so a starting space of 0.
        if (mode == 1) {
            maxProgressSpace = size / 12;
            maxProgressCorner = size / 4;

            corner = 0;
            space = maxProgressSpace / 10;

            AppLogger.log("ManagerCollage", "totalCollageItemContainer = " + totalCollageItemContainer);
            AppLogger.log("ManagerCollage", "maxProgressSpace = " + maxProgressSpace);
            AppLogger.log("ManagerCollage", "maxProgressCorner = " + maxProgressCorner);
            AppLogger.log("ManagerCollage", "corner = " + corner);
            AppLogger.log("ManagerCollage", "space = " + space);
            AppLogger.log("ManagerCollage", ">>>>>>>>>>>>>>>>>>>>>>>>>");

            // The border is sized to the size argument in both dimensions, so it is square even
            // though this view takes the screen's width and height.
            viewBorder = (ViewBorder) findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_BORDER");

            viewBorder.getLayoutParams().width =  size;
            viewBorder.getLayoutParams().height =  size;
            viewBorder.setViewSize(size, size);
            viewBorder.setCorner(corner);
            viewBorder.setSpace(space);

            AppLogger.log("TAG", "ABC" + size + " " + size);


            // setupCollage reads the corner and space fields, so they are set above before it
            // runs.
            setupCollage(listItemLink);
        } else if (mode == 2) {
            // Mode 2 is the frame path: it builds containers from the given count and layout index
            // and loads no images; any mode other than 1 or 2 builds nothing.
            setupFrame(totalCollageItemContainer, currentLayout);
        }
    }

    /**
     * Acts only when a dimension changes, so repeated calls with the same size do not rebuild the
     * layout; containerWidth and containerHeight are written here and again in resizeViews.
     */
    public void updateSize(int w, int h) {
        if (w != containerWidth || h != containerHeight) {
            containerWidth = w;
            containerHeight = h;
            getLayoutParams().width = w;
            getLayoutParams().height = h;
            resizeViews(w, h);
        }
    }

    // Ray-casting test; a null polygon counts as inside
    public static boolean isPointInPolygon(PointF[] polygon, PointF point) {
        if (polygon == null) {
            return true;
        }
        int i, j;
        boolean flag = false;
        // j trails i by one vertex, starting at the last, so each edge including the closing one
        // is checked once; every edge that straddles the point's y with its crossing left of the
        // point flips the flag. For the square (0,0),(10,0),(10,10),(0,10) and point (5,5), only
        // the edge at x = 0 counts, so the result is true; an empty array gives false.
        for (i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
            // The half-open test, one end below and the other at or above, keeps a vertex lying
            // exactly on the ray from being counted twice and skips horizontal edges, so the
            // division below never has a zero denominator.
            if ((polygon[i].y < point.y && polygon[j].y >= point.y) || (polygon[j].y < point.y && polygon[i].y >= point.y)) {
                if ((polygon[i].x <= point.x || polygon[j].x <= point.x)
                        && polygon[i].x + (point.y - polygon[i].y) / (polygon[j].y - polygon[i].y) * (polygon[j].x - polygon[i].x) < point.x) {
                    flag = !flag;
                }
            }
        }
        return flag;
    }

    /**
     * Walks the containers, not the links, so listItemLink needs at least as many entries as there
     * are containers and extra links are ignored. A link that fails to decode leaves that
     * container's image as it was.
     */
    public void loadImages(ArrayList<String> listItemLink) {
        int lenght = itemContainers.size();
        for (int i = 0; i < lenght; i++) {
            CollageItemContainer itemLayout = itemContainers.get(i);
            Bitmap bitmap = loadScaledBitmap(listItemLink.get(i));

            if (bitmap != null) {
                itemLayout.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Fits a source size (son) into a box (mat) keeping the source aspect. A source wider or
     * taller than the box is clamped to that side, then to the other if it still overflows. A
     * smaller source is stretched: to the full width when width/height exceeds 0.75, to the full
     * height when height/width exceeds 1.5, and otherwise to the full width, clamped by height.
     * For a 1080 by 1440 box, 200 by 100 gives 1080 by 540 and 300 by 400 gives 1080 by 1440.
     */
    public static float[] fitSize(int sonW, int sonH, int matW, int matH) {
        float wr = matW, hr = matH;
        float wd = sonW, hd = sonH;

        Log.i("testings", wr + "  " + hr + "  and  " + wd + "  " + hd);
        float rat1 = wd / hd;
        float rat2 = hd / wd;
        float hOut, wOut;

        // Oversized sources: the first matching side decides which dimension is clamped first; the
        // inner check then keeps the other one inside the box.
        if (wd > wr) {
            wOut = wr;
            hOut = rat2 * wOut;
            Log.i("testings", "if (wd > wr) " + wOut + "  " + hOut);
            if (hOut > hr) {
                hOut = hr;
                wOut = rat1 * hOut;
                Log.i("testings", "  if (he > hr) " + wOut + "  " + hOut);
            } else {
                Log.i("testings", " in else " + wOut + "  " + hOut);
            }
        } else if (hd > hr) {
            hOut = hr;
            wOut = rat1 * hOut;
            Log.i("testings", "  if (he > hr) " + wOut + "  " + hOut);
            if (wOut > wr) {
                wOut = wr;
                hOut = rat2 * wOut;
            } else {
                Log.i("testings", " in else " + wOut + "  " + hOut);
            }
        } else if (rat1 > .75f) {
            wOut = wr;
            hOut = rat2 * wOut;
            Log.i("testings", " if (rat1 > .75f) ");
        } else if (rat2 > 1.5f) {
            hOut = hr;
            wOut = rat1 * hOut;
            Log.i("testings", " if (rat2 > 1.5f) ");
        } else {
            wOut = wr;
            hOut = rat2 * wOut;
            Log.i("testings", " in else ");

            if (hOut > hr) {
                hOut = hr;
                wOut = rat1 * hOut;
                Log.i("testings", "  if (he > hr) " + wOut + "  " + hOut);
            } else {
                Log.i("testings", " in else " + wOut + "  " + hOut);
            }

        }
        return new float[]{wOut, hOut};
    }


    /**
     * The item count comes from the number of image links, so the layout that addItemsToLayout
     * picks has as many containers as photos loaded at the end.
     */
    private void setupCollage(ArrayList<String> listItemLink) {

        setTotalCollageItemContainer(listItemLink.size());

        // The masking flag is read from preferences on each call; only the exact text True selects
        // masking.
        String isMasking = PrefsHelper.getString("is_masking", "");

        if (isMasking.equals("True")) {
            addMaskingItems();
        } else {
            addItemsToLayout();
        }

        // With one item the frame outline takes the place of spacing and rounding; applyOneShape
        // then uses viewBorder, which initCollage mode 1, the mode that reaches this method, has
        // looked up.
        if (totalCollageItemContainer == 1) {
            framePaths = FramePathLoader.load();

            // Outlines are stored in 10000 units per view width: a view 1080 wide gives a scale of
            // 0.108, so a point at 5000 lands at 540. The transform changes the returned Path
            // objects in place.
            float scale = getLayoutParams().width / 10000.0f;
            Matrix m = new Matrix();
            m.setScale(scale, scale);

            for (Path path : framePaths) {
                path.transform(m);
            }
            applyOneShape();
        } else {
            // Spacing and corners go through CollageItem tags, which masking containers do not
            // carry, so they are applied to items only without masking; the border gets both
            // values either way.
            if (!isMasking.equals("True")) {
                setSpaceAllViewItemCollage(space);
                setCornerAllViewItemCollage(corner);
            }
            if (viewBorder != null) viewBorder.setSpace(space);
            if (viewBorder != null) viewBorder.setCorner(corner);
        }

        // Images load last because loadImages walks the containers that were just built.
        loadImages(listItemLink);
    }


    /**
     * Frame mode takes the item count and layout index as given, builds containers without images,
     * and applies space and corner to items only when masking is off.
     */
    private void setupFrame(int totalCollageItemContainer, int currentLayout) {
        AppLogger.log("ManagerCollage", "\n");
        AppLogger.log("ManagerCollage", "PhotoFrame");
        AppLogger.log("ManagerCollage", "totalCollageItemContainer = " + totalCollageItemContainer);
        AppLogger.log("ManagerCollage", "currentLayout = " + currentLayout);
        AppLogger.log("ManagerCollage", "\n");

        // addItemsToLayout reads these two fields rather than taking arguments, so they are set
        // before it runs.
        setTotalCollageItemContainer(totalCollageItemContainer);
        setIndexDefineCollage(currentLayout);

        String isMasking = PrefsHelper.getString("is_masking", "");

        if (isMasking.equals("True")) {
            addMaskingItems();
        } else {
            addItemsToLayout();
            setSpaceAllViewItemCollage(space);
            setCornerAllViewItemCollage(corner);
        }
    }

    // hiện lại 1 shape cho onepic frame
    private void applyOneShape() {

        // currentLayout counts from 1 here, so layout 1 uses entry 0. framePaths is only filled by
        // setupCollage's single-item path, which has to have run first; the same Path object goes
        // to both the border and the only container.
        Path path = framePaths.get(currentLayout - 1);

        viewBorder.setPathOneShape(path);
        itemContainers.get(0).setPathOneShape(path);
    }

    /**
     * Multiplies the padding factors from the item's CollageItem tag by space: factors of 1 left
     * and 0.5 right with a space of 10 move the container 10 pixels right and shrink its width by
     * 15. Sizes come from the tag's original width and height, so calling this again with a new
     * space replaces the inset instead of adding to it.
     */
    private void applyPaddingToItem(int space, final CollageItemContainer viewItemCollage) {

        AppLogger.log("ManagerCollage", "setManagerViewItemCollage is call");

        // The tag must already hold the CollageItem, so callers set it before calling this.
        CollageItem ci = (CollageItem) viewItemCollage.getTag();
        if (ci.isPadded()) {
            float paddingLeft = ci.getPaddingLeft() * space;
            float paddingRight = ci.getPaddingRight() * space;
            float paddingTop = ci.getPaddingTop() * space;
            float paddingBottom = ci.getPaddingBottom() * space;

            float ipaddingW = (paddingLeft + paddingRight);
            float ipaddingH = (paddingTop + paddingBottom);

            AppLogger.log("ManagerCollage", "paddingLeft = " + paddingLeft);
            AppLogger.log("ManagerCollage", "paddingRight = " + paddingRight);
            AppLogger.log("ManagerCollage", "paddingTop = " + paddingTop);
            AppLogger.log("ManagerCollage", "paddingBottom = " + paddingBottom);

            AppLogger.log("ManagerCollage", "paddingW = " + ipaddingW);
            AppLogger.log("ManagerCollage", "paddingH = " + ipaddingH);

            // Only the stored real position moves here; the view's X and Y are not changed by this
            // method.
            viewItemCollage.setRealPx(ci.getRealPx() + paddingLeft);
            viewItemCollage.setRealPy(ci.getRealPy() + paddingTop);

            viewItemCollage.getLayoutParams().width = (int) (ci.getWidth() - ipaddingW);
            viewItemCollage.getLayoutParams().height = (int) (ci.getHeight() - ipaddingH);

            AppLogger.log("ManagerCollage", "viewItemCollage.getLayoutParams().width = " + viewItemCollage.getLayoutParams().width);
            AppLogger.log("ManagerCollage", "viewItemCollage.getLayoutParams().height = " + viewItemCollage.getLayoutParams().height);
            AppLogger.log("ManagerCollage", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        } else if (space != 0) {
            // Unpadded items are shrunk to 99.5% around their center when a space is set; the
            // change is posted to the view's message queue rather than applied at once.
            viewItemCollage.post(new Runnable() {
                @Override
                public void run() {
                    viewItemCollage.setScaleX(0.995f);
                    viewItemCollage.setScaleY(0.995f);
                }
            });
        }

        // A zero space resets any earlier 0.995 scale, for padded and unpadded items alike.
        if (space == 0) {
            viewItemCollage.post(new Runnable() {
                @Override
                public void run() {
                    viewItemCollage.setScaleX(1.0f);
                    viewItemCollage.setScaleY(1.0f);
                }
            });
        }

        // The shape is rebuilt last so it uses the width and height just written to the layout
        // params.
        applyPathShape(viewItemCollage, ci);
    }

    /**
     * Picks the clip path for one container from its CollageItem shape type, sized from the
     * container's current layout params. RECT, CIRCLE and HEART also build an inner path shrunk by
     * twice the space; the PATH and HEXAGON types pass the container to a ShapePaths builder;
     * types with no case get a null path. Many cases also set the border's draw type and a flip
     * triple, and since this runs once per item, the border keeps whatever the last such call set.
     */
    private void applyPathShape(final CollageItemContainer viewItemCollage, CollageItem ci) {
        ShapeType shapeType = ci.getShapeType();

        final float newWidth = viewItemCollage.getLayoutParams().width;
        final float newHeight = viewItemCollage.getLayoutParams().height;

        viewItemCollage.getImageViewCollage().setListPointOfPath(null);

        switch (shapeType) {
            // For a 500 by 400 item with space 9 and corner 20, the outer path is 500 by 400 and
            // the inner one 482 by 382, both with radius 20, and the container's space is set to
            // 18.
            case RECT: {

                viewItemCollage.setSpace(space * 2); // space cach truong thi phai gap doi tren moi canh
                viewItemCollage.setPathDefine(ShapePaths.roundRectPath(newWidth, newHeight, (corner), Path.Direction.CW));
                viewItemCollage.setPathDefineWithCorner(ShapePaths.roundRectPath(newWidth - (space * 2), newHeight - (space * 2), corner, Path.Direction.CW));

                // The plain shapes set the border draw type to NONE and leave its flip as it was.
                if (viewBorder != null) viewBorder.setTypeBorderDraw(PathShapeType.NONE);
            }
            return;


            // The oval fills the item's box, so a non-square item gets an ellipse.
            case CIRCLE: {

                viewItemCollage.setSpace(space * 2);
                viewItemCollage.setPathDefine(circlePath(newWidth, newHeight, Path.Direction.CW));
                viewItemCollage.setPathDefineWithCorner(circlePath(newWidth - (space * 2), newHeight - (space * 2), Path.Direction.CW));

                if (viewBorder != null) viewBorder.setTypeBorderDraw(PathShapeType.NONE);
            }
            return;

            case HEART: {

                viewItemCollage.setSpace(space * 2);
                viewItemCollage.setPathDefine(ShapePaths.heartPath(newWidth, newHeight));
                viewItemCollage.setPathDefineWithCorner(ShapePaths.heartPath(newWidth - (space * 2), newHeight - (space * 2)));

                if (viewBorder != null) viewBorder.setTypeBorderDraw(PathShapeType.NONE);
            }
            return;

            // From here on each case sets only the outer path; no inner path or container space is
            // set, so those keep what earlier calls gave them.
            case PATH_RECT: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            // Cases that set a border type pass flip (1, 1, 0), except a few that reuse another
            // case's border type with -1 in the first or second argument.
            case PATH_2_1: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeHalfHeightPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_2_1);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;
            // Cases with no border call, like this one, leave the border's draw type and flip as
            // an earlier item or call set them.
            case PATH_2_2: {
                viewItemCollage.setPathDefine(ShapePaths.midSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_2_3: {
                viewItemCollage.setPathDefine(ShapePaths.topRightCutPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_2_3);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_2_4: {
                viewItemCollage.setPathDefine(ShapePaths.leftHalfWedgePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            // Same outline builder as PATH_2_1, but with the PATH_2_3 border type and a first flip
            // argument of -1.
            case PATH_2_5: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeHalfHeightPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_2_3);
                    viewBorder.setFlip(-1, 1, 0);
                }
            }
            return;

            case PATH_2_6: {
                viewItemCollage.setPathDefine(ShapePaths.midSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_2_7: {
                viewItemCollage.setPathDefine(ShapePaths.rightTriangleHalfPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_2_7);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_2_8: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeLeftPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_2_9: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeCenterPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_2_7);
                    viewBorder.setFlip(-1, 1, 0);
                }
            }
            return;

            case PATH_2_10: {
                viewItemCollage.setPathDefine(ShapePaths.leftSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_2_11: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeCenterPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_2_11);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_2_12: {
                viewItemCollage.setPathDefine(ShapePaths.leftSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case HEXAGON_SHAPE_2: {
                viewItemCollage.setPathDefine(ShapePaths.hexagonPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.HEXAGON_SHAPE_2);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case HEXAGON_SHAPE_7: {
                viewItemCollage.setPathDefine(ShapePaths.zigzagHexPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_1: {
                viewItemCollage.setPathDefine(ShapePaths.topRightCutPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_1);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_3_2: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeHalfHeightPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_3: {
                viewItemCollage.setPathDefine(ShapePaths.halfTopPeakPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            // Reuses the PATH_3_1 border type, with -1 in the second flip argument instead of the
            // first.
            case PATH_3_4: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeHalfWidePath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_1);
                    viewBorder.setFlip(1, -1, 0);
                }
            }
            return;

            case PATH_3_5: {
                viewItemCollage.setPathDefine(ShapePaths.midSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_6: {
                viewItemCollage.setPathDefine(ShapePaths.leftHalfWedgePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_7: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeCenterPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_7);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_3_8: {
                viewItemCollage.setPathDefine(ShapePaths.rightTriangleHalfPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_9: {
                viewItemCollage.setPathDefine(ShapePaths.leftTriangleHalfPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_10: {
                viewItemCollage.setPathDefine(ShapePaths.rightDiagonalHalfPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_7);
                    viewBorder.setFlip(-1, 1, 0);
                }
            }
            return;

            case PATH_3_11: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeLeftPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_12: {
                viewItemCollage.setPathDefine(ShapePaths.leftSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_13: {
                viewItemCollage.setPathDefine(ShapePaths.topRightCutPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_14: {
                viewItemCollage.setPathDefine(ShapePaths.threeQuarterPeakPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_15: {
                viewItemCollage.setPathDefine(ShapePaths.topLeftSlantPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_15);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_3_16: {
                viewItemCollage.setPathDefine(ShapePaths.rightDiagonalHalfPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_17: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeHalfWidePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_18: {
                viewItemCollage.setPathDefine(ShapePaths.bottomSlantPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_18);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_3_19: {
                viewItemCollage.setPathDefine(ShapePaths.diagonalWidePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_20: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeHalfWidePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_21: {
                viewItemCollage.setPathDefine(ShapePaths.leftTriangleHalfPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_21);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_3_22: {
                viewItemCollage.setPathDefine(ShapePaths.topBandSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_23: {
                viewItemCollage.setPathDefine(ShapePaths.leftTriangleHalfPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_24: {
                viewItemCollage.setPathDefine(ShapePaths.halfTopPeakPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_24);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_3_25: {
                viewItemCollage.setPathDefine(ShapePaths.rightDiagonalHalfPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_26: {
                viewItemCollage.setPathDefine(ShapePaths.diagonalMainPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_27: {
                viewItemCollage.setPathDefine(ShapePaths.halfTopPeakPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_27);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_3_28: {
                viewItemCollage.setPathDefine(ShapePaths.topRightCutPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            // From here many layouts use rectanglePath for the container and differ only in
            // whether, and which, border type they set.
            case PATH_3_29: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_30: {
                viewItemCollage.setPathDefine(ShapePaths.leftSlantPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_30);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_3_31: {
                viewItemCollage.setPathDefine(ShapePaths.midSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_32: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeLeftPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_33: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_33);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_3_34: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeCenterPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_35: {
                viewItemCollage.setPathDefine(ShapePaths.leftHalfWedgePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_36: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_36);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_3_37: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_38: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeHalfHeightPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_39: {
                viewItemCollage.setPathDefine(ShapePaths.rightTriangleHalfPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_39);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_3_40: {
                viewItemCollage.setPathDefine(ShapePaths.topBandSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_41: {
                viewItemCollage.setPathDefine(ShapePaths.midLeftWedgePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_42: {
                viewItemCollage.setPathDefine(ShapePaths.bottomSlantPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_42);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_3_43: {
                viewItemCollage.setPathDefine(ShapePaths.diagonalMainPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_44: {
                viewItemCollage.setPathDefine(ShapePaths.midParallelogramPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            // Borrows the PATH_3_42 border type with a first flip argument of -1.
            case PATH_3_45: {
                viewItemCollage.setPathDefine(ShapePaths.diagonalWidePath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_42);
                    viewBorder.setFlip(-1, 1, 0);
                }
            }
            return;

            case PATH_3_46: {
                viewItemCollage.setPathDefine(ShapePaths.diagonalWidePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_47: {
                viewItemCollage.setPathDefine(ShapePaths.halfParallelogramPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_48: {
                viewItemCollage.setPathDefine(ShapePaths.diagonalMainPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_48);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_3_49: {
                viewItemCollage.setPathDefine(ShapePaths.topBandSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_50: {
                viewItemCollage.setPathDefine(ShapePaths.topRightWedgePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_51: {
                viewItemCollage.setPathDefine(ShapePaths.bottomSlantPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_48);
                    viewBorder.setFlip(-1, 1, 0);
                }
            }
            return;

            case PATH_3_52: {
                viewItemCollage.setPathDefine(ShapePaths.diagonalWidePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_53: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeHalfWidePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_54: {
                viewItemCollage.setPathDefine(ShapePaths.bottomSlantPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_54);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_3_55: {
                viewItemCollage.setPathDefine(ShapePaths.topBandSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_56: {
                viewItemCollage.setPathDefine(ShapePaths.halfTopPeakPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            // Borrows the PATH_3_54 border type with a second flip argument of -1.
            case PATH_3_57: {
                viewItemCollage.setPathDefine(ShapePaths.diagonalMainPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_54);
                    viewBorder.setFlip(1, -1, 0);
                }
            }
            return;

            case PATH_3_58: {
                viewItemCollage.setPathDefine(ShapePaths.topCornerSlantPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_58);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_3_59: {
                viewItemCollage.setPathDefine(ShapePaths.pentagonCutPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_60: {
                viewItemCollage.setPathDefine(ShapePaths.fourPointPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_61: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeHalfHeightPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_3_61);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_3_62: {
                viewItemCollage.setPathDefine(ShapePaths.rightQuarterNotchPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_3_63: {
                viewItemCollage.setPathDefine(ShapePaths.leftHalfWedgePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_1: {
                viewItemCollage.setPathDefine(ShapePaths.rightNotchPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_2: {
                viewItemCollage.setPathDefine(ShapePaths.notchFifthPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_3: {
                viewItemCollage.setPathDefine(ShapePaths.sixPointStarPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_4: {
                viewItemCollage.setPathDefine(ShapePaths.notchedTopPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_4_4);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_4_5: {
                viewItemCollage.setPathDefine(ShapePaths.quadSkewPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_4_5);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_4_6: {
                viewItemCollage.setPathDefine(ShapePaths.rightSkewPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_7: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeNarrowPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_8: {
                viewItemCollage.setPathDefine(ShapePaths.lowerRightCutPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_9: {
                viewItemCollage.setPathDefine(ShapePaths.topNotchTwoThirdsPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_11: {
                viewItemCollage.setPathDefine(ShapePaths.diagonalCornerPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_14: {
                viewItemCollage.setPathDefine(ShapePaths.pentagonBottomPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_16: {
                viewItemCollage.setPathDefine(ShapePaths.topRightCornerCutPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_17: {
                viewItemCollage.setPathDefine(ShapePaths.rightDiagonalHalfPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_18: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeHalfWidePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_19: {
                viewItemCollage.setPathDefine(ShapePaths.leftTriangleHalfPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_20: {
                viewItemCollage.setPathDefine(ShapePaths.halfTopPeakPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_4_20);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_4_21: {
                viewItemCollage.setPathDefine(ShapePaths.curvedPeakPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_4_21);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_4_22: {
                viewItemCollage.setPathDefine(ShapePaths.topOffsetWedgePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_23: {
                viewItemCollage.setPathDefine(ShapePaths.halfPeakCurvePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_24: {
                viewItemCollage.setPathDefine(ShapePaths.topLeftNotchPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_25: {
                viewItemCollage.setPathDefine(ShapePaths.bottomPeakPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_4_25);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_4_26: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeHalfWidePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_27: {
                viewItemCollage.setPathDefine(ShapePaths.sideStepPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_28: {
                viewItemCollage.setPathDefine(ShapePaths.halfTopPeakPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_29: {
                viewItemCollage.setPathDefine(ShapePaths.fivePointTopPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_4_29);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_4_30: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeSixthOffsetPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_31: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeFifthPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_32: {
                viewItemCollage.setPathDefine(ShapePaths.topTrapezoidPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_33: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeCenterPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_4_33);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_4_34: {
                viewItemCollage.setPathDefine(ShapePaths.leftSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_35: {
                viewItemCollage.setPathDefine(ShapePaths.leftSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_36: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeCenterPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_37: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_4_37);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            // PATH_4_38 to PATH_4_40 repeat the rectangle outline of PATH_4_37 without setting its
            // border type.
            case PATH_4_38: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_39: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_4_40: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_5_1: {
                viewItemCollage.setPathDefine(ShapePaths.notchThirdPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_5_1);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_5_2: {
                viewItemCollage.setPathDefine(ShapePaths.parallelogramPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_5_3: {
                viewItemCollage.setPathDefine(ShapePaths.thirdPeakPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_5_4: {
                viewItemCollage.setPathDefine(ShapePaths.rightThirdNotchPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_5_5: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_5_6: {
                viewItemCollage.setPathDefine(ShapePaths.diamondPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_5_6);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            // PATH_5_6 and PATH_5_7 share the diamond outline and differ only in the border type
            // they select.
            case PATH_5_7: {
                viewItemCollage.setPathDefine(ShapePaths.diamondPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_5_7);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_5_8: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeThirdSlantPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_5_8);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_5_9: {
                viewItemCollage.setPathDefine(ShapePaths.sideStepPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_5_10: {
                viewItemCollage.setPathDefine(ShapePaths.topSlantPeakPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_5_11: {
                viewItemCollage.setPathDefine(ShapePaths.bottomPeakPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_5_12: {
                viewItemCollage.setPathDefine(ShapePaths.diamondPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_5_13: {
                viewItemCollage.setPathDefine(ShapePaths.topNotchSeventhPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_5_13);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_5_14: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeSixthPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_5_15: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeQuarterPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_5_16: {
                viewItemCollage.setPathDefine(ShapePaths.topNotchNarrowPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_5_17: {
                viewItemCollage.setPathDefine(ShapePaths.topCornerCutPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_5_18: {
                viewItemCollage.setPathDefine(ShapePaths.fivePointTopPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_5_18);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_5_19: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeEighthPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_5_20: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_5_21: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeFifthPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_5_22: {
                viewItemCollage.setPathDefine(ShapePaths.topNotchOneEighthPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_5_23: {
                viewItemCollage.setPathDefine(ShapePaths.starBurstPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_5_23);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_5_55: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_5_55);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_5_66: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_5_66);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_6_1: {
                viewItemCollage.setPathDefine(ShapePaths.topBandSlantPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_6_1);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_6_2: {
                viewItemCollage.setPathDefine(ShapePaths.sidePeakPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_6_3: {
                viewItemCollage.setPathDefine(ShapePaths.sevenThreeSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_6_4: {
                viewItemCollage.setPathDefine(ShapePaths.bottomSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_6_5: {
                viewItemCollage.setPathDefine(ShapePaths.bottomKitePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_6_6: {
                viewItemCollage.setPathDefine(ShapePaths.leftTwoStepPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_6_7: {
                viewItemCollage.setPathDefine(ShapePaths.topNotchThirdPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_6_7);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            // PATH_6_9 to PATH_6_12 all get the rectangle outline and leave the border untouched.
            case PATH_6_9: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_6_10: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_6_11: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_6_12: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_6_13: {
                viewItemCollage.setPathDefine(ShapePaths.topStepPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_6_13);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_6_14: {
                viewItemCollage.setPathDefine(ShapePaths.stepZigzagPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_6_15: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_6_16: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_6_17: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_6_18: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_8_1: {
                viewItemCollage.setPathDefine(ShapePaths.diagonalMainPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_8_1);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_8_2: {
                viewItemCollage.setPathDefine(ShapePaths.diagonalWidePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_8_3: {
                viewItemCollage.setPathDefine(ShapePaths.topBandSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_8_4: {
                viewItemCollage.setPathDefine(ShapePaths.bottomSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_8_5: {
                viewItemCollage.setPathDefine(ShapePaths.topBandSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_8_6: {
                viewItemCollage.setPathDefine(ShapePaths.bottomSlantPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_8_7: {
                viewItemCollage.setPathDefine(ShapePaths.diagonalMainPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_8_8: {
                viewItemCollage.setPathDefine(ShapePaths.diagonalWidePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_9_1: {
                viewItemCollage.setPathDefine(ShapePaths.trapezoidTopPath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_9_1);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_9_2: {
                viewItemCollage.setPathDefine(ShapePaths.topNotchPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_9_3: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeThirdPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_9_4: {
                viewItemCollage.setPathDefine(ShapePaths.topCornerCutPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_9_5: {
                viewItemCollage.setPathDefine(ShapePaths.topNotchNarrowPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_9_6: {
                viewItemCollage.setPathDefine(ShapePaths.topWedgeQuarterPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_9_7: {
                viewItemCollage.setPathDefine(ShapePaths.fivePointTopPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_9_8: {
                viewItemCollage.setPathDefine(ShapePaths.topNotchQuarterPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_9_9: {
                viewItemCollage.setPathDefine(ShapePaths.topLeftWedgeFifthPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_9_10: {
                viewItemCollage.setPathDefine(ShapePaths.diagonalMainPath(newWidth, newHeight, viewItemCollage));
            }
            return;

            // PATH_9_11 selects the PATH_9_10 border type, while the PATH_9_10 case above sets no
            // border at all.
            case PATH_9_11: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_9_10);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_9_22: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_9_24: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_9_26: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_9_28: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_9_29: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_9_29);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            case PATH_9_34: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_9_38: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
            }
            return;

            case PATH_9_39: {
                viewItemCollage.setPathDefine(ShapePaths.rectanglePath(newWidth, newHeight, viewItemCollage));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.PATH_9_39);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;

            // Types without a case get a null path, and the border is reset to NONE with flip (1,
            // 1, 0).
            default: {
                viewItemCollage.setPathDefine(null);
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(PathShapeType.NONE);
                    viewBorder.setFlip(1, 1, 0);
                }
            }
            return;
        }
    }

    /**
     * Re-applies the current layout to the existing containers without adding or removing any.
     * Three branches follow the masking preference, True, False or any other value, and the last
     * two run the same steps. Each loop is driven by the container list, so the source list needs
     * at least as many entries as there are containers.
     */
    public void loadCollageLayout(int currentLayout) {

        String isMasking = PrefsHelper.getString("is_masking", "");

        if (isMasking.equals("True")) {

            // Masking recomputes the static screen box from the display, minus 104 dp of height;
            // being static, it changes what scaleToScreen returns for every instance.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels - StickerUtils.dpToPx(activity, 104);

            this.currentLayout = currentLayout;

            final int size;

            listItemData.clear();
            // The static list is copied into listItemData on each call, so changes to
            // MainActivity.itemRectList show only after the next copy.
            listItemData.addAll(MainActivity.itemRectList);

            if (listItemData == null) {
                AppLogger.log("ManagerCollage", "resizeAllViewItemCollage listItemCollage = null");
                return;
            }

            // A single item with AppUtils.counter at 1, the value initCollage writes for collage
            // mode, only re-applies the frame outline.
            if (totalCollageItemContainer == 1 && AppUtils.counter == 1) {
                applyOneShape();
            } else {
                size = itemContainers.size();
                for (int i = 0; i < size; i++) {
                    CollageItemContainer itemLayout = itemContainers.get(i);
                    ItemRectInfo itemRectInfo = listItemData.get(i);

                    // Rectangle values are parsed as floats before scaling, so 540 in the
                    // reference box becomes 360 on a 720-wide screen with a 1:1 source.
                    itemLayout.getLayoutParams().width = (int) scaleToScreen(Float.parseFloat(itemRectInfo.getWidth()));
                    itemLayout.getLayoutParams().height = (int) scaleToScreen(Float.parseFloat(itemRectInfo.getHeight()));
                    itemLayout.setX(scaleToScreen(Float.parseFloat(itemRectInfo.getX())));
                    itemLayout.setY(scaleToScreen(Float.parseFloat(itemRectInfo.getY())));
                    itemLayout.loadBitmapAsync();
                }
            }
        }
        else
        if (PrefsHelper.getString("is_masking", "").equals("False")){
            this.currentLayout = currentLayout;
            // getItemsForType also overwrites totalCollageItemContainer and currentLayout.
            itemInfos = getItemsForType(totalCollageItemContainer, currentLayout);
            final int size;

            // getItemsForType returns null for counts outside 1 to 9; the containers are then left
            // as they were.
            if (itemInfos == null) {
                AppLogger.log("ManagerCollage", "resizeAllViewItemCollage listItemCollage = null");
                return;
            }

            if (totalCollageItemContainer == 1 && AppUtils.counter == 1) {
                applyOneShape();
            } else {
                size = itemContainers.size();
                for (int i = 0; i < size; i++) {
                    CollageItemContainer itemLayout = itemContainers.get(i);
                    CollageItem itemInfo = itemInfos.get(i);

                    itemLayout.getLayoutParams().width = (int) itemInfo.getWidth();
                    itemLayout.getLayoutParams().height = (int) itemInfo.getHeight();
                    itemLayout.setRealPx(itemInfo.getRealPx());
                    itemLayout.setRealPy(itemInfo.getRealPy());
                    markEdgePoints(itemInfo);
                    applyPathShape(itemLayout, itemInfo);
                    // The tag is set before applyPaddingToItem, which reads the CollageItem from
                    // it; applyPathShape runs twice per item, first with the unpadded size and
                    // then, inside applyPaddingToItem, with the padded size.
                    itemLayout.setTag(itemInfo);

                    applyPaddingToItem(space, itemLayout);
                    itemLayout.loadBitmapAsync();
                }
            }
        }
        else {
            // Same steps as the False branch, taken when the preference holds neither True nor
            // False, for example the empty default.
            this.currentLayout = currentLayout;
            itemInfos = getItemsForType(totalCollageItemContainer, currentLayout);
            final int size;

            if (itemInfos == null) {
                AppLogger.log("ManagerCollage", "resizeAllViewItemCollage listItemCollage = null");
                return;
            }

            if (totalCollageItemContainer == 1 && AppUtils.counter == 1) {
                applyOneShape();
            } else {
                size = itemContainers.size();
                for (int i = 0; i < size; i++) {
                    CollageItemContainer itemLayout = itemContainers.get(i);
                    CollageItem itemInfo = itemInfos.get(i);

                    itemLayout.getLayoutParams().width = (int) itemInfo.getWidth();
                    itemLayout.getLayoutParams().height = (int) itemInfo.getHeight();
                    itemLayout.setRealPx(itemInfo.getRealPx());
                    itemLayout.setRealPy(itemInfo.getRealPy());
                    markEdgePoints(itemInfo);
                    applyPathShape(itemLayout, itemInfo);
                    itemLayout.setTag(itemInfo);

                    applyPaddingToItem(space, itemLayout);
                    itemLayout.loadBitmapAsync();
                }
            }
        }
    }

    /**
     * Changes the number of containers to match a new item count. Masking rebuilds every container
     * from MainActivity.itemRectList; the other two branches, which run identical steps, reuse
     * existing containers and inflate or remove only the difference. Only size, position and tag
     * are set and each container refreshes its bitmap; shapes and padding are not re-applied here.
     * With equal counts the non-masking branches change nothing but the two fields at the end.
     */
    public void updateItemCount(int totalCollageItemContainer, int newIndexDefineCollage) {

        String isMasking = PrefsHelper.getString("is_masking", "");

        if (isMasking.equals("True")) {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels - StickerUtils.dpToPx(activity, 104);

            listItemData.clear();
            listItemData.addAll(MainActivity.itemRectList);

            // In masking the container count follows the rectangle list, not the
            // totalCollageItemContainer argument.
            final int size = listItemData.size();
            final LayoutInflater inflater = LayoutInflater.from(activity);
            final int length = itemContainers.size();
            // All old containers are dropped from the list and their views removed before one
            // container per rectangle is inflated.
            itemContainers.clear();
            containerLayout.removeAllViews();

            for (int i = 0; i < size; i++) {
                CollageItemContainer itemLayout;
                itemLayout = (CollageItemContainer) inflater.inflate(R.layout.pf_lib_collage_collage_item_container, null);
                itemLayout.bindViews();
                containerLayout.addView(itemLayout);
                itemContainers.add(itemLayout);

                final ItemRectInfo itemInfo = listItemData.get(i);

                itemLayout.getLayoutParams().width = (int) scaleToScreen(Float.parseFloat(itemInfo.getWidth()));
                itemLayout.getLayoutParams().height = (int) scaleToScreen(Float.parseFloat(itemInfo.getHeight()));
                itemLayout.setX(scaleToScreen(Float.parseFloat(itemInfo.getX())));
                itemLayout.setY(scaleToScreen(Float.parseFloat(itemInfo.getY())));

                itemLayout.refreshBitmap();
            }

            // Redraws every new container and the border once the rebuild is done.
            updateContainers();
        }
        else
        if (PrefsHelper.getString("is_maksing", "").equals("False")){
            // Growing: the first length containers are reused and only the extra ones are
            // inflated, so a change from 2 to 4 items inflates two new containers.
            if (totalCollageItemContainer > this.totalCollageItemContainer) {//add
                itemInfos = getItemsForType(totalCollageItemContainer, newIndexDefineCollage);
                final int size = itemInfos.size();
                final LayoutInflater inflater = LayoutInflater.from(activity);
                final int length = itemContainers.size();
                for (int i = 0; i < size; i++) {
                    CollageItemContainer itemLayout;

                    if (i < length) {
                        itemLayout = itemContainers.get(i);
                    } else {
                        itemLayout = (CollageItemContainer) inflater.inflate(R.layout.pf_lib_collage_collage_item_container, null);
                        itemLayout.bindViews();
                        containerLayout.addView(itemLayout);
                        itemContainers.add(itemLayout);
                    }

                    final CollageItem itemInfo = itemInfos.get(i);

                    itemLayout.getLayoutParams().width = (int) itemInfo.getWidth();
                    itemLayout.getLayoutParams().height = (int) itemInfo.getHeight();
                    itemLayout.setX(itemInfo.getRealPx());
                    itemLayout.setY(itemInfo.getRealPy());

                    itemLayout.setTag(itemInfo);
                    itemLayout.refreshBitmap();
                }

                updateContainers();
            } else if (totalCollageItemContainer < this.totalCollageItemContainer) {//remove
                int count = this.totalCollageItemContainer - totalCollageItemContainer;

                // size here is the instance field, so this overwrites the value getSize returns.
                // Removing count items needs at least count containers; otherwise the method
                // returns before touching the layout or the two fields.
                if ((size = itemContainers.size()) < count) return;

                // Removes from the end: going from 4 to 2 items gives count 2, removing index 3
                // and then index 2, so the first containers keep their views and images.
                do {
                    final CollageItemContainer viewItemCollage = itemContainers.get(--size);
                    itemContainers.remove(viewItemCollage);
                    final ViewGroup parent = (ViewGroup) viewItemCollage.getParent();
                    if (parent != null) parent.removeView(viewItemCollage);
                } while (--count > 0);

                itemInfos = getItemsForType(totalCollageItemContainer, newIndexDefineCollage);
                // The loop is bounded by the new layout's item count and indexes the remaining
                // containers with it.
                size = itemInfos.size();

                for (int i = 0; i < size; i++) {
                    final CollageItemContainer itemLayout = itemContainers.get(i);
                    final CollageItem itemInfo = itemInfos.get(i);

                    itemLayout.getLayoutParams().width = (int) itemInfo.getWidth();
                    itemLayout.getLayoutParams().height = (int) itemInfo.getHeight();
                    itemLayout.setX(itemInfo.getRealPx());
                    itemLayout.setY(itemInfo.getRealPy());
                    itemLayout.setTag(itemInfo);

                    itemLayout.refreshBitmap();
                }

                updateContainers();
            }
        } else {
            // Same add and remove steps as the branch above.
            if (totalCollageItemContainer > this.totalCollageItemContainer) {//add
                itemInfos = getItemsForType(totalCollageItemContainer, newIndexDefineCollage);
                final int size = itemInfos.size();
                final LayoutInflater inflater = LayoutInflater.from(activity);
                final int length = itemContainers.size();
                for (int i = 0; i < size; i++) {
                    CollageItemContainer itemLayout;

                    if (i < length) {
                        itemLayout = itemContainers.get(i);
                    } else {
                        itemLayout = (CollageItemContainer) inflater.inflate(R.layout.pf_lib_collage_collage_item_container, null);
                        itemLayout.bindViews();
                        containerLayout.addView(itemLayout);
                        itemContainers.add(itemLayout);
                    }

                    final CollageItem itemInfo = itemInfos.get(i);

                    itemLayout.getLayoutParams().width = (int) itemInfo.getWidth();
                    itemLayout.getLayoutParams().height = (int) itemInfo.getHeight();
                    itemLayout.setX(itemInfo.getRealPx());
                    itemLayout.setY(itemInfo.getRealPy());

                    itemLayout.setTag(itemInfo);
                    itemLayout.refreshBitmap();
                }

                updateContainers();
            } else if (totalCollageItemContainer < this.totalCollageItemContainer) {//remove
                int count = this.totalCollageItemContainer - totalCollageItemContainer;

                if ((size = itemContainers.size()) < count) return;

                do {
                    final CollageItemContainer viewItemCollage = itemContainers.get(--size);
                    itemContainers.remove(viewItemCollage);
                    final ViewGroup parent = (ViewGroup) viewItemCollage.getParent();
                    if (parent != null) parent.removeView(viewItemCollage);
                } while (--count > 0);

                itemInfos = getItemsForType(totalCollageItemContainer, newIndexDefineCollage);
                size = itemInfos.size();

                for (int i = 0; i < size; i++) {
                    final CollageItemContainer itemLayout = itemContainers.get(i);
                    final CollageItem itemInfo = itemInfos.get(i);

                    itemLayout.getLayoutParams().width = (int) itemInfo.getWidth();
                    itemLayout.getLayoutParams().height = (int) itemInfo.getHeight();
                    itemLayout.setX(itemInfo.getRealPx());
                    itemLayout.setY(itemInfo.getRealPy());
                    itemLayout.setTag(itemInfo);

                    itemLayout.refreshBitmap();
                }

                updateContainers();
            }
        }
        // Written after every branch; getItemsForType has usually set them already, but the
        // masking branch relies on these lines.
        this.totalCollageItemContainer = totalCollageItemContainer;
        this.currentLayout = newIndexDefineCollage;
    }

    /**
     * Asks every container to redraw and then refreshes the border, which makes it the usual last
     * step after sizes or shapes change.
     */
    public void updateContainers() {
        if (itemContainers == null) return;

        final int size = itemContainers.size();

        for (int i = 0; i < size; i++) {
            final CollageItemContainer itemLayout = itemContainers.get(i);
            itemLayout.requestRedraw();
        }

        if (viewBorder != null) refreshBorder();
    }

    /**
     * The border's layout is updated between setting the corner and setting the space, and the
     * invalidate comes last, so the redraw sees all three.
     */
    public void refreshBorder() {
        //border
        if (viewBorder != null) {
            viewBorder.setCornerNotCallSetSpace(corner);
            viewBorder.updateLayout();
            viewBorder.setSpace(space);
            viewBorder.invalidateBorder();
        }
    }

    /**
     * Acts only in collage mode (AppUtils.counter 1) with a selection: every other container gets
     * mask state b, and the selected one gets setMaskVisible(false, false).
     */
    public void updateSelection(boolean b) {
        if (selectedContainer == null || AppUtils.counter != 1) return;
        for (CollageItemContainer itemLayout : itemContainers) {
            if (itemLayout != selectedContainer) itemLayout.setMaskVisible(b, true);
        }
        selectedContainer.setMaskVisible(false, false);
    }

    /**
     * The value is stored even for a single item, so applyPathShape picks it up once the count
     * grows; only the push to items and border is skipped.
     */
    public void setCornerValue(int value) {
        corner = value;
        // tắt đi trong mode one shape
        if (totalCollageItemContainer == 1) return;
        setCornerAllViewItemCollage(corner);
        if (viewBorder != null) {
            viewBorder.setCorner(corner);
            viewBorder.invalidateBorder();
        }
    }

    /**
     * Unlike setCornerValue, the border receives the new space even when there is a single item.
     */
    public void setSpaceValue(int value) {
        space = value;
        // tắt đi trong mode one shape
        if (totalCollageItemContainer != 1) setSpaceAllViewItemCollage(space);
        if (viewBorder != null) {
            viewBorder.setSpace(space);
            viewBorder.invalidateBorder();
        }
    }

    /**
     * Treats the value as a percentage of scale: 50 gives 0.5, and anything below 10, negatives
     * included, is clamped to 0.1, while size keeps the raw value and the border gets it too.
     */
    public void setSize2(int size2) {

        float scaleValue = size2 / 100.0f;
        size = size2;
        if (scaleValue < 0.1f) scaleValue = 0.1f;
        setScaleX(scaleValue);
        setScaleY(scaleValue);
        if (viewBorder != null) {
            viewBorder.setSize(size2);
            viewBorder.invalidateBorder();
        }

        // getWidth is the unscaled width, so the logged value is the width after scaling.
        AppLogger.log("ManagerCollage", "sizeChange size = " + (getWidth() * scaleValue));
    }

    /**
     * Re-applies a new layout index at the current item count, in the same three preference
     * branches as loadCollageLayout, setting size, position and tag but not shapes or padding.
     * Only currentLayout changes at the end; the container count stays.
     */
    public void refreshItems(int newIndexDefineCollage) {

        String isMasking = PrefsHelper.getString("is_masking", "");

        if (isMasking.equals("True")) {
            listItemData.clear();
            listItemData.addAll(MainActivity.itemRectList);
            // This stores the rectangle count in the size field that getSize returns; the branches
            // below do the same with the item count.
            size = listItemData.size();
            for (int i = 0; i < size; i++) {
                CollageItemContainer itemLayout = itemContainers.get(i);
                ItemRectInfo itemRectInfo = listItemData.get(i);

                itemLayout.getLayoutParams().width = (int) scaleToScreen(Float.parseFloat(itemRectInfo.getWidth()));
                itemLayout.getLayoutParams().height = (int) scaleToScreen(Float.parseFloat(itemRectInfo.getHeight()));
                itemLayout.setX(scaleToScreen(Float.parseFloat(itemRectInfo.getX())));
                itemLayout.setY(scaleToScreen(Float.parseFloat(itemRectInfo.getY())));
                itemLayout.refreshBitmap();
            }
        }
        else
        if (PrefsHelper.getString("is_masking", "").equals("False")){
            itemInfos = getItemsForType(totalCollageItemContainer, newIndexDefineCollage);
            size = itemInfos.size();

            for (int i = 0; i < size; i++) {
                final CollageItemContainer itemLayout = itemContainers.get(i);
                final CollageItem itemInfo = itemInfos.get(i);

                itemLayout.getLayoutParams().width = (int) itemInfo.getWidth();
                itemLayout.getLayoutParams().height = (int) itemInfo.getHeight();
                itemLayout.setX(itemInfo.getRealPx());
                itemLayout.setY(itemInfo.getRealPy());

                itemLayout.setTag(itemInfo);
                itemLayout.refreshBitmap();

                AppLogger.log("TAG_FRAME", "");
                AppLogger.log("TAG_FRAME", "newIndexDefineCollage = " + newIndexDefineCollage);
            }
        }
        else{
            itemInfos = getItemsForType(totalCollageItemContainer, newIndexDefineCollage);
            size = itemInfos.size();

            for (int i = 0; i < size; i++) {
                final CollageItemContainer itemLayout = itemContainers.get(i);
                final CollageItem itemInfo = itemInfos.get(i);

                itemLayout.getLayoutParams().width = (int) itemInfo.getWidth();
                itemLayout.getLayoutParams().height = (int) itemInfo.getHeight();
                itemLayout.setX(itemInfo.getRealPx());
                itemLayout.setY(itemInfo.getRealPy());

                itemLayout.setTag(itemInfo);
                itemLayout.refreshBitmap();

                AppLogger.log("TAG_FRAME", "");
                AppLogger.log("TAG_FRAME", "newIndexDefineCollage = " + newIndexDefineCollage);
            }
        }

        // One redraw after the loop covers whichever branch ran.
        updateContainers();
        this.currentLayout = newIndexDefineCollage;
    }

    /**
     * The border only gets the bitmap when there is more than one item; the field keeps it either
     * way.
     */
    public void setBackgroundBitmapCollage(Bitmap b) {
        backgroundBitmap = b;
        if (viewBorder != null && totalCollageItemContainer != 1) viewBorder.setBackgroundBitmap(backgroundBitmap);
    }

    public Bitmap getBackgroundBitmapCollage() {
        return backgroundBitmap;
    }

    public void setBackgroundColorCollage(int color) {
        backgroundColor = color;
        // Unlike the bitmap setter, the color reaches the border whatever the item count.
        if (viewBorder != null) viewBorder.setCollageBackgroundColor(backgroundColor);
    }

    public int getBackgroundColorCollage() {
        return backgroundColor;
    }

    /**
     * These four act only on the selected container and do nothing when none is selected.
     */
    public void rotateSelectedLeft() {
        if (selectedContainer == null) return;
        selectedContainer.rotateLeft();
    }

    public void rotateSelectedRight() {
        if (selectedContainer == null) return;
        selectedContainer.rotateRight();
    }

    /**
     * Invert maps to a horizontal flip of the image view, and flipSelectedItem to a vertical one.
     */
    public void invertSelectedItem() {
        if (selectedContainer == null) return;
        selectedContainer.getImageViewCollage().flipHorizontal();
    }

    public void flipSelectedItem() {
        if (selectedContainer == null) return;
        selectedContainer.getImageViewCollage().flipVertical();
    }

    /**
     * Replaces the selected image; a path that fails to load leaves the old bitmap in place.
     */
    public void setSelectedImage(String pathLoadBitmap) {
        if (selectedContainer == null) return;
        Bitmap selectedImageBitmap = loadScaledBitmap(pathLoadBitmap);
        if (selectedImageBitmap != null) selectedContainer.setImageBitmap(selectedImageBitmap);
    }

    /**
     * Decodes a file in two passes: a bounds-only pass reads the size, then a real decode halves
     * each side when either side exceeds 1.5 times the collage area. The result is rescaled
     * against containerWidth and containerHeight, then rotated per EXIF; any exception is logged
     * and null is returned.
     */
    public Bitmap loadScaledBitmap(String path) {
        try {
            Uri imageUri = Uri.fromFile(new File(path));

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass returns no bitmap and only fills outWidth and
            // outHeight.
            BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(imageUri), null, options);

            int height = options.outHeight, width = options.outWidth;

            // Clearing the flag lets the same options object decode pixels in the sampled branch.
            options.inJustDecodeBounds = false;

            Bitmap bitmap;
            float scaledHeight = 0, scaledWidth = 0;

            // With a 1080 by 1440 area, a 4000 by 3000 photo is over 1620 wide, so inSampleSize 2
            // decodes it at 2000 by 1500.
            if (width > containerWidth * 1.5f || height > containerHeight * 1.5f) {
                options.inSampleSize = 2;
                bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(imageUri), null, options);
                AppLogger.log("ManagerCollage", "Giảm chất lượng xuống 1 nửa");
            } else {
                // Files within the limit decode at full size without the options.
                bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(imageUri));
            }

            // Wider than the area: scale to the area width, and if that leaves it shorter than the
            // area, scale to the area height instead, so the image covers the area. The 2000 by
            // 1500 example gives 1080 by 810, then 1920 by 1440.
            if (bitmap.getWidth() > containerWidth) {
                scaledHeight = (bitmap.getHeight() * containerWidth / bitmap.getWidth());
                scaledWidth = containerWidth;

                if (scaledHeight < containerHeight) {
                    scaledHeight = containerHeight;
                    scaledWidth = (bitmap.getWidth() * containerHeight / bitmap.getHeight());
                }
            } else if (bitmap.getHeight() > containerHeight) {
                // Only taller than the area: scale to the area height and shrink further if the
                // width then overflows, so here the image fits inside. A 900 by 2000 bitmap gives
                // 648 by 1440.
                scaledHeight = containerHeight;
                scaledWidth = (bitmap.getWidth() * containerHeight / bitmap.getHeight());

                if (scaledWidth > containerWidth) {
                    scaledWidth = containerWidth;
                    scaledHeight = (bitmap.getHeight() * containerWidth / bitmap.getWidth());
                }
            }

            // Both sizes stay 0 when the bitmap already fits inside the area, and it is used at
            // decoded size; scaleBitmap receives the height before the width.
            if (scaledHeight != 0 && scaledWidth != 0) {
                bitmap = UiHelper.getInstance().scaleBitmap(bitmap, (int) scaledHeight, (int) scaledWidth);
            }

            if (bitmap != null) {
                // EXIF rotation reads the original file path, since the decoded bitmap carries no
                // orientation.
                bitmap = ImageUtils.rotateByExif(bitmap, path);
            }

            return bitmap;
        } catch (Exception e) {
            AppLogger.logError("ManagerCollage", "getBitmapFromUri = " + e.toString());
        }

        return null;
    }

    /**
     * Stopping first removes any pending step, so only one ZoomTask chain runs at a time; stopping
     * also clamps the selected image's matrix before the new chain starts.
     */
    public void setZoomDirection(int zoomDirection) {
        this.zoomDirection = zoomDirection;
        stopZoom();
        startZoom();
    }

    /**
     * ZoomTask reposts itself every repeatDelay, so zooming continues until stopZoom removes it.
     */
    private void startZoom() {
        handler.postDelayed(zoomRunnable, repeatDelay);
    }

    public void stopZoom() {
        handler.removeCallbacks(zoomRunnable);
        // Clamping happens once, when zooming stops, not after each zoom step.
        if (selectedContainer != null) selectedContainer.getImageViewCollage().clampMatrix();
    }

    /**
     * Restarts the rotate chain in the new direction; as with zoom, stopping first keeps a single
     * chain running.
     */
    public void setRotateDirection(int rotateDirection) {
        this.rotateDirection = rotateDirection;
        stopLongPress();
        startRotate();
    }

    private void startRotate() {
        handler.postDelayed(rotateRunnable, repeatDelay);
    }

    /**
     * Stops only rotation; zoom has its own stopZoom.
     */
    public void stopLongPress() {
        handler.removeCallbacks(rotateRunnable);
    }

    public void initListener() {
        // A new handler object is created on each call, and nothing in this class clears the
        // static reference afterwards.
        AppUtils.collageTouchHandler = new CollageTouchHandler();
    }

    public ViewBorder getViewBorder() {
        return viewBorder;
    }

    public void setViewBorder(ViewBorder viewBorder) {
        this.viewBorder = viewBorder;
    }

    /**
     * Returns the last setSize2 or setSize value, unless refreshItems or the remove branch of
     * updateItemCount has since stored an item count in it.
     */
    public int getSize() {
        return size;
    }

    public void setSize(int sizeBar) {
        this.size = sizeBar;
    }

    public int getSpace() {
        return space;
    }

    /**
     * These plain setters store the value without updating items or the border, unlike
     * setSpaceValue and setCornerValue.
     */
    public void setSpace(int spaceBar) {
        this.space = spaceBar;
    }

    public int getCorner() {
        return corner;
    }

    public void setCorner(int cornerBar) {
        this.corner = cornerBar;
    }

    public int getTotalCollageItemContainer() {
        return totalCollageItemContainer;
    }

    /**
     * Changing the count here does not rebuild containers; setupCollage and setupFrame call it
     * right before building.
     */
    public void setTotalCollageItemContainer(int totalCollageItemContainer) {
        this.totalCollageItemContainer = totalCollageItemContainer;
    }

    public int getIndexDefineCollage() {
        return currentLayout;
    }

    public void setIndexDefineCollage(int currentLayout) {
        this.currentLayout = currentLayout;
    }

    /**
     * 0 unless initCollage mode 1 or the setter has set it.
     */
    public int getMaxProgressSpace() {
        return maxProgressSpace;
    }

    public void setMaxProgressSpace(int size) {
        maxProgressSpace = size;
    }

    public int getMaxProgressCorner() {
        return maxProgressCorner;
    }

    public void setMaxProgressCorner(int size) {
        maxProgressCorner = size;
    }

    public CollageItemContainer getCollageItemContainerIsSelected() {
        return selectedContainer;
    }

    public void setCollageItemContainerIsSelected(CollageItemContainer viewItemCollage) {
        this.selectedContainer = viewItemCollage;
    }

    /**
     * Builds one container per rectangle from getItemsForType for the current count and layout.
     * The container list is emptied first and left empty when no layout exists, and the finished
     * list is passed to the border.
     */
    public void addItemsToLayout() {
        AppLogger.log("ManagerCollage", "addItemCollage_To_LayoutListViewItemCollage is call totalCollageItemContainer = " + totalCollageItemContainer + " currentLayout = " + currentLayout);
        itemInfos = getItemsForType(totalCollageItemContainer, currentLayout);
        itemContainers.clear();

        if (itemInfos == null || itemInfos.size() == 0) return;

        final int size = itemInfos.size();
        final LayoutInflater inflater = LayoutInflater.from(activity);

        for (int i = 0; i < size; i++) {
            // Inflated without a parent, each container gets layout params only when
            // containerLayout.addView adds it, which is why addView comes before the width and
            // height lines.
            final CollageItemContainer itemLayout = (CollageItemContainer) inflater.inflate(R.layout.pf_lib_collage_collage_item_container, null);

            itemLayout.bindViews();
            containerLayout.addView(itemLayout);

            final CollageItem object = itemInfos.get(i);
            itemLayout.getLayoutParams().width = (int) object.getWidth();
            itemLayout.getLayoutParams().height = (int) object.getHeight();
            itemLayout.setX(object.getRealPx());
            itemLayout.setY(object.getRealPy());

            // Edge factors are written into the CollageItem before the shape is applied and the
            // item is stored as the tag that applyPaddingToItem and setCornerAllViewItemCollage
            // read later.
            markEdgePoints(object);
            applyPathShape(itemLayout, object);
            itemLayout.setTag(object);

            itemContainers.add(itemLayout);
        }

        if (viewBorder != null) viewBorder.setListItemCollage(itemContainers);
    }

    /**
     * Masking counterpart of addItemsToLayout: one container per entry of
     * MainActivity.itemRectList, placed through scaleToScreen, with no tag and no shape.
     */
    public void addMaskingItems() {
        AppLogger.log("ManagerCollage", "addItemCollage_To_LayoutListViewItemCollage is call totalCollageItemContainer = " + totalCollageItemContainer + " currentLayout = " + currentLayout);

        listItemData.clear();
        listItemData.addAll(MainActivity.itemRectList);
        itemContainers.clear();

        if (listItemData == null || listItemData.size() == 0) return;

        final int size = listItemData.size();
        final LayoutInflater inflater = LayoutInflater.from(activity);

        for (int i = 0; i < size; i++) {
            final CollageItemContainer itemLayout = (CollageItemContainer) inflater.inflate(R.layout.pf_lib_collage_collage_item_container, null);

            itemLayout.bindViews();
            containerLayout.addView(itemLayout);

            final ItemRectInfo object = listItemData.get(i);
            // Width and height are parsed as integers here, so those strings must be whole
            // numbers, while x and y may have decimals.
            itemLayout.getLayoutParams().width = (int) scaleToScreen(Integer.parseInt(object.getWidth()));
            itemLayout.getLayoutParams().height = (int) scaleToScreen(Integer.parseInt(object.getHeight()));
            itemLayout.setX(scaleToScreen(Float.parseFloat(object.getX())));
            itemLayout.setY(scaleToScreen(Float.parseFloat(object.getY())));

            itemContainers.add(itemLayout);
        }

        if (viewBorder != null) viewBorder.setListItemCollage(itemContainers);
    }

    /**
     * Applies padding, and with it the shape, for the given space to each container, then requests
     * a redraw of each one.
     */
    public void setSpaceAllViewItemCollage(int space) {
        AppLogger.log("ManagerCollage", "setSpaceAllViewItemCollage is call");
        for (CollageItemContainer viewItemCollage : itemContainers) {
            applyPaddingToItem(space, viewItemCollage);
            viewItemCollage.requestRedraw();
        }
    }

    /**
     * applyPathShape takes the corner from the field, not from this argument, while setRadius uses
     * the argument; the callers in this class pass the field.
     */
    public void setCornerAllViewItemCollage(int corner) {
        AppLogger.log("ManagerCollage", "setCornerAllViewItemCollage is call");
        for (CollageItemContainer viewItemCollage : itemContainers) {
            viewItemCollage.setRadius(corner);

            // The cast needs a CollageItem tag, which addItemsToLayout sets and addMaskingItems
            // does not.
            applyPathShape(viewItemCollage, (CollageItem) viewItemCollage.getTag());
        }
    }

    /**
     * For padded items, tests the midpoint of each side against the collage area: a side whose
     * midpoint lies strictly inside gets factor 0.5, a side on or beyond the outer edge gets 1. In
     * a 1080 by 1080 area, an item at 0,0 sized 540 by 1080 gets 1 for top, left and bottom and
     * 0.5 for right, whose midpoint (540, 540) is inside. Unpadded items are returned unchanged.
     */
    public CollageItem markEdgePoints(CollageItem collageItem) {
        if (collageItem.isPadded()) {
            final int x = (int) collageItem.getRealPx();
            final int y = (int) collageItem.getRealPy();
            final int w = (int) collageItem.getWidth();
            final int h = (int) collageItem.getHeight();

            // Coordinates are truncated to int first, and w / 2 and h / 2 use integer division, so
            // odd sizes round the midpoint down.
            Point top = new Point(w / 2 + x, y);
            Point left = new Point(x, h / 2 + y);
            Point bottom = new Point(w / 2 + x, y + h);
            Point right = new Point(x + w, h / 2 + y);

            boolean t = isInside(top);
            boolean l = isInside(left);
            boolean b = isInside(bottom);
            boolean r = isInside(right);

            if (t) {
                collageItem.setTopEdge(0.5f);
            } else {
                collageItem.setTopEdge(1f);
            }

            if (l) {
                collageItem.setLeftEdge(0.5f);
            } else {
                collageItem.setLeftEdge(1f);
            }

            if (b) {
                collageItem.setBottomEdge(0.5f);
            } else {
                collageItem.setBottomEdge(1f);
            }

            if (r) {
                collageItem.setRightEdge(0.5f);
            } else {
                collageItem.setRightEdge(1f);
            }
        }

        return collageItem;
    }

    /**
     * Strict test: a point on a border line, such as x of 0 or x equal to containerWidth, counts
     * as outside.
     */
    public boolean isInside(Point point) {
        if (point.x <= 0 || point.x >= containerWidth || point.y <= 0 || point.y >= containerHeight) {
            return false;
        }

        return true;
    }

    /**
     * Writes the count and index into the fields before returning, so every caller also changes
     * the current layout. Counts 1 to 9 map to the provider's layouts, a single item ignores the
     * index, and any other count returns null.
     */
    private ArrayList<CollageItem> getItemsForType(int totalCollageItemContainer, int currentLayout) {
        this.totalCollageItemContainer = totalCollageItemContainer;
        this.currentLayout = currentLayout;
        ArrayList<CollageItem> items = null;
        switch (totalCollageItemContainer) {
            case 1:
                items = collageSize.getLayout1();
                break;
            case 2:
                items = collageSize.getLayout2(currentLayout);
                break;
            case 3:
                items = collageSize.getLayout3(currentLayout);
                break;
            case 4:
                items = collageSize.getLayout4(currentLayout);
                break;
            case 5:
                items = collageSize.getLayout5(currentLayout);
                break;
            case 6:
                items = collageSize.getLayout6(currentLayout);
                break;
            case 7:
                items = collageSize.getLayout7(currentLayout);
                break;
            case 8:
                items = collageSize.getLayout8(currentLayout);
                break;
            case 9:
                items = collageSize.getLayout9(currentLayout);
                break;
        }
        return items;
    }

    /**
     * A new provider is built for the new size before the items are re-laid, because
     * loadCollageLayout reads its layouts from it.
     */
    public void resizeViews(int newWidth, int newHeight) {
        containerWidth = newWidth;
        containerHeight = newHeight;
        collageSize = new CollageSize(containerWidth, containerHeight, 0);
        // loadCollageLayout keeps the current layout index and container count, re-reading only
        // sizes and positions from the new provider.
        loadCollageLayout(currentLayout);
    }

    /**
     * Callback object that item containers reach through AppUtils.collageTouchHandler; the
     * host-specific work in each method is skipped when collageCallback is null.
     */
    public class CollageTouchHandler {
        /**
         * Lets holders of the handler reach the ManagerCollage instance that created it.
         */
        public final ManagerCollage manager = ManagerCollage.this;

        /**
         * Closes the background, border and layout panels when each exists and is visible; the
         * background check uses isShown, which also needs visible ancestors, while the other two
         * check only their own visibility.
         */
        public void hideEditorPanels() {
            if (collageCallback == null) return;
            PhotoEditorActivity editor = (PhotoEditorActivity) collageCallback;
            if (editor.listBackground != null && editor.listBackground.layoutBackground.isShown()) editor.listBackground.closePanel();
            if (editor.borderLayout != null && editor.borderLayout.layoutBorder.getVisibility() == View.VISIBLE) editor.borderLayout.hideBorderPanel();
            if (editor.listLayout != null && editor.listLayout.layoutListLayout.getVisibility() == View.VISIBLE) editor.listLayout.closePanel();
        }

        /**
         * Stores the container as selected, updates the masks through updateSelection, and then
         * asks the host to refresh its UI state.
         */
        public void selectItem(CollageItemContainer container) {
            //Hien dang chon container
            selectedContainer = container;
            updateSelection(true);
            if (collageCallback != null) PhotoEditorActivity.runUiStateTask((PhotoEditorActivity) collageCallback, true);
        }

        public void setFrameTouchAlpha(MotionEvent event) {
            // Dims the frame to 0.7 while pressed; only down and up change the alpha.
            if (collageCallback == null || ((PhotoEditorActivity) collageCallback).frameView == null) return;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ((PhotoEditorActivity) collageCallback).frameView.setAlpha(0.7f);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                ((PhotoEditorActivity) collageCallback).frameView.setAlpha(1.0f);
            }
        }
    }

    /**
     * Helper for the CIRCLE case: the oval is inscribed in the box from 0,0 to w,h.
     */
    private static Path circlePath(float w, float h, Path.Direction direction) {
        Path path = new Path();
        path.addOval(new android.graphics.RectF(0, 0, w, h), direction);
        return path;
    }

    class ZoomTask implements Runnable {

        @Override
        public void run() {
            // zoomDirection is read on each tick, so setZoomDirection takes effect at the next
            // step; with no selection the step is skipped but the next one is still posted.
            if (selectedContainer != null) {
                if (zoomDirection == 2) {
                    selectedContainer.zoomIn();
                } else {
                    selectedContainer.zoomOut();
                }
            }
            startZoom();
        }
    }

    /**
     * Runs one rotate step and then reschedules itself, even when nothing is selected, until
     * stopLongPress removes it.
     */
    class RotateTask implements Runnable {

        @Override
        public void run() {
            if (selectedContainer != null) {
                // rotateDirection is read on every tick, so a new direction applies from the next
                // step.
                if (rotateDirection == 1) {
                    selectedContainer.rotateLeft();
                } else {
                    selectedContainer.rotateRight();
                }
            }
            startRotate();
        }
    }
}
