package app.layout;

/**
 * One cell of a collage template: its box (x, y, width, height) in the collage's pixels and the
 * shape drawn in it. A padded cell is inset by the collage space at each side, by its edge factor
 * (0.5 on an inner edge, 1 on an outer one); a cell whose path is built draws its own shape and
 * takes no padding.
 */
public class CollageItem {
    public float x;
    public float y;
    public float width;
    public float height;
    public ShapeType shapeType = ShapeType.RECT;
    public boolean visible = true;
    public boolean padded = true;
    public float topEdge;
    public float leftEdge;
    public float bottomEdge;
    public float rightEdge;

    public CollageItem(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
    }

    public ShapeType getShapeType() {
        return shapeType;
    }

    /** The cell draws its shape's path and takes no padding. */
    public void buildPath() {
        this.padded = false;
    }

    public boolean isPadded() {
        return padded;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getRealPx() {
        return x;
    }

    public float getRealPy() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getPaddingLeft() {
        return leftEdge;
    }

    public float getPaddingRight() {
        return rightEdge;
    }

    public float getPaddingTop() {
        return topEdge;
    }

    public float getPaddingBottom() {
        return bottomEdge;
    }

    public void setTopEdge(float topEdge) {
        this.topEdge = topEdge;
    }

    public void setLeftEdge(float leftEdge) {
        this.leftEdge = leftEdge;
    }

    public void setBottomEdge(float bottomEdge) {
        this.bottomEdge = bottomEdge;
    }

    public void setRightEdge(float rightEdge) {
        this.rightEdge = rightEdge;
    }
}
