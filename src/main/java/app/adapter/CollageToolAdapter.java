/*
 * Supplies the two collage editor toolbars from one adapter. The constructor taking a ToolHost
 * fills tools with ToolItem entries, whose clicks ToolViewHolder handles by calling into
 * CollageActivity and its selected grid piece. The constructor taking a CollageToolListener fills
 * tools with CollageToolItem entries, whose clicks go to EditorToolClickListener.
 * onCreateViewHolder picks the holder type from whether listener is set, and onBindViewHolder
 * picks the item type from the holder. As a result, the list contents and the holder kind always
 * come from the same constructor.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.collage.CollageGridView;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.CollageActivity;
import app.diwali.photoeditor.photoframe.activities.PhotoPickerActivity;
import app.diwali.photoeditor.photoframe.editor.CustomGridView;
import app.dialog.CropFragment;
import app.state.AdState;
import app.util.GridMatrixUtils;
import app.layout.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class CollageToolAdapter extends RecyclerView.Adapter {
    /**
     * Raw list that holds either ToolItem or CollageToolItem, depending on the constructor. Each
     * bind and click casts entries back to the matching type.
     */
    public ArrayList tools = new ArrayList();
    /**
     * Must be a CollageActivity when an item is clicked, because the click handler casts it to
     * one.
     */
    public ToolHost host;

    public interface ToolHost {
    }

    public final class ToolItem {
        public String name;
        public int iconRes;
        public int toolId;

        public ToolItem(String toolName2, int toolIconRes2, int toolId2) {
            this.name = toolName2;
            this.iconRes = toolIconRes2;
            this.toolId = toolId2;
        }
    }

    public final class ToolViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;

        public ToolViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.image_view_tool_icon);
            this.label = (TextView) itemView.findViewById(R.id.text_view_tool_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // getLayoutPosition is the position as last laid out, so the tool read here is
                    // the one in the row the user actually saw.
                    int toolId = ((ToolItem) CollageToolAdapter.this.tools.get(getLayoutPosition())).toolId;
                    CollageActivity activity = (CollageActivity) CollageToolAdapter.this.host;
                    // Raw tool ids are mapped through AdState.ordinal, and the branches below test
                    // the mapped value rather than the id.
                    int tool = AdState.ordinal(toolId);
                    if (tool == 16) {
                        activity.new BackgroundTask().execute(new Void[0]);
                    } else if (tool == 19) {
                        // Crops the image of the current grid. Its drawable must be a
                        // BitmapDrawable, otherwise this cast throws ClassCastException. The
                        // activity is set as the crop callback, so the result goes back to it.
                        Bitmap bitmap = ((BitmapDrawable) activity.collageView.getQueShotGrid().drawable).getBitmap();
                        CropFragment cropFragment = new CropFragment();
                        cropFragment.bitmap = bitmap;
                        cropFragment.callback = activity;
                        cropFragment.show(activity.getSupportFragmentManager(), "CropFragment");
                    } else if (tool == 36) {
                        // Picker options are one photo, no preview and no camera button. Without
                        // storage permission nothing starts; with it, the result returns to the
                        // activity under request code 233.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("MAX_COUNT", 1);
                        bundle.putBoolean("PREVIEW_ENABLED", false);
                        bundle.putBoolean("SHOW_CAMERA", false);
                        bundle.putBoolean("MAIN_ACTIVITY", true);
                        if (PermissionUtils.hasStoragePermission(activity)) {
                            intent.setClass(activity, PhotoPickerActivity.class);
                            intent.putExtras(bundle);
                            activity.startActivityForResult(intent, 233);
                        }
                    } else {
                        switch (tool) {
                            case 11: {
                                CustomGridView gridView = activity.collageView;
                                CollageGridView piece = gridView.selectedPiece;
                                if (piece != null) {
                                    // Rotating about the cell's center keeps the image centered in
                                    // its cell but can leave cell corners uncovered; the steps
                                    // below restore coverage.
                                    piece.matrix.postRotate(90.0F, piece.area.centerX(), piece.area.centerY());
                                    // Scale and move the image back so it still covers its area
                                    float minScale = GridMatrixUtils.getMinScale(piece);
                                    // Scaling by minScale divided by the current scale, about the
                                    // image center, raises the scale to exactly minScale. For
                                    // example, scale 0.8 with minScale 1.0 gives a factor of 1.25.
                                    if (piece.getScale() < minScale) {
                                        PointF center = new PointF();
                                        center.set(piece.getCenterPoint());
                                        piece.scaleAround(minScale / piece.getScale(), minScale / piece.getScale(), center);
                                    }
                                    float angle = piece.getAngle();
                                    Matrix tempMatrix = GridMatrixUtils.tempMatrix;
                                    tempMatrix.reset();
                                    // Undoing the piece's angle makes both the image corners and
                                    // the cell corners axis-aligned, so their bounding rectangles
                                    // can be compared with a plain contains check.
                                    tempMatrix.setRotate(-angle);
                                    float[] imageCorners = new float[8];
                                    float[] areaCorners = new float[8];
                                    piece.matrix.mapPoints(piece.mappedPoints, piece.points);
                                    tempMatrix.mapPoints(imageCorners, piece.mappedPoints);
                                    tempMatrix.mapPoints(areaCorners, GridMatrixUtils.getCorners(piece.area.getRect()));
                                    // The image is shifted only when its box doesn't fully cover
                                    // the cell's box.
                                    if (!GridMatrixUtils.trapToRect(imageCorners).contains(GridMatrixUtils.trapToRect(areaCorners))) {
                                        tempMatrix.reset();
                                        tempMatrix.setRotate(-piece.getAngle());
                                        piece.matrix.mapPoints(piece.mappedPoints, piece.points);
                                        float[] mappedPoints = piece.mappedPoints;
                                        float[] imagePoints = Arrays.copyOf(mappedPoints, mappedPoints.length);
                                        float[] areaPoints = GridMatrixUtils.getCorners(piece.area.getRect());
                                        tempMatrix.mapPoints(imagePoints);
                                        tempMatrix.mapPoints(areaPoints);
                                        RectF imageRect = GridMatrixUtils.trapToRect(imagePoints);
                                        RectF areaRect = GridMatrixUtils.trapToRect(areaPoints);
                                        // Each difference is the gap on one side. A positive left
                                        // or top gap, or a negative right or bottom gap, means the
                                        // cell shows through there; gaps with the other sign are
                                        // clamped to zero. Example with no rotation: image left 10
                                        // and cell left 0, image right 110 and cell right 100,
                                        // give offsets {10, 0, 0, 0}, so the image moves 10 to the
                                        // left and lines up with the cell.
                                        float left = imageRect.left - areaRect.left;
                                        float top = imageRect.top - areaRect.top;
                                        float right = imageRect.right - areaRect.right;
                                        float bottom = imageRect.bottom - areaRect.bottom;
                                        float[] offsets = {left <= 0.0F ? 0.0F : left, top <= 0.0F ? 0.0F : top,
                                                right >= 0.0F ? 0.0F : right, bottom >= 0.0F ? 0.0F : bottom};
                                        tempMatrix.reset();
                                        // The offsets are rotated back by the piece angle so the
                                        // shift happens in screen space. mapPoints treats the four
                                        // values as the points (left, top) and (right, bottom),
                                        // and their sums give the total x and y move.
                                        tempMatrix.setRotate(piece.getAngle());
                                        tempMatrix.mapPoints(offsets);
                                        piece.translate(-(offsets[0] + offsets[2]), -(offsets[1] + offsets[3]));
                                    }
                                    // Each of the three transforms ends by calling record() on the
                                    // piece and redrawing the grid view.
                                    gridView.selectedPiece.record();
                                    gridView.invalidate();
                                }
                                break;
                            }
                            case 12: {
                                CustomGridView gridView = activity.collageView;
                                CollageGridView piece = gridView.selectedPiece;
                                if (piece != null) {
                                    // Scaling y by -1 about the cell's center mirrors the image
                                    // top to bottom within its cell.
                                    piece.matrix.postScale(1.0F, -1.0F, piece.area.centerX(), piece.area.centerY());
                                    gridView.selectedPiece.record();
                                    gridView.invalidate();
                                }
                                break;
                            }
                            case 13: {
                                CustomGridView gridView = activity.collageView;
                                CollageGridView piece = gridView.selectedPiece;
                                if (piece != null) {
                                    // Scaling x by -1 about the cell's center mirrors the image
                                    // left to right within its cell.
                                    piece.matrix.postScale(-1.0F, 1.0F, piece.area.centerX(), piece.area.centerY());
                                    gridView.selectedPiece.record();
                                    gridView.invalidate();
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
            });
        }
    }

    public CollageToolAdapter(ToolHost toolHost) {
        this.host = toolHost;
        // These are raw tool ids; the click handler maps them through AdState.ordinal before
        // choosing a branch.
        this.tools.add(new ToolItem("Change", R.drawable.ic_replce, 37));
        this.tools.add(new ToolItem("Vertical", R.drawable.ic_flip_vertical, 13));
        this.tools.add(new ToolItem("Horizontal", R.drawable.ic_flip_horizontal, 14));
        this.tools.add(new ToolItem("Rotate", R.drawable.ic_rotate_right, 12));
        this.tools.add(new ToolItem("Crop", R.drawable.ic_crop, 20));
        this.tools.add(new ToolItem("Filter", R.drawable.collage_ic_filter, 17));
    }

    /**
     * The main collage tools. Their clicks go through EditorToolClickListener (type 1), which
     * branches on AdState.getToolCategory(id).
     */
    public CollageToolAdapter(CollageToolListener collageToolListener) {
        // Setting listener makes onCreateViewHolder build a CollageToolViewHolder for every row.
        this.listener = collageToolListener;
        this.tools.add(new CollageToolItem("Layout", R.drawable.collage_ic_layout, 28));
        this.tools.add(new CollageToolItem("Border", R.drawable.collage_ic_border, 35));
        this.tools.add(new CollageToolItem("Ratio", R.drawable.collage_ic_ratio, 36));
        this.tools.add(new CollageToolItem("Background", R.drawable.collage_ic_background, 34));
        this.tools.add(new CollageToolItem("Filter", R.drawable.collage_ic_filter, 17));
        this.tools.add(new CollageToolItem("Text", R.drawable.collage_ic_text, 16));
    }

    /**
     * Null when the ToolHost constructor was used. Whether it is null decides which holder type is
     * created.
     */
    public CollageToolListener listener;

    public interface CollageToolListener {
    }

    public static final class CollageToolItem {
        public String name;
        public int iconRes;
        public int id;

        public CollageToolItem(String name, int iconRes, int id) {
            this.name = name;
            this.iconRes = iconRes;
            this.id = id;
        }
    }

    public final class CollageToolViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds this holder a path back to the adapter and its tools list.
         */
        public final CollageToolAdapter adapter;
        public ImageView icon;
        public TextView label;

        public CollageToolViewHolder(View itemView) {
            super(itemView);
            this.adapter = CollageToolAdapter.this;
            this.icon = (ImageView) itemView.findViewById(R.id.image_view_tool_icon);
            this.label = (TextView) itemView.findViewById(R.id.text_view_tool_name);
            itemView.setOnClickListener(new EditorToolClickListener(this, 1));
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collage_second_tool, viewGroup, false);
        // Both toolbars share the item_collage_second_tool layout, so both holder types look up
        // the same icon and label ids.
        if (this.listener != null) {
            return new CollageToolViewHolder(view);
        }
        return new ToolViewHolder(view);
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The holder kind reflects the constructor used, so the cast of tools.get(i) below matches
        // the list contents.
        if (viewHolder instanceof CollageToolViewHolder) {
            CollageToolItem item = (CollageToolItem) this.tools.get(i);
            ((CollageToolViewHolder) viewHolder).label.setText(item.name);
            ((CollageToolViewHolder) viewHolder).icon.setImageResource(item.iconRes);
            return;
        }
        ToolViewHolder toolViewHolder = (ToolViewHolder) viewHolder;
        ToolItem toolItem = (ToolItem) this.tools.get(i);
        toolViewHolder.label.setText(toolItem.name);
        toolViewHolder.icon.setImageResource(toolItem.iconRes);
    }

    public final int getItemCount() {
        return this.tools.size();
    }
}
