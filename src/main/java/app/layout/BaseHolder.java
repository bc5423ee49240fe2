/*
 * Empty subclass of ItemHolder that adds no fields or behavior of its own.
 */
package app.layout;

import adapter.ItemHolder;

public class BaseHolder extends ItemHolder {
}
