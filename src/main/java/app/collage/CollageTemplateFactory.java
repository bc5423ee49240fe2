/*
 * Turns an int type code into a grid or mosaic template, and lists every template for a photo
 * count, with all grid variants before all mosaic ones.
 */
package app.collage;

import app.grid.GridTemplate;
import app.mosaic.MosaicTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds collage templates: from a template type (CollageTemplate.getTemplateType), or all the
 * templates for a photo count.
 */
public final class CollageTemplateFactory {
    public static CollageTemplate createTemplate(int type) {
        if (type >= 10000) {
            // Codes from 10000 up are mosaics: 10305 gives MosaicTemplate(3, 5), while 305 gives
            // GridTemplate(3, 5).
            return new MosaicTemplate((type - 10000) / 100, type % 100);
        }
        return new GridTemplate(type / 100, type % 100);
    }

    public static List<CollageTemplate> getTemplates(int count) {
        List<CollageTemplate> templates = new ArrayList<>();
        // Zero or negative counts also get the single one-photo grid.
        if (count <= 1) {
            templates.add(new GridTemplate(1, 0));
            return templates;
        }
        for (int i = 0; i < GridTemplate.VARIANTS; i++) {
            templates.add(new GridTemplate(count, i));
        }
        for (int i = 0; i < MosaicTemplate.VARIANTS; i++) {
            templates.add(new MosaicTemplate(count, i));
        }
        return templates;
    }
}
