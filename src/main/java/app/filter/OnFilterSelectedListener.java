package app.filter;

/**
 * Told which filter (its CGE config, as in FilterUtils.filterNames) was chosen.
 */
public interface OnFilterSelectedListener {
    void applyFilter(String cgeFilterName);
}
