package app.effects;

/**
 * The photo filters offered on the collage screen, as CGE filter configs (see
 * AppUtils.applyCgeFilter). The first, an empty config, leaves the photo as it is.
 */
public final class FilterUtils {
    public static final String[] filterNames = {
            "",
            "@adjust saturation 0",
            "@adjust brightness 0.15",
            "@adjust contrast 1.4",
            "@adjust saturation 1.6",
            "@adjust exposure 0.4",
            "@adjust hue 30",
            "@adjust hue 200",
            "@adjust brightness -0.15",
            "@adjust contrast 0.7",
    };
}
