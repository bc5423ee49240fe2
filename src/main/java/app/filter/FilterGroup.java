package app.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter configs the editor offers: the colour effects and the overlays. Each name is a
 * filter config for the image view.
 */
public class FilterGroup {

    public static class FilterInfo {
        public String name;

        public FilterInfo(String name) {
            this.name = name;
        }
    }

    public static List<FilterInfo> getEffects() {
        List<FilterInfo> list = new ArrayList<>();
        list.add(new FilterInfo(""));
        list.add(new FilterInfo("@adjust saturation 0"));
        list.add(new FilterInfo("@adjust saturation 1.8"));
        list.add(new FilterInfo("@adjust hue 90"));
        list.add(new FilterInfo("@adjust hue 200"));
        list.add(new FilterInfo("@adjust brightness 0.2 @adjust contrast 1.3"));
        list.add(new FilterInfo("@adjust exposure -0.6"));
        list.add(new FilterInfo("@curve R(0, 0)(63, 101)(200, 84)(255, 255)G(0, 0)(86, 49)(180, 183)(255, 255)B(0, 0)(19, 17)(66, 41)(97, 92)(137, 156)(194, 211)(255, 255)RGB(0, 0)(82, 36)(160, 183)(255, 255)"));
        list.add(new FilterInfo("@curve R(0, 0) (50, 25) (255, 255) G(0, 0) (100, 150) (255, 255) RGB(0, 0) (200, 150) (255, 255)"));
        list.add(new FilterInfo("@adjust saturation 0 @curve R(0, 68)(10, 72)(42, 135)(72, 177)(98, 201)(220, 255)G(0, 29)(12, 30)(57, 127)(119, 203)(212, 255)(254, 239)B(0, 36)(54, 118)(66, 141)(119, 197)(155, 215)(255, 254)"));
        return list;
    }

    public static List<FilterInfo> getOverlays() {
        List<FilterInfo> list = new ArrayList<>();
        list.add(new FilterInfo("@curve RGB(0, 60)(255, 255)"));
        list.add(new FilterInfo("@curve R(0, 90)(255, 255)G(0, 20)(255, 210)B(0, 0)(255, 160)"));
        list.add(new FilterInfo("@curve R(0, 0)(255, 170)G(0, 40)(255, 230)B(0, 90)(255, 255)"));
        list.add(new FilterInfo("@curve RGB(0, 0)(255, 150)"));
        list.add(new FilterInfo("@curve R(0, 60)(255, 255)G(0, 0)(255, 200)B(0, 80)(255, 255)"));
        return list;
    }
}
