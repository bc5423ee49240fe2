/*
 * Holds one BaseLoaderPresenter, fixed at construction, behind the DataSource2 interface.
 */
package app.layout;

public final class DelegateHolder implements DataSource2 {

    public final BaseLoaderPresenter presenter;

    public DelegateHolder(BaseLoaderPresenter presenter) {
        this.presenter = presenter;
    }
}
