/*
 * Turns an SVG-style path-data string into an android Path in two passes. parse first cuts the
 * string at each command letter into PathSegment objects that hold the letter and its numbers. It
 * then replays them in order, calls the matching Path method, and carries the current point and
 * last control point from one segment to the next so relative and smooth commands can be resolved.
 * Arc commands go to PathSegment.addArc, which converts an endpoint-based elliptical arc into
 * cubic pieces appended to the same Path.
 */
package app.layout;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Arrays;

public final class PathParser {
    public static final int ZERO = 0;

    /**
     * One parsed command: the letter keeps its case, so lowercase means relative coordinates, and
     * the numbers stay in source order; 'z' and 'Z' carry an empty array.
     */
    public static final class PathSegment {
        public char command;

        public float[] params;

        public PathSegment(char command, float[] params) {
            this.command = command;
            this.params = params;
        }

        /**
         * Appends an elliptical arc from (x0, y0) to (x1, y1) as a series of cubic curves.
         */
        public static void addArc(Path path, float x0, float y0, float x1, float y1, float a, float b, float theta, boolean isMoreThanHalf, boolean isPositiveArc) {
            // Drawing continues from the Path's current point, which must equal (x0, y0): the
            // first cubic's control point is built from x0 and y0, but no moveTo is issued. theta
            // is in degrees, and a and b are the x and y radii before any enlargement.
            double thetaRadians = Math.toRadians(theta);
            double cosTheta = Math.cos(thetaRadians);
            double sinTheta = Math.sin(thetaRadians);
            double startX = x0;
            double startY = y0;
            double radiusX = a;
            // Rotate both end points back and scale them onto the unit circle
            double x0p = (startY * sinTheta + startX * cosTheta) / radiusX;
            double negX0 = -x0;
            double radiusY = b;
            double y0p = (startY * cosTheta + negX0 * sinTheta) / radiusY;
            double endX = x1;
            double endY = y1;
            double x1p = (endY * sinTheta + endX * cosTheta) / radiusX;
            double negX1 = -x1;
            double y1p = (endY * cosTheta + negX1 * sinTheta) / radiusY;
            // dx, dy is the chord between the two transformed points, xm, ym is its midpoint, and
            // dsq is the squared chord length on the unit circle.
            double dx = x0p - x1p;
            double dy = y0p - y1p;
            double xm = (x0p + x1p) / 2.0d;
            double ym = (y0p + y1p) / 2.0d;
            double dsq = (dy * dy) + (dx * dx);
            // Coincident end points define no ellipse, so nothing is appended.
            if (dsq == 0.0d) {
                int zero = PathParser.ZERO;
                return;
            }
            // disc = 1/dsq − 1/4 is negative exactly when dsq > 4, i.e. when the points are more
            // than a diameter apart. Example: dsq = 16 gives adjust ≈ 2.00001, the retried chord
            // is about 1.99999, and disc becomes slightly positive, so the recursion stops after
            // one step.
            double disc = (1.0d / dsq) - 0.25d;
            if (disc < 0.0d) {
                int zero = PathParser.ZERO;
                // Radii are too small for the points: scale them up and retry
                float adjust = (float) (Math.sqrt(dsq) / 1.99999d);
                addArc(path, x0, y0, x1, y1, a * adjust, b * adjust, theta, isMoreThanHalf, isPositiveArc);
                return;
            }
            // s·sqrt(dsq) = sqrt(1 − dsq/4) is the distance from the chord midpoint to a radius-1
            // center, and (−sdy, sdx) is the chord turned 90° and scaled to that length. Example:
            // points (1,0) and (0,1) give dsq = 2 and s = 0.5, so the candidate centers are (1,1)
            // and (0,0).
            double s = Math.sqrt(disc);
            double sdx = dx * s;
            double sdy = s * dy;
            double cx;
            double cy;
            // The two flags pick one of the two mirror-image centers: equal flags take the
            // midpoint minus the turned offset, different flags the opposite side.
            if (isMoreThanHalf == isPositiveArc) {
                cx = xm - sdy;
                cy = ym + sdx;
            } else {
                cx = xm + sdy;
                cy = ym - sdx;
            }
            // eta1 and sweep are angles on the unit circle around the chosen center; a difference
            // of two atan2 results lies in (−2π, 2π).
            double eta1 = Math.atan2(y0p - cy, x0p - cx);
            double sweep = Math.atan2(y1p - cy, x1p - cx) - eta1;
            // When the sign of sweep disagrees with isPositiveArc, one full turn is added or
            // removed so the arc runs the requested way; for example, sweep −π/2 with
            // isPositiveArc becomes 3π/2.
            if (isPositiveArc != (sweep >= 0.0d)) {
                if (sweep > 0.0d) {
                    sweep -= 6.283185307179586d;
                } else {
                    sweep += 6.283185307179586d;
                }
            }
            // The center goes back to path coordinates by scaling with the radii and then rotating
            // by theta.
            double scaledCx = cx * radiusX;
            double scaledCy = cy * radiusY;
            double centerX = (scaledCx * cosTheta) - (scaledCy * sinTheta);
            double centerY = (scaledCy * cosTheta) + (scaledCx * sinTheta);
            // Each cubic covers at most π/4: a sweep of 3π/2 gives ceil(6) = 6 equal pieces, and a
            // zero sweep draws nothing.
            int numSegments = (int) Math.ceil(Math.abs((sweep * 4.0d) / Math.PI));
            double cosRotation = Math.cos(thetaRadians);
            double sinRotation = Math.sin(thetaRadians);
            double cosEta1 = Math.cos(eta1);
            double sinEta1 = Math.sin(eta1);
            double negRadiusX = -radiusX;
            double negRadiusXCos = negRadiusX * cosRotation;
            double radiusYSin = radiusY * sinRotation;
            // ep1 is the derivative of the ellipse point at eta1, a tangent scaled by the radii.
            // The loop carries the end point, angle and tangent forward so each piece starts where
            // the previous one ended, with a matching tangent.
            double ep1x = (negRadiusXCos * sinEta1) - (radiusYSin * cosEta1);
            double negRadiusXSin = negRadiusX * sinRotation;
            double radiusYCos = radiusY * cosRotation;
            double ep1y = (cosEta1 * radiusYCos) + (sinEta1 * negRadiusXSin);
            double segmentCount = numSegments;
            double anglePerSegment = sweep / segmentCount;
            double e1x = startX;
            double e1y = startY;
            for (int i = 0; i < numSegments; i++) {
                double eta2 = eta1 + anglePerSegment;
                double sinEta2 = Math.sin(eta2);
                double cosEta2 = Math.cos(eta2);
                // e2 is the ellipse point at eta2 and ep2 its tangent, both computed from the same
                // center, radii and rotation.
                double e2x = (radiusX * cosRotation * cosEta2) + centerX - (radiusYSin * sinEta2);
                double e2y = (radiusYCos * sinEta2) + ((radiusX * sinRotation * cosEta2) + centerY);
                double ep2x = (negRadiusXCos * sinEta2) - (radiusYSin * cosEta2);
                double ep2y = (cosEta2 * radiusYCos) + (sinEta2 * negRadiusXSin);
                double etaDiff = eta2 - eta1;
                double tanDiff2 = Math.tan(etaDiff / 2.0d);
                double sinDiff = Math.sin(etaDiff);
                // alpha turns the tangents into control-point offsets for a piece spanning
                // etaDiff. Example: etaDiff = π/4 gives tan² ≈ 0.1716 and sqrt(4.5147) ≈ 2.1248,
                // so alpha ≈ 1.1248 × 0.7071 / 3 ≈ 0.265.
                double alpha = ((Math.sqrt((tanDiff2 * 3.0d * tanDiff2) + 4.0d) - 1.0d) * sinDiff) / 3.0d;
                // The control points sit alpha along the start tangent from e1 and alpha back
                // along the end tangent from e2, and the piece ends exactly on the ellipse at e2.
                path.cubicTo((float) ((ep1x * alpha) + e1x), (float) ((ep1y * alpha) + e1y), (float) (e2x - (alpha * ep2x)), (float) (e2y - (alpha * ep2y)), (float) e2x, (float) e2y);
                e1y = e2y;
                eta1 = eta2;
                ep1y = ep2y;
                ep1x = ep2x;
                e1x = e2x;
            }
        }
    }

    /**
     * In pass one, start marks the current command letter and end scans for the next letter, so
     * each substring from start to end is one command with its numbers. end starts at 1, so the
     * first character is taken as a command. An empty string gives an empty Path; a null str
     * throws when its length is read.
     */
    public static Path parse(String str) {
        Path path = new Path();
        ArrayList<PathSegment> segments = new ArrayList<>();
        int end = 1;
        int start = 0;
        for (; end < str.length(); end++) {
            // Advance to the next command letter
            while (end < str.length()) {
                char c = str.charAt(end);
                // The product (c − 90)(c − 65) is non-positive only when c lies between 'A' and
                // 'Z' inclusive; the next test does the same for 'a' to 'z'.
                if ((c - 90) * (c - 65) <= 0) {
                    break;
                }
                if ((c - 122) * (c - 97) <= 0) {
                    break;
                }
                end++;
            }
            // trim removes surrounding spaces so the command letter sits at index 0.
            String token = str.substring(start, end).trim();
            if (token.length() > 0) {
                char command = token.charAt(0);
                float[] params;
                if ((token.charAt(0) == 'z') | (token.charAt(0) == 'Z')) {
                    params = new float[0];
                } else {
                    try {
                        // Every number takes at least one character, so the token length bounds
                        // the count; copyOf later cuts the array down to count.
                        float[] values = new float[token.length()];
                        int length = token.length();
                        int count = 0;
                        int next;
                        // A number ends at a space, a comma, or a '-' that is not its first
                        // character; that '-' is not skipped, so it begins the next number.
                        // Example: "M10-20" reads "10" from pos 1, stops at '-', then reads "-20"
                        // from pos 3, giving [10, −20]. The pos < next test skips empty pieces
                        // between repeated separators.
                        for (int pos = 1; pos < length; pos = next) {
                            next = pos;
                            boolean endsWithNegative = false;
                            for (; next < token.length(); next++) {
                                char ch = token.charAt(next);
                                if (ch == ' ' || ch == ',') {
                                    break;
                                }
                                if (ch == '-' && next != pos) {
                                    endsWithNegative = true;
                                    break;
                                }
                            }
                            if (pos < next) {
                                // Malformed number text throws NumberFormatException out of parse.
                                values[count] = Float.parseFloat(token.substring(pos, next));
                                count++;
                            }
                            if (!endsWithNegative) {
                                next++;
                            }
                        }
                        params = Arrays.copyOf(values, count);
                    } catch (NumberFormatException e) {
                        throw e;
                    }
                }
                segments.add(new PathSegment(command, params));
            }
            // start moves to the letter just found, and the loop's end++ steps past it before the
            // next scan.
            start = end;
        }
        // The scan loop exits without storing a final one-letter command: in "M0 0z", start is 4
        // and end is 5 at exit, so 'z' is added here with no numbers.
        if (end - start == 1 && start < str.length()) {
            segments.add(new PathSegment(str.charAt(start), new float[0]));
        }
        PathSegment[] segmentArray = segments.toArray(new PathSegment[segments.size()]);
        if (segmentArray == null) {
            return null;
        }
        // current x, current y, control point x, control point y
        float[] current = new float[4];
        // Starting as 'm' means a leading S, s, T or t finds no curve to mirror.
        char previousCommand = 'm';
        // In pass two, each segment starts from the point and control point that the previous
        // segment left in current; they are written back only when the labeled block ends
        // normally.
        for (int n = 0; n < segmentArray.length; n++) {
            char command = segmentArray[n].command;
            float[] values = segmentArray[n].params;
            float currentX = current[0];
            float currentY = current[1];
            float ctrlPointX = current[2];
            float ctrlPointY = current[3];
            addCommand:
            {
                int incr;
                // incr is the number of values one repetition uses: A 7, C 6, Q and S 4, H and V
                // 1, and 2 for everything else, including M, L, T, their lowercase forms and
                // unknown letters. "L1 2 3 4" draws two lines, and extra M pairs become further
                // moveTo calls. The number count must be a multiple of incr, or the last group
                // indexes past the array and throws.
                switch (command) {
                    case 'A':
                    case 'a':
                        incr = 7;
                        break;
                    case 'C':
                    case 'c':
                        incr = 6;
                        break;
                    case 'H':
                    case 'V':
                    case 'h':
                    case 'v':
                        incr = 1;
                        break;
                    case 'Q':
                    case 'S':
                    case 'q':
                    case 's':
                        incr = 4;
                        break;
                    case 'Z':
                    case 'z':
                        // The labeled break skips both the repeat loop and the write-back to
                        // current, so the tracked point stays where the previous segment left it.
                        path.close();
                        break addCommand;
                    default:
                        incr = 2;
                        break;
                }
                for (int k = 0; k < values.length; k += incr) {
                    switch (command) {
                        case 'A': {
                            // The end point is in values 5 and 6, the radii in 0 and 1, the
                            // rotation in 2, and the flags in 3 and 4, each read as true when
                            // nonzero; afterwards both the point and the control point become the
                            // end point.
                            PathSegment.addArc(path, currentX, currentY, values[k + 5], values[k + 6], values[k + 0], values[k + 1], values[k + 2], values[k + 3] != 0.0f, values[k + 4] != 0.0f);
                            currentX = values[k + 5];
                            currentY = values[k + 6];
                            ctrlPointY = currentY;
                            ctrlPointX = currentX;
                            break;
                        }
                        case 'C': {
                            path.cubicTo(values[k + 0], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5]);
                            currentX = values[k + 4];
                            currentY = values[k + 5];
                            // The second control point is kept so that a following S or s can
                            // mirror it.
                            ctrlPointX = values[k + 2];
                            ctrlPointY = values[k + 3];
                            break;
                        }
                        case 'H': {
                            path.lineTo(values[k + 0], currentY);
                            currentX = values[k + 0];
                            break;
                        }
                        case 'L': {
                            path.lineTo(values[k + 0], values[k + 1]);
                            currentX = values[k + 0];
                            currentY = values[k + 1];
                            break;
                        }
                        case 'M': {
                            path.moveTo(values[k + 0], values[k + 1]);
                            currentX = values[k + 0];
                            currentY = values[k + 1];
                            break;
                        }
                        case 'Q': {
                            path.quadTo(values[k + 0], values[k + 1], values[k + 2], values[k + 3]);
                            ctrlPointX = values[k + 0];
                            ctrlPointY = values[k + 1];
                            currentX = values[k + 2];
                            currentY = values[k + 3];
                            break;
                        }
                        case 'S': {
                            // Right after a cubic, the previous second control point is mirrored
                            // through the current point, and currentX/Y briefly hold the result:
                            // current (10,10) with control (6,8) gives first control (14,12).
                            // Otherwise the current point itself is the first control.
                            if (previousCommand == 'c' || previousCommand == 's' || previousCommand == 'C' || previousCommand == 'S') {
                                currentY = (currentY * 2.0f) - ctrlPointY;
                                currentX = (currentX * 2.0f) - ctrlPointX;
                            }
                            path.cubicTo(currentX, currentY, values[k + 0], values[k + 1], values[k + 2], values[k + 3]);
                            ctrlPointX = values[k + 0];
                            ctrlPointY = values[k + 1];
                            currentX = values[k + 2];
                            currentY = values[k + 3];
                            break;
                        }
                        case 'T': {
                            // After a quadratic, the previous control is mirrored the same way,
                            // and the control actually used is saved so the next T can keep
                            // chaining.
                            if (previousCommand == 'q' || previousCommand == 't' || previousCommand == 'Q' || previousCommand == 'T') {
                                currentX = (currentX * 2.0f) - ctrlPointX;
                                currentY = (currentY * 2.0f) - ctrlPointY;
                            }
                            path.quadTo(currentX, currentY, values[k + 0], values[k + 1]);
                            ctrlPointY = currentY;
                            ctrlPointX = currentX;
                            currentX = values[k + 0];
                            currentY = values[k + 1];
                            break;
                        }
                        case 'V': {
                            path.lineTo(currentX, values[k + 0]);
                            currentY = values[k + 0];
                            break;
                        }
                        case 'Z':
                        case 'z':
                            path.close();
                            break;
                        case 'a': {
                            // The end-point offsets are added to the current point first because
                            // addArc works only in absolute coordinates.
                            PathSegment.addArc(path, currentX, currentY, values[k + 5] + currentX, values[k + 6] + currentY, values[k + 0], values[k + 1], values[k + 2], values[k + 3] != 0.0f, values[k + 4] != 0.0f);
                            currentX += values[k + 5];
                            currentY += values[k + 6];
                            ctrlPointY = currentY;
                            ctrlPointX = currentX;
                            break;
                        }
                        case 'c': {
                            path.rCubicTo(values[k + 0], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5]);
                            // Relative curves store their control point in absolute form (offset
                            // plus current point) so later mirroring can compare it with the
                            // absolute current point.
                            ctrlPointX = values[k + 2] + currentX;
                            ctrlPointY = values[k + 3] + currentY;
                            currentX += values[k + 4];
                            currentY += values[k + 5];
                            break;
                        }
                        case 'h': {
                            path.rLineTo(values[k + 0], 0.0f);
                            currentX += values[k + 0];
                            break;
                        }
                        case 'l': {
                            path.rLineTo(values[k + 0], values[k + 1]);
                            currentX += values[k + 0];
                            currentY += values[k + 1];
                            break;
                        }
                        case 'm': {
                            path.rMoveTo(values[k + 0], values[k + 1]);
                            currentX += values[k + 0];
                            currentY += values[k + 1];
                            break;
                        }
                        case 'q': {
                            path.rQuadTo(values[k + 0], values[k + 1], values[k + 2], values[k + 3]);
                            ctrlPointX = values[k + 0] + currentX;
                            ctrlPointY = values[k + 1] + currentY;
                            currentX = values[k + 2] + currentX;
                            currentY += values[k + 3];
                            break;
                        }
                        case 's': {
                            float reflectiveCtrlPointX = 0.0f;
                            float reflectiveCtrlPointY = 0.0f;
                            // s passes the mirrored control as an offset from the current point:
                            // current (10,10) and control (6,8) give (4,2), the same absolute
                            // point (14,12) that S produces. With no preceding cubic the offset is
                            // (0,0).
                            if (previousCommand == 'c' || previousCommand == 's' || previousCommand == 'C' || previousCommand == 'S') {
                                reflectiveCtrlPointY = currentY - ctrlPointY;
                                reflectiveCtrlPointX = currentX - ctrlPointX;
                            }
                            path.rCubicTo(reflectiveCtrlPointX, reflectiveCtrlPointY, values[k + 0], values[k + 1], values[k + 2], values[k + 3]);
                            ctrlPointX = values[k + 0] + currentX;
                            ctrlPointY = values[k + 1] + currentY;
                            currentX += values[k + 2];
                            currentY += values[k + 3];
                            break;
                        }
                        case 't': {
                            float reflectiveCtrlPointX = 0.0f;
                            float reflectiveCtrlPointY = 0.0f;
                            if (previousCommand == 'q' || previousCommand == 't' || previousCommand == 'Q' || previousCommand == 'T') {
                                reflectiveCtrlPointX = currentX - ctrlPointX;
                                reflectiveCtrlPointY = currentY - ctrlPointY;
                            }
                            path.rQuadTo(reflectiveCtrlPointX, reflectiveCtrlPointY, values[k + 0], values[k + 1]);
                            // The absolute control that was used is stored so a chain of t
                            // commands keeps mirroring.
                            ctrlPointX = reflectiveCtrlPointX + currentX;
                            ctrlPointY = reflectiveCtrlPointY + currentY;
                            currentX += values[k + 0];
                            currentY += values[k + 1];
                            break;
                        }
                        case 'v': {
                            path.rLineTo(0.0f, values[k + 0]);
                            currentY += values[k + 0];
                            break;
                        }
                        default:
                            break;
                    }
                    // Setting this per repetition lets each later group of the same S or T command
                    // mirror the control point of the group before it.
                    previousCommand = command;
                }
                current[0] = currentX;
                current[1] = currentY;
                current[2] = ctrlPointX;
                current[3] = ctrlPointY;
            }
            // This is also set when 'z' breaks out of the block early, so the next segment always
            // sees the last command letter.
            previousCommand = segmentArray[n].command;
        }
        return path;
    }
}
